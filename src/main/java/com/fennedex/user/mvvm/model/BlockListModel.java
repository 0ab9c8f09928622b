/*
 * Fetches the current account's block list over HTTP and hands it to the base model's success or
 * failure path. On success the data is first written to per-account storage under the key
 * "block_list", and only then are listeners notified through loadSuccess. The request's cache key
 * is built from the user id and this class's simple name.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.bean.BlockBean;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class BlockListModel extends BaseModel<List<BlockBean>> {
    private Disposable disposable;

    @Override
    public void load() {
        disposable = EasyHttp.get("/user/user/listBlock")
                .cacheKey(AppKit.getUid(), this.getClass().getSimpleName())
                .execute(new ApiCallBack<List<BlockBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<BlockBean> data, int count) {
                        // The fetched list is wrapped as the single element of a one-item list, so
                        // what is stored is a list holding one list of BlockBean, not the entries
                        // themselves.
                        StorageUtils.accountMMKV().saveList("block_list", Collections.singletonList(data));
                        loadSuccess(data);
                    }

                    @Override
                    protected void onCompleted(List<BlockBean> data) {

                    }
                });
    }
}
