package callback;

import android.database.Cursor;

/**
 * Visits the rows of a query: onCursor once per row, then onFinished once.
 */
public interface CursorVisitor {
    void onCursor(Cursor cursor);

    void onFinished();
}
