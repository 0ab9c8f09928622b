/*
 * Loads one page of posts from followed users: loadPage asks PostService.listFollow for the given
 * page and reports back into BasePagingModel, passing a returned SimplePageInfo to loadSuccess and
 * a failure's exception message to loadFail.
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
 * 关注的人的动态列表
 *
 */
public class FollowPostModel extends BasePagingModel<PostBean> {
    @Override
    protected void loadPage(int page) {
        // The page number goes to the request unchanged; onCompleted is left empty, so only
        // onSuccess and onError feed results back to the base model.
        AppClient.getService(PostService.class)
                .listFollow(page)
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
