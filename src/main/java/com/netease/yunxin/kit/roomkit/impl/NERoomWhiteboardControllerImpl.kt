/*
 * Drives a room's whiteboard: calls go to the shared WhiteboardManager and return 0, or -1 when
 * unsupported. Support depends only on a non-empty whiteboard channel name from the join result.
 * Who is sharing is kept as the room property "wbSharingUuid", which is set on start and deleted
 * on stop through the repository in coroutines that report to the caller's callback.
 * setupWhiteboardCanvas needs a sharer already recorded in roomData. It builds its config from the
 * member's wbAuth, the signed-in account and optional server addresses.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.text.TextUtils
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.common.utils.toLongOrNull
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.NERoomWhiteboardController
import com.netease.yunxin.kit.roomkit.api.model.NEWhiteboardServerConfig
import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.api.view.NEWhiteboardView
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.repository.RoomRepository
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import com.netease.yunxin.kit.roomkit.impl.whiteboard.WhiteboardManager
import com.netease.yunxin.kit.roomkit.impl.whiteboard.config.NEWbPrivateConf
import com.netease.yunxin.kit.roomkit.impl.whiteboard.config.WhiteboardConfig
import com.netease.yunxin.kit.roomkit.impl.whiteboard.model.NEWbAuth

internal class NERoomWhiteboardControllerImpl(
    private val whiteboardKey: String,
    private val serverConfig: NEWhiteboardServerConfig?,
    joinResult: JoinRoomResult,
    private val roomData: RoomData,
    private val roomListenerRegistry: ListenerRegistry<NERoomListener>,
    private val retrofitRoomService: RoomRepository
) : CoroutineRunner(), NERoomWhiteboardController, IDestroyable {

  private val roomId = joinResult.room.roomUuid

  /**
   * Empty when the room has no whiteboard properties; isSupported reads only this, so such rooms
   * get -1 from every support-checked call.
   */
  private val channelName = joinResult.room.properties.whiteboard?.channelName ?: ""
  private val wbAuth = joinResult.member.wbAuth

  override fun setEnableDraw(enable: Boolean): Int {
    RoomLog.i(TAG, "setEnableDraw,enable:$enable")
    if (!isSupported()) return -1
    WhiteboardManager.setEnableDraw(enable)
    return 0
  }

  override fun setCanvasBackgroundColor(color: String): Int {
    if (!isSupported()) return -1
    RoomLog.i(TAG, "setCanvasBackgroundColor: color=$color")
    WhiteboardManager.setCanvasBackgroundColor(color)
    return 0
  }

  override fun lockCameraWithContent(width: Int, height: Int): Int {
    if (!isSupported()) return -1
    RoomLog.i(TAG, "lockCameraWithContent: ${width}x${height}")
    WhiteboardManager.lockCameraWithContent(width, height)
    return 0
  }

  override fun setupWhiteboardCanvas(view: NEWhiteboardView): Int {
    // Needs both support and a recorded sharer, so a room with a channel but nobody sharing fails
    // here.
    if (!isWhiteboardSharing()) {
      RoomLog.e(TAG, "Failed to set up whiteboard,whiteboard is not sharing")
      return -1
    }
    RoomLog.i(TAG, "setupWhiteboardCanvas,view:$view")
    // The member's own whiteboard key wins; the constructor key is used only when wbAuth or its
    // key is null.
    val wbKey = wbAuth?.wbKey ?: whiteboardKey
    // The whiteboard uid is the local member's RTC uid as a Long, for example "12345" becomes
    // 12345; when this yields null, setup stops with -1 before anything is initialised.
    val wbUid = roomData.localMember.rtcUid.toLongOrNull() ?: return -1
    // The account is read from the auth service cast to AuthServiceImpl; with no account info,
    // setup returns -1.
    val account =
        (NERoomKit.instance.getService(NEAuthService::class.java) as AuthServiceImpl).accountInfo
            ?: return -1
    val uid = account.userUuid
    val token = account.userToken
    // toString on a null value gives the text "null", so a missing wbAuth passes that string for
    // checksum and curTime while nonce stays null.
    val checksum = wbAuth?.checksum.toString()
    val curTime = wbAuth?.curTime.toString()
    val nonce = wbAuth?.nonce
    val wbAuthRes = NEWbAuth(checksum, curTime, nonce)
    // Private server addresses exist only when a server config was given; otherwise null goes to
    // the manager along with a null web server.
    val wbPrivateConf =
        serverConfig?.let { serverConfig ->
          NEWbPrivateConf().apply {
            roomServerAddr = serverConfig.roomServer
            sdkLogNosAddr = serverConfig.sdkLogNosServer
            dataReportAddr = serverConfig.dataReportServer
            directNosAddr = serverConfig.directNosServer
            mediaUploadAddr = serverConfig.mediaUploadServer
            docTransAddr = serverConfig.docTransServer
            fontDownloadUrl = serverConfig.fontDownloadServer
          }
        }
    WhiteboardManager.init(
        view,
        WhiteboardConfig(
            wbKey,
            wbUid,
            wbAuthRes,
            uid,
            token,
            channelName,
            serverConfig?.webServer,
            wbPrivateConf
        ),
        roomListenerRegistry
    )
    return 0
  }

  /**
   * Unlike setup, reset needs support only, not an active share.
   */
  override fun resetWhiteboardCanvas(view: NEWhiteboardView): Int {
    if (!isSupported()) {
      RoomLog.e(TAG, "Failed to reset whiteboard. Not support")
      return -1
    }
    WhiteboardManager.finish(view)
    return 0
  }

  override fun startWhiteboardShare(callback: NECallback<in Unit>) {
    if (!isSupported()) {
      RoomLog.e(TAG, "Failed to start whiteboard share, Not support")
      callback.onResult(-1, "Failed to start whiteboard share, Not support", Unit)
      return
    }
    // The block's NEResult is what launch reports to the callback; the property value is the map
    // {"value": userUuid}, and the user uuid is passed to the repository again.
    launch(callback) {
      RoomLog.i(TAG, "startWhiteboardShare")
      val userUuid = roomData.localMember.userUuid
      val uuidMap = mapOf("value" to userUuid)
      val result = retrofitRoomService.updateRoomProperty(roomId, "wbSharingUuid", uuidMap, userUuid)
      RoomLog.i(TAG, "startWhiteboardShare: result=${result.toShortString()}")
      result
    }
  }

  override fun stopWhiteboardShare(callback: NECallback<in Unit>) {
    stopWhiteboardShareInner(roomData.localMember.userUuid, callback)
  }

  override fun stopMemberWhiteboardShare(userUuid: String, callback: NECallback<in Unit>) {
    stopWhiteboardShareInner(userUuid, callback)
  }

  /**
   * Compares the requested user with the sharer held in local roomData before any network call.
   * For example, sharer "a" and request "b" gives -1 with no deletion, and a null sharer never
   * matches.
   */
  private fun stopWhiteboardShareInner(userUuid: String, callback: NECallback<in Unit>) {
    launch(callback) {
      val sharingUuid = getWhiteboardSharingUserUuid()
      RoomLog.i(TAG, "stopMemberWhiteboardShare: user=$userUuid, sharing=$sharingUuid")
      if (sharingUuid != userUuid) {
        NEResult(-1, msg = "User($userUuid) is not sharing whiteboard")
      } else {
        val result = retrofitRoomService.deleteRoomProperty(roomId, "wbSharingUuid")
        RoomLog.i(TAG, "stopMemberWhiteboardShare: user=$userUuid, result=${result.toShortString()}")
        result
      }
    }
  }

  override fun getWhiteboardSharingUserUuid(): String? {
    return roomData.whiteboardSharingUuid
  }

  override fun isSupported(): Boolean {
    return channelName.isNotEmpty()
  }

  private fun isWhiteboardSharing(): Boolean {
    return isSupported() && !TextUtils.isEmpty(getWhiteboardSharingUserUuid())
  }

  /**
   * Finishes whatever view the manager currently holds, not a view owned by this controller.
   */
  override fun destroy() {
    WhiteboardManager.finish(WhiteboardManager.getWhiteboardView())
  }

  companion object {
    const val TAG: String = "NERoomWhiteboardControllerImpl"
  }
}
