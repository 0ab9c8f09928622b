/*
 * Serves the Commodity catalogue, downloading it again only when the server's Commodity version
 * differs from the one saved with the last stored download. load() fetches that version and routes
 * to getList or getLocalStoreInfo, and both paths report through the paging base's
 * loadSuccess/loadFail with isRefresh. A new version waits in pendingVersion until a list download
 * succeeds, so a failed download leaves storeVersion untouched and the next load checks again.
 * refresh() reruns this check, while loadMore() goes to the list endpoint directly.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.user.bean.IntegralStoreListBean;
import com.fennedex.user.bean.NameSpaceBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 积分商城
 *
 * */
public class IntegralStoreModel<T> extends BasePagingModelDeprecated<IntegralStoreListBean> {
    /**
     * pageSize 100 with only page 1 stored means the stored catalogue is at most the first 100
     * items.
     */
    private Disposable disposable;
    private int pageIndex = 1;
    private int pageSize = 100;
    /**
     * Version saved with the stored catalogue, or null when none was saved; load() compares the
     * server version against it.
     */
    private String version;
    /**
     * Server version seen by load() but not yet backed by a stored list; getList commits and
     * clears it.
     */
    private NameSpaceBean pendingVersion;

    /**
     * version is copied only when both the stored object and its version are non-null, so a first
     * run keeps null and any server version then differs, since "5".equals(null) is false.
     */
    public IntegralStoreModel() {
        if (MmkvHelper.getDefaultInstance().getObject("storeVersion", NameSpaceBean.class)!=null){
            if (MmkvHelper.getDefaultInstance().getObject("storeVersion", NameSpaceBean.class).getVersion()!=null){
                version = MmkvHelper.getDefaultInstance().getObject("storeVersion", NameSpaceBean.class).getVersion();
            }
        }
    }

    @Override
    public void load() {
        disposable = EasyHttp.get("/config/namespace/getByName")
                .params("namespace", "Commodity")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                        getLocalStoreInfo();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code", "");
                            String msg = object.optString("msg", "");
                            if (code.equals("0000")){
                                String jsonString = object.optString("data");
                                NameSpaceBean bean = GsonUtils.fromLocalJson(jsonString, NameSpaceBean.class);
                                pendingVersion = bean;
                                // Example: stored "5" and server "5" serve the local copy; server
                                // "6" or nothing stored goes to getList. The server's version must
                                // be non-null here because equals is called on it.
                                if (!bean.getVersion().equals(version)){
                                    //版本变化，从服务器重新下载商品信息
                                    getList();
                                }else {
                                    getLocalStoreInfo(); //本地获取信息
                                }
                            }else {
                                // A non-"0000" code falls back to the stored catalogue without
                                // calling loadFail, unlike the network error path above.
                                getLocalStoreInfo();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void getLocalStoreInfo(){
        if (MmkvHelper.getDefaultInstance().getObject("storeInfo", IntegralStoreListBean.class) != null &&
                MmkvHelper.getDefaultInstance().getObject("storeInfo", IntegralStoreListBean.class).getList()!=null){
            IntegralStoreListBean object = MmkvHelper.getDefaultInstance().getObject("storeInfo", IntegralStoreListBean.class);
            // The list is known to be non-null here, so the empty flag reduces to an empty list
            // during a refresh.
            loadSuccess(object, (object == null || object.getList() == null || object.getList().isEmpty()) && isRefresh, isRefresh);
        }else {
            //从服务器上下载商品信息
            getList();
        }
    }

    /**
     * Fetches page pageIndex of up to 100 items; only page 1 replaces the stored catalogue and
     * saves the pending version.
     */
    public void getList() {
        disposable = EasyHttp.get("/config/config/listByNamespace")
                .params("namespace", "Commodity")
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(pageSize))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<IntegralStoreListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isRefresh) {
                            // Example: page 1 loaded, loadMore moves to 2, the request fails and
                            // pageIndex returns to 1, so the next loadMore asks for page 2 again.
                            pageIndex--;
                        }
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(IntegralStoreListBean bean) {
                        loadSuccess(bean, (bean == null || bean.getList() == null || bean.getList().isEmpty()) && isRefresh, isRefresh);
                        // Page 1 is stored even when it is null or empty, and that later
                        // counts as no usable cache only when the object or its list is null.
                        if (pageIndex == 1) {
                            MmkvHelper.getDefaultInstance().putObject("storeInfo",bean);//保存商品信息
                            // pendingVersion stays null when no version reply has been parsed
                            // since the last commit, so the list is then stored without touching
                            // the saved version.
                            if (pendingVersion != null) {
                                MmkvHelper.getDefaultInstance().putObject("storeVersion",pendingVersion);//保存商品版本信息
                                version = pendingVersion.getVersion();
                                pendingVersion = null;
                            }
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelDisposable();
    }

    private void cancelDisposable() {
        if (this.disposable != null) {
            EasyHttp.cancelSubscription(this.disposable);
            this.disposable = null;
        }
    }

    /**
     * pageIndex grows and getList sends it, so "more" fetches the next page from the server.
     */
    public void loadMore() {
        isRefresh = false;
        pageIndex++;
        getList();
    }

    /**
     * Goes through load(), so a refresh with an unchanged version serves the stored page 1 instead
     * of calling the list endpoint.
     */
    public void refresh() {
        isRefresh = true;
        pageIndex = 1;
        load();
    }

}
