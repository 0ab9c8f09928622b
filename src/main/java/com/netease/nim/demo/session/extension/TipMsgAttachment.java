/*
 * Tip attachment of type 16 made of a text line, a list of clickable action spans, an icon type
 * and an alignment. Parsing turns each object in the actions array into an ActionTextInfo, and
 * packing puts the list back under the same key.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

import java.util.ArrayList;
import java.util.List;

public class TipMsgAttachment extends CustomAttachment {
    private String text;
    private List<ActionTextInfo> actions;
    private Integer iconType;
    private Integer align;

    public TipMsgAttachment() {
        super(16);
    }

    @Override
    public void parseData(JSONObject data) {
        text = data.getString(MessageKey.KEY_TEXT);
        // The list is reset before reading. After parsing, getActions returns an empty list rather
        // than null when the key is missing or the array is empty, and a second parse does not
        // append to the first.
        actions = new ArrayList<>();
        if (data.containsKey(MessageKey.KEY_ACTIONS)) {
            JSONArray actionsObj = data.getJSONArray(MessageKey.KEY_ACTIONS);
            if (actionsObj != null && !actionsObj.isEmpty()) {
                for (int i = 0; i < actionsObj.size(); i++) {
                    JSONObject obj = actionsObj.getJSONObject(i);
                    // Null elements are skipped, so the list can be shorter than the array.
                    if (obj != null) {
                        actions.add(new ActionTextInfo(obj));
                    }
                }
            }
        }
        iconType = data.getInteger(MessageKey.KEY_ICON_TYPE);
        align = data.getInteger(MessageKey.KEY_ALIGN);
    }

    @Override
    public JSONObject packData() {
        // Created outside the try, so this method never returns null.
        JSONObject data = new JSONObject();
        try {
            data.put(MessageKey.KEY_ACTIONS, actions);
            data.put(MessageKey.KEY_ALIGN, align);
            data.put(MessageKey.KEY_ICON_TYPE, iconType);
            data.put(MessageKey.KEY_TEXT, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    public String getText() {
        return text;
    }

    public List<ActionTextInfo> getActions() {
        return actions;
    }

    public Integer getIconType() {
        return iconType;
    }

    public Integer getAlign() {
        return align;
    }

    @Override
    public String getRecentContent(boolean receive) {
        return text;
    }
}
