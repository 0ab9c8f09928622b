/*
 * Asks the account service whether a mobile number is already registered. load() sends the number,
 * unpacks the code/msg/data envelope by hand, saves the parsed MobileExistBean in default MMKV
 * under "exist" and passes it to loadSuccess.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.android.common.bean.MobileExistBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileExistModel<T> extends BaseModel<T> {
    /**
     * The number given at construction, sent unchanged as the "mobile" query parameter.
     */
    private String mobile;
    private Disposable disposable;

    public MobileExistModel(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void load() {
        disposable = EasyHttp.get("/ucenter/account/mobileExists")
                .params("mobile", mobile)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network errors go to loadFail without the toast that server rejections
                        // get.
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            // Only a "0000" code reaches loadSuccess. Any other code shows a toast
                            // and is reported through loadFail.
                            if(code.equals("0000")) {
                                // The bean is saved before loadSuccess, so observers that read
                                // "exist" from storage see the fresh value.
                                final MobileExistBean mobileExistBean = GsonUtils.fromLocalJson(jsObject.optString("data"), MobileExistBean.class);
                                MmkvHelper.getDefaultInstance().putObject("exist", mobileExistBean);
                                loadSuccess((T) mobileExistBean);
                            } else {
                                ToastUtil.show(BaseApplication.getInstance(), msg);
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and neither loadSuccess nor
                            // loadFail fires.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
