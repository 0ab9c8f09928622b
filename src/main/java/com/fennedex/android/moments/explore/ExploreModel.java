/*
 * Loads the explore feed page by page and, when the topic toggle in the experiment config is on,
 * puts a card of topics at the top of the first page. A refresh sends the topic and recommend
 * requests together; two flags record which has finished, and whichever callback finishes second
 * publishes the combined list through loadSuccess. A later page skips the topic request and
 * publishes only that page's items, since reset gives each request a fresh list. Failures and
 * empty pages go through loadFail with a message that the view layer reads.
 */
package com.fennedex.android.moments.explore;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.post.PostRecommendBean;
import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.moments.explore.bean.TopicCard;
import com.fennedex.android.moments.explore.bean.vm.TopicCardViewModel;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExploreModel<T> extends BasePagingModelDeprecated<T> {

    /**
     * Items for the current request only; reset replaces it, so a later page holds just that
     * page's posts and the fragment appends them.
     */
    private volatile List<BaseCustomViewModel> mRecommendList;
    /**
     * Topic card for the current refresh, kept so the recommend callback can insert it if topics
     * arrived first.
     */
    private volatile TopicCardViewModel mTopicCardViewModel;

    /**
     * Set from the total in each non-empty recommend response; loadMore compares the page number
     * with it.
     */
    private int totalPage;
    /**
     * Completion flags for the two requests sent together; each callback checks the other's flag
     * to decide whether it publishes.
     */
    private AtomicBoolean isRecommendLoadFinished = new AtomicBoolean(false);
    private AtomicBoolean isTopicLoadFinished = new AtomicBoolean(false);

    /**
     * Last page requested, set back to 1 by a refresh.
     */
    private int page = 1;

    /**
     * First load, started from the view model's initModel; it sends the same requests as
     * tryRefresh but leaves the page number and refresh flag as they are.
     */
    @Override
    protected void load() {
        reset();
        if (AppKit.getConfigProvider().getExpConfig().isTopicToggle()) {
            // 请求话题列表
            getTopicList();
        }
        // 请求探索推荐列表
        getRecommendList(page, true);
    }

    public void loadMore() {
        isRefresh = false;
        // 页数+1
        ++page;
        // Example: with totalPage 3 and page 3, page becomes 4, so no request is sent and "No
        // More" is reported, which the fragment shows as no more data.
        if (page > totalPage) {
            // 页数大于最大页数，则返回无更多数据
            loadFail("No More", isRefresh);
            return;
        }
        // reset also clears the topic card, so a later page never gets one; with the toggle on it
        // marks topics unfinished, but the later-page branch of the recommend callback does not
        // check that flag.
        reset();
        // 请求探索推荐列表
        getRecommendList(page, false);
    }

    public void tryRefresh() {
        isRefresh = true;
        page = 1;
        reset();
        if (AppKit.getConfigProvider().getExpConfig().isTopicToggle()) {
            // 请求话题列表
            getTopicList();
        }
        // 请求探索推荐列表
        getRecommendList(page, true);
    }

    private void getTopicList() {
        AppClient.getService(PostService.class)
                .getTopicBannerList()
                .execute(new ApiCallBack<PageInfo<TopicDetailBean>>() {
                    @Override
                    public void onError(ApiException t) {
                        isTopicLoadFinished.set(true);
                        // Topics failed, so the feed is published without a card, but only if
                        // recommend already finished with items; otherwise the recommend callback
                        // publishes later and sees isTopicLoadFinished as true.
                        if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                            loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(PageInfo<TopicDetailBean> result, int httpCode) {
                        if (result != null && !result.getList().isEmpty()) {
                            List<TopicCard> topicCards = new ArrayList<>();
                            for (TopicDetailBean bean : result.getList()) {
                                TopicCard topicCard = new TopicCard();
                                topicCard.setId(bean.getId());
                                topicCard.setDescription(bean.getText());
                                topicCard.setImgUrl(bean.getImage());
                                topicCards.add(topicCard);
                            }
                            if (mTopicCardViewModel == null) {
                                mTopicCardViewModel = new TopicCardViewModel();
                            }
                            mTopicCardViewModel.setTopicCards(topicCards);
                            // Recommend finished first and waited, so this callback inserts the
                            // card at index 0 and publishes. Example: recommend returns 10 posts,
                            // then topics arrive, giving 11 items with the card first.
                            if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                                mRecommendList.add(0, mTopicCardViewModel);
                                loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                            }
                            isTopicLoadFinished.set(true);
                        } else {
                            // No topics came back, so the recommend list is published as it is if
                            // it is already in.
                            if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                                loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                            }
                            isTopicLoadFinished.set(true);
                        }
                    }

                    @Override
                    protected void onCompleted(PageInfo<TopicDetailBean> result) {

                    }
                });
    }

    private void getRecommendList(int currentPage, boolean isFirstPage) {
        AppClient.getService(PostService.class)
                .listRecommend(currentPage)
                .execute(new ApiCallBack<PageInfo<PostRecommendBean>>() {
                    @Override
                    public void onError(ApiException t) {
                        // A failed later page is requested again on the next loadMore.
                        if (!isFirstPage && page == currentPage) {
                            // Rolled back only when no refresh or other loadMore has changed page
                            // since this request was sent.
                            --page;
                        }
                        loadFail(t.getMessage(), isRefresh);
                        isRecommendLoadFinished.set(true);
                    }

                    @Override
                    public void onSuccess(PageInfo<PostRecommendBean> result, int httpCode) {
                        if (result != null && !result.getList().isEmpty()) {
                            mRecommendList.addAll(result.getList());
                            // The total is used as the page count for loadMore's bounds check.
                            totalPage = (int) result.getTotal();
                            if (isFirstPage) {
                                // A first page is published only once topics have finished; if
                                // they have not, the topic callback publishes later, using the
                                // flag set below.
                                if (isTopicLoadFinished.get()) {
                                    if (mTopicCardViewModel != null && mTopicCardViewModel.getTopicCards() != null) {
                                        mRecommendList.add(0, mTopicCardViewModel);
                                    }
                                    // In every loadSuccess call here the list is non-empty, so the
                                    // empty flag is false; empty pages are reported through
                                    // loadFail instead.
                                    loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                                }
                            } else {
                                loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                            }
                            isRecommendLoadFinished.set(true);
                        } else {
                            // An empty first page reads "No Data" and an empty later page reads
                            // "No More", which the fragment treats as the end of the feed.
                            String emptyMsg = isRefresh ? "No Data" : "No More";
                            loadFail(emptyMsg, isRefresh);
                            isRecommendLoadFinished.set(true);
                        }
                    }

                    @Override
                    protected void onCompleted(PageInfo<PostRecommendBean> result) {

                    }
                });
    }

    /**
     * Sends a post's like state to the server; none of the callbacks act on the response, and the
     * local list is left as it is.
     */
    public void updateLike(String id, boolean isLike) {
        AppClient.getService(PostService.class)
                .updateLike(id, isLike)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException t) {

                    }

                    @Override
                    public void onSuccess(UpdateBean result, int httpCode) {

                    }

                    @Override
                    protected void onCompleted(UpdateBean result) {

                    }
                });
    }

    private void reset() {
        // With the toggle off no topic request is sent, so topics are marked finished up front and
        // the first recommend page publishes at once.
        isRecommendLoadFinished.set(false);
        if (AppKit.getConfigProvider().getExpConfig().isTopicToggle()) {
            isTopicLoadFinished.set(false);
        } else {
            isTopicLoadFinished.set(true);
        }
        mRecommendList = new ArrayList<>();
        mTopicCardViewModel = null;
    }

}
