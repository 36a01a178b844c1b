/*
 * Stateless DbFunction with one shared instance; apply casts its argument to SQLiteDatabase and
 * returns DatabaseHelper.loadActiveContexts for it.
 */
package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

final class SingletonDbFunction implements DatabaseHelper.DbFunction {
    private static final SingletonDbFunction INSTANCE = new SingletonDbFunction();

    private SingletonDbFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.loadActiveContexts((SQLiteDatabase) obj);
    }
}
