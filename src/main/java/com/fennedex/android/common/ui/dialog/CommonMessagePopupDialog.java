/*
 * Shows a transient top-of-screen banner for an incoming message with avatar, name and text, which
 * opens a one-to-one chat with the sender's account when tapped. Everything, including the
 * auto-dismiss timer, is set up in the constructor, so the 5 second countdown starts at
 * construction time; display() builds and shows in one step. The window is made non-focusable and
 * non-modal so the screen underneath keeps receiving input. A Handler posted task closes the
 * banner, and it is removed when the dialog leaves its window.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonMessagePopupDialogBinding;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 消息弹窗
 */
public class CommonMessagePopupDialog extends Dialog {

    private final String mAccount;
    private final String mName;
    private final String mAvatar;
    private final String mContent;

    private final Context mContext;
    private final CommonMessagePopupDialogBinding mBinding;

    /**
     * Created with the no-argument Handler constructor, so the dialog must be constructed on a
     * thread that has a Looper, normally the main thread.
     */
    private Handler mHandler;
    private Runnable mAutoDismissTask;

    public static void display(Context context, String account, String name, String avatar, String content) {
        CommonMessagePopupDialog dialog = new CommonMessagePopupDialog(context, account, name, avatar, content);
        dialog.show();
    }

    public CommonMessagePopupDialog(Context context, String account, String name, String avatar, String content) {
        this(context, R.style.common_message_popup_dialog, account, name, avatar, content);
    }

    public CommonMessagePopupDialog(Context context, int themeResId, String account, String name, String avatar, String content) {
        super(context, themeResId);
        mBinding = CommonMessagePopupDialogBinding.inflate(LayoutInflater.from(context));
        mContext = context;
        mAccount = account;
        mName = name;
        mAvatar = avatar;
        mContent = content;

        initView();
    }

    private void initView() {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        // Tapping anywhere on the banner dismisses it first and then routes to the chat page for
        // mAccount, passing null as the second argument.
        mBinding.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                RouterUtils.startPageImChatP2P(mContext, null, mAccount);
            }
        });

        ImageLoaderKit.loadAvatar(mBinding.ivAvatar, mAvatar);
        mBinding.tvNickname.setText(mName);
        mBinding.tvMessage.setText(mContent);

        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            Window window = getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();

            // Width is the screen width minus a margin dimension, so the banner is narrower than
            // the screen and, with TOP gravity, sits 60 pixels below the top edge.
            lp.width = AppUtils.getScreenWidth(getContext()) - AppUtils.getDimens(getContext(), R.dimen.comm_margin_size_30);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.gravity = Gravity.TOP;
            lp.y = 60;
            lp.windowAnimations = R.style.common_message_popup_dialog;
            // Assigning flags replaces any flags already on the window rather than adding to them;
            // together these two let touches outside the banner reach whatever is behind it.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(lp);
        }

        // Same action as tapping the root: dismiss, then open the chat with the sender.
        mBinding.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                RouterUtils.startPageImChatP2P(mContext, null, mAccount);
            }
        });
        mBinding.tvReply.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // 5秒后自动关闭
        mHandler = new Handler();
        mAutoDismissTask = new Runnable() {
            @Override
            public void run() {
                // The isShowing check keeps the timer from dismissing a banner the user already
                // closed.
                if (isShowing()) dismiss();
            }
        };
        mHandler.postDelayed(mAutoDismissTask, 5000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending task here stops it from running against a dialog that is no longer
        // attached.
        mHandler.removeCallbacks(mAutoDismissTask);
    }
}
