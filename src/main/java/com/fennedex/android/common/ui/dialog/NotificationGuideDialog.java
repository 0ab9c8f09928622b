/*
 * Shows a fixed-width modal dialog that guides the user to turn on notifications. The confirm
 * button closes the dialog and then asks PermissionHelper for the notification permission. Only
 * when the callback reports the permission granted is a sticky
 * PostNotificationPermissionUpdateEvent posted, so subscribers that register later still receive
 * it. The close icon runs the optional OnCloseListener before dismissing, and touching outside
 * does not close the dialog.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonLayoutDialogNotificationGuideBinding;
import com.fennedex.android.common.event.permission.PostNotificationPermissionUpdateEvent;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 开启通知引导弹窗
 */
public class NotificationGuideDialog extends Dialog {
    private final CommonLayoutDialogNotificationGuideBinding mBinding;
    /**
     * The context passed to the constructor; the permission request uses it rather than the
     * dialog's own getContext().
     */
    private final Context mContext;
    private OnCloseListener mOnCloseListener;

    public NotificationGuideDialog(Context context) {
        this(context, R.style.common_custom_dialog);
    }

    /**
     * Inflates and wires the views right away, so callers can chain setOnCloseListener before
     * show().
     */
    public NotificationGuideDialog(Context context, int style) {
        super(context, style);
        mBinding = CommonLayoutDialogNotificationGuideBinding.inflate(LayoutInflater.from(context));
        mContext = context;
        initView();
    }

    private void initView() {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        int screenWidth = AppUtils.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is the screen width minus the margin dimension. For example, a 1080 px screen
        // with a 90 px margin gives a 990 px wide dialog.
        params.width = screenWidth - AppUtils.getDimens(getContext(), R.dimen.comm_margin_size_30);
        getWindow().setAttributes(params);
        mBinding.tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request, so the dialog is gone whatever the permission
                // answer turns out to be.
                dismiss();
                PermissionHelper.requestNotificationPermission(mContext, granted -> {
                    if (granted) {
                        new PostNotificationPermissionUpdateEvent().postSticky();
                    }
                });
            }
        });
        mBinding.tvConfirmBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs only for the close icon, before dismiss; the
                // confirm button never calls it.
                if (mOnCloseListener != null) {
                    mOnCloseListener.onClick();
                }
                dismiss();
            }
        });
        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    /**
     * Returns this so the call can be chained; a later call replaces the earlier listener.
     */
    public NotificationGuideDialog setOnCloseListener(OnCloseListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
        return this;
    }

    public interface OnCloseListener {
        /**
         * 关闭按钮点击事件
         */
        void onClick();
    }
}
