/*
 * Reads and writes recent-conversation rows in the per-prefix user database, matched in practice
 * by the other user's uid. getInstance caches one object per prefix in a static map. Lookups use
 * the generated entity DAO's query builder. Each update helper fetches the row by uid, changes one
 * field and writes it back under the instance lock, while getUnreadCount runs raw SQL over the
 * table.
 */
package com.fennedex.android.data.db.table.dao;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.fennedex.android.data.db.greendao.RecentMessageEntityDao;
import com.fennedex.android.data.db.table.entity.RecentMessageEntity;

import org.greenrobot.greendao.query.Query;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * tab_recent_message 表操作辅助类
 * 使用单例模式，每个前缀拿的都是同一个对象
 */
public class RecentMessageDao extends BaseDao<RecentMessageEntity> {
    public static final String TABLE_NAME = "tab_recent_message";
    /**
     * Keyed by prefix; HashMap accepts a null key, which stands for the unprefixed database name.
     */
    public static final HashMap<String, RecentMessageDao> instances = new HashMap<>();
    public final RecentMessageEntityDao entityDao;

    public RecentMessageDao(Context context, String prefix) {
        super(context, "_user.db", prefix);
        // Taken from the same factory the base class bound, so queries here and writes in the base
        // class use the same database.
        this.entityDao = greenDaoFactory.getDaoSession().getRecentMessageEntityDao();
    }

    public static RecentMessageDao getInstance(Context context, String prefix) {
        // The second check inside the class lock stops two callers that both missed the first
        // check from each building an object for the same prefix.
        if (!instances.containsKey(prefix)) {
            synchronized (RecentMessageDao.class) {
                if (!instances.containsKey(prefix)) {
                    instances.put(prefix, new RecentMessageDao(context, prefix));
                }
            }
        }
        return Objects.requireNonNull(instances.get(prefix));
    }

    public List<RecentMessageEntity> listAll() {
        // Newest first by msgTime; hidden rows are included and stickTop plays no part in the
        // order.
        Query<RecentMessageEntity> query = entityDao.queryBuilder().orderDesc(RecentMessageEntityDao.Properties.MsgTime).build();
        List<RecentMessageEntity> list = query.list();
        return list;
    }

    public void deleteByAccid(String accid) {
        // A null or empty accid does nothing, and no matching row means nothing is deleted.
        if (!TextUtils.isEmpty(accid)) {
            RecentMessageEntity entity = getByAccid(accid);
            if (entity != null) {
                delete(entity);
            }
        }
    }

    public void deleteByUid(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            RecentMessageEntity entity = getByUid(uid);
            if (entity != null) {
                delete(entity);
            }
        }
    }

    public RecentMessageEntity getByAccid(String accid) {
        if (TextUtils.isEmpty(accid)) {
            return null;
        }
        Query<RecentMessageEntity> query = entityDao.queryBuilder().where(RecentMessageEntityDao.Properties.Accid.eq(accid)).build();
        // unique() gives null when nothing matches; greenDAO throws if more than one row matches.
        return query.unique();
    }

    public RecentMessageEntity getById(Long id) {
        if (id == null) {
            return null;
        }
        Query<RecentMessageEntity> query = entityDao.queryBuilder().where(RecentMessageEntityDao.Properties._id.eq(id)).build();
        return query.unique();
    }

    public RecentMessageEntity getByUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        Query<RecentMessageEntity> query = entityDao.queryBuilder().where(RecentMessageEntityDao.Properties.Uid.eq(uid)).build();
        return query.unique();
    }

    /**
     * Upsert by uid: an existing row's _id is copied onto the passed entity so update overwrites
     * that row with all the new fields; otherwise insert returns the new row id and a positive id
     * counts as success. Holding the instance lock across lookup and write keeps another writer on
     * this object from inserting the same uid in between. entity must be non-null.
     */
    public boolean addOrUpdate(RecentMessageEntity entity) {
        synchronized (this) {
            RecentMessageEntity item = getByUid(entity.getUid());
            if (item != null) {
                entity.set_id(item.get_id());
                update(entity);
                return true;
            } else {
                long id = insert(entity);
                return id > 0;
            }
        }
    }

    /**
     * Returns false when no row has this uid; a null or empty uid also gives false because
     * getByUid returns null.
     */
    public synchronized boolean updateHidden(String uid, int hidden) {
        RecentMessageEntity entity = getByUid(uid);
        if (entity != null) {
            entity.setHidden(hidden);
            update(entity);
            return true;
        }
        return false;
    }

    public synchronized boolean updateStickTop(String uid, int stickTop) {
        RecentMessageEntity entity = getByUid(uid);
        if (entity != null) {
            entity.setStickTop(stickTop);
            update(entity);
            return true;
        }
        return false;
    }

    public synchronized boolean updateIntimacy(String uid, double intimacy) {
        RecentMessageEntity entity = getByUid(uid);
        if (entity != null) {
            entity.setIntimacy(intimacy);
            update(entity);
            return true;
        }
        return false;
    }

    /**
     * Setting newNum to 0 removes this row's share from getUnreadCount.
     */
    public synchronized boolean clearUnreadCount(String uid) {
        RecentMessageEntity entity = getByUid(uid);
        if (entity != null) {
            entity.setNewNum(0);
            update(entity);
            return true;
        }
        return false;
    }

    public int getUnreadCount() {
        int result = 0;
        Cursor cursor = null;
        try {
            // Sums unread counts over visible rows only; for example rows with newNum 3 and 4 and
            // hidden = 0 plus a hidden row with 5 give 7.
            String sql = "SELECT sum(newNum) as num FROM " + TABLE_NAME + " where hidden = 0";
            cursor = rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex("num");
                    if (idx >= 0) {
                        result = cursor.getInt(idx);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the method returns 0.
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
