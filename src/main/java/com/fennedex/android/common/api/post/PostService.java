/*
 * Declares the calls for topics and posts: topic and circle lists, follow, local and recommended
 * feeds, post detail, publishing, likes, deletion, comments and post notifications. Every member
 * except removeNotificationUnreadCache returns a LazyRequest typed with its result bean, so the
 * caller reads results from that object rather than from the method. Paged results come in two
 * wrappers: PageInfo for topics, recommendations and notifications, and SimplePageInfo for the
 * follow, local, per-user and comment lists. A caller has to handle both shapes.
 */
package com.fennedex.android.common.api.post;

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
import com.fennedex.base.bean.SimplePageInfo;
import com.zhouyou.http.cache.model.CacheMode;

public interface PostService {

    /**
     * Takes no page number, unlike the feed methods, yet still returns its topic details wrapped
     * in PageInfo.
     */
    LazyRequest<PageInfo<TopicDetailBean>> getTopicBannerList();

    /**
     * 获取圈子和话题列表数据
     *
     * @return 话题列表
     */
    LazyRequest<PageInfo<TopicModel>> listTopic();

    /**
     * 获取关注页数据
     *
     * @param page 页数
     * @return 帖子列表
     */
    LazyRequest<SimplePageInfo<PostBean>> listFollow(int page);

    /**
     * 获取本地页数据
     *
     * @param page 页数
     * @return 帖子列表
     */
    LazyRequest<SimplePageInfo<PostBean>> listLocal(int page);

    /**
     * 获取根据时间，城市推荐的公开帖子
     *
     * @param page 页数
     * @return 帖子列表
     */
    LazyRequest<PageInfo<PostRecommendBean>> listRecommend(int page);

    /**
     * 获取最新时间
     *
     * @param uid 用户Id
     */
    LazyRequest<PostNewestBean> getNewest(String uid);

    /**
     * 发布帖子
     */
    LazyRequest<InsertBean> add(AddPostParams params);

    /**
     * 获取帖子详情
     */
    LazyRequest<PostBean> getById(String id, String reqId);

    /**
     * 获取动态列表
     */
    LazyRequest<SimplePageInfo<PostBean>> listByUid(String uid, int page);

    /**
     * 点赞帖子
     *
     * @param status 1 点赞，0 取消点赞
     */
    LazyRequest<UpdateBean> updateLike(String id, boolean status);

    /**
     * 删除动态
     *
     * @param id 帖子Id
     */
    LazyRequest<DeleteBean> deletePost(String id);

    /**
     * 获取帖子评论
     *
     * @param postId 帖子Id
     * @param page 页数
     */
    LazyRequest<SimplePageInfo<PostCommentBean>> listPostComment(String postId, int page);

    /**
     * 添加动态评论
     */
    LazyRequest<InsertBean> addPostComment(String postId, String commentId, String text);

    /**
     * 获取动态消息
     *
     * @param page 页数
     */
    LazyRequest<PageInfo<PostNotificationBean>> listNotification(int page);

    /**
     * 获取动态未读数
     */
    LazyRequest<Integer> getNotificationUnread(String time, CacheMode cacheMode);

    /**
     * Fetches one topic by id as a TopicDetailBean, the same bean type that getTopicBannerList
     * pages over.
     */
    LazyRequest<TopicDetailBean> getTopicById(String topicId);

    /**
     * 设置消息已读
     */
    LazyRequest<UpdateBean> readNotification(String time);

    /**
     * 对动态评论点赞
     *
     * @param status 1 点赞，0 取消点赞
     */
    LazyRequest<UpdateBean> updateCommentLike(String id, boolean status);

    /**
     * Is the only member that returns void and takes no arguments, so it is called directly rather
     * than through a LazyRequest. By name it pairs with getNotificationUnread, whose CacheMode
     * argument decides how that count uses the cache.
     */
    void removeNotificationUnreadCache();
}
