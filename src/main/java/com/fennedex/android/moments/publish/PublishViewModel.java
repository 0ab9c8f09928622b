/*
 * Holds the publish screen's model and keeps the user's lock status cached. initModel must run
 * before getTopicList, which forwards to the model. The model's paging results come back through
 * onLoadFinish and onLoadFail and reach the page view only while one is attached, and detachUi
 * unregisters the listener. loadData only refreshes the lock status from the user-center service
 * into account MMKV storage, which getRemainMuteTime reads back synchronously.
 */
package com.fennedex.android.moments.publish;

import android.text.TextUtils;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;
import java.util.List;

public class PublishViewModel extends MvmBaseViewModel<IPublishView, PublishModel>
        implements IPagingModelListenerDeprecated<List<TopicDetailBean>> {

    @Override
    protected void initModel() {
        this.model = new PublishModel();
        this.model.register(this);
    }

    @Override
    protected void loadData() {
        loadLockStatus();
    }

    public void getTopicList() {
        // Does nothing before initModel has created the model.
        if (null != this.model) {
            this.model.loadTopicList();
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (null != this.model) {
            this.model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, List<TopicDetailBean> topicList, boolean isNewEmpty, boolean hasMore) {
        IPublishView pageView = this.getPageView();
        if (null == pageView) {
            return;
        }
        pageView.onDataLoadFinished(topicList, hasMore);
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String msg, boolean isNewEmpty) {
        IPublishView pageView = this.getPageView();
        if (null == pageView) {
            return;
        }
        // A failure reaches the view as a null list.
        pageView.onDataLoadFinished(null, isNewEmpty);
    }

    public void loadLockStatus() {
        AppClient.getService(UserCenterService.class).getLockStatus(CacheMode.FIRST_REMOTE).execute(new ApiCallBack<AppLockStatusBean>() {
            @Override
            public void onSuccess(AppLockStatusBean lockStatus, int retryCount) {
                if (lockStatus != null) {
                    // A null response keeps the previously cached status, and errors are ignored
                    // too, so getRemainMuteTime may read older data.
                    StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.USER_LOCK_STATUS, lockStatus);
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            protected void onCompleted(AppLockStatusBean unused) {
            }
        });
    }

    /**
     * 获取剩余的锁定时间
     */
    public long getRemainMuteTime() {
        AppLockStatusBean lockStatus = StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.USER_LOCK_STATUS, AppLockStatusBean.class);
        // Returns the mute end minus now in milliseconds: positive while muted, negative once
        // expired, and 0 when nothing is cached or the mute time is empty. E.g. an end two seconds
        // ahead gives about 2000.
        if (lockStatus != null && !TextUtils.isEmpty(lockStatus.getPostMuteTime())) {
            return DateUtils.dateToStamp(lockStatus.getPostMuteTime()) - new Date().getTime();
        }
        return 0;
    }

}
