/*
 * Signals that loading has finished, carrying neither a result nor a success flag.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;

public interface IConfirmMobileView extends IBaseView {

    void onLoadFinish();

}
