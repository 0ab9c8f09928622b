/*
 * Loads a user's posts page by page over HTTP and deletes a post on request. The current page, the
 * uid and the last list request are kept as fields. loadMore and tryRefresh change page and
 * isRefresh before each fetch, and the responses go to the inherited parseResponse and loadFail.
 * Delete outcomes are not returned to a caller; they are announced as BaseEvents on the event bus.
 */
package com.fennedex.discover.user;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.common.CommonModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 用户对应的动态
 */
public class UserTrendsModel<T> extends CommonModel<T> {
    /**
     * 1-based page index of the last requested page.
     */
    private int page = 1;
    private String uid;
    /**
     * Holds only the latest list request, so cancel stops that one alone.
     */
    private Disposable disposable;

    UserTrendsModel(String uid) {
        this.uid = uid;
    }


    @Override
    protected void load() {
        getUserTrendsList(page, uid);
    }


    @Override
    public void loadMore() {
        super.loadMore();
        isRefresh = false;
        // Example: with totalPage 3 and page 3, page becomes 4 and loadFail("No More") is reported
        // without sending a request.
        page++;
        if (page > totalPage) {
            loadFail("No More", isRefresh);
        } else {
            getUserTrendsList(page, uid);
        }
    }

    @Override
    public void tryRefresh() {
        super.tryRefresh();
        isRefresh = true;
        // Resetting to 1 also makes the guard in onError skip rollback for this request.
        page = 1;
        getUserTrendsList(page, uid);
    }

    @Override
    public void cancel() {
        if (null != disposable) {
            EasyHttp.cancelSubscription(disposable);
        }
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 获取用户动态列表
     *
     * @param page 页数
     * @param uid  用户ID
     */
    private void getUserTrendsList(int page, String uid) {
        disposable = EasyHttp.get(DiscoverConstants.URL_POST_LIST_USER_TRENDS)
                .cacheKey(this.getClass().getSimpleName())
                //使用被触发的page为页数
                .params("pageIndex", String.valueOf(page))
                .params("pageSize", "10")
                .params("uid", uid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get UserTrends error : " + e.getDisplayMessage());
                        // Rolls back only a failed later page that is still current: if page 2
                        // fails, page returns to 1 so the next loadMore asks for page 2 again. A
                        // refresh sent in the meantime has already set page to 1 and is left
                        // alone.
                        if (page > 1 && UserTrendsModel.this.page == page) {
                            UserTrendsModel.this.page = page - 1;
                        }
                        // isRefresh is read when the callback runs, so it reflects the most recent
                        // loadMore or tryRefresh.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("get UserTrends : " + data);
                        parseResponse(data);
                    }
                });
    }

    /**
     * 删除动态
     *
     * @param postId 动态id
     */
    public void postDel(String postId) {
        EasyHttp.post(DiscoverConstants.URL_POST_DEL)
                .cacheKey(this.getClass().getSimpleName())
                .params("postId", postId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("delete trend error : " + e.getDisplayMessage());
                        new BaseEvent(DiscoverConstants.EVENT_USER_TRENDS_DEL_FAILED).post();
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.e("delete trend success : " + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String codeStr = jsonObject.optString("code", "");
                            jsonObject.optString("msg", "");
                            // Only the code "0000" counts as success and triggers the list refresh
                            // in the activity.
                            if (codeStr.equals("0000")) {
                                //更新列表
                                new BaseEvent(DiscoverConstants.EVENT_USER_TRENDS_DEL_SUCCESS).post();
                            } else {
                                //删除失败
                                LogUtils.e("delete trend error : " + data);
                                new BaseEvent(DiscoverConstants.EVENT_USER_TRENDS_DEL_FAILED).post();
                            }
                        } catch (JSONException e) {
                            // An unparseable reply posts no event, so the activity neither
                            // refreshes nor shows the failure toast.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
