/*
 * Loads the coin record list page by page, 20 items at a time, and reports each page through the
 * paging base model together with whether it was a refresh. refresh restarts at page 1 and
 * loadMore moves forward one page; both go through load. cancel also drops the pending request.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.user.bean.IntegralListBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class CoinRecordModel<T> extends BasePagingModelDeprecated<IntegralListBean> {

    private Disposable disposable;
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public void load() {

        disposable = EasyHttp.get("/user/coin/list")
                .params("pageIndex", Integer.toString(pageIndex))
                .params("pageSize", Integer.toString(pageSize))
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<IntegralListBean>() {

                    @Override
                    public void onSuccess(IntegralListBean integralListBean) {
                        // The empty flag is true only for a refresh with no items. For example, a
                        // refresh that returns an empty list passes true, while an empty later
                        // page passes false.
                        loadSuccess(integralListBean, (integralListBean == null || integralListBean.getList() == null || integralListBean.getList().isEmpty()) && isRefresh, isRefresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        loadFail(e.getMessage(), isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelDisposable();
    }

    /**
     * Nulling the field after cancelling keeps a second cancel from touching the same
     * subscription.
     */
    private void cancelDisposable() {
        if (disposable != null) {
            EasyHttp.cancelSubscription(disposable);
            disposable = null;
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // pageIndex is increased before the request, and a failed page rolls it back.
        // Retrying with loadMore therefore requests that page again.
        isRefresh = false;
        pageIndex++;
        load();
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        isRefresh = true;
        pageIndex = 1;
        load();
    }

}
