/*
 * Backs a post detail screen: it fetches the post, pages through its comments, and sends the
 * user's actions on the post (comments, likes, follows, delete, report) to the server. The post
 * detail reaches listeners through the paging base class via loadSuccess or loadFail. Comment
 * pages, added comments and delete outcomes leave as EventBus events instead. Each request's
 * Disposable is stored in a map under a fixed name for its kind and removed by its own callback,
 * so cancel can stop whatever is still running. Every request sets the same cache key, the class's
 * simple name, which the constructor clears first.
 */
package com.fennedex.discover.trends;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.bean.LocationBean;
import com.fennedex.android.common.event.ObjectEvent;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.common.contract.ReportRequestBody;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.trends.bean.CommentBodyRequest;
import com.fennedex.discover.trends.bean.CommentListResponse;
import com.fennedex.discover.trends.bean.CommentModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendsDetailModel extends BasePagingModelDeprecated<PostBean> {
    /**
     * Current comment page, counted from 1. Only loadMore raises it, only getComments() resets it,
     * and a failed later page steps it back.
     */
    private int page = 1;

    private String id;
    /**
     * Running requests keyed by operation name. A new request of the same kind replaces the
     * earlier entry, so cancel only reaches the latest request of each kind.
     */
    private HashMap<String, Disposable> disposables;

    public TrendsDetailModel(String id) {
        this.id = id;
        disposables = new HashMap<>();

        // Clears the cache key that every request in this class sets, so a new model starts
        // without responses cached under it.
        EasyHttp.removeCache(this.getClass().getSimpleName());
    }

    @Override
    protected void load() {
        // Only the post detail is fetched here; comments are loaded separately through getComments
        // or loadMore.
        getTrendsDetail(id);
    }

    public void loadMore() {
        // page is raised before the call, so the first loadMore after a refresh asks for page 2. A
        // failed page is rolled back in getComments, so the next loadMore asks for it again.
        isRefresh = Boolean.FALSE;
        getComments(++page, id);
    }

    /**
     * Refresh path for comments: it marks the load as a refresh and restarts paging at page 1.
     */
    public void getComments() {
        isRefresh = Boolean.TRUE;
        page = 1;
        getComments(1, id);
    }

    @Override
    public void cancel() {
        super.cancel();

        // Only subscriptions still in the map are cancelled, since finished ones were already
        // removed by their own callbacks.
        if (disposables != null && disposables.size() > 0) {
            for (Disposable disposable : disposables.values()) {
                EasyHttp.cancelSubscription(disposable);
            }
            disposables.clear();
        }
    }

    /**
     * 获取数据
     */
    private void getTrendsDetail(String postId) {
        // A missing location or coordinate is sent as an empty string, so latitude and longitude
        // are always present as parameters.
        LocationBean location = LocationHelper.getInstance().getLocation();
        String latitude = location != null && location.getLatitude() != null ? String.valueOf(location.getLatitude()) : "";
        String longitude = location != null && location.getLongitude() != null ? String.valueOf(location.getLongitude()) : "";

        Disposable disposable = EasyHttp.get(DiscoverConstants.URL_POST_TRENDS_DETAIL)
                .cacheKey(this.getClass().getSimpleName())
                .params("postId", postId)
                .params("latitude", latitude)
                .params("longitude", longitude)
                .execute(new SimpleCallBack<PostBean>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("getTrendsDetail");
                        LogUtils.e("get trendsDetail error : " + e.getDisplayMessage());
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(PostBean response) {
                        disposables.remove("getTrendsDetail");
                        LogUtils.d("get trendsDetail : " + response);
                        // A null body is passed as the last-page flag, which the view model turns
                        // into the empty view on refresh. isRefresh is read when the response
                        // arrives, so it holds whatever the last loadMore or getComments call set.
                        loadSuccess(response, response == null, isRefresh);
                    }
                });

        // Stored after execute returns, under the key that both callbacks remove.
        disposables.put("getTrendsDetail", disposable);
    }

    /**
     * 获取评论列表
     * @param page  页数，默认第一页
     * @param postId    动态ID
     */
    public void getComments(int page, String postId) {
        // The page parameter shadows the field: the request and the rollback check use the
        // requested page, while the counter is reached through TrendsDetailModel.this.
        Disposable disposable = EasyHttp.get(DiscoverConstants.URL_POST_COMMENTS)
                .cacheKey(this.getClass().getSimpleName())
                .params("pageIndex", String.valueOf(page))
                .params("pageSize", "10")// 每页10条记录
                .params("postId", postId)
                .execute(new SimpleCallBack<CommentListResponse>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("getComments");
                        LogUtils.e("get Comments error : " + e.getDisplayMessage());
                        // Steps the counter back only when the failed page is still the latest one
                        // asked for. For example, with the counter at 3 and page 3 failing, the
                        // counter becomes 2 and the next loadMore retries 3. If getComments() has
                        // reset the counter to 1 meanwhile, it is left alone, and page 1 is never
                        // rolled back.
                        if (page > 1 && page == TrendsDetailModel.this.page) {
                            TrendsDetailModel.this.page--;
                        }
                        // Failures go through the paging listener, but successful comment pages do
                        // not.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(CommentListResponse response) {
                        disposables.remove("getComments");
                        LogUtils.d("get Comments : " + response);
                        if (response != null){
                            // Comment pages are delivered only through the EventBus. A null body
                            // posts nothing and reports no failure either.
                            EventBus.getDefault().post(response);
                        }
                    }
                });

        disposables.put("getComments", disposable);
    }

    /**
     * 添加评论
     * @param commentId 评论ID
     * @param postId    动态ID
     * @param commentText  评论内容
     */
    public void addComment(String commentId, String postId, String commentText) {
        // The comment is sent as a JSON body serialized from CommentBodyRequest, not as form
        // parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(new CommentBodyRequest(commentId, postId, commentText)));

        Disposable disposable = EasyHttp.post(DiscoverConstants.URL_POST_ADD_COMMENT)
                .requestBody(body)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<CommentModel>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get Comments error : " + e.getDisplayMessage());
                        disposables.remove("addComment");
                        // 提示评论失败
                        ToastUtil.show(BaseApplication.getInstance(), "评论失败");
                    }

                    @Override
                    public void onSuccess(CommentModel response) {
                        LogUtils.d("get Comments : " + response);
                        disposables.remove("addComment");
                        if (response != null) {
                            // The server reply is completed locally before it is broadcast.
                            // Non-empty ids passed in replace the reply's ids, while avatar,
                            // nickname and uid come from the signed-in user only where the reply
                            // left them empty.
                            if (!TextUtils.isEmpty(commentId)) {
                                response.setCommentId(commentId);
                            }

                            if (!TextUtils.isEmpty(postId)) {
                                response.setPostId(postId);
                            }

                            UserInfo mUserInfo = UserInfoHelper.getInstance().getUserInfo();
                            if (mUserInfo != null){
                                // 头像
                                if (TextUtils.isEmpty(response.getAvatar())) {
                                    response.setAvatar(mUserInfo.getSmallAvatar());
                                }

                                // 昵称
                                if (TextUtils.isEmpty(response.getNickname())) {
                                    response.setNickname(mUserInfo.getNickname());
                                }

                                if (TextUtils.isEmpty(response.getUid())) {
                                    response.setUid(mUserInfo.getUid());
                                }
                            }

                            // With no created time in the reply, the current device time is
                            // formatted with DateUtils.PATTERN_DATE_TIME.
                            if (TextUtils.isEmpty(response.getCreatedTime())) {
                                response.setCreatedTime(DateUtils.toString(new Date(), DateUtils.PATTERN_DATE_TIME));
                            }

                            // The text is set to the submitted text whatever the server returned.
                            response.setText(commentText);

                            // Listeners receive the completed comment. A null reply posts no event
                            // and shows no toast.
                            new ObjectEvent(DiscoverConstants.EVENT_COMMENT_ADD, null, response).post();
                        }
                    }
                });

        disposables.put("addComment", disposable);
    }

    /**
     * Only the request is tracked: success and failure are both silent, and the result is not
     * passed on.
     */
    public void follow(String uid) {
        Disposable disposable = EasyHttp.post("/user/relation/follow")
                .cacheKey(this.getClass().getSimpleName())
                .params("uid", uid)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("follow");
                    }

                    @Override
                    public void onSuccess(String response) {
                        disposables.remove("follow");
                    }
                });

        disposables.put("follow", disposable);
    }

    /**
     * Same pattern as follow, tracked under the key "unfollow".
     */
    public void unFollow(String uid) {
        Disposable disposable = EasyHttp.post("/user/relation/unfollow")
                .cacheKey(this.getClass().getSimpleName())
                .params("uid", uid)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("unfollow");
                    }

                    @Override
                    public void onSuccess(String response) {
                        disposables.remove("unfollow");
                    }
                });

        disposables.put("unfollow", disposable);
    }

    /**
     * The like value is sent as its decimal string, and the outcome is dropped apart from
     * untracking the request.
     */
    public void updateLike(String postId, int like) {
        Disposable disposable = EasyHttp.post(DiscoverConstants.URL_POST_UPDATE_LIKE)
                .cacheKey(this.getClass().getSimpleName())
                .params("like", String.valueOf(like))
                .params("postId", postId)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("updateLike");
                    }

                    @Override
                    public void onSuccess(String response) {
                        disposables.remove("updateLike");
                    }
                });

        disposables.put("updateLike", disposable);
    }

    public void postDel(String postId) {
        Disposable disposable = EasyHttp.post(DiscoverConstants.URL_POST_DEL)
                .cacheKey(this.getClass().getSimpleName())
                .params("postId", postId)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("delete trend error : " + e.getDisplayMessage());
                        disposables.remove("postDel");
                        // 提示删除动态失败
                        new BaseEvent(DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_FAILED).post();
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e("delete trend success : " + response);
                        disposables.remove("postDel");

                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code", "");
                            object.optString("msg", "");

                            // The delete counts as done only when the body's code field is "0000";
                            // a missing code reads as empty and posts the failure event.
                            if (code.equals("0000")) {
                                new BaseEvent(DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_SUCCESS).post();
                            }else {
                                LogUtils.e("delete trend error : " + response);
                                // 提示删除动态失败
                                new BaseEvent(DiscoverConstants.EVENT_TRENDS_DETAIL_DEL_FAILED).post();
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON posts neither a success nor a failure
                            // event.
                            e.printStackTrace();
                        }
                    }
                });

        disposables.put("postDel", disposable);
    }

    /**
     * 提交举报信息
     */
    public void report(String id, int reportType) {
        // reportType is sent as a string and id fills two of the body's fields; the reply is not
        // used.
        Disposable disposable = EasyHttp.post("/audit/report/add")
                .requestBody(new ReportRequestBody(Integer.toString(reportType), id, "3", id))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("report");
                    }

                    @Override
                    public void onSuccess(UserInfo response) {
                        disposables.remove("report");
                    }
                });

        disposables.put("report", disposable);
    }

    /**
     * like is unboxed, so a null Boolean throws NullPointerException before any request is built.
     * true sends "1" and false sends "0".
     */
    public void updateCommentLike(String commentId, Boolean like) {
        Disposable disposable = EasyHttp.post(DiscoverConstants.URL_POST_COMMENT_LIKE)
                .params("commentId", commentId)
                .params("like", like ? "1":"0")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {

                    @Override
                    public void onError(ApiException e) {
                        disposables.remove("updateCommentLike");
                    }

                    @Override
                    public void onSuccess(UserInfo response) {
                        disposables.remove("updateCommentLike");
                    }
                });

        disposables.put("updateCommentLike", disposable);
    }
}
