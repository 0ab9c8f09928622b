/*
 * Single callback that passes back the UpdateBean result of an update request.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.activity.IBaseView;

public interface IUpdateView extends IBaseView {

    void onUpdateSuccess(UpdateBean result);

}
