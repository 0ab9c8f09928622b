/*
 * Loads one page of a contact relationship list from the user service and reports the outcome
 * through the paging base class's loadSuccess and loadFail. The endpoint is picked by the contact
 * type that is fixed at construction. pageIndex and the inherited isRefresh flag are shared state:
 * refresh resets to page 1, loadMore moves to the next page, and load requests whatever page is
 * current. An empty or missing list is reported as a successful but empty load rather than as a
 * failure.
 */
package com.netease.yunxin.app.oneonone.ui.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.exception.ApiException;

/**
 * @description: 关系列表model
 */
public class ContactModel extends BasePagingModelDeprecated<PageInfo<ContactBean>> {

    /**
     * One-based page number sent to the service; it starts at 1 so a first load with no refresh
     * fetches the first page.
     */
    private int pageIndex = 1;
    private final EContactType mContactType;

    public ContactModel(EContactType contactType) {
        this.mContactType = contactType;
    }


    @Override
    public void load() {
        LazyRequest<PageInfo<ContactBean>> request = null;
        switch (mContactType) {
            case INTIMACY:
                request = AppClient.getService(UserService.class).listIntimacy(pageIndex);
                break;
            case FRIENDS:
                request = AppClient.getService(UserService.class).listFriends(pageIndex);
                break;
            case FOLLOWS:
                request = AppClient.getService(UserService.class).listFollows(pageIndex);
                break;
            case FANS:
                request = AppClient.getService(UserService.class).listFans(pageIndex);
                break;
        }

        // A type that matches none of the four cases sends no request, so neither success nor
        // failure is reported to listeners.
        if (request == null) return;

        request.execute(new ApiCallBack<PageInfo<ContactBean>>() {
            @Override
            protected void onCompleted(PageInfo<ContactBean> data) {
            }

            @Override
            public void onError(ApiException e) {
                // Only a failed load-more rolls the page back. Example: loadMore moves the page
                // from 2 to 3, the request fails, and pageIndex returns to 2. A failed refresh
                // stays on page 1.
                if (!isRefresh && pageIndex > 1) pageIndex -= 1;
                ContactModel.this.loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(PageInfo<ContactBean> data, int count) {
                //数据加载成功
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    ContactModel.this.loadSuccess(data, false, isRefresh);

                } else {
                    ContactModel.this.loadSuccess(data, true, isRefresh);
                }


            }
        });
    }

    public void refresh() {
        // isRefresh is set before load so the callbacks report this result as a refresh.
        isRefresh = true;
        pageIndex = 1;
        load();
    }

    /**
     * Advances the page before loading; on failure pageIndex is stepped back, so a retry asks for
     * the same page again.
     */
    public void loadMore() {
        isRefresh = false;
        pageIndex += 1;
        load();
    }
}
