package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.view.NEWhiteboardView
import org.json.JSONException

/**
 * 房间白板相关接口
 */
interface NERoomWhiteboardController : NEBaseController {

    /**
     * 开始白板共享。推荐配合[setupWhiteboardCanvas]使用
     */
    fun startWhiteboardShare(callback: NECallback<Unit>)

    /**
     * 停止白板共享。推荐配合[resetWhiteboardCanvas]使用
     */
    fun stopWhiteboardShare(callback: NECallback<Unit>)

    /**
     * 停止指定成员的白板共享.
     * @param userUuid 指定用户
     * @param callback 回调
     */
    fun stopMemberWhiteboardShare(userUuid: String, callback: NECallback<Unit>)

    /**
     * 配置白板画布
     * @param view 白板视图
     */
    fun setupWhiteboardCanvas(view: NEWhiteboardView): Int

    /**
     * 重置白板画布
     * @param view 白板视图
     */
    fun resetWhiteboardCanvas(view: NEWhiteboardView): Int

    /**
     * 获取正在共享白板的用户 ID , 如果没有人在共享白板，则返回空
     */
    fun getWhiteboardSharingUserUuid(): String?

    /**
     * 锁定摄像头画面的比例，并以图像内容填充画面
     * @param width 宽度
     * @param height 高度
     * @return 错误码
     */
    @Throws(JSONException::class)
    fun lockCameraWithContent(width: Int, height: Int): Int

    /**
     * 设置是否可以绘制
     * @param enable 是否可以绘制
     * @return 错误码
     */
    @Throws(JSONException::class)
    fun setEnableDraw(enable: Boolean): Int

    /**
     * 设置白板背景颜色
     * @param color 背景颜色
     * @return 错误码
     */
    @Throws(JSONException::class)
    fun setCanvasBackgroundColor(color: String): Int
}
