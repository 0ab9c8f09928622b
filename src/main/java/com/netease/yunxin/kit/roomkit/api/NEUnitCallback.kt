/*
 * Adapts NECallback2<Unit> so that subclasses override a no-argument onSuccess instead of
 * receiving Unit.
 */
package com.netease.yunxin.kit.roomkit.api

/**
 * 扩展[NECallback2]，当成功的时候不返回具体的值，无需再关注具体的 Data<br>
 */
abstract class NEUnitCallback : NECallback2<Unit>() {

    open fun onSuccess() {}

    final override fun onSuccess(data: Unit) {
        onSuccess()
    }
}
