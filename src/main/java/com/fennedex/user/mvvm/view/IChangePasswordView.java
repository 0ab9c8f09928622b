/*
 * Declares nothing beyond IBaseView, so implementers get only the inherited base view contract.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;

public interface IChangePasswordView extends IBaseView {
}
