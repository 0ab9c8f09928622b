/*
 * Adds to the paging view contract the call that delivers a loaded page of feed items.
 */
package com.fennedex.discover.explore;

import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.common.contract.BaseCustomViewModel;

import java.util.List;

public interface IExploreView extends IBasePagingView {

    void onDataLoadFinished(List<BaseCustomViewModel> baseViewModels, boolean isRefresh);
}
