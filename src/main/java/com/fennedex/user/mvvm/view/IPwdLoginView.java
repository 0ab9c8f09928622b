/*
 * Page callback that receives the UserInfo from a password login plus a load-more flag.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.UserInfo;

/**
 * 密码登录result
 */
public interface IPwdLoginView extends IBaseView {
    void onLoadFinish(UserInfo bean, boolean isLoadMore);
}
