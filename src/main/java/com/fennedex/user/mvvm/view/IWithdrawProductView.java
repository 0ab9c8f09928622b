/*
 * Receives the list of WithdrawProductItemBean withdraw products when it loads, or a failure
 * message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.base.activity.IBaseView;

import java.util.List;

public interface IWithdrawProductView extends IBaseView {
    void onProductLoaded(List<WithdrawProductItemBean> result);

    void onFailed(String msg);
}
