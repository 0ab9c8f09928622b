/*
 * View callback receiving the loaded BlockBean list, on top of IBaseView.
 */
package com.fennedex.user.listener;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.bean.BlockBean;

import java.util.List;

public interface OnBlockListSuccess extends IBaseView {
    void onLoadFinish(List<BlockBean> result);
}
