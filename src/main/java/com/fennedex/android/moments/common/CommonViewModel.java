/*
 * View model that forwards paging and social actions from an ICommonView screen to its
 * CommonModel, and turns the model's load callbacks into view calls. Each forwarding method
 * returns silently while no model is set, and each callback returns early once the page view is
 * gone.
 */
package com.fennedex.android.moments.common;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public abstract class CommonViewModel extends MvmBaseViewModel<ICommonView, CommonModel> implements IPagingModelListenerDeprecated<List<BaseCustomViewModel>> {
    @Override
    public void detachUi() {
        // Unregistering after the UI detaches stops the model from calling onLoadFinish or
        // onLoadFail for a screen that no longer exists.
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    public void loadMore() {
        if (model == null)
            return;
        model.loadMore();
    }

    public void tryRefresh() {
        if (model == null)
            return;
        model.tryRefresh();
    }
    public void follow(String uid) {
        if (model!=null){
            model.follow(uid);
        }
    }
    public void unFollow(String uid) {
        if (model!=null){
            model.unFollow(uid);
        }
    }

    public void postLike(String id, boolean isLike) {
        if (model!=null){
            model.postLike(id, isLike);
        }
    }
    @Override
    public void onLoadFinish(BasePagingModelDeprecated pagingModel, List<BaseCustomViewModel> items, boolean isEmpty, boolean isFirstPage) {
        // Example: an empty result on the first page shows the empty state, and an empty later
        // page calls onLoadMoreEmpty. Any non-empty page is handed over together with its
        // first-page flag.
        if (getPageView() == null) return;
        if (isEmpty) {
            if(isFirstPage){
                getPageView().showEmpty();
            }else {
                getPageView().onLoadMoreEmpty();
            }
        } else {
            getPageView().onDataLoadFinished(items,isFirstPage);
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated pagingModel, String message, boolean isFirstPage) {
        if (getPageView() == null) return;
        // A failed first page falls back to the empty state and drops the message; only failures
        // on later pages pass the message to the view.
        if (isFirstPage) {
            getPageView().showEmpty();
        } else {
            getPageView().onLoadMoreFailure(message);
        }
    }
}
