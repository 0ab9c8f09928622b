/*
 * Pages through the points store items for IIntegralStoreListView. load, tryRefresh and loadMore
 * each build and register an IntegralStoreModel on first use, then call the matching model method.
 * The model reports through onLoadFinish and onLoadFail, which route each result by its isEmpty
 * and isRefresh flags. detachUi unregisters the listener so results that arrive later are not
 * delivered.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.IntegralStoreListBean;
import com.fennedex.user.mvvm.model.IntegralStoreModel;
import com.fennedex.user.mvvm.view.IIntegralStoreListView;

/**
 * 积分商城；刷新为空时显示空页面
 */
public class IntegralStoreViewModel extends MvmBaseViewModel<IIntegralStoreListView, IntegralStoreModel> implements IPagingModelListenerDeprecated<IntegralStoreListBean> {

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, IntegralStoreListBean data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            // Trace: a refresh with no items calls showEmpty, a load-more with no items calls
            // onLoadMoreEmpty, and any non-empty page calls onDataLoaded with its refresh flag.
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
            // Failures follow the same flag: a refresh goes to showFailure with the message, a
            // load-more goes to onLoadMoreFailure.
            if (isRefresh) {
                getPageView().showFailure(errMsg);
            } else {
                getPageView().onLoadMoreFailure(errMsg);
            }
        }
    }

    @Override
    public void initModel() {
        model = new IntegralStoreModel<>();
        model.register(this);
    }

    public void load() {
        // Lazy creation lets load be the first call the page makes.
        if (model == null) initModel();
        model.load();
    }

    public void tryRefresh() {
        if (model == null) initModel();
        model.refresh();
    }

    public void loadMore() {
        if (model == null) initModel();
        model.loadMore();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
