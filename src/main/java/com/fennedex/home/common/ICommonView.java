/*
 * Paging view contract that adds one callback for loaded items, where reset marks a refresh.
 */
package com.fennedex.home.common;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.android.common.contract.BaseCustomViewModel;

import java.util.List;

public interface ICommonView extends IBasePagingViewDeprecated {

    void onDataLoadFinished(List<BaseCustomViewModel> data, boolean reset);
}
