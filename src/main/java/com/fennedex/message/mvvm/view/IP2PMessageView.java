/*
 * Paging view contract that receives recent contacts for a one-to-one chat, flagged as refresh or
 * load-more.
 */
package com.fennedex.message.mvvm.view;

import com.fennedex.base.activity.IBasePagingView;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface IP2PMessageView extends IBasePagingView {
    void onDataLoaded(List<RecentContact> data, boolean isRefresh);
}
