/*
 * View model for a topic detail page. setTopicId must run before initModel, which builds the
 * paging model for that topic, registers as its listener and starts the first refresh. Load
 * results reach the page view as content, an empty state or a failure message.
 */
package com.fennedex.android.moments.topic;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.base.model.IPagingModelListenerDeprecated;
import com.fennedex.base.viewmodel.MvmBaseViewModel;

import java.util.List;

public class TopicDetailViewModel extends MvmBaseViewModel<ITopicDetailView, TopicDetailModel> implements IPagingModelListenerDeprecated<List<BaseCustomViewModel>> {

    private String mTopicId;

    public void setTopicId(String topicId) {
        this.mTopicId = topicId;
    }

    @Override
    protected void initModel() {
        // Uses mTopicId as it is now; a later setTopicId does not change the model built here.
        model = new TopicDetailModel(mTopicId);
        model.register(this);
        model.refresh();
    }

    /**
     * Does nothing until initModel has created the model.
     */
    public void tryRefresh() {
        if (model != null) {
            model.refresh();
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops load results from reaching this view model after its page is
            // gone.
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BasePagingModelDeprecated model, List<BaseCustomViewModel> list, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            // An empty result shows the empty state instead of passing an empty list on.
            if (isEmpty) {
                getPageView().showEmpty();
            } else {
                getPageView().onDataLoadFinished(list, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModelDeprecated model, String msg, boolean isRefresh) {
        if (getPageView() != null) {
            // Refresh and load-more failures both end in the failure state; isRefresh is not
            // looked at.
            getPageView().showFailure(msg);
        }
    }
}
