/*
 * Paging page callback that receives a loaded IntegralListBean and whether that load was a
 * refresh.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.user.bean.IntegralListBean;

/**
 * 金币流水记录
 */
public interface ICoinRecordView extends IBasePagingViewDeprecated {
    void onDataLoaded(IntegralListBean data, boolean isRefresh);
}
