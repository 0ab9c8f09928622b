/*
 * Loads a reward video ad for an entry point after making sure the ad SDK is started. load shows a
 * loading dialog, then asks TTAdManagerHolder to init and start. Each of the three outcomes
 * dismisses that dialog, and only onSuccess goes on to load the ad through MediationRewardHelper.
 * Every dialog call is placed in the onCompleted step of an executor task whose background work is
 * empty.
 */
package com.fennedex.android.common.business.impl.ad;

import android.app.Activity;
import android.util.Log;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.ad.enums.EAdEntry;
import com.fennedex.android.common.business.model.ad.IAdManager;
import com.fennedex.android.common.thirdparty.csj.config.TTAdManagerHolder;
import com.fennedex.android.common.thirdparty.csj.mediation.MediationRewardHelper;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;

public class AdManager implements IAdManager {

    public static AdManager getInstance() {
        return AdManager.InstanceHolder.INSTANCE;
    }

    @Override
    public void load(final Activity activity, final EAdEntry adEntry) {
        // The background step has no work; the task exists only to run the dialog call in
        // onCompleted.
        MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
            @Override
            public void onCompleted(Void result) {
                AppUtils.showLoadingDialog(activity, "创建请求中，请稍候");
            }

            @Override
            public Void runInBackground() {
                return null;
            }
        });

        TTAdManagerHolder.initAndStart(activity, new TTAdManagerHolder.Callback() {
            @Override
            public void onStartSdk() {
                // Reached when the SDK was already started, as the log text says; the dialog is
                // dismissed and no ad is loaded on this call.
                MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                    @Override
                    public void onCompleted(Void result) {
                        AppUtils.dismissLoadingDialog();
                    }

                    @Override
                    public Void runInBackground() {
                        return null;
                    }
                });

                Log.d("TTAdManagerHolder", "已调用TTAdSdk.start，此次忽略");
            }

            @Override
            public void onSuccess() {
                MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                    @Override
                    public void onCompleted(Void result) {
                        AppUtils.dismissLoadingDialog();
                    }

                    @Override
                    public Void runInBackground() {
                        return null;
                    }
                });

                new MediationRewardHelper().loadRewardVideoAd(activity, adEntry);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure, the SDK message is shown to the user in a status dialog after the
                // loading dialog closes, and it is also logged with its code.
                MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                    @Override
                    public void onCompleted(Void result) {
                        AppUtils.dismissLoadingDialog();
                        AppUtils.showStatusDialog(activity, false, msg);
                    }

                    @Override
                    public Void runInBackground() {
                        return null;
                    }
                });

                Log.d("TTAdManagerHolder", "TTAdManagerHolder.initAndStart.fail(code = " + code + ", msg = " + msg + ")");
            }
        });
    }

    /**
     * Holder class, so the single instance is created on the first getInstance call.
     */
    private static class InstanceHolder {

        private static final AdManager INSTANCE = new AdManager();
    }
}
