/*
 * Reads and writes per-ad frequency records in the "frequency" table through DatabaseManager,
 * keyed by unique_id. Writes take an AdEntry, or an AdConfig converted by toRecord, and map its
 * getters onto five columns; loadAll runs a query whose rows CursorCollector turns into AdEntry
 * objects via readRecord, then delivers them to the callback through mainHandler.
 */
package app.frequency;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import callback.AdLoadCallback;
import config.AdConfig;
import db.DatabaseManager;
import model.AdEntry;

public class FrequencyDao {
    private static volatile FrequencyDao instance;
    /**
     * Bound to the main looper at construction, so results posted here run on the UI thread
     * whichever thread ran the query.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FrequencyDao getInstance() {
        if (instance == null) {
            synchronized (FrequencyDao.class) {
                if (instance == null) {
                    instance = new FrequencyDao();
                }
            }
        }
        return instance;
    }

    public void updateRecord(AdEntry record) {
        if (record == null) return;

        ContentValues values = new ContentValues();
        values.put("unique_id", record.getUniqueId());
        values.put("fre_count", record.getFreCount());
        values.put("fre_days", record.getFreDays());
        values.put("fre_date", record.getFreDate());
        values.put("total_count", record.getTotalCount());
        // Overwrites all five columns, unique_id included, on the row whose unique_id matches.
        DatabaseManager.getInstance().update("frequency", "unique_id=?", new String[] {record.getUniqueId()}, values);
    }

    public void insert(AdEntry record) {
        if (record == null) return;
        List values = new ArrayList<>();
        ContentValues contentValues = new ContentValues();
        contentValues.put("unique_id", record.getUniqueId());
        contentValues.put("fre_count", record.getFreCount());
        contentValues.put("fre_days", record.getFreDays());
        contentValues.put("fre_date", record.getFreDate());
        contentValues.put("total_count", record.getTotalCount());
        // The insert call takes a list of ContentValues, so a single record is wrapped in a
        // one-element list.
        values.add(contentValues);
        DatabaseManager.getInstance().insert("frequency", values);
    }

    public void delete(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) return;

        DatabaseManager.getInstance().delete("frequency", "unique_id=?", new String[] {uniqueId});
    }

    public void updateFrequency(AdConfig ad) {
        if (ad == null) {
            return;
        }
        // Written as an update, not an insert, using the record built by toRecord.
        updateRecord(toRecord(ad));
    }

    public void loadAll(AdLoadCallback callback) {
        List records = new ArrayList<>();
        DatabaseManager.getInstance().query("frequency", null, null, null, new CursorCollector(this, records, callback));
    }

    AdEntry readRecord(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // Any read error, such as getColumnIndexOrThrow not finding a column, is swallowed and the
        // row becomes null.
        try {
            String uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));
            if (TextUtils.isEmpty(uniqueId)) {
                return null;
            }
            // Constructor arguments follow the order unique_id, fre_count, fre_days, total_count,
            // fre_date, which differs from the column order used when writing.
            return new AdEntry(uniqueId, cursor.getInt(cursor.getColumnIndexOrThrow("fre_count")), cursor.getInt(cursor.getColumnIndexOrThrow("fre_days")), cursor.getInt(cursor.getColumnIndexOrThrow("total_count")), cursor.getLong(cursor.getColumnIndexOrThrow("fre_date")));
        } catch (Exception ignored) {
        }
        return null;
    }

    public AdEntry toRecord(AdConfig ad) {
        if (ad == null) {
            return null;
        }
        // Uses the four-argument constructor with 0 as the last argument.
        return new AdEntry(ad.getUniqueId(), ad.getFreCount(), ad.getFreDays(), 0);
    }
}
