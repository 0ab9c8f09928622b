/*
 * Paging page callback for recharge options; MyCoinViewModel calls onDataLoaded and then
 * onWalletLoaded after each successful load.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.base.bean.RechargeOptionsBean;

import java.util.List;

/**
 * 我的金币
 */
public interface IMyCoinView extends IBasePagingViewDeprecated {
    void onDataLoaded(List<RechargeOptionsBean> data);

    void onWalletLoaded();
}
