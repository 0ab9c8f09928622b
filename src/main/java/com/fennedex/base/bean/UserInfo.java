/*
 * Serializable profile of one user; Lombok's @Data generates getters, setters, equals, hashCode
 * and toString over every field. Most values are strings, even counts such as age, follows, fans
 * and likes, while coins and charmLevel are ints, points is a double, audioDuration is a long and
 * album is a list. The boxed Booleans stay null when the data leaves them out, unlike the
 * primitive defaultAvatar, which defaults to false.
 */
package com.fennedex.base.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户信息，来自 /user/user/info，本地以 JSON 保存
 */
@Data
public class UserInfo implements Serializable {

    private String uid;

    /**
     * IM 账号
     */
    private String accid;

    private String nickname;

    /**
     * 性别："1" 男，"2" 女，其它为未设置
     */
    private String gender;

    /**
     * 生日 yyyy-MM-dd
     */
    private String birthday;

    /**
     * A string, not a number, so it must be parsed before any numeric comparison.
     */
    private String age;

    private String avatar;

    /**
     * 小、中、大头像
     */
    private String avatarS;

    private String avatarM;

    private String avatarB;

    /**
     * 审核中的头像
     */
    private String avatarA;

    private String smallAvatar;

    /**
     * 是否为默认头像
     */
    private boolean defaultAvatar;

    /**
     * 头像是否审核中
     */
    private Boolean avatarAuditing;

    /**
     * 会员等级，非会员为空
     */
    private String vip;

    /**
     * 会员到期时间
     */
    private String vipTime;

    /**
     * 真人认证状态
     */
    private String rp;

    /**
     * Boxed, so null means unset; callers must check for null before unboxing.
     */
    private Boolean realPerson;

    private String signature;

    private String occupation;

    private String income;

    private String height;

    /**
     * 家乡省、市
     */
    private String hometownP;

    private String hometownC;

    /**
     * A second pair of hometown strings kept beside hometownP and hometownC; each is an
     * independent property.
     */
    private String hometownProvince;

    private String hometownCity;

    /**
     * 所在地省、市
     */
    private String locationProvince;

    private String locationCity;

    /**
     * 语音签名，及审核中的语音签名
     */
    private String audio;

    private String audioA;

    /**
     * 语音签名时长（毫秒）
     */
    private long audioDuration;

    /**
     * 相册图片地址
     */
    private List<String> album;

    /**
     * 私信、语音、视频收费
     */
    private String textCharge;

    private String voiceCharge;

    private String videoCharge;

    private String inviteCode;

    /**
     * 关注数、粉丝数、好友数
     */
    private String follows;

    private String fans;

    private String friends;

    /**
     * 当前用户是否已关注此用户
     */
    private Boolean follow;

    /**
     * 金币、积分
     */
    private int coins;

    /**
     * A double while coins is an int, so points can hold fractions.
     */
    private double points;

    /**
     * Text values kept as strings beside the numeric coins and points.
     */
    private String coinValue;

    private String pointValue;

    /**
     * 已领过充值奖励（不再显示首充选项）
     */
    private Boolean rechargeBonus;

    /**
     * 大头像，个人主页显示
     */
    private String largeAvatar;

    /**
     * 财富值、财富等级图标；魅力值、魅力等级及图标
     */
    private String richValue;

    private String richLevelIcon;

    private String charmValue;

    /**
     * Stored as an int while charmValue is a string.
     */
    private int charmLevel;

    private String charmLevelIcon;

    /**
     * 获赞数
     */
    private String likes;
}
