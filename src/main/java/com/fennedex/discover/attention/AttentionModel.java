/*
 * Fetches the followed-users post list ten posts at a time. It keeps the current page number and
 * hands each response to CommonModel.parseResponse. A refresh resets to page 1, and load-more
 * moves on one page, stopping with a "No More" failure past totalPage. A failed load-more rolls
 * the page back, so the next attempt asks for the same page again.
 */
package com.fennedex.discover.attention;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.common.CommonModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class AttentionModel<T> extends CommonModel<T> {
    /**
     * Page numbers start at 1, and the server receives them as pageIndex.
     */
    private int page = 1;

    private Disposable disposableAttention;

    @Override
    protected void load() {
        getAttentionList(page);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        isRefresh = false;
        // With totalPage 3 and page 3 loaded, the next call makes page 4, which is past the total,
        // so no request is sent. totalPage is 0 before any response is parsed, so load-more
        // reports "No More" until then.
        page++;
        if (page > totalPage) {
            loadFail("No More", isRefresh);
        }else {
            getAttentionList(page);
        }
    }

    @Override
    public void tryRefresh() {
        super.tryRefresh();
        isRefresh = true;
        page = 1;
        getAttentionList(page);
    }

    @Override
    public void cancel() {
        if (disposableAttention != null) {
            EasyHttp.cancelSubscription(disposableAttention);
        }
    }

    private void getAttentionList(int pageIndex) {
        // Disposes the previous list request first, so only the latest page's response gets
        // parsed.
        EasyHttp.cancelSubscription(disposableAttention);
        disposableAttention = EasyHttp.get(DiscoverConstants.URL_POST_LIST_FOLLOWS)
                .cacheKey(this.getClass().getSimpleName())
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", "10")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get listAttention error : " + e.getDisplayMessage());
                        if (!isRefresh) {
                            // If loading page 3 fails, page goes back to 2, so the next loadMore
                            // asks for page 3 again.
                            page = pageIndex - 1;
                        }
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("get listAttention : " + s);
                        parseResponse(s);
                    }
                });
    }
}
