package com.fennedex.android.rtc.yunxincallkit.utils;

/**
 * Callback for an async operation; presumably exactly one of onSuccess or onError is invoked per
 * call.
 */
public interface NECallback<T> {
    /**
     * 成功的回调
     *
     * @param data 成功后传递的参数
     */
    void onSuccess(T data);

    /**
     * 失败的回调
     *
     * @param errorCode 失败后的错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);
}
