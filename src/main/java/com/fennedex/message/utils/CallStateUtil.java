/*
 * Process-wide tracker for a single call's record. start builds a VideoRecordAttachment holding
 * the peer accid and the video flag. connect marks the call answered and stamps the start time.
 * end fills in the duration and the cancelling accid, then clears the record. The ObjectEvent is
 * posted only for calls that never connected, so calls must go start, optionally connect, then
 * end.
 */
package com.fennedex.message.utils;

import com.fennedex.common.event.ObjectEvent;
import com.netease.nim.demo.session.extension.VideoRecordAttachment;

public class CallStateUtil {
    private VideoRecordAttachment attachment;
    private Long startTime;
    private boolean isConnect;

    public static CallStateUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Replaces any record not yet ended, which discards it without posting.
     */
    public void start(String accid, boolean isVideo) {
        attachment = new VideoRecordAttachment();
        attachment.setCallAccid(accid);
        attachment.setHasVideo(isVideo);
    }

    /**
     * The flag is set even when no record exists, but the start time is only stamped alongside a
     * record.
     */
    public void connect() {
        isConnect = true;
        if (attachment != null) {
            startTime = System.currentTimeMillis();
            attachment.setConnected(true);
        }
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Example: connect at 1000 ms and end at 31000 ms gives a duration of 30000. After end, the
     * flag is always false and the record is null.
     */
    public void end(String accid) {
        if (attachment != null) {
            if (attachment.isConnected()) {
                attachment.setDuration(System.currentTimeMillis() - startTime);
            }
            attachment.setCancelAccid(accid);
            if (!attachment.isConnected()) {
                new ObjectEvent(14024, null, attachment).post();
            }
            attachment = null;
        }
        isConnect = false;
    }

    static class InstanceHolder {
        static final CallStateUtil instance = new CallStateUtil();
    }
}
