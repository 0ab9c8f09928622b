/*
 * A single-method callback that delivers one value of type T, which may be null.
 */
package com.netease.yunxin.kit.roomkit.api

/**
 * 回调接口<br>
 */
interface NEValueCallback<T> {

    fun onReceiveValue(value: T?)
}
