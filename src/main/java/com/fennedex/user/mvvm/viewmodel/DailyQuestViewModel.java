/*
 * Fetches the daily quest list from UserService and passes it to the bound view on the main
 * thread, or passes the exception message on failure.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindDailyQuestView;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class DailyQuestViewModel extends MvmBaseViewModel<IBindDailyQuestView, SuperBaseModel> {

    public void getDailyQuest() {
        AppClient.getService(UserService.class)
                .getDailyQuest()
                .observeOnMain(true)
                .execute(new ApiCallBack<List<DailyQuestBean>>() {

                    @Override
                    protected void onSuccess(List<DailyQuestBean> result, int count) {

                    }

                    // The list is delivered from onCompleted, and onSuccess is empty, so the view
                    // receives whatever list onCompleted is given.
                    @Override
                    protected void onCompleted(List<DailyQuestBean> quests) {
                        if (getPageView() != null) {
                            getPageView().onSuccess(quests);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            // This passes getMessage, not the getDisplayMessage used by other view
                            // models in this package.
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void initModel() {

    }
}
