/*
 * Keeps one greenDAO master and session for the whole process, opened over a writable database
 * file named record.db. initGreenDao must run first, because both getters return null until then;
 * a second call replaces both with objects over a newly opened helper.
 */
package com.raldador.xcpp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

    private static DaoMaster mDaoMaster = null;
    private static DaoSession mDaoSession = null;

    /**
     * 初始化GreenDao，可以在Application中创建
     * @param context 上下文
     */
    public static void initGreenDao(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "record.db");
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * 提供全局的DaoSession
     * @return DaoSession
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

}
