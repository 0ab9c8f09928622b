/*
 * Exposes three configuration sets: administrative cities, basic config and experiment config.
 * Each has the same trio of members: a fetch without a cache flag, a fetch with useCache, and a
 * getter that returns the current value without a callback.
 */
package com.fennedex.android.common.business.model.user;

import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.zhouyou.http.callback.CallBack;

import java.util.List;

public interface IConfigProvider {


    /**
     * The single-argument overloads leave out useCache, so they always fetch from the server.
     */
    void fetchGeoConfig(CallBack<List<AdministrativeCityBean>> callBack);

    /**
     * useCache lets the caller choose whether a cached result may satisfy this fetch.
     */
    void fetchGeoConfig(CallBack<List<AdministrativeCityBean>> callBack, boolean useCache);

    List<AdministrativeCityBean> getGeoConfig();


    void fetchBasicConfig(CallBack<BasicConfigBean> callBack);

    void fetchBasicConfig(CallBack<BasicConfigBean> callBack, boolean useCache);

    BasicConfigBean getBasicConfig();


    void fetchExpConfig(CallBack<ExperimentConfigBean> callBack);

    void fetchExpConfig(CallBack<ExperimentConfigBean> callBack, boolean useCache);

    ExperimentConfigBean getExpConfig();
}
