/*
 * Opens greenDAO databases with one cached helper per database name and upgrades older schemas in
 * place. onUpgrade replaces the parent's upgrade handling with column and index changes chosen by
 * the old version. checkColumnExists looks for a column by matching text inside a table's CREATE
 * statement stored in sqlite_master.
 */
package com.fennedex.android.data.db;

import android.content.Context;
import android.database.Cursor;

import com.fennedex.android.data.db.greendao.DaoMaster;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.greendao.database.Database;

public class LtOpenHelper extends DaoMaster.DevOpenHelper {

    public static final HashMap<String, LtOpenHelper> instances = new HashMap<>();
    public static final int VERSION = 6;


    public LtOpenHelper(Context context, String name) {
        super(context, name);
    }

    public static LtOpenHelper getInstance(Context context, String databaseName) {
        // 按DB名称判断是否需要创建实例
        if (!instances.containsKey(databaseName)) {
            // 同步操作
            synchronized (LtOpenHelper.class) {
                // 再次检查
                if (!instances.containsKey(databaseName)) {
                    instances.put(databaseName, new LtOpenHelper(context, databaseName));
                }
            }
        }

        return Objects.requireNonNull(instances.get(databaseName));
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);

    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The steps add up: upgrading from version 3 runs both blocks, from 5 only the accid
        // block, and from 6 neither.
        if(oldVersion<=4){
            db.execSQL("ALTER TABLE tab_user_info ADD vip TEXT");
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE tab_recent_message ADD accid TEXT");
            db.execSQL("CREATE UNIQUE INDEX index_recent_message_accid ON tab_recent_message (accid)");
            // Runs after the accid column and its unique index exist; it removes rows that have
            // neither accid nor uid.
            db.execSQL("DELETE FROM tab_recent_message WHERE accid IS NULL AND uid IS NULL");
        }
    }

    /**
     * 检查某表中列存在
     */
    public static boolean checkColumnExists(Database db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // LIKE with %name% matches the text anywhere in the stored CREATE statement, so a
            // column whose name contains the given name also matches. Any error in the query
            // returns false.
            cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?",
                    new String[]{tableName, "%" + columnName + "%"});
            result = null != cursor && cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;

    }
}
