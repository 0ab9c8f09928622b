// Stand-in for OneLogin's AbstractOneLoginListener: result and UI events of a one-tap request.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * OneLoginHelper and OneLoginActivity never call onPrivacyClick, onAuthActivityResult or
 * onAuthWebActivityCreate.
 */
public abstract class AbstractOneLoginListener {
    /** {"status":200,"process_id","token","authcode"} on success, else status and errorCode. */
    public abstract void onResult(JSONObject result);

    public void onPrivacyClick(String name, String url) {
    }

    public void actionAfterStartActivityCalled() {
    }

    public void onLoginButtonClick() {
    }

    public void onSwitchButtonClick() {
    }

    public void onBackButtonClick() {
    }

    public void onRequestTokenSecurityPhone(String securityPhone) {
    }

    public void onLoginLoading() {
    }

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }
}
