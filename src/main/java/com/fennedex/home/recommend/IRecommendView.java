package com.fennedex.home.recommend;

import com.fennedex.home.common.ICommonView;

/**
 * @desc: 推荐界面View的抽象
 */
public interface IRecommendView extends ICommonView {

}
