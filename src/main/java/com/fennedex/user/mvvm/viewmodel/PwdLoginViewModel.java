/*
 * Runs a password login through PwdLoginModel and reports the returned UserInfo to the page.
 * initModel both builds the model and starts the request, so each call to it begins a new login
 * attempt. That attempt uses the current context and the password field value, so setContext must
 * be called first.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.PwdLoginModel;
import com.fennedex.user.mvvm.view.IPwdLoginView;

public class PwdLoginViewModel extends MvmBaseViewModel<IPwdLoginView, PwdLoginModel> implements IModelListener<UserInfo> {
    private Context context;
    /**
     * This is the bound password input; its value is read when initModel builds the model.
     */
    public final ObservableField<String> loginPass = new ObservableField<>();

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void initModel() {
        // A new model replaces any earlier one, so an earlier model's registration is not undone
        // by detachUi.
        model = new PwdLoginModel<>(context, loginPass.get());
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
            // as the second argument.
            if (userInfo != null) {
                getPageView().onLoadFinish(userInfo, false);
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
    public void onLoadStart(BaseModel model) {

    }
}
