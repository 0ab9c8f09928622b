/*
 * Parameterless callback for sendBreakSuccess; it carries no data at all.
 */
package com.fennedex.user.listener;

public interface OnSendBreakSuccess {
    void sendBreakSuccess();
}
