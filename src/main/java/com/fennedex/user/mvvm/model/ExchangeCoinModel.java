/*
 * Posts one exchange between coin and point values fixed at construction, reporting success
 * through BaseModel and showing the server's message as a toast; cancel() stops the base model and
 * then drops the in-flight request.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 积分交易
 */
public class ExchangeCoinModel<T> extends BaseModel<T> {
    private Disposable disposable;
    private String coinValue;
    private String pointValue;
    private String uid;

    /**
     * The values are sent as given, and each call to load() repeats the same exchange.
     */
    public ExchangeCoinModel(String coinValue, String pointValue) {
        this.coinValue = coinValue;
        this.pointValue = pointValue;
    }

    @Override
    public void load() {
        disposable = EasyHttp.post("user/user/point/exchange")
                .params("coinValue",coinValue)
                .params("pointValue",pointValue)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code", "");
                            String msg = object.optString("msg", "");

                            // The toast runs before the code check, so both success and rejection
                            // messages reach the user; a missing msg shows an empty string.
                            ToastUtil.show(BaseApplication.getInstance(), msg);

                            if (code.equals("0000")){
                                // Only code "0000" reaches loadSuccess, with null as payload;
                                // other codes end after the toast without loadFail.
                                loadSuccess(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelDisposable();
    }

    /**
     * Nulling the field after cancelling makes a second cancel() a no-op for the request.
     */
    private void cancelDisposable() {
        if (this.disposable != null) {
            EasyHttp.cancelSubscription(this.disposable);
            this.disposable = null;
        }
    }
}
