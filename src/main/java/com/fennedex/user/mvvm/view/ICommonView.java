/*
 * Generic view that reports, through a boolean, whether a load finished successfully.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;

public interface ICommonView extends IBaseView {
    void onLoadFinish(boolean success);
}
