/*
 * Renders the ringing screen from the other user's info in the shared CallViewModel: nickname,
 * avatar, a title and subtitle, and the buttons for the caller's or the callee's role. Button
 * clicks go straight to the view model's cancel, accept and reject.
 */
package com.fennedex.android.rtc.yunxincallkit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.databinding.YunxinCallkitFragmentCallBinding;
import com.fennedex.android.rtc.yunxincallkit.model.OtherUserInfo;
import com.fennedex.android.rtc.yunxincallkit.viewmodel.CallViewModel;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * 呼叫中（主叫：取消）/ 来电（被叫：接听、拒绝）界面
 */
public class CallFragment extends Fragment {

    private YunxinCallkitFragmentCallBinding binding;
    private CallViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = YunxinCallkitFragmentCallBinding.inflate(inflater, container, false);
        // Taking the view model from the activity shares one instance with CallActivity, whose
        // init filled otherInfo before this fragment was committed.
        viewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.getOtherInfo().observe(getViewLifecycleOwner(), this::showOtherInfo);

        binding.ivInviteCancel.setOnClickListener(v -> viewModel.cancel());
        binding.ivInvitedAccept.setOnClickListener(v -> viewModel.accept());
        binding.ivInvitedReject.setOnClickListener(v -> viewModel.reject());
        return binding.getRoot();
    }

    private void showOtherInfo(OtherUserInfo info) {
        // Until the info is set, the layout's default contents stay visible.
        if (info == null) {
            return;
        }
        binding.tvNick.setText(info.getNickname());
        ImageLoaderKit.loadAvatar(binding.ivAvatar, info.getAvatar());
        if (info.isCalled()) {
            // The callee sees an incoming audio or video title based on the call type, and any
            // type other than AUDIO reads as video.
            binding.tvTitle.setText(info.getCallType() == ChannelType.AUDIO.getValue()
                    ? R.string.yunxin_callkit_notification_new_incoming_audio_call
                    : R.string.yunxin_callkit_notification_new_incoming_video_call);
        } else {
            binding.tvTitle.setText(R.string.yunxin_callkit_waiting_accept);
            binding.tvInviteCancel.setText(R.string.yunxin_callkit_invite_cancel);
        }
        binding.tvSubtitle.setText(info.getSubtitle());
        // An empty or null subtitle hides the view rather than leaving a blank line.
        binding.tvSubtitle.setVisibility(TextUtils.isEmpty(info.getSubtitle()) ? View.GONE : View.VISIBLE);

        // 主叫只能取消；被叫接听或拒绝
        int invite = info.isCalled() ? View.GONE : View.VISIBLE;
        // Both groups are set from the same flag, so exactly one set of buttons is visible.
        int invited = info.isCalled() ? View.VISIBLE : View.GONE;
        binding.llInvite.setVisibility(invite);
        binding.ivInviteCancel.setVisibility(invite);
        binding.tvInviteCancel.setVisibility(invite);
        binding.rlInvited.setVisibility(invited);
        binding.ivInvitedAccept.setVisibility(invited);
        binding.tvInvitedAccept.setVisibility(invited);
        binding.ivInvitedReject.setVisibility(invited);
        binding.tvInvitedReject.setVisibility(invited);
    }
}
