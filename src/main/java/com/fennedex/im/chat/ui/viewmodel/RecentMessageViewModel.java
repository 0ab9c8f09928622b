/*
 * Backs the recent-conversation list: it loads all RecentMessage rows from RecentMessageManager on
 * a background executor, sorts or filters them, and posts the result to mQueryLiveData for the UI.
 * It also logs the user into the IM SDK after fetching account credentials, fetches intimacy
 * scores into a separate LiveData, and forwards stick-top and delete actions. An observer,
 * registered at construction and removed in onCleared, keeps each conversation's hidden flag in
 * step with the SDK blacklist. Every list operation re-reads the full list and posts to the same
 * LiveData, so whichever call completes last decides what the UI shows.
 */
package com.fennedex.im.chat.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.rtc.yunxincallkit.utils.UserInfoManager;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.fennedex.im.chat.manager.RecentMessageManager;
import com.fennedex.im.chat.model.RecentMessage;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RecentMessageViewModel extends BaseViewModel {
    private final String TAG = "RecentMessageViewModel";
    /**
     * Single output for fetchAllRecentMessages and for every sort and filter method below.
     */
    private final MutableLiveData<List<RecentMessage>> mQueryLiveData;
    private final MutableLiveData<List<Map<String, Double>>> mIntimacyList;
    /**
     * Used only by fetchAllRecentMessages; it defaults to RecentMessage.compareTo and can be
     * replaced through setComparator.
     */
    private Comparator<RecentMessage> mComparator;

    /**
     * Fixed comparators bound in the initializer. The two reply fields serve only as null checks,
     * because the filters call replyMine and replyOther directly.
     */
    private Comparator<RecentMessage> sortTimeMessages;
    private Comparator<RecentMessage> replyMineMessages;
    private Comparator<RecentMessage> replyOtherMessages;
    private Comparator<RecentMessage> intimacyDescMessages;

    /**
     * Each added account gets hidden flag 1 and each removed account gets 0, through one
     * RecentMessageManager.updateHiddenByAccid call per account.
     */
    private final Observer<BlackListChangedNotify> mBlackListChangedNotifyObserver = (blackListChangedNotify) -> {
        for (String accid : blackListChangedNotify.getAddedAccounts()) {
            RecentMessageManager.updateHiddenByAccid(accid, 1);
        }
        for (String accid : blackListChangedNotify.getRemovedAccounts()) {
            RecentMessageManager.updateHiddenByAccid(accid, 0);
        }
    };

    {
        // Runs before any constructor body. Besides creating state, it registers the blacklist
        // observer, which onCleared unregisters using the same instance.
        mQueryLiveData = new MutableLiveData<>();
        mIntimacyList = new MutableLiveData<>();
        mComparator = RecentMessage::compareTo;

        sortTimeMessages = RecentMessage::sortTimeDesc;
        replyMineMessages = RecentMessage::replyMine;
        replyOtherMessages = RecentMessage::replyOther;
        intimacyDescMessages = RecentMessage::sortIntimacyDesc;

        NIMClient.getService(FriendServiceObserve.class).observeBlackListChangedNotify(mBlackListChangedNotifyObserver, true);
    }

    /**
     * Continues to loginYunxin only from onCompleted with a non-null account; onError and
     * onSuccess do nothing.
     */
    public void login() {
        AppKit.getImAccountProvider().fetchAccount(new ApiCallBack<ImAccountInfo>() {
            @Override
            protected void onCompleted(ImAccountInfo imAccountInfo) {
                if (imAccountInfo != null) {
                    loginYunxin(imAccountInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ImAccountInfo imAccountInfo, int i) {

            }
        });
    }

    private void loginYunxin(ImAccountInfo imAccount) {
        // Logs in with the account's accid and token. On a non-null success it stores the
        // logged-in account, the nickname and avatar, and the uid in UserInfoManager.
        LoginInfo info = new LoginInfo(imAccount.getAccid(), imAccount.getToken());
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        if (param != null) {
                            UserInfoManager.setIMUserInfo(param.getAccount()
                                    , imAccount.getNickname(), imAccount.getAvatar());
                            UserInfoManager.setUid(imAccount.getUid());
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * 获取亲密度列表
     */
    public void getIntimacyList(List<String> accids) {
        // Results are observed on the main thread. Only a non-null, non-empty list is posted to
        // mIntimacyList, and that same case also writes a true flag into the account-scoped
        // storage.
        AppClient.getService(ImService.class)
                .getIntimacyList(accids)
                .observeOnMain(true)
                .execute(new ApiCallBack<List<Map<String, Double>>>() {

                    @Override
                    protected void onCompleted(List<Map<String, Double>> result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "getIntimacyList: e = " + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(List<Map<String, Double>> result, int count) {
                        if (result != null && !result.isEmpty()) {
                            mIntimacyList.postValue(result);
                            StorageUtils.accountMMKV().putObject("V1:IS:GET:INTIMACY:LIST", true);
                        }
                    }
                });
    }

    /**
     * 点击回话列表置顶
     */
    public void updateStickTop(RecentMessage lastMessage, final int topStatus) {
        // Skips a null message or an empty uid without any feedback; topStatus is passed unchanged
        // to RecentMessageManager.
        if (lastMessage != null && !TextUtils.isEmpty(lastMessage.getUid())) {
            RecentMessageManager.updateStickTop(lastMessage.getUid(), topStatus);
        }
    }

    /**
     * 获取亲密度列表
     */
    public MutableLiveData<List<Map<String, Double>>> getIntimacyListLiveData() {
        return mIntimacyList;
    }


    /**
     * 设置会话列表排序规则,请在调用fetchAllRecentMessages前面设置，否则不生效
     */
    public void setComparator(Comparator<RecentMessage> comparator) {
        // Passing null leaves the fetched list in listAll order, because the sort is then skipped.
        mComparator = comparator;
    }

    public MutableLiveData<List<RecentMessage>> getQueryLiveData() {
        return mQueryLiveData;
    }

    /**
     * Guards fetchAllRecentMessages against overlapping loads; it is set before the task is queued
     * and cleared only in onCompleted.
     */
    private boolean hasStart = false;

    public void sortTimeMessages(Context context, boolean isShowMsg) {
        // Loads and sorts off the main thread with sortTimeDesc, then posts the list. When
        // isShowMsg is true, a completion toast follows, using the context captured by the task.
        MultipleThreadExecutor.getInstance().execute(new LtTask<List<RecentMessage>>() {
            @Override
            public List<RecentMessage> runInBackground() {
                List<RecentMessage> list = RecentMessageManager.listAll();
                if (sortTimeMessages != null) {
                    list.sort(sortTimeMessages);
                }
                return list;
            }

            @Override
            public void onCompleted(List<RecentMessage> messages) {
                mQueryLiveData.postValue(messages);
                if (isShowMsg) {
                    AppUtils.showToast(context, context.getString(R.string.msg_sort_time_tip_completed), MToastConfig.MToastGravity.CENTRE);
                }
            }
        });

    }

    // 按照缘分(亲密度)排序
    public void sortIntimacyMessages(Context context, boolean isShowMsg) {
        // Same flow as sortTimeMessages, ordered by sortIntimacyDesc instead.
        MultipleThreadExecutor.getInstance().execute(new LtTask<List<RecentMessage>>() {
            @Override
            public List<RecentMessage> runInBackground() {
                List<RecentMessage> list = RecentMessageManager.listAll();
                if (intimacyDescMessages != null) {
                    list.sort(intimacyDescMessages);
                }
                return list;
            }

            @Override
            public void onCompleted(List<RecentMessage> messages) {
                mQueryLiveData.postValue(messages);
                if (isShowMsg) {
                    AppUtils.showToast(context, context.getString(R.string.msg_sort_intimacy_tip_completed), MToastConfig.MToastGravity.CENTRE);
                }
            }
        });
    }


    public void replyMineMessages(Context context, boolean isShowMsg) {
        // Filters rather than sorts: it keeps only entries whose replyMine, called with the entry
        // itself, returns 0, and otherwise keeps listAll order.
        MultipleThreadExecutor.getInstance().execute(new LtTask<List<RecentMessage>>() {
            @Override
            public List<RecentMessage> runInBackground() {
                List<RecentMessage> list = RecentMessageManager.listAll();
                if (replyMineMessages != null) {
                    list = list.stream().filter(o -> o.replyMine(o) == 0).collect(Collectors.toList());
                }
                return list;
            }

            @Override
            public void onCompleted(List<RecentMessage> messages) {
                mQueryLiveData.postValue(messages);
                if (isShowMsg) {
                    AppUtils.showToast(context, context.getString(R.string.msg_filter_pending_reply_tip_completed), MToastConfig.MToastGravity.CENTRE);
                }
            }
        });
    }


    public void replyOtherMessages(Context context, boolean isShowMsg) {
        // Mirrors replyMineMessages, using replyOther and its own completion toast string.
        MultipleThreadExecutor.getInstance().execute(new LtTask<List<RecentMessage>>() {
            @Override
            public List<RecentMessage> runInBackground() {
                List<RecentMessage> list = RecentMessageManager.listAll();
                if (replyOtherMessages != null) {
                    list = list.stream().filter(o -> o.replyOther(o) == 0).collect(Collectors.toList());
                }
                return list;
            }

            @Override
            public void onCompleted(List<RecentMessage> messages) {
                mQueryLiveData.postValue(messages);
                if (isShowMsg) {
                    AppUtils.showToast(context, context.getString(R.string.msg_filter_recent_time_tip_completed), MToastConfig.MToastGravity.CENTRE);
                }
            }
        });
    }


    /**
     * 取所有回话列表
     */
    public void fetchAllRecentMessages() {
        // A second call while a load is in flight is dropped with a debug log rather than queued;
        // the caller sees the first load's posted result.
        if (hasStart) {
            Log.d(TAG, "fetchRecentMessages,has Started return");
            return;
        }
        hasStart = true;
        MultipleThreadExecutor.getInstance().execute(new LtTask<List<RecentMessage>>() {
            @Override
            public List<RecentMessage> runInBackground() {
                List<RecentMessage> list = RecentMessageManager.listAll();
                Log.d(TAG, "fetchRecentMessages:size=" + list.size());
                if (mComparator != null) {
                    list.sort(mComparator);
                }
                return list;
            }

            @Override
            public void onCompleted(List<RecentMessage> messages) {
                mQueryLiveData.postValue(messages);
                // Cleared after posting, so the next call starts a fresh load.
                hasStart = false;
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Passes the same observer instance with false to unregister it, so the cleared ViewModel
        // stops receiving blacklist changes.
        NIMClient.getService(FriendServiceObserve.class).observeBlackListChangedNotify(mBlackListChangedNotifyObserver, false);
    }

    /**
     * 点击回话列表删除
     */
    public void deleteRecentMessage(RecentMessage recentMessage) {
        // Removes the P2P recent contact for the accid and then clears its chatting history; the
        // RecentMessageManager row is not touched here.
        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.deleteRecentContact2(recentMessage.getAccid(), SessionTypeEnum.P2P);
        msgService.clearChattingHistory(recentMessage.getAccid(), SessionTypeEnum.P2P, false);
    }
}
