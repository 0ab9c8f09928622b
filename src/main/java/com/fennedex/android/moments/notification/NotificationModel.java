/*
 * Pages through post notifications, tracking the current page and the total reported by the
 * server. tryRefresh resets to page 1, loadMore advances one page or fails with "No More" past the
 * total, and each request reports through loadSuccess or loadFail with the isRefresh flag so the
 * view model can tell refresh from load-more.
 */
package com.fennedex.android.moments.notification;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.post.PostNotificationBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.exception.ApiException;

public class NotificationModel extends BasePagingModelDeprecated<PageInfo<PostNotificationBean>> {

    /**
     * One-based page number; starts at 1 so the first load requests page 1.
     */
    private int page = 1;
    /**
     * Zero until the first successful response, so a loadMore before any success fails immediately
     * with "No More".
     */
    private long totalPage;

    @Override
    protected void load() {
        getNotificationList(page);
    }


    //加载更多
    public void loadMore() {
        isRefresh = false;
        // Incremented before the check; for example with page 2 and totalPage 3, page becomes 3
        // and is requested, while from page 3 it becomes 4 and fails without a request.
        page++;
        if (page > totalPage) {
            loadFail("No More", this.isRefresh);
            return;
        }
        getNotificationList(page);
    }

    //刷新
    public void tryRefresh() {
        // Sets the refresh flag before the request, since the callbacks read isRefresh to route
        // the result.
        isRefresh = true;
        page = 1;
        getNotificationList(page);
    }

    public void getNotificationList(int page) {
        AppClient.getService(PostService.class).listNotification(page)
                .execute(new ApiCallBack<PageInfo<PostNotificationBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed load-more steps the page back, so for example failing on page 3
                        // returns to 2 and the next loadMore requests page 3 again; page 1 and
                        // refreshes are left unchanged.
                        if (!isRefresh && NotificationModel.this.page > 1) {
                            NotificationModel.this.page--;
                        }
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(PageInfo<PostNotificationBean> data, int realCode) {
                        // The total is updated from every non-null response, so a refresh also
                        // refreshes the limit used by loadMore.
                        if (data != null) {
                            totalPage = data.getTotal();
                        }
                        // The second loadSuccess argument is false for a page with items and true
                        // for a null or empty page.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            loadSuccess(data, false, isRefresh);
                        } else {
                            loadSuccess(data, true, isRefresh);
                        }
                    }

                    @Override
                    protected void onCompleted(PageInfo<PostNotificationBean> data) {

                    }
                });
    }
}
