/*
 * Loads one user's profile for the given uid through the app-wide user info provider, reporting
 * the result to the base model's listeners. A successful fetch goes out as loadSuccess with the
 * UserInfo cast to T, and an error goes out as loadFail with the exception's message.
 */
package com.fennedex.home.search;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.exception.ApiException;

public class SearchModel<T> extends BaseModel<T> {
    private String uid;

    public SearchModel(String uid) {
        this.uid = uid;
    }

    @Override
    public void load() {
        AppKit.getUserInfoProvider().fetchUserInfo(uid, new ApiCallBack<UserInfo>() {
            @Override
            protected void onCompleted(UserInfo userInfo) {
                // The cast is unchecked, so T must be UserInfo or a supertype, or listeners will
                // fail when they cast the result.
                loadSuccess((T) userInfo);
            }

            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
            }

            @Override
            protected void onSuccess(UserInfo result, int count) {

            }
        });
    }
}
