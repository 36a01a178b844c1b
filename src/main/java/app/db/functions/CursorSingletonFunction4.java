package app.db.functions;

import android.database.Cursor;

/**
 * Stateless, so a single shared instance is reused; apply casts its argument to Cursor.
 */
final class CursorSingletonFunction4 implements DatabaseHelper.DbFunction {
    private static final CursorSingletonFunction4 INSTANCE = new CursorSingletonFunction4();

    private CursorSingletonFunction4() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readContexts((Cursor) obj);
    }
}
