/*
 * Caches one factory per database name. On first use, it opens that database through the
 * LtOpenHelper registered under the same name, then wraps the writable handle in a DaoMaster and
 * one shared DaoSession. Callers share this cache through getInstance; the public constructor
 * builds a factory outside it.
 */
package com.fennedex.android.data.db;

import android.content.Context;

import com.fennedex.android.data.db.greendao.DaoMaster;
import com.fennedex.android.data.db.greendao.DaoSession;

import java.util.HashMap;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public final class GreenDaoFactory implements IGreenDao{

    /**
     * Keyed by database name. The context passed in the first call for a name is kept, and later
     * calls with another context get that same instance.
     */
    public static final HashMap<String, GreenDaoFactory> instances = new HashMap<>();
    // 是否加密数据库
    public static final boolean ENCRYPTED = false;
    public final Context context;
    public volatile DaoMaster daoMaster;
    public volatile DaoSession daoSession;
    public final String dbName;

    public GreenDaoFactory(Context context, String databaseName) {
        this.context = context;
        this.dbName = databaseName;

    }

    public static GreenDaoFactory getInstance(Context context, String databaseName) {
        // 按DB名称判断是否需要创建实例
        if (!instances.containsKey(databaseName))
            // 同步操作
            synchronized (GreenDaoFactory.class) {
                // 再次检查
                if (!instances.containsKey(databaseName)) {
                    instances.put(databaseName, new GreenDaoFactory(context, databaseName));
                }
            }

        return instances.get(databaseName);
    }

    /**
     * 开关SQL日志
     */
    public void debug(boolean debug) {
        // These flags are static on QueryBuilder, so the setting applies to every database and
        // query, not only this factory's.
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
    }

    /**
     * 获取 DaoMaster
     */
    @Override
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            synchronized (this) {
                if (daoMaster == null) {
                    LtOpenHelper helper = LtOpenHelper.getInstance(context, dbName);
                    Database db = helper.getWritableDb();
                    daoMaster = new DaoMaster(db);
                }
            }
        }
        return daoMaster;
    }

    /**
     * 获取 Session
     */
    @Override
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (this) {
                if (daoSession == null) {
                    // The session is built through getDaoMaster, so calling getDaoSession first
                    // also opens the database.
                    daoSession = getDaoMaster().newSession();
                }
            }
        }
        return daoSession;
    }
}
