/*
 * Holds the string keys under which cached data is stored, split into four nested groups:
 * MMKVDevice, ApiPublic, ApiLogin and MMKVAccount. Every key is a colon-separated path that begins
 * with a version tag such as V1 or V2. Raising the tag yields a new key, and a lookup under the
 * new key does not find data written under the old one. Some paths appear in more than one group.
 * They may carry different tags (APP_CONFIG_BASIC is V1 in ApiLogin and V2 in MMKVAccount) or be
 * the identical string (APP_CONFIG_GEO). The class holds only constants, so which store reads
 * which group is decided where the keys are used.
 */
package com.fennedex.android.common.constants;

/**
 * 缓存数据Keys
 *
 */
public class CacheConstants {

    //*****************  设备缓存 ***************
    public static class MMKVDevice {
        // 设备首次安装信息
        public static final String APP_INSTALL_INFO = "V1:APP:INSTALL:INFO";

        // 生成设备唯一ID
        public static final String APP_INSTALL_ID = "V1:APP:INSTALL:ID";

        // 设备已激活
        public static final String APP_ACTIVATED = "V1:APP:ACTIVATED";

        /**
         * APP_AGREEMENT_TIPS_AGREED below shares this key's V1:APP:AGREEMENT prefix but is a
         * distinct key, so each agreement flag is read and written on its own.
         */
        public static final String APP_AGREEMENT_AGREED = "V1:APP:AGREEMENT:AGREED";

        public static final String APP_AGREEMENT_TIPS_AGREED = "V1:APP:AGREEMENT:TIPS:AGREED";

        public static final String APP_LOCATION = "V1:APP:LOCATION";

        public static final String LOGIN_MOBILE = "V1:LOGIN:MOBILE";

        /**
         * LOGIN_ACCOUNT_V1 and LOGIN_ACCOUNT_V2 differ only in the leading tag, V1:LOGIN:ACCOUNT
         * against V2:LOGIN:ACCOUNT, so they are two separate entries; data written under one is
         * not found by a lookup under the other.
         */
        public static final String LOGIN_ACCOUNT_V1 = "V1:LOGIN:ACCOUNT";

        public static final String LOGIN_ACCOUNT_V2 = "V2:LOGIN:ACCOUNT";
    }

    //***************** Cookies 设备缓存 *****************
    public static class ApiPublic {
        /**
         * The only key in the ApiPublic group.
         */
        public static final String MOBILE_EXISTS = "V1:MOBILE:EXISTS";
    }

    //***************** Tokens 设备缓存 *****************
    public static class ApiLogin {
        /**
         * MMKVAccount defines a constant of the same name whose value is V2:APP:CONFIG:BASIC; the
         * two keys differ by tag, so their entries stay apart even in one store.
         */
        public static final String APP_CONFIG_BASIC = "V1:APP:CONFIG:BASIC";

        /**
         * Equal, character for character, to MMKVAccount.APP_CONFIG_GEO, so if both groups are
         * kept in the same store these two constants address one entry.
         */
        public static final String APP_CONFIG_GEO = "V1:APP:CONFIG:GEO";

        /**
         * Tagged V1 here against V3 for MMKVAccount.APP_CONFIG_EXP, so the two constants point at
         * different entries.
         */
        public static final String APP_CONFIG_EXP = "V1:APP:CONFIG:EXP";

        public static final String UCENTER_APP_UPGRADE_INFO ="V1:UCENTER:APP:UPGRADE_INFO";

        public static final String UCENTER_APP_LOCK_STATUS = "V1:UCENTER:APP:LOCK:STATUS";

        public static final String UCENTER_APP_REG_CONFIG = "V1:UCENTER:APP:REG_CONFIG";

        public static final String REAL_PERSON_AUTH_INFO = "V1:AUTH:RP:INFO";

        public static final String REAL_NAME_INFO = "V1:REAL:NAME:INFO";

        /**
         * Tagged V2 here and V4 in MMKVAccount.USER_INFO; the path after the tag is the same, so
         * only the tag keeps the entries apart.
         */
        public static final String USER_INFO = "V2:USER:INFO";

        public static final String USER_PROFILE_CARD = "V1:USER:PROFILE:CARD";

        @Deprecated
        public static final String USER_SIGN_IN_POPUP_INFO = "V1:USER:SIGN_IN_INFO";

        public static final String USER_SIGN_IN_CONFIG = "V1:USER:SIGN_IN_CONFIG";

        /**
         * USER_DAILY_QUEST_V2 further down is V2:USER:DAILY:QUEST, which differs from this key
         * both in tag and in splitting DAILY and QUEST into two segments, so the two never
         * collide.
         */
        public static final String USER_DAILY_QUEST = "V1:USER:DAILY_QUEST";

        public static final String USER_MINE_PAGE_CONFIG = "V1:USER:MINE:PAGE:CONFIG";

        public static final String IM_GET_USER_INFO = "V1:IM:GET_USER_INFO";

        public static final String IM_P2P_CHAT_INFO = "V1:IM:P2P:CHAT_INFO";

        public static final String IM_LIST_BLOCK_AND_MUTE = "V1:IM:LIST_BLOCK_AND_MUTE";

        public static final String USER_POINT_EXCHANGE_RECORD = "V1:USER:POINT:EXCHANGE:RECORD";

        public static final String USER_RICH_CHARM_CONFIG = "V1:USER:RICH:CHARM:CONFIG";

        public static final String USER_PAGE_CONFIG = "V1:USER:PAGE:CONFIG";

        public static final String USER_PAGE_CANCEL_RECORD_CONFIG = "V1:USER:PAGE:CANCEL:RECORD:CONFIG";

        public static final String USER_PAGE_CANCEL_ASSET_CONFIG = "V1:USER:PAGE:CANCEL:ASSET:CONFIG";


        /**
         * 礼物配置
         */
        public static final String GIFT_CONFIG = "V1:GIFT:CONFIG";

        public static final String USER_CHARGE_SETTINGS_CONFIG = "V1:USER:CHARGE:SETTINGS:CONFIG";

        public static final String USER_SETTINGS_ACCOUNT = "V2:USER:SETTINGS:ACCOUNT";

        /**
         * 订单信息
         */
        public static final String FINANCE_RECHARGE_INFO = "V1:FINANCE:RECHARGE:INFO";

        public static final String FINANCE_VIP_INFO = "V1:FINANCE:VIP:INFO";

        public static final String FINANCE_QUICK_RECHARGE_INFO = "V1:FINANCE:QUICK:RECHARGE:INFO";

        /**
         * Deprecated like USER_SIGN_IN_POPUP_INFO; code using this constant compiles with a
         * warning but still resolves to V1:USER:BILLS.
         */
        @Deprecated
        public static final String USER_BILLS_LIST = "V1:USER:BILLS";

        /**
         * The constant name drops the AUDIT segment that the stored path carries, so a search
         * through stored keys must use the value, not the name.
         */
        public static final String MARKET_RATING_CONFIG = "V1:AUDIT:MARKET_RATING:CONFIG";

        public static final String POST_DETAIL = "V1:POST:DETAIL";
        /**
         * The post-list keys mix tags: the FOLLOW, LOCAL and USER lists use V2, while the RECOM,
         * THUMB and TOPIC lists use V1. Each must therefore be read through its own constant
         * rather than built from a shared prefix.
         */
        public static final String POST_LIST_FOLLOW = "V2:POST:LIST:FOLLOW";
        public static final String POST_COMMENT_LIST = "V1:POST:COMMENT:LIST";

        public static final String GET_NICKNAMES = "V1:UCENTER:GET_NICKNAMES";

        /**
         * 每日任务
         */
        public static final String USER_DAILY_QUEST_V2 = "V2:USER:DAILY:QUEST";

        public static final String POST_NOTIFICATION_UNREAD = "V1:POST:NOTIFICATION:UNREAD";

        public static final String POST_NOTIFICATION_LIST = "V1:POST:NOTIFICATION:LIST";

        public static final String POST_LIST_LOCAL = "V2:POST:LIST:LOCAL";

        public static final String POST_LIST_RECOM = "V1:POST:LIST:RECOM";

        public static final String POST_LIST_USER = "V2:POST:LIST:USER";

        public static final String POST_LIST_THUMB = "V1:POST:LIST:THUMB";

        public static final String POST_LIST_TOPIC = "V1:POST:LIST:TOPIC";

        public static final String POST_TOPIC_BANNER_LIST = "V1:POST:TOPIC:BANNER:LIST";

        public static final String POST_TOPIC_DETAIL = "V1:POST:TOPIC:DETAIL";

        public static final String USER_INVITE_CONFIG = "V2:USER:INVITE:CONFIG";

        public static final String USER_INVITE_STAT = "V1:USER:INVITE:STAT";

        public static final String USER_INVITE_USER_LIST = "V1:USER:INVITE:USER:LIST";

        public static final String USER_INVITE_INCOME_LIST = "V1:USER:INVITE:INCOME";

        public static final String FINANCE_POINT_PRODUCT_INFO = "V1:FINANCE:POINT:PRODUCT:INFO";

        public static final String FINANCE_MINE_POINT_CONFIG = "V2:FINANCE:MINE:POINT:CONFIG";

        public static final String USER_PRIVACY_CONFIG = "V1:USER:PRIVACY:CONFIG";

        public static final String USER_AUDIO_SIGNATURE_CONFIG = "V1:USER:AUDIO:SIGNATURE:CONFIG";

        public static final String USER_CURRENCY_STATEMENT = "V1:USER:CURRENCY:STATEMENT";

        public static final String FINANCE_WITHDRAW_CONFIG = "V1:FINANCE:WITHDRAW:CONFIG";

        public static final String FINANCE_WITHDRAW_PRODUCT_LIST = "V2:FINANCE:WITHDRAW:PRODUCT:LIST";

        public static final String USER_AUTH_CONFIG = "V1:USER:AUTH:CONFIG";

        public static final String IM_GET_INTIMACY = "V1:IM:GET_INTIMACY";

        public static final String IM_GET_RECOM_VERBAL_TEXT = "V1:IM:VERBAL:RECOM";

        public static final String IM_GET_HOT_VERBAL_TEXT = "V1:IM:VERBAL:HOT";

        /**
         * The rotation album key that follows nests LIST_ROTATION under V1:USER:ALBUM, while this
         * one uses ALBUM_LIST as a single segment, so the two never share a path.
         */
        public static final String USER_ALBUM_LIST = "V1:USER:ALBUM_LIST";

        //轮播相册
        public static final String USER_ALBUM_LIST_ROTATION = "V1:USER:ALBUM:LIST_ROTATION";

    }

    //*****************  用户缓存 ***************
    public static class MMKVAccount {

        /**
         * MMKVAccount opens here. Several of its names repeat ones in ApiLogin (APP_CONFIG_BASIC,
         * APP_CONFIG_EXP, APP_CONFIG_GEO, USER_INFO), and only the value decides whether the keys
         * differ.
         */
        public static final String LOG_VISIT_PAGES = "V1:LOG:VISIT_PAGES";

        public static final String APP_CONFIG_BASIC = "V2:APP:CONFIG:BASIC";

        public static final String APP_CONFIG_FINANCE = "V1:APP:CONFIG:FINANCE";

        public static final String APP_CONFIG_EXP = "V3:APP:CONFIG:EXP";

        public static final String APP_CONFIG_GEO = "V1:APP:CONFIG:GEO";

        /**
         * IM配置信息
         */
        public static final String IM_ACCOUNT = "V2:IM:ACCOUNT";

        /**
         * 修改用户配置缓存
         */
        public static final String USER_SETTINGS = "V1:USER:SETTINGS";
        /**
         * OSS服务配置
         */
        public static final String OSS_CONFIG = "V2:OSS:CONFIG";
        /**
         * 最近消息菜单选项
         */
        public static final String RECENT_MSG_SELECTED_ITEM = "V1:SELECTED:RECENT:MENU:ITEM";
        /**
         * IM最近联系人导入
         */
        public static final String RECENT_CONTACT_MIGRATED = "V2:RECENT_CONTACT:MIGRATED";

        public static final String USER_INFO = "V4:USER:INFO";

        public static final String USER_LIST_SEARCH_CONDITION = "V1:USER:LIST:SEARCH:CONDITION";

        /**
         * 最后读取通知时间
         */
        public static final String POST_NOTIFICATION_LAST_READ_TIME = "V1:POST:NOTIFICATION:LAST_READ_TIME";

        /**
         * WEB_CACHE_TIME, POST_NOTIFICATION_LAST_READ_TIME, INVITE_DIALOG_PUSHED_TIME and
         * NOTIFICATION_GUIDE_DIALOG_SHOW_TIME each name a separate entry; this class does not fix
         * the type or unit stored under them.
         */
        public static final String WEB_CACHE_TIME = "V1:WEB:CACHE_TIME";

        public static final String TEENAGER_PASSWORD = "V1:TEENAGER:PASSWORD";
        /**
         * 广告页数据
         */
        public static final String AD_REWARD_INFO = "V1:AD:REWARD:INFO";

        public static final String NEWER_PROFILE_GUIDE_ENABLED = "V1:NEWER:PROFILE:GUIDE:ENABLED";

        public static final String INVITE_DIALOG_PUSHED_TIME = "V1:INVITE:DIALOG:PUSHED:TIME";

        public static final String NOTIFICATION_GUIDE_DIALOG_SHOW_TIME = "V1:NOTIFICATION_GUIDE_DIALOG:SHOW_TIME";

        public static final String USER_LOCK_STATUS = "V1:USER:LOCK_STATUS";

        public static final String SUPER_LIKE_HINT = "V1:SUPER_LIKE:HINT";

        public static final String AUDIO_PLAY_STATUS = "V1:USER:AUDIO:PLAY_STATUS";

        /**
         * V1:IS:GET:INTIMACY:LIST is not the same key as ApiLogin.IM_GET_INTIMACY,
         * V1:IM:GET_INTIMACY, despite the similar names.
         */
        public static final String IS_GET_INTIMACY_LIST = "V1:IS:GET:INTIMACY:LIST";

        public static final String UI_LOCAL_USER_LIST = "V1:UI:LOCAL_USER_LIST";

        public static final String IM_CONTACT_FRIEND_OPENED = "V1:IM:CONTACT:FRIEND:OPENED";

    }



}
