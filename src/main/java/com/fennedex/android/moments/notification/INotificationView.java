/*
 * View contract for the notification list, adding a callback with one page of notifications and
 * whether it replaces or extends the list.
 */
package com.fennedex.android.moments.notification;

import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.post.PostNotificationBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

/**
 * Notification view interface for displaying notification list
 *
 */
public interface INotificationView extends IBasePagingViewDeprecated {

    void onDataLoadFinished(PageInfo<PostNotificationBean> postBeanPageInfo, boolean isRefresh);
}
