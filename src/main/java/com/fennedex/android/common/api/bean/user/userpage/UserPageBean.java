/*
 * Mutable bean for one user's page; Lombok's @Data generates its accessors, equals, hashCode and
 * toString, and its lists hold the image and post item beans.
 */
package com.fennedex.android.common.api.bean.user.userpage;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UserPageBean {
    private String nick;
    private String active;
    private String vip;
    private String avatar;
    private String gender;
    private String audio;
    private int duration;
    /**
     * Starts empty, as album and posts do, so getters return no null until a setter replaces it.
     */
    private List<UserPageImageItemBean> banner = new ArrayList<>();
    private String richName;
    private int richValue;
    private int richLevel;
    private String richUrl;
    private String charmName;
    private int charmValue;
    private int charmLevel;
    private String charmUrl;
    private String rp;
    private String rn;
    private boolean mp;
    private String authTips;
    private String albumTitle;
    private List<UserPageImageItemBean> album = new ArrayList<>();
    private String albumTips;
    private String postTitle;
    private List<UserPagePostItemBean> posts = new ArrayList<>();
    private String postTips;
    private String uid;
    /**
     * Unlike the other lists, stays null until set.
     */
    private List<String> profiles;
    private String profileTips;
    private String signTitle;
    private String signText;
    private String signTips;
    /**
     * Boxed, so it can be null, unlike the primitive fields.
     */
    private Boolean follow;
}
