/*
 * Wraps an Android Dialog whose content view a subclass supplies through getDefaultView, which
 * runs inside this constructor. The dialog starts non-cancelable with a fully opaque window.
 * onCancel and force return this so calls can be chained, while show and dismiss print and swallow
 * any exception the dialog throws, and do nothing when no dialog exists.
 */
package com.fennedex.base.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseDialog {

    protected Context mContext;

    protected Dialog mDialog;

    public BaseDialog(Context context, int theme) {
        mContext = context;
        // getDefaultView runs before subclass constructors and field initializers, so it can rely
        // only on the context passed in.
        mDialog = createDialog(context, getDefaultView(mContext), theme);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // An alpha of 1 makes the whole dialog window opaque.
        params.alpha = 1f;
        mDialog.getWindow().setAttributes(params);
    }

    public Dialog dialog() {
        return mDialog;
    }

    private static Dialog createDialog(Context context, View contentView, int theme) {
        Dialog dialog = new Dialog(context, theme);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * Repeats the non-cancelable setting from createDialog, restoring it if it was changed through
     * the Dialog returned by dialog().
     */
    public BaseDialog force() {
        mDialog.setCancelable(false);
        return this;
    }

    public void show() {
        if (mDialog != null) {
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void dismiss() {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        if (mDialog != null)
            return mDialog.isShowing();
        return false;
    }

    protected abstract View getDefaultView(Context context);

    public BaseDialog onCancel(DialogInterface.OnCancelListener onCancelListener) {
        if (mDialog != null) mDialog.setOnCancelListener(onCancelListener);
        return this;
    }
}
