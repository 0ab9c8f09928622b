// Stand-in for GSYVideoPlayer's PlayerFactory: remembers the chosen player kernel; none is loaded here.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
