/*
 * Posts one points-for-goods exchange to /finance/finance/withdraw, sending the four constructor
 * strings as request params with caching off. The server's data goes to loadSuccess and its error
 * message goes to loadFail. The Disposable from execute is kept so that cancel() can stop a
 * request that is still in flight.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 商品兑换：用积分兑换商品，金额打到填写的账号（账号、真实姓名）
 */
public class WithdrawModel<T> extends BaseModel<T> {
    /**
     * Set by each load(); null before the first load and after cancel().
     */
    private Disposable disposable;
    private String amount;
    private String outAccount;
    private String realName;
    /**
     * All four values are sent exactly as given; nothing is checked or reformatted here.
     */
    private String pointValue;

    /**
     * The values are fixed per instance; build a new model for each exchange.
     */
    public WithdrawModel(String amount, String outAccount, String realName, String pointValue) {
        this.amount = amount;
        this.outAccount = outAccount;
        this.realName = realName;
        this.pointValue = pointValue;
    }

    @Override
    public void load() {
        disposable = EasyHttp.post("/finance/finance/withdraw")
                .params("amount", amount)
                .params("outAccount", outAccount)
                .params("realName", realName)
                .params("pointValue", pointValue)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data, int count) {
                        // Whatever the server returns is passed on as T without a check.
                        loadSuccess((T) data);
                    }

                    @Override
                    protected void onCompleted(Object data) {

                    }
                });
    }

    @Override
    public void cancel() {
        // The base cancel runs first. Clearing the field afterwards makes a second cancel(), or
        // one before load(), do nothing.
        super.cancel();
        if (this.disposable != null) {
            EasyHttp.cancelSubscription(this.disposable);
            this.disposable = null;
        }
    }
}
