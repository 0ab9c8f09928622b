/*
 * Gives the app a stable install ID and reports new installs or upgrades to the user-center
 * service. getId creates a random ID once and keeps it in device storage. install compares the
 * stored channel, version name and version code with the running app. When none is stored or any
 * of them differs, sync reports the install and stores the current values only on success, so a
 * failed report is tried again on the next install() call. activate is a separate request whose
 * result goes straight to the caller's callback.
 */
package com.fennedex.android.common.install;

import android.content.Context;
import android.text.TextUtils;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.base.BaseApplication;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.UUID;

import lombok.Data;

/**
 * 用于标识安装ID.
 */
public class Installation {
    private static final String KEY_INSTALL_ID = "V1:APP:INSTALL:ID";
    private static final String KEY_APP_INFO = "V1:APP:INSTALL:INFO";

    /**
     * 获取安装ID.
     */
    public static String getId() {
        String id = StorageUtils.deviceMMKV().getObject(KEY_INSTALL_ID, String.class);
        // Null only when no ID is stored yet; after that, each call returns the stored value.
        if (id == null) {
            // A random UUID with the hyphens removed, giving 32 uppercase hex characters.
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            StorageUtils.deviceMMKV().putObject(KEY_INSTALL_ID, id);
        }
        return id;
    }

    /**
     * 安装新APP时调用.
     */
    public static void install() {
        if (isNewInstall()) {
            sync();
        }
    }

    /***
     * 激活
     */
    public static void activate(CallBack<Boolean> callback) {
        AppClient.getService(UserCenterService.class).appActivate()
                .observeOnMain(false).execute(callback);
    }

    /**
     * 判断是否是新的安装（首次安装或渠道、版本发生变化）
     */
    private static boolean isNewInstall() {
        AppInfoBean bean = StorageUtils.deviceMMKV().getObject(KEY_APP_INFO, AppInfoBean.class);
        if (bean == null) { // 是新的安装
            return true;
        }

        String channel = AppUtils.getChannel(BaseApplication.getInstance().getApplicationContext());
        String version = AppUtils.getVersionName(BaseApplication.getInstance().getApplicationContext());
        // With version code 12 stored and 13 running, the last test makes the result true;
        // TextUtils.equals treats two nulls as equal.
        Integer vcode = AppUtils.getVersionCode(BaseApplication.getInstance().getApplicationContext());

        // 如果渠道和版本都无差异，则不认为是新的安装
        return !TextUtils.equals(bean.getChannel(), channel)
                || !TextUtils.equals(bean.getVersion(), version)
                || !vcode.equals(bean.getVcode());
    }

    /**
     * 上报到服务端统计数据
     */
    private static void sync() {
        if (!isNewInstall()) {
            return;
        }

        // The empty default keeps bean non-null when nothing is stored.
        AppInfoBean bean = StorageUtils.deviceMMKV().getObject(KEY_APP_INFO, AppInfoBean.class, new AppInfoBean());
        AppClient.getService(UserCenterService.class)
                .syncInstall(bean.getChannel(), bean.getVersion(), bean.getVcode())
                .observeOnMain(false)
                .execute(new ApiCallBack<Object>() {
                    // Storing the running app's values here makes isNewInstall false from now on;
                    // errors store nothing, so the report stays due.
                    @Override
                    public void onSuccess(Object body, int errorCode) {
                        // 只有上报成功时才保存当前的本地信息
                        StorageUtils.deviceMMKV().putObject(KEY_APP_INFO, new AppInfoBean(BaseApplication.getInstance().getApplicationContext()));
                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted(Object o) {

                    }
                });
    }

    @Data
    public static class AppInfoBean {
        private String channel;
        private String version;
        private Integer vcode;

        public AppInfoBean() {
        }

        public AppInfoBean(Context context) {
            this.channel = AppUtils.getChannel(context);
            this.version = AppUtils.getVersionName(context);
            this.vcode = AppUtils.getVersionCode(context);
        }
    }
}
