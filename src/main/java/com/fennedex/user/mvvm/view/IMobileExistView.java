/*
 * Single callback that passes the MobileExistBean result of a mobile existence lookup.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.bean.MobileExistBean;
import com.fennedex.base.activity.IBaseView;

public interface IMobileExistView extends IBaseView {
    void onMobileExists(MobileExistBean bean);
}
