/*
 * Receives the VIPInfoBean data when it loads, or a failure message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.base.activity.IBaseView;

public interface IVIPView extends IBaseView {
    void onVIPInfoLoaded(VIPInfoBean result);

    void onFailed(String s);
}
