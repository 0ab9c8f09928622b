/*
 * Connects a CommonModel to an ICommonView. UI actions go to the model only once it exists, and
 * the model's paging callbacks become view calls. An empty result shows the empty page on refresh,
 * or marks no more data on load-more. Results with cards go to onDataLoadFinished. A failure shows
 * the empty page on refresh, and otherwise passes its message to onLoadMoreFailure.
 */
package com.fennedex.discover.common;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.moments.common.ICommonView;

import java.util.List;

public abstract class CommonViewModel extends MvmBaseViewModel<ICommonView, CommonModel>
                implements IPagingModelListenerDeprecated<List<BaseCustomViewModel>> {
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Stops receiving model results once the UI is detached.
            model.unRegister(this);
        }
    }

    public void loadMore() {
        // Calls made before initModel creates the model are ignored, not queued.
        if (model != null) {
            model.loadMore();
        }
    }
    public void tryRefresh() {
        if (model != null) {
            model.tryRefresh();
        }
    }
    public void follow(String uid) {
        if (model != null) {
            model.follow(uid);
        }
    }

    public void unFollow(String uid) {
        if (model != null) {
            model.unFollow(uid);
        }
    }

    public void updateLike(String id, int status) {
        if (model != null) {
            model.updateLike(id, status);
        }
    }


    public void report(String uid, int reportType) {
        if (model != null) {
            model.report(uid, reportType);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, List<BaseCustomViewModel> list, boolean isEmpty, boolean isRefresh) {
        // Results that arrive with no view attached are dropped.
        if (getPageView() == null) {
            return;
        }
        if (isEmpty) {
            if (isRefresh) {
                getPageView().showEmpty();
            }else {
                getPageView().onLoadMoreEmpty();
            }
            return;
        }
        getPageView().onDataLoadFinished(list, isRefresh);
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String errorMsg, boolean isRefresh) {
        if (getPageView() == null) {
            return;
        }

        if (isRefresh) {
            // A failed refresh shows the empty page rather than a separate error page, whatever
            // the message.
            getPageView().showEmpty();
        }else {
            getPageView().onLoadMoreFailure(errorMsg);
        }
    }
}
