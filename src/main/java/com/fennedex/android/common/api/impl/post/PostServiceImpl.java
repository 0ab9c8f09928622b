/*
 * Builds the post, comment, topic and notification requests as lazy EasyHttp requests that the
 * caller runs later. Reads mostly use FIRST_REMOTE with a cache key scoped to the signed-in uid
 * from AppKit. Writes use NO_CACHE and send either form parameters or a request body made by
 * createRequestBody. Paged lists cache only page 1 under a key with no page number. The cached
 * unread-notification count can be read with a caller-chosen cache mode and cleared by a separate
 * call.
 */
package com.fennedex.android.common.api.impl.post;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.api.bean.post.PostNewestBean;
import com.fennedex.android.common.api.bean.post.PostNotificationBean;
import com.fennedex.android.common.api.bean.post.PostRecommendBean;
import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.common.api.bean.post.model.AddPostParams;
import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.base.bean.SimplePageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.HashMap;

public class PostServiceImpl extends AppClientImpl.BaseService implements PostService {
    @Override
    public LazyRequest<InsertBean> add(AddPostParams addPostParams) {
        // The whole parameter object is turned into the request body by createRequestBody rather
        // than sent as query parameters.
        return createLazyRequest(EasyHttp.post("/post/post/add")
                        .cacheMode(CacheMode.NO_CACHE)
                        .requestBody(createRequestBody(addPostParams))
        );
    }

    @Override
    public LazyRequest<PostNewestBean> getNewest(String uid) {
        // The cache key combines the signed-in uid (first argument) with the uid being viewed.
        // Viewing two users therefore keeps two cache entries for each account.
        return createLazyRequest(EasyHttp.get("/post/post/listThumbnails")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(),"V1:POST:LIST:THUMB:"+uid)
                        .params("uid",uid)
        );
    }

    @Override
    public LazyRequest<PostBean> getById(String id,String reqId) {
        // reqId is only a request parameter and is left out of the cache key, so calls for the
        // same post with different reqId values share one cached detail.
        return createLazyRequest(EasyHttp.get("/post/post/getById")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(),"V1:POST:DETAIL:"+id)
                        .params("postId",id).params("reqId",reqId)
        );
    }

    @Override
    public LazyRequest<SimplePageInfo<PostBean>> listLocal(int p) {
        // Only page 1 is cached (FIRST_REMOTE), and the key has no page number, so it always holds
        // the first page. For example, p=1 fills the key, while p=2 is always fetched remotely and
        // never overwrites it. This endpoint names its page parameter "p".
        return createLazyRequest(EasyHttp.get("/post/post/list/local")
                        .cacheMode(p==1?CacheMode.FIRST_REMOTE:CacheMode.NO_CACHE)
                        .cacheKey(AppKit.getUid(),"V2:POST:LIST:LOCAL")
                        .params("p",String.valueOf(p))
        );
    }

    @Override
    public LazyRequest<SimplePageInfo<PostBean>> listFollow(int p) {
        return createLazyRequest(EasyHttp.get("/post/post/list/follow")
                        .cacheMode(p==1?CacheMode.FIRST_REMOTE:CacheMode.NO_CACHE)
                        .cacheKey(AppKit.getUid(),"V2:POST:LIST:FOLLOW")
                        .params("p",String.valueOf(p))
        );
    }

    @Override
    public LazyRequest<SimplePageInfo<PostBean>> listByUid(String uid,int p) {
        // Same page-1-only caching as the other lists, but this endpoint takes its page as
        // "pageIndex", not "p". The key includes the viewed uid, so each profile's first page is
        // cached separately.
        return createLazyRequest(EasyHttp.get("/post/post/listByUid")
                        .cacheMode(p==1?CacheMode.FIRST_REMOTE:CacheMode.NO_CACHE)
                        .cacheKey(AppKit.getUid(),"V2:POST:LIST:USER:"+uid)
                        .params("pageIndex",String.valueOf(p))
                        .params("uid",uid)
        );
    }

    @Override
    public LazyRequest<PageInfo<PostRecommendBean>> listRecommend(int p) {
        return createLazyRequest(EasyHttp.get("/post/post/listRecommend")
                        .cacheMode(p==1?CacheMode.FIRST_REMOTE:CacheMode.NO_CACHE)
                        .cacheKey(AppKit.getUid(),"V1:POST:LIST:RECOM")
                        .params("pageIndex",String.valueOf(p))
        );
    }

    @Override
    public LazyRequest<UpdateBean> updateLike(String postId, boolean like) {
        // The boolean is sent as "1" for like and "0" for unlike.
        return createLazyRequest(EasyHttp.post("/post/post/updateLike")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("postId",postId)
                        .params("like",like?"1":"0")
        );
    }

    @Override
    public LazyRequest<DeleteBean> deletePost(String postId) {
        return createLazyRequest(EasyHttp.post("/post/post/del")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("postId",postId)
        );
    }

    @Override
    public LazyRequest<TopicDetailBean> getTopicById(String topicId) {
        // The topic detail is cached for each topic id under the signed-in uid.
        return createLazyRequest(EasyHttp.get("/post/topic/get")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(),"V1:POST:TOPIC:DETAIL:"+topicId)
                        .params("topicId",topicId)
        );
    }

    @Override
    public LazyRequest<PageInfo<TopicDetailBean>> getTopicBannerList() {
        return createLazyRequest(EasyHttp.get("/post/topic/listBanner")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(),"V1:POST:TOPIC:BANNER:LIST")
        );
    }

    @Override
    public LazyRequest<PageInfo<TopicModel>> listTopic() {
        // Returns topic models from the listByTopic endpoint with no page parameter, so the single
        // cached key holds the whole result.
        return createLazyRequest(EasyHttp.get("/post/post/listByTopic")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(),"V1:POST:LIST:TOPIC")
        );
    }

    @Override
    public LazyRequest<InsertBean> addPostComment(String postId, String commentId, String text) {
        // Sends the fields as a body rather than query parameters. Null values are placed in the
        // map as they are, and createRequestBody decides how they appear. commentId presumably
        // points at a parent comment.
        HashMap<String, String> params = new HashMap<>();
        params.put("postId",postId);
        params.put("commentId",commentId);
        params.put("text",text);
        return createLazyRequest(EasyHttp.post("/post/postComment/add")
                        .cacheMode(CacheMode.NO_CACHE)
                        .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<SimplePageInfo<PostCommentBean>> listPostComment(String postId, int p) {
        // The cache key includes the post id, so each post keeps its own cached first page of
        // comments. Later pages are always fetched remotely.
        return createLazyRequest(EasyHttp.get("/post/postComment/list")
                        .cacheMode(p==1?CacheMode.FIRST_REMOTE:CacheMode.NO_CACHE)
                        .cacheKey(AppKit.getUid(),"V1:POST:COMMENT:LIST:"+postId)
                        .params("postId",postId)
                        .params("p",String.valueOf(p))
        );
    }

    @Override
    public LazyRequest<UpdateBean> updateCommentLike(String commentId, boolean like) {
        // Works like updateLike but targets a comment, with true sent as "1" and false as "0".
        return createLazyRequest(EasyHttp.post("/post/postComment/updateLike")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("commentId",commentId)
                        .params("like",like?"1":"0")
        );
    }

    @Override
    public LazyRequest<PageInfo<PostNotificationBean>> listNotification(int p) {
        // Cached for page 1 only, under a key with no page number, and paged with "pageIndex".
        return createLazyRequest(EasyHttp.get("/post/post/notification/list")
                .cacheMode(p==1?CacheMode.FIRST_REMOTE:CacheMode.NO_CACHE)
                .cacheKey(AppKit.getUid(),"V1:POST:NOTIFICATION:LIST")
                .params("pageIndex",String.valueOf(p))
        );
    }

    @Override
    public LazyRequest<UpdateBean> readNotification(String time) {
        // The time string goes out unchanged as a form parameter.
        return createLazyRequest(EasyHttp.post("/post/post/notification/read")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("time",time)
        );
    }

    @Override
    public LazyRequest<Integer> getNotificationUnread(String time,CacheMode cacheMode) {
        // A null time is sent as an empty string instead of leaving the parameter out. The caller
        // picks the cache mode, for example to read only the stored count or to force a refresh.
        return createLazyRequest(EasyHttp.get("/post/post/notification/getUnread")
                        .cacheMode(cacheMode)
                        .cacheKey(AppKit.getUid(),"V1:POST:NOTIFICATION:UNREAD")
                        .params("time",time==null?"":time)
        );
    }

    @Override
    public void removeNotificationUnreadCache() {
        // Removes the cache entry named by the uid, an underscore, and the same key text that
        // getNotificationUnread passes to cacheKey. No network request is made, since only the
        // cache is touched.
        EasyHttp.get("/post/post/notification/getUnread")
                .removeCache(AppKit.getUid()+"_V1:POST:NOTIFICATION:UNREAD");
    }
}
