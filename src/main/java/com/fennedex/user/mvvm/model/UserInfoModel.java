/*
 * Groups one-field profile updates: each posts a single parameter (two for hometown) to its own
 * user endpoint with caching off and hands the reply straight to the caller's ApiCallBack. Every
 * update and the file upload are registered through addDisposable, so the base model tracks those
 * subscriptions. uploadFile posts a file as multipart form data to the storage endpoint;
 * updateAvatar takes the resource id that an upload yields. listDailyQuest goes through the
 * UserService interface instead and passes only successful results to a listener. load is empty,
 * so nothing is fetched until one of these methods is called.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.model.BaseModel;
import com.fennedex.user.listener.OnLoadDailyQuestSuccess;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Deprecated
public class UserInfoModel<T> extends BaseModel<T> {

    @Override
    public void load() {

    }

    /**
     * 更新个性签名
     *
     * @param signature 个性签名
     */
    public void updateSignature(String signature, ApiCallBack<UpdateBean> callBack) {
        // NO_CACHE sends each call to the server; addDisposable hands the subscription to the base
        // model instead of keeping it in a field.
        addDisposable(EasyHttp.post("/user/user/updateSignature")
                .cacheMode(CacheMode.NO_CACHE)
                .params("signature", signature)
                .execute(callBack));
    }

    public void updateNickname(String nickname, ApiCallBack<UpdateBean> callBack) {
        // Same request shape as the signature update, with the value posted as "nickname".
        addDisposable(EasyHttp.post("/user/user/updateNickname")
                .cacheMode(CacheMode.NO_CACHE)
                .params("nickname", nickname)
                .execute(callBack));
    }

    @Deprecated
    public void uploadFile(String filePath, ApiCallBack<UploadFileBean> callBack) {
        // The MIME type is guessed from the file name; an unknown extension falls back to a
        // generic binary type.
        String filetype = URLConnection.getFileNameMap().getContentTypeFor(filePath);
        if (filetype == null) {
            filetype = "application/octet-stream";
        }
        // Whether the file exists is not checked before the request body is built.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse(filetype), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", AppBizUtils.getFileName(file.getName()), fileBody)
                .build();
        addDisposable(EasyHttp.post("/media/storage/upload")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(body)
                .execute(callBack));
    }

    /**
     * 更新头像
     *
     * @param id 资源上传成功后的id
     */
    public void updateAvatar(String id ,ApiCallBack<UpdateBean> callBack) {
        // The avatar parameter is the resource id from an earlier upload, not a file path.
        addDisposable(EasyHttp.post("/user/user/updateAvatar")
                .cacheMode(CacheMode.NO_CACHE)
                .params("avatar", id)
                .execute(callBack));
    }

    /**
     * 更新生日
     *
     * @param birthday 生日
     */
    public void updateBirthday(String birthday, ApiCallBack<UpdateBean> callBack) {
        // The birthday is posted exactly as given, with no hyphen stripping, so the caller decides
        // its format.
        addDisposable(EasyHttp.post("/user/user/updateBirthday")
                .cacheMode(CacheMode.NO_CACHE)
                .params("birthday", birthday)
                .execute(callBack));
    }

    /**
     * 更新身高
     *
     * @param height 身高
     */
    public void updateHeight(String height, ApiCallBack<UpdateBean> callBack) {
        addDisposable(EasyHttp.post("/user/user/updateHeight")
                .cacheMode(CacheMode.NO_CACHE)
                .params("height", height)
                .execute(callBack));
    }

    /**
     * 职业
     *
     * @param occupation 职业
     */
    public void updateOccupation(String occupation, ApiCallBack<UpdateBean> callBack) {
        addDisposable(EasyHttp.post("/user/user/updateOccupation")
                .cacheMode(CacheMode.NO_CACHE)
                .params("occupation", occupation)
                .execute(callBack));
    }

    /**
     * 收入
     *
     * @param income 收入
     */
    public void updateIncome(String income, ApiCallBack<UpdateBean> callBack) {
        addDisposable(EasyHttp.post("/user/user/updateIncome")
                .cacheMode(CacheMode.NO_CACHE)
                .params("income", income)
                .execute(callBack));
    }

    /**
     * 家乡
     *
     * @param province 省
     * @param city     城市
     */
    public void updateHometown(String province, String city, ApiCallBack<UpdateBean> callBack) {
        // Province and city are sent in the same request as two separate form parameters.
        addDisposable(EasyHttp.post("/user/user/updateHometown")
                .cacheMode(CacheMode.NO_CACHE)
                .params("province", province)
                .params("city", city)
                .execute(callBack));
    }

    /**
     * 每日任务
     */
    public void listDailyQuest(OnLoadDailyQuestSuccess listener) {
        // This request is not passed to addDisposable, so the base model does not track it the way
        // it tracks the updates above.
        AppClient.getService(UserService.class)
                .listDailyQuest()
                .execute(new ApiCallBack<List<DailyQuestResultBean>>() {
                    @Override
                    public void onSuccess(List<DailyQuestResultBean> data, int count) {
                        // With a null listener the result is dropped; otherwise the list is passed
                        // on as received, even when it is empty.
                        if (listener != null) {
                            listener.onLoadSuccess(data);
                        }
                    }

                    @Override
                    protected void onCompleted(List<DailyQuestResultBean> data) {

                    }

                    // On error nothing runs, and the listener is not called.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
