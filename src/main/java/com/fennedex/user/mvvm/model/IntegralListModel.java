/*
 * Pages through the server's point record list, 20 entries a page, with refresh() restarting at
 * page 1 and loadMore() asking for the next page. Results go to the paging base's
 * loadSuccess/loadFail along with the isRefresh flag the two entry points set before calling
 * load().
 */
package com.fennedex.user.mvvm.model;

import android.util.Log;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.user.bean.IntegralListBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/*
 * 积分交易记录
 *
 * */
public class IntegralListModel<T> extends BasePagingModelDeprecated<IntegralListBean> {
    private Disposable disposable;
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public void load() {
        disposable = EasyHttp.get("/user/point/list")
                .params("pageIndex", Integer.toString(pageIndex))
                .params("pageSize", Integer.toString(pageSize))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<IntegralListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed loadMore rolls pageIndex back; example: after page 3, loadMore
                        // asks for 4, it fails, pageIndex returns to 3 and the next loadMore
                        // requests 4 again. A failed refresh keeps 1.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(IntegralListBean bean) {
                        Log.e("data-->",""+(bean == null || bean.getList() == null ? 0 : bean.getList().size()));
                        // The second argument is true only when a refresh returns a null or empty
                        // list; an empty page from loadMore passes false.
                        loadSuccess(bean, (bean == null || bean.getList() == null || bean.getList().isEmpty()) && isRefresh, isRefresh);
                    }
                });
    }


    @Override
    public void cancel() {
        super.cancel();
        cancelDisposable();
    }

    private void cancelDisposable() {
        if (this.disposable != null) {
            EasyHttp.cancelSubscription(this.disposable);
            this.disposable = null;
        }
    }

    /**
     * isRefresh is set first because the callbacks read the field when the reply arrives.
     */
    public void loadMore() {
        isRefresh = false;
        pageIndex++;
        load();
    }

    /**
     * Resets to page 1, the same index the field starts at, and loadMore counts upward from there.
     */
    public void refresh() {
        isRefresh = true;
        pageIndex = 1;
        load();
    }
}
