/*
 * Paging view contract that receives recent conversation contacts, flagged as refresh or load-more
 * and as local or not.
 */
package com.fennedex.message.mvvm.view;

import com.fennedex.base.activity.IBasePagingView;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface IMessageView extends IBasePagingView {
    void onDataLoaded(List<RecentContact> data, boolean isRefresh, boolean isLocal);
}
