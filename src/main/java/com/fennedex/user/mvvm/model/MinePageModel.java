/*
 * Backs a profile page for one uid. load() fetches the profile and hands it to the base model's
 * loadSuccess. It then chains a request for that user's post thumbnails, which are stored in MMKV
 * and sent to a separate OnLoadActionSuccess listener. Follow and unfollow re-run load() after a
 * "0000" reply so the page shows the new relation. Block and unblock update the app-wide blacklist
 * and show toasts. Report and the ice-breaker message are one-off posts. Every request writes its
 * subscription into one shared disposable field, and cancel() disposes that field.
 */
package com.fennedex.user.mvvm.model;

import android.text.TextUtils;

import com.fennedex.android.common.api.bean.post.PostNewestBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.common.contract.BaseResponse;
import com.fennedex.common.contract.ReportRequestBody;
import com.fennedex.user.listener.OnLoadActionSuccess;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the type that loadSuccess delivers; load() casts a UserInfo to it.
 */
public class MinePageModel<T> extends BaseModel<T> {

    /**
     * The profile being viewed. Most requests send it as "uid". changeBlock uses its own parameter
     * instead, and report sends no uid.
     */
    private String uid;
    /**
     * Each request stores its subscription here and replaces the previous one, so cancel()
     * disposes only the request started most recently.
     */
    private Disposable disposable;
    /**
     * Receives the thumbnail result on its own path, because the base loadSuccess already carries
     * the profile.
     */
    private OnLoadActionSuccess onLoadActionSuccess;

    public void setOnLoadActionSuccess(OnLoadActionSuccess onLoadActionSuccess){
        this.onLoadActionSuccess = onLoadActionSuccess;
    }

    public MinePageModel(String uid) {
        this.uid = uid;
    }

    @Override
    public void load() {
        // Every request in this class passes the same cache key, which is the class's simple name.
        disposable = EasyHttp.get("/user/user/userinfo")
                .params("uid",uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    // A failed profile load is reported and never fetches the thumbnails.
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfo o) {
                        // The locally held user info is refreshed only when the viewed uid is the
                        // signed-in user's own, so viewing someone else's profile leaves it
                        // unchanged.
                        if(UserInfoHelper.getInstance().isMine(uid)){
                            UserInfoHelper.getInstance().updateUserInfo(o);
                        }
                        // This is an unchecked cast, so callers must create the model with T as
                        // UserInfo.
                        loadSuccess((T) o);

                        // Thumbnails are requested only after the profile succeeds. This
                        // assignment replaces the profile's subscription in the shared disposable
                        // field.
                        getNewAction();
                    }
                });
    }

    /**
     * Fetches the thumbnails as a raw string and unpacks the code/msg/data envelope by hand rather
     * than through a typed callback.
     */
    public void getNewAction(){
        disposable = EasyHttp.get("/post/post/listThumbnails")
                .params("uid",uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            // optString falls back to an empty string, so a reply with no code
                            // goes to the failure branch instead of throwing.
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            if(code.equals("0000")) {
                                final PostNewestBean newActionBean = GsonUtils.fromLocalJson(jsObject.optString("data"), PostNewestBean.class);
                                // The parsed bean is saved under "newActionBean" before the
                                // listener runs, so anything reading storage from the listener
                                // already sees it.
                                MmkvHelper.getDefaultInstance().putObject("newActionBean", newActionBean);
                                // There is no null check here, so setOnLoadActionSuccess must be
                                // called before a successful thumbnail reply arrives.
                                onLoadActionSuccess.loadSuccess(newActionBean);
                            } else {
                                // Thumbnail failures use the same loadFail path as profile
                                // failures, so an observer gets only the message.
                                loadFail(msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, and neither callback fires.
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * After a "0000" reply the whole profile is reloaded, which also reloads the thumbnails. Any
     * other code gives no callback.
     */
    public void follow() {
        disposable = EasyHttp.post("/user/relation/follow")
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            if(code.equals("0000")) {
                                load();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as follow(): a "0000" reply triggers load(). Network errors and other codes give
     * no callback.
     */
    public void unFollow() {
        disposable = EasyHttp.post("/user/relation/unfollow")
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            if(code.equals("0000")) {
                                load();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The uid parameter hides the field, so this can block or unblock a user other than the one
     * shown on the page.
     */
    public void changeBlock(String uid, final boolean block) {
        disposable = EasyHttp.post(block ? "/user/user/block" : "/user/user/unblock")
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network errors show the fixed failure text that matches the direction of
                        // the request.
                        ToastUtil.show(BaseApplication.getInstance(), block ? "加入黑名单失败" : "移出黑名单失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // There are three failure routes, and each ends in a toast: an empty body,
                        // a parsed reply whose code is not "0000" or that fails to parse, and a
                        // network error.
                        if (!TextUtils.isEmpty(s)) {
                            BaseResponse baseResponse = GsonUtils.fromLocalJson(s, BaseResponse.class);
                            if (baseResponse != null && "0000".equals(baseResponse.getCode())) {
                                // The server's message is preferred. If it is empty, a fixed
                                // success text is chosen by the block flag.
                                ToastUtil.show(BaseApplication.getInstance(), !TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getMsg()
                                        : (block ? "已加入黑名单" : "已移出黑名单"));
                                // The local blacklist changes only after the server confirms with
                                // "0000".
                                if (block) {
                                    AppKit.getBlackListProvider().addToBlackList(uid);
                                } else {
                                    AppKit.getBlackListProvider().removeFromBlackList(uid);
                                }
                            } else {
                                // On failure, a server message that is not empty replaces the
                                // fixed failure text.
                                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                                    ToastUtil.show(BaseApplication.getInstance(), baseResponse.getMsg());
                                } else {
                                    ToastUtil.show(BaseApplication.getInstance(), block ? "加入黑名单失败" : "移出黑名单失败");
                                }
                            }
                        } else {
                            ToastUtil.show(BaseApplication.getInstance(), block ? "加入黑名单失败" : "移出黑名单失败");
                        }
                    }
                });
    }

    /**
     * The type is sent in string form, and content fills two fields of the body. Both callbacks
     * are empty, so the outcome is never reported.
     */
    public void report(String content, int type) {
        disposable = EasyHttp.post("/audit/report/add")
                .requestBody(new ReportRequestBody(Integer.toString(type), content , "5", content))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(UserInfo o) {
                    }
                });
    }

    public void sendBreakTheIce() {
        disposable = EasyHttp.post("/im/msg/sendBreakTheIce")
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsObject;
                        try {
                            jsObject = new JSONObject(s);
                            String code = jsObject.optString("code", "");
                            String msg = jsObject.optString("msg", "");
                            // The server's msg is shown as a toast whatever the code is. Only
                            // network errors reach loadFail.
                            ToastUtil.show(BaseApplication.getInstance(), msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        // The base model cancels first, then the request stored most recently is disposed.
        super.cancel();
        cancelDisposable();
    }

    private void cancelDisposable(){
        if(disposable != null){
            EasyHttp.cancelSubscription(disposable);
            // Setting the field to null makes a second cancel() do nothing.
            disposable = null;
        }
    }
}
