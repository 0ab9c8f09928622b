/*
 * Holds the data for the user's own page: profile and visitor counts, VIP and recharge text, card
 * lists and sign-in state. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.fennedex.android.common.api.bean.user.mine;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 功能：我的信息Bean
 */
@Data
public class MinePageBean {
    private String uid;
    private String nick;
    private String avatar;
    private int friends;
    private int follows;
    private int fans;
    private int visitors;
    /**
     * The lists start empty rather than null, so a new instance can be iterated without a null
     * check.
     */
    private List<String> visitorAvatars = new ArrayList<>();

    private String vip;
    private String vipTitle;
    private String vipDesc;
    private String rechargeTitle;
    private String rechargeDesc;
    private String grpQuest;

    private List<MinePageCardBean> quests = new ArrayList<>();

    private int keepDays;
    private boolean signed;
    private String signInLink;
    private List<SignInItemBean> signInOption = new ArrayList<>();

    private List<MinePageCardBean> others = new ArrayList<>();
}
