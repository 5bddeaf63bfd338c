/*
 * Opens the app's greenDAO database at schema version 1 and hands out sessions over it. A raw
 * SQLiteDatabase is first wrapped in a StandardDatabase. Every session shares this master's
 * database and its DAO config map.
 */
package com.raldador.xcpp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the greenDAO schema. The schema has no entities yet, so there are no tables to create.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    @Override
    public DaoSession newSession() {
        // A Session identity scope makes each session cache the entities it has loaded, separately
        // from other sessions.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the named database file at SCHEMA_VERSION through greenDAO's SQLite helper.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Runs when the database file is first created; there is nothing to set up here.
         */
        @Override
        public void onCreate(Database db) {
        }
    }
}
