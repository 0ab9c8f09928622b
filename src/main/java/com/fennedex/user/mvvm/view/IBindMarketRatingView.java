/*
 * Delivers the MarketRatingConfigBean, a failure message, and a submission result whose reward
 * flag is a boxed Boolean and so may be null.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.audit.MarketRatingConfigBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindMarketRatingView extends IBaseView {
    void onSubmit(Boolean reward);

    void onLoaded(MarketRatingConfigBean bean);

    void onFailed(String msg);
}
