/*
 * Base fragment for the in-call screen. When its view is created it gets the layout from the
 * subclass, joins the activity-scoped CallViewModel, starts observing gift attachments, runs the
 * event hook and builds an EffectManager for the host activity. Gifts can come from the view
 * model's gift attachment or from the user through GiftDialog and an ImService request. Both end
 * in playAnim, which turns a gift config into an EffectSource and queues it on the effect manager.
 * onAttach must run first, because the CallActivity cast there supplies the activity used later.
 */
package com.fennedex.android.rtc.yunxincallkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.effect.EEffectType;
import com.fennedex.android.common.effect.EffectManager;
import com.fennedex.android.common.effect.EffectSource;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.fennedex.android.rtc.yunxincallkit.viewmodel.CallViewModel;
import com.zhouyou.http.exception.ApiException;

/**
 * 通话中界面
 */
public abstract class InTheBaseCallFragment extends Fragment {
    public static final String TAG = "InTheBaseCallFragment";

    /**
     * Taken from requireActivity(), so this fragment shares the same CallViewModel instance with
     * its host activity.
     */
    protected CallViewModel viewModel;

    protected LifecycleOwner viewLifecycleOwner;
    protected EffectManager mEffectManager;

    /**
     * Set in onAttach and used to build the EffectManager and to check the float-window flag.
     */
    private CallActivity activity;

    /**
     * Empty by default; subclasses override it. It runs after subscribeUi and before
     * mEffectManager is created.
     */
    protected void initEvent(){

    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a CallActivity.
        activity = (CallActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = getRoot(inflater, container);
        viewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        subscribeUi();
        initEvent();
        // Created after the observer is registered; the observer ignores events while this is
        // still null.
        mEffectManager = new EffectManager(activity);
        // The float-window handling runs only when the activity reports it was opened from the
        // float window.
        if (activity.isFromFloatWindow()) {
            handleFloatWindowEvent();
        }
        return root;
    }

    protected abstract @NonNull
    View getRoot(LayoutInflater inflater, @Nullable ViewGroup container);


    protected abstract void handleFloatWindowEvent();

    protected void subscribeUi() {

        // The view's lifecycle stops the observation when the view is destroyed, even if the
        // fragment itself stays alive.
        viewLifecycleOwner = getViewLifecycleOwner();
        viewModel.getGiftAttachment().observe(viewLifecycleOwner, giftAttachment -> {
            if (giftAttachment == null || mEffectManager == null) {
                return;
            }
            playAnim(giftAttachment);
        });

    }

    private void playAnim(GiftConfigItemBean giftAttachment) {
        // An anim type that parseCode does not recognise gives null, and nothing is played.
        EEffectType effectType = EEffectType.parseCode(giftAttachment.getAnimType());
        if (effectType == null) {
            return;
        }

        EffectSource effectSource = EffectSource.builder()
                .type(EEffectType.parseCode(giftAttachment.getAnimType()))
                .image(giftAttachment.getImage())
                .anim(giftAttachment.getAnim())
                .sound(giftAttachment.getSoundEffects())
                .volume(giftAttachment.getVolume())
                .build();

        mEffectManager.addSource(effectSource);
    }

    protected void showGiftDialog() {
        GiftDialog giftDialog = new GiftDialog();

        giftDialog.setOnSendGiftListener((gift, amountItemBean) -> {
            // sendGift reads the peer's uid with no null check of its own, so this guard keeps it
            // from dereferencing a missing peer.
            if(viewModel.getOtherInfo().getValue()==null){
                AppUtils.showToast(getContext(),"赠送礼物失败");
                return;
            }
            sendGift(gift, amountItemBean);
        });

        // Assumes the context is a FragmentActivity, which holds for the CallActivity host.
        giftDialog.show(((FragmentActivity)requireContext()).getSupportFragmentManager(), null);
    }

    private void sendGift(final GiftConfigItemBean gift , GiftAmountItemBean amountItemBean) {

        // The gift goes to the other party's uid, with the gift id and the chosen amount.
        AppClient.getService(ImService.class)
                .sendGift(viewModel.getOtherInfo().getValue().getUid(), gift.getId(), amountItemBean.getAmount())
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {

                        // Shows the error message from the ApiException as a toast.
                        AppUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    protected void onCompleted(Object data) {
                        // 播放动画
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Posting to the main looper makes playAnim run on the main thread,
                            // whatever thread the completion callback arrives on.
                            playAnim(gift);
                        });
                    }

                    @Override
                    public void onSuccess(Object o, int i) {

                    }
                });
    }
}
