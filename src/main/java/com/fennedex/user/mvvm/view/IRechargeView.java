/*
 * Receives the RechargeInfoBean recharge information when it loads, or a failure message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.finance.RechargeInfoBean;
import com.fennedex.base.activity.IBaseView;

public interface IRechargeView extends IBaseView {

    void onRechargeInfoLoaded(RechargeInfoBean result);

    void onFailed(String s);
}
