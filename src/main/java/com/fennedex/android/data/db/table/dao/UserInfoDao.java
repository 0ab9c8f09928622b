/*
 * Reads and writes user profile rows in the same per-prefix user database as the recent-message
 * helper, with the same one-object-per-prefix cache. Lookups by uid or accid use the generated
 * entity DAO's query builder. addOrUpdate upserts a profile by uid under the instance lock.
 */
package com.fennedex.android.data.db.table.dao;

import android.content.Context;
import android.text.TextUtils;

import com.fennedex.android.data.db.greendao.UserInfoEntityDao;
import com.fennedex.android.data.db.table.entity.UserInfoEntity;

import org.greenrobot.greendao.query.Query;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * tab_user_info 表操作辅助类
 * 使用单例模式，每个前缀拿的都是同一个对象
 */
public class UserInfoDao extends BaseDao<UserInfoEntity> {
    public static final String TABLE_NAME = "tab_user_info";
    public static final HashMap<String, UserInfoDao> instances = new HashMap<>();
    public final UserInfoEntityDao entityDao;

    public UserInfoDao(Context context, String prefix) {
        super(context, "_user.db", prefix);
        this.entityDao = greenDaoFactory.getDaoSession().getUserInfoEntityDao();
    }

    public static UserInfoDao getInstance(Context context, String prefix) {
        // The check is repeated inside the class lock so two callers missing the first check don't
        // both build an object for the same prefix.
        if (!instances.containsKey(prefix)) {
            synchronized (UserInfoDao.class) {
                if (!instances.containsKey(prefix)) {
                    instances.put(prefix, new UserInfoDao(context, prefix));
                }
            }
        }
        return Objects.requireNonNull(instances.get(prefix));
    }

    public List<UserInfoEntity> listAll() {
        // No ordering is set, so rows come back in whatever order the database returns them.
        Query<UserInfoEntity> query = entityDao.queryBuilder().build();
        List<UserInfoEntity> list = query.list();
        return list;
    }

    public void deleteByAccid(String accid) {
        if (!TextUtils.isEmpty(accid)) {
            UserInfoEntity entity = getByAccid(accid);
            if (entity != null) {
                delete(entity);
            }
        }
    }

    public void deleteByUid(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            UserInfoEntity entity = getByUid(uid);
            if (entity != null) {
                delete(entity);
            }
        }
    }

    public UserInfoEntity getByAccid(String accid) {
        // Unlike the recent-message helper there is no empty-argument guard, so an empty accid is
        // queried as-is; unique() gives null when nothing matches.
        Query<UserInfoEntity> query = entityDao.queryBuilder().where(UserInfoEntityDao.Properties.Accid.eq(accid)).build();
        return query.unique();
    }

    public UserInfoEntity getByUid(String uid) {
        Query<UserInfoEntity> query = entityDao.queryBuilder().where(UserInfoEntityDao.Properties.Uid.eq(uid)).build();
        return query.unique();
    }

    /**
     * Upsert by uid: a matching row's _id is copied onto the entity so update replaces that row;
     * on the insert path success means a new id above 0. The instance lock spans lookup and write.
     */
    public boolean addOrUpdate(UserInfoEntity entity) {
        synchronized (this) {
            UserInfoEntity item = getByUid(entity.getUid());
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

}
