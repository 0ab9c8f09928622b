/*
 * Posts the birthday chosen during registration to the user endpoint and reports the server's
 * UpdateBean through loadSuccess, or the error message through loadFail. The request bypasses the
 * HTTP cache, so every load sends a fresh update.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 注册选择年龄 model
 */
public class SelectAgeModel<T> extends BaseModel<T> {
    private String birthday;

    /**
     * The birthday is kept as given and only reformatted when the request is built.
     */
    public SelectAgeModel(String birthday) {
        this.birthday = birthday;
    }

    private Disposable disposable;

    @Override
    public void load() {
        disposable = EasyHttp.post("/user/user/updateBirthday")
                .params("birthday", birthday.replace("-", ""))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean data, int count) {
                        loadSuccess((T) data);
                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }
                });
    }
}
