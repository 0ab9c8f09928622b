/*
 * Assembles the SDKOptions used to start the Yunxin IM SDK. getSDKOptions is the entry point. It
 * sets fixed flags and calls one helper each for status-bar notifications, the user info provider,
 * vendor push credentials, NOS token scenes and the storage directory. It then attaches one static
 * MessageNotifierCustomization that is shared by all calls. loadStatusBarNotificationConfig is
 * public and can rebuild the notification settings alone, layering the user's detail-display
 * setting over fixed defaults. Building a notification avatar can block the calling thread for up
 * to 5000 ms on a network request.
 */
package com.netease.yunxin.app.oneonone.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.settings.AppSettings;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.im.utils.MessageUtils;
import com.netease.nimlib.sdk.NosTokenSceneConfig;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.activity.ImNotificationEntranceActivity;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class YunxinSDKOptionsConfig {

    /**
     * Key of the custom NOS token scene registered in createNosTokenScene; it is public so other
     * code can name the same scene.
     */
    public static final String TEST_NOS_SCENE_KEY = "test_nos_scene_key";

    /**
     * One instance serves every SDKOptions built here. The text and ticker methods return null, so
     * no custom notification content or ticker text is supplied.
     */
    private static final MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            // Compares the revoker with the logged-in IM account: a match gives the tip for your
            // own recall, and anything else gives the tip for the other side's. TextUtils.equals
            // treats two nulls as equal, so a null revoker counts as yourself only when the
            // account id is also null.
            if (TextUtils.equals(AppKit.getImAccountProvider().getAccountId(), revokeAccount)) {
                return "你撤回了一条消息";
            }
            return "对方撤回了一条消息";
        }

        @Override
        public String makeCategory(IMMessage message) {
            // Ordinary chat content types get the category "msg". Custom messages get it only when
            // MessageUtils.isHuman accepts them, and every other type gets null.
            switch (message.getMsgType()) {
                case text:
                case image:
                case audio:
                case video:
                case location:
                case file:
                    return "msg";

                case custom:
                    if (MessageUtils.isHuman(message)) {
                        return "msg";
                    }
                    return null;

                default:
                    return null;
            }
        }
    };

    /**
     * Returns a new SDKOptions on each call. The context is needed for the storage path, the
     * notification colour and the avatar provider, which keeps it for later notification builds.
     */
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();

        // 解密云信 AppKey
        options.appKey = AppBizUtils.appDecrypt("XhMIdpLT2HcyjuRPUROgSWYFOkU2IHMsdeFvFCTBWF46DyyWQ9Ydox==", "dating-app-finance");

        // 配置保存图片，文件，log 等数据的目录
        String sdkPath = getAppCacheDir(context) + "/message";

        // 通知栏样式设置
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig(context);

        // The provider keeps this context and uses it whenever the SDK later asks for a
        // notification avatar.
        options.userInfoProvider = getUserInfoProvider(context);

        // 配置消息提醒
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 配置 APP 保存图片/语音/文件/log 等数据的目录
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置是否开启会话已读回执
        options.sessionReadAck = false;
        // 配置是否使用 XLog
        options.useXLog = false;

        options.animatedImageThumbnailEnabled = true;

        // 是否异步初始化 SDK
        options.asyncInitSDK = true;

        options.reducedIM = false;

        // 不检查 Manifest 配置
        options.checkManifestConfig = false;

        options.mixPushConfig = getMixPushConfig();

        // 撤回消息不计入未读数
        options.shouldConsiderRevokedMessageUnreadCount = false;

        // Reads the NOS expiry from AppKit's config provider, so that provider must already be set
        // up when this method runs.
        options.mNosTokenSceneConfig = createNosTokenScene();

        // 登录自定义标签
        options.loginCustomTag = "com.fennedex.android";
        // 禁用 Awake 拉活功能
        options.disableAwake = true;

        // 置顶会话变更通知
        options.notifyStickTopSession = true;

        return options;
    }

    /**
     * Builds the fixed defaults afresh, then applies the user's setting: when message detail
     * display is off, hideContent becomes true.
     */
    public static StatusBarNotificationConfig loadStatusBarNotificationConfig(Context context) {
        StatusBarNotificationConfig config = initStatusBarNotificationConfig(context);
        // 是否显示消息详情
        config.hideContent = !AppSettings.isMsgNotificationDetailEnabled();

        return config;
    }

    /**
     * Every call returns a new config. Its hideContent value is always replaced by
     * loadStatusBarNotificationConfig, the only caller.
     */
    private static StatusBarNotificationConfig initStatusBarNotificationConfig(Context context) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();

        // 是否响铃
        config.ring = true;
        // 点击通知需要跳转到的界面
        config.notificationEntrance = ImNotificationEntranceActivity.class;

        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.fennedex/raw/msg";
        // The two-argument getColor requires API level 23 or higher; the null theme resolves the
        // colour without theme attributes.
        config.notificationColor = context.getResources().getColor(R.color.common_red, null);

        config.titleOnlyShowAppName = false;

        // 呼吸灯颜色
        config.ledARGB = Color.GREEN;
        // 呼吸灯亮起间隔
        config.ledOnMs = 1000;
        // 呼吸灯熄灭时间间隔
        config.ledOffMs = 1500;
        // 是否提醒震动
        config.vibrate = true;

        config.hideContent = false;

        // 免打扰设置
        config.downTimeToggle = false;
        config.downTimeBegin = null;
        config.downTimeEnd = null;
        config.downTimeEnableNotification = true;

        config.notificationFolded = true;
        config.notificationFoldStyle = NotificationFoldStyle.CONTACT;

        config.showBadge = true;
        config.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
        config.notificationFilter = new StatusBarNotificationFilter() {
            @Override
            public StatusBarNotificationFilter.FilterPolicy apply(IMMessage message) {
                return StatusBarNotificationFilter.FilterPolicy.DEFAULT;
            }
        };

        return config;
    }

    private static UserInfoProvider getUserInfoProvider(Context context) {
        // Lookups are answered from ContactRepo; the captured context is used only for the default
        // avatar resource and image loading.
        return new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return ContactRepo.getUserInfo(account);
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId,
                                                           SessionTypeEnum sessionType) {
                // Names are given only for P2P sessions: the contact's name when it exists and is
                // non-empty, otherwise null. Every other session type gets null.
                if (sessionType == SessionTypeEnum.P2P) {
                    // Fully qualified because the simple name UserInfo is already taken by the
                    // imported SDK interface.
                    com.netease.yunxin.kit.corekit.im.model.UserInfo info = ContactRepo.getUserInfo(account);
                    return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : null;
                }
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
                // For P2P sessions, a contact found through getUserInfo supplies the URL, even an
                // empty one. Only when no contact is found is the server asked, waiting at most
                // 5000 ms. Other session types skip both steps and use the default avatar.
                String url = null;
                if (SessionTypeEnum.P2P == sessionType) {
                    UserInfo userInfo = getUserInfo(account);
                    if (userInfo != null) {
                        url = userInfo.getAvatar();
                    } else {
                        url = fetchAvatarUrl(account, 5000);
                    }
                }
                Bitmap bm = null;
                if (!TextUtils.isEmpty(url)) {
                    // The 2000 argument is passed through to ImageLoaderKit unchanged; a null
                    // result falls through to the default avatar below.
                    bm = ImageLoaderKit.getNotificationBitmapFromCache(context, url, 2000);
                }
                if (bm == null) {
                    Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.nim_avatar_default, null);
                    // A drawable that is not a BitmapDrawable, such as a vector, yields null here,
                    // so the method can return null.
                    bm = (drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null);
                }
                return bm;
            }

            @Override
            public String getDisplayTitleForMessageNotifier(IMMessage message) {
                return null;
            }

            // Turns the callback-based getUserInfoByAccid request into a blocking call: the
            // callbacks complete a CompletableFuture and this thread waits on it. The result is
            // the first entry's avatar. It is null for a null or empty list, an error, an
            // interruption or a timeout, so the caller only ever receives a URL or null.
            private String fetchAvatarUrl(String account, long timeoutMs) {
                CompletableFuture<String> future = new CompletableFuture<>();
                ImService imService = AppClient.getService(ImService.class);
                imService.getUserInfoByAccid(account)
                        .execute(new ApiCallBack<List<ImAccountInfo>>() {

                            @Override
                            protected void onCompleted(List<ImAccountInfo> data) {

                            }

                            @Override
                            public void onSuccess(List<ImAccountInfo> data, int count) {
                                if (data != null && data.size() > 0) {
                                    // When several accounts come back, only the first one's avatar
                                    // is used.
                                    future.complete(data.get(0).getAvatar());
                                } else {
                                    future.complete(null);
                                }
                            }

                            @Override
                            public void onError(ApiException exception) {
                                future.completeExceptionally(exception);
                            }
                        });
                // For example, with timeoutMs 5000 a response arriving after 6 s still completes
                // the future, but null has already been returned and nothing reads it.
                try {
                    // 超过 timeoutMs 毫秒仍未返回，则视为失败
                    return future.get(timeoutMs, TimeUnit.MILLISECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    return null;
                }
            }
        };
    }

    /**
     * Builds a new MixPushConfig on each call with fixed identifiers, keys and certificate names
     * per vendor channel. vivo gets only a certificate name, and Huawei gets no key.
     */
    private static MixPushConfig getMixPushConfig() {
        // 第三方推送配置
        MixPushConfig config = new MixPushConfig();
        // 小米推送
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "xiaomiCertificateName";
        // 华为推送
        config.hwAppId = "YOUR_HUAWEI_APP_ID";
        config.hwCertificateName = "hwCertificateName";
        //vivo 推送
        config.vivoCertificateName = "vivoCertificateName";
        // oppo 推送
        config.oppoAppId = "YOUR_OPPO_APP_ID";
        config.oppoAppKey = "YOUR_OPPO_APP_KEY";
        config.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        config.oppoCertificateName = "oppoCertificateName";
        // 自动选择推送通道
        config.autoSelectPushType = true;

        return config;
    }

    private static NosTokenSceneConfig createNosTokenScene() {
        // The default IM scene's expiry is read at call time from AppKit's basic config. The
        // custom scene is then added under TEST_NOS_SCENE_KEY with the argument 4.
        NosTokenSceneConfig config = new NosTokenSceneConfig();
        // 设置云信默认场景的 NOS token 过期时间
        config.updateDefaultIMSceneExpireTime(AppKit.getConfigProvider().getBasicConfig().getNosExpireTime());
        // 增加自定义场景
        config.appendCustomScene(TEST_NOS_SCENE_KEY, 4);
        return config;
    }

    /**
     * 配置 APP 保存图片/语音/文件/log 等数据的目录
     * 这里示例用SD卡的应用扩展存储目录
     */
    private static String getAppCacheDir(Context context) {
        String storageRootPath;
        try {
            storageRootPath = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getCanonicalPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            storageRootPath = null;
        }
        // Both a null cache dir and an IOException reach this fallback, which gives the external
        // storage root plus "/" plus the package name.
        if (TextUtils.isEmpty(storageRootPath)) {
            // 回退到外部存储下以包名命名的目录
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }

        // getSDKOptions appends "/message" to this path for sdkStorageRootPath.
        return storageRootPath;
    }
}
