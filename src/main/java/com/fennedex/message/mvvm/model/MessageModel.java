/*
 * Supplies the recent-conversation list from the NIM SDK's message service, with a local SQLite
 * copy as a fallback. load queries the cloud, and loadLocal reads stored rows for a uid or accid
 * on NIM's background executor. The shared mHasCloudResult flag lets a cloud answer suppress local
 * data that arrives later. save and deleteLocalContactById write to that store on the same
 * executor. The other methods make HTTP or SDK calls and announce their results through events
 * with numeric codes, and cancel stops the three tracked HTTP requests.
 */
package com.fennedex.message.mvvm.model;

import android.text.TextUtils;
import android.util.Log;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.common.event.ObjectEvent;
import com.fennedex.message.MessageLogin;
import com.fennedex.message.bean.MessageRecentContact;
import com.fennedex.message.bean.RecentContactModel;
import com.fennedex.message.impl.MessageUserInfoCache;
import com.fennedex.message.utils.SQLiteOpenHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.NimAccount;
import com.netease.nim.uikit.common.NimUserModel;
import com.netease.nim.uikit.common.framework.NimSingleThreadExecutor;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MessageModel extends BasePagingModel<List<RecentContact>> {

    /**
     * Each request kind has its own field, so cancel stops the login, gift list and assistant
     * requests separately.
     */
    private Disposable disposable, disposableGiftList, disposableAssistant;

    /**
     * 标记是否已收到云信的查询结果
     */
    private boolean mHasCloudResult;

    @Override
    public void load() {
        // 查询最近联系人列表数据
        NIMClient.getService(MsgService.class)
            .queryRecentContacts()
            .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable e) {
                    // The flag is set before the result code is checked, so even a failed cloud
                    // query suppresses later local results; nothing resets it, so this model
                    // ignores local data from then on.
                    mHasCloudResult = true;
                    // Any code other than 200, or a null list, is reported as a failure with an
                    // empty message.
                    if (code != 200 || recents == null) {
                        loadFail("", isRefresh);
                        return;
                    }
                    // An empty cloud list is still passed as not empty.
                    loadSuccess(recents, false, isRefresh);

                }
            });
    }

    public void loadLocal(final String uid, final String accid) {
        NimSingleThreadExecutor.getInstance().execute(new NimSingleThreadExecutor.NimTask<List<RecentContact>>() {
            @Override
            public List<RecentContact> runInBackground() {
                List<RecentContact> recentContacts = new ArrayList<>();
                List<RecentContactModel> recentContactModels = new ArrayList<>();
                List<MessageRecentContact> ll = new ArrayList<>();
                // uid takes precedence over accid; if both are empty, no query runs and an empty
                // list is returned.
                if (!TextUtils.isEmpty(uid)) {
                    ll = SQLiteOpenHelper.getInstance().getListByUid(uid);
                } else if (!TextUtils.isEmpty(accid)) {
                    ll = SQLiteOpenHelper.getInstance().getListByAccid(accid);
                }
                if (ll != null && ll.size() > 0) {
                    for (MessageRecentContact c : ll) {
                        // Each model goes into both lists: the typed list feeds the user info
                        // cache, and the other is returned to onCompleted as RecentContact
                        // entries.
                        RecentContactModel cm = new RecentContactModel(c);
                        recentContactModels.add(cm);
                        recentContacts.add(cm);
                    }
                }
                // This runs even when nothing was found, passing an empty list to the cache.
                MessageUserInfoCache.getInstance().setLocalUserInfo(recentContactModels);
                Log.d("messagemodel", "loadFromMyLocal:uid:" + uid + ", accid:" + accid + ", " + GsonUtils.toJson(recentContacts));
                return recentContacts;
            }

            @Override
            public void onCompleted(List<RecentContact> result) {
                // If the local read finishes first, its list is delivered here, and the later
                // cloud result calls loadSuccess a second time.
                if (mHasCloudResult) {
                    // 如果已经有了云信的结果，就直接返回
                    return;
                }
                // An empty local result calls neither loadSuccess nor loadFail, so only the cloud
                // query can settle the list.
                if (result != null && result.size() > 0) {
                    // Local data is passed with the empty flag cleared, as on the cloud path.
                    loadSuccess(result, false, isRefresh);
                }
            }
        });
    }

    /**
     * Each RecentContact is converted to a MessageRecentContact and the whole batch is stored in
     * one call; contacts must not be null, or the loop throws on the executor thread.
     */
    public void save(final List<RecentContact> contacts) {
        NimSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<MessageRecentContact> ll = new ArrayList<>();
                for (RecentContact c : contacts) {
                    MessageRecentContact mc = new MessageRecentContact(c);
                    ll.add(mc);
                }
                SQLiteOpenHelper.getInstance().save(ll);
                Log.d("messagemodel", "save:" + GsonUtils.toJson(ll));
            }
        });
    }

    public void deleteLocalContactById(String account, String uid) {
        NimSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override public void run() {
                // No callback or event follows, so callers get no report that the row was removed.
                SQLiteOpenHelper.getInstance().deleteById(account, uid);
            }
        });
    }

    /**
     * Fetches the IM account for uid and logs into NIM only when both accid and token are
     * non-empty; only a successful login posts event 14000, and HTTP or login failures post
     * nothing.
     */
    public void login(String uid) {
        disposable = EasyHttp.get("/im/account/get")
                .cacheKey(this.getClass().getSimpleName())
                .params("uid", uid)
                .execute(new SimpleCallBack<NimAccount>() {
                    @Override
                    public void onError(final ApiException e) {
                    }

                    @Override
                    public void onSuccess(NimAccount account) {
                        Logger.i("MessageLogin, login account:" + (account != null ? account.getAccid() : null));
                        if (account != null && !TextUtils.isEmpty(account.getAccid()) && !TextUtils.isEmpty(account.getToken())) {
                            MessageLogin.login(account, new RequestCallback() {
                                @Override
                                public void onSuccess(Object param) {
                                    new BaseEvent(14000).post();
                                }

                                @Override
                                public void onFailed(int code) {
                                }

                                @Override
                                public void onException(Throwable exception) {
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableGiftList);
        EasyHttp.cancelSubscription(disposableAssistant);
    }

    public void loadContactInfo(String accid) {
        // Event 14001 is posted whether or not the lookup succeeded and carries neither the result
        // nor the code.
        NimUIKit.getUserInfoProvider().getUserInfoListAsync(accid, (success, result, code) -> {
            new BaseEvent(14001).post();
        });
    }

    public void getGiftList() {
        disposableGiftList = EasyHttp.get("/gift/gift/listAppGifts")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(final ApiException e) {
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // The raw response string is stored under "giftList" before event
                            // 14020 is posted; an empty response keeps the old stored value and
                            // posts nothing.
                            MmkvHelper.getInstance().getMmkv().encode("giftList", result);
                            new BaseEvent(14020).post();
                        }
                    }
                });
    }

    public void getAssistant() {
        disposableAssistant = EasyHttp.get("/im/account/getAssistant")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<NimUserModel>() {
                    @Override
                    public void onError(final ApiException e) {
                        // Both outcomes post 14025; a null model in the third slot marks failure,
                        // and a successful response can also carry a null model.
                        new ObjectEvent(14025, null, null).post();
                    }

                    @Override
                    public void onSuccess(NimUserModel model) {
                        new ObjectEvent(14025, null, model).post();
                    }

                });
    }
}
