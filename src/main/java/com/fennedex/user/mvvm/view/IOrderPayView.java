/*
 * Page callback that receives the WXPayBean once the pay data finishes loading.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.user.bean.WXPayBean;

public interface IOrderPayView extends IBaseView {
    void onLoadFinish(WXPayBean bean);
}
