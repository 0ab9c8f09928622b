/*
 * Abstract view model that forwards refresh and load-more requests to its CommonModel. As the
 * model's paging listener, it sends each result to the attached ICommonView and uses isRefresh to
 * choose between whole-page feedback and load-more feedback.
 */
package com.fennedex.home.common;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.android.common.contract.BaseCustomViewModel;

import java.util.List;

public abstract class CommonViewModel extends MvmBaseViewModel<ICommonView, CommonModel> implements
        IPagingModelListenerDeprecated<List<BaseCustomViewModel>> {

    @Override
    public void detachUi() {
        super.detachUi();
        // Removes this listener from the model once the UI is gone; the null check covers a model
        // that was never set.
        if (model != null) {
            model.unRegister(this);
        }
    }

    // 刷新
    public void tryRefresh() {
        if (model != null) {
            model.tryRefresh();
        }
    }

    // 加载更多
    public void loadMore() {
        if (model != null) {
            model.loadMore();
        }
    }

    // 加载完成
    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, List<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        // Results that arrive after the view has detached are dropped.
        if (getPageView() == null) {
            return;
        }
        // An empty first page shows the empty state, while an empty later page only signals the
        // end of the list.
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

    // 加载失败
    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String message, boolean isRefresh) {
        if (getPageView() == null) {
            return;
        }
        if (isRefresh) {
            getPageView().showFailure(message);
        } else {
            getPageView().onLoadMoreFailure(message);
        }
    }
}
