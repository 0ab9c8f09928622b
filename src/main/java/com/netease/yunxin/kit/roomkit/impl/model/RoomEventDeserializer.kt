/*
 * Turns a JSON room event into the matching RoomEvent subclass by reading its numeric cmd and
 * string type fields. deserialize reads both fields, and getRoomEventClass picks the class. It
 * tries the registry map first, then the custom-message range 10000..19999, then the seat-action
 * codes, and last the generic class chosen by type "R" or "RM". Gson's context then fills that
 * class from the same JSON. Any failure is logged and yields null instead of an exception.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import java.lang.reflect.Type

object RoomEventDeserializer : JsonDeserializer<RoomEvent> {

    /*
    * 成员进入房间
    */
    private const val TYPE_MEMBER_JOIN_ROOM = 30

    /*
     * 成员加入 RTC 频道
     */
    private const val TYPE_MEMBER_JOIN_RTC_CHANNEL = 32

    /*
     * 成员加入聊天室
     */
    private const val TYPE_MEMBER_JOIN_CHATROOM = 34

    /*
     * 成员离开房间
     */
    private const val TYPE_MEMBER_LEAVE_ROOM = 33

    /*
    * 成员离开 RTC 频道
    */
    private const val TYPE_MEMBER_LEAVE_RTC_CHANNEL = 31

    /**
     * 成员离开聊天室
     */
    private const val TYPE_MEMBER_LEAVE_CHATROOM = 35

    /*
    * 成员属性更新
    */
    private const val TYPE_MEMBER_PROPERTY_UPDATE = 20

    /*
    * 成员属性删除
    */
    private const val TYPE_MEMBER_PROPERTY_DELETE = 21

    /*
     * 房间属性更新
     */
    private const val TYPE_ROOM_PROPERTY_UPDATE = 10

    /*
         * 房间属性删除
         */
    private const val TYPE_ROOM_PROPERTY_DELETE = 11

    /*
         * 房间关闭
         */
    private const val TYPE_ROOM_CLOSED = 51

    /**
     * 成员角色变更
     */
    private const val TYPE_MEMBER_ROLE_CHANGE = 70

    /**
     * 成员名称变更
     */
    private const val TYPE_MEMBER_NAME_CHANGE = 71

    /*
    * 成员流状态更新
    */
    private const val TYPE_MEMBER_STREAM_STATE_UPDATE = 40

    /**
    * 成员流状态删除
    */
    private const val TYPE_MEMBER_STREAM_STATE_DELETE = 41

    /*
     * 点对点自定义消息
     */
    const val TYPE_CUSTOM_PASS_THROUGH_MESSAGE = 99

    /*
    * 点对点自定义消息V2
    */
    const val TYPE_CUSTOM_PASS_THROUGH_MESSAGE_v2 = 98

    /**
     * 直播状态变更消息
     */
    private const val TYPE_ROOM_LIVE_MESSAGE = 111

    /**
     * 成员流状态重置
     */
    private const val TYPE_MEMBER_STREAM_STATE_RESET = 42

    /**
     * 自定义消息类型
     */
    val MESSAGE_CHANNEL_CUSTOM_MESSAGE_EVENT_TYPE_RANGE = 10000..19999

    /**
     * 申请连麦
     */
    const val TYPE_SEAT_SUBMIT_REQUEST = 115

    /**
     * 同意连麦
     */
    const val TYPE_SEAT_APPROVE_REQUEST = 110

    /**
     * 取消申请连麦
     */
    const val TYPE_SEAT_CANCEL_REQUEST = 116

    /**
     * 麦位变更
     * */
    private const val TYPE_SEAT_ITEM_CHANGE = 120

    /**
     * 麦位管理员变更
     */
    private const val TYPE_SEAT_MANAGER_CHANGE = 121

    /**
     * 驳回连麦申请
     */
    const val TYPE_SEAT_REJECT_REQUEST = 113

    /**
     *   下麦
     * */

    const val TYPE_SEAT_LEAVE = 119

    /**
     * 发起连麦邀请
     * */

    const val TYPE_SEAT_SEND_INVITATION = 122

    /**
     * 取消连麦邀请
     * */

    const val TYPE_SEAT_CANCEL_INVITATION = 112

    /**
     * 接受连麦邀请
     * */

    const val TYPE_SEAT_ACCEPT_INVITATION = 118

    /**
     * 拒绝连麦邀请
     * */

    const val TYPE_SEAT_REJECT_INVITATION = 117

    /**
     * 踢掉连麦用户
     * */
    const val TYPE_SEAT_KICK = 114

    /**
     * Maps each cmd code that has its own event class; pass-through codes 98 and 99 share
     * CustomMessageEvent. Codes missing here fall through to the when in getRoomEventClass, so an
     * entry added here takes precedence over any range or seat rule there.
     */
    private val registry = mapOf(
        TYPE_MEMBER_NAME_CHANGE to MemberNameChangeEvent::class.java,
        TYPE_MEMBER_PROPERTY_DELETE to MemberPropertyDeleteEvent::class.java,
        TYPE_MEMBER_PROPERTY_UPDATE to MemberPropertyUpdateEvent::class.java,
        TYPE_MEMBER_JOIN_ROOM to MemberJoinRoomEvent::class.java,
        TYPE_MEMBER_JOIN_RTC_CHANNEL to MemberJoinRtcChannelEvent::class.java,
        TYPE_MEMBER_JOIN_CHATROOM to MemberJoinChatroomEvent::class.java,
        TYPE_MEMBER_LEAVE_ROOM to MemberLeaveRoomEvent::class.java,
        TYPE_MEMBER_LEAVE_RTC_CHANNEL to MemberLeaveRtcChannelEvent::class.java,
        TYPE_MEMBER_LEAVE_CHATROOM to MemberLeaveChatroomEvent::class.java,
        TYPE_MEMBER_ROLE_CHANGE to MemberRoleChangeEvent::class.java,
        TYPE_MEMBER_STREAM_STATE_DELETE to MemberStreamDeleteEvent::class.java,
        TYPE_MEMBER_STREAM_STATE_UPDATE to MemberStreamUpdateEvent::class.java,
        TYPE_MEMBER_STREAM_STATE_RESET to MemberStreamResetEvent::class.java,
        TYPE_ROOM_PROPERTY_DELETE to RoomPropertyDeleteEvent::class.java,
        TYPE_ROOM_PROPERTY_UPDATE to RoomPropertyUpdateEvent::class.java,
        TYPE_ROOM_CLOSED to RoomClosedEvent::class.java,
        // 点对点消息
        TYPE_CUSTOM_PASS_THROUGH_MESSAGE to CustomMessageEvent::class.java,
        // 点对点消息V2
        TYPE_CUSTOM_PASS_THROUGH_MESSAGE_v2 to CustomMessageEvent::class.java,
        TYPE_ROOM_LIVE_MESSAGE to RoomLiveChangeMessageEvent::class.java,
        TYPE_SEAT_ITEM_CHANGE to SeatItemChangeEvent::class.java,
        TYPE_SEAT_MANAGER_CHANGE to SeatManagerChangeEvent::class.java
    )

    /**
     * Chooses the target class for a cmd, and type is only looked at when cmd matches nothing
     * else. Example: cmd 10500 isn't registered but lies in 10000..19999, so it becomes
     * CustomMessageEvent. Cmd 5 with type "RM" becomes NonSequenceRoomEvent, and cmd 5 with type
     * "X" throws.
     */
    private fun getRoomEventClass(cmd: Int, type: String): Class<out RoomEvent> {
        return if (registry.containsKey(cmd)) {
            // The !! cannot fail, because containsKey just confirmed the key and no value in the
            // map is null.
            registry[cmd]!!
        } else {
            when (cmd) {
                in MESSAGE_CHANNEL_CUSTOM_MESSAGE_EVENT_TYPE_RANGE -> {
                    CustomMessageEvent::class.java
                }
                // The seat request, invitation, leave and kick codes have no registry entry and
                // all share SeatActionEvent; seat item (120) and manager (121) changes are
                // registered separately.
                TYPE_SEAT_SUBMIT_REQUEST,
                TYPE_SEAT_APPROVE_REQUEST,
                TYPE_SEAT_CANCEL_REQUEST,
                TYPE_SEAT_REJECT_REQUEST,
                TYPE_SEAT_KICK,
                TYPE_SEAT_LEAVE,
                TYPE_SEAT_SEND_INVITATION,
                TYPE_SEAT_CANCEL_INVITATION ,
                TYPE_SEAT_ACCEPT_INVITATION ,
                TYPE_SEAT_REJECT_INVITATION -> {
                    SeatActionEvent::class.java
                }
                else -> {
                    // An unlisted cmd falls back on the type tag, so events with unknown codes
                    // still parse into a generic class.
                    when (type) {
                        "R" -> CommonSequenceRoomEvent::class.java
                        "RM" -> NonSequenceRoomEvent::class.java
                        else -> {
                            // runCatching in deserialize catches this exception, so an unknown
                            // event ends as a logged null.
                            throw IllegalArgumentException("unknown event(cmd=$cmd, type=$type)")
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when json is null, lacks cmd or type, has a non-numeric
     * cmd, or names an unknown event, so callers must handle the null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): RoomEvent? =
        runCatching<RoomEvent> {
            val cmd = json!!.asJsonObject.getAsJsonPrimitive("cmd").asInt
            val typeS = json.asJsonObject.getAsJsonPrimitive("type").asString
            // Passing the concrete class rather than RoomEvent means Gson doesn't route back into
            // this deserializer, which is registered only for the exact RoomEvent type, so there
            // is no recursion.
            context.deserialize(json, getRoomEventClass(cmd, typeS))
        }.onFailure {
            // Only the message is logged, not the stack trace or the JSON.
            RoomLog.e("RoomEventFactory", "parse event fail: ${it.message}")
        }.getOrNull()
}
