/*
 * Delivers a list of VisitorInfoBean entries together with the current, pageCount and total paging
 * values, plus VIPInfoBean data through a separate callback.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.base.activity.IBaseView;

import java.util.List;

public interface IUserVisitors extends IBaseView {

    void onVisitorsLoaded(List<VisitorInfoBean> result, int current, int pageCount, int total);

    void onVIPInfoLoaded(VIPInfoBean result);

}
