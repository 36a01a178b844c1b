package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

/**
 * Captures one SQL statement at creation and pairs it with each SQLiteDatabase passed to apply.
 */
final class KeyDbFunction implements DatabaseHelper.DbFunction {
    private final String sql;

    private KeyDbFunction(String sql) {
        this.sql = sql;
    }

    public static DatabaseHelper.DbFunction create(String sql) {
        return new KeyDbFunction(sql);
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.recordFailure(this.sql, (SQLiteDatabase) obj);
    }
}
