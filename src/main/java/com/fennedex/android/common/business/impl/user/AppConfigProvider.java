/*
 * Singleton that caches three server configs in the account MMKV store: the administrative city
 * list, the basic config and the experiment config. Each cache entry is keyed per app version
 * name, and UserService refreshes it. All three follow one pattern. A private getter reads the
 * cached AppConfigBean and falls back to a null version with empty data. The fetch sends the
 * cached version and, on success, overwrites the cache only when the server's version differs and
 * carries data; otherwise it hands back the cached data. The useCache overloads skip the network
 * once a version is stored, and every non-success callback event is forwarded unchanged.
 */
package com.fennedex.android.common.business.impl.user;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.bean.user.config.AppConfigBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.model.user.IConfigProvider;
import com.fennedex.android.common.utils.StorageUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class AppConfigProvider implements IConfigProvider {
    private final static String TAG = AppConfigProvider.class.getSimpleName();

    /**
     * There is no public construction; the single instance comes from InstanceHolder, which the
     * JVM initialises lazily and once, on the first getInstance call.
     */
    private AppConfigProvider() {

    }

    public static AppConfigProvider getInstance() {
        return InstanceHolder.instance;
    }


    private AppConfigBean<List<AdministrativeCityBean>> getGeoConfigVersion() {
        // The storage key embeds the app version name, so after an app upgrade nothing is found.
        // The next fetch then sends a null version and repopulates the cache.
        AppConfigBean<List<AdministrativeCityBean>> appJsonConfig = StorageUtils.accountMMKV().getObject("V1:APP:CONFIG:GEO:" + AppUtils.getVersionName(), new TypeToken<AppConfigBean<List<AdministrativeCityBean>>>() {
        }.getType());
        // When nothing is stored, the fallback has a null version and an empty list, so
        // getGeoConfig returns an empty list rather than null, and the useCache overload treats
        // this as "not cached".
        return appJsonConfig != null ? appJsonConfig : new AppConfigBean<>(null, new ArrayList<>());
    }

    private void setGeoConfigVersion(AppConfigBean<List<AdministrativeCityBean>> bean) {
        StorageUtils.accountMMKV().putObject("V1:APP:CONFIG:GEO:" + AppUtils.getVersionName(), bean);
    }


    @Override
    public List<AdministrativeCityBean> getGeoConfig() {
        return getGeoConfigVersion().getData();
    }

    @Override
    public void fetchGeoConfig(CallBack<List<AdministrativeCityBean>> callback) {
        // The cached version, null on first run, goes with the request. The anonymous callback
        // adapts the AppConfigBean response down to the bare list the caller expects.
        AppClient.getService(UserService.class).getGeoConfig(getGeoConfigVersion().getVersion()).execute(new CallBack<AppConfigBean<List<AdministrativeCityBean>>>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(AppConfigBean<List<AdministrativeCityBean>> bean) {
                // The cache is re-read at response time instead of reusing the version that was
                // sent, so the comparison uses whatever is stored now.
                AppConfigBean<List<AdministrativeCityBean>> oldAppConfigVersion = getGeoConfigVersion();
                List<AdministrativeCityBean> list = oldAppConfigVersion.getData();
                // Example trace: if the cache holds "3" and the server replies "3", the cached
                // list is returned and nothing is written. A reply of "4" with data is stored and
                // returned. A reply of "4" with null data keeps the cached list and version "3".
                // Because TextUtils.equals treats two nulls as equal, a null server version never
                // replaces an empty cache.
                if (!TextUtils.equals(bean.getVersion(), oldAppConfigVersion.getVersion())) {
                    if (bean.getData() != null) {
                        list = bean.getData();
                        setGeoConfigVersion(bean);
                    }
                }
                callback.onSuccess(list);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onUnauthorized() {
                callback.onUnauthorized();
            }

            @Override
            public void onForbidden() {
                callback.onForbidden();
            }
        }, true);
    }

    @Override
    public void fetchGeoConfig(CallBack<List<AdministrativeCityBean>> back, boolean useCache) {
        // On a cache hit only onSuccess fires, synchronously, with no onStart or onCompleted. The
        // network path delivers the full callback sequence.
        if (useCache && getGeoConfigVersion().getVersion() != null) {
            back.onSuccess(getGeoConfig());
        } else {
            fetchGeoConfig(back);
        }
    }


    private AppConfigBean<BasicConfigBean> getBasicConfigVersion() {
        AppConfigBean<BasicConfigBean> appJsonConfig = StorageUtils.accountMMKV().getObject("V2:APP:CONFIG:BASIC:" + AppUtils.getVersionName(), new TypeToken<AppConfigBean<BasicConfigBean>>() {
        }.getType());
        // As with geo, the fallback holds a new empty BasicConfigBean, so getBasicConfig never
        // returns null for a missing entry.
        return appJsonConfig != null ? appJsonConfig : new AppConfigBean<>(null, new BasicConfigBean());
    }

    private void setBasicConfigVersion(AppConfigBean<BasicConfigBean> bean) {
        StorageUtils.accountMMKV().putObject("V2:APP:CONFIG:BASIC:" + AppUtils.getVersionName(), bean);
    }

    @Override
    public BasicConfigBean getBasicConfig() {
        return getBasicConfigVersion().getData();
    }

    @Override
    public void fetchBasicConfig(CallBack<BasicConfigBean> callback) {
        // This mirrors fetchGeoConfig, with a separate storage key so the basic config's version
        // evolves independently of the other two.
        AppClient.getService(UserService.class).getBasicConfig(getBasicConfigVersion().getVersion()).execute(new CallBack<AppConfigBean<BasicConfigBean>>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(AppConfigBean<BasicConfigBean> bean) {
                AppConfigBean<BasicConfigBean> oldAppConfigVersion = getBasicConfigVersion();
                BasicConfigBean data = oldAppConfigVersion.getData();
                // The overwrite needs both a different version and non-null data. If the server
                // changes the version but sends null data, the old data and old version are kept,
                // and the next fetch sends the old version again.
                if (!TextUtils.equals(bean.getVersion(), oldAppConfigVersion.getVersion())) {
                    if (bean.getData() != null) {
                        data = bean.getData();
                        setBasicConfigVersion(bean);
                    }
                }
                callback.onSuccess(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onUnauthorized() {
                callback.onUnauthorized();
            }

            @Override
            public void onForbidden() {
                callback.onForbidden();
            }
        }, true);
    }

    @Override
    public void fetchBasicConfig(CallBack<BasicConfigBean> back, boolean useCache) {
        // A stored non-null version is the only cache-hit signal; cached data alone without a
        // version still triggers a network fetch.
        if (useCache && getBasicConfigVersion().getVersion() != null) {
            back.onSuccess(getBasicConfig());
        } else {
            fetchBasicConfig(back);
        }
    }


    private AppConfigBean<ExperimentConfigBean> getExpConfigVersion() {
        AppConfigBean<ExperimentConfigBean> appJsonConfig = StorageUtils.accountMMKV().getObject("V3:APP:CONFIG:EXP:" + AppUtils.getVersionName(), new TypeToken<AppConfigBean<ExperimentConfigBean>>() {
        }.getType());
        // The fallback is a fresh empty ExperimentConfigBean, so getExpConfig returns a non-null
        // object when nothing is cached.
        return appJsonConfig != null ? appJsonConfig : new AppConfigBean<>(null, new ExperimentConfigBean());
    }

    private void setExpConfigVersion(AppConfigBean<ExperimentConfigBean> bean) {
        StorageUtils.accountMMKV().putObject("V3:APP:CONFIG:EXP:" + AppUtils.getVersionName(), bean);
    }

    @Override
    public ExperimentConfigBean getExpConfig() {
        return getExpConfigVersion().getData();
    }

    @Override
    public void fetchExpConfig(CallBack<ExperimentConfigBean> callback) {
        // Same flow as the other two fetches: send the cached version, then adapt the
        // AppConfigBean response to ExperimentConfigBean for the caller.
        AppClient.getService(UserService.class).getExpConfig(getExpConfigVersion().getVersion()).execute(new CallBack<AppConfigBean<ExperimentConfigBean>>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(AppConfigBean<ExperimentConfigBean> bean) {
                AppConfigBean<ExperimentConfigBean> oldAppConfigVersion = getExpConfigVersion();
                ExperimentConfigBean data = oldAppConfigVersion.getData();
                // This uses the same version-and-data rule as the geo and basic configs, applied
                // to the experiment config's own storage key.
                if (!TextUtils.equals(bean.getVersion(), oldAppConfigVersion.getVersion())) {
                    if (bean.getData() != null) {
                        data = bean.getData();
                        setExpConfigVersion(bean);
                    }
                }
                callback.onSuccess(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onUnauthorized() {
                callback.onUnauthorized();
            }

            @Override
            public void onForbidden() {
                callback.onForbidden();
            }
        }, true);
    }

    @Override
    public void fetchExpConfig(CallBack<ExperimentConfigBean> back, boolean useCache) {
        // When the cache hits, the caller receives the stored data through onSuccess alone.
        if (useCache && getExpConfigVersion().getVersion() != null) {
            back.onSuccess(getExpConfig());
        } else {
            fetchExpConfig(back);
        }
    }

    /**
     * The holder idiom defers creating the instance until getInstance is first called.
     */
    static class InstanceHolder {
        final static AppConfigProvider instance = new AppConfigProvider();
    }
}
