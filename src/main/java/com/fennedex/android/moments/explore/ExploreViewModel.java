/*
 * Links the fragment to an ExploreModel. It creates the model, registers itself as the model's
 * listener and starts the first load, forwards refresh, load-more and like calls, and turns the
 * model's results into view calls.
 */
package com.fennedex.android.moments.explore;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class ExploreViewModel extends MvmBaseViewModel<IExploreView, ExploreModel> implements IPagingModelListenerDeprecated<List<BaseCustomViewModel>> {

    @Override
    protected void initModel() {
        this.model = new ExploreModel();
        model.register(this);
        model.load();
    }

    public void loadMore() {
        if (model != null) {
            model.loadMore();
        }
    }

    public void tryRefresh() {
        if (model != null) {
            model.tryRefresh();
        }
    }

    public void updateLike(String id, boolean isLike) {
        if (model != null) {
            model.updateLike(id,isLike);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Unregistering stops the model's results from reaching a detached view.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, List<BaseCustomViewModel> list, boolean isEmpty, boolean isRefresh) {
        // An empty refresh shows the empty state and an empty later page ends load-more; data goes
        // to onDataLoadFinished, with isRefresh as its first-page flag.
        if (getPageView() != null) {
            if (isEmpty) {
                if (isRefresh) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoadFinished(list,isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String msg, boolean isRefresh) {
        if (getPageView() != null) {
            // Any refresh failure, "No Data" included, shows the empty state; a later-page failure
            // passes its message on, so the fragment can tell "No More" from errors.
            if (isRefresh) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreFailure(msg);
            }
        }
    }
}
