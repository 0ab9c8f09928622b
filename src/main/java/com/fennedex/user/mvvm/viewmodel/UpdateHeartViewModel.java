/*
 * Sends a signature text to UpdateHeartModel and shows the UpdateBean result, the empty state or
 * the failure message. setSignature must be called before the first load, because the model is
 * built once with the text held then and reused afterwards.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.UpdateBean;
import com.fennedex.user.mvvm.model.UpdateHeartModel;
import com.fennedex.user.mvvm.view.IUpdateView;

public class UpdateHeartViewModel extends MvmBaseViewModel<IUpdateView, UpdateHeartModel> implements IModelListener<UpdateBean> {
    private String signature;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public void onLoadFinish(BaseModel model, UpdateBean bean) {
        if (getPageView() != null) {
            // A null bean shows the empty state rather than a success.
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

    @Override
    protected void initModel() {
        // The signature is captured here, and later setSignature calls do not change this model.
        model = new UpdateHeartModel<>(signature);
        model.register(this);
    }

    public void load() {
        // Lazy creation means only the first load builds and registers the model.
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
}
