/*
 * Creates a WeChat Pay order for one goods id. load() posts the id and passes the parsed WXPayBean
 * to loadSuccess, or passes the error message to loadFail.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.model.BaseModel;
import com.fennedex.user.bean.WXPayBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class OrderPayModel<T> extends BaseModel<T> {

    private Disposable disposable;
    /**
     * Sent to the server under the parameter name "id".
     */
    private String goodId;

    public OrderPayModel(String goodId) {
        this.goodId = goodId;
    }

    @Override
    public void load() {
        disposable = EasyHttp.post("/finance/finance/wxPay/order")
                .params("id", goodId)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<WXPayBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(WXPayBean o) {
                        // This is an unchecked cast, so T must be WXPayBean.
                        loadSuccess((T) o);
                    }
                });
    }
}
