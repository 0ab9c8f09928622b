package com.fennedex.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennedex.base.app.AppStatus;
import com.fennedex.base.app.AppStatusManager;

/**
 * Plain base of every page. When the process was rebuilt without passing the launch page (the app
 * status is still recycled), the page restarts the app from its launcher activity and finishes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 是否检测APP状态，启动页须在 super.onCreate 之前置为 false
     */
    protected boolean needCheckAppStatus = true;

    /**
     * 当前页面，供内部类和回调中作为 Context 使用
     */
    protected AppCompatActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // finish() inside restartApp does not stop onCreate, so subclass code after super.onCreate
        // still runs on a page that is closing.
        if (needRestartApp()) {
            restartApp();
        }
    }

    /**
     * 是否需要重启APP（进程被回收后重建）
     */
    protected boolean needRestartApp() {
        return needCheckAppStatus
                && AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLED;
    }

    /**
     * 从启动页重新启动APP
     */
    protected void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK drops every restored page of the task, so the launcher
            // activity starts alone in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Finishes even when the package has no launch intent.
        finish();
    }
}
