/*
 * Central constants for the app: service endpoints, the chat notification assistant's identity and
 * icon, heartbeat timing, the location provider and a distance threshold.
 */
package com.fennedex.android.common.config;

public class AppConfig {

    /**
     * 平台 API 地址
     */
    public static final String API_ENDPOINT= "https://api.sample-app.example";

    /**
     * H5 地址
     */
    public static final String H5_ENDPOINT = "https://m.sample-app.example";


    /**
     * 聊天通知助手 UID
     */
    public static final String ASSISTANT_UID = "22222222";

    /**
     * 聊天通知助手 accid
     */
    public static final String ASSISTANT_ACCID = "9615154443";

    /**
     * 聊天通知助手 icon
     */
    public static final String ASSISTANT_ICON = "https://img1.sample-app.example/static/app/assistant/icon_m.png";


    /**
     * 心跳间隔 ms
     */
    public static final long HEARTBEAT_INTERVAL = 30 * 1000L;


    /**
     * Set to false; code reading this flag decides whether the 30 * 1000 = 30000 ms heartbeat also
     * runs in the background.
     */
    public static final boolean RUN_HEARTBEAT_DURING_BACKGROUND = false;


    public static final String LBS_PROVIDER = "gaode";

    public static final double MAX_DISTANCE_WHEN_HINT = 10; //10 公里


}
