/*
 * Submits a withdrawal through WithdrawModel, combining the amount and point value from setData
 * with the account and real name typed into bound fields. initModel builds the model from these
 * four values and starts the request at once. Because of that, setData and both fields must be
 * filled before initModel is called.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.WithdrawModel;
import com.fennedex.user.mvvm.view.ICommonView;

public class WithdrawViewModel extends MvmBaseViewModel<ICommonView, WithdrawModel> implements IModelListener {
    private String amount;
    private String pointValue;


    /**
     * These bound inputs are read once, when initModel builds the model.
     */
    public final ObservableField<String> outAccount = new ObservableField<>();
    public final ObservableField<String> realName = new ObservableField<>();

    public void setData(String amount,String pointValue) {
        this.amount = amount;
        this.pointValue = pointValue;
    }

    @Override
    public void onLoadFinish(BaseModel model, Object obj) {
        if (getPageView() != null) {
            getPageView().onLoadFinish(false);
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

    @Override
    public void initModel() {
        // The argument order is amount, account, real name, then point value, and it must match
        // the model's constructor. Each call replaces the previous model.
        model = new WithdrawModel<>(amount,outAccount.get(),realName.get(),pointValue);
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
}
