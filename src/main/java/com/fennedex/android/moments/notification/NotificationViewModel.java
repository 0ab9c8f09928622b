/*
 * Connects the notification screen to NotificationModel: initModel creates the model and registers
 * this object as its listener, and load, loadMore and tryRefresh are forwarded to it. Results come
 * back through onLoadFinish and onLoadFail and are routed to the view by the isRefresh flag. read
 * stores the last read notification time in the account MMKV store and reports it to the server,
 * then clears the cached unread count that DiscoverViewModel requests.
 */
package com.fennedex.android.moments.notification;

import android.text.TextUtils;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.post.PostNotificationBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.exception.ApiException;

public class NotificationViewModel extends MvmBaseViewModel<INotificationView, NotificationModel> implements IPagingModelListenerDeprecated<PageInfo<PostNotificationBean>> {

    @Override
    public void onLoadFinish(BasePagingModelDeprecated pagingModel, PageInfo<PostNotificationBean> data, boolean isError, boolean isRefresh) {
        if (getPageView() == null) {
            return;
        }
        // With the error flag set, a refresh shows the empty page, while load-more only marks that
        // nothing more arrived, keeping items already listed.
        if (isError) {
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
    public void onLoadFail(BasePagingModelDeprecated pagingModel, String message, boolean isRefresh) {
        if (getPageView() != null) {
            // A failed refresh shows the failure page; a failed load-more goes to
            // onLoadMoreFailure, which tells "No More" apart from other errors.
            if (isRefresh) {
                getPageView().showFailure(message);
            } else {
                getPageView().onLoadMoreFailure(message);
            }
        }
    }

    @Override
    protected void initModel() {
        // Called explicitly by NotificationActivity before load; until then model is null and the
        // forwarding methods below do nothing.
        model = new NotificationModel();
        model.register(this);
    }

    public void load() {
        // The null check makes calls made before initModel silently skipped instead of failing.
        if (model != null) {
            model.load();
        }
    }

    public void loadMore() {
        if (model != null) {
            model.loadMore();
        }
    }

    public void tryRefresh() {
        if (model != null) {
            model.tryRefresh();
        }
    }

    public void read(String readTime){
        // No default is given here, so a null result means no read time has been stored yet for
        // this account.
        String lastReadTime = StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.POST_NOTIFICATION_LAST_READ_TIME, String.class);
        if(lastReadTime==null){
            //new
            StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.POST_NOTIFICATION_LAST_READ_TIME, readTime);
            AppClient.getService(PostService.class)
                    .readNotification(readTime)
                    .execute(new ApiCallBack<UpdateBean>() {
                        @Override
                        public void onSuccess(UpdateBean data, int realCode) {
                            // Dropping the cached unread count makes the next getUnread fetch a
                            // fresh value instead of the cached one.
                            AppClient.getService(PostService.class).removeNotificationUnreadCache();
                        }

                        @Override
                        protected void onCompleted(UpdateBean data) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }else if(TextUtils.isEmpty(readTime)||readTime.compareTo(lastReadTime)>0){
            // Timestamps are compared as strings, so a new time is stored only when it sorts after
            // the stored one or is empty; sending an older page's time does not move the read mark
            // back.
            StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.POST_NOTIFICATION_LAST_READ_TIME, readTime);
            AppClient.getService(PostService.class)
                    .readNotification(readTime)
                    .execute(new ApiCallBack<UpdateBean>() {
                        @Override
                        public void onSuccess(UpdateBean data, int realCode) {
                            AppClient.getService(PostService.class).removeNotificationUnreadCache();
                        }

                        @Override
                        protected void onCompleted(UpdateBean data) {

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }
}
