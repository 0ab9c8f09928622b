/*
 * Names the keys used to put and read Intent extras when starting in-app pages; a page finds a
 * value only under the exact string the sender used. All values in the class are distinct.
 */
package com.fennedex.android.common.constants;

/**
 * 内页Intent传值Key
 */
public class IntentParamKeys {

    public static final String ID = "id";

    public static final String TYPE = "type";

    public static final String PASSWORD = "password";

    public static final String MOBILE = "mobile";

    public static final String IS_ENTRY = "is_entry";

    public static final String CONTACT_TYPE = "contact_type";

    public static final String USERINFO = "userinfo";

    /**
     * 动态分类Key
     */
    public static final String POST_LIST_TYPE = "post_list_type";
    /**
     * 动态请求ID
     */
    public static final String POST_REQ_ID = "post_req_id";
    /**
     * 动态ID Key
     */
    public static final String POST_ID = "post_id";
    /**
     * 显示动态评论区键盘Key
     */
    public static final String POST_SHOW_KEYBOARD = "post_show_keyboard";

    /**
     * The three web-page keys use the generic strings url, close and title rather than an h5
     * prefix.
     */
    public static final String H5_URL = "url";
    public static final String H5_CLOSE = "close";
    public static final String H5_TITLE = "title";
    public static final String AUTH_IMAGE = "auth_image";


    /**
     * UID and ACCID are separate keys, uid and accid, so a page expecting one does not see a value
     * put under the other.
     */
    public static final String UID = "uid";

    public static final String POSITION = "position";

    /**
     * 充值码购买方式
     */
    public static final String CODE_USAGE = "code_usage";

    /**
     * 货币类型
     */
    public static final String CURRENCY_TYPE = "currency_type";

    /**
     * IM用户ID
     */
    public static final String ACCID = "accid";

    @Deprecated
    public static final String H5_PAGE = "h5_page";

    /**
     * 订单数据传递Key
     */
    public static final String KEY_ORDER_INFO = "order_info";

    /**
     * 活动信息
     */
    public static final String INVITED_EVENT = "invited_event";
    /**
     * 升级包文件
     */
    public static final String KEY_UPGRADE_APK_FILE ="upgrade_apk_file";

    public static final String AVATAR = "avatar";

    /**
     * The report keys share the report_ prefix, and the type, scene and target uid each travel
     * under their own key.
     */
    public static final String KEY_REPORT_TYPE = "report_type";

    public static final String KEY_REPORT_SCENE = "report_scene";

    public static final String KEY_REPORT_TARGET_UID = "report_target_uid";

    /**
     * 支付宝账号
     */
    public static final String ALI_ACCOUNT = "ACCOUNT";

    /**
     * 展示底部跳过
     */
    public static final String SHOW_SKIP = "skip";

    /**
     * 进入内页指定页签
     */
    public static final String SHOW_INDICATOR = "show_indicator";

    public static final String FRAGMENT_PATH = "fragment";

    public static final String NICKNAME = "nickname";

    /**
     * 语音时长
     */
    public static final String DURATION = "duration";

    /**
     * 是否有视频
     */
    public static final String HAS_VIDEO = "has_video";

    /**
     * The string post_detail here is an extra key, unrelated to
     * CacheConstants.ApiLogin.POST_DETAIL, whose value is V1:POST:DETAIL.
     */
    public static final String POST_DETAIL = "post_detail";

    public static final String SHOW_NINE_GRID = "show_nine_grid";

    /**
     * The value is show_avatar_hint, without the popup suffix the constant name carries, so a
     * sender writing the literal string must use that shorter form.
     */
    public static final String SHOW_AVATAR_HINT_POPUP = "show_avatar_hint";

    public static final String KEY_PREVIEW_IMAGE_VIDEO_PARAMS = "preview_image_video_params";

    public static final String KEY_VIDEO_PLAY_PARAMS = "video_play_params";

    /**
     * IM聊天对方帐号
     */
    public static final String CHAT_ACCOUNT_ID = "chat_account_id";

}
