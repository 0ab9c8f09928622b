/*
 * Extends no base view; delivers the PrivacySettingBean and reports update success or failure
 * keyed by a type string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.setting.PrivacySettingBean;

public interface IPrivacySettingView {
    void onUpdateSuccess(String type);

    void onConfigLoaded(PrivacySettingBean bean);

    void onUpdateFailed(String type);

    void onLoadFailed(String type);
}
