/*
 * Single callback handing over the loaded UserInfo after a successful load.
 */
package com.fennedex.user.listener;

import com.fennedex.base.bean.UserInfo;

public interface OnUserInfoSuccess {
    void loadSuccess(UserInfo result);
}
