/*
 * Result callbacks for cancel-asset data: the loaded CancelAssetBean, or a message string when the
 * request fails.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.cancel.CancelAssetBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindCancelAssetView extends IBaseView {

    void onConfigLoaded(CancelAssetBean mineData);

    void onFailed(String message);
}
