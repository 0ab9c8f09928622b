/*
 * Page callback that receives a MyPointsBean and whether it came from loading more.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.user.bean.MyPointsBean;

public interface IMyPointsView extends IBaseView {
    void onLoadFinish(MyPointsBean bean, boolean isLoadMore);
}
