/*
 * Loads recharge options for the coin page through the paging MyCoinModel. Each successful load
 * hands the list to onDataLoaded and then calls onWalletLoaded, without passing on hasNext or
 * isRefresh. Failures show their message whether or not the load was a refresh. detachUi
 * unsubscribes.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.bean.RechargeOptionsBean;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.MyCoinModel;
import com.fennedex.user.mvvm.view.IMyCoinView;

import java.util.List;

public class MyCoinViewModel extends MvmBaseViewModel<IMyCoinView, MyCoinModel> implements IPagingModelListenerDeprecated<List<RechargeOptionsBean>> {
    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, List<RechargeOptionsBean> data, boolean hasNext, boolean isRefresh) {
        if (getPageView() != null) {
            // Both callbacks fire together on every success, so the page receives onWalletLoaded
            // even when only the options were loaded.
            getPageView().onDataLoaded(data);
            getPageView().onWalletLoaded();
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String errMsg, boolean isRefresh) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    @Override
    public void initModel() {
        model = new MyCoinModel<>();
        this.model.load();
        this.model.register(this);
    }

    /**
     * On a fresh instance this calls model.load twice: once inside initModel and once here.
     */
    public void load() {
        if (model == null) initModel();
        model.load();
    }

    /**
     * On a fresh instance the options load through initModel first, and then the wallet is
     * requested.
     */
    public void getWallet() {
        if (model == null) initModel();
        model.getWallet();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
