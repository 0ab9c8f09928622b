/*
 * Serves three post lists, local, followed and per-user, through one view model, each backed by
 * its own paging model. All models report through the single shared listener, which forwards each
 * callback to the attached page view only while one is present. The local and follow models are
 * built and registered in the constructor; user models are created lazily on the first reload or
 * load-more for a uid and then reused. detachUi unregisters the listener from every model created
 * so far.
 */
package com.fennedex.android.moments.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.moments.mvvm.model.FollowPostModel;
import com.fennedex.android.moments.mvvm.model.LocalPostModel;
import com.fennedex.android.moments.mvvm.model.UserPostModel;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Post list view model
 *
 */

public class PostListViewModel extends MvmBaseViewModel<IBasePagingView<PostBean>, SuperBaseModel> {

    /**
     * One UserPostModel per uid, so each user's list keeps its own paging state across calls;
     * entries are never removed.
     */
    private final Map<String, UserPostModel> mUserPostModelDict = new HashMap<>();

    /**
     * The dataModel argument is not passed on, so the view receives results from whichever
     * registered model finished, with no indication of which list they belong to.
     */
    private final IPagingModelListener<PostBean> mPostListListener = new IPagingModelListener<PostBean>() {
        @Override
        public void onLoadInitCache(BasePagingModel dataModel, List<PostBean> data) {
            if (getPageView() != null) {
                getPageView().onLoadInitCache(data);
            }
        }

        @Override
        public void onLoadFinish(BasePagingModel dataModel, List<PostBean> data, int pageCount, boolean isRefresh) {
            if (getPageView() != null) {
                getPageView().onLoadFinished(data, pageCount, isRefresh);
            }
        }

        @Override
        public void onLoadFail(BasePagingModel dataModel, int code, String message) {
            if (getPageView() != null) {
                getPageView().onLoadFail(code, message);
            }
        }
    };

    private final LocalPostModel mLocalPostModel;
    private final FollowPostModel mFollowPostModel;

    /**
     * 初始化同城和关注的 model 并注册监听
     */
    public PostListViewModel() {
        // Models are created here rather than in initModel, which is empty, so they exist and are
        // registered before any reload or load-more call.
        super();

        mLocalPostModel = new LocalPostModel();
        mLocalPostModel.register(mPostListListener);

        mFollowPostModel = new FollowPostModel();
        mFollowPostModel.register(mPostListListener);
    }

    @Override
    protected void initModel() {

    }

    @Override
    public void detachUi() {
        // The listener is removed from every model, including each lazily created user model, so
        // callbacks from requests still running no longer reach this view model.
        super.detachUi();

        if (mLocalPostModel != null) {
            mLocalPostModel.unRegister(mPostListListener);
        }

        if (mFollowPostModel != null) {
            mFollowPostModel.unRegister(mPostListListener);
        }

        for (UserPostModel userPostModel : mUserPostModelDict.values()) {
            userPostModel.unRegister(mPostListListener);
        }
    }

    /**
     * 刷新重置同城的动态
     */
    public void reloadLocalPosts() {
        mLocalPostModel.getCacheDataAndLoad();
    }

    /**
     * 加载更多同城的动态
     */
    public void loadMoreLocalPosts() {
        mLocalPostModel.loadMore();
    }

    /**
     * 刷新重置关注的动态
     */
    public void reloadFollowPosts() {
        mFollowPostModel.getCacheDataAndLoad();
    }

    /**
     * 加载更多关注的动态
     */
    public void loadMoreFollowPosts() {
        mFollowPostModel.loadMore();
    }

    /**
     * 刷新重置特定用户的动态
     *
     * @param uid 用户id
     */
    public void reloadUserPosts(String uid) {
        // First call for a uid creates and registers its model; later calls reuse it, so
        // registering happens only once per uid.
        if (!mUserPostModelDict.containsKey(uid)) {
            mUserPostModelDict.put(uid, new UserPostModel(uid));
            Objects.requireNonNull(mUserPostModelDict.get(uid)).register(mPostListListener);
        }
        Objects.requireNonNull(mUserPostModelDict.get(uid)).getCacheDataAndLoad();
    }

    /**
     * 加载更多特定用户的动态
     *
     * @param uid 用户id
     */
    public void loadMoreUserPosts(String uid) {
        // Same lazy creation as reloadUserPosts, so calling loadMore before any reload still gets
        // a registered model for that uid.
        if (!mUserPostModelDict.containsKey(uid)) {
            mUserPostModelDict.put(uid, new UserPostModel(uid));
            Objects.requireNonNull(mUserPostModelDict.get(uid)).register(mPostListListener);
        }
        Objects.requireNonNull(mUserPostModelDict.get(uid)).loadMore();
    }
}
