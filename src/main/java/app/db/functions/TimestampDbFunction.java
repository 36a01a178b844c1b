/*
 * Holds one timestamp from creation and, for each SQLiteDatabase given to apply, returns
 * DatabaseHelper.deleteEventsBefore called with that timestamp and database.
 */
package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

final class TimestampDbFunction implements DatabaseHelper.DbFunction {
    private final long timestamp;

    private TimestampDbFunction(long timestamp) {
        this.timestamp = timestamp;
    }

    public static DatabaseHelper.DbFunction create(long timestamp) {
        return new TimestampDbFunction(timestamp);
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.deleteEventsBefore(this.timestamp, (SQLiteDatabase) obj);
    }
}
