/*
 * Bottom-anchored, full-width dialog for hold-to-talk audio messages. Its constructor registers a
 * listener on the given AudioInputManager, so each finished recording of at least one second is
 * sent as a P2P audio message to the session with push content set. The caller runs the gesture
 * itself. It hit-tests the finger against getFlViewRect, toggles showCancelAudioSendUI while the
 * finger is in or out of that area, and sizes the talk view with refreshAudioInputLayout.
 */
package com.netease.yunxin.app.oneonone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.app.oneonone.mixpush.MixPushHelper;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.OneOnOneDialogAudioInputBinding;
import com.netease.yunxin.app.oneonone.ui.utils.AudioInputManager;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl;

/**
 * 按住说话弹窗：松开发送，移到删除区域松开取消
 */
public class AudioInputDialog extends Dialog {
    /**
     * Minimum duration in milliseconds, compared with the duration the recorder reports. A 999 ms
     * recording gets a toast and is never sent, while 1000 ms is sent.
     */
    private static final long AUDIO_MESSAGE_MIN_LENGTH = 1000;

    private final OneOnOneDialogAudioInputBinding binding;

    public AudioInputDialog(@NonNull Context context, String sessionId, AudioInputManager audioInputManager) {
        super(context);
        binding = OneOnOneDialogAudioInputBinding.inflate(LayoutInflater.from(context));
        // Must come before setContentView, because Android does not allow window features to be
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // This replaces any listener set earlier on the same manager, so only the most recently
        // built dialog turns recordings into messages.
        audioInputManager.setOnRecordListener((audioFile, duration) -> {
            if (duration < AUDIO_MESSAGE_MIN_LENGTH) {
                ToastX.showShortToast(R.string.chat_message_audio_to_short);
                return;
            }
            IMMessage message = MessageBuilder.createAudioMessage(sessionId, SessionTypeEnum.P2P, audioFile, duration);
            MixPushHelper.setPushContent(message);
            // The message is not retried on failure. Only the blacklist code produces a local tip
            // message, and any other failure code has no handling here.
            ChatRepo.sendMessage(message, false, new FetchCallbackImpl<Void>() {
                @Override
                public void onFailed(int code) {
                    // 7101：被对方拉黑
                    if (code == 7101) {
                        MessageHelper.saveLocalBlackTipMessageAndNotify(message);
                    }
                }
            });
        });
    }

    /**
     * 取消区域（屏幕坐标）
     */
    public Rect getFlViewRect() {
        Rect rect = new Rect();
        // Fills the rect with the delete icon's visible area in screen coordinates, so it can be
        // compared directly with raw touch positions.
        binding.ivDelete.getGlobalVisibleRect(rect);
        return rect;
    }

    public void showCancelAudioSendUI(boolean cancel) {
        binding.tvDesc.setText(cancel ? "松开手指，取消发送" : "松开发送，上滑到删除区域取消");
        // Marks the delete icon selected while releasing would cancel, so its selected-state look
        // applies.
        binding.ivDelete.setSelected(cancel);
    }

    /**
     * 与“按住说话”按钮对齐
     */
    public void refreshAudioInputLayout(int left, int top, int right, int bottom) {
        View audioTv = binding.chatMessageInputAudioTv;
        // Only minimum sizes are set, so the view may still grow larger than the button. For
        // example, bounds 20,100,340,148 give at least 320 by 48.
        audioTv.setMinimumWidth(right - left);
        audioTv.setMinimumHeight(bottom - top);
    }
}
