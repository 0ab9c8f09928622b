/*
 * Receives a loaded PointProductDetailBean, a success signal that carries no data, and a failure
 * message string.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.PointProductDetailBean;
import com.fennedex.base.activity.IBaseView;

public interface IPointProductDetailView extends IBaseView {
    void onProductLoaded(PointProductDetailBean data);

    void onSuccess();

    void onFailed(String msg);
}
