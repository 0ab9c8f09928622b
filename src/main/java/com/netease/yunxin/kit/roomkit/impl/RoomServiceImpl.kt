/*
 * Creates, joins and previews rooms, and reports each result through a callback, using coroutines
 * started by the inherited launch. A join fetches the room template and sends the join request at
 * the same time, then fetches a snapshot and builds a RoomContextImpl, which is stored per room
 * uuid until the context's removal callback drops it. Join jobs are tracked per room uuid, so a
 * repeated join waits for the earlier one and cancelJoinRoom can stop it. Creating, joining and
 * previewing each call ensureInitialized first.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.text.TextUtils
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NEPreviewRoomContext
import com.netease.yunxin.kit.roomkit.api.NERoomContext
import com.netease.yunxin.kit.roomkit.api.service.NECreateRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NECreateRoomParams
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomParams
import com.netease.yunxin.kit.roomkit.api.service.NEPreviewRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEPreviewRoomParams
import com.netease.yunxin.kit.roomkit.api.service.NERoomService
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.map
import com.netease.yunxin.kit.roomkit.impl.repository.RepositoryCenter
import com.netease.yunxin.kit.roomkit.impl.repository.RoomRepository
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

class RoomServiceImpl(
  private val authorizationProvider: AuthorizationProvider
) : CoroutineRunner(), InitializeAwareService, NERoomService {

  /**
   * Built lazily with the service's own authorization provider; only createRoom uses it, since
   * joinRoom builds a repository per call.
   */
  private val roomRepository: RoomRepository by lazy {
    RepositoryCenter.ofRepo(RoomRepository::class.java, authorizationProvider)
  }

  private val roomUuid2Context = HashMap<String, NERoomContext>()

  private var previewRoomContext: NEPreviewRoomContext? = null

  /**
   * Holds the latest join job per room uuid; an entry is removed on template failure, on success,
   * or by cancelJoinRoom.
   */
  private var joiningRoomJobs = HashMap<String, Job>()

  override fun getRoomContext(roomUuid: String) = roomUuid2Context[roomUuid]

  override fun getPreviewRoomContext(): NEPreviewRoomContext? {
    return previewRoomContext
  }

  override fun createRoom(
    params: NECreateRoomParams,
    options: NECreateRoomOptions,
    callback: NECallback<in Unit>
  ) {
    RoomLog.api(TAG, "createRoom params = $params options = $options")
    launch(callback) {
      ensureInitialized()
      roomRepository.createRoom(params, options).map { Unit }
    }
  }

  override fun joinRoom(
    params: NEJoinRoomParams,
    options: NEJoinRoomOptions,
    callback: NECallback<in NERoomContext>
  ) {
    RoomLog.api(TAG, "joinRoom params = $params options = $options")
    // The earlier job is read before it is replaced, so the new coroutine can wait for it and
    // joins to one room run one after another.
    val job = joiningRoomJobs[params.roomUuid]
    joiningRoomJobs[params.roomUuid] = launch(callback) {
      job?.join()
      ensureInitialized()
      // A cross-app authorization, when given, replaces the provider for this join only, for both
      // the repository and the created context.
      val authorizationProvider = params.crossAppAuthorization?.let {
        CrossAppAuthorizationProvider(it)
      } ?: this@RoomServiceImpl.authorizationProvider
      val roomRepository = RepositoryCenter.ofRepo(
        RoomRepository::class.java, authorizationProvider
      )

      // Both requests are started before either is awaited, so they run at the same time.
      val templateResultJob = async { roomRepository.fetchRoomTemplate(params.roomUuid) }
      val roomInfoResultJob = async {
        // Only a role equal to this fixed constant joins as an observer.
        if (TextUtils.equals(params.role, "2E57BC78A5854B26AD3C")) {
          roomRepository.joinRoomAsObserver(params, options)
        } else {
          roomRepository.joinRoom(params, options)
        }
      }
      val templateResult = templateResultJob.await()
      val roomInfoResult = roomInfoResultJob.await()
      // A template failure is reported with the template's code and message even if the join
      // itself succeeded.
      if (!templateResult.isSuccess) {
        RoomLog.e(TAG, "fetch template result: ${templateResult.toShortString()}")
        joiningRoomJobs.remove(params.roomUuid)
        return@launch NEResult<RoomContextImpl>(
          templateResult.code,
          templateResult.requestId,
          templateResult.msg,
          templateResult.ts
        )
      }

      // The snapshot is fetched only after a successful join, and its own success is not checked.
      val roomSnapshot = if (roomInfoResult.isSuccess) {
        roomRepository.fetchRoomSnapshot(params.roomUuid)
      } else {
        null
      }
      // Throws if the job was cancelled during the requests, so no context is built or stored
      // after cancelJoinRoom.
      ensureActive()
      RoomLog.i(TAG, "join room result: ${roomInfoResult.toShortString()}")
      roomInfoResult.map {
        RoomContextImpl(
          authorizationProvider = authorizationProvider,
          joinParams = params,
          joinOptions = options,
          roomServerConfig = SDKContext.getCurrent().options.serverConfig,
          roomConfig = templateResult.data!!,
          roomSnapshot = roomSnapshot?.data,
          roomInfo = it
        ) {
          // The context calls this when it ends, which drops it from the map.
          roomUuid2Context.remove(params.roomUuid)
        }.apply {
          roomUuid2Context[params.roomUuid] = this
          joiningRoomJobs.remove(params.roomUuid)
        }
      }
    }
  }

  override fun cancelJoinRoom(roomUuid: String): Int {
    RoomLog.api(TAG, "cancelJoinRoom roomUuid = $roomUuid")
    // Returns 0 whether or not a join was pending for this uuid.
    joiningRoomJobs.remove(roomUuid)?.cancel(CancellationException("the coroutines of joinRoom is canceled"))
    return 0
  }

  override fun previewRoom(
    params: NEPreviewRoomParams,
    options: NEPreviewRoomOptions,
    callback: NECallback<in NEPreviewRoomContext>
  ) {
    RoomLog.api(TAG, "previewRoom params = $params options = $options")
    // Runs on the caller's thread, and each call replaces the previous preview context.
    ensureInitialized()
    previewRoomContext = NEPreviewRoomContextImpl(
      params, options, SDKContext.getCurrent().options.serverConfig
    )
    callback.onResult(0, "previewRoom success", previewRoomContext)
  }

  companion object {
    private const val TAG = "RoomService"
  }
}
