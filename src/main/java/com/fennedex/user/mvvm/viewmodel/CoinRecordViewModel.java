/*
 * Pages through coin income and spending records for ICoinRecordView. load, tryRefresh and
 * loadMore each create and register the CoinRecordModel on first use, then call the matching model
 * method. The model's results come back through the two listener callbacks. detachUi unregisters
 * the listener, so results after detach are not delivered.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.IntegralListBean;
import com.fennedex.user.mvvm.model.CoinRecordModel;
import com.fennedex.user.mvvm.view.ICoinRecordView;

/**
 * 金币收支记录；空页也交给页面，由页面显示空提示
 */
public class CoinRecordViewModel extends MvmBaseViewModel<ICoinRecordView, CoinRecordModel> implements IPagingModelListenerDeprecated<IntegralListBean> {

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, IntegralListBean data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            // isEmpty is not checked, so an empty page arrives as ordinary data together with its
            // refresh flag.
            getPageView().onDataLoaded(data, isRefresh);
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String errMsg, boolean isRefresh) {
        if (getPageView() != null) {
            // A failed refresh shows the full failure state with the message; a failed next page
            // goes to onLoadMoreFailure instead.
            if (isRefresh) {
                getPageView().showFailure(errMsg);
            } else {
                getPageView().onLoadMoreFailure(errMsg);
            }
        }
    }

    @Override
    public void initModel() {
        model = new CoinRecordModel<>();
        model.register(this);
    }

    public void load() {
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
