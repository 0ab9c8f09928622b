/*
 * Holds one Settings object as the only copy of the beauty choices and stores it whole under a
 * single device storage key. Each setter updates Settings first and calls the RTC engine only
 * while started is true. Changes made while stopped are therefore only recorded, and apply()
 * pushes them all to the engine on the next successful start or on reload. The single instance
 * comes from a holder class, and its settings stay at the defaults until init or reload reads
 * storage.
 */
package com.netease.yunxin.kit.beauty;

import android.content.Context;
import android.text.TextUtils;

import com.fennedex.android.common.utils.StorageUtils;
import com.netease.lava.nertc.sdk.NERtcEx;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 美颜管理
 * <p>
 * Keeps the user's beauty choices (on/off, a level per effect, one filter and its level) on the
 * device and applies them to the RTC engine while beauty runs (settings preview, video calls).
 * Changes apply at once; save() keeps them, reload() drops unsaved ones.
 */
public class BeautyManager {
    private static final String TAG = "BeautyManager";
    /**
     * The whole Settings object is stored under this key, and reload falls back to fresh defaults
     * when reading it gives null.
     */
    private static final String KEY_SETTINGS = "V1:BEAUTY:SETTINGS";
    /** 滤镜资源目录 */
    private static final String FILTER_DIR = "beauty/filters/";
    /** 原图：不加滤镜 */
    public static final String FILTER_ORIGIN = "origin";

    /**
     * reload replaces this reference instead of copying into it, so a Settings obtained earlier
     * through getSettings stops being the live one after a reload.
     */
    private Settings settings = new Settings();
    /**
     * This is true only after the engine's startBeauty returned 0, and it gates every engine call
     * in this class.
     */
    private boolean started;

    @Data
    public static class Settings {
        private boolean enabled = true;
        private Map<String, Float> effects = new HashMap<>();
        private String filter = FILTER_ORIGIN;
        private float filterLevel = 0.5f;
    }

    public static BeautyManager getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        reload();
        BeautyLogUtil.i(TAG, "init enabled=" + settings.isEnabled());
    }

    /** 恢复到最近一次保存的设置 */
    public void reload() {
        Settings saved = StorageUtils.deviceMMKV().getObject(KEY_SETTINGS, Settings.class);
        // When nothing is stored, a new Settings gives the defaults: enabled, no effects, the
        // origin filter and a level of 0.5.
        settings = saved != null ? saved : new Settings();
        // Re-applying while running makes the preview drop unsaved edits at once, not only after
        // the next start.
        if (started) {
            apply();
        }
    }

    public void save() {
        StorageUtils.deviceMMKV().putObject(KEY_SETTINGS, settings);
    }

    public Settings getSettings() {
        return settings;
    }

    public void startBeauty() {
        // Any nonzero result counts as failure and leaves started false, so later changes are
        // recorded but not shown.
        started = NERtcEx.getInstance().startBeauty() == 0;
        if (started) {
            apply();
        }
    }

    public void stopBeauty() {
        if (started) {
            NERtcEx.getInstance().stopBeauty();
            started = false;
        }
    }

    public void setEnabled(boolean enabled) {
        settings.setEnabled(enabled);
        if (started) {
            NERtcEx.getInstance().enableBeauty(enabled);
        }
    }

    /** 对比原图：临时关闭或恢复美颜，不改变设置 */
    public void showOriginal(boolean original) {
        if (started) {
            // The engine stays on only when the user is not comparing and beauty is enabled. For
            // example, with enabled set, pressing (true) turns it off and releasing (false) turns
            // it back on. With enabled cleared, it stays off either way.
            NERtcEx.getInstance().enableBeauty(!original && settings.isEnabled());
        }
    }

    public float getEffect(String effect) {
        Float level = settings.getEffects().get(effect);
        // An effect never set reads as 0.
        return level == null ? 0f : level;
    }

    public void setEffect(String effect, float level) {
        settings.getEffects().put(effect, level);
        if (started) {
            NERtcEx.getInstance().setBeautyEffect(effect, level);
        }
    }

    /** 所有美型效果归零 */
    public void resetEffects() {
        // Only effects set earlier are zeroed. put on a key that already exists changes no
        // structure in the HashMap, so iterating keySet while setEffect writes does not fail.
        for (String effect : settings.getEffects().keySet()) {
            setEffect(effect, 0f);
        }
    }

    public void setFilter(String filter, float level) {
        settings.setFilter(filter);
        settings.setFilterLevel(level);
        if (started) {
            applyFilter();
        }
    }

    /**
     * The order is: the on/off switch, then every stored effect level, then the filter.
     */
    private void apply() {
        NERtcEx engine = NERtcEx.getInstance();
        engine.enableBeauty(settings.isEnabled());
        for (Map.Entry<String, Float> effect : settings.getEffects().entrySet()) {
            engine.setBeautyEffect(effect.getKey(), effect.getValue());
        }
        applyFilter();
    }

    private void applyFilter() {
        NERtcEx engine = NERtcEx.getInstance();
        // A null, empty or origin filter removes any filter. Any other name is joined to the
        // directory, so "nature2" becomes "beauty/filters/nature2", and its level is applied next.
        if (TextUtils.isEmpty(settings.getFilter()) || FILTER_ORIGIN.equals(settings.getFilter())) {
            engine.removeBeautyFilter();
        } else {
            engine.addBeautyFilter(FILTER_DIR + settings.getFilter());
            engine.setBeautyFilterLevel(settings.getFilterLevel());
        }
    }

    /**
     * The holder class creates the instance on first use of getInstance.
     */
    static class InstanceHolder {
        final static BeautyManager instance = new BeautyManager();
    }
}
