/*
 * Holds client experiment settings: feature on/off toggles, numeric limits with built-in defaults,
 * and lists of sign-in award and daily quest options. Lombok's @Data supplies the accessors, and
 * the one hand-written method picks a quest option by activity type.
 */
package com.fennedex.android.common.api.bean.user.config;

import com.fennedex.android.common.api.bean.user.DailyQuestOptionBean;
import com.fennedex.android.common.api.bean.user.DailySignInAwardOptionBean;
import com.fennedex.android.common.api.enums.EActivityType;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ExperimentConfigBean {

    /**
     * 是否展示facebook登录
     */
    private boolean fbToggle;

    //快问快答H5形式展示
    private boolean questH5Toggle;

    //快问快答拟合评分展示
    private boolean rnaToggle;

    //话题
    private boolean topicToggle;

    //广告是否有窗口关闭按钮
    private boolean adCloseBtnToggle;

    //聊天界面广告样式 false：悬浮图标默认样式 true：猜图广告
    private boolean adIconChatToggle;

    //"我的"页面广告入口
    private boolean adItemMineToggle;

    /**
     * 月耗时至少（分钟）
     */
    private int cancelDuration = 15;

    //本地提示 true展示
    private boolean localGenderOptionToggle;

    //关注页面是否可以发布帖子 false：不显示 true：显示
    private boolean addPostFollowToggle;

    //推荐页面是否可以发布帖子 false：不显示 true：显示
    private boolean addPostExploreToggle;

    //经纬页面是否可以发布帖子 false：不显示 true：显示
    private boolean addPostLocalToggle;

    /**
     * 接单或用户新注册用户滚动前，弹框式引导使用app
     * true: 弹框  false:不展示
     */
    private boolean firstGuideDialogShown=true;

    /**
     * true: 展示  false:不展示
     */
    private boolean secondaryGuideDialogShown=true;

    /**
     * 封面一级引导下左侧按钮点击跳转 profile：跳转个人页（广告功能暂无） ad：跳转广告页 default：弹窗
     */
    private String secondaryGuideDialogEntryLeft="ad";

    /**
     * 封面一级引导下右侧按钮点击跳转 profile：跳转个人页 recharge：跳转充值页 default：弹窗
     */
    private String secondaryGuideDialogEntryRight="recharge";

    /**
     * 关闭封面二级引导窗口入口。 true： 隐藏 false：不隐藏-保持原样式
     */
    private boolean secondaryGuideDialogCloseHidden=false;

    /**
     * 签到信息配置
     */
    private List<DailySignInAwardOptionBean> dailySignInAward = new ArrayList<>();

    /**
     * 任务中心任务配置
     */
    private List<DailyQuestOptionBean> dailyQuestConfig = new ArrayList<>();

    /**
     * 快速回复消息最大亲密度
     */
    private double quickReplyMaxIntimacy = 2;

    /**
     * 女性媒体文件消息最大亲密度
     */
    private int mediaMsgMaxIntimacyFemale = 5;

    /**
     * 男性媒体文件消息最大亲密度
     */
    private int mediaMsgMaxIntimacyMale = 2;

    /**
     * 语音通话最大亲密度
     */
    private int audioCallMaxIntimacy = 5;

    /**
     * 视频通话最大亲密度
     */
    private int videoCallMaxIntimacy = 5;

    /**
     * 语音通话最低余额
     */
    private int audioCallMinBalance = 100;

    /**
     * 视频通话最低额
     */
    private int videoCallMinBalance = 200;

    /**
     * 女性用户是否必填头像
     */
    private boolean femaleAvatarRequired = true;

    /**
     * 搜索最小年龄
     */
    private int searchMinAge = 18;

    /**
     * 搜索最大年龄
     */
    private int searchMaxAge = 55;

    /**
     * 返佣手续费
     */
    private double withdrawFee;

    /**
     * Finds the quest option for an activity by matching the activity type's code against each
     * entry's activity. If nothing matches, it returns a fresh default DailyQuestOptionBean
     * instead of null. A null activityType throws a NullPointerException at getCode.
     */
    public DailyQuestOptionBean getDailyQuestConfig(EActivityType activityType) {
        // Entries are checked in list order, so when two share an activity code the earlier one
        // wins. An empty list skips the loop and falls through to the default.
        for (DailyQuestOptionBean bean : dailyQuestConfig) {
            // The code is the receiver of equals, so an entry whose activity is null never
            // matches. A null code would throw.
            if(activityType.getCode().equals(bean.getActivity())){
                return bean;
            }
        }
        // Example: if the list holds only an entry for another activity code, the loop ends with
        // no match and this empty bean is returned.
        return new DailyQuestOptionBean();
    }
}
