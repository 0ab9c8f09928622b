/*
 * Lets the user change three notification settings: personalized recommendations, IM push, and
 * whether pushes show message details. initView draws every switch from AppSettings, and it runs
 * in onCreate and again in each onResume, so stored values are re-read whenever the screen comes
 * back. Push and detail changes go to NIM's MixPushService asynchronously and are saved to
 * AppSettings only in the success callback. On failure the switch is flipped back. The push switch
 * shows on only when the setting is on and notification permission is granted, and a sticky
 * permission event can switch it on after a successful change.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.event.im.UpdateStatusBarNotificationConfigEvent;
import com.fennedex.android.common.event.permission.PostNotificationPermissionUpdateEvent;
import com.fennedex.android.common.settings.AppSettings;
import com.fennedex.android.common.ui.dialog.NotificationGuideDialog;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityNotificationSettingsBinding;
import com.fennedex.user.mvvm.view.ICommonView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.mixpush.MixPushService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知提示类
 */
public class NotificationSettingsActivity extends MvvmBaseActivity<UserActivityNotificationSettingsBinding, IMvvmBaseViewModel> implements ICommonView {

    /**
     * Holds the value from the last successful push change in this activity. The permission event
     * handler acts only while it is true, and onDestroy clears it.
     */
    private boolean imPushEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initView();
        initListener();
    }

    @Override
    public void onLoadFinish(boolean isSuccess) {

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_notification_settings;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Each switch is set from the stored value. Because onResume also calls this, it runs twice on
     * first launch, once from onCreate and once from onResume.
     */
    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("新消息通知");

        updatePersonalizationToggleButton(AppSettings.isPersonalizationEnabled());
        updateMessageNotificationToggleButton(AppSettings.isMsgNotificationEnabled());
        updateMessageNotificationDetailToggleButton(AppSettings.isMsgNotificationDetailEnabled());
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());

        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        viewDataBinding.sbPersonalizationToggle.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                // Turning personalization off needs confirmation: confirming stores false, and
                // cancelling puts the switch back on. Turning it on is stored at once, with no
                // dialog.
                if (!isOn) {
                    new CustomDialog(activity)
                            .setTitle("关闭个性化服务")
                            .setContent("关闭后不会再为您推荐个性化内容，浏览体验将下降，是否确定关闭？")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setOnCloseListener(new CustomDialog.OnCloseListener() {
                                @Override
                                public void onClick(boolean confirm) {
                                    if (confirm) {
                                        AppSettings.setPersonalizationEnabled(false);
                                    } else {
                                        updatePersonalizationToggleButton(true);
                                    }
                                }
                            }).show();
                } else {
                    AppSettings.setPersonalizationEnabled(true);
                }
            }
        });

        viewDataBinding.sbMessageNotificationToggle.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // On cancel, the switch is restored through updateMessageNotificationToggleButton,
                // so it returns to on only if notification permission is still granted. On
                // confirm, the SDK callback decides the final state.
                if (!on) {
                    new CustomDialog(activity)
                            .setTitle("温馨提示")
                            .setContent("关闭后，您将无法及时收到新消息通知，确定要关闭吗？")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setOnCloseListener(new CustomDialog.OnCloseListener() {
                                @Override
                                public void onClick(boolean b) {
                                    if (b) {
                                        toggleMessageNotification(false);
                                    } else {
                                        updateMessageNotificationToggleButton(true);
                                    }
                                }
                            }).show();

                } else {
                    // 开启IM推送
                    toggleMessageNotification(true);

                    // 未授予通知权限时, 进行开启通知栏权限的提示
                    if (!PermissionHelper.notificationGranted(activity)) {
                        // The push request may still be running here. When the guide dialog
                        // closes, the switch is recomputed from AppSettings and the current
                        // permission. Example: the callback succeeded (stored true) but the user
                        // refused permission, so the switch shows off.
                        new NotificationGuideDialog(activity)
                                .setOnCloseListener(() -> updateMessageNotificationToggleButton(AppSettings.isMsgNotificationEnabled()))
                                .show();
                    }
                }
            }
        });

        viewDataBinding.sbMessageNotificationDetailToggle.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                toggleMessageNotificationDetail(on);
            }
        });
    }

    private void updatePersonalizationToggleButton(boolean isOn) {
        if (isOn) {
            viewDataBinding.sbPersonalizationToggle.setToggleOn();
        } else {
            viewDataBinding.sbPersonalizationToggle.setToggleOff();
        }
    }

    /**
     * 更改IM消息推送。
     */
    private void toggleMessageNotification(boolean enabled) {
        // Nothing is stored before the callback. The captured enabled value drives both the
        // success path and the revert path.
        NIMClient.getService(MixPushService.class).enable(enabled).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                imPushEnabled = enabled;

                NIMClient.toggleNotification(enabled);

                // 更新配置
                AppSettings.setMsgNotificationEnabled(enabled);

                // Only the enable case is redrawn here, and only with permission. After a disable,
                // the user has already moved the switch off.
                if (enabled && PermissionHelper.notificationGranted(NotificationSettingsActivity.this.activity)) {
                    updateMessageNotificationToggleButton(true);
                }
            }

            @Override
            public void onFailed(int code) {
                // 错误码 2 按成功处理
                if (code == 2) {
                    // Reuses the success path, so imPushEnabled, the SDK notification flag and
                    // AppSettings are all updated exactly as in onSuccess.
                    onSuccess(null);
                    return;
                }
                doOnFailed();
            }

            @Override
            public void onException(Throwable exception) {
                doOnFailed();
            }

            private void doOnFailed() {
                String hint = String.format("%s新消息通知失败，请稍后重试", enabled ? "开启" : "关闭");
                AppUtils.showToast(NotificationSettingsActivity.this, hint);

                // Reverts to the state before the attempt. Reverting a failed disable asks for on,
                // which still shows off if permission is missing.
                updateMessageNotificationToggleButton(!enabled);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新拉取配置
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        imPushEnabled = false;
    }

    /**
     * 通知权限变化后, 若已开启IM推送则刷新开关状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(PostNotificationPermissionUpdateEvent event) {
        // A sticky subscription also receives the latest event when it registers. That delivery,
        // and any later one, only switches the push toggle on, and only after a successful enable.
        // It never switches it off.
        if (imPushEnabled) {
            updateMessageNotificationToggleButton(true);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    private void updateMessageNotificationToggleButton(boolean isOn) {
        // Permission gates the on state, so a stored true without permission is drawn as off.
        if (isOn && PermissionHelper.notificationGranted(this.activity)) {
            viewDataBinding.sbMessageNotificationToggle.setToggleOn();
        } else {
            viewDataBinding.sbMessageNotificationToggle.setToggleOff();
        }
    }

    private void toggleMessageNotificationDetail(boolean on) {
        // The SDK flag is the inverse of the switch: showing details (on = true) sends "no detail"
        // = false.
        NIMClient.getService(MixPushService.class)
                .setPushShowNoDetail(!on)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Only result code 200 counts as success. Any other code shows a toast and
                        // reverts the switch, leaving AppSettings unchanged.
                        if (code == 200) {
                            // 保存配置
                            AppSettings.setMsgNotificationDetailEnabled(on);

                            // 更改状态栏通知配置
                            UpdateStatusBarNotificationConfigEvent event = new UpdateStatusBarNotificationConfigEvent();
                            event.setHideContent(!on);
                            // Broadcasts the new hide-content flag (!on, matching the SDK flag) to
                            // subscribers of UpdateStatusBarNotificationConfigEvent.
                            event.post();
                            return;
                        }
                        String hint = String.format("%s通知显示消息详情失败，请重试", on ? "开启" : "关闭");
                        AppUtils.showToast(NotificationSettingsActivity.this, hint);

                        updateMessageNotificationDetailToggleButton(!on);
                    }
                });
    }

    private void updateMessageNotificationDetailToggleButton(boolean isOn) {
        if (isOn) {
            viewDataBinding.sbMessageNotificationDetailToggle.setToggleOn();
        } else {
            viewDataBinding.sbMessageNotificationDetailToggle.setToggleOff();
        }
    }
}
