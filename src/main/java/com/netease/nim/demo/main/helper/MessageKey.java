/*
 * Shared JSON key names that the attachment classes use when they parse and pack their data
 * objects, so both directions use the same spelling.
 */
package com.netease.nim.demo.main.helper;

public interface MessageKey {
    String KEY_ICON = "icon";
    String KEY_NAME = "name";
    /**
     * "type" and "data" match the literal keys of the envelope that MsgAttachmentParserUtils
     * writes and reads.
     */
    String KEY_TYPE = "type";
    String KEY_AMOUNT = "amount";
    String KEY_TEXT = "text";
    String KEY_START = "start";
    String KEY_END = "end";
    String KEY_ACTION_TYPE = "actionType";
    String KEY_ATTACH = "attach";
    String KEY_ICON_TYPE = "iconType";
    String KEY_ACTIONS = "actions";
    String KEY_ALIGN = "align";
    String KEY_LEVEL = "level";
    String KEY_COIN = "coin";
    String KEY_POINTS = "points";
    String KEY_GIFT_ID = "giftId";
    String KEY_DESCRIPTION = "description";
    String KEY_POST_ID = "postId";
    String KEY_STATUS = "status";
    String KEY_DATA = "data";
    String KEY_CREATE_TIME = "createTime";
    String KEY_AVATAR = "avatar";
    /**
     * VideoRecordAttachment keeps the value read under this key in its callAccid field.
     */
    String KEY_CALL_ID = "callId";
    String KEY_CANCEL_ID = "cancelId";
    String KEY_STATE_CONNECT = "connectState";
    String KEY_HAS_VIDEO = "hasVideo";
    String KEY_DURATION_LIST = "durations";
    String KEY_DURATION = "duration";
    String KEY_CHANNELID = "channelId";


}
