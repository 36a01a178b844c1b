/*
 * Fixes a DatabaseHelper, query options and a QueryHelper at creation; each apply adds the
 * SQLiteDatabase it is given and returns DatabaseHelper.persist called with all four, in that
 * order.
 */
package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

import query.QueryHelper;
import query.QueryOptions;

final class RepoQueryDbFunction implements DatabaseHelper.DbFunction {
    private final DatabaseHelper repo;
    private final QueryOptions query;
    private final QueryHelper event;

    private RepoQueryDbFunction(DatabaseHelper helper, QueryOptions options, QueryHelper event) {
        this.repo = helper;
        this.query = options;
        this.event = event;
    }

    public static DatabaseHelper.DbFunction create(DatabaseHelper helper, QueryOptions options, QueryHelper event) {
        return new RepoQueryDbFunction(helper, options, event);
    }

    @Override
    public Object apply(Object obj) {
        // A non-SQLiteDatabase argument fails the cast before persist runs.
        return DatabaseHelper.persist(this.repo, this.query, this.event, (SQLiteDatabase) obj);
    }
}
