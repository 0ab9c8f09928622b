/*
 * Fetches the current user's wallet as a MyPointsBean and passes it to loadSuccess, or passes the
 * error message to loadFail.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.model.BaseModel;
import com.fennedex.user.bean.MyPointsBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class MyPointsModel<T> extends BaseModel<T> {
    private Disposable disposable;
    private String coinValue;
    private String pointValue;
    private String money;

    public MyPointsModel(String  coinValue, String pointValue, String money) {
        this.coinValue = coinValue;
        this.pointValue = pointValue;
        this.money = money;
    }

    @Override
    public void load() {

        // The request carries no uid or other parameters.
        disposable = EasyHttp.get("user/user/getWallet")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<MyPointsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MyPointsBean myPointsBean) {
                        // This is an unchecked cast, so T must be MyPointsBean for observers to
                        // read the result.
                        loadSuccess((T) myPointsBean);
                    }
                });
    }

}
