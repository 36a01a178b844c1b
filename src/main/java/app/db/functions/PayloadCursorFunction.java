/*
 * Stateless DbFunction shared through getInstance; apply casts its argument to Cursor and returns
 * DatabaseHelper.readPayload for it.
 */
package app.db.functions;

import android.database.Cursor;

final class PayloadCursorFunction implements DatabaseHelper.DbFunction {
    private static final PayloadCursorFunction INSTANCE = new PayloadCursorFunction();

    private PayloadCursorFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readPayload((Cursor) obj);
    }
}
