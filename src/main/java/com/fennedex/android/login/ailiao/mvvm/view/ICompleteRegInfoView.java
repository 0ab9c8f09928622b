/*
 * Page callbacks used by the registration-completion view model: loaded user info, a non-empty
 * list of nickname suggestions, and a confirmed save.
 */
package com.fennedex.android.login.ailiao.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.UserInfo;

import java.util.List;

/**
 * 完善注册信息页面接口
 *
 */
public interface ICompleteRegInfoView extends IBaseView {
    public void onLoadUserInfoSuccess(UserInfo userInfo);

    public void onLoadNicknamesSuccess(List<String> nicknames);

    public void onUpdateRegInfoSuccess();
}
