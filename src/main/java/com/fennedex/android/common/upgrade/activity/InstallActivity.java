/*
 * Shows a confirmation dialog for installing a downloaded APK whose path arrives in the
 * "upgrade_apk_file" intent extra. Confirming hands the path to UpgradeUtil.installApk and
 * declining hands it to UpgradeUtil.clearApk. Either choice dismisses the dialog and finishes the
 * activity without an exit animation.
 */
package com.fennedex.android.common.upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.upgrade.utils.UpgradeUtil;
import com.fennedex.android.common.views.CustomDialog;

/**
 * 提示安装的界面
 */
public class InstallActivity extends AppCompatActivity {

    private static final String TAG = InstallActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra still reaches the dialog, as a null path.
        if (intent != null) {
            // 显示提示框
            showInstallDialog(this, intent.getStringExtra("upgrade_apk_file"));
        } else {
            Log.e(TAG, "install parameters is invalid!");
        }
    }

    /**
     * 显示一个确认安装的弹窗
     */
    private void showInstallDialog(final Context context, final String filepath) {
        // The app name fills both the title and the question, so the dialog names the app being
        // upgraded.
        String appName = AppUtils.getAppName(context);
        final CustomDialog installDialog = new CustomDialog(context)
                .setTitle(String.format("安装%s", appName))
                .setContent(String.format("确定要安装最新版本的%s？", appName))
                .setNegativeButton("取消")
                .setPositiveButton("立即安装")
                .setHiddenClose(true);
        installDialog.setOnCloseListener(isPositive -> {
            if (isPositive) {
                // 安装
                UpgradeUtil.installApk(context, filepath);
            } else {
                // 清除
                UpgradeUtil.clearApk(filepath);
            }
            // 关闭弹窗和该界面
            installDialog.dismiss();
            // Both buttons end here, so the activity never outlives its dialog.
            finish();
        });
        installDialog.show();
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect only after finish, so it must follow the super
        // call.
        super.finish();
        // 去除切换动画
        overridePendingTransition(0, 0);
    }
}
