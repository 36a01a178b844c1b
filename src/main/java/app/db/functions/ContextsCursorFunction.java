/*
 * Stateless DbFunction that hands a Cursor to DatabaseHelper.readContexts and returns its result;
 * the single shared instance comes from getInstance.
 */
package app.db.functions;

import android.database.Cursor;

final class ContextsCursorFunction implements DatabaseHelper.DbFunction {
    private static final ContextsCursorFunction INSTANCE = new ContextsCursorFunction();

    private ContextsCursorFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readContexts((Cursor) obj);
    }
}
