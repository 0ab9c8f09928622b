/*
 * Requests payment data for one product through OrderPayModel and passes the returned WXPayBean to
 * the page. setGoodId must be called before the first payOrder, because the model is built once
 * with the ID held at that moment and then reused.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.WXPayBean;
import com.fennedex.user.mvvm.model.OrderPayModel;
import com.fennedex.user.mvvm.view.IOrderPayView;

public class OrderPayViewModel extends MvmBaseViewModel<IOrderPayView, OrderPayModel> implements IModelListener {

    //商品ID
    private String goodId;

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    @Override
    public void initModel() {
        model = new OrderPayModel<>(goodId);
        model.register(this);
    }

    public void payOrder() {
        if (model == null) initModel();

        // Each call starts a new request on the same model.
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();

        // This undoes the register call from initModel; the model itself is kept.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, Object obj) {
        if (getPageView() != null) {
            getPageView().onLoadFinish((WXPayBean) obj);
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
