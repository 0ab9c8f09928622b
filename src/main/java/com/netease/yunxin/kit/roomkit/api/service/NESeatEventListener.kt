package com.netease.yunxin.kit.roomkit.api.service

/**
 * 座位事件监听器
 */
abstract class NESeatEventListener {
    /**
     * 座位列表变化
     */
    open fun onSeatListChanged(seatItems: List<NESeatItem>) {

    }
    /**
     * 上麦申请通过
     */
    open fun onSeatRequestApproved(seatIndex: Int, user: String, operateBy: String, isAutoAgree: Boolean) {

    }

    /**
     * 上麦申请拒绝
     */
    open fun onSeatRequestRejected(seatIndex: Int, user: String, operateBy: String) {

    }

    /**
     * 上麦申请提交成功
     */
    open fun onSeatRequestSubmitted(seatIndex: Int, user: String) {

    }

    /**
     * 上麦申请取消
     */
    open fun onSeatRequestCancelled(seatIndex: Int, user: String) {

    }

    /**
     * 踢人下麦
     */
    open fun onSeatKicked(seatIndex: Int, user: String, operateBy: String) {

    }

    /**
     * 下麦
     */
    open fun onSeatLeave(seatIndex: Int, user: String) {

    }

    /**
     * 收到邀请
     */
    open fun onSeatInvitationReceived(seatIndex: Int, user: String, operateBy: String) {

    }

    /**
     * 取消邀请
     */
    open fun onSeatInvitationCancelled(seatIndex: Int, user: String, operateBy: String) {

    }
    /**
     * 拒绝邀请
     */
    open fun onSeatInvitationRejected(seatIndex: Int, user: String) {

    }
    /**
     * 接受邀请
     */
    open fun onSeatInvitationAccepted(seatIndex: Int, user: String, isAutoAgree: Boolean) {

    }

    /**
     * 添加管理员
     */
    open fun onSeatManagerAdded(
        managers: List<String>
    ) {
    }

    /**
     * 移除管理员
     */
    open fun onSeatManagerRemoved(
        managers: List<String>
    ) {
    }
}
