/*
 * Fetches the nearby user list one page at a time by posting the gender, the page number and the
 * device location as a JSON body. load, tryRefresh and loadMore all go through getLocalList and
 * differ only in how they set page and the inherited isRefresh flag. Replies go to parseResponse;
 * failures go to loadFail after any failed load-more page is rolled back.
 */
package com.fennedex.home.local;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.android.common.bean.LocationBean;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.home.common.CommonModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @desc: 附近（同城）界面Model
 */
public class LocalModel<T> extends CommonModel<T> {

    /**
     * Only the latest request is kept, so cancel stops that one and none issued earlier.
     */
    private Disposable disposableAttention;
    /**
     * 1-based page number: reset to 1 on refresh, raised before each load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Fixed for the life of this model; a different gender needs a new LocalModel.
     */
    private String gender;

    public LocalModel(String gender) {
        this.gender = gender;
    }

    @Override
    protected void load() {
        getLocalList(page, gender);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        isRefresh = false;
        // Incremented before the call, so with page 2 loaded this requests page 3.
        page++;
        getLocalList(page, gender);
    }

    @Override
    public void tryRefresh() {
        super.tryRefresh();
        isRefresh = true;
        page = 1;
        getLocalList(page, gender);
    }

    @Override
    public void cancel() {
        if(disposableAttention != null) {
            EasyHttp.cancelSubscription(disposableAttention);
        }
    }


    /**
     * 获取同城列表
     * @param page 页码
     * @param gender 性别
     */
    private void getLocalList(int page, String gender) {
        // 经纬度及省市区，无定位时为空
        LocationBean location = LocationHelper.getInstance().getLocation();
        // With no location every field falls back to an empty string; province, city and district
        // also do so when the location lacks them.
        String latitude = (location != null)? String.valueOf(location.getLatitude()) : "";
        String longitude = (location != null)? String.valueOf(location.getLongitude()) : "";
        String province = (location != null && !TextUtils.isEmpty(location.getProvince()))? location.getProvince() : "";
        String city  = (location != null && !TextUtils.isEmpty(location.getCity()))? location.getCity() : "";
        String region = (location != null && !TextUtils.isEmpty(location.getDistrict()))? location.getDistrict() : "";

        Map<String, String> mParams = new HashMap<>();
        mParams.put("pageIndex", String.valueOf(page));
        mParams.put("gender", gender);
        mParams.put("latitude", latitude);
        mParams.put("longitude", longitude);
        mParams.put("city", city);
        mParams.put("province", province);
        mParams.put("region", region);
        // Every value goes in as a string, so the body carries for example "pageIndex":"3" rather
        // than a number.
        JSONObject jbParams = new JSONObject(mParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jbParams.toString());

        // The cache key is the class's simple name, LocalModel, the same for every page and
        // gender.
        disposableAttention = EasyHttp
                .post("/user/user/local")
                .requestBody(body)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get listAttention error : " + e.getDisplayMessage());
                        // Rolls back a failed load-more: if page 3 fails while the field is still
                        // 3, it becomes 2 and the next pull-up asks for 3 again. A failed page 1,
                        // or a field already reset by a refresh, is left untouched.
                        if (page > 1 && LocalModel.this.page == page) {
                            LocalModel.this.page = page - 1;
                        }
                        // isRefresh is read when the error arrives, so it reflects the most recent
                        // load call.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtils.d("get listAttention : " + response);
                        parseResponse(response);
                    }
                });
    }

}
