package com.fennedex.android.common.constants;

/**
 * 业务常量
 *
 */
public class BizConstants {
    /**
     * 充值来源-我的页VIP入口
     */
    public static final int RECHARGE_ENTRY_MY_VIP = 1;

    /**
     * 充值来源-我的访客条目开通VIP入口
     */
    public static final int RECHARGE_ENTRY_MY_VISITORS_ITEM_BUY_VIP = 2;

    /**
     * 充值来源-我的访客底部购买按钮
     */
    public static final int RECHARGE_ENTRY_MY_VISITORS_BOTTOM_BUY_BTN = 3;

}
