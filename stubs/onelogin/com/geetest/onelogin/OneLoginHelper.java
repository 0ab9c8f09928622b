// Stand-in for OneLogin's OneLoginHelper: one-tap sign-in through the operator. By default no operator can confirm this
// device's number, so requestToken reports the SDK's failure result (no auth page is shown). Once a test has set the
// number (setOperatorNumber), requestToken opens the auth page, and its login button answers with the operator's token.
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.activity.OneLoginActivity;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OneLoginHelper {
    /** The error code of the failure result: no operator pre-fetch is possible here. */
    public static final String ERROR_NOT_AVAILABLE = "-20200";
    /** The error code when the user closes the auth page with back. */
    public static final String ERROR_BACK = "-20301";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean protocolChecked;
    private String operatorNumber;
    private String operatorToken;
    private OneLoginThemeConfig themeConfig;
    private AbstractOneLoginListener listener;
    private OneLoginActivity authActivity;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /**
     * Test hook: the number that this device's operator confirms (null: none, one-tap is refused).
     * Returns the token the operator hands out for it, which the backend must know for that number.
     */
    public String setOperatorNumber(String mobile) {
        operatorNumber = mobile;
        operatorToken = mobile == null ? null : "gt_one_login_token_" + UUID.randomUUID().toString().replace("-", "");
        return operatorToken;
    }

    public OneLoginHelper setProtocolCheckState(boolean checked) {
        protocolChecked = checked;
        if (authActivity != null) {
            authActivity.showProtocolCheckState(checked);
        }
        return this;
    }

    public boolean isProtocolChecked() {
        return protocolChecked;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        mainHandler.post(() -> {
            if (operatorNumber == null) {
                listener.onResult(failure(ERROR_NOT_AVAILABLE, "one-tap sign-in is not available on this device"));
                return;
            }
            themeConfig = config;
            this.listener = listener;
            listener.onRequestTokenSecurityPhone(getSecurityPhone());
            Context app = currentApplication();
            app.startActivity(new Intent(app, OneLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            listener.actionAfterStartActivityCalled();
        });
    }

    /**
     * This stub's stopLoading does nothing. In OneLogin, stopLoading ends the loading state that
     * the auth page shows after its login button is pressed.
     */
    public void stopLoading() {
    }

    public void dismissAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
            authActivity = null;
        }
    }

    // ------------------------------------------------------------ the auth page

    public OneLoginThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public Iterable<AuthRegisterViewConfig> getRegisterViews() {
        return registerViews.values();
    }

    /** The number as the auth page shows it: 138****0001. */
    public String getSecurityPhone() {
        return operatorNumber.substring(0, 3) + "****" + operatorNumber.substring(operatorNumber.length() - 4);
    }

    public void onAuthActivityCreate(OneLoginActivity activity) {
        authActivity = activity;
        listener.onAuthActivityCreate(activity);
    }

    /** The login button: with the agreement unticked the app is asked first; then the operator's token. */
    public void onLoginButtonClick(Activity activity) {
        listener.onLoginButtonClick();
        if (!protocolChecked) {
            if (themeConfig.getAuthListener() != null) {
                themeConfig.getAuthListener().onAuthClick(activity, agreed -> {
                    if (agreed) {
                        setProtocolCheckState(true);
                        answerToken();
                    }
                });
            }
            return;
        }
        answerToken();
    }

    public void onSwitchButtonClick() {
        listener.onSwitchButtonClick();
    }

    public void onPrivacyCheckBoxClick(boolean checked) {
        protocolChecked = checked;
        listener.onPrivacyCheckBoxClick(checked);
    }

    public void onBackButtonClick() {
        listener.onBackButtonClick();
        listener.onResult(failure(ERROR_BACK, "the user closed the auth page"));
        dismissAuthActivity();
    }

    private void answerToken() {
        listener.onLoginLoading();
        JSONObject result = new JSONObject();
        try {
            result.put("status", 200);
            result.put("process_id", UUID.randomUUID().toString().replace("-", ""));
            result.put("token", operatorToken);
            result.put("authcode", "gt_one_login_authcode_" + UUID.randomUUID().toString().replace("-", ""));
        } catch (JSONException ignored) {
        }
        listener.onResult(result);
    }

    private static JSONObject failure(String errorCode, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", errorCode);
            result.put("msg", msg);
        } catch (JSONException ignored) {
        }
        return result;
    }

    /** The SDK is not handed a context by this app; it opens its page from the running application. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
