/*
 * Keeps local sets of blocked and muted user ids and answers lookups from them. init loads both
 * sets from the server once. Each add or remove sends a relation update and reloads the whole list
 * when that update completes, so the sets change only through fetchBlackList or clear. Empty ids
 * are ignored by every method, and lookups return false for them.
 */
package com.fennedex.android.common.business.impl.im;

import com.alibaba.android.arouter.utils.TextUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.BlackListBean;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.model.im.IBlackListProvider;
import com.fennedex.android.common.callback.ApiCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BlackListProvider implements IBlackListProvider {

    /**
     * Relation types sent to updateRelation; its enable argument is 1 to add the relation and 0 to
     * remove it, so addToMuteList("42") sends ("42", 2, 1).
     */
    private final static int RELATION_TYPE_BLOCK = 1;
    private final static int RELATION_TYPE_MUTE = 2;

    /**
     * Copy-on-write sets let lookups read while a fetch callback, which is not asked to run on the
     * main thread, rewrites them.
     */
    private final Set<String> mBlockUids;
    private final Set<String> mMuteUids;
    /**
     * Set before the request is sent, so a second init while the fetch is in flight does not fetch
     * again; clear leaves it untouched.
     */
    private boolean mInitialized;

    public BlackListProvider() {
        mBlockUids = new CopyOnWriteArraySet<>();
        mMuteUids  = new CopyOnWriteArraySet<>();
    }

    @Override
    public void init() {
        // Only the first call fetches; if that fetch fails, the next call fetches again.
        if (!mInitialized) {
            mInitialized = true;
            fetchBlackList();
        }
    }

    @Override
    public void clear() {
        // Only the local sets are emptied; nothing is sent to the server.
        mBlockUids.clear();
        mMuteUids.clear();
    }

    @Override
    public boolean isInBlockList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        return mBlockUids.contains(uid);
    }

    @Override
    public boolean isInMuteList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        return mMuteUids.contains(uid);
    }

    @Override
    public void addToBlackList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        updateRelation(uid, RELATION_TYPE_BLOCK, 1);
    }

    @Override
    public void removeFromBlackList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        updateRelation(uid, RELATION_TYPE_BLOCK, 0);
    }

    @Override
    public void addToMuteList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        updateRelation(uid, RELATION_TYPE_MUTE, 1);
    }

    @Override
    public void removeFromMuteList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        updateRelation(uid, RELATION_TYPE_MUTE, 0);
    }

    private void fetchBlackList() {
        AppClient.getService(ImService.class)
                .getBlackList()
                .observeOnMain(false)
                .execute(new ApiCallBack<BlackListBean>() {
                    @Override
                    public void onSuccess(BlackListBean bean, int count) {
                        // Both sets are replaced together from the server's response. A null bean
                        // leaves the current sets as they are, and a null or empty list leaves its
                        // set empty.
                        if (bean != null) {
                            mBlockUids.clear();
                            mMuteUids.clear();

                            if (bean.getBlockList() != null && bean.getBlockList().size() > 0) {
                                mBlockUids.addAll(bean.getBlockList());
                            }

                            if (bean.getMuteList() != null && bean.getMuteList().size() > 0) {
                                mMuteUids.addAll(bean.getMuteList());
                            }
                        }
                    }

                    @Override
                    public void onCompleted(BlackListBean bean) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        mInitialized = false;
                    }
                });
    }

    private void updateRelation(String accountId, int relationType, int enable) {
        AppClient.getService(ImService.class)
                .updateRelation(accountId, relationType, enable)
                .observeOnMain(false)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean bean, int count) {

                    }

                    @Override
                    public void onCompleted(UpdateBean bean) {
                        // The server's full list is fetched again instead of editing the local
                        // set, so local state follows what the server holds.
                        fetchBlackList();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
