/*
 * Loads one page at a time of a relation list from an HTTP endpoint that the constructor picks by
 * type code, and reports each page through the paging base class's loadSuccess and loadFail.
 * refresh and loadMore set isRefresh and pageIndex before calling load, and the callbacks read
 * both values to decide the empty state and whether to step the page back. follow sends a follow
 * request and posts a StringEvent with code 14010 that carries the list position. cancel stops the
 * request held in the shared disposable field.
 */
package com.fennedex.message.mvvm.model;

import android.text.TextUtils;

import com.fennedex.base.model.BasePagingModel;
import com.fennedex.common.event.StringEvent;
import com.fennedex.message.bean.ContactListResponse;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class ContactsModel extends BasePagingModel<ContactListResponse> {
    /**
     * Stays null for any type code other than 0 to 3, and load then returns without sending a
     * request.
     */
    private String loadUrl;
    private int pageIndex = 1;

    private Disposable disposable;

    /**
     * Type 0 lists intimacy, 1 friends, 2 follows and 3 fans; other codes give a model that never
     * loads.
     */
    public ContactsModel(int type) {
        this.type = type;
        switch (type) {
            case 0:
                loadUrl = "/user/relation/listIntimacy";
                break;

            case 1:
                loadUrl = "/user/relation/listFriends";
                break;

            case 2:
                loadUrl = "/user/relation/listFollows";
                break;

            case 3:
                loadUrl = "/user/relation/listFans";
                break;

            default:
                break;
        }
    }

    private int type;

    @Override
    public void load() {
        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }
        disposable = EasyHttp.get(loadUrl)
                .cacheKey(this.getClass().getSimpleName())
                .params("pageIndex", Integer.toString(pageIndex))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<ContactListResponse>() {
                    @Override
                    public void onError(final ApiException e) {
                        // Only a failed loadMore above page 1 is stepped back, so a failed refresh
                        // leaves the counter at 1 and it never drops below 1.
                        if (!isRefresh && pageIndex > 1) pageIndex -= 1;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(ContactListResponse response) {
                        // The empty flag is set only on a refresh with a null or empty list; an
                        // empty page 4 from loadMore is passed as not empty, with isRefresh false.
                        loadSuccess(response, (response == null || response.getList() == null || response.getList().isEmpty()) && isRefresh, isRefresh);
                    }

                });
    }

    public void follow(String uid, int position) {
        // This request is stored in the same field as load's, so cancel reaches whichever of the
        // two started last.
        disposable = EasyHttp.get("/user/relation/follow")
                .cacheKey(this.getClass().getSimpleName())
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<ContactListResponse>() {
                    @Override
                    public void onError(final ApiException e) {
                        // The position lets the listener update that row; "0" marks failure and
                        // "1" marks success.
                        new StringEvent(14010, position, "0").post();
                    }

                    @Override
                    public void onSuccess(ContactListResponse response) {
                        new StringEvent(14010, position, "1").post();
                    }

                });
    }

    public void refresh() {
        isRefresh = true;
        // Refresh restarts at page 1, as a new model does, and loadMore adds one to
        // whichever value is current.
        pageIndex = 1;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        // The page counter advances before the request and is stepped back when the request
        // fails, so a retry asks for the same page again.
        pageIndex = pageIndex + 1;
        load();
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelDisposable();
    }

    private void cancelDisposable() {
        // Clearing the field after cancelling makes a second cancel a no-op.
        if (disposable != null) {
            EasyHttp.cancelSubscription(disposable);
            disposable = null;
        }
    }
}
