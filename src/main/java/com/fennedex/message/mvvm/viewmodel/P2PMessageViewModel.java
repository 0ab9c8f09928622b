/*
 * Connects a P2PMessageModel to an IP2PMessageView for a one-to-one chat. The model is created
 * lazily and registers this view model as its paging listener. Its load results are routed to the
 * view, with empty and failed pages split by refresh versus load-more. Each chat action forwards
 * to the model. Most actions first return silently on an empty id, and in that case no model is
 * created.
 */
package com.fennedex.message.mvvm.viewmodel;

import android.text.TextUtils;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.message.mvvm.model.P2PMessageModel;
import com.fennedex.message.mvvm.view.IP2PMessageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class P2PMessageViewModel extends MvmBaseViewModel<IP2PMessageView, P2PMessageModel<List<RecentContact>>> implements IPagingModelListener<List<RecentContact>> {

    /**
     * An empty refresh shows the empty state, an empty load-more calls onLoadMoreEmpty, and a
     * non-empty page is handed to onDataLoaded.
     */
    @Override
    public void onLoadFinish(BasePagingModel basePagingModel, List<RecentContact> data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            if (isEmpty) {
                if (isRefresh) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoaded(data, isRefresh);
            }
        }
    }

    /**
     * A failed refresh replaces the page with showFailure, while a failed load-more only reports
     * onLoadMoreFailure.
     */
    @Override
    public void onLoadFail(BasePagingModel basePagingModel, String error, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showFailure(error);
            } else {
                getPageView().onLoadMoreFailure(error);
            }
        }
    }

    @Override
    public void initModel() {
        model = new P2PMessageModel<>();
        model.register(this);
    }

    /**
     * Unregisters from the model so pending results stop reaching this view model after the UI
     * detaches.
     */
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * Overload that also passes the receiver's accid; neither overload checks its ids for
     * emptiness.
     */
    public void sendMessage(String accid, String uid, IMMessage imMessage, boolean isGift, IMMessage sendMessageById) {
        if (model == null) {
            initModel();
        }
        model.sendMessage(accid, uid, imMessage, isGift, sendMessageById);
    }

    /**
     * Same send path without an accid, leaving the model to work from uid alone.
     */
    public void sendMessage(String uid, IMMessage imMessage, boolean isGift, IMMessage sendMessageById) {
        if (model == null) {
            initModel();
        }
        model.sendMessage(uid, imMessage, isGift, sendMessageById);
    }

    public void getUserInfo(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.getUserInfo(uid);
    }

    public void getAccid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.getAccid(uid);
    }

    public void getUserInfoByAccid(String accid) {
        if (TextUtils.isEmpty(accid)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.getUserInfoByAccid(accid);
    }

    public void getChatInfo(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.getChatInfo(orderId);
    }

    /**
     * No argument check: any coin amount, including zero or negative, goes straight to the model.
     */
    public void checkCoin(int coin) {
        if (model == null) {
            initModel();
        }
        model.checkCoin(coin);
    }

    /**
     * Adding to and removing from the block list share changeBlock; the boolean picks the
     * direction (true adds, false removes).
     */
    public void addToBlockList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.changeBlock(uid, true);
    }

    public void removeFromBlockList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.changeBlock(uid, false);
    }

    public void report(String complainedId, int type) {
        if (TextUtils.isEmpty(complainedId)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.report(complainedId, type);
    }

    /**
     * Proceeds when at least one of the two ids is present. For example, an empty uId with a
     * non-empty accId still reaches the model, together with ui.
     */
    public void getUserInfoFromLocal(String uId, String accId, UserInfo ui) {
        if (TextUtils.isEmpty(uId) && TextUtils.isEmpty(accId)) {
            return;
        }
        if (model == null) {
            initModel();
        }
        model.getUserInfoFromLocal(uId, accId, ui);
    }
}
