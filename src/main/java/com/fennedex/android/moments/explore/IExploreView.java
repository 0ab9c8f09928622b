/*
 * Adds to the paging view contract a callback that gets a loaded page and whether it replaces the
 * existing items.
 */
package com.fennedex.android.moments.explore;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

public interface IExploreView extends IBasePagingViewDeprecated {

    void onDataLoadFinished(List<BaseCustomViewModel> datas,boolean isFirstPage);

}
