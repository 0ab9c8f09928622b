/*
 * Fetches the recommended list page by page, posting the page number and the device location as a
 * JSON body. load, tryRefresh and loadMore share getRecommList and differ only in how they set
 * page and the inherited isRefresh flag. Replies go to parseResponse; failures go to loadFail
 * after the page counter is rolled back.
 */
package com.fennedex.home.recommend;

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
 * @desc: 推荐界面Model
 */
public class RecommendModel<T> extends CommonModel<T> {

    /**
     * Holds only the newest request, so cancel reaches that one alone.
     */
    private Disposable disposableAttention;
    /**
     * 1-based page: reset by refresh, raised before each load-more, lowered again if that request
     * fails.
     */
    private int page = 1;

    @Override
    protected void load() {
        getRecommList(page);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        isRefresh = false;
        // Raised before the request, so with page 1 shown this asks for page 2.
        page++;
        getRecommList(page);
    }

    @Override
    public void tryRefresh() {
        super.tryRefresh();
        isRefresh = true;
        // Refresh always asks for page 1, and isRefresh true makes the fragment replace its list.
        page = 1;
        getRecommList(page);
    }

    @Override
    public void cancel() {
        if(disposableAttention != null) {
            EasyHttp.cancelSubscription(disposableAttention);
        }
    }

    /**
     * 获取推荐列表
     * @param page 页码
     */
    private void getRecommList(int page) {
        // 经纬度及省市区，无定位时为空
        LocationBean location = LocationHelper.getInstance().getLocation();
        // A missing location yields empty strings; province, city and district are also empty when
        // absent.
        String latitude = (location != null)? String.valueOf(location.getLatitude()) : "";
        String longitude = (location != null)? String.valueOf(location.getLongitude()) : "";
        String province = (location != null && !TextUtils.isEmpty(location.getProvince()))? location.getProvince() : "";
        String city  = (location != null && !TextUtils.isEmpty(location.getCity()))? location.getCity() : "";
        String region = (location != null && !TextUtils.isEmpty(location.getDistrict()))? location.getDistrict() : "";

        Map<String, String> mParams = new HashMap<>();
        mParams.put("pageIndex", String.valueOf(page));
        mParams.put("latitude", latitude);
        mParams.put("longitude", longitude);
        mParams.put("city", city);
        mParams.put("province", province);
        mParams.put("region", region);
        // All values are strings, so pageIndex is sent as, for example, "2".
        JSONObject jbParams = new JSONObject(mParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jbParams.toString());

        // Cached under the simple class name, RecommendModel, for every page.
        disposableAttention = EasyHttp
                .post("/user/user/recom")
                .requestBody(body)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get listAttention error : " + e.getDisplayMessage());
                        // Example: page 4 fails while the field is still 4, so it drops to 3 and
                        // the next pull-up retries 4. A failed page 1, or a field already reset by
                        // a refresh, is not changed.
                        if (page > 1 && RecommendModel.this.page == page) {
                            RecommendModel.this.page = page - 1;
                        }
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
