package com.fennedex.home.local;

import com.fennedex.home.common.ICommonView;

/**
 * @desc: 同城界面View的抽象
 */
public interface ILocalView extends ICommonView {

}
