/*
 * Defines integer event codes plus the "data" key string; as interface fields they are implicitly
 * public static final. The codes are scattered rather than sequential: 1 to 9, 16 to 25, 32 to 36,
 * and 12101 to 12104. No two codes share a value, so a receiver can tell events apart by comparing
 * against these constants. A new code must pick a value not already listed, deprecated ones
 * included.
 */
package com.fennedex.android.moments;

/**
 * 约定
 */
public interface DiscoverConstants {
    /**
     * 发布成功事件
     */
    int EVENT_PUBLISH_SUCCESS = 1;
    /**
     * 发布失败事件
     */
    int EVENT_PUBLISH_FAILED = 2;
    /**
     * 正在发布事件
     */
    int EVENT_PUBLISHING = 3;
    /**
     * 为你点赞事件
     */
    int EVENT_EXPLORE_LIKES = 4;
    /**
     * 重新发布主动触发事件
     */
    int EVENT_PUBLISH_RETRY = 5;
    /**
     * 跟我相关点赞事件
     */
    int EVENT_ATTENTION_LIKES = 7;
    /**
     * 用户作品点赞事件
     */
    int EVENT_USER_TRENDS_LIKES = 9;
    /**
     * 关于评论的事件
     */
    @Deprecated
    int EVENT_COMMENT_REPLY = 12101;
    /**
     * 关于评论的点赞事件
     */
    @Deprecated
    int EVENT_COMMENT_LIKE = 12102;
    /**
     * 关于评论的新增事件
     */
    @Deprecated
    int EVENT_COMMENT_ADD = 12103;
    /**
     * 作品详情点赞
     */
    @Deprecated
    int EVENT_TRENDS_DETAIL_LIKE = 12104;
    /**
     * 作品详情删除
     */
    @Deprecated
    int EVENT_TRENDS_DETAIL_DEL_SUCCESS = 25;

    /**
     * Deprecated and undocumented, and 32 sits next to the active range 33 to 36. While it stays
     * declared, giving 32 to a new event would make the two indistinguishable to any code
     * comparing event values.
     */
    @Deprecated
    int EVENT_TRENDS_DETAIL_DEL_FAILED = 32;

    /**
     * 话题点赞
     */
    int EVENT_TOPIC_LIKES = 17;
    /**
     * 话题关注
     */
    int EVENT_TOPIC_FOLLOW = 18;
    /**
     * 他人作品
     */
    int EVENT_USER_TRENDS_FOLLOW = 16;
    /**
     * 我的作品删除
     */
    int EVENT_USER_TRENDS_DEL = 22;

    /**
     * 我的作品删除成功
     */
    int EVENT_USER_TRENDS_DEL_SUCCESS = 23;

    /**
     * 我的作品删除失败
     */
    int EVENT_USER_TRENDS_DEL_FAILED = 24;
    /**
     * 他人作品举报
     */
    int EVENT_USER_TRENDS_REPORT = 21;
    /**
     * 关注举报
     */
    int EVENT_ATTENTION_REPORT = 19;
    /**
     * 关键字：数据Key
     */
    String KEY_DATA = "data";
    /**
     * 本地弹出通知
     */
    int EVENT_NOTIFY_LOCAL_DISPLAY = 33;
    /**
     * 发布选择了话题
     */
    int EVENT_PUBLISH_TOPIC_SELECTED =34 ;
    /**
     * 发布取消选择了话题
     */
    int EVENT_PUBLISH_TOPIC_UNSELECTED =35 ;

    /**
     * 跳转去发现页里面的发现
     */
    int EVENT_SKIP_TO_EXPLORE =36 ;



}
