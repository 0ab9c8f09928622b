/*
 * Checks whether an upgrade may proceed and reports the answer to a listener. checkForUpgrade
 * hands the options and listener to an AsyncTask, whose background step only packs them into a
 * Message. The checks run in onPostExecute on the main thread: the offered version must be newer
 * than the installed one, more than 200 MiB of storage must be free, and the upgrade service must
 * not already be running. The first failing check reports its message through
 * onUpgradeUnavailable; otherwise onUpgradeAvailable is called.
 */
package com.fennedex.android.common.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.listener.OnUpgradeListener;
import com.fennedex.android.common.upgrade.service.UpgradeService;
import com.fennedex.android.common.upgrade.utils.UpgradeUtil;
import com.fennedex.android.common.utils.FileUtil;

import java.lang.ref.WeakReference;

/**
 * 升级管理器
 */
public class UpgradeManager {
    private static volatile UpgradeManager mInstance;
    private CheckForUpgradeTask mTask;
    private final Context mContext;

    public UpgradeManager(Activity activity) {
        mContext = activity.getApplicationContext();
    }

    /**
     * One instance serves every caller; it keeps the application context, not the Activity passed.
     */
    public static UpgradeManager getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (UpgradeManager.class) {
                if (mInstance == null) {
                    mInstance = new UpgradeManager(activity);
                }
            }
        }
        return mInstance;
    }

    public void checkForUpgrade(UpgradeOptions options, OnUpgradeListener listener) {
        execute(options, listener);
    }

    private void execute(UpgradeOptions options, OnUpgradeListener listener) {
        // An AsyncTask can run only once, so a new one is created for each call once the
        // previous one has been started.
        if (mTask == null || mTask.getStatus() != AsyncTask.Status.PENDING) {
            mTask = new CheckForUpgradeTask(mContext);
        }
        mTask.execute(options, listener);
    }

    private static class CheckForUpgradeTask extends AsyncTask<Object, Void, Message> {
        /**
         * Held weakly so that the task does not keep the context alive.
         */
        private final WeakReference<Context> reference;

        private CheckForUpgradeTask(Context context) {
            this.reference = new WeakReference<>(context);
        }

        @Override
        protected Message doInBackground(Object... objects) {
            Message message = new Message();
            // Callers must pass the options first and the listener second; the listener travels in
            // obj and the options in the Bundle.
            message.obj = objects[1];
            message.setData(new Bundle());
            UpgradeOptions options = (UpgradeOptions) objects[0];
            message.getData().putSerializable("upgrade_options", options);
            return message;
        }

        @Override
        protected void onPostExecute(Message message) {
            // The Message only carries data between the two steps; it is never sent to a handler.
            UpgradeOptions options = (UpgradeOptions) message.getData().getSerializable("upgrade_options");
            OnUpgradeListener mUpgradeListener = (OnUpgradeListener) message.obj;
            if (ignoreVersion(reference.get(), options.getVersion())) {
                mUpgradeListener.onUpgradeUnavailable("当前已是最新版本！");
            } else if (!storageAvailable()) {
                mUpgradeListener.onUpgradeUnavailable("存储空间不足！");
            } else if (UpgradeUtil.isServiceRunning(reference.get(), UpgradeService.class.getName())) {
                mUpgradeListener.onUpgradeUnavailable("正在升级，请勿重复操作！");
            } else {
                mUpgradeListener.onUpgradeAvailable();
            }
        }

        private boolean ignoreVersion(Context context, int newVersionCode) {
            // A version code of 0 means there is no upgrade; otherwise, with 12 installed, an
            // offered 12 is ignored and an offered 13 is not.
            return newVersionCode == 0 || AppUtils.getVersionCode(context) >= newVersionCode;
        }

        private boolean storageAvailable() {
            // 剩余存储空间
            long sdcardFreeSize = FileUtil.getAvailableStorageSize();
            // 需预留200M的剩余空间
            return 209715200L < sdcardFreeSize;
        }
    }

}
