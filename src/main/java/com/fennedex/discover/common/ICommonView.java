/*
 * View contract for paged feeds, adding a callback that receives loaded cards and whether they
 * replace the list.
 */
package com.fennedex.discover.common;

import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.common.contract.BaseCustomViewModel;

import java.util.List;

public interface ICommonView extends IBasePagingView {
    void onDataLoadFinished(List<BaseCustomViewModel> list, boolean isRefresh);
}
