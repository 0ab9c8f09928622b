/*
 * Reports the outcome of a real-name request as a bare success signal or a failure message.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;

public interface IRealNameView extends IBaseView {

    void onSuccess();

    void onFailed(String msg);
}
