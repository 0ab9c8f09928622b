// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file sent with a message. The hub "uploads" it by handing out the local file's URI as url, so
 * both sides load the same file; the receiver's copy has a url and no path.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            url = json.optString("url", null);
            size = json.optLong("size");
            displayName = json.optString("name", null);
            extension = json.optString("ext", null);
            parseExtra(json);
        } catch (JSONException ignored) {
            // An unreadable attachment leaves every field empty.
        }
    }

    protected void parseExtra(JSONObject json) {
    }

    protected void putExtra(JSONObject json) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("size", size);
            json.put("name", displayName);
            json.put("ext", extension);
            if (!send && !TextUtils.isEmpty(path)) {
                json.put("path", path);
            }
            putExtra(json);
        } catch (JSONException ignored) {
            // put only fails on NaN numbers, which no field holds.
        }
        return json.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
