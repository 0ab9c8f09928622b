// Stand-in for OneLogin's OneLoginHelper: one-tap sign-in is not available on this device, so requestToken
// reports the SDK's failure result (no auth page is shown).
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    /** The error code of the failure result: no operator pre-fetch is possible here. */
    public static final String ERROR_NOT_AVAILABLE = "-20200";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean protocolChecked;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setProtocolCheckState(boolean checked) {
        protocolChecked = checked;
        return this;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        mainHandler.post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("status", 500);
                result.put("errorCode", ERROR_NOT_AVAILABLE);
                result.put("msg", "one-tap sign-in is not available on this device");
            } catch (JSONException ignored) {
            }
            listener.onResult(result);
        });
    }

    public void stopLoading() {
    }

    public void dismissAuthActivity() {
    }
}
