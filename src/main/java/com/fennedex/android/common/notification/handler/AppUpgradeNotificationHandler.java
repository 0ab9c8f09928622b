package com.fennedex.android.common.notification.handler;

import android.app.Activity;
import android.content.DialogInterface;

import com.fennedex.android.common.notification.content.AppUpgradeContent;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.upgrade.UpgradeManager;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.listener.OnUpgradeListener;
import com.fennedex.android.common.upgrade.view.UpgradeDialog;

public class AppUpgradeNotificationHandler extends NotificationBaseHandler{

    private final Activity mActivity;
    private UpgradeDialog upgradeDialog;
    public AppUpgradeNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
        this.mActivity = activity;
    }

    @Override
    protected void finish(boolean isUserBackground) {
        // Leaving the page while the dialog shows (for example for the installer) leaves the
        // dialog up, so its install step is still there on return, and ends the handler without
        // queueing the notice again.
        if (isUserBackground && upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog = null;
            super.finish(false);
            return;
        }
        super.finish(isUserBackground);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {
        // Dismisses only a dialog created before finishing; a null field means no upgrade dialog
        // was shown yet, or that it was left up when the page was left.
        if (upgradeDialog != null && upgradeDialog.isShowing()){
            upgradeDialog.dismiss();
        }
    }

    @Override
    public void process() {
        AppUpgradeContent content = (AppUpgradeContent) mNotificationContent.getData();
        UpgradeOptions options =
                UpgradeOptions.builder()
                .version(content.getVcode())
                .url(content.getUrl())
                .title(content.getTitle())
                .content(content.getMsg())
                .required(content.isRequired())
                .wifiContent(content.getWifiMsg())
                .build();
        // The handler finishes once the check reports no upgrade or once the upgrade dialog is
        // dismissed, so onFinish can still dismiss a dialog that is showing. A handler already
        // finished (its page was left during the check) shows no dialog; its notice runs again.
        UpgradeManager.getInstance(mActivity).checkForUpgrade(options, new OnUpgradeListener() {
            @Override
            public void onUpgradeAvailable() {
               if (isFinished()) {
                   return;
               }
               upgradeDialog = new UpgradeDialog(mActivity,options);
               upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                   @Override
                   public void onDismiss(DialogInterface dialog) {
                       finish(false);
                   }
               });
               upgradeDialog.show();
            }

            @Override
            public void onUpgradeUnavailable(String message) {
                // Repeated finish calls are ignored by the base class, so this and the dismiss
                // listener cannot double-notify the manager.
                finish(false);
            }
        });
    }
}
