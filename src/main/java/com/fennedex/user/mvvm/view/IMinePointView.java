/*
 * Delivers the MinePointConfigBean configuration when it loads, or a failure message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.MinePointConfigBean;
import com.fennedex.base.activity.IBaseView;

public interface IMinePointView extends IBaseView {

    void onConfigLoaded(MinePointConfigBean result);

    void onFailed(String s);
}
