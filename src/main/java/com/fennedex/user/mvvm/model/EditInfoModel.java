/*
 * Loads the signed-in user's profile, sends single-field profile edits and an avatar upload, and
 * keeps a stored province/city list in step with a version number the server publishes. Results
 * leave through two paths: loadSuccess/loadFail from BaseModel, and the OnUpdateSuccess listener,
 * which receives 0 with a province list or 1 with null after a profile field is saved. Edits patch
 * mUserInfo, which only load() assigns, and hand it to UserInfoHelper, so load() must have
 * succeeded before any edit response arrives. Province data flows from getByName to either getList
 * or getLocalProvinceInfo, using the MmkvHelper keys provinceVersion and province.
 */
package com.fennedex.user.mvvm.model;

import android.text.TextUtils;

import com.fennedex.base.bean.LoginInfo;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.user.bean.NameSpaceBean;
import com.fennedex.user.bean.ProvinceCityListBean;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.user.listener.OnUpdateSuccess;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditInfoModel<T> extends BaseModel<T> {
    /**
     * Every request method reassigns this, so it refers only to the subscription of the latest
     * request started.
     */
    private Disposable disposable;
    /**
     * Nothing in this class changes pageIndex or pageSize, so getList always asks for page 1 with
     * up to 20 entries.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Profile snapshot set by load()'s success handler; each edit handler mutates it and writes it
     * back through UserInfoHelper, so it must be non-null before those handlers run.
     */
    private UserInfo mUserInfo;
    /**
     * Read once in the constructor from the stored loginInfo and left null when no loginInfo is
     * stored.
     */
    private String uid;
    /**
     * Province list version known when this model was built; getByName compares the server's
     * version against it with TextUtils.equals, which treats two nulls as equal and null versus a
     * value as different.
     */
    private String version;
    /**
     * Must be set before any province or edit result arrives, since getLocalProvinceInfo, getList,
     * updateAvatar and every update* handler call it without a null check.
     */
    private OnUpdateSuccess onUpdateSuccess;

    public void setOnUpdateSuccess(OnUpdateSuccess onUpdateSuccess) {
        this.onUpdateSuccess = onUpdateSuccess;
    }

    /**
     * getObject is called twice per key, once to test for null and once to read the field, so a
     * value is copied only when a stored object exists.
     */
    public EditInfoModel() {
        //用户id
        if (MmkvHelper.getDefaultInstance().getObject("loginInfo", LoginInfo.class)!=null){
            uid = MmkvHelper.getDefaultInstance().getObject("loginInfo", LoginInfo.class).getUid();
        }
        //省份版本信息
        if (MmkvHelper.getDefaultInstance().getObject("provinceVersion", NameSpaceBean.class)!=null){
            version = MmkvHelper.getDefaultInstance().getObject("provinceVersion", NameSpaceBean.class).getVersion();
        }
    }

    @Override
    public void load() {
        // Fetches the profile for the uid read at construction; on success it caches the result in
        // mUserInfo and UserInfoHelper before loadSuccess, giving the edit methods a base object.
        // Every request here uses the class's simple name as cacheKey.
        disposable = EasyHttp.get("/user/user/userinfo")
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfo info) {
                        // Kept for the edit handlers, which patch this object and save it again.
                        mUserInfo = info;
                        UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地用户信息
                        loadSuccess((T) info);
                    }
                });
    }

    /**
     * Asks the server for the Province namespace version and picks between downloading the list
     * and using the stored one; a network error or a non-"0000" code still falls back to
     * getLocalProvinceInfo after loadFail, so a stored list can reach the listener.
     */
    public void getByName(){
        disposable = EasyHttp.get("/config/namespace/getByName")
                .params("namespace", "Province")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                        getLocalProvinceInfo(); //本地获取信息
                    }
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code", "");
                            String msg = object.optString("msg", "");
                            // optString defaults code to "", so a response without a code takes
                            // the else branch like any other non-"0000" code.
                            if (code.equals("0000")){
                                String jsonString = object.optString("data");
                                NameSpaceBean bean = GsonUtils.fromLocalJson(jsonString, NameSpaceBean.class);
                                // Saved as soon as it arrives, before any list download, so the
                                // next EditInfoModel built reads this version in its constructor.
                                MmkvHelper.getDefaultInstance().putObject("provinceVersion",bean);//保存省份版本信息
                                // Example: stored version "3" and server "4" differ, so the list
                                // is downloaded; with nothing stored, version is null and
                                // TextUtils.equals(null, "4") is false, which also triggers
                                // getList.
                                if (!TextUtils.equals(version, bean.getVersion())){
                                    //版本变化，从服务器重新下载省份信息
                                    getList();
                                }else {
                                    getLocalProvinceInfo(); //本地获取信息
                                }
                            }else {
                                loadFail(msg);
                                getLocalProvinceInfo(); //本地获取信息
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the stored list only when both the object and its list are non-null; an empty list
     * still counts as usable, while a missing object or list falls through to a download.
     */
    public void getLocalProvinceInfo(){
        if (MmkvHelper.getDefaultInstance().getObject("province", ProvinceCityListBean.class) != null&&
                MmkvHelper.getDefaultInstance().getObject("province", ProvinceCityListBean.class).getList()!=null){
            //获取保存在mmkv中的省份信息
            ProvinceCityListBean object = MmkvHelper.getDefaultInstance().getObject("province", ProvinceCityListBean.class);
            // Code 0 tells the listener the second argument is a province list; the edit methods
            // send 1 with null.
            onUpdateSuccess.onUpdateFinish(0,object);
        }else {
            //从服务器上下载省份信息
            getList();
        }
    }

    /**
     * Downloads the Province config list, stores it under province and hands it to the listener
     * with code 0; network errors and non-"0000" codes go to loadFail and leave the stored list
     * untouched.
     */
    public void getList(){
        disposable = EasyHttp.get("/config/config/listByNamespace")
                .params("namespace", "Province")
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(pageSize))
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
                            if (code.equals("0000")){
                                String jsonString = object.optString("data");
                                ProvinceCityListBean bean = GsonUtils.fromLocalJson(jsonString, ProvinceCityListBean.class);
                                //保存省份信息
                                MmkvHelper.getDefaultInstance().putObject("province",bean);
                                // Stored before notifying, so a later getLocalProvinceInfo finds
                                // this list; a null list inside the stored bean would make that
                                // method download again.
                                onUpdateSuccess.onUpdateFinish(0,bean);
                            }else {
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the file at filePath as a multipart form field named file with content type image/jpg,
     * then on a "0000" reply passes the returned resourceId to updateAvatar; the avatar counts as
     * changed only once that second request succeeds.
     */
    public void upload(String filePath){
        File file = new File(filePath);

        try {
            String encode = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // OkHttp reads the File when the request body is written, so the path must point at an
        // existing readable file at send time.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // FORM makes the body multipart/form-data; the part's filename comes from
        // AppBizUtils.getFileName applied to the file's own name.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", AppBizUtils.getFileName(file.getName()), body)
                .build();

        disposable = EasyHttp.post("/media/storage/upload")
                .requestBody(multipartBody)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            //图片上传成功，调用更新图片
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code", "");
                            String msg = object.optString("msg", "");
                            if (code.equals("0000")){
                                // getJSONObject, unlike optString, throws when data is missing or
                                // is not an object, which lands in the catch below with no call to
                                // updateAvatar or loadFail.
                                JSONObject jsonObject = object.getJSONObject("data");
                                String resourceId = jsonObject.optString("resourceId");
                                updateAvatar(resourceId);
                            }else {
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Registers resourceId as the avatar; on a "0000" reply it is also written into mUserInfo as
     * the small avatar, saved through UserInfoHelper and reported with code 1.
     */
    public void updateAvatar(String resourceId){
        disposable = EasyHttp.post("/user/user/updateAvatar")
                .params("avatar", resourceId)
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
                            if (code.equals("0000")){
                                mUserInfo.setSmallAvatar(resourceId);//更新数据
                                UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地数据库
                                onUpdateSuccess.onUpdateFinish(1,null);
                            }else {
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Each update* method follows one pattern: post one field, and when the reply's updated value
     * is 1 copy the sent value into mUserInfo, save it and call the listener with 1; network
     * errors go to loadFail.
     */
    public void updateHeight(String height){
        disposable = EasyHttp.post("/user/user/updateHeight")
                .params("height", height)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean bean) {
                        // Example: a reply with updated 0 leaves mUserInfo and the stored profile
                        // unchanged and calls neither the listener nor loadFail.
                        if (bean.getUpdated() == 1){
                            mUserInfo.setHeight(height);//更新数据
                            UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地数据库
                            onUpdateSuccess.onUpdateFinish(1,null);
                        }
                    }
                });
    }

    /**
     * The caller's string is sent and stored unchanged; no format check happens here.
     */
    public void updateBirthday(String birthday){
        disposable = EasyHttp.post("/user/user/updateBirthday")
                .params("birthday", birthday)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean bean) {
                        if (bean.getUpdated() == 1){
                            // The birthday value is stored through setBirthday.
                            mUserInfo.setBirthday(birthday);//更新数据
                            UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地数据库
                            onUpdateSuccess.onUpdateFinish(1,null);
                        }
                    }
                });
    }

    /**
     * The parameter is sent under the key income and copied into the income field once the server
     * reports the update.
     */
    public void updateIncome(String inCame){
        disposable = EasyHttp.post("/user/user/updateIncome")
                .params("income", inCame)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean bean) {
                        if (bean.getUpdated() == 1){
                            mUserInfo.setIncome(inCame);//更新数据
                            UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地数据库
                            onUpdateSuccess.onUpdateFinish(1,null);
                        }
                    }
                });
    }

    /**
     * Both values go out in one request and are copied into the hometown fields together, only
     * once updated is 1.
     */
    public void updateHometown(String province ,String city){
        disposable = EasyHttp.post("/user/user/updateHometown")
                .params("province", province)
                .params("city", city)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean bean) {
                        if (bean.getUpdated() == 1){
                            mUserInfo.setHometownProvince(province);
                            mUserInfo.setHometownCity(city);//更新数据
                            UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地数据库
                            onUpdateSuccess.onUpdateFinish(1,null);
                        }
                    }
                });
    }

    /**
     * Same shape as updateHometown but aimed at the location fields; only the endpoint and the
     * setters differ.
     */
    public void updateLocation(String province ,String city){
        disposable = EasyHttp.post("/user/user/updateLocation")
                .params("province", province)
                .params("city", city)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean bean) {
                        if (bean.getUpdated() == 1){
                            mUserInfo.setLocationProvince(province);
                            mUserInfo.setLocationCity(city);//更新数据
                            UserInfoHelper.getInstance().updateUserInfo(mUserInfo);//更新本地数据库
                            onUpdateSuccess.onUpdateFinish(1,null);
                        }
                    }
                });
    }

}
