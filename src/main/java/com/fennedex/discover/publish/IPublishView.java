/*
 * Paging view contract that receives the loaded topics and whether the load was a refresh.
 */
package com.fennedex.discover.publish;

import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.discover.publish.bean.Topic;

import java.util.List;

public interface IPublishView extends IBasePagingView {

    void onDataLoadFinished(List<Topic> list, boolean isRefresh);

}
