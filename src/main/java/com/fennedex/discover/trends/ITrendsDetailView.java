package com.fennedex.discover.trends;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.android.common.contract.BaseCustomViewModel;

/**
 * Callback for the detail screen once a post has loaded.
 */
public interface ITrendsDetailView extends IBasePagingViewDeprecated {

    /**
     * The implementation casts baseBean to TrendsDetailBean, so any other model type fails with
     * ClassCastException.
     */
    void onDataLoadFinished(BaseCustomViewModel baseBean, boolean isLoadMore);

}
