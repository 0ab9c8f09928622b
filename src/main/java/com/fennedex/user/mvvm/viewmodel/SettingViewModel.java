/*
 * Handles two account actions through one SettingModel: loginOut calls the model's load and cancel
 * calls cancelAccount. Both actions share the same model and listener callbacks. Because of that,
 * the page receives the same onLoadFinish(false) for either action and cannot tell from the
 * callback which one finished.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.SettingModel;
import com.fennedex.user.mvvm.view.ICommonView;

public class SettingViewModel extends MvmBaseViewModel<ICommonView, SettingModel> implements IModelListener {

    @Override
    public void initModel() {
        model = new SettingModel<>();
        model.register(this);
    }

    public void loginOut() {
        // Both actions create the model lazily, so whichever runs first builds it.
        if (model == null) initModel();

        model.load();
    }

    public void cancel() {
        if (model == null) initModel();

        model.cancelAccount();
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

    @Override
    public void onLoadFinish(BaseModel model, Object obj) {
        if (getPageView() != null) {
            getPageView().onLoadFinish(false);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
