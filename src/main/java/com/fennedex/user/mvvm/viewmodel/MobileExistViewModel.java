/*
 * Checks whether a mobile number is known. initModel builds a MobileExistModel from the number
 * currently held in mobile, starts it and subscribes. A non-null MobileExistBean goes to the
 * page's onMobileExists, a null one shows empty, and a failure shows its message.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.android.common.bean.MobileExistBean;
import com.fennedex.user.mvvm.model.MobileExistModel;
import com.fennedex.user.mvvm.view.IMobileExistView;

public class MobileExistViewModel extends MvmBaseViewModel<IMobileExistView, MobileExistModel> implements IModelListener<MobileExistBean> {
    public final ObservableField<String> mobile = new ObservableField<String>();

    @Override
    public void onLoadFinish(BaseModel model, MobileExistBean bean) {
        if (getPageView() != null) {
            if (bean != null) {
                getPageView().onMobileExists(bean);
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
    public void initModel() {
        // The number is read once, here: later edits to the field do not reach this model, and if
        // nothing was set yet, null is passed.
        model = new MobileExistModel<>(mobile.get());
        this.model.load();
        this.model.register(this);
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
