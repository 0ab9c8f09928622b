/*
 * Row model for one recent conversation. It has plain public fields, and Lombok generates getters,
 * setters, equals and hashCode that include the DBEntity part. The hand-written toString lists
 * every field.
 */
package com.fennedex.android.data.db.table.entity;

import com.fennedex.android.data.db.DBEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecentMessageEntity extends DBEntity {

    /**
     * Row key that addOrUpdate copies from an existing row; starts null.
     */
    public Long _id;

    //对方用户id
    public String uid;

    //消息优先级
    public int priority;

    //亲密度
    public double intimacy;

    //是否置顶消息
    public int stickTop;

    //当前会话的未读数
    public int newNum;



    //最后一条消息id
    public String lastMsgId;

    //最后一条消息时间
    public long lastMsgTime;

    //消息id
    public String msgId;

    //发送消息的用户id
    public String fromUid;

    public int msgType;

    public int msgSubType;

    /**
     * listAll sorts on this, newest first.
     */
    public long msgTime;

    public String message;

    public int state;

    //隐藏会话窗口
    public int hidden;

    /**
     * Second lookup key, used by getByAccid and deleteByAccid.
     */
    public String accid;

    @Override
    public String toString() {
        return "RecentMessageEntity(_id=" + get_id() + ", uid=" + getUid() + ", priority=" + getPriority() + ", intimacy=" + getIntimacy() + ", stickTop=" + getStickTop()
                + ", newNum=" + getNewNum() + ", lastMsgId=" + getLastMsgId() + ", lastMsgTime=" + getLastMsgTime() + ", msgId=" + getMsgId()
                + ", fromUid=" + getFromUid() + ", msgType=" + getMsgType() + ", msgSubType=" + getMsgSubType() + ", msgTime=" + getMsgTime()
                + ", message=" + getMessage() + ", state=" + getState() + ", hidden=" + getHidden() + ", accid=" + getAccid() + ")";
    }

}
