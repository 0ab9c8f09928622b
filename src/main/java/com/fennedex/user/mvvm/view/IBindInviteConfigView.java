/*
 * Receives invite data through two separate callbacks, one for InviteStatInfo statistics and one
 * for InviteConfigInfo configuration, plus a failure message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.invite.InviteConfigInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteStatInfo;
import com.fennedex.base.activity.IBaseView;

public interface IBindInviteConfigView extends IBaseView {

    void onStatLoaded(InviteStatInfo result);

    void onConfigLoaded(InviteConfigInfo result);

    void onFailed(String msg);
}
