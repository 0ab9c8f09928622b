/*
 * Delivers the loaded UserAuthBean on success, or a message string when loading fails.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.auth.UserAuthBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindAuthView extends IBaseView {

    void onConfigLoaded(UserAuthBean mineData);

    void onFailed(String message);
}
