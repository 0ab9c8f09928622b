package com.fennedex.android.common.business.model.user;

import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.zhouyou.http.callback.CallBack;

import java.util.List;

/**
 * Covers three config kinds: geo, basic and experiment. Each has two fetch overloads and a getter
 * for the held value.
 */
public interface IConfigProvider {


    /**
     * The single-argument overloads leave out showWaitDialog, which decides whether a waiting
     * dialog is shown during the fetch.
     */
    void fetchGeoConfig(CallBack<List<AdministrativeCityBean>> callBack);

    void fetchGeoConfig(CallBack<List<AdministrativeCityBean>> callBack, boolean showWaitDialog);

    List<AdministrativeCityBean> getGeoConfig();


    void fetchBasicConfig(CallBack<BasicConfigBean> callBack);

    void fetchBasicConfig(CallBack<BasicConfigBean> callBack, boolean showWaitDialog);

    BasicConfigBean getBasicConfig();


    void fetchExpConfig(CallBack<ExperimentConfigBean> callBack);

    void fetchExpConfig(CallBack<ExperimentConfigBean> callBack, boolean showWaitDialog);

    ExperimentConfigBean getExpConfig();
}
