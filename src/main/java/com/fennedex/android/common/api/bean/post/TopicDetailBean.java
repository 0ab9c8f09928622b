/*
 * Holds a topic's detail data and decorates it on read: the title gains surrounding # marks, image
 * and avatars pass through the media provider, and a TopicModel is built lazily from the decorated
 * title and id, then cached.
 */
package com.fennedex.android.common.api.bean.post;

import android.text.TextUtils;

import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.contract.BaseCustomViewModel;

import java.util.List;

import lombok.Data;

@Data
public class TopicDetailBean extends BaseCustomViewModel {
    private String id;
    private List<String> avatars;
    private String image;
    private String title;
    private String createdTime;
    private String postNum;
    private String text;
    private String pv;
    private String userNum;
    private TopicModel topicModel;

    public String getId() { return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getPostNum() {
        return postNum;
    }

    public String getText() {
        return text;
    }

    public String getPv() {
        return pv;
    }

    public String getUserNum() {
        return userNum;
    }

    public TopicModel getTopicModel() {
        return topicModel;
    }

    /**
     * Null while the title is empty; otherwise builds the model once and caches it, so later title
     * changes don't reach it.
     */
    public TopicModel getTopicBean() {
        if (TextUtils.isEmpty(getTitle())) {
            return null;
        }
        if (topicModel == null) {
            topicModel = new TopicModel(getTitle(), id);
        }
        return topicModel;
    }

    /**
     * Example: "Travel" gives "#Travel#", while "#Travel" stays as is because any # blocks
     * wrapping.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(title) && !title.contains("#")) {
            return "#" + title + "#";
        }
        return title;
    }

    public String getImage(){
        if (image != null){
            return AppKit.getMediaProvider().getResourceURL(image);
        }
        return null;
    }

    public List<String> getAvatars() {
        // An empty list yields null, same as a missing one.
        if (avatars != null && avatars.size() != 0){
            return AppKit.getMediaProvider().listResourceUrl(avatars);
        }
        return null;
    }
}
