/*
 * Holds the route paths for ARouter navigation. Each path is a slash-separated string whose first
 * segment ARouter takes as the default group, and a page is reached only when it is registered
 * under the identical string. Most paths follow /group/page-or-fragment/name, with groups such as
 * login, post, user, im, imkit and several app prefixes. Some constants do not match their names,
 * placing user pages under the home or tmp1 groups, so the value and not the name sets the group.
 */
package com.fennedex.android.common.constants;

/**
 * ARouter 路由地址常量
 * <p>
 * 规则：前缀一般定义为moduleName====>具体逻辑
 *
 */
public class RouterPathConstants {

    /**
     * Fields of an interface are implicitly public static final, so MAIN_PAGE is read as
     * RouterPathConstants.MainModule.MAIN_PAGE like any class constant; it is the only path in the
     * main group.
     */
    public interface MainModule {
        //APP首页
        String MAIN_PAGE = "/main/page/index";
    }

    //**************************** APP模块 *******************************
    //启动闪屏
    public static final String LOGIN_SPLASH_PAGE = "/login/page/splash";
    //输入注册信息
    public static final String LOGIN_PAGE_COMPLETE_REG_INFO = "/login/page/completeRegInfo";
    //登录/注册入口
    public static final String LOGIN_PAGE_ENTRY = "/login/page/entry";
    // 账号登录
    public static final String LOGIN_PAGE_MOBILE = "/login/page/mobile";
    // 短信填写验证码
    public static final String LOGIN_PAGE_MOBILE_CODE = "/login/page/mobile/code";
    // 短信输入手机号码
    public static final String LOGIN_PAGE_MOBILE_INPUT = "/login/page/mobile/input";
    // 手机号码登录输入密码
    public static final String LOGIN_PAGE_MOBILE_PASSWD = "/login/page/mobile/passwd";

    //----- 动态 -----
    public static final String POST_PAGE_INFO = "/post/page/info";

    /**
     * POST_FRAGMENT_LIST_RECOM points at a fragment while the other three point at pages, as the
     * second segment shows; all four sit in the post group.
     */
    public static final String POST_PAGE_ADD = "/post/page/add";
    public static final String POST_FRAGMENT_LIST_RECOM = "/post/fragment/list/recom";
    public static final String POST_PAGE_NOTIFICATIONS = "/post/page/notifications";
    public static final String POST_PAGE_USER_POSTS = "/post/page/user/posts";

    //----- 用户中心 -----

    public static final String USER_PAGE_VISITOR_RECORDS = "/user/user/page/visitor/records";

    /**
     * Unlike USER_PAGE_VISITOR_RECORDS just above, whose path repeats user as /user/user/page/...,
     * this path has a single user segment; both still fall in the user group.
     */
    public static final String USER_PAGE_USERINFO = "/user/page/userinfo";

    //编辑个人信息
    public static final String USER_PAGE_MINE_EDIT_INFO = "/user/page/mine/editInfo";

    //----- 用户中心 -----
    public static final String USER_FRAGMENT_USER_MINE = "/user/fragment/user/mine";
    /**
     * The path starts with /home, so under default grouping this route falls in the home group, as
     * does USER_PAGE_SEARCH, although both constants are named USER_.
     */
    public static final String USER_FRAGMENT_USER_LIST_RECOM = "/home/user/fragment/user/list/recom";

    public static final String USER_PAGE_FEEDBACK = "/user/page/feedback";



    //----- 搜索 -----
    public static final String USER_PAGE_SEARCH = "/home/user/page/user/search";

    //----- 充值页面 -----
    public static final String USER_PAGE_RECHARGE = "/user/page/recharge";

    //充值-订单提交结果
    public static final String USER_PAGE_RECHARGE_ORDER_RESULT = "/user/page/recharge/order/result";

    public static final String USER_PAGE_BIND_ALIPAY = "/user/page/bind/alipay";

    public static final String USER_PAGE_INVITE = "/user/page/invite";

    public static final String USER_PAGE_DAILY_QUEST = "/user/page/daily/quest";

    public static final String USER_PAGE_MINE_POINT = "/user/page/point/info";

    //认证页面
    public static final String USER_PAGE_AUTH = "/user/page/auth";

    //真人照片认证流程入口
    public static final String USER_PAGE_AUTH_REAL_PERSON = "/user/page/auth/realPerson";

    //真人照片认证结果页面
    public static final String USER_PAGE_AUTH_REAL_PERSON_RESULT = "/user/page/auth/realPerson/result";

    //实名认证流程入口
    public static final String USER_PAGE_AUTH_REAL_NAME = "/user/page/auth/realName";

    //实名认证结果页面
    public static final String USER_PAGE_AUTH_REAL_NAME_RESULT = "/user/page/auth/realName/result";

    //设置-隐私设置
    public static final String USER_PAGE_PRIVACY_SETTING = "/user/page/privacySetting";

    //我的-个人相册
    public static final String USER_PAGE_MINE_ALBUM = "/user/page/mine/album";

    public static final String USER_PAGE_MINE_SIGNATURE_UPDATE = "/user/page/mine/signature/update";

    public static final String USER_PAGE_AUDIO_SIGNATURE = "/user/page/audio/signature";

    public static final String USER_PAGE_CURRENCY_STATEMENT = "/user/page/currency/statement";

    /**
     * REPORT_PAGE_ADD is the only route in the report group.
     */
    public static final String REPORT_PAGE_ADD = "/report/page/add";

    //设置-财富等级
    public static final String USER_PAGE_RICH_CHARM_LEVEL = "/user/page/rich/charm/level";

    public static final String USER_PAGE_VIP = "/user/page/vip";

    //积分提现
    public static final String USER_PAGE_POINT_WITHDRAW = "/user/page/point/withdraw";

    public static final String USER_PAGE_POINT_PRODUCT_DETAIL = "/user/page/point/product/detail";

    public static final String USER_PAGE_UPDATE_PASSWORD = "/user/page/updatePasswd";

    public static final String USER_PAGE_POINT_STATEMENT = "/user/page/point/statement";

    public static final String USER_PAGE_MOBILE_BIND = "/user/page/mobile/bind";

    /**
     * The constant name lacks PAGE, but the path still has the page segment:
     * /user/page/charge/settings.
     */
    public static final String USER_CHARGE_SETTINGS = "/user/page/charge/settings";

    //绑定邀请码
    public static final String USER_PAGE_SETTINGS_INVITE_CODE = "/user/page/settings/inviteCode";

    public static final String USER_PAGE_CANCEL_PROGRESS = "/user/page/cancel/progress";

    public static final String USER_PAGE_CANCEL_RECORD = "/user/page/cancel/record";

    //选择美颜参数
    public static final String APP_PAGE_BEAUTY_SETTINGS = "/appBeauty/page/settings";

    // 打开内置浏览器页面
    public static final String APP_PAGE_WEB_VIEW = "/appMain/page/webView";

    //设置通用页面
    public static final String APP_PAGE_USER_SETTINGS = "/appUser/page/settings";

    //通知栏设置页面
    public static final String APP_PAGE_USER_NOTIFICATION_SETTINGS = "/appUser/page/settings/notification";
    /**
     * Shares the appUser group with the settings pages above, though the path names picture
     * browsing.
     */
    public static final String APP_PAGE_BROWSE_PICTURE = "/appUser/page/browsePicture";

    //----------------- IM相关 ---------------------

    //首页会话列表
    public static final String IM_FRAGMENT_RECENT_CONTACTS = "/im/fragment/recentContacts";
    //与指定好友聊天消息界面
    public static final String IMKIT_PAGE_CHAT_P2P = "/imkit/page/chat/p2p";

    //通讯录界面
    public static final String IMKIT_PAGE_CONTACTS_ALL = "/imkit/page/contacts/all";

    //联系人Fragment界面
    public static final String IMKIT_FRAGMENT_CONTACTS_SUB = "/imkit/fragment/contacts/sub";

    /**
     * The RTC page sits in the imkit group beside the P2P chat page, differing only in the rtc
     * segment.
     */
    public static final String IMKIT_PAGE_RTC_P2P = "/imkit/page/rtc/p2p";

    /**
     * Has the same last segment as IM_FRAGMENT_RECENT_CONTACTS, but the im and imkit groups make
     * these two separate routes.
     */
    public static final String IMKIT_FRAGMENT_RECENT_CONTACTS = "/imkit/fragment/recentContacts";

    /**
     * Both this path and USER_PAGE_MINE_AVATAR begin with /tmp1, placing them in a tmp1 group
     * rather than user.
     */
    public static final String USER_PAGE_PROFILE_GUIDE = "/tmp1/user/page/profile/guide";
    public static final String USER_PAGE_MINE_AVATAR = "/tmp1/user/page/mine/avatar";

    /**
     * The market rating result page stays in the user group, while the video player at
     * APP_PAGE_VIDEO_PLAY uses the app group.
     */
    public static final String USER_PAGE_MARKET_RATING_RESULT =  "/user/page/market/rating/result";
    public static final String APP_PAGE_VIDEO_PLAY = "/app/page/video/play";

    //设置-青少年模式
    public static final String USER_PAGE_TEENAGER = "/user/page/teenager";

    //设置-青少年模式密码设置
    public static final String USER_PAGE_TEENAGER_PASSWORD = "/user/page/teenager/password";

    //设置-青少年模式确认密码
    public static final String USER_PAGE_TEENAGER_CONFIRM_PASSWORD = "/user/page/teenager/confirmPassword";


}
