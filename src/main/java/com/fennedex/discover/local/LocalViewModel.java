/*
 * Gives the shared list view model a LocalModel. It registers itself with the model before
 * getCacheDataAndLoad starts loading, so no result is delivered before a listener is registered.
 */
package com.fennedex.discover.local;

import com.fennedex.discover.common.CommonViewModel;

public class LocalViewModel extends CommonViewModel {
    @Override
    public void initModel() {
        model = new LocalModel<>();
        model.register(this);

        model.getCacheDataAndLoad();
    }

}
