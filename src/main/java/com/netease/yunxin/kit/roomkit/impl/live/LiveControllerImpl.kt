/*
 * Provides a room's live-streaming controls: starting, updating and stopping a live broadcast
 * through the live repository, and adding, updating and removing RTC stream tasks through the
 * room's RTCRepository. Every operation runs in a coroutine from CoroutineRunner and reports
 * through an NECallback. Outgoing requests turn user uuids into RTC uids with
 * roomData.uid2members, and server replies turn RTC uids back into user uuids with
 * roomData.rtcId2members. startLive, updateLive, stopLive and getLiveInfo first check isSupported,
 * which depends only on the push URL read from the join result. The three stream-task methods skip
 * that check.
 */
package com.netease.yunxin.kit.roomkit.impl.live

import com.netease.lava.nertc.sdk.live.NERtcLiveConfig
import com.netease.lava.nertc.sdk.live.NERtcLiveConfig.NERtcLiveStreamAudioCodecProfile
import com.netease.lava.nertc.sdk.live.NERtcLiveConfig.NERtcLiveStreamAudioSampleRate
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamImageInfo
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamLayout
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo.NERtcLiveStreamMode
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamUserTranscoding
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamUserTranscoding.NERtcLiveStreamVideoScaleMode
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NERoomLiveController
import com.netease.yunxin.kit.roomkit.api.NERoomLiveInfo
import com.netease.yunxin.kit.roomkit.api.NERoomLiveLayout
import com.netease.yunxin.kit.roomkit.api.NERoomLiveRequest
import com.netease.yunxin.kit.roomkit.api.NERoomLiveState
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamAudioCodecProfile
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamAudioSampleRate
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamMode
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamTaskInfo
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamUserTranscoding
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamVideoScaleMode
import com.netease.yunxin.kit.roomkit.impl.CallbackExt
import com.netease.yunxin.kit.roomkit.impl.IDestroyable
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.onFailure
import com.netease.yunxin.kit.roomkit.impl.model.onSuccess
import com.netease.yunxin.kit.roomkit.impl.model.onSuccessWithData
import com.netease.yunxin.kit.roomkit.impl.repository.LiveRepository
import com.netease.yunxin.kit.roomkit.impl.rtc.RTCRepository
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal class LiveControllerImpl(
    private val joinResult: JoinRoomResult,
    private val roomData: RoomData,
    private val retrofitLiveRepository: LiveRepository,
) : CoroutineRunner(), NERoomLiveController, IDestroyable {
    companion object {
        const val TAG = "LiveControllerImpl"
    }
    private val roomUuid: String = joinResult.room.roomUuid
    private val userUuid = joinResult.member.userUuid
    /**
     * Live properties read once from the join result. isSupported reads only this value.
     */
    private var liveDataInfo = joinResult.room.properties.live
    /**
     * Lazy, so the per-room RTC repository is looked up on the first stream-task call rather than
     * at construction.
     */
    private val rtcRepository: RTCRepository by lazy {
        RTCRepository.getInstance(roomUuid)
    }

    override fun startLive(request: NERoomLiveRequest, callback: NECallback<NERoomLiveInfo>) {
        RoomLog.i(TAG, "startLive")
        // The rejection happens synchronously with code -1, before any coroutine starts, so the
        // repository is never called.
        if (!isSupported()) {
            CallbackExt.onResult(callback, -1, "Feature unsupported")
            return
        }
        // This uses the launch form without a callback, so each branch calls the callback itself.
        // On success the server's RoomLiveInfo goes through mapLiveInfo, which turns RTC uids back
        // into user uuids.
        launch {
            retrofitLiveRepository.startLive(
                roomUuid,
                mapRequest(request)
            ).onSuccessWithData { liveInfo ->
                CallbackExt.successWith(callback, mapLiveInfo(liveInfo))
            }.onFailure { code, msg ->
                RoomLog.e(TAG, "startLive failed, code:$code,msg:$msg")
                CallbackExt.onResult(callback, code, msg)
            }
        }
    }

    override fun stopLive(callback: NECallback<Unit>) {
        RoomLog.i(TAG, "stopLive")
        if (!isSupported()) {
            CallbackExt.onResult(callback, -1, "Feature unsupported")
            return
        }
        // Unlike startLive, this passes the callback to launch and makes no CallbackExt call. The
        // block ends with the repository result, and the chained handlers only add logging.
        launch(callback) {
            retrofitLiveRepository.stopLive(roomUuid)
                .onSuccess {
                    RoomLog.i(TAG, "stopLive: success")
                }
                .onFailure { code, msg ->
                    RoomLog.e(TAG, "stopLive failed code:$code,msg:$msg")
                }
        }
    }

    override fun updateLive(request: NERoomLiveRequest, callback: NECallback<NERoomLiveInfo>) {
        RoomLog.i(TAG, "updateLive")
        if (!isSupported()) {
            CallbackExt.onResult(callback, -1, "Feature unsupported")
            return
        }
        launch {
            retrofitLiveRepository.updateLive(
                roomUuid,
                mapRequest(request)
            ).onSuccessWithData { liveInfo ->
                CallbackExt.successWith(callback, mapLiveInfo(liveInfo))
            }.onFailure { code, msg ->
                RoomLog.e(TAG, "updateLive failed, code:$code,msg:$msg")
                CallbackExt.onResult(callback, code, msg)
            }
        }
    }

    /**
     * Synchronous, with no network call. It returns the cached roomData.liveState mapped to the
     * public model, or null when the feature is unsupported or no live state is held.
     */
    override fun getLiveInfo(): NERoomLiveInfo? {
        if (!isSupported()) {
            RoomLog.i(TAG, "Feature unsupported")
            return null
        }
        return roomData.liveState?.let { mapLiveInfo(it) }
    }

    override fun addLiveStreamTask(
        taskInfo: NERoomLiveStreamTaskInfo,
        callback: NECallback<Unit>?
    ) {
        RoomLog.i(TAG, "addLiveStreamTask")
        // The callback may be null here. The trailing lambda only logs the SDK's later result
        // message and code, and success is judged by the returned int.
        launch(callback) {
            val result =
                rtcRepository.addLiveStreamTask(NERtcLiveStreamTaskInfo(taskInfo)) { msg, code ->
                    RoomLog.d("RtcControllerImpl", "onAddLiveStreamTask result message = $msg, code = $code")
                }
            // An int of 0 means the SDK accepted the task. Any other value is passed on unchanged
            // as the error code.
            if (result == 0) {
                NEResult<Unit>(0)
            } else {
                NEResult<Unit>(result, msg = "addLiveStreamTask failed")
            }
        }
    }

    override fun updateLiveStreamTask(
        taskInfo: NERoomLiveStreamTaskInfo,
        callback: NECallback<Unit>?
    ) {
        RoomLog.i(TAG, "updateLiveStreamTask, userUuid:$userUuid")
        launch(callback) {
            val result =
                rtcRepository.updateLiveStreamTask(NERtcLiveStreamTaskInfo(taskInfo)) { msg, code ->
                    RoomLog.d("RtcControllerImpl", "onUpdateLiveStreamTask result message = $msg, code = $code")
                }
            if (result == 0) {
                NEResult<Unit>(0)
            } else {
                NEResult<Unit>(result, msg = "updateLiveStreamTask failed")
            }
        }
    }

    override fun removeLiveStreamTask(taskId: String, callback: NECallback<Unit>?) {
        RoomLog.i(TAG, "removeLiveStreamTask,userUuid:$userUuid")
        launch(callback) {
            // The local member must have an RTC uid in uid2members. Otherwise the method returns
            // -1 without calling the RTC repository.
            val roomMember = roomData.uid2members[userUuid]
            if (roomMember?.rtcUid == null) {
                return@launch NEResult<Unit>(-1, msg = "removeLiveStreamTask but roomMember?.rtcUid==null")
            }
            val result = rtcRepository.removeLiveStreamTask(taskId) { msg, code ->
                RoomLog.d("RtcControllerImpl", "removeLiveStreamTask result message = $msg, code = $code")
            }
            if (result == 0) {
                NEResult<Unit>(0)
            } else {
                NEResult<Unit>(result, msg = "removeLiveStreamTask failed")
            }
        }
    }

    /**
     * True only when a push URL exists and is non-empty. For example, a null live property or a
     * pushUrl of "" both give false.
     */
    override fun isSupported(): Boolean {
        val liveInfo = liveDataInfo
        val pushUrl = liveInfo?.pushUrl
        return !(pushUrl == null || pushUrl.isEmpty())
    }

    override fun destroy() {
        RoomLog.i(TAG, "destroy")
    }

    /**
     * Builds the server request. The fourth argument is always false, and userUuidList goes
     * through mapUid2RtcUid, so users without an RTC uid are left out.
     */
    private fun mapRequest(request: NERoomLiveRequest): RoomLiveRequest {
        return RoomLiveRequest(
            request.title,
            request.liveLayout.value,
            request.password,
            false,
            mapUid2RtcUid(request.userUuidList),
            request.extensionConfig,
            request.layoutCoordinateList?.mapNotNull {
                // Coordinates whose uuid has no member entry or whose member has no rtcUid are
                // dropped, as mapUid2RtcUid above does for such users.
                val roomMember = roomData.uid2members[it.uuid]
                val rtcUid = roomMember?.rtcUid ?: return@mapNotNull null
                RoomLiveStreamUserTranscoding(
                    rtcUid,
                    it.videoPush,
                    it.audioPush,
                    it.adaption,
                    it.x,
                    it.y,
                    it.width,
                    it.height,
                    it.zOrder
                )
            }
        )
    }

    /**
     * Missing layout and state fall back to NERoomLiveLayout.NONE and NERoomLiveState.INVALID, so
     * the public model never carries null for them.
     */
    private fun mapLiveInfo(liveInfo: RoomLiveInfo): NERoomLiveInfo {
        return NERoomLiveInfo(
            liveInfo.taskId,
            liveInfo.pushUrl,
            liveInfo.chatRoomId,
            liveInfo.pullHttpUrl,
            liveInfo.pullRtmpUrl,
            liveInfo.pullRtsUrl,
            liveInfo.pullHlsUrl,
            liveInfo.title,
            liveInfo.liveLayout ?: NERoomLiveLayout.NONE,
            liveInfo.password,
            mapRtcUid2Uid(liveInfo.liveAVRoomUids),
            liveInfo.state ?: NERoomLiveState.INVALID,
            liveInfo.extensionConfig,
            liveInfo.layoutCoordinateList?.mapNotNull {
                val coordinate = NERoomLiveStreamUserTranscoding()
                // Reverse lookup keyed by the RTC uid as a string; coordinates for an RTC uid that
                // has no member in rtcId2members are skipped.
                val roomMember = roomData.rtcId2members[it.uuid] ?: return@mapNotNull null
                coordinate.uuid = roomMember.userUuid
                coordinate.videoPush = it.pushVideo
                coordinate.audioPush = it.pushAudio
                coordinate.adaption = it.adaption
                coordinate.x = it.x
                coordinate.y = it.y
                coordinate.width = it.width
                coordinate.height = it.height
                coordinate.zOrder = it.zOrder
                return@mapNotNull coordinate
            }
        )
    }

    /**
     * rtcId2members is keyed by the uid's string form, so 12345L is looked up as "12345". Uids
     * with no member are skipped, the remaining order is kept, and a null list gives an empty
     * list.
     */
    private fun mapRtcUid2Uid(rtcUids: List<Long>?): List<String> {
        val resultList = ArrayList<String>()
        rtcUids?.forEach {
            val roomMember = roomData.rtcId2members[it.toString()]
            roomMember?.let { roomMember1 ->
                resultList.add(roomMember1.userUuid)
            }
        }
        return resultList
    }

    /**
     * This is the opposite of mapRtcUid2Uid. Uuids with no member entry or no rtcUid are skipped,
     * and a null input gives an empty list.
     */
    private fun mapUid2RtcUid(uUids: List<String>?): List<Long> {
        val resultList = ArrayList<Long>()
        uUids?.forEach {
            val roomMember = roomData.uid2members[it]
            roomMember?.rtcUid?.let { uid ->
                resultList.add(uid.toLong())
            }
        }
        return resultList
    }

    /**
     * Despite its constructor-like name, this private helper copies the room-level task
     * description field by field into a new RTC SDK task object.
     */
    private fun NERtcLiveStreamTaskInfo(taskInfo: NERoomLiveStreamTaskInfo): NERtcLiveStreamTaskInfo {
        val streamTaskInfo = NERtcLiveStreamTaskInfo()
        // 任务id
        streamTaskInfo.taskId = taskInfo.taskId
        // 推流地址
        streamTaskInfo.url = taskInfo.streamUrl
        // 是否服务器端录制
        streamTaskInfo.serverRecordEnabled = taskInfo.serverRecordEnabled

        // Only ModeAudio selects audio mode. Every other mode value, including null, becomes
        // video.
        val liveMode = if (taskInfo.mode == NERoomLiveStreamMode.ModeAudio) {
            NERtcLiveStreamMode.kNERtcLsModeAudio
        } else {
            NERtcLiveStreamMode.kNERtcLsModeVideo
        }
        // 推流模式
        streamTaskInfo.liveMode = liveMode
        // 布局信息
        val streamLayout = NERtcLiveStreamLayout()
        // 画布属性
        if (taskInfo.layout != null) {
            // 画布属性：宽度
            streamLayout.width = taskInfo.layout?.width ?: 0
            // 画布属性：高度
            streamLayout.height = taskInfo.layout?.height ?: 0
            // 画布属性：背景色
            streamLayout.backgroundColor = taskInfo.layout?.backgroundColor ?: 0
        }
        // 背景图片-可选
        taskInfo.layout?.backgroundImg?.let {
            val img = NERtcLiveStreamImageInfo()
            img.width = it.width
            img.height = it.height
            img.url = it.url
            img.x = it.x
            img.y = it.y
            streamLayout.backgroundImg = img
        }
        // 视频合流布局，包含用户的合流布局设置
        taskInfo.layout?.userTranscodingList?.let {
            // A fresh list is created only when a transcoding list is given, and its entries keep
            // the input order.
            streamLayout.userTranscodingList = ArrayList()
            it.forEach { user ->
                streamLayout.userTranscodingList.add(
                    NERtcLiveStreamUserTranscoding().apply {
                        // A uuid that can't be resolved gets uid 0 instead of being dropped. This
                        // differs from mapRequest, which skips such users.
                        uid = getRTCUidByUuid(user.uuid)
                        videoPush = user.videoPush
                        audioPush = user.audioPush
                        // Only ScaleCropFill maps to crop-fill. Any other value, null included,
                        // maps to fit.
                        adaption =
                            if (user.adaption == NERoomLiveStreamVideoScaleMode.ScaleCropFill) {
                                NERtcLiveStreamVideoScaleMode.kNERtcLsModeVideoScaleCropFill
                            } else {
                                NERtcLiveStreamVideoScaleMode.kNERtcLsModeVideoScaleFit
                            }
                        x = user.x
                        y = user.y
                        width = user.width
                        height = user.height
                        zOrder = user.zOrder
                    }
                )
            }
        }
        streamTaskInfo.layout = streamLayout
        // 任务配置文件
        val config = NERtcLiveConfig()
        taskInfo.config?.let {
            config.singleVideoPassThrough = it.singleVideoPassThrough
            config.audioBitrate = it.audioBitrate
            config.channels = it.channels
            // Rate44100 and Rate48000 map directly. Every other value, including null, falls back
            // to 32000.
            config.sampleRate = when (it.sampleRate) {
                NERoomLiveStreamAudioSampleRate.Rate44100 ->
                    NERtcLiveStreamAudioSampleRate.NERtcLiveStreamAudioSampleRate44100

                NERoomLiveStreamAudioSampleRate.Rate48000 ->
                    NERtcLiveStreamAudioSampleRate.NERtcLiveStreamAudioSampleRate48000

                else -> NERtcLiveStreamAudioSampleRate.NERtcLiveStreamAudioSampleRate32000
            }
            // Only ProfileLCAAC selects LC-AAC. All other values select HE-AAC.
            config.audioCodecProfile = when (it.audioCodecProfile) {
                NERoomLiveStreamAudioCodecProfile.ProfileLCAAC ->
                    NERtcLiveStreamAudioCodecProfile.NERtcLiveStreamAudioCodecProfileLCAAC

                else ->
                    NERtcLiveStreamAudioCodecProfile.NERtcLiveStreamAudioCodecProfileHEAAC
            }
        }
        streamTaskInfo.config = config
        // 扩展字段
        streamTaskInfo.extraInfo = taskInfo.extraInfo
        return streamTaskInfo
    }

    /**
     * The local member is checked first through localMember, and then uid2members is searched. A
     * uuid with no member or no rtcUid resolves to 0.
     */
    private fun getRTCUidByUuid(uuid: String?): Long {
        return if (uuid == roomData.localMember.uuid) {
            roomData.localMember.rtcUid?.toLong() ?: 0
        } else {
            roomData.uid2members[uuid]?.rtcUid?.toLong() ?: 0
        }
    }
}
