/*
 * Holds the data of one discover post card with Lombok accessors. Counts such as likes arrive as
 * strings, and getDateDistance turns createTime into a relative label.
 */
package com.fennedex.discover.common.bean;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发现页动态卡片（关注、同城、用户动态、话题列表共用）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonCard extends BaseCustomViewModel {
    private String id;
    /**
     * The adapter sends uid for follow, report and more-menu actions, and id for likes and text
     * state.
     */
    private String uid;
    private String nickName;
    private String gender;
    private int age;
    private String text;
    /**
     * A numeric string that the adapter parses and rewrites when the like state toggles.
     */
    private String likes;
    private boolean like;
    private String avatar;
    private String birthday;
    private String comments;
    private String createTime;
    private String distance;
    private boolean follow;
    private String location;
    private String pv;
    private String topicId;
    private String topicTitle;
    private String vip;
    private List<Images> images;
    private String fileType;
    private Video video;

    /**
     * 发布时间距今，如 "刚刚"、"5分钟前"、"3小时前"、"2天前"；超过 30 天或无法解析时显示原时间
     */
    public String getDateDistance() {
        Date date = DateUtils.toDate(createTime);
        if (date == null) {
            return createTime;
        }
        // Counts whole minutes since createTime. A future time gives a negative count and so "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Integer division drops the remainder: 150 minutes gives 150 / 60 = 2, which shows as
            // "2小时前".
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // At 43200 minutes (30 days) or more, the raw createTime text is shown.
        return createTime;
    }

    /**
     * 图片：b 大图，s 小图
     */
    @Data
    public class Images {
        private String b;
        private String s;
    }

    /**
     * 视频：封面、地址、时长
     */
    @Data
    public class Video {
        private String coverImg;
        private String video;
        private String videoLength;
    }
}
