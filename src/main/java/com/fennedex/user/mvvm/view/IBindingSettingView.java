/*
 * Delivers the loaded AccountSettingsBean and, after a Wx bind succeeds, the open id and nickname
 * of the bound account.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindingSettingView extends IBaseView {

    void onLoadAccountSettings(AccountSettingsBean mineData);

    void onWxBindSuccess(String openId, String bindUserNickname);
}
