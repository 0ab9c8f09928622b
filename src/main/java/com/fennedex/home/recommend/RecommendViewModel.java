/*
 * Builds a fresh RecommendModel on each initModel call, registers itself with it, then calls
 * getCacheDataAndLoad.
 */
package com.fennedex.home.recommend;

import com.fennedex.home.common.CommonViewModel;

/**
 * @desc: 推荐界面ViewModel
 */
public class RecommendViewModel extends CommonViewModel {

    @Override
    public void initModel() {
        model = new RecommendModel<>();
        model.register(this);
        model.getCacheDataAndLoad();
    }

}
