/*
 * Carries home-page message-loop entries on the default EventBus. A subclass turns its own items
 * into Data entries in setData, and subscribers read them through getData. The list starts empty,
 * and getData returns that same list, so any change a receiver makes is seen by every holder. post
 * delivers the event once, while postSticky keeps it for later subscribers until removeSticky.
 */
package com.fennedex.android.common.event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class AbsHomeMessageLoopEvent<T> {
    protected List<Data> mData;

    public AbsHomeMessageLoopEvent() {
        mData = new ArrayList<>();
    }

    public abstract void setData(List<T> data);
    public List<Data> getData() {
        return mData;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void postSticky() {
        EventBus.getDefault().postSticky(this);
    }

    public void removeSticky() {
        EventBus.getDefault().removeStickyEvent(this);
    }

    /**
     * 首页消息循环数据
     */
    public static final class Data {
        public String iconUrl;
        public String name;
        public String content;
        public String uid;
        public String accId;

        /**
         * Arguments come in the order name, content, iconUrl, uid, accId, which is not the field
         * order, so callers must match it.
         */
        public Data(String name, String content, String iconUrl, String uid, String accId) {
            this.iconUrl = iconUrl;
            this.name = name;
            this.content = content;
            this.uid = uid;
            this.accId = accId;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "iconUrl='" + iconUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", content='" + content + '\'' +
                    ", uid='" + uid + '\'' +
                    ", accId='" + accId + '\'' +
                    '}';
        }
    }
}
