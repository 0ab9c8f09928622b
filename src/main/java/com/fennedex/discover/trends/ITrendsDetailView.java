/*
 * View contract for the post detail screen, which also receives the loaded post and whether the
 * load was a load-more.
 */
package com.fennedex.discover.trends;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.android.common.api.bean.post.PostBean;

public interface ITrendsDetailView extends IBasePagingViewDeprecated {

    /**
     * baseBean is the loaded post.
     */
    void onDataLoadFinished(PostBean baseBean, boolean isLoadMore);

}
