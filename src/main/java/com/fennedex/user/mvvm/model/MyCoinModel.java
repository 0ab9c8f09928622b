/*
 * Feeds a coin and recharge page. load() starts a refresh of the signed-in user's profile, which
 * only updates the locally held user info and sends no callback. It also reads the recharge
 * options from the app config cached in MMKV and publishes them through the paging loadSuccess.
 */
package com.fennedex.user.mvvm.model;

import com.google.gson.reflect.TypeToken;
import com.fennedex.base.bean.AppConfigBean;
import com.fennedex.base.bean.RechargeOptionsBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.UserInfoHelper;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The delivered data type is fixed as a list of recharge options by the superclass, whatever T is.
 */
public class MyCoinModel<T> extends BasePagingModelDeprecated<List<RechargeOptionsBean>> {
    private Disposable disposable;

    @Override
    public void load() {
        // The profile request is asynchronous and the options read is synchronous, so the options
        // are published before the profile reply arrives.
        getWallet();
        getLocalRechargeInfo();
    }

    /**
     * 获取用户钱包
     */
    public void getWallet() {
        // Uses the signed-in user's uid from UserInfoHelper. Errors are dropped and successes give
        // no model callback.
        disposable = EasyHttp.get("/user/user/userinfo")
                .params("uid", UserInfoHelper.getInstance().getUid())
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(UserInfo o) {
                        if (o != null) {
                            UserInfoHelper.getInstance().updateUserInfo(o);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelDisposable();
    }

    private void cancelDisposable() {
        if (disposable != null) {
            EasyHttp.cancelSubscription(disposable);
            disposable = null;
        }
    }

    public void getLocalRechargeInfo(){
        // If no config has been stored under "appConfig", or it has no recharge options, nothing
        // is published.
        AppConfigBean appConfigBean = MmkvHelper.getDefaultInstance().getObject("appConfig", AppConfigBean.class);
        if(appConfigBean != null && appConfigBean.getRechargeOptions() != null){
            // The option's value is a JSON array string, which Gson turns into the typed list
            // through the TypeToken.
            List<RechargeOptionsBean> options = GsonUtils.fromLocalJson(appConfigBean.getRechargeOptions().getValue()
            ,new TypeToken<List<RechargeOptionsBean>>(){}.getType());
            if(options != null && options.size() > 0){
                // The enclosing check already ensures a non-empty list, so the second argument
                // evaluates to false. isRefresh comes from the superclass.
                loadSuccess(options, options == null || options.isEmpty(), isRefresh);
            }
        }
    }
}
