package com.fennedex.android.common.utils;

import android.text.TextUtils;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.base.storage.MmkvHelper;

/**
 * 本地存储工具类
 * <p>
 * deviceMMKV 保存与账号无关的数据（登录账号、安装信息、协议状态、定位等）；
 * accountMMKV 按当前登录用户的 uid 分开存储，切换账号后读到的是另一份数据。
 */
public class StorageUtils {

    private static final String DEVICE_MMKV_ID = "V1_DEVICE";
    private static final String ACCOUNT_MMKV_ID_PREFIX = "V1_ACCOUNT_";

    private static MmkvHelper sDeviceMMKV;
    private static MmkvHelper sAccountMMKV;
    private static String sAccountUid;

    /**
     * Synchronized so that concurrent first calls create a single helper.
     */
    public static synchronized MmkvHelper deviceMMKV() {
        if (sDeviceMMKV == null) {
            sDeviceMMKV = new MmkvHelper(DEVICE_MMKV_ID);
        }
        return sDeviceMMKV;
    }

    /**
     * The store follows the uid of the login account on every call; before login (uid "") all
     * callers share one anonymous store.
     */
    public static synchronized MmkvHelper accountMMKV() {
        String uid = AppKit.getUid();
        // The uid is read on every call, so after a login or account switch the next call opens
        // "V1_ACCOUNT_" plus the new uid. A helper a caller keeps stays on the old account.
        if (sAccountMMKV == null || !TextUtils.equals(sAccountUid, uid)) {
            sAccountMMKV = new MmkvHelper(ACCOUNT_MMKV_ID_PREFIX + uid);
            sAccountUid = uid;
        }
        return sAccountMMKV;
    }
}
