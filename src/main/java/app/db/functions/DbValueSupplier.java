/*
 * Captures one SQLiteDatabase when created and, on each get(), passes it to
 * DatabaseHelper.beginTransaction and returns that result; instances come only from create.
 */
package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

final class DbValueSupplier implements DatabaseHelper.DbSupplier {
    private final SQLiteDatabase database;

    private DbValueSupplier(SQLiteDatabase database) {
        this.database = database;
    }

    public static DatabaseHelper.DbSupplier create(SQLiteDatabase database) {
        return new DbValueSupplier(database);
    }

    @Override
    public Object get() {
        return DatabaseHelper.beginTransaction(this.database);
    }
}
