/*
 * Fetches two sources for the explore feed: an optional topic banner and a paged list of
 * recommended posts. It parses the JSON replies into list items and reports one combined list to
 * registered listeners through loadSuccess or loadFail. On a refresh the two requests run side by
 * side. Two completion flags and the shared volatile fields decide which callback emits: the
 * callback that finishes second puts the topic card at index 0 and delivers the list. reset()
 * clears this state before each round, and page and totalPage control load-more.
 */
package com.fennedex.discover.explore;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.base.bean.JHZLocation;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.common.contract.BaseCustomViewModel;
import com.fennedex.common.utils.LocationHelper;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.explore.bean.Recommend;
import com.fennedex.discover.explore.bean.TopicCard;
import com.fennedex.discover.explore.bean.vm.TopicCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExploreModel<T> extends BasePagingModel<T> {

    /**
     * Handles of in-flight requests, kept so cancel() can stop them.
     */
    private Disposable disposableTopic, disposableRecommend, disposableLike;

    /**
     * Per-round completion flags. reset() sets the topic flag to true up front when the topic
     * switch is off, so the recommend callback does not wait for a banner that was never
     * requested.
     */
    private AtomicBoolean isRecommendLoadFinished = new AtomicBoolean(false);
    private AtomicBoolean isTopicLoadFinished = new AtomicBoolean(false);

    /**
     * Taken from the "total" field of the last recommend reply and compared with page by loadMore.
     * Before any reply it is 0, so loadMore reports "No More".
     */
    private int totalPage;
    /**
     * The 1-based page most recently requested.
     */
    private int page = 1;

    private volatile TopicCardViewModel mTopicCardViewModel;
    /**
     * The list assembled for the current round; reset() replaces it with a new one.
     */
    private volatile List<BaseCustomViewModel> mRecommendList;

    @Override
    protected void load() {
        // Requests the banner and then the page held in page, which is 1 on a new model.
        reset();
        if (UserInfoHelper.getInstance().getTopicSwitch()) {
            getTopicList();
        }
        getRecommendList(page, true);
    }

    public void loadMore() {
        isRefresh = false;
        // The counter is raised before the check. With totalPage 3 and page 3, page becomes 4, "No
        // More" is reported, and page stays 4. Each later loadMore keeps failing this way until
        // tryRefresh sets it back to 1.
        page++;
        if (page > totalPage) {
            loadFail("No More", isRefresh);
            return;
        }
        // Reset happens only after the bound check, so a rejected loadMore leaves the current
        // round's state untouched. Later pages request posts only.
        reset();
        getRecommendList(page, false);
    }

    public void tryRefresh() {
        isRefresh = true;
        page = 1;
        reset();
        if (UserInfoHelper.getInstance().getTopicSwitch()) {
            getTopicList();
        }
        getRecommendList(page, true);
    }

    public void updateLike(String postId, int like) {
        // Fire-and-forget: the reply is not read, and the feed is not reloaded.
        postLike(postId, like);
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposableTopic);
        EasyHttp.cancelSubscription(disposableRecommend);
        EasyHttp.cancelSubscription(disposableLike);
    }

    private void getTopicList() {
        // All three requests share one cache key, the class name, which reset() clears before each
        // round.
        disposableTopic = EasyHttp.get(DiscoverConstants.URL_TOPIC_LIST_BANNER)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get listBanner error : " + e.getDisplayMessage());
                        // The banner counts as finished even though it failed. If the posts
                        // already arrived, they are emitted without a card. If not,
                        // parseRecommendList later finds the flag set and mTopicCardViewModel
                        // still null, and emits the posts alone.
                        isTopicLoadFinished.set(true);
                        if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                            loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("get listBanner : " + s);
                        parseTopicBannerList(s);
                    }
                });
    }

    private void getRecommendList(int page, boolean isRefresh) {
        // Without a location fix, both coordinates are sent as empty strings.
        JHZLocation jhzLocation = LocationHelper.getInstance().getLocation();
        String latitude = jhzLocation != null ? jhzLocation.getLatitudel() : "";
        String longitude = jhzLocation != null ? jhzLocation.getLongitude() : "";
        // Pages are requested 10 posts at a time.
        disposableRecommend = EasyHttp.get(DiscoverConstants.URL_POST_LIST_RECOMMEND)
                .cacheKey(getClass().getSimpleName())
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("pageIndex", String.valueOf(page))
                .params("pageSize", "10")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get listRecommend error : " + e.getDisplayMessage());
                        // A failed later page is requested again on the next loadMore.
                        if (!isRefresh && ExploreModel.this.page == page) {
                            ExploreModel.this.page--;
                        }
                        // The report uses the model's isRefresh field, not this method's
                        // parameter.
                        loadFail(e.getMessage(), ExploreModel.this.isRefresh);
                        // The flag is set after loadFail. A banner arriving later sees an empty
                        // list and emits nothing.
                        isRecommendLoadFinished.set(true);
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("get listRecommend : " + s);
                        // The refresh flag doubles as isLoadTopic. Refresh rounds wait for the
                        // banner, and later pages are emitted directly.
                        parseRecommendList(s, isRefresh);
                    }
                });
    }

    private void parseTopicBannerList(String data) {
        // Assigned before parsing, so a recommend callback finishing later sees a non-null card.
        // That callback also checks getTopicCards() before inserting it.
        mTopicCardViewModel = new TopicCardViewModel();
        try {
            JSONObject body = new JSONObject(data);
            JSONArray dataArray = body.optJSONArray("data");
            if (dataArray == null || dataArray.length() == 0) {
                //这种情况只加载出趋势列表
                if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                    loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                }
                isTopicLoadFinished.set(true);
                return;
            }
            int length = dataArray.length();
            List<TopicCard> topicCardList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = dataArray.optJSONObject(i);
                if (jsonObject != null) {
                    TopicCard topicCard = new TopicCard();
                    topicCard.setId(jsonObject.optString("id"));
                    topicCard.setDescription(jsonObject.optString("text"));
                    String imgUrl = jsonObject.optString("image");
                    // An empty image path is stored as is, without formatting.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        imgUrl = AppUtils.formatImgURL(imgUrl);
                    }
                    topicCard.setImgUrl(imgUrl);
                    topicCardList.add(topicCard);
                }
            }
            mTopicCardViewModel.setTopicCards(topicCardList);
            // If the posts are already in, the card is put at the head and the list is emitted
            // here. Otherwise the recommend callback inserts the card when it finishes. A posts
            // list left empty was already reported as a failure, which is why it is excluded.
            if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                mRecommendList.add(0, mTopicCardViewModel);
                // The list was non-empty before the card was added, so isEmpty is false here.
                loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
            }
            isTopicLoadFinished.set(true);
        } catch (JSONException e) {
            e.printStackTrace();
            isTopicLoadFinished.set(true);
            if (isRecommendLoadFinished.get() && mRecommendList != null && !mRecommendList.isEmpty()) {
                loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
            }
        }
    }

    private void parseRecommendList(String data, boolean isLoadTopic) {
        try {
            JSONObject body = new JSONObject(data);
            JSONObject dataJSONObject = body.optJSONObject("data");
            if (dataJSONObject == null) {
                // A missing data object is reported as "No Data" on refresh and "No More" on a
                // later page. The fragment uses the second text to show its no-more footer.
                loadFail(isRefresh ? "No Data" : "No More", isRefresh);
                isRecommendLoadFinished.set(true);
                return;
            }
            // optInt yields 0 if "total" is absent, so the next loadMore reports "No More" right
            // away.
            totalPage = dataJSONObject.optInt("total");
            JSONArray dataArray = dataJSONObject.optJSONArray("list");
            if (dataArray == null || dataArray.length() == 0) {
                loadFail(isRefresh ? "No Data" : "No More", isRefresh);
                isRecommendLoadFinished.set(true);
                return;
            }
            int length = dataArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = dataArray.optJSONObject(i);
                if (jsonObject != null) {
                    Recommend recommend = new Recommend();
                    recommend.setId(jsonObject.optString("id"));
                    recommend.setUid(jsonObject.optString("uid"));
                    recommend.setNickname(jsonObject.optString("nickname"));
                    recommend.setText(jsonObject.optString("text"));
                    recommend.setLikes(jsonObject.optString("likes"));
                    recommend.setLike(jsonObject.optBoolean("like"));
                    // The avatar and image are formatted without the empty check that banner
                    // images get.
                    recommend.setAvatar(AppUtils.formatImgURL(jsonObject.optString("avatar")));
                    recommend.setBirthday(jsonObject.optString("birthday"));
                    recommend.setComments(jsonObject.optString("comments"));
                    recommend.setCreatedTime(jsonObject.optString("createdTime"));
                    recommend.setDistance(jsonObject.optString("distance"));
                    recommend.setImage(AppUtils.formatImgURL(jsonObject.optString("image")));
                    recommend.setIsFollow(jsonObject.optString("isFollow"));
                    recommend.setLocation(jsonObject.optString("location"));
                    recommend.setPv(jsonObject.optString("pv"));
                    recommend.setTopicId(jsonObject.optString("topicId"));
                    recommend.setTopicTitle(jsonObject.optString("topicTitle"));
                    recommend.setVip(jsonObject.optString("vip"));
                    recommend.setFileType(jsonObject.optString("fileType"));
                    // Posts are appended in reply order, and the topic card is inserted ahead of
                    // them later.
                    mRecommendList.add(recommend);
                }
            }
            if (isLoadTopic) {
                // If the banner is still pending, nothing is emitted here and the banner callback
                // delivers the combined list.
                if (isTopicLoadFinished.get()) {
                    if (mTopicCardViewModel != null && mTopicCardViewModel.getTopicCards() != null) {
                        mRecommendList.add(0, mTopicCardViewModel);
                    }
                    // isEmpty can still be true if no element of the array was a JSON object; on a
                    // refresh the view then shows its empty state.
                    loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
                }
            } else {
                // Later pages are emitted alone, and the fragment appends them.
                loadSuccess((T) mRecommendList, mRecommendList.isEmpty(), isRefresh);
            }
            isRecommendLoadFinished.set(true);
        } catch (JSONException e) {
            e.printStackTrace();
            // The parse error message is reported as the failure text. On a later page this shows
            // the failed footer, not the no-more one.
            loadFail(e.getMessage(), isRefresh);
            isRecommendLoadFinished.set(true);
        }
    }

    private void postLike(String postId, int like) {
        // Sends the like value and post id. The onError and onSuccess callbacks are empty, so the
        // reply is not used.
        disposableLike = EasyHttp.post(DiscoverConstants.URL_POST_UPDATE_LIKE)
                .cacheKey(getClass().getSimpleName())
                .params("like", String.valueOf(like))
                .params("postId", postId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    private void reset() {
        // Both flags are cleared only when the topic switch is on. Otherwise the topic flag starts
        // as true, so the recommend callback emits without waiting.
        isRecommendLoadFinished.set(false);
        if (UserInfoHelper.getInstance().getTopicSwitch()) {
            isTopicLoadFinished.set(false);
        } else {
            isTopicLoadFinished.set(true);
        }
        mRecommendList = new ArrayList<>();
        mTopicCardViewModel = null;
        // Drops responses cached under the shared key, so each round fetches fresh data.
        EasyHttp.removeCache(getClass().getSimpleName());
    }
}
