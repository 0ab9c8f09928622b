/*
 * Deprecated concrete view model for IUserInfoView working on UserInfo through a UserInfoModel.
 * initModel starts a fetch of the current user's info and then creates the model.
 * fetchResultAndListen loads the daily quest list and publishes it through LiveData.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.user.listener.OnLoadDailyQuestSuccess;
import com.fennedex.user.mvvm.model.UserInfoModel;
import com.fennedex.user.mvvm.view.IUserInfoView;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

@Deprecated
public class UserInfoViewModel extends UserInfoBaseViewModel<IUserInfoView, UserInfo, UserInfoModel<UserInfo>> {

    /**
     * postValue may be called from any thread; observers receive the value on the main thread.
     */
    public final MutableLiveData<List<DailyQuestResultBean>> dailyQuestResultLiveData = new MutableLiveData<>();

    @Override
    public void initModel() {
        // The fetch starts before the model is created and ignores start, errors and null data;
        // only a non-null result reaches the view.
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(UserInfo data, int count) {
                if (data != null) {
                    if (getPageView() != null) {
                        getPageView().onLoadUserInfoSuccess(data);
                    }
                }
            }

            @Override
            protected void onCompleted(UserInfo o) {

            }
        });

        // The model is assigned at once rather than in the fetch callback, so loadData can call
        // model.load() right after initModel returns.
        model = new UserInfoModel<>();
    }

    public void fetchResultAndListen() {
        if (model == null) {
            initModel();
        }

        model.listDailyQuest(new OnLoadDailyQuestSuccess() {
            @Override
            public void onLoadSuccess(List<DailyQuestResultBean> beans) {
                dailyQuestResultLiveData.postValue(beans);
            }
        });
    }

    /**
     * The model load callbacks are left empty; this class reports results through the fetch and
     * the LiveData instead.
     */
    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFinish(BaseModel model, UserInfo data) {

    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {

    }
}
