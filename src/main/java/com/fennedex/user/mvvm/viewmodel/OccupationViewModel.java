/*
 * Submits an occupation update through OccupationModel and reports the outcome to ICommonView,
 * with this class acting as the model's listener. load builds the model lazily and captures the
 * occupation at that moment. setOccupation therefore has to come before the first load, and later
 * calls to it do not reach a model that already exists.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.OccupationModel;
import com.fennedex.user.mvvm.view.ICommonView;

@Deprecated
public class OccupationViewModel extends MvmBaseViewModel<ICommonView, OccupationModel> implements IModelListener<UpdateBean> {
    private String occupation;

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFinish(BaseModel model, UpdateBean data) {
        if (getPageView() == null) return;
        // Anything other than updated equal to 1, a null body included, is shown as empty; for
        // example, updated 0 leads to showEmpty.
        if (data == null || data.getUpdated() != 1) {
            getPageView().showEmpty();
            return;
        }
        getPageView().onLoadFinish(false);
    }

    @Override
    public void onLoadFail(BaseModel model, String error) {
        if (getPageView() == null) return;
        getPageView().showFailure(error);
    }

    @Override
    protected void initModel() {
        model = new OccupationModel<>(occupation);
        model.register(this);
    }

    public void load() {
        // The model is built on first use, and later loads reuse the same one.
        if (model == null) {
            initModel();
        }
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The model is still null if load never ran.
        if (model != null) {
            model.unRegister(this);
        }
    }
}
