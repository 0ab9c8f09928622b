/*
 * Delivers the UserInfo and a success flag when loading finishes, the same shape as
 * IDeprecatedUserInfoView.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.UserInfo;

public interface IEditInfoView extends IBaseView {

    void onLoadFinish(UserInfo userInfo, boolean success);
}
