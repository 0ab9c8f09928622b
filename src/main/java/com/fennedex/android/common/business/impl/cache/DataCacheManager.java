/*
 * Builds and clears the OSS client cache for the public image bucket. buildDataCacheAsync runs the
 * build on the single-thread executor, so builds run one after another, and then marks the
 * AppKitImpl cache as complete.
 */
package com.fennedex.android.common.business.impl.cache;

import com.fennedex.android.common.business.impl.AppKitImpl;
import com.fennedex.android.common.enums.EOssBucket;
import com.fennedex.android.common.thirdparty.oss.OssClient;
import com.fennedex.base.utils.thread.SingleThreadExecutor;

public class DataCacheManager {

    public static void buildDataCache() {
        OssClient.getInstance(EOssBucket.PUBLIC_IMG).buildCache();
    }

    public static void buildDataCacheAsync() {
        SingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                buildDataCache();

                // 通知开始缓存完成了
                AppKitImpl.notifyCacheBuildComplete();
            }
        });
    }

    public static void clearDataCache() {
        OssClient.getInstance(EOssBucket.PUBLIC_IMG).clear();
    }

    public static void observeSDKDataChanged(boolean status) {

    }
}
