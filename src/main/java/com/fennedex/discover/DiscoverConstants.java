/*
 * Holds the endpoint addresses, a shared key and the numeric event codes used by the discover
 * screens. Every URL is BASE_DOMAIN with a path appended, so changing the base moves them all at
 * once. Paths ending in "?" are ready for query parameters to be appended directly, while the
 * others end at the path. The event codes are plain ints compared by value, so each must stay
 * unique across the interface.
 */
package com.fennedex.discover;

public interface DiscoverConstants {

    /**
     * The base ends with "/", so every appended path is written without a leading slash.
     */
    String BASE_DOMAIN = "https://api.discover.example/post/";

    /**
     * 话题---获取轮播Banner
     */
    String URL_TOPIC_LIST_BANNER = BASE_DOMAIN.concat("topic/listBanner");

    /**
     * 推荐/发现---获取推荐信息流
     */
    String URL_POST_LIST_RECOMMEND = BASE_DOMAIN.concat("post/listRecommend?");

    /**
     * 本地/同城---获取同城信息流
     */
    String URL_POST_LIST_LOCAL = BASE_DOMAIN.concat("post/listLocal?");

    /**
     * 关注---获取关注信息流
     */
    String URL_POST_LIST_FOLLOWS = BASE_DOMAIN.concat("post/listFollows?");

    /**
     * 获取用户的动态发布列表
     */
    String URL_POST_LIST_USER_TRENDS = BASE_DOMAIN.concat("post/listByUid?");

    /**
     * 是否关注、本地动态---获取动态详情
     */
    String URL_POST_TRENDS_DETAIL = BASE_DOMAIN.concat("post/getById?");

    /**
     * 获取评论列表
     */
    String URL_POST_COMMENTS = BASE_DOMAIN.concat("postComment/listByPost");

    /**
     * 添加评论
     */
    String URL_POST_ADD_COMMENT = BASE_DOMAIN.concat("postComment/add");

    /**
     * 话题---获取话题详情
     */
    String URL_TOPIC_GET = BASE_DOMAIN.concat("topic/get?");

    /**
     * 作品发布--发布动态
     */
    String URL_POST_ADD = BASE_DOMAIN.concat("post/add");


    /**
     * 话题---获取话题的动态信息流
     */
    String URL_POST_LIST_BY_TOPIC = BASE_DOMAIN.concat("post/listByTopic?");


    /**
     * 动态点赞/取消点赞
     */
    String URL_POST_UPDATE_LIKE = BASE_DOMAIN.concat("post/updateLike?");


    /**
     * 动态删除
     */
    String URL_POST_DEL = BASE_DOMAIN.concat("post/del?");


    /**
     * 动态评论点赞/取消点赞
     */
    String URL_POST_COMMENT_LIKE = BASE_DOMAIN.concat("postComment/updateLike");


    /**
     * 话题---搜索
     */
    String URL_TOPIC_LIST = BASE_DOMAIN.concat("topic/list");


    /**
     * Both the writer and the reader of this value use the one constant, so changing it here keeps
     * them in step.
     */
    String KEY_DATA = "data";

    /**
     * Codes in this block run from 1 to 35 but skip 10 to 15 and 26 to 31. A new code must avoid
     * every value already used below, including the 12001 block.
     */
    int EVENT_PUBLISH_SUCCESS = 1;//发布成功
    int EVENT_PUBLISH_FAILED = 2;//发布失败
    int EVENT_PUBLISHING = 3;//正在上传
    int EVENT_EXPLORE_LIKES = 4;
    int EVENT_PUBLISH_RETRY = 5;//重试
    int EVENT_LOCAL_FOLLOW = 6;//follow local
    int EVENT_ATTENTION_LIKES = 7;
    int EVENT_LOCAL_LIKES = 8;
    int EVENT_USER_TRENDS_LIKES = 9;
    int EVENT_USER_TRENDS_FOLLOW = 16;
    int EVENT_TOPIC_LIKES = 17;//点击喜欢
    int EVENT_TOPIC_FOLLOW = 18;
    int EVENT_ATTENTION_REPORT = 19;//举报
    int EVENT_LOCAL_REPORT = 20;
    int EVENT_USER_TRENDS_REPORT = 21;
    int EVENT_USER_TRENDS_DEL = 22;
    int EVENT_USER_TRENDS_DEL_SUCCESS = 23;
    int EVENT_USER_TRENDS_DEL_FAILED = 24;
    int EVENT_TRENDS_DETAIL_DEL_SUCCESS = 25;//删除动态成功
    int EVENT_TRENDS_DETAIL_DEL_FAILED = 32;//删除动态失败
    int EVENT_NOTIFY_LOCAL_DISPLAY = 33;//添加动态到本地显示
    int EVENT_PUBLISH_TOPIC_SELECTED = 34;
    int EVENT_PUBLISH_TOPIC_UNSELECTED = 35;


    /**
     * Comment events sit in a separate range starting at 12001, away from the small feed codes
     * above.
     */
    int EVENT_COMMENT_REPLY = 12001;//评论回复
    int EVENT_COMMENT_LIKE = 12002;//评论喜欢
    int EVENT_COMMENT_ADD = 12003;//添加评论


    /**
     * These continue the 12000 range right after the comment codes, so the next free value in this
     * range is 12006.
     */
    int EVENT_TRENDS_DETAIL_LIKE = 12004;
    int EVENT_TRENDS_DETAIL_FOLLOW = 12005;

}
