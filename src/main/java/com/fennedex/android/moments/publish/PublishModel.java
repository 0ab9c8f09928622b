/*
 * Paging model whose load() does nothing. Topics are fetched only through loadTopicList, which
 * reports the result through loadSuccess or loadFail, passing the inherited isRefresh flag.
 */
package com.fennedex.android.moments.publish;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.exception.ApiException;

public class PublishModel<T> extends BasePagingModelDeprecated<T> {
    
    @Override
    protected void load() {
    
    }
    
    public void loadTopicList() {
        AppClient.getService(PostService.class)
                .listTopic()
                .execute(new ApiCallBack<PageInfo<TopicModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }
                    
                    @Override
                    public void onSuccess(PageInfo<TopicModel> data, int count) {
                        // A null page or an empty list reports null data with the flag true;
                        // otherwise the list is passed with false, cast unchecked to T.
                        if (null == data || data.getList().isEmpty()) {
                            loadSuccess(null, true, isRefresh);
                            return;
                        }
                        loadSuccess((T) data.getList(), false, isRefresh);
                    }
                    
                    @Override
                    protected void onCompleted(PageInfo<TopicModel> data) {
                    
                    }
                });
    }
    
}
