/*
 * Uploads a batch of picked photos to a user's album. upload() is called once per file. Each
 * success adds the returned resource id, and when the number of ids equals the size of the
 * selection list, the joined ids are submitted through uploadPictures(). The id list and the
 * StringBuffer are shared by all upload callbacks and are reset on any failure and after the final
 * submit. load() separately fetches the user's profile for both a listener and the base model.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.user.listener.OnUserInfoSuccess;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePhotoModel<T> extends BaseModel<T> {

    /**
     * Only its size is used, as the number of uploads that must succeed before the batch is
     * submitted.
     */
    private List<LocalMedia> selectList;
    private String uid;
    private Disposable disposable;
    private OnUserInfoSuccess onUserInfoSuccess;
    /**
     * Ids from successful uploads, appended in the order the replies arrive, which may differ from
     * the selection order.
     */
    List<String> resourceIds = new ArrayList<>();
    /**
     * Holds the same ids joined by ";", with a trailing separator until the batch completes.
     */
    private StringBuffer sb = new StringBuffer();

    public MinePhotoModel(List<LocalMedia> selectList, String uid) {
        this.uid = uid;
        this.selectList = selectList;
    }

    public void setOnUserInfoSuccess(OnUserInfoSuccess onUserInfoSuccess) {
        this.onUserInfoSuccess = onUserInfoSuccess;
    }
    @Override
    public void load() {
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
                        if(UserInfoHelper.getInstance().isMine(uid)){
                            UserInfoHelper.getInstance().updateUserInfo(o);
                        }
                        // The listener is called before loadSuccess and is not null-checked, so
                        // setOnUserInfoSuccess must come first.
                        onUserInfoSuccess.loadSuccess(o);
                        loadSuccess((T) o);
                    }
                });
    }

    public void upload(String filePath) {
        File file = new File(filePath);
        // Every file is sent with the image/jpg media type, whatever its real format.
        RequestBody pic = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", AppBizUtils.getFileName(file.getName()), pic)
                .build();
        disposable = EasyHttp.post("/media/storage/upload")
                .requestBody(multipartBody)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Clearing both collections on an error means the count for a later batch
                        // starts again from zero.
                        resourceIds.clear();
                        sb.delete(0, sb.length());
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            if (code.equals("0000")) {
                                // getJSONObject throws if "data" is missing. The exception is
                                // caught below and only logged.
                                JSONObject jsData = jsObject.getJSONObject("data");
                                String resourceId = jsData.optString("resourceId");
                                // Example: after ids "a" and "b" the buffer holds "a;b;". With a
                                // selection of two, the trailing ";" is removed and "a;b" is
                                // submitted.
                                sb.append(resourceId + ";");
                                resourceIds.add(resourceId);
                                // all selected pictures uploaded: drop the trailing separator and submit
                                if (resourceIds.size() == selectList.size()) {
                                    sb.delete(sb.length() -1 , sb.length());
                                    uploadPictures(sb.toString());
                                }
                            } else {
                                resourceIds.clear();
                                sb.delete(0, sb.length());
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Saves the semicolon-joined id string to the profile. Both outcomes clear the batch state so
     * the next selection starts empty.
     */
    public void uploadPictures(String pictures){
        disposable = EasyHttp.post("/user/user/uploadPictures")
                .params("pictures", pictures)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                        ToastUtil.show(BaseApplication.getInstance(), e.getMessage());
                        if (resourceIds.size() > 0) {
                            resourceIds.clear();
                        }
                        sb.delete(0, sb.length());
                    }

                    @Override
                    public void onSuccess(UpdateBean o) {
                        if (resourceIds.size() > 0) {
                            resourceIds.clear();
                        }
                        sb.delete(0, sb.length());
                        // Only an updated value of 1 reaches loadSuccess. Any other value ends the
                        // flow with no callback.
                        if(o.getUpdated() == 1) {
                            loadSuccess((T) o);
                        }
                    }
                });
    }
}
