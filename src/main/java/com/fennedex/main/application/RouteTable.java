/*
 * Registers in-app page paths with ARouter at run time. register() first lists path-to-class pairs
 * in a LinkedHashMap, then walks it once. For each entry it picks FRAGMENT or ACTIVITY by checking
 * the class against androidx Fragment, derives the group from the path's first segment, and adds a
 * one-route group through ARouter.addRouteGroup. Nothing is kept in fields; the map lives only for
 * the call. Because it goes through ARouter.getInstance(), register() has to run after ARouter is
 * initialised and before any navigation to these paths.
 */
package com.fennedex.main.application;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileCodeActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileInputActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobilePasswdActivity;
import com.fennedex.android.login.ailiao.activity.SplashActivity;
import com.fennedex.android.moments.fragment.DiscoverFragment;
import com.fennedex.android.moments.notification.NotificationActivity;
import com.fennedex.android.moments.publish.PublishTrendsActivity;
import com.fennedex.android.moments.report.ReportOtherActivity;
import com.fennedex.home.HomeFragment;
import com.fennedex.home.search.SearchActivity;
import com.fennedex.main.ui.MainActivity;
import com.fennedex.main.ui.WebViewActivity;
import com.fennedex.main.ui.guide.InitAvatarGuideActivity;
import com.fennedex.main.ui.guide.NewerGuideActivity;
import com.fennedex.user.activity.AudioSignatureActivity;
import com.fennedex.user.activity.BindMobileActivity;
import com.fennedex.user.activity.BingAlipayActivity;
import com.fennedex.user.activity.ChangePasswordActivity;
import com.fennedex.user.activity.ChargeSettingsActivity;
import com.fennedex.user.activity.DailyQuestActivity;
import com.fennedex.user.activity.MinePointActivity;
import com.fennedex.user.activity.OrderResultActivity;
import com.fennedex.user.activity.PointProductDetailActivity;
import com.fennedex.user.activity.PointStatementActivity;
import com.fennedex.user.activity.RechargeActivity;
import com.fennedex.user.activity.RichCharmLevelActivity;
import com.fennedex.user.activity.SetInviteCodeActivity;
import com.fennedex.user.activity.TeenagerActivity;
import com.fennedex.user.activity.TeenagerConfirmPasswordActivity;
import com.fennedex.user.activity.TeenagerPasswordActivity;
import com.fennedex.user.activity.UserAuthActivity;
import com.fennedex.user.activity.UserCancelProgressActivity;
import com.fennedex.user.activity.UserCancelRecordActivity;
import com.fennedex.user.activity.UserFeedbackActivity;
import com.fennedex.user.activity.UserInviteActivity;
import com.fennedex.user.activity.UserPageActivity;
import com.fennedex.user.activity.UserVisitorsActivity;
import com.fennedex.user.activity.VIPActivity;
import com.fennedex.user.activity.WithdrawActivity;
import com.fennedex.user.fragment.MineFragment;
import com.fennedex.user.mine.CurrencyStatementActivity;
import com.fennedex.user.mine.EditInfoActivity;
import com.fennedex.user.mine.NotificationSettingsActivity;
import com.fennedex.user.mine.PrivacySettingActivity;
import com.fennedex.user.mine.RealNameAuthActivity;
import com.fennedex.user.mine.RealNameCardActivity;
import com.fennedex.user.mine.RealPersonAuthActivity;
import com.fennedex.user.mine.RealPersonAuthStatusActivity;
import com.fennedex.im.chat.ui.fragment.RecentMessageFragment;
import com.netease.yunxin.app.oneonone.ui.activity.ContactActivity;
import com.netease.yunxin.app.oneonone.ui.fragment.ContactFragment;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.netease.yunxin.kit.beauty.BeautySettingActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面路由表
 * <p>
 * Stands where the route tables of the ARouter compiler would: each path of RouterPathConstants
 * and the page it opens. Fragments are created by navigation(), everything else is an activity.
 */
public class RouteTable {

    /**
     * Every path must start with a slash and contain a second slash after it, or the group step
     * below throws. A path with no second slash makes indexOf return -1, and substring(1, -1)
     * raises StringIndexOutOfBoundsException.
     */
    public static void register() {
        // Insertion order is kept, so routes are registered in the order listed. Putting the same
        // path twice would keep its first position but register only the last class.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        // APP
        routes.put(RouterPathConstants.MainModule.MAIN_PAGE, MainActivity.class);
        routes.put(RouterPathConstants.APP_PAGE_WEB_VIEW, WebViewActivity.class);
        routes.put(RouterPathConstants.APP_PAGE_USER_NOTIFICATION_SETTINGS, NotificationSettingsActivity.class);
        // The page type comes only from the class and the group only from the path text, so
        // neither the constant's prefix nor the class's package affects how the route is
        // registered.
        routes.put(RouterPathConstants.USER_PAGE_MINE_AVATAR, InitAvatarGuideActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_PROFILE_GUIDE, NewerGuideActivity.class);
        // 登录
        routes.put(RouterPathConstants.LOGIN_SPLASH_PAGE, SplashActivity.class);
        routes.put(RouterPathConstants.LOGIN_PAGE_ENTRY, LoginEntranceActivity.class);
        routes.put(RouterPathConstants.LOGIN_PAGE_MOBILE_INPUT, LoginMobileInputActivity.class);
        routes.put(RouterPathConstants.LOGIN_PAGE_MOBILE_CODE, LoginMobileCodeActivity.class);
        routes.put(RouterPathConstants.LOGIN_PAGE_MOBILE_PASSWD, LoginMobilePasswdActivity.class);
        routes.put(RouterPathConstants.LOGIN_PAGE_COMPLETE_REG_INFO, CompleteRegInfoActivity.class);
        // 首页
        routes.put(RouterPathConstants.USER_FRAGMENT_USER_LIST_RECOM, HomeFragment.class);
        routes.put(RouterPathConstants.USER_PAGE_SEARCH, SearchActivity.class);
        // 动态
        routes.put(RouterPathConstants.POST_FRAGMENT_LIST_RECOM, DiscoverFragment.class);
        routes.put(RouterPathConstants.POST_PAGE_ADD, PublishTrendsActivity.class);
        routes.put(RouterPathConstants.POST_PAGE_NOTIFICATIONS, NotificationActivity.class);
        // Classes written fully qualified here are registered exactly like the imported ones.
        routes.put(RouterPathConstants.POST_PAGE_INFO, com.fennedex.android.moments.trends.PostDetailActivity.class);
        routes.put(RouterPathConstants.POST_PAGE_USER_POSTS, com.fennedex.android.moments.user.UserPostListActivity.class);
        routes.put(RouterPathConstants.APP_PAGE_BROWSE_PICTURE, com.fennedex.user.activity.BrowsePictureActivity.class);
        routes.put(RouterPathConstants.APP_PAGE_VIDEO_PLAY, com.fennedex.android.moments.trends.VideoPlayActivity.class);
        routes.put(RouterPathConstants.REPORT_PAGE_ADD, ReportOtherActivity.class);
        // This path is a literal rather than a constant. It still has to follow the /group/name
        // form, and here the group resolves to discover.
        routes.put("/discover/TopicDetail", com.fennedex.android.moments.topic.TopicDetailActivity.class);
        // 用户中心
        routes.put(RouterPathConstants.USER_FRAGMENT_USER_MINE, MineFragment.class);
        routes.put(RouterPathConstants.USER_PAGE_USERINFO, UserPageActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_MINE_EDIT_INFO, EditInfoActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_AUDIO_SIGNATURE, AudioSignatureActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_VISITOR_RECORDS, UserVisitorsActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_FEEDBACK, UserFeedbackActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_RECHARGE, RechargeActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_RECHARGE_ORDER_RESULT, OrderResultActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_MINE_POINT, MinePointActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_POINT_PRODUCT_DETAIL, PointProductDetailActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_POINT_STATEMENT, PointStatementActivity.class);
        routes.put(RouterPathConstants.USER_CHARGE_SETTINGS, ChargeSettingsActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_DAILY_QUEST, DailyQuestActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_VIP, VIPActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_CURRENCY_STATEMENT, CurrencyStatementActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_POINT_WITHDRAW, WithdrawActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_BIND_ALIPAY, BingAlipayActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_MOBILE_BIND, BindMobileActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_UPDATE_PASSWORD, ChangePasswordActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_SETTINGS_INVITE_CODE, SetInviteCodeActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_INVITE, UserInviteActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_AUTH, UserAuthActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_AUTH_REAL_PERSON, RealPersonAuthActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_AUTH_REAL_PERSON_RESULT, RealPersonAuthStatusActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_AUTH_REAL_NAME, RealNameAuthActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_AUTH_REAL_NAME_RESULT, RealNameCardActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_PRIVACY_SETTING, PrivacySettingActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_RICH_CHARM_LEVEL, RichCharmLevelActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_CANCEL_RECORD, UserCancelRecordActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_CANCEL_PROGRESS, UserCancelProgressActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_TEENAGER, TeenagerActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_TEENAGER_PASSWORD, TeenagerPasswordActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_TEENAGER_CONFIRM_PASSWORD, TeenagerConfirmPasswordActivity.class);
        // 设置、相册、好评（settings）
        routes.put(RouterPathConstants.APP_PAGE_USER_SETTINGS, com.fennedex.user.mine.SettingActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_MINE_ALBUM, com.fennedex.user.mine.MineAlbumActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_MINE_SIGNATURE_UPDATE, com.fennedex.user.mine.UpdateSignatureActivity.class);
        routes.put(RouterPathConstants.USER_PAGE_MARKET_RATING_RESULT, com.fennedex.user.activity.MarketRatingResultActivity.class);
        // IM
        routes.put(RouterPathConstants.IMKIT_PAGE_CONTACTS_ALL, ContactActivity.class);
        // Two fragment routes sit between two activity routes; their place in the map has no
        // effect on the type each one gets.
        routes.put(RouterPathConstants.IMKIT_FRAGMENT_CONTACTS_SUB, ContactFragment.class);
        routes.put(RouterPathConstants.IMKIT_FRAGMENT_RECENT_CONTACTS, RecentMessageFragment.class);
        routes.put(RouterPathConstants.IMKIT_PAGE_CHAT_P2P, CustomChatP2PActivity.class);
        // 通话、美颜
        routes.put(RouterPathConstants.IMKIT_PAGE_RTC_P2P, CallActivity.class);
        routes.put(RouterPathConstants.APP_PAGE_BEAUTY_SETTINGS, BeautySettingActivity.class);

        // One addRouteGroup call is made per entry, so n paths make n calls even when several of
        // them share a group name.
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            String path = route.getKey();
            Class<?> destination = route.getValue();
            // isAssignableFrom is true for androidx Fragment itself and its subclasses. Any other
            // class, including a framework android.app.Fragment, is registered as ACTIVITY.
            RouteType type = Fragment.class.isAssignableFrom(destination) ? RouteType.FRAGMENT : RouteType.ACTIVITY;
            // ARouter takes one group per call; the group is the first segment of the path.
            String group = path.substring(1, path.indexOf('/', 1));
            // Worked example for the group: for /discover/TopicDetail, indexOf('/', 1) is 9 and
            // substring(1, 9) is discover. The lambda is the group loader ARouter calls with its
            // route map. Because path, type, destination and group are fresh locals on each
            // iteration, every loader puts its own single RouteMeta under its own path.
            ARouter.getInstance().addRouteGroup(atlas ->
                    atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE)));
        }
    }
}
