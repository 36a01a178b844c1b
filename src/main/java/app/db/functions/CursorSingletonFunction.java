package app.db.functions;

import android.database.Cursor;

/**
 * Stateless, so a single shared instance is reused; apply casts its argument to Cursor.
 */
final class CursorSingletonFunction implements DatabaseHelper.DbFunction {
    private static final CursorSingletonFunction INSTANCE = new CursorSingletonFunction();

    private CursorSingletonFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readContextId((Cursor) obj);
    }
}
