package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

/**
 * Captures one key string at creation and pairs it with each SQLiteDatabase passed to apply.
 */
final class KeyDbFunction implements DatabaseHelper.DbFunction {
    private final String key;

    private KeyDbFunction(String str) {
        this.key = str;
    }

    public static DatabaseHelper.DbFunction create(String str) {
        return new KeyDbFunction(str);
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.recordFailure(this.key, (SQLiteDatabase) obj);
    }
}
