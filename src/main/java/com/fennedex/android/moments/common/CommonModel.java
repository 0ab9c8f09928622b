/*
 * Base paging model that also sends follow, unfollow and like requests through the user and post
 * services, each with an asynchronous API callback. Follow and unfollow post a
 * UserRelationUpdatedEvent only after a successful response, carrying the uid and true or false,
 * so other parts of the app can update relation state. Completion and error callbacks take no
 * action, so a failed request produces no event. The like request reports its outcome to no caller
 * or event. loadMore and tryRefresh have empty bodies here, and subclasses can override them.
 */
package com.fennedex.android.moments.common;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.event.user.UserRelationUpdatedEvent;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.exception.ApiException;

public abstract class CommonModel<T> extends BasePagingModelDeprecated<T> {
    protected int totalPage;
    public void follow(String uid) {
        AppClient.getService(UserService.class).follow(uid)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean updateBean) {

                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean, int count) {
                        // The event is posted from the success callback rather than before the
                        // request, so listeners only see a relation change the server accepted;
                        // true marks a follow.
                        new UserRelationUpdatedEvent(uid, true).post();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void unFollow(String uid) {
        AppClient.getService(UserService.class).unfollow(uid)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean updateBean) {

                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean, int count) {
                        // Same event as in follow, with false marking the relation as removed.
                        new UserRelationUpdatedEvent(uid, false).post();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void postLike(String id, boolean isLike) {
        // isLike is passed straight to the service, so this one call both likes and unlikes.
        AppClient.getService(PostService.class).updateLike(id, isLike)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean updateBean) {}

                    @Override
                    public void onSuccess(UpdateBean updateBean, int count) {
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void loadMore(){

    }
    public void tryRefresh(){

    }

}
