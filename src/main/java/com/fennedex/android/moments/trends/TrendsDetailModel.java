/*
 * Fetches a post and its paged comments from PostService, and runs the post's write actions:
 * commenting, liking, following the author and deleting. Only the post detail goes back through
 * the paging base class via loadSuccess and loadFail to the registered listener. Comment pages and
 * write results are published as events instead, and failed comment, like and delete calls show a
 * toast. The page counter and the inherited isRefresh flag are shared by the comment calls, so
 * getComments() starts a list before loadMore continues it.
 */
package com.fennedex.android.moments.trends;

import com.blankj.utilcode.util.LogUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.event.post.PostCommentEvent;
import com.fennedex.android.common.event.post.PostCommentsEvent;
import com.fennedex.android.common.event.post.PostDeletedEvent;
import com.fennedex.android.common.event.post.PostLikeEvent;
import com.fennedex.android.common.event.user.UserRelationUpdatedEvent;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BasePagingModelDeprecated;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class TrendsDetailModel extends BasePagingModelDeprecated<PostBean> {
    private static final String TAG = "TrendsDetailModel";
    private String id;
    private String reqId;
    /**
     * Current comment page, counting from 1; advanced before each load-more request and rolled
     * back if that request fails.
     */
    private int page = 1;

    public TrendsDetailModel(String postId, String reqId) {
        id = postId;
        this.reqId = reqId;
        // Removes the EasyHttp cache entry keyed by this class's simple name before any request is
        // made.
        EasyHttp.removeCache(this.getClass().getSimpleName());
    }

    @Override
    protected void load() {
        // Loads the post itself; comments come only from getComments or loadMore.
        getTrendsDetail(id, reqId);
    }

    public void loadMore() {
        // Pre-increments page, so from page 2 this requests page 3.
        isRefresh = false;
        getComments(++page, id);
    }

    public void getComments() {
        // Restarts the list at page 1 and marks the result as a refresh.
        isRefresh = true;
        page = 1;
        getComments(1, id);
    }

    private void getTrendsDetail(String postId, String reqId) {
        AppClient.getService(PostService.class)
                .getById(postId, reqId)
                .execute(new ApiCallBack<PostBean>() {
                    @Override
                    protected void onCompleted(PostBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Reports with whatever isRefresh the last comment call left, since this
                        // request does not set it.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(PostBean data, int cacheType) {
                        // A null post is reported as an empty result, which the listener shows as
                        // the empty state on refresh.
                        loadSuccess(data, data == null, isRefresh);
                    }
                });
    }

    /**
     * This overload takes an explicit page and does not touch the page field or isRefresh; results
     * go out as a PostCommentsEvent carrying the requested page.
     */
    public void getComments(int page, String postId) {
        AppClient.getService(PostService.class)
                .listPostComment(postId, page)
                .execute(new ApiCallBack<SimplePageInfo<PostCommentBean>>() {
                    @Override
                    protected void onCompleted(SimplePageInfo<PostCommentBean> data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get Comments error : " + e.getDisplayMessage());
                        // Rolls back only if this request still matches the counter. After
                        // loadMore moved page from 2 to 3, a failed page-3 request sets it back to
                        // 2, but if another loadMore already moved it to 4 nothing is undone.
                        if (!isRefresh && TrendsDetailModel.this.page == page) {
                            TrendsDetailModel.this.page--;
                        }
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(SimplePageInfo<PostCommentBean> data, int cacheType) {
                        // A null body counts as an empty page with no next page.
                        if (data == null) {
                            new PostCommentsEvent(page, false, new ArrayList<>()).post();
                            return;
                        }
                        // The server's has-next flag is passed on so subscribers can tell whether
                        // more pages exist.
                        new PostCommentsEvent(page, data.isHasNextPage(), data.getList()).post();
                    }
                });
    }

    /**
     * newComment describes the reply target: its id, uid and nick become the parent fields of the
     * created comment, while its text and post id belong to the new comment.
     */
    public void addComment(PostCommentBean newComment) {
        AppClient.getService(PostService.class)
                .addPostComment(newComment.getPostId(), newComment.getId(), newComment.getText())
                .execute(new ApiCallBack<InsertBean>() {
                    @Override
                    protected void onCompleted(InsertBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e("get Comments error : " + e.getDisplayMessage());
                        AppUtils.showToast(AppKit.getContext(), "评论失败");
                    }

                    @Override
                    public void onSuccess(InsertBean data, int cacheType) {
                        // Builds the new comment locally instead of fetching it again. The id
                        // comes from the server's insert result, the author fields from the
                        // signed-in user when one is known, and the time is a fixed label.
                        PostCommentBean commentBean = new PostCommentBean();
                        commentBean.setId(data.getId());
                        commentBean.setPostId(newComment.getPostId());
                        commentBean.setText(newComment.getText());
                        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
                        if (userInfo != null) {
                            commentBean.setUid(userInfo.getUid());
                            commentBean.setAvatar(userInfo.getAvatarS());
                            commentBean.setNick(userInfo.getNickname());
                        }
                        commentBean.setPid(newComment.getId());
                        commentBean.setPuid(newComment.getUid());
                        commentBean.setPnick(newComment.getNick());
                        commentBean.setTime("刚刚");
                        // Subscribers receive the comment keyed by its post id.
                        new PostCommentEvent(newComment.getPostId(), commentBean).post();
                    }
                });
    }

    public void follow(String uid) {
        AppClient.getService(UserService.class)
                .follow(uid)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(UpdateBean data, int cacheType) {
                        // Only a successful follow publishes the relation change; an error posts
                        // nothing and shows nothing.
                        new UserRelationUpdatedEvent(uid, true).post();
                    }
                });

    }

    public void unFollow(String uid) {
        AppClient.getService(UserService.class)
                .unfollow(uid)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(UpdateBean data, int cacheType) {
                        new UserRelationUpdatedEvent(uid, false).post();
                    }
                });
    }

    /**
     * The likes count comes from the caller and is passed through unchanged; the server response
     * only decides whether the event is posted.
     */
    public void updateLike(String postId, boolean liked, int likes) {
        AppClient.getService(PostService.class)
                .updateLike(postId, liked)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showToast(AppKit.getContext(), "操作失败");
                    }

                    @Override
                    public void onSuccess(UpdateBean data, int cacheType) {
                        // Posted as a sticky event, unlike the comment events.
                        new PostLikeEvent(postId, liked, likes).postSticky();
                    }
                });
    }

    public void postDel(String postId) {
        AppClient.getService(PostService.class)
                .deletePost(postId)
                .execute(new ApiCallBack<DeleteBean>() {
                    @Override
                    protected void onCompleted(DeleteBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showToast(AppKit.getContext(), "删除失败");
                    }

                    @Override
                    public void onSuccess(DeleteBean data, int cacheType) {
                        // Success needs at least one deleted record; a null result or a zero count
                        // shows the same toast as an error.
                        if (data != null && data.getDeleted() > 0)
                            new PostDeletedEvent(postId).postSticky();
                        else AppUtils.showToast(AppKit.getContext(), "删除失败");
                    }
                });
    }

    /**
     * Sends the comment like change; both success and failure are ignored, so no event or message
     * follows.
     */
    public void updateCommentLike(String id, Boolean liked) {
        AppClient.getService(PostService.class)
                .updateCommentLike(id, liked)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(UpdateBean data, int cacheType) {

                    }
                });
    }
}
