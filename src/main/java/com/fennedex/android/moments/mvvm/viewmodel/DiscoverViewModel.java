/*
 * Fetches the count of unread post notifications and broadcasts it as a sticky PostTabEvent; the
 * view model has no model of its own, so initModel does nothing.
 */
package com.fennedex.android.moments.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.event.PostTabEvent;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.moments.mvvm.view.IPostListView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

public class DiscoverViewModel extends MvmBaseViewModel<IPostListView, SuperBaseModel> {
    @Override
    protected void initModel() {

    }

    public void getUnread() {
        // The request is keyed on the last read time stored in the account MMKV store, falling
        // back to a fixed default timestamp when none has been saved; NotificationViewModel.read
        // writes this same key.
        final String lastReadTime = StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.POST_NOTIFICATION_LAST_READ_TIME, String.class, "2020-09-01 12:00:00");
        AppClient.getService(PostService.class)
                .getNotificationUnread(lastReadTime, CacheMode.FIRST_CACHE)
                .execute(new ApiCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer data, int realCode) {
                        // Only a successful response posts the event; errors are ignored, so the
                        // last posted count stays in place.
                        new PostTabEvent(data).postSticky();
                    }

                    @Override
                    protected void onCompleted(Integer data) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
