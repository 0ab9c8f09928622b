/*
 * Pages through one user's album items via the user service's album listing. Each received page
 * goes to the paging base class through loadSuccess, and each failure's message goes to loadFail.
 * The user id is set at construction and sent with every page request, so one instance lists a
 * single user's album.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.model.BasePagingModel;
import com.zhouyou.http.exception.ApiException;

public class MineAlbumModel extends BasePagingModel<UserAlbumBean> {
    private String uid;

    public MineAlbumModel(String uid) {
        this.uid = uid;
    }

    @Override
    protected void loadPage(int page) {
        // The page number comes from the base class; the uid is sent first, then the page.
        AppClient.getService(UserService.class)
                .listAlbum(uid, page)
                .execute(new ApiCallBack<SimplePageInfo<UserAlbumBean>>() {
                    @Override
                    public void onSuccess(SimplePageInfo<UserAlbumBean> data, int count) {
                        loadSuccess(data);
                    }

                    // Empty on completion; delivery happens only in onSuccess and onError.
                    @Override
                    protected void onCompleted(SimplePageInfo<UserAlbumBean> data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }
}
