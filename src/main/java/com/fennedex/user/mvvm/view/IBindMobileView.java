/*
 * Extends no base view; reports three mobile-check flags and a successful mobile update.
 */
package com.fennedex.user.mvvm.view;

public interface IBindMobileView {

    void onCheckMobile(boolean isRegistered, boolean isBound, boolean isBindedByDifferenAccount);

    void onUpdateMobileSuccess();
}
