/*
 * Lazily opens one process-wide SQLite database at version 1, whose table keeps per-ad frequency
 * counters keyed by unique_id. Callers use generic insert, update, delete and query helpers that
 * take table names and SQL fragments. query pushes each row to a CursorVisitor and then signals
 * completion. The SDK must be initialized before first access, because the context is read from
 * QiMingADXSDK then.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ja.adx.qiming.QiMingADXSDK;

import java.util.List;

import callback.CursorVisitor;

/**
 * The SDK's SQLite database (its context comes from QiMingADXSDK). Holds the frequency table.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static volatile DatabaseManager instance;

    private DatabaseManager(Context context) {
        super(context, "qiming_ad.db", null, 1);
    }

    public static DatabaseManager getInstance() {
        // Double-checked locking: the volatile field lets threads that skip the lock see only a
        // fully built instance.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(QiMingADXSDK.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS frequency (unique_id TEXT PRIMARY KEY, fre_count INTEGER,"
                + " fre_days INTEGER, fre_date INTEGER, total_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the rows in one transaction; a row with the same key replaces the old one. */
    public void insert(String table, List values) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Each element is cast to ContentValues, so any other type throws ClassCastException;
            // setTransactionSuccessful is then never reached and endTransaction rolls back every
            // row.
            for (Object row : values) {
                db.insertWithOnConflict(table, null, (ContentValues) row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int update(String table, String whereClause, String[] whereArgs, ContentValues values) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public void query(String table, String[] columns, String selection, String[] selectionArgs, CursorVisitor visitor) {
        // The cursor is closed before onFinished runs, so a visitor must copy values out in
        // onCursor rather than keep the cursor.
        try (Cursor cursor = getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                visitor.onCursor(cursor);
            }
        }
        visitor.onFinished();
    }
}
