/*
 * Holds the main screen's start-up logic. loadConfig fires the geo, basic and experiment config
 * fetches without handling their results. fetchDailyQuest asks the server for the daily quest list
 * and reduces the complete-profile quest to a finished flag. That flag goes to the attached
 * IMainView together with the quest's reward description from the experiment config, which is
 * fetched first when missing or empty. A stored account flag turns the whole check off once the
 * quest has been seen finished.
 */
package com.fennedex.main.mvvm.viewmodel;

import android.text.TextUtils;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.DailyQuestOptionBean;
import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.enums.EActivityType;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.main.mvvm.view.IMainView;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class MainViewModel extends MvmBaseViewModel<IMainView, SuperBaseModel> {

    @Override
    protected void initModel() {
    }

    public void loadConfig() {
        AppKit.getConfigProvider().fetchGeoConfig(new EmptyCallBack());
        AppKit.getConfigProvider().fetchBasicConfig(new EmptyCallBack());
        AppKit.getConfigProvider().fetchExpConfig(new EmptyCallBack());
    }

    public void fetchDailyQuest() {
        // The flag stays absent until the quest is first seen finished, so null counts as enabled
        // and only a stored false skips the request.
        Boolean enabled = StorageUtils.accountMMKV().getObject("V1:NEWER:PROFILE:GUIDE:ENABLED", Boolean.class);
        if (enabled != null && !enabled) {
            return;
        }

        AppClient.getService(UserService.class).listDailyQuest()
                .execute(new ApiCallBack<List<DailyQuestResultBean>>() {
                    @Override
                    public void onSuccess(List<DailyQuestResultBean> dailyQuestResultBeans, int i) {
                        if (dailyQuestResultBeans != null) {
                            handleIncompleteProfile(dailyQuestResultBeans);
                        }
                    }

                    // Errors are ignored, so the view hears nothing when the request fails.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    protected void onCompleted(List<DailyQuestResultBean> bizDataMainRespond) {

                    }
                });
    }

    private void handleIncompleteProfile(List<DailyQuestResultBean> dailyQuestResultBeanList) {
        // Keys the quests by activity code. Collectors.toMap throws IllegalStateException if two
        // quests share a code.
        Map<String, DailyQuestResultBean> dailyQuestMap = dailyQuestResultBeanList.stream().collect(Collectors.toMap(DailyQuestResultBean::getActivity, Function.identity()));
        // A list without the complete-profile quest is reported to the view as not finished.
        if (!dailyQuestMap.containsKey(EActivityType.COMPLETE_PROFILE_V2.getCode())) {
            this.onIncompleteProfile(false);
            return;
        }
        boolean finished = dailyQuestMap.get(EActivityType.COMPLETE_PROFILE_V2.getCode()).isFinished();
        if (finished) {
            // Storing false makes later fetchDailyQuest calls return early.
            StorageUtils.accountMMKV().putObject("V1:NEWER:PROFILE:GUIDE:ENABLED", false);
        }
        this.onIncompleteProfile(finished);
    }

    /**
     * Uses the current experiment config when it has daily-quest entries. Otherwise it fetches the
     * config and continues in onSuccess, so a failed fetch leaves the view uninformed.
     */
    private void onIncompleteProfile(boolean finished) {
        ExperimentConfigBean experimentConfigBean = AppKit.getConfigProvider().getExpConfig();
        if (experimentConfigBean == null || experimentConfigBean.getDailyQuestConfig() == null || experimentConfigBean.getDailyQuestConfig().size() == 0) {
            AppKit.getConfigProvider().fetchExpConfig(new ApiCallBack<ExperimentConfigBean>() {
                @Override
                public void onSuccess(ExperimentConfigBean experimentConfigBean, int i) {
                    onIncompleteProfile(finished, experimentConfigBean);
                }

                @Override
                public void onError(ApiException e) {

                }

                @Override
                protected void onCompleted(ExperimentConfigBean experimentConfigBean) {

                }
            });
            return;
        }
        onIncompleteProfile(finished, experimentConfigBean);
    }

    /**
     * Does nothing when no page view is attached. Otherwise it forwards only if the
     * complete-profile option exists with both a non-empty activity and a non-empty reward
     * description, so a half-filled option is silently dropped.
     */
    private void onIncompleteProfile(boolean finished, ExperimentConfigBean experimentConfigBean) {
        if (this.getPageView() != null) {
            DailyQuestOptionBean dailyQuestOptionBean = experimentConfigBean.getDailyQuestConfig(EActivityType.COMPLETE_PROFILE_V2);
            if (dailyQuestOptionBean != null && !TextUtils.isEmpty(dailyQuestOptionBean.getActivity()) && !TextUtils.isEmpty(dailyQuestOptionBean.getRewardDesc())) {
                this.getPageView().onIncompleteProfile(finished, dailyQuestOptionBean.getRewardDesc());
            }
        }
    }

}
