/*
 * Gathers the app's page navigation behind static methods. Each one builds an ARouter postcard for
 * a route path, attaches the extras the target page reads under fixed key names, and navigates
 * with the caller's context. Three generic startActivity overloads cover a bare path, a path with
 * string parameters from a map, and a plain Activity class started with an Intent; the pages with
 * no extras delegate to the bare-path overload. Overloads with fewer arguments forward to fuller
 * ones with a default value. The class holds no state, so calls may come in any order.
 */
package com.fennedex.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.bean.intent.IntentVideoBean;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.enums.EContactType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 页面跳转（ARouter）
 * <p>
 * One method per page of RouterPathConstants; the extras carry the names the pages read.
 */
public class RouterUtils {

    // ==========================================================================
    // 通用
    // ==========================================================================

    public static void startActivity(Context context, String path) {
        // No extras are attached, so the target page falls back to its own defaults.
        ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * Links from the server and the H5 bridge: every parameter goes as a string extra.
     */
    public static void startActivity(Context context, String path, Map<String, String> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null map opens the page with no extras. Each key is put exactly as given, so it must
        // match the name the page reads.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                postcard.withString(param.getKey(), param.getValue());
            }
        }
        postcard.navigation(context);
    }

    /**
     * Pages without a route.
     */
    public static void startActivity(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        // A non-Activity context, such as the application context, has no task to start into, so
        // Android requires FLAG_ACTIVITY_NEW_TASK. An Activity context starts the page in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ==========================================================================
    // APP
    // ==========================================================================

    public static void startPageMainIndex(Context context) {
        startActivity(context, RouterPathConstants.MainModule.MAIN_PAGE);
    }

    public static void startPageWebView(Context context, String title, String url) {
        // Defaults close to false.
        startPageWebView(context, title, url, false);
    }

    public static void startPageWebView(Context context, String title, String url, boolean close) {
        // The page reads title, url and the close flag under these three keys.
        ARouter.getInstance().build(RouterPathConstants.APP_PAGE_WEB_VIEW)
                .withString("title", title)
                .withString("url", url)
                .withBoolean("close", close)
                .navigation(context);
    }

    /**
     * 图片/视频预览
     *
     * @param isAlbum  the items are album photos (true) or post media (false)
     * @param hideLike hides the like button
     */
    public static void startPagePreviewImageVideo(Context context, List<IntentImageVideoBean> list, int position, boolean isAlbum, boolean hideLike) {
        // The list is copied into a new ArrayList because the parcelable-list extra takes that
        // type; a null list throws here, before any navigation.
        ARouter.getInstance().build(RouterPathConstants.APP_PAGE_BROWSE_PICTURE)
                .withParcelableArrayList("data", new ArrayList<>(list))
                .withInt("position", position)
                .withBoolean("is_album", isAlbum)
                .withBoolean("hide_like", hideLike)
                .navigation(context);
    }

    public static void startPageVideoPlay(Context context, IntentVideoBean video) {
        // The video bean goes as a single Parcelable under "data", the same key the preview page
        // uses for its list.
        ARouter.getInstance().build(RouterPathConstants.APP_PAGE_VIDEO_PLAY)
                .withParcelable("data", video)
                .navigation(context);
    }

    // ==========================================================================
    // 登录
    // ==========================================================================

    public static void startPageLoginEntry(Context context) {
        startActivity(context, RouterPathConstants.LOGIN_PAGE_ENTRY);
    }

    public static void startPageLoginMobileInput(Context context) {
        startActivity(context, RouterPathConstants.LOGIN_PAGE_MOBILE_INPUT);
    }

    public static void startPageCompleteRegInfo(Context context, String avatar, String nick) {
        ARouter.getInstance().build(RouterPathConstants.LOGIN_PAGE_COMPLETE_REG_INFO)
                .withString("avatar", avatar)
                .withString("nick", nick)
                .navigation(context);
    }

    public static void startPageLoginMobileBind(Context context, boolean skip) {
        // The route comes from the user module's constants, although the method is grouped with
        // login; skip goes as a boolean extra.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_MOBILE_BIND)
                .withBoolean("skip", skip)
                .navigation(context);
    }

    /**
     * @param pwdSet a password is set already, so the page asks for the old one
     */
    public static void startPageLoginPasswordUpdate(Context context, boolean pwdSet) {
        // pwdSet is sent under the key "changePassword", so the page reads it by that name, not by
        // this parameter's name.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_UPDATE_PASSWORD)
                .withBoolean("changePassword", pwdSet)
                .navigation(context);
    }

    // ==========================================================================
    // 动态
    // ==========================================================================

    public static void startPagePostInfo(Context context, String postId, String reqId) {
        // Defaults showKeyboard to false.
        startPagePostInfo(context, postId, reqId, false);
    }

    public static void startPagePostInfo(Context context, String postId, String reqId, boolean showKeyboard) {
        // The request id and the keyboard flag carry the post_ prefix alongside the post id.
        ARouter.getInstance().build(RouterPathConstants.POST_PAGE_INFO)
                .withString("post_id", postId)
                .withString("post_req_id", reqId)
                .withBoolean("post_show_keyboard", showKeyboard)
                .navigation(context);
    }

    public static void startPagePostNotifications(Context context) {
        startActivity(context, RouterPathConstants.POST_PAGE_NOTIFICATIONS);
    }

    public static void startPageUserPosts(Context context, String uid, String nickName) {
        ARouter.getInstance().build(RouterPathConstants.POST_PAGE_USER_POSTS)
                .withString("uid", uid)
                .withString("nickName", nickName)
                .navigation(context);
    }

    public static void startPageReport(Context context, String targetUid, EReportType type, EReportScene scene) {
        // Both enums go as Serializable extras, so the report page receives the enum constants
        // themselves rather than codes.
        ARouter.getInstance().build(RouterPathConstants.REPORT_PAGE_ADD)
                .withString("report_target_uid", targetUid)
                .withSerializable("report_type", type)
                .withSerializable("report_scene", scene)
                .navigation(context);
    }

    // ==========================================================================
    // 用户中心
    // ==========================================================================

    public static void startPageSearch(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_SEARCH);
    }

    public static void startPageUserInfo(Context context, String uid) {
        // Sends no "type" extra, so the page uses whatever value it falls back to when that key is
        // absent.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_USERINFO)
                .withString("uid", uid)
                .navigation(context);
    }

    /**
     * @param type 1 = own page, 2 = another user's page
     */
    public static void startPageUserInfo(Context context, String uid, int type) {
        // Same route and uid key as the overload above, plus the int "type" extra.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_USERINFO)
                .withString("uid", uid)
                .withInt("type", type)
                .navigation(context);
    }

    public static void startPageMineEditInfo(Context context, boolean showAvatarHint) {
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_MINE_EDIT_INFO)
                .withBoolean("show_avatar_hint", showAvatarHint)
                .navigation(context);
    }

    public static void startPageUserAlbum(Context context, String uid) {
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_MINE_ALBUM)
                .withString("uid", uid)
                .navigation(context);
    }

    public static void startPageVisitorRecords(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_VISITOR_RECORDS);
    }

    public static void startPageFeedback(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_FEEDBACK);
    }

    public static void startPageVip(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_VIP);
    }

    public static void startPageRecharge(Context context, int source, int guidePosition) {
        // Both ints are passed through unchecked as separate extras.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_RECHARGE)
                .withInt("rechargeSource", source)
                .withInt("guidePosition", guidePosition)
                .navigation(context);
    }

    public static void startPageRechargeOrderResult(Context context, OrderInfoBean orderInfo) {
        // The order bean travels as a Serializable extra under order_info.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_RECHARGE_ORDER_RESULT)
                .withSerializable("order_info", orderInfo)
                .navigation(context);
    }

    public static void startPageCurrencyStatement(Context context, ECurrencyType currencyType) {
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_CURRENCY_STATEMENT)
                .withSerializable("currency_type", currencyType)
                .navigation(context);
    }

    public static void startPageMinePointInfo(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_MINE_POINT);
    }

    public static void startPagePointStatement(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_POINT_STATEMENT);
    }

    public static void startPageBindAlipay(Context context, BindAccountBean account) {
        // Uses the upper-case key "ACCOUNT", unlike the lower-case keys elsewhere, so the page
        // must read exactly that name.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_BIND_ALIPAY)
                .withSerializable("ACCOUNT", account)
                .navigation(context);
    }

    public static void startPageSetInviteCode(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_SETTINGS_INVITE_CODE);
    }

    public static void startPageDailyQuest(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_DAILY_QUEST);
    }

    public static void startPageUserAuth(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_AUTH);
    }

    public static void startPageAuthRealPerson(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_AUTH_REAL_PERSON);
    }

    public static void startPageAuthRealPersonResult(Context context, String authImage) {
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_AUTH_REAL_PERSON_RESULT)
                .withString("auth_image", authImage)
                .navigation(context);
    }

    public static void startPageAuthRealName(Context context) {
        startActivity(context, RouterPathConstants.USER_PAGE_AUTH_REAL_NAME);
    }

    public static void startPageRichCharmLevel(Context context, ERichCharmLevel level) {
        // level must not be null, because its code is read here; the page receives that code
        // string under "type", not the enum.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_RICH_CHARM_LEVEL)
                .withString("type", level.getCode())
                .navigation(context);
    }

    /**
     * @param durationMs time left before the account is cancelled
     */
    public static void startPageCancelProgress(Context context, long durationMs) {
        // durationMs travels unchanged as a long extra named "duration", with no unit conversion.
        ARouter.getInstance().build(RouterPathConstants.USER_PAGE_CANCEL_PROGRESS)
                .withLong("duration", durationMs)
                .navigation(context);
    }

    // ==========================================================================
    // IM
    // ==========================================================================

    /**
     * Either id may be null; the chat page resolves the other from it.
     */
    public static void startPageImChatP2P(Context context, String uid, String accid) {
        // Both ids are put as given, null included, and the chat page resolves the missing one.
        ARouter.getInstance().build(RouterPathConstants.IMKIT_PAGE_CHAT_P2P)
                .withString("uid", uid)
                .withString("accid", accid)
                .navigation(context);
    }

    public static void startPageContacts(Context context, EContactType contactType) {
        // The contact type goes as a Serializable enum under contact_type.
        ARouter.getInstance().build(RouterPathConstants.IMKIT_PAGE_CONTACTS_ALL)
                .withSerializable("contact_type", contactType)
                .navigation(context);
    }
}
