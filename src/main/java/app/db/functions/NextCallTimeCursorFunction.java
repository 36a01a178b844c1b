/*
 * Stateless DbFunction shared through getInstance; apply casts its argument to Cursor and returns
 * DatabaseHelper.readNextCallTime for it, so a non-Cursor argument throws ClassCastException.
 */
package app.db.functions;

import android.database.Cursor;

final class NextCallTimeCursorFunction implements DatabaseHelper.DbFunction {
    private static final NextCallTimeCursorFunction INSTANCE = new NextCallTimeCursorFunction();

    private NextCallTimeCursorFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.readNextCallTime((Cursor) obj);
    }
}
