/*
 * Loads one page of local posts: loadPage requests PostService.listLocal for the given page and
 * hands the result to BasePagingModel, a SimplePageInfo through loadSuccess or the error message
 * through loadFail.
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
 * 同城的动态
 *
 */
public class LocalPostModel extends BasePagingModel<PostBean> {
    @Override
    protected void loadPage(int page) {
        // Nothing is kept between calls here; each call issues one request for exactly the page
        // the base model asks for, and the empty onCompleted adds no extra handling.
        AppClient.getService(PostService.class)
                .listLocal(page)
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
