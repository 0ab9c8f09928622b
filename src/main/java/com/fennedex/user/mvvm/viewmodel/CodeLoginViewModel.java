/*
 * Drives a page that logs in or registers with a code. The page first hands over context, mobile
 * and the exists flag, and then load or login lazily builds a CodeLoginModel from them. The view
 * model subscribes to that model for results and also acts as its OnLoadSuccess receiver. The
 * model reports a type through loadType, which is stored and attached to each successful result.
 * onLoadFinish passes a LoginInfo that carries a token to the page, and shows empty otherwise;
 * detachUi unsubscribes.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.fennedex.base.bean.LoginInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.listener.OnLoadSuccess;
import com.fennedex.user.mvvm.model.CodeLoginModel;
import com.fennedex.user.mvvm.view.ICodeLoginView;

public class CodeLoginViewModel extends MvmBaseViewModel<ICodeLoginView, CodeLoginModel> implements IModelListener<LoginInfo>, OnLoadSuccess {
    public final ObservableField<String> loginCode = new ObservableField<String>();

    /**
     * Last value reported through loadType; it stays 0 until the model calls it.
     */
    private int type;
    private Context context;
    private String mobile;
    private Boolean mobileExists;

    /**
     * Must be called before the first load or login, because initModel reads these values only
     * once; later calls never reach a model that already exists.
     */
    public void setMobile(Context context, String mobile, Boolean mobileExists) {
        this.context = context;
        this.mobile = mobile;
        this.mobileExists = mobileExists;
    }

    @Override
    public void initModel() {
        model = new CodeLoginModel<>(context, mobile,mobileExists);
        // Registering as OnLoadSuccess is what lets the model call loadType below.
        this.model.setOnLoadSuccess(this);
        this.model.register(this);
    }

    @Override
    public void onLoadFinish(BaseModel model, LoginInfo bean) {
        if (getPageView() != null) {
            // A result without a token counts as empty rather than as a login.
            if (bean != null && bean.getToken() != null) {
                getPageView().onLoadFinish(bean, false,type);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    @Override
    public void loadType(int type) {
        this.type = type;
    }

    public void load() {
        if (model == null) initModel();
        model.load();
    }

    /**
     * exists chooses the path: true logs in with the entered code and false registers with it.
     * loginCode is null if the page never set it.
     */
    public void login(boolean exists) {
        if (model == null) initModel();
        if (exists) {
            model.login(loginCode.get());
        } else {
            model.register(loginCode.get());
        }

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
