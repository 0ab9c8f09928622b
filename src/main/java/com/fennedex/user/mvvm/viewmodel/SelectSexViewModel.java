/*
 * Sends the chosen sex position to SelectSexModel and shows the UpdateBean result, the empty state
 * or the failure message. setSexPosition must be called before the first load, because the model
 * captures the value once and is then reused.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.UpdateBean;
import com.fennedex.user.mvvm.model.SelectSexModel;
import com.fennedex.user.mvvm.view.IUpdateView;

public class SelectSexViewModel extends MvmBaseViewModel<IUpdateView, SelectSexModel> implements IModelListener<UpdateBean> {
    /**
     * This holds 0 if setSexPosition is never called, so that position is what the model receives.
     */
    private int sexPosition;

    public void setSexPosition(int sexPosition) {
        this.sexPosition = sexPosition;
    }

    @Override
    public void initModel() {
        model = new SelectSexModel<>(sexPosition);
        model.register(this);
    }

    public void load() {
        // Later loads reuse the model built here, together with its captured position.
        if (model == null) initModel();

        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();

        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, UpdateBean bean) {
        if (getPageView() != null) {
            // A null bean shows the empty state; otherwise the page gets the update result.
            if (bean != null) {
                getPageView().onUpdateSuccess(bean);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
