package com.fennedex.base.activity;

import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * Page contract shared by every view interface: the load states drawn through LoadSir, plus the
 * toasts and dialogs that view models show through the page.
 */
public interface IBaseView {

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示空页面
     */
    void showEmpty();

    /**
     * 显示加载失败
     *
     * @param message 失败原因
     */
    void showFailure(String message);

    /**
     * MvvmBaseActivity and MvvmLazyFragment also use this from showFailure once content has been
     * shown or when no LoadSir is set.
     */
    void showToast(String message);

    void showToast(String message, MToastConfig.MToastGravity gravity);

    /**
     * MvvmBaseActivity also closes loading dialogs in onDestroy.
     */
    void showLoadingDialog();

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void showStatusDialog(boolean success, String message);

    /**
     * @param duration 显示时长（毫秒）
     */
    void showStatusDialog(boolean success, String message, long duration);
}
