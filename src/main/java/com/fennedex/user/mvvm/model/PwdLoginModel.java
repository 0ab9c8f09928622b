/*
 * Logs in with the phone number saved in MMKV and an auth key, then loads the signed-in user's
 * profile. load() posts a JSON body. On "0000" it stores the LoginInfo under "loginInfo", posts a
 * sticky LOGIN_SUCCEED event and calls getUserInfo with the returned uid, whose UserInfo becomes
 * the loadSuccess result. Failures from either step go to loadFail, and only a server rejection of
 * the login also shows a toast.
 */
package com.fennedex.user.mvvm.model;

import android.content.Context;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.LoginInfo;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.base.utils.DeviceUtils;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.base.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdLoginModel<T> extends BaseModel<T> {

    private Context context;
    private String mobile;
    private Disposable disposable;
    private String authKey;

    public PwdLoginModel(Context context, String authKey) {
        this.context = context;
        // The phone number is read once here through StringUtil.removeNull, so a number saved
        // after construction is not seen by this instance.
        this.mobile = StringUtil.removeNull(MmkvHelper.getDefaultInstance().getMmkv().decodeString("phone"));
        this.authKey = authKey;
    }

    @Override
    public void load() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("loginMethod", "0");
        params.put("authKey", authKey);
        params.put("deviceId", DeviceUtils.getAndroidId(context));
        // The channel is sent in upper case.
        params.put("source", AppUtils.getChannel(context).toUpperCase());
        // The map becomes a JSON object and is posted as an application/json body instead of as
        // form parameters.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = EasyHttp.post("/ucenter/account/login")
                .requestBody(body)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            if(code.equals("0000")) {
                                LoginInfo loginInfo = GsonUtils.fromLocalJson(jsObject.optString("data"), LoginInfo.class);
                                MmkvHelper.getDefaultInstance().putObject("loginInfo", loginInfo);
                                // Because the event is sticky, subscribers that register later
                                // still receive it. It is posted before the profile loads, so
                                // login is announced even if getUserInfo then fails.
                                new BaseEvent(EventConstants.LOGIN_SUCCEED).postSticky();
                                // The uid comes from the login reply, not from the stored phone
                                // number.
                                getUserInfo(loginInfo.getUid());
                            } else {
                                ToastUtil.show(BaseApplication.getInstance(), msg);
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and no callback fires.
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void getUserInfo(String uid) {
        disposable = EasyHttp.get("/user/user/userinfo")
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfo o) {
                        // The result is the UserInfo, not the LoginInfo, and this path does not
                        // update the locally held user info.
                        loadSuccess((T) o);
                    }
                });
    }
}
