/*
 * Loads the user's point balance through MyPointsModel and turns the result into bound display
 * text. load() builds the model on first use from the three observable fields and registers this
 * object as its listener. The model reports back through onLoadFinish or onLoadFail. A successful
 * result also writes the new balances into the UserInfo cached by UserInfoHelper.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.MyPointsBean;
import com.fennedex.user.mvvm.model.MyPointsModel;
import com.fennedex.user.mvvm.view.IMyPointsView;

public class MyPointsViewModel extends MvmBaseViewModel<IMyPointsView, MyPointsModel> implements IModelListener<MyPointsBean> {
    /**
     * These bound fields are read once, when the model is built; after a successful load,
     * pointValue and money are rewritten with unit suffixes.
     */
    public final ObservableField<String> coinValue = new ObservableField<>();
    public final ObservableField<String> pointValue = new ObservableField<>();
    public final ObservableField<String> money = new ObservableField<>();

    @Override
    public void initModel() {
        model = new MyPointsModel<>(coinValue.get(), pointValue.get(), money.get());
        model.register(this);
    }

    public void load() {
        // The model is created lazily, so later load calls reuse it with its first constructor
        // arguments.
        if (model == null) {
            initModel();
        }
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
    public void onLoadFinish(BaseModel model, MyPointsBean bean) {
        // A result that arrives with no page view attached, for example after detachUi, is
        // dropped.
        if (getPageView() != null) {
            // A missing bean and a missing point value both show the empty state. Otherwise,
            // pointValue "120" and money "3.5" are shown as "120积分" and "3.5元".
            if (bean != null && bean.getPointValue() != null) {

                pointValue.set(bean.getPointValue() + "积分");
                money.set(bean.getMoney() + "元");

                UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
                // If no user info is cached, the cache update is skipped and the page still gets
                // the result.
                if (userInfo != null) {
                    userInfo.setPointValue(bean.getPointValue());
                    userInfo.setCoinValue(bean.getCoinValue());
                    UserInfoHelper.getInstance().updateUserInfo(userInfo);
                }

                getPageView().onLoadFinish(bean, false);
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
