/*
 * Pages through the posts of one user via the post service's listByUid call. Each page goes to the
 * paging base class through loadSuccess, and each failure's message goes to loadFail. The user id
 * is final and set at construction, so an instance only ever lists one user's posts.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.model.BasePagingModel;
import com.zhouyou.http.exception.ApiException;

public class UserPostModel extends BasePagingModel<PostBean> {
    private final String mUid;

    public UserPostModel(String mUid) {
        this.mUid = mUid;
    }

    @Override
    protected void loadPage(int page) {
        // Uses PostService rather than UserService; the page index is supplied by the base class.
        AppClient.getService(PostService.class)
                .listByUid(mUid, page)
                .execute(new ApiCallBack<SimplePageInfo<PostBean>>() {
                    @Override
                    public void onSuccess(SimplePageInfo<PostBean> data, int count) {
                        loadSuccess(data);
                    }

                    // Empty on completion; results are delivered only from onSuccess and onError.
                    @Override
                    protected void onCompleted(SimplePageInfo<PostBean> data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }
}
