package com.netease.yunxin.kit.roomkit.api

/**
 * 回调结果
 */
interface NECallback<T> {

    /**
     * 返回回调结果
     * @param code 错误码，0 表示成功
     * @param message 错误信息
     * @param data 数据
     */
    fun onResult(code: Int, message: String?, data: T?)
}
