/*
 * Callbacks for a user page: the loaded UserPageBean, a failure message, and the
 * BreakTheIceResultBean returned by an ice-breaking request.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.user.userpage.UserPageBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindUserPageView extends IBaseView {

    void onLoadConfig(UserPageBean mineData);

    void onLoadFailed(String message);

    void loadBreakIce(BreakTheIceResultBean result);
}
