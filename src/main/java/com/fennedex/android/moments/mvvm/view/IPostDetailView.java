/*
 * View contract for a post with its comments, adding a callback that receives the loaded post and
 * an error flag.
 */
package com.fennedex.android.moments.mvvm.view;

import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

/**
 * 动态及评论view接口
 *
 */

public interface IPostDetailView extends IBasePagingViewDeprecated {

    void onDataLoadFinished(PostBean postBean, boolean isError);
}
