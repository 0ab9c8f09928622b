/*
 * Fetches a single topic through PostService, using the id given at construction. The topic is
 * reported to the paging base as a list of at most one item. A failure passes the error message to
 * loadFail. Both paths forward the base's isRefresh flag.
 */
package com.fennedex.android.moments.topic;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情数据：按话题 id 获取话题
 */
public class TopicDetailModel extends BasePagingModelDeprecated<List<BaseCustomViewModel>> {

    private final String mTopicId;

    public TopicDetailModel(String topicId) {
        this.mTopicId = topicId;
    }

    @Override
    protected void load() {
        AppClient.getService(PostService.class)
                .getTopicById(mTopicId)
                .execute(new ApiCallBack<TopicDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(TopicDetailBean topic, int count) {
                        List<BaseCustomViewModel> list = new ArrayList<>();
                        // A null topic gives an empty list, and the second argument then marks the
                        // result as empty.
                        if (topic != null) {
                            list.add(topic);
                        }
                        loadSuccess(list, list.isEmpty(), isRefresh);
                    }

                    // Left empty, because the result is already handled in onSuccess.
                    @Override
                    protected void onCompleted(TopicDetailBean topic) {
                    }
                });
    }
}
