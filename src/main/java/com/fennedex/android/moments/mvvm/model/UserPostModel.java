/*
 * Loads one page of posts for a single user: the uid given at construction is sent with each page
 * number to PostService.listByUid, and the result or error message goes back into BasePagingModel.
 */
package com.fennedex.android.moments.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.model.BasePagingModel;
import com.zhouyou.http.exception.ApiException;

/**
 * <p>
 * 特定用户的动态
 *
 */
public class UserPostModel extends BasePagingModel<PostBean> {

    /**
     * Fixed for the model's lifetime, so one instance always pages through one user's posts;
     * PostListViewModel keeps a separate instance for each uid.
     */
    private final String mUid;

    public UserPostModel(String uid) {
        super();

        mUid = uid;
    }

    @Override
    protected void loadPage(int page) {
        AppClient.getService(PostService.class)
                .listByUid(mUid, page)
                .execute(new ApiCallBack<SimplePageInfo<PostBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SimplePageInfo<PostBean> data, int realCode) {
                        loadSuccess(data);
                    }

                    @Override
                    protected void onCompleted(SimplePageInfo<PostBean> data) {

                    }
                });
    }
}
