package com.fennedex.android.common.notification.handler;

import android.app.Activity;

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
    protected void onFinish(boolean isForceBackground) {
        // Dismisses only a dialog created before finishing; a null field means no upgrade dialog
        // was shown yet.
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
        // finish(false) below runs right after this call, so onFinish may already have run when
        // onUpgradeAvailable fires. The dialog shown then is not dismissed by onFinish.
        UpgradeManager.getInstance(mActivity).checkForUpgrade(options, new OnUpgradeListener() {
            @Override
            public void onUpgradeAvailable() {
               upgradeDialog = new UpgradeDialog(mActivity,options);
               upgradeDialog.show();
            }

            @Override
            public void onUpgradeUnavailable(String message) {
                // Repeated finish calls are ignored by the base class, so this and the call below
                // cannot double-notify the manager.
                finish(false);
            }
        });
        finish(false);
    }
}
