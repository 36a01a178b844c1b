/*
 * Keeps a map from creation and, for each Cursor given to apply, returns
 * DatabaseHelper.loadMetadata called with that map and cursor.
 */
package app.db.functions;

import android.database.Cursor;

import java.util.Map;

final class MapCursorDbFunction implements DatabaseHelper.DbFunction {
    private final Map map;

    private MapCursorDbFunction(Map map) {
        this.map = map;
    }

    public static DatabaseHelper.DbFunction create(Map map) {
        return new MapCursorDbFunction(map);
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.loadMetadata(this.map, (Cursor) obj);
    }
}
