package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.user.bean.IntegralListBean;

/**
 * 积分明细
 */
public interface IIntegralListView extends IBasePagingView {
    /**
     * isRefresh tells the view whether to replace the list or append the page to it.
     */
    void onDataLoaded(IntegralListBean data, boolean isRefresh);
}
