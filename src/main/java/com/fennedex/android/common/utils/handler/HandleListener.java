/*
 * Callback contract for receiving an Android Message to handle.
 */
package com.fennedex.android.common.utils.handler;

import android.os.Message;

public interface HandleListener {
  void handleMessage(Message message);
}
