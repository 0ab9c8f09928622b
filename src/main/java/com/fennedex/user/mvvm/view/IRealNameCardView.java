/*
 * Single callback that delivers the RealNameInfoBean once loading finishes.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.auth.RealNameInfoBean;
import com.fennedex.base.activity.IBaseView;

public interface IRealNameCardView extends IBaseView {
    void onLoadFinish(RealNameInfoBean result);
}
