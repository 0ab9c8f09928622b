// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Expiry (in days) of uploaded files per scene. Kept as given; files stay local here.
 */
public class NosTokenSceneConfig {
    public static final String DEFAULT_IM_SCENE = "nim_default_im";

    private final Map<String, Integer> scenes = new HashMap<>();

    public NosTokenSceneConfig() {
        scenes.put(DEFAULT_IM_SCENE, 0);
    }

    public void updateDefaultIMSceneExpireTime(int expireTimeByDay) {
        scenes.put(DEFAULT_IM_SCENE, expireTimeByDay);
    }

    public void appendCustomScene(String sceneKey, int expireTimeByDay) {
        scenes.put(sceneKey, expireTimeByDay);
    }
}
