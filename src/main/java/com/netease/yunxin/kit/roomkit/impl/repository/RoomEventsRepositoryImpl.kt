/*
 * Merges room events from two IM sources, pass-through data and custom chatroom messages, into one
 * hot Flow. A callbackFlow registers a pass-through observer and a chatroom message listener,
 * turns each payload into a RoomEvent with RoomEventFactory, and pushes it into the flow with
 * trySend. Both registrations are undone in awaitClose. Because the flow is shared while
 * subscribed, the IM callbacks stay registered only while at least one collector is active.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomCustomMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomMessageListener
import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomEventFactory
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class RoomEventsRepositoryImpl(private val imRepository: IMRepository) : RoomEventsRepository {

  companion object {
    private const val TAG = "RoomEventsRepository"
  }

  /**
   * Built lazily, once per repository, so every collector of roomEvents shares the same upstream
   * registration instead of adding its own IM listeners.
   */
  override val roomEvents: Flow<RoomEvent> by lazy {
    // After the callbackFlow, the buffer drops the oldest events when consumers fall behind.
    // shareIn has a replay of 0, so a new subscriber gets only events that arrive after it
    // subscribes. WhileSubscribed with no stop timeout tears the upstream down as soon as the last
    // subscriber leaves and rebuilds it on the next subscription.
    callbackFlow {
        // Payloads for which parseEvent returns null are skipped without logging.
        imRepository.observePassThroughData { data ->
          RoomEventFactory.parseEvent(data)?.let {
              RoomLog.i(TAG, "receive passthrough channel room event: ${it.javaClass.simpleName}")
              // trySend never suspends the IM callback thread, so a rejected send is only logged
              // and the event is lost.
              trySend(it).onFailure { throwable ->
                RoomLog.i(
                    TAG, "send passthrough channel room event fail: ${throwable?.message}"
                )
              }
            }
        }
        val chatroomMessageListener =
            object : IMChatroomMessageListener {
              override fun onReceiveIMChatroomMessage(
                  roomId: String,
                  messages: List<IMChatroomMessage>
              ) {
                // Only custom messages carry events, and their attachStr is parsed. Other message
                // types, and custom messages that do not parse, are ignored. The roomId argument
                // is not used to filter anything.
                messages
                    .filterIsInstance<IMChatroomCustomMessage>()
                    .mapNotNull { RoomEventFactory.parseEventFromChatroomChannel(it.attachStr) }
                    .forEach {
                      RoomLog.i(TAG, "receive chatroom channel room event: ${it.javaClass.simpleName}")
                      trySend(it).onFailure { throwable ->
                        RoomLog.i(
                            TAG,
                            "send chatroom channel room event fail: ${throwable?.message}"
                        )
                      }
                    }
              }

              // Attachment progress yields no room events, so this callback does nothing.
              override fun onIMMessageAttachmentProgress(
                  messageUuid: String,
                  transferred: Long,
                  total: Long
              ) {}
            }
        imRepository.addChatroomMessageListener(chatroomMessageListener)
        // Suspends the producer until the shared flow stops collecting. The block then undoes both
        // registrations made above.
        awaitClose {
          RoomLog.i(TAG, "stop observe pass through data")
          imRepository.observePassThroughData(null)
          imRepository.removeChatroomMessageListener(chatroomMessageListener)
        }
      }
      .buffer(onBufferOverflow = BufferOverflow.DROP_OLDEST)
      .shareIn(CoroutineRunner.globalScope, SharingStarted.WhileSubscribed(), 0)
  }
}
