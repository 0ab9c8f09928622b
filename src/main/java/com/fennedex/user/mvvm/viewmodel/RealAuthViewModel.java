/*
 * Sends an image path to RealAuthModel and shows the UpdateBean result, the empty state or the
 * failure message. setImagePath must be called before the first load, because the model is created
 * once with the path held then and reused on later loads.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.UpdateBean;
import com.fennedex.user.mvvm.model.RealAuthModel;
import com.fennedex.user.mvvm.view.IUpdateView;

public class RealAuthViewModel extends MvmBaseViewModel<IUpdateView, RealAuthModel> implements IModelListener<UpdateBean> {
    private String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void initModel() {
        // Registering right after construction makes this object the receiver of the model's
        // callbacks.
        model = new RealAuthModel<>(imagePath);
        model.register(this);
    }

    public void load() {
        // This is lazy creation: a path set after the first load does not reach the model.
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
}
