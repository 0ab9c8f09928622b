/*
 * Sends custom messages to a single room member or to a whole room, and turns incoming room events
 * into NECustomMessage objects for registered listeners. Each send goes through the initialization
 * guard, then runs in a coroutine whose outcome is reported to the callback. The MessageRepository
 * for a send is picked per call from an optional cross-app authorization. After the first
 * initialization, one collector on the room event stream passes each event to handleMessageEvents,
 * which decodes it according to its command id.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.google.gson.Gson
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.service.NECrossAppAuthorization
import com.netease.yunxin.kit.roomkit.api.service.NECustomMessage
import com.netease.yunxin.kit.roomkit.api.service.NEMessageChannelListener
import com.netease.yunxin.kit.roomkit.api.service.NEMessageChannelService
import com.netease.yunxin.kit.roomkit.impl.model.CustomMessageEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomEventDeserializer
import com.netease.yunxin.kit.roomkit.impl.repository.MessageRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RepositoryCenter
import com.netease.yunxin.kit.roomkit.impl.repository.RoomEventsRepository
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import kotlinx.coroutines.launch

internal class MessageChannelServiceImpl(
    private val authorizationProvider: AuthorizationProvider
) :
  CoroutineRunner(),
  InitializeAwareService,
  NEMessageChannelService {
  companion object {
    const val TAG = "MessageChannelService"
  }

  /**
   * Holds the listeners that handleMessageEvents notifies for each decoded custom message.
   */
  private val messageListenerRegistry = ListenerRegistry<NEMessageChannelListener>()

  /**
   * Resolved lazily, so it is first looked up when event collection starts after the first
   * initialization.
   */
  private val roomEventsRepository by lazy {
    RepositoryCenter.ofRepo(RoomEventsRepository::class.java)
  }

  private val gson = Gson()

  override fun addMessageChannelListener(listener: NEMessageChannelListener) {
    messageListenerRegistry.addListener(listener)
  }

  override fun removeMessageChannelListener(listener: NEMessageChannelListener) {
    messageListenerRegistry.removeListener(listener)
  }

  override fun sendCustomMessage(
    roomUuid: String,
    userUuid: String,
    commandId: Int,
    data: String,
    callback: NECallback<in Unit>
  ) {
    // Sends with the service's own authorization because no cross-app authorization is passed.
    sendCustomMessage(roomUuid, userUuid, commandId, data, null, callback)
  }

  override fun sendCustomMessage(
    roomUuid: String,
    userUuid: String,
    commandId: Int,
    data: String,
    crossAppAuthorization: NECrossAppAuthorization?,
    callback: NECallback<in Unit>
  ) {
    // The send runs only if the initialization guard allows it, and the guard is also given the
    // callback.
    performActionIfInitializedOrFail(callback) {
      launch(callback) {
        getMessageRepository(crossAppAuthorization).sendMessage(
          roomUuid,
          userUuid,
          commandId,
          data
        )
      }
    }
  }

  override fun sendCustomMessageToRoom(
    roomUuid: String,
    commandId: Int,
    data: String,
    callback: NECallback<in Unit>
  ) {
    // Sends with the service's own authorization because no cross-app authorization is passed.
    sendCustomMessageToRoom(roomUuid, commandId, data, null, callback)
  }

  override fun sendCustomMessageToRoom(
    roomUuid: String,
    commandId: Int,
    data: String,
    crossAppAuthorization: NECrossAppAuthorization?,
    callback: NECallback<in Unit>
  ) {
    performActionIfInitializedOrFail(callback) {
      launch(callback) {
        getMessageRepository(crossAppAuthorization)
          .sendMessageToRoom(roomUuid, commandId, data)
      }
    }
  }

  override fun onInitializeComplete(isFirstInitialize: Boolean) {
    // Collection starts only on the first initialization, so a later re-initialization does not
    // add a second collector that would deliver every event twice.
    if (isFirstInitialize) {
      startListeningMessageEvents()
    }
  }

  private fun startListeningMessageEvents() {
    // Runs in the shared global scope rather than this runner's scope.
    CoroutineRunner.globalScope.launch {
      roomEventsRepository.getRoomEvents().collect {
        handleMessageEvents(it)
      }
    }
  }

  internal fun handleMessageEvents(event: RoomEvent) {
    // Events that are not CustomMessageEvent, and command ids that match no branch below, produce
    // no message and notify no listener.
    if (event is CustomMessageEvent) {
      RoomLog.i(TAG, "receive custom passThrough message: $event")
      var customMessage: NECustomMessage? = null
      if (event.cmd == 99) {
        // The payload may wrap the message body and the sending member
        var body: Any = event.data
        var fromAccountId: String? = null
        // If data is a Map without a "message" Map, body stays the whole Map and is sent on as
        // JSON. Example: {"message":{"body":"hi"},"operatorMember":{"userUuid":"u1"}} gives sender
        // u1 and content hi.
        if (event.data is Map<*, *>) {
          val data = event.data as Map<*, *>
          val message = data["message"]
          if (message is Map<*, *>) {
            // A "message" Map whose "body" is not a String is skipped and the event is not
            // delivered to listeners.
            body = message["body"] as? String ?: return
          }
          // The sender stays null unless "operatorMember" is a Map whose "userUuid" is a String.
          val member = data["operatorMember"]
          if (member is Map<*, *>) {
            val accountId = member["userUuid"]
            if (accountId is String) {
              fromAccountId = accountId
            }
          }
        }
        customMessage = NECustomMessage(
          event.roomUuid,
          fromAccountId,
          event.cmd,
          toJsonString(body)
        )
      } else if (event.cmd == 98) {
        // Command 98 carries no sender, and the whole payload becomes the content.
        customMessage = NECustomMessage(
          event.roomUuid,
          null,
          event.cmd,
          toJsonString(event.data)
        )
      } else if (event.cmd in RoomEventDeserializer.MESSAGE_CHANNEL_CUSTOM_MESSAGE_EVENT_TYPE_RANGE) {
        // In this range the payload must be a Map with an "operatorMember" Map and a String
        // "message"; any other shape is skipped.
        val data = event.data as? Map<*, *> ?: return
        // The sender is null when "userUuid" is missing or is not a String.
        val member = data["operatorMember"] as? Map<*, *> ?: return
        customMessage = NECustomMessage(
          event.roomUuid,
          member["userUuid"] as? String,
          event.cmd,
          data["message"] as? String ?: return
        )
      }
      // Each registered listener gets the same message instance.
      customMessage?.let { msg ->
        messageListenerRegistry.notifyListeners {
          onReceiveCustomMessage(msg)
        }
      }
    }
  }

  /**
   * A non-null cross-app authorization is wrapped for this call only, so it does not change the
   * provider used by other sends.
   */
  internal fun getMessageRepository(crossAppAuthorization: NECrossAppAuthorization?): MessageRepository {
    return RepositoryCenter.ofRepo(
      MessageRepository::class.java,
      if (crossAppAuthorization == null) {
        authorizationProvider
      } else {
        CrossAppAuthorizationProvider(crossAppAuthorization)
      }
    )
  }

  private fun toJsonString(value: Any): String {
    // A Map becomes JSON text through Gson, so {a=1} gives {"a":1}. Anything else uses toString,
    // so a String such as hi is returned as is, without quotes.
    return if (value is Map<*, *>) {
      gson.toJson(value)
    } else {
      value.toString()
    }
  }
}
