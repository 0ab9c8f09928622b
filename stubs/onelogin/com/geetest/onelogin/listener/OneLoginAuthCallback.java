// Stand-in for OneLogin's OneLoginAuthCallback: the app tells the SDK whether the user accepted the agreement.
package com.geetest.onelogin.listener;

public interface OneLoginAuthCallback {
    void onOLAuthCallback(boolean agreed);
}
