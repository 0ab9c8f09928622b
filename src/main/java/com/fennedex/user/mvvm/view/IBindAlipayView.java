/*
 * Single callback that hands the implementer the BindAccountBean returned after an account binding
 * succeeds.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindAlipayView extends IBaseView {

    void onBindSuccess(BindAccountBean bean);
}
