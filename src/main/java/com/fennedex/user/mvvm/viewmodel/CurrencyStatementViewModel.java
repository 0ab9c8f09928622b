/*
 * Pages through a statement list for one currency type. It wraps a CurrencyStatementModel and
 * turns that model's paging callbacks into page-view calls. init must run before reload or
 * loadMore, because it creates the model and registers the listener. detachUi unregisters the
 * listener. Page 1 counts as the first page: an empty or failed first page shows the empty state,
 * while later pages report load-more empty or load-more failure.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.CurrencyStatementModel;
import com.fennedex.user.mvvm.view.CurrencyStatementView;

import java.util.List;

public class CurrencyStatementViewModel extends MvmBaseViewModel<CurrencyStatementView, SuperBaseModel> {

    private CurrencyStatementModel mStatementModel;
    private ECurrencyType mCurrencyType;

    /**
     * 初始化
     */
    public void init(ECurrencyType currencyType) {
        // Each call builds a new model for the given currency type and registers the listener on
        // it.
        this.mCurrencyType = currencyType;
        mStatementModel = new CurrencyStatementModel(mCurrencyType);
        mStatementModel.register(mStatementListener);
    }

    /**
     * 重新加载
     */
    public void reload() {
        // Loads through getCacheDataAndLoad. onLoadInitCache below is empty, so cached rows are
        // never pushed to the view.
        mStatementModel.getCacheDataAndLoad();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        mStatementModel.loadMore();
    }

    @Override
    protected void initModel() {

    }

    private final IPagingModelListener<UserCurrencyStatementBean> mStatementListener = new IPagingModelListener<UserCurrencyStatementBean>() {
        @Override
        public void onLoadFinish(BasePagingModel model, List<UserCurrencyStatementBean> list, int page, boolean isFirstLoad) {
            if (getPageView() == null) return;
            // A null list is treated like an empty one. For example, page 1 with no rows calls
            // showEmpty, and page 3 with no rows calls onLoadMoreEmpty.
            if (list == null || list.size() == 0) {
                if (page == 1) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
                return;
            }
            // The second argument tells the view whether this batch is page 1.
            getPageView().onDataLoaded(list, page == 1);
        }

        @Override
        public void onLoadFail(BasePagingModel model, int page, String errorMsg) {
            if (getPageView() == null) return;
            // A failed first page shows the empty state, and errorMsg is not passed on. Only later
            // pages report the message.
            if (page == 1) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreFailure(errorMsg);
            }
        }

        @Override
        public void onLoadInitCache(BasePagingModel model, List<UserCurrencyStatementBean> list) {

        }
    };

    @Override
    public void detachUi() {
        super.detachUi();
        // The null check covers a detach that happens before init was ever called.
        if (mStatementModel != null) {
            mStatementModel.unRegister(mStatementListener);
        }
    }
}
