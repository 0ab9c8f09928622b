/*
 * Gives a preview room a registry of preview listeners and a preview controller built on first
 * use. The controller gets the room params, the options, only the RTC part of the optional server
 * config, and this same registry. Listeners added or removed through this context are therefore
 * the ones the controller notifies.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NEPreviewRoomContext
import com.netease.yunxin.kit.roomkit.api.NEPreviewRoomListener
import com.netease.yunxin.kit.roomkit.api.model.NEServerConfig
import com.netease.yunxin.kit.roomkit.api.service.NEPreviewRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEPreviewRoomParams
import com.netease.yunxin.kit.roomkit.impl.rtc.PreviewControllerImpl

internal class NEPreviewRoomContextImpl(
  private val params: NEPreviewRoomParams,
  private val options: NEPreviewRoomOptions,
  private val serverConfig: NEServerConfig?
) : NEPreviewRoomContext {

  private val previewRoomListenerRegistry = ListenerRegistry<NEPreviewRoomListener>()

  override fun addPreviewRoomListener(listener: NEPreviewRoomListener) {
    previewRoomListenerRegistry.addListener(listener)
  }

  override fun removePreviewRoomListener(listener: NEPreviewRoomListener) {
    previewRoomListenerRegistry.removeListener(listener)
  }

  /**
   * Lazy, so only one controller is built, on first read. Listeners registered before or after
   * that point share its registry.
   */
  override val previewController by lazy {
    PreviewControllerImpl(
        params = params,
        options = options,
        serverConfig = serverConfig?.rtcServerConfig,
        listenerRegistry = previewRoomListenerRegistry
    )
  }
}
