/*
 * Shared base for the table helpers. The constructor builds the database name from an optional
 * prefix and binds to the factory for that name. The write calls go through the factory's session
 * and lock on the helper object, while execSql and rawQuery run SQL on the master's database
 * without that lock.
 */
package com.fennedex.android.data.db.table.dao;

import android.content.Context;
import android.database.Cursor;

import com.fennedex.android.data.db.DBEntity;
import com.fennedex.android.data.db.GreenDaoFactory;

public abstract class BaseDao<T extends DBEntity> {
    protected GreenDaoFactory greenDaoFactory;
    public final String dbName;

    public BaseDao(Context context, String dbName, String prefix) {
        // A null prefix leaves the name as passed; otherwise the prefix goes in front, so prefix
        // "42" with "_user.db" gives "42_user.db".
        if (prefix != null) {
            dbName = prefix + dbName;
        }
        this.dbName = dbName;
        this.greenDaoFactory = GreenDaoFactory.getInstance(context, dbName);
    }

    /**
     * Writes through one helper object take turns, and subclasses that lock on this around a
     * read-then-write hold the same lock.
     */
    public synchronized long insert(T data) {
        return greenDaoFactory.getDaoSession().insert(data);
    }

    public synchronized long insertOrReplace(T data) {
        return greenDaoFactory.getDaoSession().insertOrReplace(data);
    }

    public synchronized void delete(T  data) {
        greenDaoFactory.getDaoSession().delete(data);
    }

    public synchronized void update(T  data) {
        greenDaoFactory.getDaoSession().update(data);
    }

    public void execSql(String sql) {
        greenDaoFactory.getDaoMaster().getDatabase().execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return greenDaoFactory.getDaoMaster().getDatabase().rawQuery(sql, args);
    }

    public String getDbName() {
        return dbName;
    }

}
