/*
 * Collects backend endpoint paths as public static final String constants, each a relative path
 * that begins with a slash and carries no scheme, host or query string. The first segment names a
 * server area such as ucenter, user, finance, im, post, audit, media, gift or data, and the
 * constants sit in loose feature groups under short comments. The class has no state and no
 * methods, so callers read the values directly. As compile-time constants, the strings are copied
 * by javac into every class that references them, so after changing a value those callers must be
 * recompiled.
 */
package com.zhouyou.http;

/**
 * Only static constants are declared, and the implicit public constructor is left in place, so an
 * instance can be created but holds nothing of use.
 */
public class ApiServices {
    /** 公共 */
    public static final String UPDATE_DEVICE_INFO = "/ucenter/account/updateDevice";
    //一键账号登录
    public static final String ONE_LOGIN = "/ucenter/account/oneLogin";
    public static final String MOBILE_LOGIN_REGISTER = "/ucenter/account/mobile/login";
    /**
     * The version suffix is part of the literal, so moving to another token version means editing
     * this string; no unversioned token path is declared here.
     */
    public static final String GET_OSS_TOKEN = "/media/storage/getToken/v2";
    public static final String UCENTER_APP_UPGRADE_INFO = "/ucenter/app/upgradeInfo";

    //实名认证
    public static final String USER_REALNAME_INIT = "/user/user/auth/realname/init/v2";

    //真人认证
    public static final String REAL_PERSON_AUTH = "/user/user/auth/realPerson";

    /**
     * This path is under the audit area even though it sits among account entries; callers reach
     * it only by name, so this grouping has no effect at runtime.
     */
    public static final String AUDIT_RISK_PROTECT = "/audit/risk/check";
    /** =====登录注册===== **/
    public static final String WX_LOGIN = "/ucenter/account/wxAuth/login";
    /**
     * WX_BINDING and ALIPAY_BINDING share the ucenter account prefix and differ only in the
     * provider segment, wxAuth versus alipay, so adding another provider follows the same pattern.
     */
    public static final String WX_BINDING = "/ucenter/account/wxAuth/bind";
    public static final String ALIPAY_BINDING = "/ucenter/account/alipay/bind";
    public static final String LOGIN_OUT = "/ucenter/account/logout";
    public static final String PWD_LOGIN = "/ucenter/account/login";
    // 注册配置
    public static final String UCENTER_APP_REG_CONFIG = "/ucenter/app/page/reg/config";
    public static final String UPDATE_PASSWORD = "/ucenter/account/updatePasswd";
    public static final String MARKET_RATING_CONFIG = "/audit/market/rating/get";

    /**
     * This is a separate path from MOBILE_LOGIN_REGISTER and PWD_LOGIN, so the three flows hit
     * different server routes.
     */
    public static final String REGISTER = "/ucenter/account/register";
    //激活接口
    public static final String UCENTER_APP_ACTIVATE = "/ucenter/app/activate";

    public static final String SEND_CODE = "/ucenter/account/sendCode";
    public static final String MOBILE_EXISTS = "/ucenter/account/mobileExists";
    /**
     * The constant's name and the last segment of its path differ, so search by the literal when
     * matching it against server-side routes.
     */
    public static final String IM_GET_AV_TOKEN = "/im/account/getChannel";
    public static final String UCENTER_LOCK_STATUS = "/ucenter/app/getLockStatus";
    public static final String FEEDBACK = "/audit/feedback/add";
    public static final String DATA_LOG_APP_VISIT = "/data/log/app/visit";
    public static final String USER_SETTINGS_APP_UPDATE = "/user/setting/app/update";
    public static final String UCENTER_APP_INSTALL = "/ucenter/app/install";
    public static final String USER_SETTINGS_ACCOUNT = "/user/app/page/settings/account";
    public static final String UCENTER_HEARTBEAT = "/ucenter/app/heartbeat";
    public static final String UPDATE_AUDIO_SIGN = "/user/user/updateAudio";
    /**
     * One path covers both actions named in its last segment, and nothing in this constant tells
     * them apart.
     */
    public static final String CANCEL = "/ucenter/account/cancel/applyOrRevoke";
    public static final String USER_MINE_PAGE_CONFIG = "/user/app/page/mine";
    //====充值====
    public static final String CREATE_ALIPAY_APP_ORDER = "/finance/order/alipay/create/app";
    /**
     * CREATE_ALIPAY_APP_ORDER and CREATE_WX_APP_ORDER differ only in the payment segment, alipay
     * versus wxPay.
     */
    public static final String CREATE_WX_APP_ORDER = "/finance/order/wxPay/create/app";
    public static final String APP_QUICK_RECHARGE_INFO = "/finance/app/quick/recharge/info";
    public static final String APP_VIP_INFO = "/finance/app/vip/info";
    public static final String APP_RECHARGE_INFO = "/finance/app/recharge/info";
    public static final String QUERY_ORDER = "/finance/order/query";
    public static final String APP_POINT_PRODUCT_INFO = "/finance/app/point/product/info";
    public static final String RECHARGE_UPLOAD_LOG = "/finance/order/log/upload";
    public static final String APP_MINE_POINT_CONFIG = "/finance/app/mine/point";
    /**
     * Grouped with the finance entries, this path is actually served from the user area, like the
     * other /user/app/page configuration paths.
     */
    public static final String APP_CHARGE_SETTINGS_CONFIG = "/user/app/page/settings/charge";
    public static final String USER_AD_REWARD_INFO = "/user/ad/reward/info";
    public static final String USER_AD_LOG = "/user/ad/log";
    /** ===聊天消息=== **/
    //IM从服务器获取用户信息
    public static final String IM_GET_USER_INFO = "/im/account/getUserInfo";
    //IM获取聊天信息
    public static final String IM_GET_CHAT_INFO = "/im/account/getChatInfo";
    //获取聊天消息亲密度
    public static final String IM_GET_INTIMACY_LIST = "/im/account/intimacy/list";
    public static final String IM_USER_UPDATE_RELATION = "/im/user/updateRelation";
    public static final String IM_LIST_BLOCK_AND_MUTE = "/im/user/listBlockAndMute";
    //发送礼物
    public static final String SEND_GIFT = "/im/msg/sendGift";
    //发送超级喜欢
    public static final String SEND_SUPER_LIKE = "/im/msg/sendSuperLike";
    //主动破冰
    public static final String BREAK_THE_ICE = "/im/msg/breakTheIce";
    public static final String USER_VISITORS_LIST = "/user/user/visit/list";
    public static final String IM_GET_HOT_VERBAL_TEXT = "/im/im/chat/verbal/hot";
    public static final String IM_GET_RECOM_VERBAL_TEXT = "/im/im/chat/verbal/recom";
    /** ===用户的=== **/
    public static final String USER_REALNAME_RESULT = "/user/user/auth/realname/result/v2";
    public static final String USER_REAL_PERSON_AUTH_RESULT = "/user/user/auth/realPerson/getResult";
    public static final String USER_INFO = "/user/user/info";
    public static final String UPDATE_OCCUPATION = "/user/user/updateOccupation";
    public static final String UPDATE_SIGNATURE = "/user/user/updateSignature";
    public static final String UPDATE_INCOME = "/user/user/updateIncome";
    public static final String UPDATE_NICKNAME = "/user/user/updateNickname";
    public static final String UPDATE_HEIGHT = "/user/user/updateHeight";
    public static final String UPDATE_AVATAR = "/user/user/updateAvatar";
    public static final String UPDATE_BIRTHDAY = "/user/user/updateBirthday";
    /**
     * Holds the same string as the deprecated USER_BILLS_LIST, so both names resolve to one server
     * route and changing one leaves the other unchanged.
     */
    public static final String USER_CURRENCY_STATEMENT = "/user/user/listBills";
    public static final String USER_PROFILE_CARD = "/user/app/profile/card";
    /**
     * Here the version segment sits in the middle of the path rather than at its end, unlike most
     * versioned entries in this class.
     */
    public static final String WITHDRAW = "/finance/v2/finance/withdraw";

    public static final String USER_ALBUM_LIST_ROTATION = "/user/user/album/listRotation";
    public static final String USER_INVITE_USER_LIST = "/user/invite/user/list";
    public static final String USER_INVITE_INCOME_LIST = "/user/invite/income/list";
    public static final String BIND_INVITE_CODE = "/user/invite/bind";
    public static final String GET_USER_INFO_BY_INVITE_CODE = "/user/invite/getByCode";
    public static final String APP_WITHDRAW_PRODUCT_LIST = "/finance/app/withdraw/product";
    public static final String USER_INVITE_STAT = "/user/invite/stat";
    /**
     * Superseded by USER_DAILY_SIGN_IN_V2, whose path is this one with a /v2 suffix. Both remain
     * declared, so old callers still compile against the old route.
     */
    @Deprecated
    public static final String USER_DAILY_SIGN_IN = "/user/user/op/signIn";
    public static final String USER_DAILY_SIGN_IN_V2 = "/user/user/op/signIn/v2";
    public static final String GET_USER_DAILY_SIGN_IN_INFO = "/user/user/op/getSignInDays";
    public static final String USER_INVITE_CONFIG = "/user/invite/app/config";
    //取个人相册列表
    public static final String USER_ALBUM_LIST = "/user/user/album/list";
    public static final String USER_DAILY_SIGN_IN_CONFIG = "/user/user/op/signIn/config";
    /**
     * The v3 suffix is the only version of the report path declared here.
     */
    public static final String REPORT = "/audit/report/add/v3";
    public static final String USER_SETTINGS_PRIVACY_UPDATE = "/user/setting/user/privacy/update";
    public static final String USER_RELATION_LIST_FRIENDS = "/user/relation/listFriends";
    public static final String USER_PRIVACY_CONFIG = "/user/app/page/user/settings/privacy";
    /**
     * BLOCK_LIST, UN_BLOCK_USER and BLOCK_USER are all deprecated paths under /user/user. The
     * block-related path that is not deprecated, IM_LIST_BLOCK_AND_MUTE, lives under the im area.
     */
    @Deprecated
    public static final String BLOCK_LIST = "/user/user/listBlock";
    public static final String USER_USER_PAGE_CONFIG = "/user/app/page/user/config";
    @Deprecated
    public static final String UN_BLOCK_USER = "/user/user/unblock";
    public static final String USER_ALBUM_DELETE = "/user/user/album/delete";
    public static final String USER_ALBUM_ADD = "/user/user/album/add";
    public static final String UPDATE_REGISTER_INFO = "/user/user/updateRegInfo";
    public static final String USER_RICH_CHARM_CONFIG = "/user/app/page/richCharm/config";
    public static final String USER_REALNAME_LOG = "/user/user/auth/realname/log";
    //认证相关
    public static final String USER_AUTH_CONFIG = "/user/app/page/auth";

    /**
     * The segment finance appears twice, once as the area and once inside it, the same doubling
     * seen in paths like /user/user.
     */
    public static final String POINT_EXCHANGE_RECORD = "/finance/finance/withdraw/getExchangeRecords";
    public static final String APP_WITHDRAW_CONFIG = "/finance/app/withdraw/config";

    //屏蔽用户
    @Deprecated
    public static final String BLOCK_USER = "/user/user/block";
    //关注
    public static final String USER_RELATION_FOLLOW = "/user/relation/follow";
    //我的关注
    public static final String USER_RELATION_LIST_FOLLOWS = "/user/relation/listFollows";
    //取消关注
    public static final String USER_RELATION_UNFOLLOW = "/user/relation/unfollow";
    //我的粉丝
    public static final String USER_RELATION_LIST_FANS = "/user/relation/listFans";
    /**
     * USER_RELATION_INTIMACY reads one value and USER_RELATION_LIST_INTIMACY a list; a separate
     * intimacy list path also exists under /im/account.
     */
    public static final String USER_RELATION_INTIMACY = "/user/relation/getIntimacy";
    public static final String USER_RELATION_LIST_INTIMACY = "/user/relation/listIntimacy";

    public static final String USER_AUDIO_SIGNATURE_CONFIG = "/user/app/page/audio";
    public static final String POST_TOPIC_BANNER_LIST = "/post/topic/listBanner";
    public static final String MARKET_RATING_SUBMIT = "/audit/market/rating/add";

    public static final String USER_REALNAME_CARD = "/user/user/auth/realname/info";
    public static final String UPDATE_MOBILE = "/ucenter/account/updateMobile";
    /**
     * The text, voice and video charge updates are three sibling paths that differ only in their
     * last segment.
     */
    public static final String UPDATE_TEXT_CHARGE = "/user/user/updateTextCharge";
    public static final String UPDATE_VOICE_CHARGE = "/user/user/updateVoiceCharge";
    public static final String POST_ADD = "/post/post/add";
    public static final String UPDATE_VIDEO_CHARGE = "/user/user/updateVideoCharge";
    public static final String POST_TOPIC_LIST = "/post/topic/list";
    public static final String POST_TOPIC_DETAIL = "/post/topic/get";
    public static final String POST_LIST_TOPIC = "/post/post/listByTopic";
    public static final String UPDATE_HOMETOWN = "/user/user/updateHometown";
    public static final String POST_LIST_RECOMMEND = "/post/post/listRecommend";
    /**
     * POST_LIST_FOLLOW and POST_LIST_LOCAL use a /list/ sub-path, while the recommend, topic and
     * user post lists join list into one segment.
     */
    public static final String POST_LIST_FOLLOW = "/post/post/list/follow"; //帖子列表 关注
    public static final String POST_LIST_LOCAL = "/post/post/list/local"; //帖子列表 同城
    public static final String POST_LIST_USER = "/post/post/listByUid";
    public static final String POST_LIST_THUMB = "/post/post/listThumbnails";
    public static final String POST_DEL = "/post/post/del";
    public static final String POST_DETAIL = "/post/post/getById";
    /**
     * Sits in the ucenter area, not under /post, even though it appears among the post entries.
     */
    public static final String GET_NICKNAMES = "/ucenter/account/getNicknames";
    public static final String POST_COMMENT_ADD = "/post/postComment/add"; //添加评论
    public static final String POST_COMMENT_LIST_POST = "/post/postComment/list";
    public static final String POST_COMMENT_UPDATE_LIKE = "/post/postComment/updateLike";
    public static final String POST_UPDATE_LIKE = "/post/post/updateLike";
    public static final String POST_NOTIFICATION_READ = "/post/post/notification/read";
    public static final String POST_NOTIFICATION_LIST = "/post/post/notification/list";
    public static final String POST_NOTIFICATION_UNREAD = "/post/post/notification/getUnread";
    /**
     * Deprecated, and its value equals USER_CURRENCY_STATEMENT, which is not deprecated.
     */
    @Deprecated
    public static final String USER_BILLS_LIST = "/user/user/listBills";
    /**
     * Deprecated direct upload path in the same media storage area as GET_OSS_TOKEN.
     */
    @Deprecated
    public static final String UPLOAD_FILE = "/media/storage/upload";
    public static final String USER_DAILY_SIGN_IN_POP_UP = "/user/user/op/signInPopUp";
    /**
     * LOCAL_USER_LIST and RECOM_USER_LIST both carry a /v2 suffix, and no earlier versions of
     * either are declared here.
     */
    public static final String LOCAL_USER_LIST = "/user/user/local/v2";
    public static final String RECOM_USER_LIST = "/user/user/recom/v2";
    public static final String USER_CANCEL_RECORD_CONFIG = "/user/app/page/cancel/record";
    public static final String USER_CANCEL_ASSET_CONFIG = "/user/app/page/cancel/asset";
    public static final String GIFT_CONFIG = "/gift/app/gift/config";
    /**
     * The v2 replacement for the deprecated LIST_USER_DAILY_RESULT below, whose path is this one
     * without the version suffix.
     */
    public static final String LIST_DAILY_QUEST = "/user/user/op/dailyQuest/v2";
    @Deprecated
    public static final String LIST_USER_DAILY_RESULT = "/user/user/op/dailyQuest";

    /**
     * APP_CONFIG_BASIC, APP_CONFIG_GEO and APP_CONFIG_EXP share the /user/user/config/app prefix
     * and differ only in their last segment: basic, geo and e.
     */
    public static final String APP_CONFIG_BASIC = "/user/user/config/app/basic";
    public static final String APP_CONFIG_GEO = "/user/user/config/app/geo";
    public static final String APP_CONFIG_EXP = "/user/user/config/app/e";
}
