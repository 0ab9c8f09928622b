/*
 * Relays calls from the post detail screen to a TrendsDetailModel and turns the model's load
 * callbacks into page view calls. The post and request ids must be set before initModel, because
 * the model takes them once in its constructor. Each action method does nothing while no model
 * exists.
 */
package com.fennedex.android.moments.trends;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.moments.mvvm.view.IPostDetailView;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

public class PostDetailViewModel extends MvmBaseViewModel<IPostDetailView, TrendsDetailModel> implements IPagingModelListenerDeprecated<PostBean> {
    private String postId;
    private String reqId;

    /**
     * Registers this view model as the model's load listener, so onLoadFinish and onLoadFail below
     * receive its results.
     */
    @Override
    public void initModel() {
        model = new TrendsDetailModel(postId, reqId);
        model.register(this);
    }

    public void setPostId(String id) {
        postId = id;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public void detachUi() {
        // Removes the listener added in initModel.
        super.detachUi();
        if (null != model) {
            model.unRegister(this);
        }
    }

    public void load() {
        if (null != model) {
            model.load();
        }
    }

    public void loadMore() {
        if (null != model) {
            model.loadMore();
        }
    }

    public void getComments() {
        if (null != model) {
            model.getComments();
        }
    }

    public void follow(String uid) {
        if (null != model) {
            model.follow(uid);
        }
    }

    public void unFollow(String uid) {
        if (null != model) {
            model.unFollow(uid);
        }
    }

    public void updateLike(String postId, boolean liked, int count) {
        if (null != model) {
            model.updateLike(postId, liked, count);
        }
    }

    public void addComment(PostCommentBean newComment) {
        if (null != model) {
            model.addComment(newComment);
        }
    }

    public void postDel(String postId) {
        if (null != model) {
            model.postDel(postId);
        }
    }

    public void updateCommentLike(String id, Boolean liked) {
        if (null != model) {
            model.updateCommentLike(id, liked);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModelDeprecated source, PostBean data, boolean isEmpty, boolean isRefresh) {
        // Results that arrive with no attached view are dropped. An empty refresh shows the empty
        // state, an empty load-more tells the view there is nothing more, and any non-empty result
        // is handed over with its refresh flag.
        if (getPageView() == null) return;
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
    public void onLoadFail(BasePagingModelDeprecated source, String errorMessage, boolean isRefresh) {
        // Every failure, whether refresh or load-more, goes to the view's load-more failure
        // handler.
        if (getPageView() == null) return;
        getPageView().onLoadMoreFailure(errorMessage);
    }
}
