/*
 * Collects AdEntry rows from a query cursor into a caller-supplied list, then hands that list to
 * the load callback through the DAO's main-thread handler.
 */
package app.frequency;

import android.database.Cursor;

import java.util.List;

import callback.AdLoadCallback;
import callback.CursorVisitor;
import model.AdEntry;

class CursorCollector implements CursorVisitor {
    final List list;
    final FrequencyDao dao;
    final AdLoadCallback callback;

    CursorCollector(FrequencyDao dao, List list, AdLoadCallback callback) {
        this.dao = dao;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onCursor(Cursor cursor) {
        AdEntry record = dao.readRecord(cursor);
        // readRecord yields null for rows without a unique_id or that fail to read, and those rows
        // are dropped.
        if (record != null) {
            list.add(record);
        }
    }

    @Override
    public void onFinished() {
        // With no callback, the collected list is never delivered.
        if (dao.mainHandler != null && callback != null) {
            dao.mainHandler.post(new PostResultRunnable(this));
        }
    }

    private class PostResultRunnable implements Runnable {
        final CursorCollector collector;

        PostResultRunnable(CursorCollector collector) {
            this.collector = collector;
        }

        @Override
        public void run() {
            collector.callback.onLoaded(collector.list);
        }
    }
}
