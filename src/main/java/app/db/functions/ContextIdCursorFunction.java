/*
 * Stateless DbFunction that hands a Cursor to DatabaseHelper.readContextId and returns its result;
 * one shared instance serves all callers.
 */
package app.db.functions;

import android.database.Cursor;

final class ContextIdCursorFunction implements DatabaseHelper.DbFunction {
    private static final ContextIdCursorFunction INSTANCE = new ContextIdCursorFunction();

    private ContextIdCursorFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readContextId((Cursor) obj);
    }
}
