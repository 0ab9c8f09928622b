/*
 * Creates an AttentionModel and registers as its listener before asking for cached data and a
 * load, so results are not missed.
 */
package com.fennedex.discover.attention;

import com.fennedex.discover.common.CommonViewModel;

public class AttentionViewModel extends CommonViewModel {
    @Override
    public void initModel() {
        model = new AttentionModel<>();
        model.register(this);
        model.getCacheDataAndLoad();
    }
}
