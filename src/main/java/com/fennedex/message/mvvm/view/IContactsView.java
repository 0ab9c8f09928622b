/*
 * Paging view contract that receives a loaded contact list page, flagged as refresh or load-more.
 */
package com.fennedex.message.mvvm.view;

import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.message.bean.ContactListResponse;

public interface IContactsView extends IBasePagingView {
    void onDataLoaded(ContactListResponse data, boolean isRefresh);
}
