package app.db.functions;

import android.database.Cursor;

/**
 * No state, so one instance is shared; apply casts its argument to Cursor.
 */
final class CursorSingletonFunction2 implements DatabaseHelper.DbFunction {
    private static final CursorSingletonFunction2 INSTANCE = new CursorSingletonFunction2();

    private CursorSingletonFunction2() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readNextCallTime((Cursor) obj);
    }
}
