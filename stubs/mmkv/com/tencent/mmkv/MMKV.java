// Stands in for MMKV (com.tencent:mmkv), whose store is native only: the same calls kept in SharedPreferences.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file per MMKV id, so values persist like the real store. The process mode
 * and crypt key are accepted and not used.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** The store's file, looked up in the context that initialize() was last given. */
    private SharedPreferences preferences() {
        return appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * Must be called before any store is opened. Returns the directory the stores are kept in.
     */
    public static String initialize(Context context) {
        // an Application is taken as is: a new one (a fresh test host) must not get the previous one's stores
        appContext = context instanceof Application || context.getApplicationContext() == null ? context : context.getApplicationContext();
        // The shared_prefs folder is returned, unlike MMKV, whose default root is the mmkv folder
        // under the files directory.
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode, cryptKey);
    }

    /**
     * A null value removes the key.
     */
    public boolean encode(String key, String value) {
        preferences().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return preferences().contains(key);
    }

    public void removeValueForKey(String key) {
        preferences().edit().remove(key).apply();
    }

    public String[] allKeys() {
        return preferences().getAll().keySet().toArray(new String[0]);
    }

    public void clearAll() {
        preferences().edit().clear().apply();
    }
}
