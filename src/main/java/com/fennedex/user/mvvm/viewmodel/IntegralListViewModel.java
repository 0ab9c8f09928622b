/*
 * Pages through the points list for IIntegralListView. initModel also calls getCacheDataAndLoad,
 * so creating the model is what starts the first load. tryRefresh and loadMore only act once that
 * has happened. Results go through the listener callbacks and stop after detachUi unregisters.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.IntegralListBean;
import com.fennedex.user.mvvm.model.IntegralListModel;
import com.fennedex.user.mvvm.view.IIntegralListView;

/**
 * 积分清单；刷新为空时显示空页面
 */
public class IntegralListViewModel extends MvmBaseViewModel<IIntegralListView, IntegralListModel> implements IPagingModelListenerDeprecated<IntegralListBean> {

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, IntegralListBean data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            // Empty results split by the refresh flag: an empty first page shows the empty state,
            // while an empty later page tells the list there is nothing more.
            if (isEmpty) {
                if (isRefresh) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoaded(data, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String errMsg, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showFailure(errMsg);
            } else {
                getPageView().onLoadMoreFailure(errMsg);
            }
        }
    }

    @Override
    public void initModel() {
        model = new IntegralListModel<>();
        model.register(this);
        // There is no separate load method; this call starts the first load.
        model.getCacheDataAndLoad();
    }

    public void tryRefresh() {
        // Unlike the load calls in the coin record and store view models, these do nothing while
        // the model is null instead of creating it.
        if (model != null) {
            model.refresh();
        }
    }

    public void loadMore() {
        if (model != null) {
            model.loadMore();
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
