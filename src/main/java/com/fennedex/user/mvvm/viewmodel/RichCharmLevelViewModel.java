/*
 * Loads the rich or charm level configuration for the given ERichCharmLevel and hands it to the
 * level page.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.RichCharmLevelBean;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IRichCharmLevelView;
import com.zhouyou.http.exception.ApiException;

/**
 * 魅力等级页
 */
public class RichCharmLevelViewModel extends MvmBaseViewModel<IRichCharmLevelView, SuperBaseModel> {

    /**
     * The level enum is passed to getRichCharmConfig as is, so one view model serves whichever
     * level the page asks for.
     */
    public void loadConfig(ERichCharmLevel level) {
        AppClient.getService(UserService.class)
                .getRichCharmConfig(level)
                .observeOnMain(true)
                .execute(new ApiCallBack<RichCharmLevelBean>() {
                    @Override
                    protected void onSuccess(RichCharmLevelBean result, int count) {
                        // The result goes to onConfigLoaded even if it is null, so the page must
                        // handle that case.
                        if (getPageView() != null) {
                            getPageView().onConfigLoaded(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            // A null or empty exception message is replaced by a fixed retry
                            // prompt, so onFailed always receives non-empty text. A message such
                            // as "timeout" passes through unchanged.
                            String msg = StringUtils.isNullOrEmpty(e.getMessage()) ? "请求失败，请重试！" : e.getMessage();
                            getPageView().onFailed(msg);
                        }
                    }

                    @Override
                    protected void onCompleted(RichCharmLevelBean result) {

                    }
                });
    }

    @Override
    protected void initModel() {

    }
}
