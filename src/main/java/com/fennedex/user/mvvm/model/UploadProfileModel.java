/*
 * Completes a new user's profile with two chained requests. load uploads the avatar image as
 * multipart form data, and only when that reply's JSON carries code "0000" does it pass the
 * returned resourceId to updateRegisterInfo. updateRegisterInfo then posts avatar, birthday,
 * gender and nickname as one JSON body. Both replies arrive as raw strings and are parsed by hand,
 * so success is decided by the "code" field. loadSuccess fires only after the second request
 * succeeds; a non-"0000" code at either step reports that reply's "msg" through loadFail.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.utils.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.func.ApiAdapterFunc;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善资料
 */
public class UploadProfileModel<T> extends BaseModel<T> {
    private String imagePath;
    /**
     * Sent as its decimal string, so 1 is posted as "1".
     */
    private int gender;
    /**
     * Posted as the "birthday" field of the registration update, unchanged.
     */
    private String age;
    private String nickName;

    public UploadProfileModel(String imagePath, int gender, String age, String nickName) {
        this.imagePath = imagePath;
        this.gender = gender;
        this.age = age;
        this.nickName = nickName;
    }

    private Disposable disposable;

    @Override
    public void load() {
        File file = new File(imagePath);
        // The part is always labelled image/jpg, whatever the file's actual extension.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is named "file", and its file name is whatever AppBizUtils.getFileName derives
        // from the file's own name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", AppBizUtils.getFileName(file.getName()), fileBody).build();
        // The ApiAdapterFunc(String.class) passed after the callback makes the reply reach
        // onSuccess as a raw JSON string.
        disposable = EasyHttp.post("/media/storage/upload")
                .requestBody(body)
                .cacheKey(AppKit.getUid(), this.getClass().getSimpleName())
                .execute(new ApiCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data, int count) {
                        try {
                            JSONObject object = new JSONObject(data);
                            String resultCode = object.optString("code", "");
                            String msgRes = object.optString("msg", "");
                            // Only the exact string "0000" counts as success; a missing "code"
                            // becomes an empty string through optString and takes the loadFail
                            // branch.
                            if (resultCode.equals("0000")) {
                                // getJSONObject throws JSONException if "data" is missing or not
                                // an object; the catch below only prints it, so neither
                                // loadSuccess nor loadFail is called.
                                JSONObject dataObject = object.getJSONObject("data");
                                String resourceId = dataObject.optString("resourceId");
                                // A reply without resourceId still goes on to the second request.
                                updateRegisterInfo(resourceId);
                            } else {
                                loadFail(msgRes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onCompleted(String data) {

                    }
                }, new ApiAdapterFunc(String.class));
    }

    /**
     * 更新注册信息
     *
     * @param resourceId 头像
     */
    public void updateRegisterInfo(String resourceId) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("avatar", resourceId);
        paramMap.put("birthday", age);
        paramMap.put("gender", Integer.toString(gender));
        paramMap.put("nickname", nickName);

        JSONObject param = new JSONObject(paramMap);
        // Unlike the upload, this request sends a JSON body with a UTF-8 charset rather than form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        // Reassigns the field, replacing the upload's subscription handle with this request's.
        disposable = EasyHttp.post("/user/user/updateRegInfo")
                .requestBody(body)
                .cacheKey(AppKit.getUid(), this.getClass().getSimpleName())
                .execute(new ApiCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data, int count) {
                        try {
                            JSONObject object = new JSONObject(data);
                            String resultCode = object.optString("code", "");
                            String msgRes = object.optString("msg", "");
                            // The "data" field is converted to UpdateBean before the code is
                            // checked; the result is used only when the code is "0000".
                            UpdateBean result = GsonUtils.fromLocalJson(object.optString("data"), UpdateBean.class);
                            if (resultCode.equals("0000")) {
                                loadSuccess((T) result);
                            } else {
                                loadFail(msgRes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onCompleted(String data) {

                    }
                }, new ApiAdapterFunc(String.class));
    }
}
