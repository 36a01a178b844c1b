package app.db.functions;

import android.database.Cursor;

/**
 * Holds no state, so one instance is shared; apply expects a Cursor.
 */
final class CursorSingletonFunction3 implements DatabaseHelper.DbFunction {
    private static final CursorSingletonFunction3 INSTANCE = new CursorSingletonFunction3();

    private CursorSingletonFunction3() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readPayload((Cursor) obj);
    }
}
