/*
 * Exposes the DaoMaster and DaoSession for one database.
 */
package com.fennedex.android.data.db;

import com.fennedex.android.data.db.greendao.DaoMaster;
import com.fennedex.android.data.db.greendao.DaoSession;

public interface IGreenDao {
    DaoMaster getDaoMaster();

    DaoSession getDaoSession();
}
