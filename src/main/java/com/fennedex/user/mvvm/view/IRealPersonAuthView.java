/*
 * Delivers the loaded RealPersonAuthInfoBean details, and a message string when the real-person
 * authentication itself succeeds.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.base.activity.IBaseView;

public interface IRealPersonAuthView extends IBaseView {

    void onLoadRealPersonAuthInfoSuccess(RealPersonAuthInfoBean authInfoBean);

    void onRealPersonAuthSuccess(String msg);

}
