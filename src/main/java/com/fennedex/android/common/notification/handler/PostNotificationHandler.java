/*
 * Refreshes the post-notification unread count; nothing is displayed. When the payload is present,
 * it reads the last read time saved in account storage and asks PostService for the unread count,
 * preferring the remote result. It then posts the count as a sticky PostTabEvent.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.event.PostTabEvent;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.PostNotificationContent;
import com.fennedex.android.common.utils.StorageUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

public class PostNotificationHandler extends NotificationBaseHandler {

    public PostNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {

    }

    @Override
    public void process() {
        PostNotificationContent notificationContent = (PostNotificationContent) mNotificationContent.getData();
        // A null payload skips the request but still finishes below.
        if (notificationContent != null) {
            String lastReadTime = StorageUtils.accountMMKV().getObject("V1:POST:NOTIFICATION:LAST_READ_TIME", String.class);
            AppClient.getService(PostService.class)
                    .getNotificationUnread(lastReadTime, CacheMode.FIRST_REMOTE)
                    .execute(new ApiCallBack<Integer>() {
                        @Override
                        public void onCompleted(Integer unReadCount) {
                        }

                        @Override
                        public void onSuccess(Integer unReadCount, int from) {
                            new PostTabEvent(unReadCount).postSticky();
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
        // Finish is called right after execute returns, not in a callback, so the handler does not
        // wait for the request. Any later onSuccess still posts the event, and errors leave the
        // tab count as it was.
        finish(false);
    }
}
