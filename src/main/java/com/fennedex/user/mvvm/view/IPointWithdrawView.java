/*
 * Receives the WithdrawConfigBean configuration, a success signal that carries no data, and a
 * failure message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.WithdrawConfigBean;
import com.fennedex.base.activity.IBaseView;

public interface IPointWithdrawView extends IBaseView {
    void onFailed(String msg);

    void onSuccess();

    void onConfigLoaded(WithdrawConfigBean result);
}
