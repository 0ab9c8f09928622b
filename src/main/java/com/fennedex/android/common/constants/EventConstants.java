/*
 * Defines the integer codes that identify app events, grouped by thousand. 10xxx covers login,
 * logout, app config, recharge orders and withdraw selection; 11xxx covers IM; 12xxx covers user
 * changes; 13xxx covers posts; 14001 is the ice-breaker; 15xxx covers permission changes; 16000
 * opens a native page. Every value is distinct, so a receiver can tell events apart by code alone,
 * and a new code must not reuse an existing one.
 */
package com.fennedex.android.common.constants;

/**
 * 事件常量类
 * <p>
 * EventBus事件使用的常量
 *
 */
public class EventConstants {
    /**
     * 登录成功
     */
    public static final int LOGIN_SUCCEED = 10001;
    /**
     * 退出登录
     */
    public static final int LOGOUT = 10002;
    /**
     * APP最新配置信息
     */
    public static final int APP_CONFIG_UPDATED = 10006;
    /**
     * 充值订单充值状态更新
     */
    public static final int RECHARGE_ORDER_STATUS_UPDATED = 10017;
    /**
     * 提现商品已选择
     */
    public static final int WITHDRAW_PRODUCT_SELECTED = 10018;
    /**
     * IM codes run consecutively from 11001 to 11003.
     */
    public static final int IM_REINITIALIZE_CALLKIT = 11001;
    public static final int IM_INCOMING_NEW_MESSAGE = 11002;
    public static final int IM_PUSH_NOTIFICATION_CLICK = 11003;
    public static final int USER_RELATION_UPDATED = 12001;
    /**
     * 邀请码绑定成功事件
     */
    public static final int USER_INVITER_UPDATED = 12002;
    /**
     * 用户绑定支付宝成功事件
     */
    public static final int USER_ALIPAY_BIND = 12003;
    /**
     * 用户信息已经更改
     */
    public static final int USER_INFO_UPDATED = 12004;
    /**
     * 本地用户列表性别选项变更
     */
    public static final int LOCAL_USER_LIST_GENDER_OPTION_CHANGED = 12005;
    /**
     * 用户VIP激活
     */
    public static final int USER_VIP_ACTIVATE = 12006;
    /**
     * Album add and delete take the adjacent codes 12007 and 12008 within the user range 12001 to
     * 12013.
     */
    public static final int USER_ALBUM_ADD = 12007;
    public static final int USER_ALBUM_DEL = 12008;
    /**
     * 充值结果
     */
    public static final int USER_RECHARGE_ORDER_RESULT = 12009;

    /**
     * 用户关注
     */
    public static final int USER_FOLLOW = 12010;
    /**
     * 访客记录
     */
    public static final int USER_VISIT = 12011;

    /**
     * 用户签到
     */
    public static final int USER_SIGN_IN = 12012;
    /**
     * 用户搜索
     */
    public static final int USER_SEARCH = 12013;
    /**
     * Post events use 13001 to 13007; POST_COMMENTS (13004) and POST_COMMENT (13005) are distinct
     * codes despite the near-identical names.
     */
    public static final int POST_DELETED = 13001;
    public static final int POST_NOTIFICATION = 13002;
    /**
     * 动态点赞
     */
    public static final int POST_LIKE = 13003;

    /**
     * 评论动态，评论列表发生变化
     */
    public static final int POST_COMMENTS = 13004;

    public static final int POST_COMMENT = 13005;
    public static final int POST_COMMENT_REPLY = 13006;
    public static final int POST_COMMENT_LIKE = 13007;
    /**
     * 提交破冰语
     */
    public static final int EVENT_SEND_BREAK_ICE = 14001;


    /**
     * 位置权限授权
     */
    public static final int LOCATION_PERMISSION_UPDATED = 15001;

    /**
     * 通知权限授权
     */
    public static final int POST_NOTIFICATION_PERMISSION_UPDATED = 15002;

    /**
     * 打开APP系统页面
     */
    public static final int OPEN_NATIVE_PAGE_EVENT = 16000;

}
