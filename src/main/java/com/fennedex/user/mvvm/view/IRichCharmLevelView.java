/*
 * Receives the RichCharmLevelBean configuration when it loads, or a failure message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.RichCharmLevelBean;
import com.fennedex.base.activity.IBaseView;

public interface IRichCharmLevelView extends IBaseView {
    void onConfigLoaded(RichCharmLevelBean result);

    void onFailed(String s);
}
