/*
 * Single callback that receives the MinePageBean data once it has been loaded.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.mine.MinePageBean;
import com.fennedex.base.activity.IBaseView;

public interface IMineFragmentView extends IBaseView {

    void onLoadConfig(MinePageBean mineData);

}
