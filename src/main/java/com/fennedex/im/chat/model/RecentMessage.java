/*
 * Holds one row of the recent-conversation list: the peer's profile fields, the latest message's
 * fields, the unread count, pin and mute flags, and a display view type. Rows sort by ascending
 * priority, then pinned first, then by a mode that is read from RecentMessageManager.getSortType()
 * on every comparison. sortTimeDesc, sortIntimacyDesc, replyMine and replyOther use the same first
 * two keys and can be passed as comparators. Equality and hashing rest on uid alone, so two rows
 * for the same peer match in sets and lists even when their message fields differ.
 */
package com.fennedex.im.chat.model;

import android.text.TextUtils;

import com.fennedex.im.chat.manager.RecentMessageManager;

import java.io.Serializable;

public class RecentMessage implements Comparable<RecentMessage>, Serializable {
    private String uid;
    private int priority;
    /**
     * Only compareTo in mode 3 and sortIntimacyDesc use intimacy for ordering.
     */
    private double intimacy;
    /**
     * isStickTop counts any positive value as pinned. compareTo subtracts raw values, so 2 would
     * sort ahead of 1.
     */
    private int stickTop;                               // 0: 否, 1: 是
    private int newNum;
    private String lastMsgId;
    /**
     * Every comparator in this class orders by msgTime. lastMsgTime is stored and printed but
     * never compared.
     */
    private long lastMsgTime;
    private String msgId;                               // 消息ID
    private String fromUid;                             // 发送者ID
    private int msgType;
    private int msgSubType;
    private long msgTime;                               // 发送时间
    private String message;                             // 消息内容
    private int state;
    private int hidden;
    private String accid;
    private String nick;
    private String gender;
    private String avatar;
    /**
     * Age, lat and lng are boxed and may stay null, so callers must check for null before
     * unboxing.
     */
    private Integer age;
    private Double lat;
    private Double lng;
    private String location;
    private String vip;
    private String active;
    private int mute;
    private String icon;
    private String showName;
    /**
     * Defaults to 0 rather than null, so getDistance returns 0.0 until it is set; setDistance can
     * still store null.
     */
    private Double distance = 0D;

    /**
     * Every new row starts at 1 until setViewType changes it.
     */
    private int viewType = 1;

    @Override
    public String toString() {
        // Calls getShowName, so when showName is null or empty the printed showName is the nick.
        return "RecentMessage(uid=" + this.getUid() + ", priority=" + this.getPriority() + ", intimacy=" + this.getIntimacy() + ", stickTop=" + this.getStickTop() + ", newNum=" + this.getNewNum() + ", lastMsgId=" + this.getLastMsgId() + ", lastMsgTime=" + this.getLastMsgTime() + ", msgId=" + this.getMsgId() + ", fromUid=" + this.getFromUid() + ", msgType=" + this.getMsgType() + ", msgSubType=" + this.getMsgSubType() + ", msgTime=" + this.getMsgTime() + ", message=" + this.getMessage() + ", state=" + this.getState() + ", hidden=" + this.getHidden() + ", accid=" + this.getAccid() + ", nick=" + this.getNick() + ", gender=" + this.getGender() + ", avatar=" + this.getAvatar() + ", age=" + this.getAge() + ", lat=" + this.getLat() + ", lng=" + this.getLng() + ", location=" + this.getLocation() + ", vip=" + this.getVip() + ", active=" + this.getActive() + ", mute=" + this.getMute() + ", icon=" + this.getIcon() + ", showName=" + this.getShowName() + ", distance=" + this.getDistance() + ", viewType=" + this.getViewType() + ")";
    }

    public String getUid() {
        return this.uid;
    }

    public int getPriority() {
        return this.priority;
    }

    public double getIntimacy() {
        return this.intimacy;
    }

    public int getStickTop() {
        return this.stickTop;
    }

    public int getNewNum() {
        return this.newNum;
    }

    public String getLastMsgId() {
        return this.lastMsgId;
    }

    public long getLastMsgTime() {
        return this.lastMsgTime;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getFromUid() {
        return this.fromUid;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public int getMsgSubType() {
        return this.msgSubType;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public String getMessage() {
        return this.message;
    }

    public int getState() {
        return this.state;
    }

    public int getHidden() {
        return this.hidden;
    }

    public String getAccid() {
        return this.accid;
    }

    public String getNick() {
        return this.nick;
    }

    public String getGender() {
        return this.gender;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public Integer getAge() {
        return this.age;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    public String getLocation() {
        return this.location;
    }

    public String getVip() {
        return this.vip;
    }

    public String getActive() {
        return this.active;
    }

    public int getMute() {
        return this.mute;
    }

    public String getIcon() {
        return this.icon;
    }

    public Double getDistance() {
        return this.distance;
    }

    public int getViewType() {
        return this.viewType;
    }

    /**
     * Prefers icon and falls back to avatar when icon is null or empty. The result is null if both
     * are unset.
     */
    public String getIconUrl() {
        if (!TextUtils.isEmpty(this.icon)) {
            return this.icon;
        }
        return this.avatar;
    }

    /**
     * Uses the same fallback as getIconUrl: nick stands in whenever showName is null or empty, so
     * an empty string set through setShowName is never returned.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(this.showName)) {
            return this.showName;
        }
        return this.nick;
    }

    public boolean isStickTop() {
        return this.stickTop > 0;
    }

    /**
     * Any positive mute value counts as muted.
     */
    public boolean isMute() {
        return this.mute > 0;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntimacy(double intimacy) {
        this.intimacy = intimacy;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgSubType(int msgSubType) {
        this.msgSubType = msgSubType;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStickTop(int stickTop) {
        this.stickTop = stickTop;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public int compareTo(RecentMessage that) {
        // A negative result puts this row first. For example, priority 1 against 3 gives -2, so
        // the lower priority leads. With equal priority, stickTop 1 against 0 gives 0 - 1 = -1, so
        // the pinned row leads.
        if (this.priority != that.priority) {
            return this.priority - that.priority;
        }

        if (this.stickTop != that.stickTop) {
            return that.stickTop - this.stickTop;
        }

        // The mode is read on each call, so it must stay fixed for the length of one sort. Any
        // value other than 2 or 3 falls to the default.
        int type = RecentMessageManager.getSortType();
        switch (type) {
            case 2:
                // msgTime 升序
                return Long.compare(this.msgTime, that.getMsgTime());
            case 3:
                // intimacy 降序, 相等时按 msgTime 降序
                int intimacyOrder = Double.compare(that.intimacy, this.intimacy);
                if (intimacyOrder == 0) {
                    return Long.compare(that.getMsgTime(), this.msgTime);
                } else {
                    return intimacyOrder;
                }
            default:
                // msgTime 降序
                return Long.compare(that.getMsgTime(), this.msgTime);
        }
    }

    /**
     * Gives the same result as compareTo in its default mode, but never consults the global sort
     * type.
     */
    public int sortTimeDesc(RecentMessage that) {
        // 首先按照 priority 升序排列
        if (this.priority != that.priority) {
            return this.priority - that.priority;
        }
        // 其次按照 stickTop 降序排列
        if (this.stickTop != that.stickTop) {
            return that.stickTop - this.stickTop;
        }
        // 最后按照 getMsgTime() 降序排列
        return Long.compare(that.getMsgTime(), this.msgTime);
    }

    /**
     * Matches compareTo's mode 3 ordering whatever the current sort type is.
     */
    public int sortIntimacyDesc(RecentMessage that) {
        // 首先按照 priority 升序排列
        if (this.priority != that.priority) {
            return this.priority - that.priority;
        }
        // 其次按照 stickTop 降序排列
        if (this.stickTop != that.stickTop) {
            return that.stickTop - this.stickTop;
        }
        // 最后按照 intimacy 降序排列
        int intimacyOrder = Double.compare(that.intimacy, this.intimacy);
        if (intimacyOrder == 0) {
            // 如果 intimacy 相等, 则按照 msgTime 排序
            return Long.compare(that.getMsgTime(), this.msgTime);
        }
        return intimacyOrder;
    }

    /**
     * Past priority and stickTop, this compares this.uid with that.fromUid, an asymmetric test.
     * When they differ it returns -1 whichever way round the pair is, so both a<b and b<a can
     * hold. A sort given this comparator may throw "Comparison method violates its general
     * contract". RecentMessageViewModel filters with o.replyMine(o) == 0, which keeps the rows
     * whose last message came from their own uid.
     */
    public int replyMine(RecentMessage that) {
        if (this.priority != that.priority) {
            return this.priority - that.priority;
        }
        if (this.stickTop != that.stickTop) {
            return that.stickTop - this.stickTop;
        }

        // When uid matches that.fromUid the result is plain time-descending: msgTime 100 against
        // 200 gives 1. Otherwise the result is -1 whatever the times are.
        if (TextUtils.equals(this.uid, that.fromUid)) {
            return Long.compare(that.getMsgTime(), this.msgTime);
        }
        return -1;
    }

    /**
     * Mirrors replyMine with the uid test inverted: it orders by time descending when this.uid
     * differs from that.fromUid and returns -1 when they match. A row compared with itself returns
     * 0 only when its fromUid differs from its uid.
     */
    public int replyOther(RecentMessage that) {
        if (this.priority != that.priority) {
            return this.priority - that.priority;
        }
        if (this.stickTop != that.stickTop) {
            return that.stickTop - this.stickTop;
        }

        if (!TextUtils.equals(this.uid, that.fromUid)) {
            return Long.compare(that.getMsgTime(), this.msgTime);
        }
        return -1;
    }

    /**
     * Identity is uid only; a null uid equals another null uid. hashCode also uses uid only.
     */
    @Override
    public boolean equals(Object obj) {
        // A subclass instance with the same uid also counts as equal, since instanceof accepts
        // subclasses.
        if (obj instanceof RecentMessage) {
            return TextUtils.equals(this.uid, ((RecentMessage) obj).getUid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null uid, which keeps it consistent with equals treating two null uids
        // as equal.
        return this.uid == null ? 0 : this.uid.hashCode();
    }
}
