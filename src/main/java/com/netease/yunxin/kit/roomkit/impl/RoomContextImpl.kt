/*
 * Holds the client-side state of one joined room and keeps it in step with the server.
 * Construction builds RoomData and the local member from the join result. Startup then applies or
 * fetches a snapshot and starts listening. Room events arrive through roomEventsFlow, and
 * handleRoomEvents applies them in sequence order; events that skip ahead are buffered and
 * replayed once the gap fills, or a full snapshot is fetched instead. Feature controllers are
 * created lazily on first access and registered for teardown. Shutdown runs once: it notifies
 * listeners, unregisters callbacks, destroys controllers and cancels lifeCycleScope.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import com.google.gson.Gson
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.common.utils.NetworkUtils
import com.netease.yunxin.kit.common.utils.gzipDecompress
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NEClientType
import com.netease.yunxin.kit.roomkit.api.NERoomContext
import com.netease.yunxin.kit.roomkit.api.NERoomEndReason
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.NERoomMember
import com.netease.yunxin.kit.roomkit.api.NERoomRtcStatsListener
import com.netease.yunxin.kit.roomkit.api.NERoomWhiteboardController
import com.netease.yunxin.kit.roomkit.api.model.NEServerConfig
import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomParams
import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.live.LiveControllerImpl
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.LocalRoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.MemberJoinChatroomEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberJoinRoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberJoinRtcChannelEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberLeaveChatroomEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberLeaveInfo
import com.netease.yunxin.kit.roomkit.impl.model.MemberLeaveRoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberLeaveRtcChannelEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberNameChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberPropertyDeleteEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberPropertyUpdateEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberRoleChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberStreamDeleteEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberStreamResetEvent
import com.netease.yunxin.kit.roomkit.impl.model.MemberStreamUpdateEvent
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.NERoomTemplate
import com.netease.yunxin.kit.roomkit.impl.model.RoomClosedEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.RoomDetail
import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.simpleName
import com.netease.yunxin.kit.roomkit.impl.model.RoomLiveChangeMessageEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomMember
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomPropertyDeleteEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomPropertyUpdateEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomRole
import com.netease.yunxin.kit.roomkit.impl.model.RoomSnapshotResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomStatesHolder
import com.netease.yunxin.kit.roomkit.impl.model.RoomTemplateResult
import com.netease.yunxin.kit.roomkit.impl.model.SequenceRoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.onSuccess
import com.netease.yunxin.kit.roomkit.impl.repository.DeviceId
import com.netease.yunxin.kit.roomkit.impl.repository.LiveRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RepositoryCenter
import com.netease.yunxin.kit.roomkit.impl.repository.RetrofitRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RoomEventsRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RoomRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RtcRepository
import com.netease.yunxin.kit.roomkit.impl.repository.SeatRepository
import com.netease.yunxin.kit.roomkit.impl.rtc.RtcControllerImpl
import com.netease.yunxin.kit.roomkit.impl.seat.SeatControllerImpl
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import com.netease.yunxin.kit.roomkit.impl.utils.RoomUtils
import com.netease.yunxin.kit.roomkit.impl.utils.RtcStatsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.HashMap
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 房间上下文实现类
 * 负责管理房间生命周期、成员管理、事件处理、属性管理等核心功能
 */
class RoomContextImpl(
  // 授权提供者，用于获取认证信息
  internal val authorizationProvider: AuthorizationProvider,
  // 加入房间参数
  private val params: NEJoinRoomParams,
  // 加入房间选项
  private val options: NEJoinRoomOptions,
  // 服务器配置信息
  private val serverConfig: NEServerConfig?,
  // 房间模板结果
  private var templateResult: RoomTemplateResult,
  // 首次快照结果，可为空
  private var firstSnapshotResult: RoomSnapshotResult? = null,
  // 加入房间结果
  private var joinResult: JoinRoomResult,
  // 房间关闭回调
  private val onCloseCallback: () -> Unit,
) : NERoomContext, CoroutineRunner() {

  /**
   * The reason strings name why a snapshot was fetched and are passed to fetchSnapshot.
   * OBSERVER_ROLE is matched by text in findRoleByName, changeMemberRole and isSelfObserver, and
   * it is resolved without the room template.
   */
  companion object {
    // 日志标签
    private const val TAG = "RoomContext"

    // 房间快照：初始获取
    private const val INITIAL = "initial"
    // 房间快照：事件断档需要重新获取全量快照
    private const val SEQUENCE_DISCONTINUE = "sequence_discontinue"
    // 房间快照：网络错误需要重新获取快照
    private const val NETWORK_ERROR = "network_error"
    // 房间快照：登录
    private const val LOGIN = "login"

    // 触发原因：网络错误
    private const val TRIGGER_BY_NETWORK_ERROR = -1
    // 触发原因：IM 登录
    private const val TRIGGER_BY_IM_LOGIN = -2

    // 观察者角色名称
    private const val OBSERVER_ROLE = "2E57BC78A5854B26AD3C"
  }

  // 换观察者标志：用于标记是否正在切换观察者模式
  internal var isChangingObserver = false

  // 房间关闭标志：用于标记房间是否已关闭
  internal var closed = false

  // 当前序列号：记录当前事件序列号
  internal var curSequence = -1

  // 最新序列号：记录服务器端最新事件序列号
  internal var latestSequence = -1

  // 屏幕共享用户ID，用于跟踪当前正在共享屏幕的用户
  internal var screenShareUserUuid: String? = null

  // RTC统计帮助类，用于收集和处理RTC统计信息
  private var rtcStatsHelper: RtcStatsHelper? = null

  // 获取快照时间戳：记录上次获取快照的时间，用于频率控制
  private var lastFetchSnapshotTime = 0L

  // 获取快照标志位：使用原子布尔值确保线程安全，防止快照获取并发执行
  internal val isFetchingSnapshot = AtomicBoolean(false)

  // 获取计数：统计不同触发原因的快照获取次数
  private val fetchSnapshotCounts = HashMap<String, Int>()

  // 总事件计数：记录接收到的总事件数量
  private var totalEventCounts = 0

  // 乱序事件计数：记录接收到的乱序事件数量
  private var discontinueEventCounts = 0

  // 成功处理挂起事件计数：记录成功处理的挂起事件次数
  private var successfulPendingCounts = 0

  // 成功处理重放事件计数：记录成功处理的重放事件次数
  private var successfulReplayCounts = 0

  // 最大待处理事件大小：记录待处理事件队列的最大尺寸
  private var maxPendingEventsSize = 0

  // 最大重放事件大小：记录重放事件队列的最大尺寸
  private var maxReplayEventsSize = 0

  // 房间监听器注册表：管理所有房间事件监听器
  private val roomListenerRegistry = ListenerRegistry<NERoomListener>()

  // 销毁对象列表：用于管理需要销毁的资源对象
  private val destroyables = mutableListOf<IDestroyable>()

  // 检查挂起事件任务：用于延时检查和处理挂起事件的协程任务
  private var checkPendingEventsJob: Job? = null

  // 挂起事件列表：存储待处理的事件
  private val pendingEvents = SparseArray<RoomEvent>()

  // 网络状态监听器：用于监听和处理网络状态变化
  private val networkStateListener =
    object : NetworkUtils.NetworkStateListener {
      // 网络连接成功回调
      override fun onConnected(networkType: NetworkUtils.NetworkType) {
        RoomLog.i(TAG, "network onConnected")
        // 网络重新连接后，节流获取快照，以保证数据一致性
        fetchSnapshotThrottled(NETWORK_ERROR, TRIGGER_BY_NETWORK_ERROR)
      }

      // 网络断开连接回调
      override fun onDisconnected() {
        // Nothing is torn down on disconnect; consistency is restored by the throttled snapshot
        // fetched in onConnected.
        RoomLog.i(TAG, "network onDisconnected")
      }
    }

  // 生命周期协程作用域：用于管理与房间生命周期相关的协程
  private val lifeCycleScope: CoroutineScope by lazy {
    // MainScope dispatches on the Android main thread with a SupervisorJob. The event collector,
    // the pending-event timer and snapshot fetches launched here therefore interleave only at
    // suspension points, and a failure in one does not cancel the others.
    MainScope()
  }

  // 房间仓库：用于房间相关的操作
  internal val roomRepository: RoomRepository by lazy { RepositoryCenter.ofRepo(RoomRepository::class.java, authorizationProvider) }

  // 按类型获取仓库
  private inline fun <reified T : RetrofitRepository<*>> ofRepo(): T =
    RepositoryCenter.ofRepo(T::class.java, authorizationProvider)

  // IM仓库：用于即时通讯相关操作
  private val imRepository: IMRepository by lazy { createImRepository() }

  // 本房间的事件流
  private val roomEventsFlow: Flow<RoomEvent> by lazy {
    // The same flow instance is collected by startListeningRoomEvents and is also handed to the
    // seat controller.
    RoomEventsFilterFlow(
      RepositoryCenter.ofRepo(RoomEventsRepository::class.java).roomEvents,
      this
    )
  }

  // 房间模板：包含房间角色信息
  private val template: NERoomTemplate by lazy { NERoomTemplate(templateResult.roles) }

  // 房间信息变更监听
  private val roomInfoPropertyChangeListener by lazy { RoomInfoPropertyChangeListener(this) }

  // 成员属性变更监听
  private val memberPropertyChangeListener by lazy { MemberPropertyChangeListener(this) }

  // 认证事件监听器
  private val authEventListener by lazy { AuthEventListener(this) }

  // IM事件监听器
  private val imEventListener by lazy { ImEventListener(this) }

  // 当前房间的描述
  internal val roomData: RoomData =
    joinResult.room.run {
      // 设置直播密码
      properties.live?.password = livePassword
      // eventBuffMillis falls back to 0 when the join result has none, and 0 turns off
      // pending-event buffering in handleDiscontinueRoomEvent.
      RoomData(
        roomUuid = roomUuid,
        roomName = roomName,
        password = password,
        rtcChannelName = rtcCid,
        remainingSeconds = remainingSeconds,
        eventBuffMillis = eventBuffMillis ?: 0,
        properties = properties
      )
    }.apply {
      // The room-level property listener is attached once, while RoomData is being constructed.
      addPropertyChangeListener(roomInfoPropertyChangeListener)
    }

  // 事件分发器工厂
  private val eventsDispatcherFactory: EventsDispatcherFactory by lazy {
    // Supplies the dispatchers used by beginSequential and beginReplay, and routes their sequence
    // and replay callbacks back into this context.
    EventsDispatcherFactory(
      roomData,
      DispatcherSequenceCallback(this),
      DispatcherReplayCallback(this)
    )
  }

  // 房间名称
  override val roomName: String = roomData.roomName

  // SIP号
  private val sipCid: String? = roomData.sip?.sipCid

  // 剩余时间
  private val remainingSeconds: Double? = roomData.remainingSeconds

  // 房间ID
  override val roomUuid: String = roomData.roomUuid

  // 房间密码
  override val password: String? = roomData.password

  // RTC开始时间
  override val rtcStartTime: Long = joinResult.room.properties.rtc?.startTime ?: 0L

  // 获取房间属性
  override val roomProperties: Map<String, String>
    get() = roomData.propertyHolder.getValue().mapValues { (_, holder) -> holder.value }

  // 当前成员
  override val localMember: NERoomMember =
    joinResult.member.run {
      // Unlike remote members built by createMember, the local member also carries rtcKey,
      // rtcToken and wbAuth from the join result.
      val member = LocalRoomMemberImpl(
        uuid = userUuid,
        name = userName,
        avatar = userIcon,
        role = findRoleByName(role),
        isAudioOn = streams.isAudioOn,
        isVideoOn = streams.isVideoOn,
        isInRtcChannelOnServerSide = properties.states?.isInRtcChannel ?: false,
        isInChatroom = properties.states?.isInChatroom ?: false,
        isSharingScreen = streams.isSubVideoOn,
        isSharingWhiteboard = isMemberWhiteboardSharing(userUuid),
        rtcUid = rtcUid,
        rtcKey = rtcKey,
        rtcToken = rtcToken,
        wbAuth = wbAuth,
        propertyHolder = properties.extraProperties,
        clientType = NEClientType.fromValue(clientType.uppercase(Locale.getDefault()))
      )
      // Kotlin runs property initializers in declaration order. This one must therefore stay below
      // roomData, screenShareUserUuid and the listener fields that addMembers touches. RoomData
      // must also hold the local member before addMembers runs.
      roomData.localMember = member
      // needNotify is false, so listeners get no join callback for the local user.
      addMembers(listOf(member), false)
      member
    }

  // 当前用户ID
  internal val localUserUuid: String = localMember.uuid

  // 当前用户角色名称
  private val localUserRole: String
    get() = localMember.role.name

  // 房间聊天
  override val chatController: NERoomChatControllerImpl by lazy {
    // Each lazily created controller adds itself to destroyables, so shutdown destroys only the
    // controllers that were actually accessed.
    NERoomChatControllerImpl(
      joinResult.room.properties.chatroom?.chatroomId,
      roomData,
      roomListenerRegistry,
      imRepository
    ).apply {
      destroyables.add(this)
    }
  }

  // 房间白板
  override val whiteboardController: NERoomWhiteboardController by lazy {
    // Receives the join result held at the moment of first access, which can be the one replaced
    // by changeMyObserverRole.
    NERoomWhiteboardControllerImpl(
      authorizationProvider.appKey,
      serverConfig?.whiteboardServerConfig,
      joinResult,
      roomData,
      roomListenerRegistry,
      roomRepository
    ).apply {
      destroyables.add(this)
    }
  }

  // 房间视频
  override val rtcController: RtcControllerImpl by lazy {
    // Accessing this property from fetchSnapshot or updateRoomData creates the RTC controller if
    // nothing else has done so yet.
    RtcControllerImpl(
      options,
      serverConfig?.rtcServerConfig,
      templateResult,
      joinResult,
      roomData,
      roomListenerRegistry,
      roomRepository,
      RepositoryCenter.ofRepo(RtcRepository::class.java, authorizationProvider),
      RtcAudioSyncCallback(this),
      RtcErrorCallback(this)
    ).apply {
      destroyables.add(this)
    }
  }

  // 房间直播
  override val liveController: LiveControllerImpl by lazy {
    LiveControllerImpl(
      joinResult,
      roomData,
      RepositoryCenter.ofRepo(LiveRepository::class.java, authorizationProvider)
    ).apply {
      destroyables.add(this)
    }
  }

  // 麦位管理 Controller
  override val seatController: SeatControllerImpl by lazy {
    // The seat controller receives lifeCycleScope and roomEventsFlow, so any work it starts in
    // that scope ends when shutdown cancels it.
    SeatControllerImpl(
      roomUuid = roomUuid,
      property = joinResult.room.properties.roomSeat,
      chatroomId = joinResult.room.properties.chatroom?.chatroomId,
      scope = lifeCycleScope,
      repo = RepositoryCenter.ofRepo(SeatRepository::class.java, authorizationProvider),
      eventFlow = roomEventsFlow
    ).apply {
      destroyables.add(this)
    }
  }

  /**
   * Called at the end of every updateRoomData and hands the local member to
   * rtcController.onMemberRoleChanged.
   */
  internal fun handleLocalMemberPermissions(member: NERoomMember) {
    rtcController.onMemberRoleChanged(member)
  }

  init {
    // Runs after every property initializer above, so startup finds RoomData, the local member and
    // the listeners already built.
    startup(firstSnapshotResult)
  }

  override fun getMember(uuid: String): NERoomMember? {
    return roomData.getMember(uuid)
  }

  override fun getSipCid(): String? {
    return sipCid
  }

  override fun getRemainingSeconds(): Double? {
    return remainingSeconds
  }

  // 更新当前序列号和最新序列号
  private fun updateSequence(seq: Int) {
    // Only moves forward. curSequence is the last applied sequence and latestSequence the highest
    // seen. Example: with curSequence 5, seq 7 sets both to 7, while seq 4 changes neither.
    // handleDiscontinueRoomEvent can raise latestSequence on its own.
    if (seq > curSequence) {
      curSequence = seq
      latestSequence = seq
    }
  }

  override fun addRoomListener(listener: NERoomListener) {
    roomListenerRegistry.addListener(listener)
  }

  override fun removeRoomListener(listener: NERoomListener) {
    roomListenerRegistry.removeListener(listener)
  }

  private fun startup(firstSnapshotResult: RoomSnapshotResult?) {
    launch(block = {
      startupRoom(firstSnapshotResult, this@RoomContextImpl)
    })
  }

  // 关闭房间
  internal fun shutdown(reason: NERoomEndReason) {
    // The closed flag makes shutdown run at most once, so a later end signal, such as a self-leave
    // after a close event, does nothing. handleSingleRoomEvent also checks the flag to ignore
    // events that arrive afterwards.
    if (closed) {
      return
    }
    closed = true
    RoomLog.i(TAG, "close room: reason=$reason")

    outputStatistics()

    // onCloseCallback runs before listeners are told. The registry is cleared right after that
    // single notification, so no listener receives anything later.
    onCloseCallback()

    // 通知房间关闭
    notifyListeners(ShutdownAction(reason))

    roomListenerRegistry.clear()

    rtcStatsHelper?.stopListeningRtcStatsEvent()
    rtcStatsHelper = null

    // Stops this context from receiving auth, IM and network callbacks, so reconnects no longer
    // trigger snapshot fetches.
    handleAuthEvents(false)
    handleImEvents(false)
    handleNetworkStatusEvents(false)

    rtcStatsHelper?.stopListeningRtcStatsEvent()
    rtcStatsHelper = null

    // Destroys only the controllers that were created. Cancelling lifeCycleScope afterwards stops
    // the event collector, the pending-event timer and any snapshot fetch in progress.
    destroyables.forEach { it.destroy() }
    destroyables.clear()

    lifeCycleScope.cancel()
  }

  override fun getRemoteMembers(): List<NERoomMember> {
    // Filters by user id only, so the result is every entry in uid2members except the local user.
    return roomData.uid2members.values.filter {
      it.userUuid != localUserUuid
    }
  }

  override fun updateRoomProperty(
    key: String,
    value: String,
    associatedUserUuid: String?,
    callback: NECallback<Unit>
  ) {
    launch(callback) {
      // The value is sent wrapped as a map under the key value; associatedUserUuid may be null.
      roomRepository.updateRoomProperty(
        roomUuid,
        key,
        mapOf("value" to value),
        associatedUserUuid
      )
    }
  }

  override fun deleteRoomProperty(key: String, callback: NECallback<Unit>) {
    launch(callback) {
      roomRepository.deleteRoomProperty(roomUuid, key)
    }
  }

  override fun updateMemberProperty(
    userUuid: String,
    key: String,
    value: String,
    callback: NECallback<Unit>
  ) {
    launch(callback) {
      roomRepository.updateMemberProperty(
        roomUuid, userUuid, key, mapOf("value" to value)
      )
    }
  }

  override fun deleteMemberProperty(
    userUuid: String,
    key: String,
    callback: NECallback<Unit>
  ) {
    launch(callback) {
      roomRepository.deleteMemberProperty(roomUuid, userUuid, key)
    }
  }

  override fun changeMemberRole(
    userUuid: String,
    role: String,
    callback: NECallback<Unit>
  ) {
    RoomLog.i(TAG, "changeMemberRole: $userUuid $role")
    // Moving the local user into or out of the observer role re-joins the room through
    // changeMyObserverRole. Every other role change, including any change for another user, is a
    // single changeMemberInfo request.
    if (TextUtils.equals(userUuid, localUserUuid) &&
      (TextUtils.equals(localUserRole, OBSERVER_ROLE) || TextUtils.equals(role, OBSERVER_ROLE))
    ) {
      changeMyObserverRole(role, callback)
    } else {
      launch(callback) {
        roomRepository.changeMemberInfo(roomUuid, userUuid, role = role)
      }
    }
  }

  override fun changeMyName(name: String, callback: NECallback<Unit>) {
    RoomLog.i(TAG, "changeMyName: $name")
    launch(callback) {
      // Listeners hear about the new name only when the request succeeds.
      roomRepository.changeMemberInfo(roomUuid, localUserUuid, name = name).onSuccess {
        notifyListeners(ChangeMyNameSuccess(name))
      }
    }
  }

  override fun handOverMyRole(userUuid: String, callback: NECallback<Unit>) {
    RoomLog.i(TAG, "handOverMyRole: $userUuid $localUserRole")
    launch(callback) {
      roomRepository.handOverMyRole(roomUuid, userUuid)
    }
  }

  override fun kickMemberOut(userUuid: String, callback: NECallback<Unit>) {
    RoomLog.i(TAG, "kickMemberOut: $userUuid")
    launch(callback) {
      roomRepository.deleteMember(roomUuid, userUuid)
    }
  }

  override fun leaveRoom(callback: NECallback<Unit>) {
    RoomLog.i(TAG, "leave room")
    launch(callback) {
      // shutdown runs before the deleteMember request, so local state is torn down whatever the
      // request returns. The request's result still reaches the callback. It runs through
      // CoroutineRunner's launch, not lifeCycleScope, which shutdown has just cancelled.
      shutdown(NERoomEndReason.LEAVE_BY_SELF)
      roomRepository.deleteMember(roomUuid, localUserUuid)
    }
  }

  override fun endRoom(isForce: Boolean, callback: NECallback<Unit>) {
    RoomLog.i(TAG, "end room")
    launch(callback) {
      endRoomRequest(isForce)
    }
  }

  override fun isRoomLocked(): Boolean {
    return roomData.isLocked
  }

  override fun lockRoom(callback: NECallback<Unit>) {
    RoomLog.i(TAG, "lock room")
    launch(callback) {
      // Locking stores the property lock with value 1 on the server, and unlockRoom deletes that
      // key. isRoomLocked reads RoomData rather than asking the server.
      roomRepository.updateRoomProperty(roomUuid, "lock", mapOf("value" to 1))
    }
  }

  override fun unlockRoom(callback: NECallback<Unit>) {
    RoomLog.i(TAG, "unlock room")
    launch(callback) {
      roomRepository.deleteRoomProperty(roomUuid, "lock")
    }
  }

  /**
   * 切换观察者模式
   */
  private fun changeMyObserverRole(roleName: String, callback: NECallback<Unit>) {
    RoomLog.api(TAG, "changeMyRole role = $roleName")
    launch(callback) {
      // Both branches re-join with a copy of the join params that differs only in role. Each
      // returns the server code, request id and message to the callback as an NEResult<Unit>.
      val newParams = params.copy(role = roleName)
      if (roleName != OBSERVER_ROLE) {
        val result = roomRepository.joinRoom(newParams, options)
        // joinResult is replaced with the new join data, and controllers that are created lazily
        // later receive this new result.
        joinResult = result.data!!
        RoomLog.i(TAG, "changeMyRole joinRoom code = ${result.code} msg = ${result.msg}")
        if (result.code == 0) {
          roomData.localMember.role = findRoleByName(roleName)
          chatController.updateChatroomTags(
            RoomUtils.getChatroomTags(roleName),
            RoomUtils.getChatroomNotifyTags(),
            null
          )
        }
        NEResult<Unit>(result.code, result.requestId, result.msg)
      } else {
        // isChangingObserver stays true for the duration of the request. A self-leave event or a
        // snapshot without the local member arriving meanwhile is therefore not treated as a kick
        // by handleSelfLeaveEvent or handleMySelfState.
        isChangingObserver = true
        val result = roomRepository.joinRoomAsObserver(newParams, options)
        RoomLog.i(TAG, "changeMyRole joinRoomAsObserver code = ${result.code} msg = ${result.msg}")
        isChangingObserver = false
        if (result.code == 0) {
          roomData.localMember.role = findRoleByName(roleName)
          chatController.updateChatroomTags(
            RoomUtils.getChatroomTags(roleName),
            RoomUtils.getChatroomNotifyTags(),
            null
          )
          // After becoming an observer, the local member leaves the RTC channel locally, and
          // listeners get a deferred RTC-leave callback for it.
          if (localMember.isInRtcChannel) {
            rtcController.leaveLocalRtcChannel()
            notifyListenersDelay {
              onMemberLeaveRtcChannel(listOf(localMember))
            }
          }
        }
        NEResult<Unit>(result.code, result.requestId, result.msg)
      }
    }
  }

  // 按原因累计快照获取次数
  internal fun incrementFetchCount(reason: String) {
    // Example: two calls with the same reason leave that key at 2. The counts are only read by
    // outputStatistics when the room shuts down.
    fetchSnapshotCounts[reason] = (fetchSnapshotCounts[reason] ?: 0) + 1
  }

  // 输出统计信息
  private fun outputStatistics() {
    RoomLog.i(
      TAG,
      "fetch snapshot counts: ${
        fetchSnapshotCounts.entries.joinToString {
          "${it.key}: ${it.value}"
        }
      }"
    )
    RoomLog.i(
      TAG,
      "eventBuffMillis=${roomData.eventBuffMillis}" +
          ", total=$totalEventCounts" +
          ", discontinues=$discontinueEventCounts" +
          ", successfulPending=$successfulPendingCounts" +
          ", successReplay=$successfulReplayCounts" +
          ", maxPending=$maxPendingEventsSize" +
          ", maxReplaySize=$maxReplayEventsSize"
    )
  }

  // 节流获取快照, 每次间隔至少1000ms
  internal fun fetchSnapshotThrottled(reason: String, trigger: Int? = null) {
    // Example: after a fetch at elapsed time 10,000 ms, a call at 10,400 ms is dropped rather than
    // delayed, and one at 11,000 ms goes through. elapsedRealtime is used so that wall-clock
    // changes do not move the window.
    val now = SystemClock.elapsedRealtime()
    if (now - lastFetchSnapshotTime < 1000) {
      return
    }
    lastFetchSnapshotTime = now
    fetchSnapshot(reason, trigger)
  }

  // 获取快照
  private fun fetchSnapshot(reason: String, trigger: Int? = null) {
    RoomLog.i(TAG, "fetch room snapshot: $reason")
    lifeCycleScope.launch {
      // Waits for the RTC audio and video sync jobs first. The compareAndSet then lets only one
      // fetch proceed; a concurrent request is dropped, not queued.
      rtcController.waitUntilAudioAndVideoSyncJobsFinished()
      if (!isFetchingSnapshot.compareAndSet(false, true)) {
        return@launch
      }
      // Cancels the pending-event timer. scheduleCheckPendingEventsJob starts no new timer while
      // isFetchingSnapshot is set.
      unscheduleCheckPendingEventsJob()
      // If fetchSnapshotTimeout does not finish within one minute, or yields null, the room shuts
      // down with SYNC_DATA_ERROR.
      if (null == withTimeoutOrNull(1.toDuration(DurationUnit.MINUTES)) {
          fetchSnapshotTimeout(reason, trigger = trigger)
        }) {
        RoomLog.e(TAG, "fetch room snapshot timeout, error too many times")
        shutdown(NERoomEndReason.SYNC_DATA_ERROR)
        return@launch
      }
    }
  }

  // 重放事件，并按最后一个有序事件更新序列号
  internal fun replayRoomEvents(events: List<RoomEvent>) {
    // An empty list does nothing.
    if (events.isNotEmpty()) {
      RoomLog.i(
        TAG,
        "start replay room events: size=${events.size}" +
            ", events=${events.joinToString(" -> ") { it.simpleName }}"
      )
      val startTime = SystemClock.elapsedRealtime()
      // All events are dispatched through the replay dispatcher before any sequence number
      // changes.
      eventsDispatcherFactory.beginReplay { dispatcher ->
        events.forEach { dispatcher.handleSingleRoomEvent(it) }
      }
      // The sequence is taken from the last SequenceRoomEvent in the list, found by scanning
      // backwards. Example: replaying 12 and 13 sets curSequence to 13. If the list holds no
      // SequenceRoomEvent, a NoSuchElementException is thrown after dispatching.
      for (idx in events.indices.reversed()) {
        val event = events[idx]
        if (event is SequenceRoomEvent) {
          updateSequence(event.sequence)
          RoomLog.i(
            TAG,
            "Finish replay room events: curSeq=$curSequence, latestSeq=$latestSequence" +
                ", elapsed=${SystemClock.elapsedRealtime() - startTime}ms"
          )
          return
        }
      }
      throw NoSuchElementException("List contains no element matching the predicate.")
    }
  }

  // 处理自己的事件状态, 如果在房间快照通知自己被踢出房间，要按自己被踢出来处理（切换观察者时除外）
  private fun handleMySelfState(result: RoomSnapshotResult) {
    // Presence is checked by user id. When the local member is absent, observers and an observer
    // switch in progress are exempt; otherwise the room ends as KICK_OUT.
    if (result.snapshot.members.any { it.userUuid == localUserUuid }) {
      return
    }
    if (!isSelfObserver && !isChangingObserver) {
      shutdown(NERoomEndReason.KICK_OUT)
    }
  }

  // 更新房间数据
  internal fun updateRoomData(result: RoomSnapshotResult, needNotify: Boolean = true) {
    val sequence = result.sequence
    // Snapshots older than the newest sequence seen are dropped. Example: with curSequence 15 and
    // latestSequence 20, a snapshot at 18 is ignored, while one at 20 or 25 is applied and moves
    // both counters up to it.
    if (sequence < latestSequence) {
      RoomLog.w(TAG, "illegal sequence, cur=$curSequence, latest=$latestSequence, actual=$sequence")
      return
    }
    RoomLog.i(TAG, "update room data")
    updateSequence(sequence)

    // 更新房间基本信息
    updateRoomInfo(result.snapshot.room)

    // 更新成员信息
    val addMembers = mutableListOf<RoomMemberImpl>()
    // Room info is updated before members, so isMemberWhiteboardSharing in createMember and
    // updateMemberInfo sees the new whiteboard owner.
    val members = result.snapshot.members
    // Members held in RoomData but missing from the snapshot are removed, except the local member.
    // Those removals notify listeners even when needNotify is false.
    members.forEach { memberResult ->
      val member = roomData.uid2members[memberResult.userUuid]
      // A member whose rtcUid changed is rebuilt and goes through addMembers, which replaces the
      // object and its RTC index entry. Matching members are updated in place and keep their
      // identity.
      if (member == null || member.rtcUid != memberResult.rtcUid) {
        addMembers.add(createMember(memberResult))
      } else {
        updateMemberInfo(member, memberResult)
      }
    }
    // 要移除的成员
    val removes = roomData.uid2members.minus(members.map { it.userUuid }.toSet())
      .minus(localUserUuid).values.toList()
    // 添加最新的成员信息
    addMembers(addMembers, needNotify)
    // 移除不存在的成员
    removeMembers(removes)

    // The whiteboard sharing member is refreshed after the member set changes, and then the local
    // member goes to the RTC controller.
    roomData.updateWhiteboardSharingMember()

    handleLocalMemberPermissions(localMember)
  }

  // 更新房间基本信息
  private fun updateRoomInfo(roomDetail: RoomDetail) {
    roomData.apply {
      roomName = roomDetail.roomName
      roomDetail.properties.live?.apply {
        // 保留已有的直播密码
        password = liveState?.password
      }
      // liveState takes the snapshot's live value, which may be null.
      liveState = roomDetail.properties.live
      updateWhiteboardSharingInfo(
        roomDetail.properties.wbSharingUuid?.value,
        null
      )
      // reset replaces all room extra properties, so keys missing from the snapshot disappear.
      // handleRoomPropertyUpdateEvent merges keys instead.
      propertyHolder.reset(roomDetail.properties.extraProperties)
    }
  }

  // 更新成员信息
  private fun updateMemberInfo(member: RoomMemberImpl, updated: RoomMember) {
    // Overwrites every tracked field from the snapshot, and flags missing from states become
    // false. Client-side RTC state and the stream operator records are not touched here.
    member.apply {
      name = updated.userName
      avatar = updated.userIcon
      role = findRoleByName(updated.role)
      isInRtcChannelOnServerSide = updated.properties.states?.isInRtcChannel ?: false
      isInChatroom = updated.properties.states?.isInChatroom ?: false
      isAudioOn = updated.streams.isAudioOn
      isVideoOn = updated.streams.isVideoOn
      isSharingScreen = updated.streams.isSubVideoOn
      isSharingWhiteboard = isMemberWhiteboardSharing(userUuid)

      propertyHolder.reset(updated.properties.extraProperties)
    }
  }

  // 开始监听房间的各类事件，包括成员、聊天室、属性等的变化
  internal fun startListeningRoomEvents() {
    // Collection lasts until lifeCycleScope is cancelled, and the collector finishes handling one
    // event before it receives the next.
    lifeCycleScope.launch {
      roomEventsFlow.collect {
        handleRoomEvents(it)
      }
    }
  }

  // 对服务器的实时事件同步消息的处理
  private fun handleRoomEvents(event: RoomEvent) {
    if (event is SequenceRoomEvent) {
      RoomLog.i(
        TAG,
        "Handle sequential room event: cur=$curSequence, event=${event.simpleName}-${event.sequence}"
      )
    }

    // An event carrying a snapshot is Base64-decoded, gunzipped and parsed with Gson into a
    // RoomSnapshotResult. That snapshot is then applied like a fetched one, without join
    // notifications, and the event itself is not dispatched.
    if (event is SequenceRoomEvent &&
      !TextUtils.isEmpty(event.snapshot)
    ) {
      val base64Content = Base64.decode(event.snapshot, Base64.DEFAULT)
      val result =
        Gson().fromJson(
          gzipDecompress(base64Content),
          RoomSnapshotResult::class.java
        )
      // 处理自己的事件状态, 如果在房间快照通知自己被踢出房间，要按自己被踢出来处理
      handleMySelfState(result = result)
      updateRoomData(result, false)
    } else if (event is SequenceRoomEvent &&
      (event.sequence == curSequence + 1 || event.sequence == -1)
    ) {
      // Sequence -1 is dispatched without moving curSequence. Example: with curSequence 10, event
      // 11 is applied and sets it to 11, while an event at 10 or below matches no branch and is
      // dropped. Event 13 goes to handleDiscontinueRoomEvent. Events that are not
      // SequenceRoomEvent also match no branch here.
      if (event.sequence != -1) {
        updateSequence(event.sequence)
      }
      eventsDispatcherFactory.beginSequential {
        it.handleSingleRoomEvent(event)
      }
      // After each in-order event, buffered events that now follow on are replayed.
      tryHandlePendingEvents()
    } else if (event is SequenceRoomEvent && event.sequence > curSequence + 1) {
      handleDiscontinueRoomEvent(event)
    }
  }

  // 处理事件
  internal fun EventsDispatcher.handleSingleRoomEvent(sourceEvent: RoomEvent) {
    // Events reaching a closed context are ignored, including events replayed after shutdown.
    if (closed) {
      RoomLog.w(TAG, "ignore room event due to closed: $sourceEvent")
      return
    }
    // Every dispatched event is counted, whether sequential or replayed. Unqualified calls below,
    // such as addMembers, removeMembers, getMemberStatesEditor and roomStatesEditor, resolve to
    // the dispatcher, which is the extension receiver, before this context.
    totalEventCounts++
    when (sourceEvent) {
      // 关闭房间
      is RoomClosedEvent -> {
        handleCloseEvent(sourceEvent)
      }

      is SequenceRoomEvent -> {
        when (sourceEvent) {
          // 房间属性更新
          is RoomPropertyUpdateEvent -> {
            handleRoomPropertyUpdateEvent(roomStatesEditor, sourceEvent)
          }

          // 房间属性删除
          is RoomPropertyDeleteEvent -> {
            handleRoomPropertyDeleteEvent(roomStatesEditor, sourceEvent)
          }

          // 成员属性更新
          is MemberPropertyUpdateEvent -> {
            handleMemberPropertyUpdateEvent(sourceEvent)
          }

          // 成员属性删除
          is MemberPropertyDeleteEvent -> {
            handleMemberPropertyDeleteEvent(sourceEvent)
          }

          // 成员加入房间
          is MemberJoinRoomEvent -> {
            addMembers(sourceEvent.detail.members.map(::createMember))
          }

          // 成员离开房间
          is MemberLeaveRoomEvent -> {
            // If the local user is among the leavers, only handleSelfLeaveEvent runs for this
            // event. Otherwise the listed members are removed by their userUuid and rtcUid pairs.
            val selfLeave = sourceEvent.detail.members.find { it.userUuid == localUserUuid }
            if (null != selfLeave) {
              handleSelfLeaveEvent(selfLeave, sourceEvent.detail.operator.userUuid)
            } else {
              removeMembers(
                sourceEvent.detail.members.map { it.userUuid to it.rtcUid })
            }
          }

          // 成员加入聊天室
          is MemberJoinChatroomEvent -> {
            sourceEvent.detail.members.forEach {
              // getMemberStatesEditor returns null for an unknown member or a mismatched rtcUid,
              // and the safe call skips such entries.
              getMemberStatesEditor(it.userUuid, it.rtcUid)?.apply {
                inChatroom = true
              }
            }
          }

          // 成员离开聊天室
          is MemberLeaveChatroomEvent -> {
            sourceEvent.detail.members.forEach {
              getMemberStatesEditor(it.userUuid, it.rtcUid)?.apply {
                inChatroom = false
              }
            }
          }

          // 成员加入音视频频道
          is MemberJoinRtcChannelEvent -> {
            sourceEvent.detail.members.forEach {
              getMemberStatesEditor(it.userUuid, it.rtcUid)?.apply {
                isInRtcChannelOnServerSide = true
              }
            }
          }

          // 成员离开音视频频道
          is MemberLeaveRtcChannelEvent -> {
            sourceEvent.detail.members.forEach {
              getMemberStatesEditor(it.userUuid, it.rtcUid)?.apply {
                isInRtcChannelOnServerSide = false
              }
            }
          }

          // 成员视音频流更新
          is MemberStreamUpdateEvent -> {
            handleMemberStreamUpdateEvent(sourceEvent)
          }

          // 成员视音频流删除
          is MemberStreamDeleteEvent -> {
            handleMemberStreamDeleteEvent(sourceEvent)
          }

          is MemberStreamResetEvent -> {
            handleMemberStreamResetEvent(sourceEvent)
          }

          // 成员角色变更
          is MemberRoleChangeEvent -> {
            val member = sourceEvent.detail.member
            getMemberStatesEditor(member.userUuid, member.rtcUid)?.apply {
              role = findRoleByName(sourceEvent.detail.role)
            }
          }

          // 成员名称变更
          is MemberNameChangeEvent -> {
            val member = sourceEvent.detail.member
            getMemberStatesEditor(member.userUuid, member.rtcUid)?.apply {
              name = sourceEvent.detail.userName
            }
          }

          // 直播状态变更
          is RoomLiveChangeMessageEvent -> {
            // The live state is replaced wholesale with the event data, which may clear it.
            roomStatesEditor.liveState = sourceEvent.data
          }
        }
      }
    }
  }

  // 处理服务器间断一定数量事件的通知
  private fun handleDiscontinueRoomEvent(event: SequenceRoomEvent) {
    RoomLog.w(TAG, "Handle discontinue event: cur=$curSequence, latest=$latestSequence")
    discontinueEventCounts++
    // 没有可以容纳接收缓存事件, 重新进行快照
    if (roomData.eventBuffMillis <= 0) {
      // Without a buffer window the event is not kept, and only an event beyond latestSequence
      // calls fetchSnapshot. Example: with curSequence 10, events 12, 13 and 14 each set a new
      // high and each request a fetch; fetchSnapshot's guard drops any request that overlaps a
      // fetch in progress.
      if (event.sequence > latestSequence) {
        latestSequence = event.sequence
        fetchSnapshot(SEQUENCE_DISCONTINUE)
      }
      return
    }
    // Buffered events are keyed by sequence, so a repeated sequence replaces the earlier event.
    // Example: curSequence 10 and a 500 ms buffer; events 12 and 13 wait here. If 11 arrives in
    // time, tryHandlePendingEvents replays 12 and 13; otherwise the timer fetches a snapshot.
    latestSequence = latestSequence.coerceAtLeast(event.sequence)
    pendingEvents.put(event.sequence, event)
    maxPendingEventsSize = maxPendingEventsSize.coerceAtLeast(pendingEvents.size())
    RoomLog.w(
      TAG,
      "Add pending events: event=${event.simpleName}-${event.sequence}" +
          ", size=${pendingEvents.size()}" +
          ", fetching=${isFetchingSnapshot.get()}"
    )
    scheduleCheckPendingEventsJob("PendingEventAdded")
  }

  // 取消 检查等待处理task
  private fun unscheduleCheckPendingEventsJob() {
    checkPendingEventsJob?.cancel()
    checkPendingEventsJob = null
  }

  // 启动 检查等待处理task, 等待时长 eventBuffMillis
  private fun scheduleCheckPendingEventsJob(reason: String) {
    // A new timer starts only when no snapshot fetch is running and no earlier timer is still
    // active. The wait therefore counts from the first gap, and later gapped events do not extend
    // it.
    val canSchedule = !isFetchingSnapshot.get() && (checkPendingEventsJob?.isCompleted ?: true)
    RoomLog.w(
      TAG,
      "Schedule check pending events: reason=$reason, canSchedule=$canSchedule"
    )
    if (canSchedule) {
      val checkJob = lifeCycleScope.launch {
        // Once eventBuffMillis has passed, anything still pending means the gap never filled, and
        // a full snapshot is fetched. An empty queue counts as a successful recovery.
        delay(roomData.eventBuffMillis)
        if (pendingEvents.size() > 0) {
          RoomLog.w(
            TAG,
            "Timeout to check pending events: cur=$curSequence" +
                ", latest=$latestSequence" +
                ", size=${pendingEvents.size()}"
          )
          fetchSnapshot(SEQUENCE_DISCONTINUE)
        } else {
          successfulPendingCounts++
          RoomLog.w(TAG, "Timeout to check pending events and no pending events")
        }
      }
      checkPendingEventsJob = checkJob
      return
    }
  }

  // 检查等待队列事件，回放
  internal fun tryHandlePendingEvents() {
    // SparseArray keeps its keys sorted, so index 0 always holds the lowest buffered sequence.
    // Example: curSequence is already 11 after the in-order event, and 9, 12, 13 and 15 are
    // pending. 9 is discarded as stale, 12 and 13 move to the replay list, and 15 stays.
    if (pendingEvents.size() > 0) {
      val replayEvents = mutableListOf<RoomEvent>()
      var selectSequence = curSequence + 1
      while (true) {
        // 从等待队列拿到事件，不属于事件直接移除等待队列，属于事件放到重播队列
        if (pendingEvents.size() > 0) {
          val nextKey = pendingEvents.keyAt(0)
          val nextEvent = pendingEvents.valueAt(0)
          if (nextKey < selectSequence) {
            pendingEvents.remove(nextKey)
            continue
          } else if (nextKey == selectSequence) {
            pendingEvents.remove(nextKey)
            replayEvents.add(nextEvent)
            selectSequence++
            continue
          }
        }
        // 如果待处理的列表未清空，重新定时
        val pendingEventsSize = pendingEvents.size()
        if (pendingEventsSize > 0) {
          // Leftover events keep the timer running. A new timer is scheduled only if none is
          // active and no fetch is running.
          scheduleCheckPendingEventsJob("PendingEventsNotEmpty($pendingEventsSize)")
        } else {
          // A fully drained queue cancels the timer and counts as a successful recovery.
          unscheduleCheckPendingEventsJob()
          successfulPendingCounts++
        }
        // 重放已连续的事件
        if (replayEvents.isNotEmpty()) {
          // Replay happens after the queue is trimmed, and replayRoomEvents advances curSequence
          // to the last replayed sequence.
          maxReplayEventsSize = maxReplayEventsSize.coerceAtLeast(replayEvents.size)
          successfulReplayCounts++
          replayRoomEvents(replayEvents)
        }
        break
      }
    }
  }

  // 根据角色名称查找房间角色信息
  private fun findRoleByName(role: String): RoomRole {
    // The observer role is built on the spot without a template lookup. Any other name must exist
    // in template.roles, or first throws NoSuchElementException.
    if (TextUtils.equals(role, OBSERVER_ROLE)) {
      return RoomRole(name = OBSERVER_ROLE)
    }

    return template.roles.first { it.name == role }
  }

  // 延迟通知监听器
  internal fun notifyListenersDelay(action: NERoomListener.() -> Unit) {
    // Hands the notification to CoroutineRunner's postLaunch instead of calling listeners inline.
    postLaunch {
      notifyListeners(action)
    }
  }

  // 通知监听器
  private fun notifyListeners(action: NERoomListener.() -> Unit) {
    roomListenerRegistry.notifyListeners(action)
  }

  // 添加成员，会通知监听器成员加入房间
  private fun addMembers(members: List<RoomMemberImpl>, needNotify: Boolean = true) {
    if (members.isNotEmpty()) {
      RoomLog.i(
        TAG,
        "add members: ${members.joinToString { "${it.userUuid}@${it.rtcUid}" }}"
      )
      members.forEach {
        // Each member gets the property-change listener and is indexed by user id, and also by
        // rtcUid when it has one. A member with screen sharing on becomes screenShareUserUuid.
        it.addPropertyChangeListener(memberPropertyChangeListener)
        val overwrite = roomData.uid2members.put(it.userUuid, it)
        it.rtcUid?.let { rtcUid ->
          roomData.rtcId2members[rtcUid] = it
        }
        if (it.isSharingScreen) {
          screenShareUserUuid = it.uuid
        }
        // When the same user returns with a new rtcUid, the stale RTC index entry is dropped. The
        // replaced object also takes the new stream flags, so a reference to the old instance
        // still reads current audio, video and screen state.
        if (overwrite != null && overwrite.rtcUid != it.rtcUid) {
          roomData.rtcId2members.remove(overwrite.rtcUid)
          overwrite.isSharingScreen = it.isSharingScreen
          overwrite.isAudioOn = it.isAudioOn
          overwrite.isVideoOn = it.isVideoOn
        }
        // Accept RTC JOIN notification before REFRESH/JOIN_MEMBER event
        it.isInRtcChannelOnClientSide =
          if (overwrite != null && overwrite.rtcUid == it.rtcUid) {
            // A member with the same rtcUid keeps the client-side RTC state that was already
            // tracked.
            overwrite.isInRtcChannelOnClientSide
          } else {
            roomData.pendingJoinedRtcIds.remove("${it.rtcUid}")
          }
      }
      // The members passed in are reported together, in one deferred callback.
      if (needNotify) notifyListenersDelay {
        onMemberJoinRoom(members)
      }
    }
  }

  // 移除成员，会通知监听器成员离开房间
  internal fun removeMembers(members: List<RoomMemberImpl>) {
    if (members.isEmpty()) {
      return
    }
    RoomLog.i(
      TAG,
      "remove members: ${members.joinToString { "${it.userUuid}@${it.rtcUid}" }}"
    )
    members.forEach {
      // Screen sharing is cleared on each removed object before listeners see it. Entries are
      // removed from both the user id index and the rtcUid index.
      it.isSharingScreen = false
      roomData.uid2members.remove(it.userUuid)
      it.rtcUid?.let { rtcUid -> roomData.rtcId2members.remove(rtcUid) }
    }
    notifyListenersDelay {
      onMemberLeaveRoom(members)
    }
  }

  // 根据 RoomMember 创建一个 RoomMemberImpl 实例
  private fun createMember(member: RoomMember): RoomMemberImpl {
    // Remote members get no RTC key, token or whiteboard auth, unlike the local member. clientType
    // is upper-cased with the default locale before NEClientType.fromValue.
    return RoomMemberImpl(
      uuid = member.userUuid,
      rtcUid = member.rtcUid,
      name = member.userName,
      avatar = member.userIcon,
      role = findRoleByName(member.role),
      isAudioOn = member.streams.isAudioOn,
      isVideoOn = member.streams.isVideoOn,
      isInRtcChannelOnServerSide = member.properties.states?.isInRtcChannel ?: false,
      isInChatroom = member.properties.states?.isInChatroom ?: false,
      isSharingScreen = member.streams.isSubVideoOn,
      isSharingWhiteboard = isMemberWhiteboardSharing(member.userUuid),
      propertyHolder = member.properties.extraProperties,
      clientType = NEClientType.fromValue(member.clientType.uppercase(Locale.getDefault()))
    )
  }

  // 处理网络状态变化，注册或取消网络状态监听器
  internal fun handleNetworkStatusEvents(listen: Boolean) {
    // Called with true during startup and with false by shutdown; the auth and IM handlers below
    // follow the same pairing.
    if (listen) {
      NetworkUtils.registerNetworkStatusChangedListener(networkStateListener)
    } else {
      NetworkUtils.unregisterNetworkStatusChangedListener(networkStateListener)
    }
  }

  // 处理认证事件，注册或取消认证事件监听器
  internal fun handleAuthEvents(listen: Boolean) {
    // The auth service is looked up from the NERoomKit instance on every call.
    val authService = NERoomKit.instance.getService(NEAuthService::class.java)
    if (listen) {
      authService.addAuthListener(authEventListener)
    } else {
      authService.removeAuthListener(authEventListener)
    }
  }

  // 处理IM事件，注册或取消IM事件监听器
  internal fun handleImEvents(listen: Boolean) {
    if (listen) {
      imRepository.addAuthListener(imEventListener)
    } else {
      imRepository.removeAuthListener(imEventListener)
    }
  }

  // 处理成员音视频流更新事件
  private fun EventsDispatcher.handleMemberStreamUpdateEvent(event: MemberStreamUpdateEvent) {
    // Only the stream kinds present in the event change, and each changed flag also records the
    // operator with its new state. Example: an event carrying only audio updates audio and leaves
    // video and screen sharing as they were.
    val member = event.detail.member
    getMemberStatesEditor(member.userUuid, member.rtcUid)?.apply {
      val uuid = event.detail.operator.userUuid
      event.detail.streams.audio?.let {
        audioStateOperatorRecord.set(event.detail.streams.isAudioOn, uuid)
        isAudioOn = event.detail.streams.isAudioOn
      }
      event.detail.streams.video?.let {
        videoStateOperatorRecord.set(event.detail.streams.isVideoOn, uuid)
        isVideoOn = event.detail.streams.isVideoOn
      }
      event.detail.streams.subVideo?.let {
        screenShareStateOperatorRecord.set(event.detail.streams.isSubVideoOn, uuid)
        isSharingScreen = event.detail.streams.isSubVideoOn
      }
    }
  }

  // 处理成员音视频流删除事件
  private fun EventsDispatcher.handleMemberStreamDeleteEvent(event: MemberStreamDeleteEvent) {
    val member = event.detail.member
    getMemberStatesEditor(member.userUuid, member.rtcUid)?.apply {
      val uuid = event.detail.operator.userUuid
      // An unrecognized stream type changes nothing.
      when (event.detail.streamType) {
        "audio" -> {
          audioStateOperatorRecord.set(false, uuid)
          isAudioOn = false
        }

        "video" -> {
          videoStateOperatorRecord.set(false, uuid)
          isVideoOn = false
        }

        "subVideo" -> {
          screenShareStateOperatorRecord.set(false, uuid)
          isSharingScreen = false
        }
      }
    }
  }

  private fun EventsDispatcher.handleMemberStreamResetEvent(
    event: MemberStreamResetEvent
  ) {
    val member = event.detail.member
    getMemberStatesEditor(member.userUuid, member.rtcUid)?.apply {
      // A reset clears all three operator records and turns audio, video and screen sharing off
      // together.
      audioStateOperatorRecord.clear()
      isAudioOn = false
      videoStateOperatorRecord.clear()
      isVideoOn = false
      screenShareStateOperatorRecord.clear()
      isSharingScreen = false
    }
  }

  // 处理房间属性更新事件
  private fun handleRoomPropertyUpdateEvent(
    statesHolder: RoomStatesHolder,
    event: RoomPropertyUpdateEvent
  ) {
    // Extra properties are merged with putAll, so keys absent from the event keep their values.
    // The whiteboard and live parts change only when present in the event.
    event.detail.properties.let { properties ->
      properties.extraProperties?.let {
        statesHolder.propertyHolder.putAll(it)
      }
      properties.wbSharingUuid?.let {
        statesHolder.updateWhiteboardSharingInfo(it.value, event.operatorUuid)
        statesHolder.updateWhiteboardSharingMember()
      }
      properties.live?.let {
        statesHolder.liveState = it
      }
    }
  }

  // 处理房间属性删除事件
  private fun handleRoomPropertyDeleteEvent(
    statesHolder: RoomStatesHolder,
    event: RoomPropertyDeleteEvent
  ) {
    // The key is removed from extra properties in every case, after the special handling for
    // whiteboard sharing and live.
    when (event.detail.key) {
      "wbSharingUuid" -> {
        statesHolder.updateWhiteboardSharingInfo(null, event.operatorUuid)
        statesHolder.updateWhiteboardSharingMember()
      }

      "live" -> {
        statesHolder.liveState = null
      }
    }
    statesHolder.propertyHolder.remove(event.detail.key)
  }

  // 处理成员属性更新事件
  private fun EventsDispatcher.handleMemberPropertyUpdateEvent(
    event: MemberPropertyUpdateEvent
  ) {
    val operated = event.detail.operated
    // An unknown member or an rtcUid mismatch yields no editor, and the update is dropped.
    getMemberStatesEditor(operated.userUuid, operated.rtcUid)?.let {
      event.detail.properties.extraProperties?.let { properties ->
        it.propertyHolder.putAll(properties)
      }
    }
  }

  // 处理成员属性删除事件
  private fun EventsDispatcher.handleMemberPropertyDeleteEvent(
    event: MemberPropertyDeleteEvent
  ) {
    val operated = event.detail.operated
    getMemberStatesEditor(operated.userUuid, operated.rtcUid)?.apply {
      propertyHolder.remove(event.detail.key)
    }
  }

  // 处理自己离开房间事件
  private fun handleSelfLeaveEvent(selfLeaveInfo: MemberLeaveInfo, operateBy: String) {
    if (selfLeaveInfo.userUuid == localUserUuid) {
      RoomLog.w(
        TAG,
        "self leave reason: ${selfLeaveInfo.reason}, isSelfObserver = $isSelfObserver"
      )
      // 如果是切换观察者原因造成的离开房间逻辑不做处理
      if (isChangingObserver) {
        return
      }
      // 在其它设备上操作了踢人
      val deviceId = selfLeaveInfo.reason?.deviceId
      // A reason without a device id is handled as applying to this device.
      if (deviceId != null && deviceId != DeviceId.value) {
        return
      }

      // Example: reason type SELF_KICK gives KICK_BY_SELF whoever the operator is. Otherwise an
      // operator other than the local user gives KICK_OUT, and the local user as operator gives
      // LEAVE_BY_SELF.
      shutdown(
        when {
          selfLeaveInfo.reason?.type == "SELF_KICK" -> NERoomEndReason.KICK_BY_SELF
          operateBy != localUserUuid -> NERoomEndReason.KICK_OUT
          else -> NERoomEndReason.LEAVE_BY_SELF
        }
      )
    }
  }

  // 处理房间关闭事件
  private fun handleCloseEvent(sourceEvent: RoomClosedEvent) {
    // Close reasons not listed here end the room as UNKNOWN.
    shutdown(
      when (sourceEvent.detail.reason) {
        "CLOSE_BY_MEMBER" -> NERoomEndReason.CLOSE_BY_MEMBER
        "CLOSE_BY_BACKEND" -> NERoomEndReason.CLOSE_BY_BACKEND
        "END_OF_LIFE" -> NERoomEndReason.END_OF_LIFE
        "ALL_MEMBERS_OUT" -> NERoomEndReason.ALL_MEMBERS_OUT
        else -> NERoomEndReason.UNKNOWN
      }
    )
  }

  /**
   * Compares against roomData.whiteboardSharingUuid, so the result is only current once that field
   * has been updated.
   */
  internal fun isMemberWhiteboardSharing(memberUuid: String) =
    roomData.whiteboardSharingUuid == memberUuid

  /**
   * The value is set in addMembers when a member with screen sharing on is added.
   */
  fun getScreenSharingUserUuid() = screenShareUserUuid

  override fun addRtcStatsListener(listener: NERoomRtcStatsListener) {
    RoomLog.i(TAG, "addRtcStatsListener,listener:$listener")
    // The helper is created on the first listener and then reused; shutdown stops it and drops it.
    if (rtcStatsHelper == null) {
      rtcStatsHelper = RtcStatsHelper(roomData)
    }
    rtcStatsHelper?.addRtcStatsListener(listener)
  }

  override fun removeRtcStatsListener(listener: NERoomRtcStatsListener) {
    RoomLog.i(TAG, "removeRtcStatsListener,listener:$listener")
    // Does nothing when no helper exists.
    rtcStatsHelper?.removeRtcStatsListener(listener)
  }

  // 是否自己为观察者
  internal val isSelfObserver: Boolean
    get() = TextUtils.equals(
      localUserRole,
      OBSERVER_ROLE
    )
}
