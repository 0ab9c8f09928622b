/*
 * Attachment of type 20 that announces a post with its creation time, description, author avatar
 * and post id, all held as strings. The conversation list shows the description.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class NewPostAttachment extends CustomAttachment {
    private String createTime;
    private String description;
    private String avatar;
    private String postId;

    public NewPostAttachment() {
        super(20);
    }

    /**
     * The id argument becomes postId and is written under the "postId" key, the same key
     * ActionTextInfo's getAttachPostId reads from attach strings.
     */
    public NewPostAttachment(String createTime, String description, String avatar, String id) {
        this();
        this.createTime = createTime;
        this.description = description;
        this.avatar = avatar;
        this.postId = id;
    }


    @Override
    public void parseData(JSONObject data) {
        // Each missing key leaves its field null; createTime stays a string, and no date parsing
        // happens here.
        createTime = data.getString(MessageKey.KEY_CREATE_TIME);
        avatar = data.getString(MessageKey.KEY_AVATAR);
        description = data.getString(MessageKey.KEY_DESCRIPTION);
        postId = data.getString(MessageKey.KEY_POST_ID);
    }

    /**
     * Writes the same four keys that parseData reads, so a packed post parses back unchanged.
     */
    @Override
    public JSONObject packData() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put(MessageKey.KEY_CREATE_TIME, createTime);
            data.put(MessageKey.KEY_AVATAR, avatar);
            data.put(MessageKey.KEY_DESCRIPTION, description);
            data.put(MessageKey.KEY_POST_ID, postId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPostId() {
        return postId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getRecentContent(boolean receive) {
        return description;
    }
}
