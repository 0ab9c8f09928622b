/*
 * Page callback that receives a code-login result together with the stored login type.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.LoginInfo;

/**
 * 验证码登录result
 */
public interface ICodeLoginView extends IBaseView {
    void onLoadFinish(LoginInfo bean, boolean isLoadMore, int moduleId);
}
