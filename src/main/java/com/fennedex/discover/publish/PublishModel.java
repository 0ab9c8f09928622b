/*
 * Loads the topic list for the publish screen with a GET request and hands the result to the
 * paging base class. Success passes the list with an empty-list flag, and failure passes the error
 * message; cancel drops the pending request.
 */
package com.fennedex.discover.publish;

import com.fennedex.base.model.BasePagingModel;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.publish.bean.Topic;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PublishModel<T> extends BasePagingModel<T> {

    private Disposable disposableTopic;

    public void loadTopicList() {
        disposableTopic = EasyHttp.get(DiscoverConstants.URL_TOPIC_LIST)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<List<Topic>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures pass the exception message along with the current refresh flag.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<Topic> returnValue) {
                        // The topic list is cast unchecked to T, and an empty list is passed as
                        // the empty-result flag.
                        loadSuccess((T) returnValue, returnValue.isEmpty(), isRefresh);
                    }
                });
    }

    @Override
    protected void load() {

    }

    @Override
    public void cancel() {
        if (disposableTopic != null) {
            // The handle is cleared after cancelling, so a repeated cancel does nothing.
            EasyHttp.cancelSubscription(disposableTopic);
            disposableTopic = null;
        }
    }

}
