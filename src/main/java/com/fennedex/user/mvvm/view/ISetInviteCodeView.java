/*
 * Callbacks for setting an invite code: a bind success that carries no data, or onExist carrying
 * an InviteUserInfoBean.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;
import com.fennedex.base.activity.IBaseView;

public interface ISetInviteCodeView extends IBaseView {

    void onBindSuccess();

    void onExist(InviteUserInfoBean result);
}
