package com.fennedex.main.application;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.notification.NotificationHandlerManager;
import com.fennedex.base.base.BaseApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * 主模块初始化
 */
public class MainModuleInit implements IModuleInit {

    @Override
    public boolean onPreInit(BaseApplication application) {
        // 页面路由（ARouter 已由 CommonModuleInit 初始化）
        RouteTable.register();
        return true;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        return true;
    }

    /**
     * Runs after every module's onInitAhead, so the IM SDK is set up by then.
     */
    @Override
    public boolean onInitLow(BaseApplication application) {
        // 自定义系统通知（弹窗、提醒等）
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(
                (Observer<CustomNotification>) notification -> NotificationHandlerManager.getInstance().process(notification.getContent()),
                true);
        // 退出登录（含登录失效）时同时退出云信
        AppKit.getLogoutObservable().registerObserver(() -> NIMClient.getService(AuthService.class).logout(), true);
        return true;
    }
}
