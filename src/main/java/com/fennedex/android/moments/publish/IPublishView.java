/*
 * Paging view callback that receives loaded topic detail items together with an isFull flag.
 */
package com.fennedex.android.moments.publish;

import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

public interface IPublishView extends IBasePagingViewDeprecated {
    
    void onDataLoadFinished(List<TopicDetailBean> data, boolean isFull);
}
