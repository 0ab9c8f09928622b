/*
 * Saves the chosen birthday through SelectAgeModel and reports the outcome to the update view,
 * acting as the model's listener.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.SelectAgeModel;
import com.fennedex.user.mvvm.view.IUpdateView;

public class SelectAgeViewModel extends MvmBaseViewModel<IUpdateView, SelectAgeModel> implements IModelListener<UpdateBean> {

    /**
     * load builds the model from this value only while model is null, so setBirthday must run
     * before the first load; later changes do not reach an existing model.
     */
    private String birthday;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void initModel() {
        model = new SelectAgeModel<>(birthday);
        model.register(this);
    }

    public void load() {
        if (model == null) {
            initModel();
        }
        model.load();
    }

    /**
     * Unregisters this listener from the model after the parent's detach step; it is skipped if no
     * load ever created the model.
     */
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * A null result is shown as the empty state rather than as a success.
     */
    @Override
    public void onLoadFinish(BaseModel model, UpdateBean result) {
        if (getPageView() != null) {
            if (result != null) {
                getPageView().onUpdateSuccess(result);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        if (getPageView() != null) {
            getPageView().showFailure(message);
        }
    }
}
