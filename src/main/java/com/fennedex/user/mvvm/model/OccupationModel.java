/*
 * Sends a new occupation to the user service. Once the server accepts it, the shared user-info
 * provider is asked to refetch the profile, and then the UpdateBean is reported through
 * loadSuccess. Failures report only the exception message. The occupation is fixed at
 * construction, so each instance submits one value.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

@Deprecated
public class OccupationModel<T> extends BaseModel<T> {

    private String occupation;

    public OccupationModel(String occupation) {
        this.occupation = occupation;
    }

    @Override
    public void load() {
        AppClient.getService(UserService.class).updateOccupation(occupation)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean data, int count) {
                        // The refetch uses an EmptyCallBack, so its result is discarded, and
                        // loadSuccess follows without waiting on any callback from it.
                        AppKit.getUserInfoProvider().fetchUserInfo(new EmptyCallBack());
                        // The cast is unchecked; T is expected to be UpdateBean.
                        loadSuccess((T) data);
                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }
}
