/*
 * Declares the user-side calls: profile reads and field edits, chat pricing, album, contacts and
 * following, privacy and account settings, sign-in and daily quests, ads, wealth and charm levels,
 * real-name and real-person checks, currency statements, invitations, account-cancellation data
 * and versioned app configuration. Callers pick a method, get back a typed holder, and read the
 * bean it carries. Three members are deprecated. Of these, dailySignIn and listBills share their
 * result bean with getDailySignInInfo and getCurrencyStatement. The three app-config reads each
 * take a version String and wrap their payload in AppConfigBean.
 */
package com.fennedex.android.common.api.user;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.user.CompleteRegInfoParams;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;
import com.fennedex.android.common.api.bean.user.PointExchangeRecordBean;
import com.fennedex.android.common.api.bean.user.ProfileCardBean;
import com.fennedex.android.common.api.bean.user.RichCharmLevelBean;
import com.fennedex.android.common.api.bean.user.SignInBean;
import com.fennedex.android.common.api.bean.user.SignInConfigBean;
import com.fennedex.android.common.api.bean.user.SignInPopupBean;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.android.common.api.bean.user.ad.AdLogBean;
import com.fennedex.android.common.api.bean.user.ad.AdRewardInfoBean;
import com.fennedex.android.common.api.bean.user.audio.AudioSignBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthInitBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthResultBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameInfoBean;
import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.android.common.api.bean.user.auth.UserAuthBean;
import com.fennedex.android.common.api.bean.user.cancel.CancelAssetBean;
import com.fennedex.android.common.api.bean.user.cancel.CancelRecordBean;
import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.bean.user.config.AppConfigBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.bean.user.invite.InviteConfigInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteIncomeInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteStatInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteUserInfo;
import com.fennedex.android.common.api.bean.user.mine.MinePageBean;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.AppSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.ChargeSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.PrivacySettingBean;
import com.fennedex.android.common.api.bean.user.setting.ReqPrivacySetting;
import com.fennedex.android.common.api.bean.user.userpage.UserPageBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.bean.UserInfo;

import java.util.List;

/**
 * The result shape follows the paging style. Calls taking a page number return PageInfo or
 * SimplePageInfo inside a LazyRequest, and the daily quests and the rotation list return plain
 * Lists. Seven members take no page number at all and return a PageModel directly: listLocal,
 * getRecomPageModel, getVisitorPageModel, getCurrencyStatement, getInviteIncome, getInviteUsers
 * and getExchangeRecords.
 */
public interface UserService {

    /**
     * 获取用户个人资料
     */
    LazyRequest<UserInfo> getUserInfo(String uid);

    /**
     * Sends the whole CompleteRegInfoParams in one request, while the profile setters that follow
     * each change a single field. All of them report back through UpdateBean.
     */
    LazyRequest<UpdateBean> updateRegInfo(CompleteRegInfoParams params);

    /**
     * Takes the avatar as a String rather than image data, just as addAlbum takes a path String.
     */
    LazyRequest<UpdateBean> updateAvatar(String avatar);

    /**
     * The hometown's province and city are updated together in one request.
     */
    LazyRequest<UpdateBean> updateHometown(String province, String city);

    /**
     * Income, occupation and height are all passed as Strings, not numbers, so this interface
     * fixes no format or range for them.
     */
    LazyRequest<UpdateBean> updateIncome(String income);

    LazyRequest<UpdateBean> updateOccupation(String occupation);

    /**
     * Height is a String even though the charge setters below take an int, so a caller holding a
     * number must turn it into text first.
     */
    LazyRequest<UpdateBean> updateHeight(String height);

    /**
     * Covers the text signature only. The audio signature has its own config read and update pair
     * just below.
     */
    LazyRequest<UpdateBean> updateSignature(String signature);

    /**
     * 获取音频签名配置
     */
    LazyRequest<AudioSignBean> getAudioSignConfig();

    /**
     * Sends the audio reference as a String together with its length as a long, so the two values
     * must describe the same recording.
     */
    LazyRequest<UpdateBean> updateAudioSign(String audio, long duration);

    /**
     * 获取收费设置
     */
    LazyRequest<ChargeSettingsBean> getChargeConfig();

    /**
     * Voice, video and text prices are each set by their own call with an int. Changing two prices
     * therefore takes two separate requests.
     */
    LazyRequest<UpdateBean> updateVoiceCharge(int price);

    LazyRequest<UpdateBean> updateVideoCharge(int price);

    LazyRequest<UpdateBean> updateTextCharge(int price);

    /**
     * 获取个人相册列表
     */
    LazyRequest<SimplePageInfo<UserAlbumBean>> listAlbum(String uid, int page);

    /**
     * 添加个人相册
     */
    LazyRequest<InsertBean> addAlbum(String path);

    /**
     * 删除个人相册
     */
    LazyRequest<DeleteBean> deleteAlbum(String albumId);

    /**
     * 获取关注列表
     */
    LazyRequest<PageInfo<ContactBean>> listFollows(int page);

    /**
     * 获取粉丝列表
     */
    LazyRequest<PageInfo<ContactBean>> listFans(int page);

    /**
     * 获取好友列表
     */
    LazyRequest<PageInfo<ContactBean>> listFriends(int page);

    /**
     * 获取亲密列表
     */
    LazyRequest<PageInfo<ContactBean>> listIntimacy(int page);

    /**
     * 关注用户
     */
    LazyRequest<UpdateBean> follow(String uid);

    /**
     * 取消关注用户
     */
    LazyRequest<UpdateBean> unfollow(String uid);

    /**
     * 获取隐私设置
     */
    LazyRequest<PrivacySettingBean> getPrivacyConfig();

    /**
     * 设置隐私
     */
    LazyRequest<Boolean> updatePrivacy(ReqPrivacySetting setting);

    /**
     * 获取账号设置
     */
    LazyRequest<AccountSettingsBean> getAccountSettings();

    /**
     * 更新应用设置
     */
    LazyRequest<Object> updateAppSettings(AppSettingsBean settingsBean);

    /**
     * 每日签到
     */
    LazyRequest<SignInBean> signIn();

    /**
     * 获取每日签到配置
     */
    LazyRequest<SignInConfigBean> getSignInConfig();

    /**
     * 每日签到，可获取积分
     */
    @Deprecated
    LazyRequest<SignInPopupBean> dailySignIn();

    /**
     * 获取每日签到弹窗数据
     */
    LazyRequest<SignInPopupBean> getDailySignInInfo();

    /**
     * 获取每日任务和获取积分
     */
    @Deprecated
    LazyRequest<List<DailyQuestResultBean>> listDailyQuest();

    /**
     * 获取每日任务信息
     */
    LazyRequest<List<DailyQuestBean>> getDailyQuest();

    /**
     * 获取单个用户个人主页配置
     */
    LazyRequest<UserPageBean> getUserPageConfig(String uid);

    /**
     * 记录广告行为
     */
    LazyRequest<Object> uploadAdLog(AdLogBean body);

    /**
     * 获取广告配置
     */
    LazyRequest<List<String>> listRotation(String uid);

    /**
     * 获取财富魅力等级配置
     */
    LazyRequest<RichCharmLevelBean> getRichCharmConfig(ERichCharmLevel type);

    /**
     * This returns a PageModel rather than a request. A null minAge or maxAge leaves that bound
     * unset, since the arguments are boxed Integers.
     */
    PageModel<UserItemBean> listLocal(String gender, Integer minAge, Integer maxAge);

    /**
     * This uses the same gender and nullable age bounds as listLocal, but for the recommended
     * list.
     */
    PageModel<UserItemBean> getRecomPageModel(String gender, Integer minAge, Integer maxAge);


    /**
     * The flag selects the direction: true lists who viewed me, false whom I viewed.
     */
    PageModel<VisitorInfoBean> getVisitorPageModel(boolean isWhoViewedMe);

    /**
     * Reads the real-person status with no arguments. The face image itself is sent separately
     * through authRealPerson as a String, which answers with only an UpdateBean.
     */
    LazyRequest<RealPersonAuthInfoBean> getRealPersonAuthResult();

    /**
     * Returns the UserAuthBean with no input. In the real-name calls below, realNameInit takes a
     * name, an id card number and metaInfo, while realNameResult and uploadRealNameLog each take a
     * requestId.
     */
    LazyRequest<UserAuthBean> getUserAuthConfig();

    /**
     * 实名认证初始化
     */
    LazyRequest<RealNameAuthInitBean> realNameInit(String name, String idCardNumber, String metaInfo);

    /**
     * 实名认证结果
     */
    LazyRequest<RealNameAuthResultBean> realNameResult(String requestId, String certifyId);

    /**
     * 上报实名认证日志
     */
    LazyRequest<Boolean> uploadRealNameLog(String requestId, String status, String msg);

    /**
     * This reads stored real-name data, while realNameResult checks one verification by its requestId.
     */
    LazyRequest<RealNameInfoBean> getRealNameInfo();

    /**
     * 刷脸认证
     *
     * @return UpdateBean
     */
    LazyRequest<UpdateBean> authRealPerson(String faceImg);

    /**
     * Is the only currency call with a page argument. getCurrencyStatement takes the same
     * ECurrencyType and returns the same UserCurrencyStatementBean, but as a PageModel.
     */
    @Deprecated
    LazyRequest<SimplePageInfo<UserCurrencyStatementBean>> listBills(int page, ECurrencyType currencyType);

    /**
     * Filters by currency type alone and passes no page number. The caller works through the
     * returned PageModel.
     */
    PageModel<UserCurrencyStatementBean> getCurrencyStatement(ECurrencyType currencyType);

    /**
     * 绑定邀请码
     *
     * @param inviteCode 邀请码
     */
    LazyRequest<Object> bindInviteCode(String inviteCode);

    /**
     * 获取邀请收益
     */
    PageModel<InviteIncomeInfo> getInviteIncome();

    /**
     * 获取拉新用户列表
     */
    PageModel<InviteUserInfo> getInviteUsers();

    /**
     * 获取注销协议
     *
     * @return 注销协议
     */
    LazyRequest<CancelRecordBean> getCancelRecordConfig();

    /**
     * 获取注销账户资产
     *
     * @return 关于注销的资产信息
     */
    LazyRequest<CancelAssetBean> getCancelAssetConfig();

    /**
     * 获取邀请统计
     *
     * @return 邀请统计数据
     */
    LazyRequest<InviteStatInfo> getInviteStat();

    /**
     * 获取邀请配置
     *
     * @return 邀请信息
     */
    LazyRequest<InviteConfigInfo> getInviteConfig();

    /**
     * 获取广告活动配置
     *
     * @return 广告活动配置
     */
    LazyRequest<AdRewardInfoBean> getAdRewardInfo();

    /**
     * Returns exchange records as a PageModel with no filter at all, the same shape as
     * getInviteIncome and getInviteUsers.
     */
    PageModel<PointExchangeRecordBean> getExchangeRecords();

    /**
     * 获取基础配置
     */
    LazyRequest<AppConfigBean<BasicConfigBean>> getBasicConfig(String version);

    /**
     * 获取实验配置
     */
    LazyRequest<AppConfigBean<ExperimentConfigBean>> getExpConfig(String version);

    /**
     * 获取省市配置
     */
    LazyRequest<AppConfigBean<List<AdministrativeCityBean>>> getGeoConfig(String version);

    /**
     * 获取用户邀请信息
     *
     * @param code 邀请码
     * @return 用户邀请信息
     */
    LazyRequest<InviteUserInfoBean> getInviteUserInfo(String code);

    /**
     * 获取我的页面配置
     */
    LazyRequest<MinePageBean> getMinePageConfig();

    /**
     * 获取用户卡片
     *
     * @return 用户卡片
     */
    LazyRequest<ProfileCardBean> getProfileCard(String uid);
}
