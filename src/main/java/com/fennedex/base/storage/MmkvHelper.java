/*
 * Persists values in MMKV key-value stores by turning them into JSON text with Gson and org.json,
 * and reads them back. Each helper wraps one MMKV instance opened in multi-process mode. That
 * instance is either a named, encrypted store from the public constructor or the default store,
 * reached through a lazily created singleton. Objects pass through putObject and getObject as
 * plain Gson JSON. Lists and maps are written by the save methods and must be read by their
 * matching get method, because each pair expects its own JSON layout under the key.
 */
package com.fennedex.base.storage;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mmkv 封装，支持更多的集合对象的存储与获取
 */
public class MmkvHelper {
    /**
     * Encryption key passed when a store is opened by name; the default instance is opened with a
     * null key instead.
     */
    private static final String CRYPT_KEY = "YOUR_MMKV_CRYPT_KEY";
    private static final String TAG = "MMKV";
    private final MMKV mmkv;

    /**
     * The id selects the store, so helpers built with the same id read and write the same data.
     */
    public MmkvHelper(String id) {
        mmkv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE, CRYPT_KEY);
    }

    /**
     * The holder class defers creating the default helper until getDefaultInstance first touches
     * it; JVM class initialization makes that creation happen once, even across threads.
     */
    private static class DefaultMmkvInstanceHolder {
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }

    public static MmkvHelper getDefaultInstance() {
        return MmkvHelper.DefaultMmkvInstanceHolder.INSTANCE;
    }

    /**
     * Exposes the underlying store for calls this helper does not wrap; writes made through it
     * share the same keys.
     */
    public MMKV getMmkv() {
        return mmkv;
    }

    private MmkvHelper() {
        mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }

    /**
     * 得到保存的对象
     *
     * @param key   保存的key
     * @param clazz 保存的类
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key decodes to null, and both null and an empty string fall through to return
        // null.
        String userJson = mmkv.decodeString(key, null);
        T entity;
        if (!TextUtils.isEmpty(userJson)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            entity = gson.fromJson(userJson, clazz);
            return entity;
        }
        return null;
    }


    /**
     * Same lookup as above, but returns sample instead of null when nothing is stored; a stored
     * value that Gson cannot parse is not caught here.
     */
    public <T> T getObject(String key, Class<T> clazz, T sample) {
        String userJson = mmkv.decodeString(key, null);
        T entity;
        if (!TextUtils.isEmpty(userJson)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            entity = gson.fromJson(userJson, clazz);
            return entity;
        }
        return sample;
    }

    /**
     * 得到保存的对象
     *
     * @param key 保存的key
     */
    public <T> T getObject(String key, Type type) {
        // Takes a Type rather than a Class so that generic targets, such as a list of a given
        // element type, can be rebuilt from the JSON.
        String userJson = mmkv.decodeString(key, null);
        T entity;
        if (!TextUtils.isEmpty(userJson)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            entity = gson.fromJson(userJson, type);
            return entity;
        }
        return null;
    }


    public <T> T getObject(String key, Type type, T sample) {
        String userJson = mmkv.decodeString(key, null);
        T entity;
        if (!TextUtils.isEmpty(userJson)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            entity = gson.fromJson(userJson, type);
            return entity;
        }
        return sample;
    }


    /**
     * 存对象
     *
     * @param key    key
     * @param object 类对象
     */
    public void putObject(String key, Object object) {
        // Gson serializes the whole object graph; a null object is stored as the text null.
        String json = new GsonBuilder().create().toJson(object);
        mmkv.encode(key, json);
    }

    /**
     * 保存List
     */
    public void saveList(String tag, List<Object> datalist) {
        Gson gson = new Gson();
        JSONArray mJsonArray = new JSONArray();
        JSONObject object = null;
        try {
            // Example: a list of "a" and "b" becomes the object {"0":"a","1":"b"}, keyed by index
            // and wrapped in a one-element array, so the key holds [{"0":"a","1":"b"}].
            JSONArray items = new JSONArray(gson.toJson(datalist));
            object = new JSONObject();
            for (int i = 0; i < items.length(); i++) {
                object.put(String.valueOf(i), items.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mJsonArray.put(object);
        mmkv.encode(tag, mJsonArray.toString());
    }

    /**
     * 得到保存的list
     */
    public <T> List<T> getList(String tag) {
        List<T> datalist = new ArrayList<>();
        // A missing key gives "", which JSONArray rejects, so the catch leaves the list empty.
        String strJson = mmkv.decodeString(tag, "");
        JSONArray mJsonArray;
        try {
            mJsonArray = new JSONArray(strJson);

            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject itemObject = mJsonArray.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // getString coerces each value to text, so elements that were objects come
                        // back as their JSON strings, not as instances of T; the unchecked cast
                        // does not convert them.
                        String value = itemObject.getString(name);
                        datalist.add((T) value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return datalist;
    }

    /**
     * 保存Map
     */
    public void saveInfo(String tag, Map<String, Object> datamap) {
        Gson gson = new Gson();
        JSONArray mJsonArray = new JSONArray();
        JSONObject object = null;
        try {
            // The map is stored as one JSON object wrapped in a one-element array, the layout that
            // getInfo and getMap walk.
            object = new JSONObject(gson.toJson(datamap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mJsonArray.put(object);
        mmkv.encode(tag, mJsonArray.toString());
    }

    /**
     * 得到保存的Map
     */
    public Map<String, String> getInfo(String tag) {
        Map<String, String> datamap = new HashMap<String, String>();
        String strJson = mmkv.decodeString(tag, "");
        JSONArray mJsonArray;
        try {
            mJsonArray = new JSONArray(strJson);

            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject itemObject = mJsonArray.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // Every value is read as a string, so numbers and nested objects come back
                        // in their text form.
                        String value = itemObject.getString(name);
                        datamap.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return datamap;
    }

    public <T> void saveArray(String tag, List<T> list) {
        Gson gson = new Gson();
        // Unlike saveList, the list is stored as a bare JSON array with no index wrapper.
        mmkv.encode(tag, gson.toJson(list));//直接将list转换为json字符串

        Log.i("TAG", "缓存---保存时候---" + gson.toJson(list));
    }

    /**
     * 得到保存的list
     */
    public <T> List<T> getArray(String tag) {
        List<T> datalist = new ArrayList<>();
        String strJson = mmkv.decodeString(tag, "");

        Log.i("TAG", "缓存---取值时候---" + strJson);
        JSONArray mJsonArray;
        try {
            mJsonArray = new JSONArray(strJson);

            for (int i = 0; i < mJsonArray.length(); i++) {
                // An element that is not a JSON object makes getJSONObject throw, and the catch
                // then returns only the values gathered before it. For object elements, every
                // field value of every element is added as a separate string.
                JSONObject itemObject = mJsonArray.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        String value = itemObject.getString(name);
                        datalist.add((T) value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return datalist;
    }


    public <T> void saveMap(String tag, Map<String, T> map) {
        Gson gson = new Gson();
        JSONArray mJsonArray = new JSONArray();
        JSONObject object = null;
        try {
            // Uses the same wrapped layout as saveInfo, so getInfo can also read it, as strings.
            object = new JSONObject(gson.toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mJsonArray.put(object);
        mmkv.encode(tag, mJsonArray.toString());
    }

    public <T> Map<String, T> getMap(String tag) {
        Map<String, T> map = new HashMap<>();
        String strJson = mmkv.decodeString(tag, "");
        JSONArray mJsonArray;
        try {
            mJsonArray = new JSONArray(strJson);

            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject itemObject = mJsonArray.getJSONObject(i);
                JSONArray names = itemObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // get keeps the JSON type, so values come back as String, Integer,
                        // Boolean, JSONObject and so on, cast unchecked to T.
                        T value = (T) itemObject.get(name);
                        map.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }


    /**
     * 清除所有数据
     */
    public void clearAll() {
        // Removes every key in this store; in multi-process mode this also affects other processes
        // that open the same store.
        mmkv.clearAll();
    }


    public String[] allKeys() {
        return mmkv.allKeys();
    }

    public boolean containsKey(String key) {
        return mmkv.containsKey(key);
    }

    /**
     * 清除某个key的数据
     */
    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }
}
