/*
 * Connects a MessageModel to an IMessageView for the recent conversation list. The model is
 * created on first use by any action and registers this view model as its paging listener. Loads,
 * login, local cache reads and writes, gift and assistant requests, and local deletes are all
 * forwarded to the model, and results return through onLoadFinish and onLoadFail. loadContactInfo
 * turns a conversation list into semicolon-joined contact id strings, batched so large lists are
 * fetched in several requests.
 */
package com.fennedex.message.mvvm.viewmodel;

import android.text.TextUtils;

import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.message.mvvm.model.MessageModel;
import com.fennedex.message.mvvm.view.IMessageView;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MessageFragmentViewModel extends MvmBaseViewModel<IMessageView, MessageModel> implements IPagingModelListener<List<RecentContact>> {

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
                // This branch runs only when isEmpty is false, so the view's isLocal argument
                // always receives false here.
                getPageView().onDataLoaded(data, isRefresh, isEmpty);
            }
        }
    }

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
        model = new MessageModel();
        model.register(this);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * Each action below creates and registers the model on first use, so it can be called before
     * load.
     */
    public void login(String token) {
        if (model == null) {
            initModel();
        }
        model.login(token);
    }

    public void load() {
        if (model == null) {
            initModel();
        }
        model.load();
    }

    public void loadLocal(String uid, String accid) {
        if (model == null) {
            initModel();
        }
        model.loadLocal(uid, accid);
    }

    public void save(List<RecentContact> data) {
        if (model == null) {
            initModel();
        }
        model.save(data);
    }

    /**
     * Skips null entries and entries with an empty contact id; if none remain, the model is never
     * called.
     */
    public void loadContactInfo(List<RecentContact> list) {
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int size = list.size();
            // Lists of up to 100 entries go out in one request; larger lists are split into
            // batches.
            if (size > 100) {
                int num = 0;
                for (int i = 0; i < size; i++) {
                    if (list.get(i) == null || TextUtils.isEmpty(list.get(i).getContactId())) {
                        continue;
                    }
                    sb.append(list.get(i).getContactId());
                    sb.append(";");
                    num++;
                    // Flushes after every 99 ids or at the last index. For example, 250 valid
                    // contacts produce requests of 99, 99 and 52 ids.
                    if (num >= 99 || i == list.size() - 1) {
                        // Drops the trailing separator, so three ids produce "a;b;c" rather than
                        // "a;b;c;".
                        if (sb.length() > 0 && sb.toString().endsWith(";")) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        if (sb.length() > 0) {
                            model.loadContactInfo(sb.toString());
                            // 重置统计
                            sb.setLength(0);
                        }
                        // Resets the batch counter even if nothing was sent.
                        num = 0;
                    }
                }
                // Handles a remainder left when the final entries were skipped, because in that
                // case the last-index flush never ran.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    model.loadContactInfo(sb.toString());
                }
            } else {
                // Small-list path: all valid ids are joined into one string and sent in a single
                // request.
                for (RecentContact recentContact : list) {
                    if (recentContact == null || TextUtils.isEmpty(recentContact.getContactId())) {
                        continue;
                    }
                    sb.append(recentContact.getContactId());
                    sb.append(";");
                }
                if (sb.length() > 0 && sb.toString().endsWith(";")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                if (sb.length() > 0) {
                    model.loadContactInfo(sb.toString());
                }
            }
        }
    }

    public void getGiftList() {
        if (model == null) {
            initModel();
        }
        model.getGiftList();
    }

    public void getAssistant() {
        if (model == null) {
            initModel();
        }
        model.getAssistant();
    }

    public void deleteLocalContactById(String contactId, String ownUid) {
        if (model == null) {
            initModel();
        }
        model.deleteLocalContactById(contactId, ownUid);
    }
}
