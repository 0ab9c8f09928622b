/*
 * Declares the seat operations of a room, all of them asynchronous: every method except the two
 * listener methods reports its outcome through an NECallback instead of a return value. Two flows
 * mirror each other. In one, a user submits a seat request, which can be cancelled or be approved
 * or rejected by another user. In the other, an invitation is sent to a user and can be cancelled,
 * accepted or rejected. Seat changes such as opening, closing, kicking, leaving, moving and
 * manager edits name their target by seat index list, index or user string.
 */
package com.netease.yunxin.kit.roomkit.api.service

import com.netease.yunxin.kit.roomkit.api.NEBaseController
import com.netease.yunxin.kit.roomkit.api.NECallback

/**
 * Current state is read through getSeatRequestList, getSeatInvitationList and getSeatInfo, whose
 * NESeatInfo pairs the seat list with the creator and managers. Pushed changes go to the
 * NESeatEventListener instances registered with addSeatListener.
 */
interface NESeatController : NEBaseController {
    /**
     * 注册监听
     */
    fun addSeatListener(listener: NESeatEventListener)

    /**
     * 移除监听
     */
    fun removeSeatListener(listener: NESeatEventListener)

    /**
     * 提交上麦申请
     */
    fun submitSeatRequest(callback: NECallback<Unit>)

    /**
     * 提交获取指定序号的上麦申请
     */
    fun submitSeatRequest(seatIndex: Int, callback: NECallback<Unit>)

    /**
     * 提交获取指定序号的上麦申请
     *
     * @param exclusive 是否排他上麦
     */
    fun submitSeatRequest(seatIndex: Int, exclusive: Boolean, callback: NECallback<Unit>)

    /**
     * 上麦申请列表
     */
    fun getSeatRequestList(callback: NECallback<List<NESeatRequestItem>>)

    /**
     * 取消申请上麦
     */
    fun cancelSeatRequest(callback: NECallback<Unit>)

    /**
     * 同意其他用户的上麦申请(主持人)
     */
    fun approveSeatRequest(user: String, callback: NECallback<Unit>)

    /**
     * 拒绝其他用户的上麦申请(主持人)
     */
    fun rejectSeatRequest(user: String, callback: NECallback<Unit>)

    /**
     * 查询上麦列表
     */
    fun getSeatInfo(callback: NECallback<NESeatInfo>)

    /**
     * 踢人下麦
     */
    fun kickSeat(user: String, callback: NECallback<Unit>)

    /**
     * 下麦(主持人、管理员和上麦用户)
     */
    fun leaveSeat(callback: NECallback<Unit>)

    /**
     * 获取邀请列表
     */
    fun getSeatInvitationList(callback: NECallback<List<NESeatInvitationItem>>)

    /**
     * 撤销邀请(主持人、管理员)
     */
    fun cancelSeatInvitation(user: String, callback: NECallback<Unit>)

    /**
     * 邀请上麦(主持人/管理员)
     */
    fun sendSeatInvitation(user: String, callback: NECallback<Unit>)

    /**
     * 邀请上麦(主持人/管理员)
     *
     * @param seatIndex 上麦序号
     */
    fun sendSeatInvitation(seatIndex: Int, user: String, callback: NECallback<Unit>)

    /**
     * 接受邀请上麦(用户)
     */
    fun acceptSeatInvitation(callback: NECallback<Unit>)

    /**
     * 拒绝邀请上麦(用户)
     */
    fun rejectSeatInvitation(callback: NECallback<Unit>)

    /**
     * 打开座位 (主持人/管理员)
     */
    fun openSeats(seatIndices: List<Int>, callback: NECallback<Unit>)

    /**
     * 关闭座位 (主持人/管理员)
     */
    fun closeSeats(seatIndices: List<Int>, callback: NECallback<Unit>)

    /**
     * 添加管理员 (主持人)
     */
    fun addManager(user: String, callback: NECallback<Unit>)

    /**
     * 移除管理员 (主持人)
     */
    fun removeManager(user: String, callback: NECallback<Unit>)

    /**
     * 麦位切换 (主持人)
     */
    fun changeSeatIndex(seatIndex: Int, callback: NECallback<Unit>)
}
