/*
 * Call-record attachment of type 23: who started the call, who cancelled it, whether it connected,
 * whether it had video, and how long it lasted. Fields can be filled by parseData from a data
 * object or through the setters. packData writes all five fields under the same keys that
 * parseData reads.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class VideoRecordAttachment extends CustomAttachment {
    private String callAccid;
    private String cancelAccid;
    //是否连接成功
    private boolean connected;
    //是否是视频
    private boolean hasVideo;
    //通话时长
    private Long duration;

    public VideoRecordAttachment() {
        super(23);
    }

    /**
     * Copies all five fields from another record into a new one with type 23.
     */
    public VideoRecordAttachment(VideoRecordAttachment attachment) {
        this();
        this.callAccid = attachment.callAccid;
        this.cancelAccid = attachment.cancelAccid;
        this.connected = attachment.connected;
        this.hasVideo = attachment.hasVideo;
        this.duration = attachment.duration;
    }


    @Override
    public void parseData(JSONObject data) {
        // The "callId" key carries the calling account, which is stored in callAccid.
        this.callAccid = data.getString(MessageKey.KEY_CALL_ID);
        this.cancelAccid = data.getString(MessageKey.KEY_CANCEL_ID);
        // Both boolean keys must be present. getBoolean returns a null Boolean for a missing key,
        // and unboxing it into these primitive fields throws NullPointerException.
        this.connected = data.getBoolean(MessageKey.KEY_STATE_CONNECT);
        this.hasVideo = data.getBoolean(MessageKey.KEY_HAS_VIDEO);
        //获取duration
        this.duration = data.getLong(MessageKey.KEY_DURATION);
    }

    @Override
    public JSONObject packData() {
        // Created outside the try, so packData never returns null; a null duration is put as null.
        JSONObject data = new JSONObject();
        try {
            data.put(MessageKey.KEY_CALL_ID, callAccid);
            data.put(MessageKey.KEY_CANCEL_ID, cancelAccid);
            data.put(MessageKey.KEY_STATE_CONNECT, connected);
            data.put(MessageKey.KEY_HAS_VIDEO, hasVideo);
            data.put(MessageKey.KEY_DURATION, duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    public String getCallAccid() {
        return callAccid;
    }

    public String getCancelAccid() {
        return cancelAccid;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public Long getDuration() {
        return duration;
    }

    public void setCallAccid(String callAccid) {
        this.callAccid = callAccid;
    }

    public void setCancelAccid(String cancelAccid) {
        this.cancelAccid = cancelAccid;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    @Override
    public String getRecentContent(boolean receive) {
        // The summary depends only on hasVideo: true gives the video-call label and false the
        // audio-call label, whatever the connection state.
        return hasVideo ? "[视频电话]" : "[音频电话]";
    }
}
