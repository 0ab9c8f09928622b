/*
 * Submits a new login password through SettingPwdModel and reports the returned UserInfo to the
 * page. Calling initModel both builds the model from the current loginPass value and starts the
 * request, so the bound field must be filled first.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.SettingPwdModel;
import com.fennedex.user.mvvm.view.IPwdLoginView;

public class SettingPwdViewModel extends MvmBaseViewModel<IPwdLoginView, SettingPwdModel> implements IModelListener<UserInfo> {

    /**
     * This is the bound password input, read once per initModel call.
     */
    public final ObservableField<String> loginPass = new ObservableField<>();

    @Override
    public void initModel() {
        // Each call replaces the previous model, and only the latest one is unregistered in
        // detachUi.
        model = new SettingPwdModel<>(loginPass.get());
        model.load();
        model.register(this);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, UserInfo userInfo) {
        if (getPageView() != null) {
            // A null UserInfo shows the empty state; any other value goes to the page with false
            // as its second argument.
            if (userInfo != null) {
                getPageView().onLoadFinish(userInfo, false);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
