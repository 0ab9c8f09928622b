/*
 * Paging view contract that adds one callback, which receives the loaded items and whether they
 * form the first page.
 */
package com.fennedex.android.moments.common;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

public interface ICommonView extends IBasePagingViewDeprecated {
    void onDataLoadFinished(List<BaseCustomViewModel> data,boolean isFirstPage);
}
