/*
 * Static wrappers that switch local camera and microphone capture on or off through the shared
 * NERtcEx instance.
 */
package com.fennedex.user.utils;

import com.netease.lava.nertc.sdk.NERtcEx;

public class IMUtils {
    public static void toggleVideo(boolean enable) {
        NERtcEx.getInstance().enableLocalVideo(enable);
    }

    public static void toggleAudio(boolean enable) {
        NERtcEx.getInstance().enableLocalAudio(enable);
    }
}
