/*
 * Asks the server to send an SMS code to one mobile number and reports the outcome through the
 * base model: the raw response string on success, or the server message on failure. Unlike
 * CodeLoginModel's send step, it needs no listener or context.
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

public class ConfirmMobileModel<T> extends BaseModel<T> {
    private Disposable disposable;
    private String mobile;
    /**
     * Unboxed in load, so it must be non-null. A value of true sends register=false, and false
     * sends register=true.
     */
    private Boolean mobileExists;

    /**
     * 发送验证码
     *
     * @param mobile       手机号
     * @param mobileExists 手机号是否注册过（true：已注册，false：未注册）
     */
    public ConfirmMobileModel(String mobile, Boolean mobileExists) {
        this.mobile = mobile;
        this.mobileExists = mobileExists;
    }

    @Override
    public void load() {

        disposable = EasyHttp.post("/ucenter/account/sendCode")
                .params("mobile", mobile)
                .params("register", String.valueOf(!mobileExists))
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Success is judged by the body's code field, and only "0000" counts. The
                        // whole response string, not a parsed bean, becomes the result.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code", "");
                            String message = jsonObject.optString("msg", "");
                            if (code.equals("0000")) {
                                loadSuccess((T) response);
                            } else {
                                // A code other than "0000" shows a toast and is reported through
                                // loadFail.
                                ToastUtil.show(BaseApplication.getInstance(), message);
                                loadFail(message);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed, which leaves the caller with
                            // neither a success nor a failure callback.
                            e.printStackTrace();
                        }

                    }
                });

    }
}
