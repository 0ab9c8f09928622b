/*
 * Single callback after mobile verification, saying whether the user is new.
 */
package com.fennedex.user.listener;

public interface OnMobileVerifySuccess {
    void verifySuccess(boolean isNewUser);
}
