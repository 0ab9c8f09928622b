/*
 * Paging view contract for the contacts list, with a callback that gets a loaded page and whether
 * it came from a refresh.
 */
package com.netease.yunxin.app.oneonone.ui.mvvm.view;

import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

/**
 * @description: 关系列表view
 */
public interface IContactsView extends IBasePagingViewDeprecated {

    void onDataLoaded(PageInfo<ContactBean> data, boolean isRefresh);
}
