/*
 * Runs the confirm-mobile step. setMobile stores the number and the exists flag, and then load
 * lazily builds a ConfirmMobileModel from them, subscribes and starts it. Any success, whatever
 * its payload, tells the page it finished. A failure passes its message to showFailure, and
 * detachUi unsubscribes.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.ConfirmMobileModel;
import com.fennedex.user.mvvm.view.IConfirmMobileView;

public class ConfirmMobileViewModel extends MvmBaseViewModel<IConfirmMobileView, ConfirmMobileModel> implements IModelListener {
    public final ObservableField<String> loginCode = new ObservableField<String>();

    private int type;
    private String mobile;
    private Boolean mobileExists;

    /**
     * Call this before load; the values are read only when the model is first built, so changing
     * them afterwards has no effect.
     */
    public void setMobile(String mobile, Boolean mobileExists) {
        this.mobile = mobile;
        this.mobileExists = mobileExists;
    }

    @Override
    public void initModel() {
        model = new ConfirmMobileModel<>(mobile,mobileExists);
        this.model.register(this);
    }

    /**
     * The payload is ignored; only the fact of success reaches the page.
     */
    @Override
    public void onLoadFinish(BaseModel model, Object bean) {
        if (getPageView() != null) {
            getPageView().onLoadFinish();

        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    public void load() {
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
    public void onLoadStart(BaseModel model) {

    }
}
