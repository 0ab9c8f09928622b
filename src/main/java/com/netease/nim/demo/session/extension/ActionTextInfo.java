/*
 * Describes one action span inside a tip message: start and end positions, an action type, and an
 * attach string that holds JSON. TipMsgAttachment builds one of these per element of its actions
 * array. The uid and postId getters parse the attach string on each call rather than caching it.
 */
package com.netease.nim.demo.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class ActionTextInfo {
    private Integer start;
    private Integer end;
    private Integer actionType;
    private String attach;

    public ActionTextInfo() {
    }

    public ActionTextInfo(Integer start, Integer end, Integer actionType, String attach) {
        this.start = start;
        this.end = end;
        this.actionType = actionType;
        this.attach = attach;
    }

    /**
     * Any missing key leaves its field null, so callers must check the Integer fields before
     * unboxing them.
     */
    public ActionTextInfo(JSONObject json) {
        this.start = json.getInteger(MessageKey.KEY_START);
        this.end = json.getInteger(MessageKey.KEY_END);
        this.actionType = json.getInteger(MessageKey.KEY_ACTION_TYPE);
        this.attach = json.getString(MessageKey.KEY_ATTACH);
    }

    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }

    public Integer getActionType() {
        return actionType;
    }

    public String getAttach() {
        return attach;
    }

    /**
     * Returns null when attach is null or empty, fails to parse, or has no uid; every exception is
     * printed and swallowed.
     */
    public String getAttachUid() {
        try {
            if (!TextUtils.isEmpty(attach)) {
                JSONObject attachObj = JSON.parseObject(attach);
                return attachObj.getString("uid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same rules as getAttachUid, but reads the postId key instead.
     */
    public String getAttachPostId() {
        try {
            if (!TextUtils.isEmpty(attach)) {
                JSONObject attachObj = JSON.parseObject(attach);
                return attachObj.getString(MessageKey.KEY_POST_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
