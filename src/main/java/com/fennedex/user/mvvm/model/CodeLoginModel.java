/*
 * Drives phone-number sign-in with an SMS code in two steps: load requests the code, then the
 * caller submits it with either register or login. Each step reports completion to the
 * OnLoadSuccess listener with its own number: 2 for code sent, 3 for registered and 4 for logged
 * in. register and login also pass the parsed LoginInfo to loadSuccess. Both store that LoginInfo
 * in MMKV under loginInfo and record a loginType, but only login posts the sticky login event. All
 * three requests use the mobile number given to the constructor.
 */
package com.fennedex.user.mvvm.model;

import android.content.Context;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.LoginInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.base.utils.DeviceUtils;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.listener.OnLoadSuccess;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLoginModel<T> extends BaseModel<T> {


    /**
     * Used by register to read the Android ID and the app channel.
     */
    private Context context;
    private String mobile;
    /**
     * Unboxed in load, so it must not be null when a code is requested.
     */
    private Boolean mobileExists;
    /**
     * Called on every successful step without a null check, so it must be set before any request
     * succeeds.
     */
    private OnLoadSuccess onLoadSuccess;
    private Disposable disposable;

    public void setOnLoadSuccess(OnLoadSuccess onLoadSuccess) {
        this.onLoadSuccess = onLoadSuccess;
    }

    public CodeLoginModel(Context context, String mobile, Boolean mobileExists) {
        this.context = context;
        this.mobile = mobile;
        this.mobileExists = mobileExists;
    }

    @Override
    public void load() {
        // The register flag is the inverse of mobileExists. A known number sends "false" to ask
        // for a login code, and an unknown one sends "true" for a sign-up code.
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
                        // The response arrives as a raw string, and success is judged by the
                        // body's code field rather than the HTTP status; only "0000" counts. A
                        // body that is not valid JSON is only printed, so neither the listener nor
                        // loadFail is told about it. The same holds in register and login.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code", "");
                            String message = jsonObject.optString("msg", "");
                            if (code.equals("0000")) {
                                onLoadSuccess.loadType(2);
                            } else {
                                ToastUtil.show(BaseApplication.getInstance(), message);
                                loadFail(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 注册
     */
    public void register(String smsCode) {
        // The sign-up body is sent as JSON rather than as form fields. source is the app channel
        // upper-cased, so a channel of "beta" is sent as "BETA".
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", smsCode);
        params.put("deviceId", DeviceUtils.getAndroidId(context));
        params.put("source", AppUtils.getChannel(context).toUpperCase());
        JSONObject jsonObject = new JSONObject(params);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        disposable = EasyHttp.post("/ucenter/account/register")
                .requestBody(requestBody)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code", "");
                            String message = jsonObject.optString("msg", "");
                            if (code.equals("0000")) {
                                // The data field is parsed on its own into LoginInfo and stored
                                // before any callback fires, so it is already in MMKV when
                                // listeners run.
                                LoginInfo loginInfo = GsonUtils.fromLocalJson(jsonObject.optString("data"), LoginInfo.class);
                                MmkvHelper.getDefaultInstance().putObject("loginInfo", loginInfo);
                                // loginType is stored as "0" here and as "1" in login, which tells
                                // the two entry paths apart.
                                MmkvHelper.getDefaultInstance().getMmkv().encode("loginType", "0");
                                // The listener learns of the step before loadSuccess delivers the
                                // LoginInfo.
                                onLoadSuccess.loadType(3);
                                loadSuccess((T) loginInfo);
                            } else {
                                ToastUtil.show(BaseApplication.getInstance(), message);
                                loadFail(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 手机号验证码登录
     */
    public void login(String smsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // loginMethod "1" sends the SMS code as authKey. Unlike register, this request sends no
        // device or channel fields.
        params.put("loginMethod", "1");
        params.put("authKey", smsCode);
        JSONObject jsonObject = new JSONObject(params);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        disposable = EasyHttp.post("/ucenter/account/login")
                .requestBody(requestBody)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code", "");
                            String message = jsonObject.optString("msg", "");
                            if (code.equals("0000")) {
                                LoginInfo loginInfo = GsonUtils.fromLocalJson(jsonObject.optString("data"), LoginInfo.class);
                                MmkvHelper.getDefaultInstance().putObject("loginInfo", loginInfo);
                                MmkvHelper.getDefaultInstance().getMmkv().encode("loginType", "1");
                                // The event is posted sticky, so subscribers that register after
                                // this point still receive it. register does not post it.
                                new BaseEvent(EventConstants.LOGIN_SUCCEED).postSticky();
                                onLoadSuccess.loadType(4);
                                loadSuccess((T) loginInfo);
                            } else {

                                ToastUtil.show(BaseApplication.getInstance(), message);
                                loadFail(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
