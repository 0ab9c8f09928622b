/*
 * Reports whether an upgrade is available; only the unavailable case carries a message.
 */
package com.fennedex.android.common.upgrade.listener;

public interface OnUpgradeListener {

    void onUpgradeAvailable();

    void onUpgradeUnavailable(String msg);
}
