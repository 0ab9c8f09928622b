/*
 * Reports a login scene together with this install's id to the audit service, then only logs the
 * outcome. ERiskProtectType wraps one EProtectType per login method and exposes its code and
 * business id. protectInBackground drops null and UNKNOWN, sends the request asynchronously, and
 * logs either the error message or the returned pass flag.
 */
package com.fennedex.android.common.thirdparty.yidun;

import android.util.Log;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.audit.AuditService;
import com.fennedex.android.common.api.enums.EProtectType;
import com.fennedex.android.common.install.Installation;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 登录风险防护：登录成功后把本机的安装标识交给服务端做风险检查，结果只记日志，不影响登录
 */
public class RiskProtect {
    private static final String TAG = "RiskProtect";

    /**
     * 防护场景，code 与 businessId 取自对应的 EProtectType
     */
    public enum ERiskProtectType {
        /**
         * UNKNOWN has no EProtectType, so getCode and getBusinessId return null for it instead of
         * throwing.
         */
        UNKNOWN(null),
        MOBILE_LOGIN(EProtectType.LOGIN_MOBILE),
        ONE_LOGIN(EProtectType.LOGIN_ONE_LOGIN),
        WX_LOGIN(EProtectType.LOGIN_WX);

        private final EProtectType protectType;

        ERiskProtectType(EProtectType protectType) {
            this.protectType = protectType;
        }

        public String getCode() {
            return protectType == null ? null : protectType.getCode();
        }

        public String getBusinessId() {
            return protectType == null ? null : protectType.getBusinessId();
        }
    }

    /**
     * 异步上报，UNKNOWN 不上报
     */
    public static void protectInBackground(ERiskProtectType type) {
        // Null is treated like UNKNOWN, so callers can pass an unresolved type without a check.
        if (type == null || type == ERiskProtectType.UNKNOWN) {
            return;
        }
        // observeOnMain(false) means the callbacks are not switched to the main thread, so they
        // should only log and not touch views.
        AppClient.getService(AuditService.class)
                .riskProtect(type, Installation.getId())
                .observeOnMain(false)
                .execute(new SimpleCallBack<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged, and the login flow that called this is not
                        // told.
                        Log.e(TAG, String.format("risk check %s failed: %s", type, e.getMessage()));
                    }

                    @Override
                    public void onSuccess(Boolean passed) {
                        Log.i(TAG, String.format("risk check %s: %s", type, passed));
                    }
                });
    }
}
