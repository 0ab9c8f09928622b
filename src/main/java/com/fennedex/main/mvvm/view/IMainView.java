/*
 * Callback a page view implements to receive the profile-quest status and reward text.
 */
package com.fennedex.main.mvvm.view;

import com.fennedex.base.activity.IBaseView;

public interface IMainView extends IBaseView{
    void onIncompleteProfile(boolean finished, String rewardDesc);
}
