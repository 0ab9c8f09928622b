/*
 * Paged loader for the local post list. Each request sends the current location's province, city,
 * district and coordinates, plus a 1-based page index. A refresh resets the page to 1, and
 * load-more moves to the next page until totalPage is passed. Only one request is in flight at a
 * time, because each new request cancels the previous one. Successes go to parseResponse and
 * failures to loadFail, both from the shared CommonModel.
 */
package com.fennedex.discover.local;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.android.common.bean.LocationBean;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.common.CommonModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class LocalModel<T> extends CommonModel<T> {

    private Disposable disposableLocal;

    /**
     * Current 1-based page. It is shared by load, loadMore, tryRefresh and the error rollback in
     * getLocalList.
     */
    private int page = 1;

    @Override
    protected void load() {
        getLocalList(page);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the bound check. With totalPage 3 and page 3, page becomes
        // 4, and "No More" is reported without a request. The page stays at 4 until tryRefresh
        // resets it.
        super.loadMore();
        isRefresh = false;
        page++;
        if (page > totalPage) {
            loadFail("No More", isRefresh);
            return;
        }

        getLocalList(page);
    }

    @Override
    public void tryRefresh() {
        // A refresh always restarts from page 1 and marks the result as a refresh, so the fragment
        // replaces its list.
        super.tryRefresh();
        isRefresh = true;
        page = 1;
        getLocalList(page);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (null != disposableLocal) {
            EasyHttp.cancelSubscription(disposableLocal);
        }
    }

    /**
     * 获取附近帖子列表
     */
    private void getLocalList(int pageIndex) {
        // Cancels any earlier request first, so a slow response cannot arrive after the newer one.
        EasyHttp.cancelSubscription(disposableLocal);

        LocationBean location = LocationHelper.getInstance().getLocation();
        // When there is no location, or a field is missing or empty, that value is sent as an
        // empty string.
        String latitude = location != null && location.getLatitude() != null ? String.valueOf(location.getLatitude()) : "";
        String longitude = location != null && location.getLongitude() != null ? String.valueOf(location.getLongitude()) : "";
        String province = location != null ? (!TextUtils.isEmpty(location.getProvince()) ? location.getProvince() : "") : "";
        String city = location != null ? (!TextUtils.isEmpty(location.getCity()) ? location.getCity() : "") : "";
        String district = location != null ? (!TextUtils.isEmpty(location.getDistrict()) ? location.getDistrict() : "") : "";

        disposableLocal = EasyHttp.get(DiscoverConstants.URL_POST_LIST_LOCAL)
                .cacheKey(this.getClass().getSimpleName())
                .params("province", province)
                .params("city", city)
                .params("region", district)
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("pageIndex", String.valueOf(pageIndex))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get listLocal error : " + e.getDisplayMessage());
                        // A failed load-more moves the page back so the next attempt asks for the
                        // same page. If page 2 fails while page is still 2, page returns to 1, and
                        // the next loadMore asks for 2 again. The check pageIndex == page skips
                        // the rollback when page has since changed.
                        if (pageIndex > 1 && pageIndex == page) {
                            page--;
                        }

                        loadFail(e.getMessage(), isRefresh);

                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtils.d("get listLocal : " + response);

                        // The raw body is passed to CommonModel's parseResponse for decoding and
                        // delivery.
                        parseResponse(response);

                    }

                });
    }
}
