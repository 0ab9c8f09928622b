/*
 * Result callbacks for cancel-record data: the loaded CancelRecordBean, or a message string when
 * the request fails.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.cancel.CancelRecordBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindCancelRecordView extends IBaseView {

    void onConfigLoaded(CancelRecordBean mineData);

    void onFailed(String message);
}
