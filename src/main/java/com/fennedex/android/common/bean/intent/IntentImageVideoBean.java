/*
 * Carries one liked item's ids, like state, count, url, text and video flag between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that order.
 */
package com.fennedex.android.common.bean.intent;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class IntentImageVideoBean implements Parcelable {
    private String id;
    private String uid;
    private boolean like; //是否点赞
    private int likes; //点赞数量
    private String url; //图片/视频地址
    private String title;
    private String content;
    private boolean video;

    public IntentImageVideoBean() {
    }

    /**
     * The read order must match writeToParcel exactly; changing one side alone shifts every later
     * value.
     */
    protected IntentImageVideoBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        // Booleans travel as ints: 1 means true, any other value false.
        like = in.readInt() == 1;
        likes = in.readInt();
        url = in.readString();
        title = in.readString();
        content = in.readString();
        video = in.readInt() == 1;
    }

    /**
     * Android calls this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<IntentImageVideoBean> CREATOR = new Creator<IntentImageVideoBean>() {
        @Override
        public IntentImageVideoBean createFromParcel(Parcel in) {
            return new IntentImageVideoBean(in);
        }

        @Override
        public IntentImageVideoBean[] newArray(int size) {
            return new IntentImageVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeInt(like ? 1 : 0);
        dest.writeInt(likes);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(video ? 1 : 0);
    }
}
