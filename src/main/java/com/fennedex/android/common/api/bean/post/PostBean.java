/*
 * Carries one post as shown in a feed, with author details, counts, media and location, and lets
 * it travel between Android components by Parcel or Java serialization. The Parcel constructor and
 * writeToParcel handle the same fields in the same order, and the nested VideoVO and ImageVO
 * follow the same pattern for their own fields. getLocationWithDistance joins location and
 * distance into one display string.
 */
package com.fennedex.android.common.api.bean.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * 帖子
 */
@Data
public class PostBean implements Parcelable, Serializable {

    /**
     * 帖子 ID
     */
    private String id;

    /**
     * 发帖用户ID
     */
    private String uid;

    /**
     * 帖子文本
     */
    private String text;

    /**
     * 文件类型
     */
    private String fileType;

    /**
     * 图片列表
     */
    private ArrayList<ImageVO> images;

    /**
     * 视频
     */
    private VideoVO video;

    /**
     * 话题 ID
     */
    private String topicId;

    /**
     * 话题名称
     */
    private String topicTitle;

    /**
     * 位置信息
     */
    private String location;

    /**
     * 点赞数
     */
    private int likes;

    /**
     * 评论数
     */
    private int comments;

    /**
     * 浏览量
     */
    private int pv;

    /**
     * 发帖时间
     */
    private String createdTime;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 性别
     */
    private String gender;

    /**
     * 年龄
     */
    private int age;

    /**
     * 头像
     */
    private String avatar;

    /**
     * vip
     */
    private String vip;

    /**
     * 是否关注
     */
    private boolean follow;

    /**
     * 是否点赞
     */
    private boolean like;

    /**
     * 距离
     */
    private String distance;

    /**
     * 请求 ID
     */
    private String reqId;

    /**
     * Video media of a post; its Parcel form is cover, video, duration, w, h, in that order.
     */
    @Data
    public static class VideoVO implements Serializable, Parcelable {

        private String cover;
        private String video;
        private long duration;
        private int w;
        private int h;

        /**
         * Parcelable implementation
         */
        public static final Creator<VideoVO> CREATOR = new Creator<VideoVO>() {
            @Override
            public VideoVO createFromParcel(Parcel in) {
                return new VideoVO(in);
            }

            @Override
            public VideoVO[] newArray(int size) {
                return new VideoVO[size];
            }
        };

        /**
         * Reads must match the order and types in writeToParcel below, or every later field is
         * shifted and decoded wrongly.
         */
        protected VideoVO(Parcel in) {
            cover = in.readString();
            video = in.readString();
            duration = in.readLong();
            w = in.readInt();
            h = in.readInt();
        }

        /**
         * Any field added here needs the matching read, in the same position, in the Parcel
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover);
            dest.writeString(video);
            dest.writeLong(duration);
            dest.writeInt(w);
            dest.writeInt(h);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One image of a post, with its two strings b and s written and read in that order.
     */
    @Data
    public static class ImageVO implements Serializable, Parcelable {

        private String b;
        private String s;

        /**
         * Parcelable implementation
         */
        public static final Creator<ImageVO> CREATOR = new Creator<ImageVO>() {
            @Override
            public ImageVO createFromParcel(Parcel in) {
                return new ImageVO(in);
            }

            @Override
            public ImageVO[] newArray(int size) {
                return new ImageVO[size];
            }
        };

        /**
         * Order of reads must stay b then s, matching writeToParcel.
         */
        protected ImageVO(Parcel in) {
            b = in.readString();
            s = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(b);
            dest.writeString(s);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Parcelable implementation
     */
    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        // Used by Android to rebuild a PostBean from a Parcel, such as one taken from an Intent
        // extra.
        @Override
        public PostBean createFromParcel(Parcel in) {
            return new PostBean(in);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side alone corrupts every field after it.
     */
    protected PostBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        text = in.readString();
        fileType = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        images = in.createTypedArrayList(ImageVO.CREATOR);
        // The class loader lets the VideoVO class named in the Parcel be found; a null video
        // written with writeParcelable reads back as null.
        video = in.readParcelable(VideoVO.class.getClassLoader());
        topicId = in.readString();
        topicTitle = in.readString();
        location = in.readString();
        likes = in.readInt();
        comments = in.readInt();
        pv = in.readInt();
        createdTime = in.readString();
        nickname = in.readString();
        gender = in.readString();
        age = in.readInt();
        avatar = in.readString();
        vip = in.readString();
        // Booleans travel as ints, so only 1 reads as true and any other value reads as false.
        follow = in.readInt() == 1;
        like = in.readInt() == 1;
        distance = in.readString();
        reqId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(text);
        dest.writeString(fileType);
        dest.writeTypedList(images);
        // Writes the class name before the video's fields so readParcelable can find
        // VideoVO.CREATOR; flags 0 passes no extra write options.
        dest.writeParcelable(video, 0);
        dest.writeString(topicId);
        dest.writeString(topicTitle);
        dest.writeString(location);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeInt(pv);
        dest.writeString(createdTime);
        dest.writeString(nickname);
        dest.writeString(gender);
        dest.writeInt(age);
        dest.writeString(avatar);
        dest.writeString(vip);
        // Stored as 1 or 0 to match the == 1 checks in the Parcel constructor.
        dest.writeInt(follow ? 1 : 0);
        dest.writeInt(like ? 1 : 0);
        dest.writeString(distance);
        dest.writeString(reqId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. With location "A" and distance "3km" the
     * result is "A·3km"; with only distance "3km" it is "3km"; with only location "A" it is "A";
     * with neither it is null, so callers must handle a null return.
     */
    public String getLocationWithDistance() {
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(distance)) {
            return location + "·" + distance;
        } else if (!TextUtils.isEmpty(location)) {
            return location;
        } else if (!TextUtils.isEmpty(distance)) {
            return distance;
        } else {
            return null;
        }
    }
}
