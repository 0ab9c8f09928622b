/*
 * Connects ExploreFragment and ExploreModel. It creates and registers the model, forwards refresh,
 * load-more and like actions to it when it exists, and turns the model's results into view calls.
 * Each result or failure is routed by whether it came from a refresh or a later page.
 */
package com.fennedex.discover.explore;

import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.common.contract.BaseCustomViewModel;

import java.util.List;

public class ExploreViewModel extends MvmBaseViewModel<IExploreView, ExploreModel> implements IPagingModelListener<List<BaseCustomViewModel>> {

    @Override
    protected void initModel() {
        model = new ExploreModel<>();
        // Registering before load() ensures the first result reaches this listener.
        model.register(this);
        model.load();
    }

    public void loadMore() {
        // Calls made before initModel do nothing.
        if (model != null) {
            model.loadMore();
        }
    }

    public void tryRefresh() {
        if (model != null) {
            model.tryRefresh();
        }
    }

    public void updateLike(String postId, int like) {
        if (model != null) {
            model.updateLike(postId, like);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops results from being delivered after the UI detaches.
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModel model, List<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        // Results that arrive with no view attached are dropped.
        if (getPageView() == null) return;
        // An empty refresh shows the empty state, while an empty later page only marks the footer
        // as having no more data.
        if (isEmpty) {
            if (isRefresh) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreEmpty();
            }
        } else {
            getPageView().onDataLoadFinished(data, isRefresh);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String errorMsg, boolean isRefresh) {
        if (getPageView() == null) return;
        // Every refresh failure shows the empty state. A later-page failure passes its message on,
        // so the fragment can tell "No More" from a real error.
        if (isRefresh) {
            getPageView().showEmpty();
        } else {
            getPageView().onLoadMoreFailure(errorMsg);
        }
    }

}
