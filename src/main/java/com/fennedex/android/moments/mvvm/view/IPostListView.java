/*
 * View contract for a post list, adding a callback that receives a loaded list and whether it
 * replaces the current list.
 */
package com.fennedex.android.moments.mvvm.view;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

/**
 * List view interface for displaying posts
 *
 */

public interface IPostListView extends IBasePagingViewDeprecated {

    void onLoadFinished(List<PostBean> postList, boolean isRefresh);

}
