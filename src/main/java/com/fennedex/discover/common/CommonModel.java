/*
 * Shared paging model for the discover feeds. Subclasses send the list requests and pass the JSON
 * text to parseResponse, which builds CommonCard objects and reports them through the base model's
 * loadSuccess or loadFail. The isRefresh flag decides whether the result replaces or extends the
 * list. Follow, unfollow, like and report are posts whose callbacks do nothing. Follow, unfollow
 * and like each keep their own Disposable, so a new call of the same kind disposes the pending
 * one, and cancel disposes all three.
 */
package com.fennedex.discover.common;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.common.contract.ReportRequestBody;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.common.bean.CommonCard;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CommonModel<T> extends BasePagingModelDeprecated<T> {
    /**
     * Read from the response's "total" field; it stays 0 until a response is parsed, and is also 0
     * when the field is absent.
     */
    protected int totalPage;

    private Disposable disposableFollow;
    private Disposable disposableUnFollow;
    private Disposable disposableLike;

    protected void parseResponse(String responseString) {
        // A raw list, so that it can be passed to loadSuccess through the unchecked cast to T.
        List cardList = new ArrayList<>();
        try {
            JSONObject dataObject = new JSONObject(responseString);
            JSONObject object = dataObject.optJSONObject("data");
            if (object == null) {
                // A missing "data" object reads as "No Data" on refresh and as "No More" on
                // load-more; the fragment treats "No More" as the end of the list.
                loadFail(isRefresh ? "No Data" : "No More", isRefresh);
                return;
            }
            totalPage = object.optInt("total");
            JSONArray listArray = object.optJSONArray("list");
            if (listArray == null) {
                loadFail(isRefresh ? "No Data" : "No More", isRefresh);
                return;
            }
            int listLength = listArray.length();
            for (int i = 0; i < listLength; i++) {
                JSONObject listObject = listArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so a page can yield fewer cards
                // than the list length.
                if (listObject == null) {
                    continue;
                }
                CommonCard commonCard = new CommonCard();
                commonCard.setId(listObject.optString("id"));
                commonCard.setUid(listObject.optString("uid"));
                commonCard.setNickName(listObject.optString("nickname"));
                commonCard.setGender(listObject.optString("gender"));
                commonCard.setAge(listObject.optInt("age"));
                commonCard.setText(listObject.optString("text"));
                commonCard.setLikes(listObject.optString("likes"));
                // Missing keys give defaults from org.json: optString returns an empty string, and
                // optInt and optBoolean return 0 and false.
                commonCard.setLike(listObject.optBoolean("like"));
                commonCard.setAvatar(AppBizUtils.formatImgURL(listObject.optString("avatar")));
                commonCard.setBirthday(listObject.optString("birthday"));
                commonCard.setComments(listObject.optString("comments"));
                commonCard.setCreateTime(listObject.optString("createdTime"));
                commonCard.setDistance(listObject.optString("distance"));
                commonCard.setFollow(listObject.optBoolean("follow", false));
                commonCard.setLocation(listObject.optString("location"));
                commonCard.setPv(listObject.optString("pv"));
                commonCard.setTopicId(listObject.optString("topicId"));
                commonCard.setTopicTitle(listObject.optString("topicTitle"));
                commonCard.setVip(listObject.optString("vip"));
                JSONArray imagesObject = listObject.optJSONArray("images");
                // Images are set only for a non-empty array, so a card without images keeps the
                // CommonCard default.
                if(imagesObject != null && imagesObject.length() >0){
                    int length = imagesObject.length();
                    List<CommonCard.Images> mImages = new ArrayList<>();
                    for (int j = 0; j < length; j++){
                        JSONObject jsonObject = imagesObject.optJSONObject(j);
                        if(jsonObject != null){
                            // Images is an inner class and needs an enclosing CommonCard, so a
                            // separate throwaway instance is created here rather than using
                            // commonCard.
                            CommonCard.Images images = new CommonCard().new Images();
                            images.setB(AppBizUtils.formatImgURL(jsonObject.optString("b")));
                            images.setS(AppBizUtils.formatImgURL(jsonObject.optString("s")));
                            mImages.add(images);
                        }
                    }
                    commonCard.setImages(mImages);
                }
                commonCard.setFileType(listObject.optString("fileType"));
                JSONObject videoObject = listObject.optJSONObject("video");
                // A video is attached only when the object has at least one key.
                if(videoObject != null && videoObject.length() >0){
                    CommonCard.Video video = new CommonCard().new Video();
                    video.setCoverImg(AppBizUtils.formatImgURL(videoObject.optString("cover")));
                    video.setVideo(AppBizUtils.formatImgURL(videoObject.optString("video")));
                    video.setVideoLength(videoObject.optString("duration"));
                    commonCard.setVideo(video);
                }
                cardList.add(commonCard);
            }
            // A page with no usable entries still goes through loadSuccess with isEmpty true.
            // CommonViewModel turns that into showEmpty on refresh, or onLoadMoreEmpty on
            // load-more.
            boolean isEmpty = cardList.isEmpty();
            loadSuccess((T) cardList, isEmpty, isRefresh);
        }catch (Exception e) {
            // Any exception, such as a JSONException from text that is not valid JSON, is reported
            // as a failure carrying its message.
            loadFail(e.getMessage(), isRefresh);
        }
    }

    /**
     * An empty hook; AttentionModel calls it first and then sets isRefresh and the page itself.
     */
    public void loadMore() {

    }

    public void tryRefresh() {

    }

    @Override
    public void cancel() {
        super.cancel();
        if (disposableFollow != null) {
            EasyHttp.cancelSubscription(disposableFollow);
        }
        if (disposableLike != null) {
            EasyHttp.cancelSubscription(disposableLike);
        }
        if (disposableUnFollow != null) {
            EasyHttp.cancelSubscription(disposableUnFollow);
        }
    }


    public void follow(String uid) {
        // Disposes a pending follow before starting a new one, so only the last follow request
        // stays live.
        EasyHttp.cancelSubscription(disposableFollow);
        disposableFollow = EasyHttp.post("/user/relation/follow")
                .cacheKey(this.getClass().getSimpleName())
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    public void unFollow(String uid) {
        EasyHttp.cancelSubscription(disposableUnFollow);
        disposableUnFollow = EasyHttp.post("/user/relation/unfollow")
                .cacheKey(this.getClass().getSimpleName())
                .params("uid", uid)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    public void updateLike(String postId, int status) {
        // The int status is sent as the string "like" parameter, together with postId.
        postLike(postId, status);
    }

    private void postLike(String postId, int status) {
        EasyHttp.cancelSubscription(disposableLike);
        disposableLike = EasyHttp.post(DiscoverConstants.URL_POST_UPDATE_LIKE)
                .cacheKey(this.getClass().getSimpleName())
                .params("like", String.valueOf(status))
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

    /**
     * The report request is built with reportType and uid; other fields are fixed by this call.
     */
    public void report(String uid, int reportType) {
        // Report keeps no Disposable, so cancel cannot stop it, and repeated reports are all sent.
        PostRequest postRequest = EasyHttp.post("/audit/report/add")
                .requestBody(new ReportRequestBody(Integer.toString(reportType), uid, "5", uid));
        postRequest.cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(UserInfo info) {

                    }
                });
    }
}
