/*
 * Extends no base view; delivers the ChargeSettingsBean or a load failure message, and reports
 * update success or failure keyed by a type string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.setting.ChargeSettingsBean;

public interface IChargeSettingsView {
    void onUpdateSuccess(String type);

    void onConfigLoaded(ChargeSettingsBean bean);

    void onUpdateFailed(String type);

    void onLoadFailed(String msg);
}
