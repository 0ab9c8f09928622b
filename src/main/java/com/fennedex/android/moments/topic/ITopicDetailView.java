/*
 * Declares the paging view callback that receives topic detail view models together with whether
 * they came from the first load.
 */
package com.fennedex.android.moments.topic;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

interface ITopicDetailView extends IBasePagingViewDeprecated {
    void onDataLoadFinished(List<BaseCustomViewModel> bannerList, boolean isFirstLoad);
}
