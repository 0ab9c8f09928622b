/*
 * Singleton wrapper around a greenDAO session on the gmessage.db database, used to store recent
 * conversation rows. init must run once before any other call; until then getDao returns null and
 * every query throws a NullPointerException. Rows are scoped by owner, through either OwnUid or
 * OwnAccid. List reads are newest first by Time. Single lookups match one contact id or uid
 * against one owner.
 */
package com.fennedex.message.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennedex.message.bean.MessageRecentContact;
import com.fennedex.message.dao.DaoMaster;
import com.fennedex.message.dao.DaoSession;
import com.fennedex.message.dao.MessageRecentContactDao;

import java.util.List;

public class SQLiteOpenHelper {
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static SQLiteOpenHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        setDatabase(context);
    }

    /**
     * Opens the database for writing at once, so schema creation or upgrade happens during init
     * rather than at the first query.
     */
    private void setDatabase(Context context) {
        // 创建数据库gmessage.db"
        mHelper = new DaoMaster.DevOpenHelper(context, "gmessage.db", null);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Keeps the rollback journal instead of write-ahead logging.
        db.disableWriteAheadLogging();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDao(){
        return mDaoSession;
    }

    public List<MessageRecentContact> getList() {
        // Returns rows for every owner, unlike the two filtered lists below.
        return getDao().getMessageRecentContactDao().queryBuilder().orderDesc(MessageRecentContactDao.Properties.Time).list();
    }

    public List<MessageRecentContact> getListByUid(String ownUId) {
        return getDao().getMessageRecentContactDao().queryBuilder().orderDesc(MessageRecentContactDao.Properties.Time).where(MessageRecentContactDao.Properties.OwnUid.eq(ownUId)).list();

    }

    public List<MessageRecentContact> getListByAccid(String ownAccid) {
        return getDao().getMessageRecentContactDao().queryBuilder().orderDesc(MessageRecentContactDao.Properties.Time).where(MessageRecentContactDao.Properties.OwnAccid.eq(ownAccid)).list();

    }

    public void save(List<MessageRecentContact> list) {
        // Writes the whole list in one transaction; rows whose key already exists are overwritten.
        getDao().getMessageRecentContactDao().insertOrReplaceInTx(list);
    }

    public void save(MessageRecentContact data) {
        getDao().getMessageRecentContactDao().insertOrReplace(data);
    }

    public void deleteById(String contactId, String ownUid) {
        // Deletes only rows matching both contact id and owner uid, and leaves cached entity
        // objects in the session.
        getDao().getMessageRecentContactDao().queryBuilder().where(MessageRecentContactDao.Properties.ContactId.eq(contactId), MessageRecentContactDao.Properties.OwnUid.eq(ownUid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public MessageRecentContact queryByUidUid(String uid, String ownUid) {
        // unique returns null when nothing matches and throws when more than one row matches the
        // pair.
        return getDao().getMessageRecentContactDao().queryBuilder().where(MessageRecentContactDao.Properties.Uid.eq(uid), MessageRecentContactDao.Properties.OwnUid.eq(ownUid)).unique();
    }

    public MessageRecentContact queryByUidAccid(String uid, String ownAccid) {
        return getDao().getMessageRecentContactDao().queryBuilder().where(MessageRecentContactDao.Properties.Uid.eq(uid), MessageRecentContactDao.Properties.OwnAccid.eq(ownAccid)).unique();
    }

    /**
     * The "Accid" lookups match against the ContactId column.
     */
    public MessageRecentContact queryByAccidAccid(String contactId, String ownAccid) {
        return getDao().getMessageRecentContactDao().queryBuilder().where(MessageRecentContactDao.Properties.ContactId.eq(contactId), MessageRecentContactDao.Properties.OwnAccid.eq(ownAccid)).unique();
    }

    public MessageRecentContact queryByAccidUid(String contactId, String ownUid) {
        return getDao().getMessageRecentContactDao().queryBuilder().where(MessageRecentContactDao.Properties.ContactId.eq(contactId), MessageRecentContactDao.Properties.OwnUid.eq(ownUid)).unique();
    }

    /**
     * Holder class: the instance is created the first time getInstance runs.
     */
    static class InstanceHolder {
        static final SQLiteOpenHelper instance = new SQLiteOpenHelper();
    }
}
