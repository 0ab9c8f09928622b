/*
 * Callback interface through which IM authentication events reach a registered listener.
 */
package com.netease.yunxin.kit.roomkit.impl.im

internal interface IMAuthListener {

  fun onIMAuthEvent(evt: IMAuthEvent)
}
