/*
 * Names the JSON keys of a push payload: per-vendor channel fields, FCM fields and custom keys
 * that carry a chat session or post reference.
 */
package com.fennedex.android.common.constants;

/**
 * 推送通知常量
 *
 */
public class MixPushConstants {
    //--- Payload json key
    /**
     * 推送通知APNS配置
     */
    public static final String PAYLOAD_APS_FIELD = "apsField";
    /**
     * 自定义推送内容
     */
    public static final String PAYLOAD_CUSTOM_SESSION_ID = "sessionId";
    /**
     * Paired with sessionId, this key carries the type of the session a notification refers to.
     */
    public static final String PAYLOAD_CUSTOM_SESSION_TYPE = "sessionType";

    /**
     * postId and postReqId are payload keys in camel case; the Intent keys for the same data are
     * post_id and post_req_id instead.
     */
    public static final String PAYLOAD_CUSTOM_POST_ID = "postId";
    public static final String PAYLOAD_CUSTOM_POST_REQ_ID = "postReqId";

    /**
     * OPPO厂商推送通道
     */
    public static final String PAYLOAD_OPPO_FIELD = "oppoField";
    /**
     * Vivo厂商推送通道
     */
    public static final String PAYLOAD_VIVO_FIELD = "vivoField";
    /**
     * 华为推送通道
     */
    public static final String PAYLOAD_HW_FIELD = "hwField";
    /**
     * 华为推送通道：透传
     */
    public static final String PAYLOAD_HW_PASS_THROUGH_FIELD = "hwPassThroughField";
    /**
     * 荣耀推送通道
     */
    public static final String PAYLOAD_HONOR_FIELD = "honorField";
    /**
     * Pass-through counterpart of PAYLOAD_HONOR_FIELD, named like the PAYLOAD_HW pair above.
     */
    public static final String PAYLOAD_HONOR_PASS_THROUGH_FIELD = "honorPassThroughField";

    /**
     * FCM推送通道（V1）
     */
    public static final String PAYLOAD_FCM_FIELD_V1 = "fcmFieldV1";
    /**
     * FCM推送通道
     */
    public static final String PAYLOAD_FCM_FIELD = "fcmField";


    /**
     * 安卓厂商细分推送，通知标题
     */
    public static final String PAYLOAD_PUSH_TITLE = "pushTitle";
}
