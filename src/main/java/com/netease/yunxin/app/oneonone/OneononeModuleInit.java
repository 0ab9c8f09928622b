/*
 * Wires the one-on-one audio/video feature into the app's staged module startup. All real work
 * runs only in the main process. onPreInit decrypts an embedded value and pre-initializes the call
 * kit UI with it. onInitAhead decrypts the same value again, initializes the one-on-one UI, sets
 * up vendor push, starts the IM UI kit with any stored login, then registers IM observers. Every
 * stage returns true.
 */
package com.netease.yunxin.app.oneonone;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.support.common.ActivityMgr;
import com.fennedex.android.common.IModuleInit;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.ProcessUtils;
import com.fennedex.android.rtc.yunxincallkit.YunxinCallKitUI;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.im.yunxin.YunxinObserverManager;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.yunxin.app.oneonone.config.YunxinSDKOptionsConfig;
import com.netease.yunxin.app.oneonone.mixpush.ImMixPushMessageHandler;
import com.netease.yunxin.app.oneonone.ui.OneOnOneUI;
import com.netease.yunxin.app.oneonone.ui.utils.IMUIKitUtil;

public class OneononeModuleInit implements IModuleInit {

    private static final String TAG = OneononeModuleInit.class.getSimpleName();
    @Override
    public boolean onPreInit(BaseApplication app) {
        // Other processes skip the call kit pre-init but still report success.
        if(ProcessUtils.isMainProcess(app)){
            String snCipher =  "XhFNxlMD4AnydkTISANkUCVKZxS9QSWtfcEnUXXAIM27OdlHI1Cuhw==";
            String rsaKeyFileTag = "dating-app-finance";
            // Decrypts the embedded cipher text with the key selected by the tag; onInitAhead
            // repeats the same pair.
            String sn = AppBizUtils.appDecrypt(snCipher, rsaKeyFileTag);
            //1v1音视频SDK预初始化
            YunxinCallKitUI.getInstance().preInit(app, sn);
        }
       
        return true;
    }

    @Override
    public boolean onInitAhead(BaseApplication app) {
        if(ProcessUtils.isMainProcess(app)){
            String snCipher =  "XhFNxlMD4AnydkTISANkUCVKZxS9QSWtfcEnUXXAIM27OdlHI1Cuhw==";
            String rsaKeyFileTag = "dating-app-finance";
            String sn = AppBizUtils.appDecrypt(snCipher, rsaKeyFileTag);
            //1v1直播SDK初始化
            OneOnOneUI.getInstance().initialize(app, sn);
            // Push configuration runs before the IM UI kit is initialized and before the IM
            // observers are registered.
            initMixPushConfig(app);
            //云信IM初始化
            IMUIKitUtil.initIMUIKit(app, loginInfo(), YunxinSDKOptionsConfig.getSDKOptions(app));
            //注册IM通知监听
            YunxinObserverManager.getInstance().register();
        }
        // Returns true whether or not any setup ran.
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication app) {
        // There is no low-priority work; this stage always reports success.
        return true;
    }

    /**
     * Returns the stored IM account's accid and token only when the user is logged in and an
     * account exists; otherwise it returns null.
     */
    private LoginInfo loginInfo() {
        if(AppKit.isLogin()){
            ImAccountInfo accountInfo = AppKit.getImAccountProvider().getAccount();
            if(accountInfo != null){
                return new LoginInfo(accountInfo.getAccid(), accountInfo.getToken());
            }
        }
        return null;

    }

    // 初始化厂商推送相关配置
    private void initMixPushConfig(Context context) {
        // This repeats the caller's main-process check using the NIM utility, so the method also
        // returns early when called from any other process.
        boolean mainProcess = NIMUtil.isMainProcess(context);
        if (!mainProcess) {
            return;
        }

        // 初始化华为推送的 HMSAgent
        if (context instanceof Application) {
            // The HMS activity manager needs an Application. For a plain Context it only logs an
            // error, and the rest of the push setup still runs.
            com.huawei.hms.support.common.ActivityMgr.INST.init((Application) context);
        } else {
            Log.e(TAG, "com.huawei.hms.support.common.ActivityMgr init failed! context = " +  context);
        }

        // 初始化推送
        HeytapPushManager.init(context, true);

        // 注册混合推送消息处理器，处理厂商推送消息被点击时的用户行为。
        NIMPushClient.registerMixPushMessageHandler(new ImMixPushMessageHandler());
    }

}
