/*
 * Marked @Deprecated; delivers a UserInfo together with a success flag when loading finishes.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.UserInfo;

@Deprecated
public interface IDeprecatedUserInfoView extends IBaseView {

    void onLoadFinish(UserInfo userInfo, boolean success);
}
