/*
 * Carries out an exchange. setData stores the amount and the point value, and then initModel
 * builds an ExchangeCoinModel with them, starts it and subscribes. There is no load method here,
 * so work starts only through initModel, which must come after setData. On success the page gets
 * onLoadFinish(false) with no payload, and on failure it gets the message.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.ExchangeCoinModel;
import com.fennedex.user.mvvm.view.ICommonView;

public class ExchangeCoinViewModel extends MvmBaseViewModel<ICommonView, ExchangeCoinModel> implements IModelListener {
    @Override
    public void onLoadFinish(BaseModel model, Object bean) {
        if (getPageView() != null) {
            getPageView().onLoadFinish(false);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    private String amount;
    private String pointValue;
    /**
     * Both strings pass through unchecked and are read once, when the model is built.
     */
    public void setData(String amount,String pointValue){
        this.amount= amount;
        this.pointValue=pointValue;
    }
    @Override
    public void initModel() {
        model = new ExchangeCoinModel<>(amount,pointValue);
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
