/*
 * Keeps the gender set by the fragment and hands it to a new LocalModel on each initModel call.
 */
package com.fennedex.home.local;

import com.fennedex.home.common.CommonViewModel;

/**
 * @desc: 同城界面ViewModel
 */
public class LocalViewModel extends CommonViewModel {

    private String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void initModel() {
        model = new LocalModel<>(gender);
        model.register(this);
        model.getCacheDataAndLoad();
    }

}
