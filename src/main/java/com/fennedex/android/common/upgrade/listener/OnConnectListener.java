/*
 * Callback pair that reports when a connection is made and when it ends.
 */
package com.fennedex.android.common.upgrade.listener;

public interface OnConnectListener {

    void onConnected();

    void onDisconnected();
}
