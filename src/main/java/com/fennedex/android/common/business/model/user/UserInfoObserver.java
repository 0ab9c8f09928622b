/*
 * Receives UserInfo updates, delivered on the main thread by UserInfoObservable.
 */
package com.fennedex.android.common.business.model.user;

import com.fennedex.base.bean.UserInfo;

public interface UserInfoObserver {

    void onUserInfoChanged(UserInfo userInfo);

}
