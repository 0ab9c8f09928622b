/*
 * Parcelable carrier of one liked item's ids, like state, count, url, title and content, with no
 * video flag. writeToParcel writes the fields in a fixed order that the Parcel constructor,
 * reached through CREATOR, reads back.
 */
package com.fennedex.android.common.bean.intent;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class IntentVideoBean implements Parcelable {
    private String id;
    private String uid;
    private boolean like; //是否点赞
    private int likes; //点赞数量
    private String url; //图片/视频地址
    private String title;
    private String content;

    public IntentVideoBean() {
    }

    /**
     * Reads must follow writeToParcel's order; for example, swapping url and title on one side
     * only swaps their values.
     */
    protected IntentVideoBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        // The like flag arrives as an int, and only 1 means true.
        like = in.readInt() == 1;
        likes = in.readInt();
        url = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<IntentVideoBean> CREATOR = new Creator<IntentVideoBean>() {
        @Override
        public IntentVideoBean createFromParcel(Parcel in) {
            return new IntentVideoBean(in);
        }

        @Override
        public IntentVideoBean[] newArray(int size) {
            return new IntentVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as 1 or 0, since the constructor reads them as ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeInt(like ? 1 : 0);
        dest.writeInt(likes);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
    }
}
