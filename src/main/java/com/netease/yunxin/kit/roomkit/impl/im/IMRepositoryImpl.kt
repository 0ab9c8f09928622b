/*
 * Wraps the IM SDK reached through IMKitClient for room use: it initializes the SDK once, logs in
 * or reuses a session that is already logged in, and joins, leaves and messages chatrooms. SDK
 * observers, switched on and off together by setupObservers, turn online-status changes into
 * IMAuthEvent callbacks for auth listeners. They also filter incoming chatroom messages to rooms
 * in joinedChatroomIds and convert them into IMChatroomMessage types for message listeners.
 * key2Uuid and uuid2Msg link caller-chosen message keys to SDK messages, so attachment progress
 * can be reported by key and attachments downloaded by uuid. Calls that wait on the SDK run their
 * Job helpers in a new Dispatchers.Main coroutine scope; initialize is expected before any login.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.netease.nimlib.push.net.lbs.IPVersion
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType
import com.netease.nimlib.push.packet.symmetry.SymmetryType
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NimHandshakeType
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.ServerAddresses
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthProvider
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.passthrough.model.PassthroughNotifyData
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.common.utils.ifNotEmpty
import com.netease.yunxin.kit.common.utils.isMainProcess
import com.netease.yunxin.kit.common.utils.removeWhen
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.provider.ChatroomProvider
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NERoomKitOptions
import com.netease.yunxin.kit.roomkit.api.model.NEIMServerConfig
import com.netease.yunxin.kit.roomkit.api.model.NERoomIMAuthType
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.successWith
import com.netease.yunxin.kit.roomkit.impl.repository.DeviceId
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds per-instance listener, message and download state; the SDK-wide init flag lives in the
 * companion.
 */
internal class IMRepositoryImpl : IMRepository {

  companion object {
    private const val TAG = "IMRepositoryImpl"
    /**
     * Shared by every instance; initialize returns at once when this is true. Here it is set only
     * when IMKitClient reports the SDK was already initialized.
     */
    internal var hasInitialized: Boolean = false
    /**
     * Read once, when the class is first loaded.
     */
    internal val version: String = IMKitClient.getSDKVersion()
  }

  /**
   * True when login found IM already logged in; logout then leaves that outside session in place
   * and only unregisters observers.
   */
  private var reuseIM: Boolean = false
  /**
   * A set, so adding the same listener twice has no effect. Events are delivered over a toList
   * copy, so a listener may remove itself inside its callback.
   */
  private val authListeners: HashSet<IMAuthListener> = HashSet()
  private val chatroomMessageListeners = ListenerRegistry<IMChatroomMessageListener>()
  /**
   * Single slot: observePassThroughData replaces it, and null stops delivery.
   */
  private var passThroughAction: ((String) -> Unit)? = null
  /**
   * Incoming messages and status updates are delivered only for rooms listed here; leaveChatroom
   * removes the room before exiting it.
   */
  internal val joinedChatroomIds = mutableSetOf<String>()
  /**
   * Caller's message key to SDK uuid, filled by addMessage for image and file sends.
   */
  private val key2Uuid = mutableMapOf<String, String>()
  /**
   * SDK uuid to message, needed by downloadAttachment. It is filled by addMessage and also by
   * convertChatroomMessage for received file and image messages.
   */
  private val uuid2Msg = mutableMapOf<String, IMMessage>()
  /**
   * Running downloads by message uuid; each entry is removed when its request callback fires, and
   * cancelDownloadAttachment looks jobs up here.
   */
  private val downloadAttachmentJobs = mutableMapOf<String, AbortableFuture<*>>()

  /**
   * Created lazily once, so setupObservers hands the same object to both the register and the
   * unregister call.
   */
  private val passThroughObserver: Observer<PassthroughNotifyData> by lazy {
    (Observer<PassthroughNotifyData> {
      // Null or empty bodies are dropped, and so is everything while no action is set.
      if (!it?.body.isNullOrEmpty() && passThroughAction != null) {
        passThroughAction?.invoke(it.body)
      }
    })
  }

  private val onlineStatusObserver: Observer<StatusCode> by lazy {
    (Observer<StatusCode> {
      RoomLog.i(TAG, "online status changed: $it")
      // Several codes fold into one event: KICK_BY_OTHER_CLIENT and KICKOUT both become KICK_OUT.
      // Any other status maps to null and is only logged.
      val event =
        when (it) {
          StatusCode.KICK_BY_OTHER_CLIENT,
          StatusCode.KICKOUT -> IMAuthEvent.KICK_OUT
          StatusCode.FORBIDDEN -> IMAuthEvent.FORBIDDEN
          StatusCode.UNLOGIN -> IMAuthEvent.LOGGED_OUT
          StatusCode.PWD_ERROR -> IMAuthEvent.ACCOUNT_TOKEN_ERROR
          StatusCode.LOGINED -> IMAuthEvent.LOGGED_IN
          else -> {
            null
          }
        }
      if (event != null) {
        authListeners.toList().forEach { it.onIMAuthEvent(event) }
      }
    })
  }

  private val chatroomMsgObserver: Observer<List<ChatRoomMessage>> by lazy {
    (Observer<List<ChatRoomMessage>> {
      // Keeps only chatroom messages for joined rooms, groups them by room, converts each and
      // drops unsupported types. Listeners get one call per room. Example: a batch with two
      // messages for joined room A and one for unjoined room B yields one call for A with two
      // items. A room whose messages all fail conversion still gets a call with an empty list.
      it
        .filter {
          it.sessionType == SessionTypeEnum.ChatRoom && joinedChatroomIds.contains(it.sessionId)
        }
        .groupBy { it.sessionId }
        .mapValues {
          it.value.mapNotNull { chatroomMsg -> chatroomMsg.convertChatroomMessage() }
        }
        .forEach { entry ->
          chatroomMessageListeners.notifyListeners {
            it.onReceiveIMChatroomMessage(entry.key, entry.value)
          }
        }
    })
  }

  /**
   * When a file attachment in a joined room reaches transferred, a final progress is sent with
   * transferred and total both set to the file size, marking completion.
   */
  private val chatroomMsgStatusObserver: Observer<ChatRoomMessage> = Observer<ChatRoomMessage> {
    if (
      it.attachment is FileAttachment &&
        joinedChatroomIds.contains(it.sessionId) &&
        it.attachStatus == AttachStatusEnum.transferred
    ) {
      notifyMessageAttachmentProgress(
        it.uuid,
        (it.attachment as FileAttachment).size,
        (it.attachment as FileAttachment).size
      )
    }
  }

  /**
   * Forwards every SDK progress event; unlike the status observer, it does not check
   * joinedChatroomIds.
   */
  private val chatroomMsgAttachmentObserver: Observer<AttachmentProgress> =
    object : Observer<AttachmentProgress> {
      override fun onEvent(attachmentProgress: AttachmentProgress) {
        notifyMessageAttachmentProgress(
          attachmentProgress.uuid,
          attachmentProgress.transferred,
          attachmentProgress.total
        )
      }
    }

  /**
   * Reports progress under the caller's key when one is known, otherwise under the raw uuid, as
   * happens for received messages.
   */
  private fun notifyMessageAttachmentProgress(uuid: String, transferred: Long, total: Long) {
    chatroomMessageListeners.notifyListeners {
      val messageKey = getMsgKeyFromMsgUuid(uuid) ?: uuid
      it.onIMMessageAttachmentProgress(messageKey, transferred, total)
    }
  }

  /**
   * true registers all five observers and false removes all five. The reuse-login path and logout
   * call it.
   */
  internal fun setupObservers(register: Boolean) {
    IMKitClient.getPassthroughServiceObserve()
      .observePassthroughNotify(passThroughObserver, register)
    IMKitClient.getAuthServiceObserver().observeOnlineStatus(onlineStatusObserver, register)
    IMKitClient.getChatRoomServiceObserver()
      .observeReceiveMessage(chatroomMsgObserver, register)
    IMKitClient.getChatRoomServiceObserver().observeMsgStatus(chatroomMsgStatusObserver, register)
    IMKitClient.getChatRoomServiceObserver()
      .observeAttachmentProgress(chatroomMsgAttachmentObserver, register)
  }

  /**
   * Three outcomes. If already initialized, it succeeds at once. If the SDK is not yet
   * initialized, it builds SDKOptions and, in the main process only, starts the SDK and completes
   * through the init-result observer. If the SDK was initialized elsewhere, it marks itself
   * initialized and succeeds without applying roomKitOptions or serverConfig.
   */
  override fun initialize(
    context: Context,
    roomKitOptions: NERoomKitOptions,
    serverConfig: NEIMServerConfig?,
    callback: NECallback<in Unit>
  ) {
    if (hasInitialized) {
      callback.successWith(Unit)
      return
    }
    // 初始化IM SDK
    if (!IMKitClient.hasInit()) {
      val config = SDKOptions()
      config.sdkStorageRootPath = RoomLog.getNimSDKRootPath(context)
      config.serverConfig = serverConfig?.toServerAddresses()
      config.disableAwake = true
      // Sends the device id as a JSON object with a single deviceId field as the login custom tag.
      config.loginCustomTag = Gson().toJson(mapOf("deviceId" to DeviceId.getValue()))
      config.appKey = roomKitOptions.appKey
      try {
        // Safe casts turn a value of the wrong type into null instead of throwing. These fields
        // are set only on this path, so joinChatroom sees null when the SDK was initialized
        // elsewhere.
        authType = roomKitOptions.extras["imAuthType"] as? Int
        imDynamicToken = roomKitOptions.extras["imDynamicToken"] as? String
        if (isImDynamicTokenAuthType()) {
          // The provider reads the imDynamicToken field each time the SDK asks, not a copy taken
          // here.
          config.authProvider = AuthProvider { imDynamicToken }

          RoomLog.i(TAG, "authProvider")
        }
      } catch (e: Exception) {
        RoomLog.e(TAG, "e:$e")
      }
      IMKitClient.config(context, null, config)
      // Only the main process starts the SDK and waits for its init result; other processes report
      // success right after config.
      if (isMainProcess(context)) {
        IMKitClient.initSDK()
        IMKitClient.getSDKLifecycleObserver()
          .observeMainProcessInitCompleteResult(mainProcessInitObserver(callback), true)
      } else {
        callback.successWith(Unit)
      }
    } else {
      hasInitialized = true
      callback.successWith(Unit)
    }
  }

  override fun addAuthListener(listener: IMAuthListener) {
    authListeners.add(listener)
  }

  override fun removeAuthListener(listener: IMAuthListener) {
    authListeners.remove(listener)
  }

  override fun addChatroomMessageListener(listener: IMChatroomMessageListener) {
    chatroomMessageListeners.addListener(listener)
  }

  override fun removeChatroomMessageListener(listener: IMChatroomMessageListener) {
    chatroomMessageListeners.removeListener(listener)
  }

  override fun login(
    account: String,
    imStaticToken: String,
    appKey: String,
    callback: NECallback<in Unit>
  ) {
    loginByAuthType(account, imStaticToken, appKey, null, callback)
  }

  override fun loginByAuthType(
    account: String,
    imStaticToken: String,
    appKey: String,
    authType: String?,
    callback: NECallback<in Unit>
  ) {
    // Reuse is decided by whether IM is already logged in when this is called, not by the account.
    reuseIM = IMKitClient.hasLogin()
    if (reuseIM.not()) {
      // authType "4" builds dynamic login info, with imStaticToken passed as the token; any other
      // value, null included, uses default login info.
      val loginInfo =
        if (authType == "4") LoginInfo.LoginInfoBuilder.loginInfoDynamic(account, imStaticToken)
          .withAppKey(appKey)
          .build()
        else LoginInfo.LoginInfoBuilder.loginInfoDefault(account, imStaticToken).withAppKey(appKey).build()
      RoomLog.i(
        TAG,
        "loginByAuthType,account:$account,authType:$authType"
      )
      if (loginInfo != null) {
        IMKitClient.loginIM(loginInfo, loginCallback(callback, this))
      }
    } else {
      // A throwaway text message is built only to read its fromAccount, taken here as the account
      // of the current IM session.
      if (
        IMKitClient.getStatus() == StatusCode.LOGINED &&
          account == MessageBuilder.createTextMessage("", SessionTypeEnum.None, "").fromAccount
      ) {
        // im is logged in
        callback.successWith(Unit)
        // On the reuse path no login callback runs, so observers are registered here directly.
        setupObservers(true)
      } else {
        // 100004 means the reused IM is not logged in, and 100005 means it is logged in under
        // another account.
        if (IMKitClient.getStatus() != StatusCode.LOGINED) {
          // im is not logged in
          callback.onResult(100004, "reuse IM, but IM not login")
        } else {
          // im account mismatch
          callback.onResult(
            100005,
            "reuse IM, but IM account not match"
          )
        }
      }
    }
  }

  override fun logout() {
    // The SDK session is logged out only if this repository created it; observers are removed in
    // both cases.
    if (!reuseIM) {
      IMKitClient.logoutIM(null)
    }
    setupObservers(false)
  }

  override fun observePassThroughData(action: ((String) -> Unit)?) {
    passThroughAction = action
  }

  override fun updateChatroomTags(
    chatroomId: String,
    tags: String,
    notifyTargetTags: String?,
    callback: NECallback<in Unit>?
  ) {
    RoomLog.d(
      TAG,
      "updateChatroomTags roomId:$chatroomId,tags:$tags,notifyTargetTags:$notifyTargetTags"
    )
    // Fire-and-forget: the caller returns before the update finishes, and the result comes only
    // through callback.
    CoroutineScope(Dispatchers.Main).launch { updateChatroomTagsJob(chatroomId, callback, tags) }
  }

  override fun joinChatroom(
    chatroomId: String,
    nickname: String?,
    tags: String?,
    notifyTargetTags: String?,
    callback: NECallback<in Unit>?
  ) {
    RoomLog.d(
      TAG,
      "joinChatroom roomId:$chatroomId,nickname:$nickname,tags:$tags,notifyTargetTags:$notifyTargetTags"
    )
    // Rejected before any EnterChatRoomData is built; callback null means the failure is silent.
    if (TextUtils.isEmpty(chatroomId)) {
      callback?.onResult(-1, "joinChatroom onFailed,roomId isEmpty", null)
      return
    }
    val data = EnterChatRoomData(chatroomId)
    // isImDynamicTokenAuthType has already checked that the token is non-empty, which the !! in
    // the provider relies on.
    if (isImDynamicTokenAuthType()) {
      data.loginAuthType = NERoomIMAuthType.DYNAMIC.ordinal
      data.setChatRoomAuthProvider { chatroomId, _ -> imDynamicToken!! }
      RoomLog.i(
        TAG,
        "enterChatRoom,loginAuthType:${NERoomIMAuthType.DYNAMIC.ordinal}"
      )
    }
    // An empty nickname is skipped, but tags and notifyTargetTags are set whenever non-null, empty
    // strings included.
    if (!nickname.isNullOrEmpty()) {
      data.nick = nickname
    }
    if (tags != null) {
      data.tags = tags
    }
    if (notifyTargetTags != null) {
      data.notifyTargetTags = notifyTargetTags
    }
    CoroutineScope(Dispatchers.Main).launch { joinChatroomJob(data, this@IMRepositoryImpl, chatroomId, callback) }
  }

  override fun leaveChatroom(chatroomId: String) {
    RoomLog.d(TAG, "leaveChatroom roomId:$chatroomId")
    // Cached messages of this room leave uuid2Msg, so their attachments can no longer be
    // downloaded. Their key2Uuid entries remain but no longer resolve, because
    // getMsgKeyFromMsgUuid requires the uuid in uuid2Msg.
    uuid2Msg.removeWhen { _, msg ->
      msg is ChatRoomMessage && msg.sessionId == chatroomId
    }
    joinedChatroomIds.remove(chatroomId)
    ChatroomProvider.exitChatRoom(chatroomId)
  }

  override fun sendChatroomTextMessage(
    chatroomId: String,
    receivers: List<String>?,
    message: String,
    senderExtension: Map<String, Any?>?,
    callback: NECallback<in Unit>?
  ) {
    // Text messages pass no messageKey, so they are never cached for progress or download.
    if (TextUtils.isEmpty(message)) {
      callback?.onResult(-1, "Message is empty")
      return
    }
    sendChatroomMessage(
      chatroomId,
      receivers,
      null,
      { textMessageBuilder(chatroomId, message) },
      senderExtension,
      callback
    )
  }

  override fun sendChatroomImageMessage(
    chatroomId: String,
    receivers: List<String>?,
    messageKey: String,
    imagePath: String,
    senderExtension: Map<String, Any?>?,
    callback: NECallback<in Unit>?
  ) {
    // The file is checked before any message is built, so a missing path never reaches the SDK.
    val file = File(imagePath)
    if (file.exists().not()) {
      callback?.onResult(-1, "Image file not exists: $imagePath")
      return
    }
    sendChatroomMessage(
      chatroomId,
      receivers,
      messageKey,
      { imageMessageBuilder(chatroomId, file) },
      senderExtension,
      callback
    )
  }

  override fun sendChatroomFileMessage(
    chatroomId: String,
    receivers: List<String>?,
    messageKey: String,
    filePath: String,
    senderExtension: Map<String, Any?>?,
    callback: NECallback<in Unit>?
  ) {
    val file = File(filePath)
    if (file.exists().not()) {
      callback?.onResult(-1, "File not exists: $filePath")
      return
    }
    sendChatroomMessage(
      chatroomId,
      receivers,
      messageKey,
      { fileMessageBuilder(chatroomId, file) },
      senderExtension,
      callback
    )
  }

  /**
   * One key per uuid. Reusing a key points it at the new uuid, while the old message stays in
   * uuid2Msg.
   */
  private fun addMessage(messageKey: String, msg: IMMessage) {
    uuid2Msg[msg.uuid] = msg
    key2Uuid[messageKey] = msg.uuid
  }

  /**
   * Linear scan of key2Uuid for a key whose value is the uuid, done only while the uuid is still
   * cached. Example: with k1 mapped to u1 and u1 cached, it returns k1; after leaveChatroom
   * removes u1, it returns null.
   */
  private fun getMsgKeyFromMsgUuid(uuid: String): String? {
    if (uuid2Msg.contains(uuid)) {
      return key2Uuid.entries.firstOrNull {
        if (it.value == uuid) {
          return@firstOrNull true
        }
        return@firstOrNull false
      }?.key
    }
    return null
  }

  /**
   * Removes both directions, including every key that points at this uuid.
   */
  internal fun removeMessage(uuid: String) {
    uuid2Msg.remove(uuid)
    key2Uuid.removeWhen { _, value -> value == uuid }
  }

  /**
   * Checks run in order (room id, then receivers) before the builder lambda is called, so invalid
   * input never creates a message. Receivers may be null or empty, but a list containing an empty
   * string fails. For example, ["a",""] gives -1, while [] sends without at-members.
   */
  private fun sendChatroomMessage(
    chatroomId: String,
    receivers: List<String>?,
    messageKey: String?,
    messageBuilder: () -> ChatRoomMessage,
    senderExtension: Map<String, Any?>?,
    callback: NECallback<in Unit>?
  ) {
    RoomLog.d(
      TAG,
      "Send chatroom message roomId: $chatroomId, receivers: ${receivers?.joinToString()}"
    )
    if (TextUtils.isEmpty(chatroomId)) {
      RoomLog.e(TAG, "Send chatroom message fail: empty roomId")
      callback?.onResult(-1, "RoomId is empty")
      return
    }
    if (receivers?.any { it.isEmpty() } == true) {
      callback?.onResult(-1, "Receivers is empty")
      return
    }
    val message = messageBuilder()
    if (senderExtension != null) {
      message.remoteExtension = senderExtension
    }
    receivers.ifNotEmpty { message.setChatRoomMessageToAtMembers(this) }
    // Cached before sending, so progress events that arrive during upload already resolve to the
    // caller's key.
    if (messageKey != null) {
      addMessage(messageKey, message)
    }
    CoroutineScope(Dispatchers.Main).launch { sendMessageJob(message, this@IMRepositoryImpl, callback) }
  }

  override fun downloadAttachment(
    messageUuid: String,
    thumb: Boolean,
    callback: NECallback<in Unit>?
  ) {
    // Only uuids cached through a keyed send or a received file or image message can be
    // downloaded.
    val message = uuid2Msg[messageUuid]
    if (message == null) {
      callback?.onResult(-1, "Message not exists")
      return
    }
    val job = ChatroomProvider.downloadAttachment(message as ChatRoomMessage, thumb)
    if (job == null) {
      callback?.onResult(-1, "Message attachment error")
      return
    }
    // Stored before the callback is attached, so cancelDownloadAttachment can find it at once. A
    // second download of the same uuid overwrites the entry.
    downloadAttachmentJobs[messageUuid] = job
    job.setCallback(
      object : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
          RoomLog.d(TAG, "Download attachment success")
          downloadAttachmentJobs.remove(messageUuid)
          callback?.onResult(0, "Success")
        }

        override fun onFailed(code: Int) {
          RoomLog.e(TAG, "Download attachment failed, code:$code")
          downloadAttachmentJobs.remove(messageUuid)
          callback?.onResult(code, "Download attachment failed")
        }

        override fun onException(exception: Throwable?) {
          RoomLog.e(TAG, "Download attachment exception: $exception")
          downloadAttachmentJobs.remove(messageUuid)
          callback?.onResult(-1, "Download attachment exception: ${exception?.message}")
        }
      }
    )
  }

  /**
   * Success is reported right after abort; the map entry is not removed here.
   */
  override fun cancelDownloadAttachment(messageUuid: String, callback: NECallback<in Unit>?) {
    val job = downloadAttachmentJobs[messageUuid]
    if (job == null) {
      callback?.onResult(-1, "Download job not exists")
      return
    }
    job.abort()
    callback?.successWith(Unit)
  }

  override fun updateMyChatroomInfo(chatroomId: String, nickname: String) {
    CoroutineScope(Dispatchers.Main).launch { updateMyChatroomInfoJob(chatroomId, nickname) }
  }

  override fun fetchChatRoomMembers(
    chatroomId: String,
    type: MemberQueryType,
    time: Long,
    limit: Int,
    callback: NECallback<in List<ChatRoomMember>>?
  ) {
    CoroutineScope(Dispatchers.Main)
      .launch { fetchChatRoomMembersJob(chatroomId, type, time, limit, callback) }
  }

  override fun uploadLogs(callback: NECallback<in String>?) {
    CoroutineScope(Dispatchers.Main).launch {
      uploadLogsJob(callback)
    }
  }

  /**
   * Each supported type maps to its IM message class, and anything else returns null, which the
   * message observer drops. File and image messages are cached in uuid2Msg so their attachments
   * can be downloaded later. Notification messages carry no sender nick, and custom messages pass
   * attachStr through as is.
   */
  private fun ChatRoomMessage.convertChatroomMessage(): IMChatroomMessage? {
    val senderNick = this.chatRoomMessageExtension?.senderNick
    // Fall back to the message's own nick when the extension has none
    val fromNick = if (senderNick.isNullOrEmpty()) this.fromNick else senderNick
    return when (this.msgType) {
      MsgTypeEnum.text ->
        IMChatroomTextMessage(this.uuid, this.content, fromNick, this.time, this.remoteExtension)
      MsgTypeEnum.file -> {
        uuid2Msg[this.uuid] = this
        val attachment = (this.attachment as FileAttachment)
        IMChatroomFileMessage(
          this.uuid,
          attachment.displayName,
          attachment.extension,
          attachment.md5,
          attachment.url,
          attachment.size,
          attachment.thumbPathForSave,
          attachment.pathForSave,
          fromNick,
          this.time,
          this.remoteExtension
        )
      }
      MsgTypeEnum.image -> {
        uuid2Msg[this.uuid] = this
        val attachment = (this.attachment as ImageAttachment)
        IMChatroomImageMessage(
          this.uuid,
          attachment.displayName,
          attachment.extension,
          attachment.md5,
          attachment.url,
          attachment.size,
          attachment.thumbPathForSave,
          attachment.pathForSave,
          attachment.width,
          attachment.height,
          fromNick,
          this.time,
          this.remoteExtension
        )
      }
      MsgTypeEnum.notification -> {
        val attachment = (this.attachment as ChatRoomNotificationAttachment)
        IMChatroomNotificationMessage(
          this.uuid,
          attachment.type,
          attachment.operator,
          attachment.operatorNick,
          attachment.targets,
          attachment.targetNicks,
          this.time,
          this.remoteExtension
        )
      }
      MsgTypeEnum.custom ->
        IMChatroomCustomMessage(
          this.uuid,
          this.attachStr,
          fromNick,
          this.time,
          this.remoteExtension
        )
      else -> null
    }
  }

  /**
   * Copies the config field by field onto a new ServerAddresses, which is never null despite the
   * nullable return type. Backup links become a List and accelerate hosts a Set. Enum fields map
   * one to one and are applied only when non-null, so a null leaves the ServerAddresses default in
   * place.
   */
  private fun NEIMServerConfig.toServerAddresses(): ServerAddresses? =
    ServerAddresses().also {
      it.lbs = lbs
      it.lbsBackup = lbsBackup?.toList()
      it.defaultLink = link
      it.defaultLinkBackup = linkBackup?.toList()
      it.nosDownloadSet = nosAccelerateHostList?.toSet()
      this@toServerAddresses.negoKeyNeca?.let { negoKeyNeca ->
        it.negoKeyNeca =
          when (negoKeyNeca) {
            NEIMServerConfig.AsymmetricType.RSA -> AsymmetricType.RSA
            NEIMServerConfig.AsymmetricType.SM2 -> AsymmetricType.SM2
            NEIMServerConfig.AsymmetricType.RSA_OAEP_1 -> AsymmetricType.RSA_OAEP_1
            NEIMServerConfig.AsymmetricType.RSA_OAEP_256 -> AsymmetricType.RSA_OAEP_256
          }
      }
      this@toServerAddresses.commEnca?.let { commEnca ->
        it.commEnca =
          when (commEnca) {
            NEIMServerConfig.SymmetryType.RC4 -> SymmetryType.RC4
            NEIMServerConfig.SymmetryType.AES -> SymmetryType.AES
            NEIMServerConfig.SymmetryType.SM4 -> SymmetryType.SM4
          }
      }
      it.nosDownloadUrlFormat = nosDownloader
      it.nosSupportHttps = httpsEnabled
      it.nosDownload = nosAccelerateHost
      it.nosAccess = nosAccelerate
      it.nosUpload = nosUploaderHost
      it.nosUploadDefaultLink = nosUploader
      it.nosUploadLbs = nosLbs
      it.ntServerAddress = ntServer
      it.bdServerAddress = bdServer
      it.negoKeyEncaKeyVersion = negoKeyEncaKeyVersion
      it.negoKeyEncaKeyPartb = negoKeyEncaKeyPartb
      it.negoKeyEncaKeyParta = negoKeyEncaKeyParta
      it.publicKeyVersion = version
      it.module = module
      it.dedicatedClusteFlag = dedicatedClusteFlag
      it.linkIpv6 = linkIpv6
      it.nosCdnEnable = nosCdnEnable
      ipProtocolVersion?.let { ipVersion ->
        it.ipProtocolVersion =
          when (ipVersion) {
            NEIMServerConfig.IPVersion.IPV4 -> IPVersion.IPV4
            NEIMServerConfig.IPVersion.IPV6 -> IPVersion.IPV6
            NEIMServerConfig.IPVersion.ANY -> IPVersion.ANY
          }
      }
      it.probeIpv4Url = probeIpv4Url
      it.probeIpv6Url = probeIpv6Url
      handshakeType?.let { type ->
        it.handshakeType =
          when (type) {
            NEIMServerConfig.HandshakeType.V0 -> NimHandshakeType.V0
            NEIMServerConfig.HandshakeType.V1 -> NimHandshakeType.V1
          }
      }
    }

  /**
   * Both conditions are required. An authType equal to the DYNAMIC ordinal with an empty token
   * gives false, and joins and SDK auth then take the non-dynamic path.
   */
  private fun isImDynamicTokenAuthType(): Boolean {
    return authType != null &&
      authType == NERoomIMAuthType.DYNAMIC.ordinal &&
      !imDynamicToken.isNullOrEmpty()
  }

  /**
   * Both are set only in initialize when it configures the SDK itself, and both stay null
   * otherwise.
   */
  private var authType: Int? = null
  private var imDynamicToken: String? = null
}
