/*
 * Binds a DatabaseHelper, a list and query options at creation, then on each apply passes them
 * with the given Cursor to DatabaseHelper.loadEvents and returns its result.
 */
package app.db.functions;

import android.database.Cursor;

import java.util.List;

import query.QueryOptions;

final class ListCursorDbFunction implements DatabaseHelper.DbFunction {
    private final DatabaseHelper repo;
    private final List items;
    private final QueryOptions query;

    private ListCursorDbFunction(DatabaseHelper helper, List list, QueryOptions options) {
        this.repo = helper;
        this.items = list;
        this.query = options;
    }

    public static DatabaseHelper.DbFunction create(DatabaseHelper helper, List list, QueryOptions options) {
        return new ListCursorDbFunction(helper, list, options);
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a Cursor, or the cast throws ClassCastException.
        return DatabaseHelper.loadEvents(this.repo, this.items, this.query, (Cursor) obj);
    }
}
