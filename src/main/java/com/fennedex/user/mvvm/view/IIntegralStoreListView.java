/*
 * Paging page callback that receives a loaded IntegralStoreListBean and whether that load was a
 * refresh.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.user.bean.IntegralStoreListBean;

/**
 * 积分商城列表
 */
public interface IIntegralStoreListView extends IBasePagingViewDeprecated {
    void onDataLoaded(IntegralStoreListBean data, boolean isRefresh);
}
