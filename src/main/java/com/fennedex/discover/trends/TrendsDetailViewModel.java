/*
 * Connects the post detail view to TrendsDetailModel. Each public action forwards to the model
 * when one exists, and the paging callbacks turn model results into view states. The view model
 * registers as the model's listener when it creates the model and unregisters on detach.
 */
package com.fennedex.discover.trends;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

public class TrendsDetailViewModel extends MvmBaseViewModel<ITrendsDetailView, TrendsDetailModel> implements IPagingModelListenerDeprecated<PostBean> {
    // 动态ID
    private String postId;

    @Override
    protected void initModel() {
        // The model keeps the id it is built with, so setPostId must run before initModel. Later
        // calls only change the id that addComment sends.
        model = new TrendsDetailModel(postId);
        model.register(this);
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    @Override
    public void detachUi() {
        super.detachUi();

        if (model != null) {
            model.unRegister(this);
        }
    }

    public void load() {
        if (model != null) {
            model.load();
        }
    }

    public void loadMore() {
        if (model != null) {
            model.loadMore();
        }
    }

    public void getComments() {
        if (model != null) {
            model.getComments();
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

    public void updateLike(String postId, int like) {
        if (model != null) {
            model.updateLike(postId, like);
        }
    }

    /**
     * Comments are added to this view model's stored post id, not to an id passed by the caller.
     */
    public void addComment(String commentId, String commentText) {
        if (model != null) {
            model.addComment(commentId, postId, commentText);
        }
    }

    public void postDel(String postId) {
        if (model != null) {
            model.postDel(postId);
        }
    }

    public void report(String id, int reportType) {
        if (model != null) {
            model.report(id, reportType);
        }
    }

    public void updateCommentLike(String commentId, Boolean like) {
        if (model != null) {
            model.updateCommentLike(commentId, like);
        }
    }

    //region 分页回调
    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, PostBean result, boolean isLastPage, boolean isRefresh) {
        // Results arriving after the view is gone are dropped.
        if (getPageView() == null) {
            return;
        }
        // isLastPage is true when the detail response was null, so a refresh then shows the empty
        // view instead of data.
        if (isLastPage) {
            if (isRefresh) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreEmpty();
            }
        } else {
            getPageView().onDataLoadFinished(result, isRefresh);
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String msg, boolean isRefresh) {
        if (getPageView() == null) {
            return;
        }
        // A failed refresh shows the empty view, and this covers a failed first comment page too.
        // A failed later page passes its message to the view instead.
        if (isRefresh) {
            getPageView().showEmpty();
        } else {
            getPageView().onLoadMoreFailure(msg);
        }
    }
    //endregion
}
