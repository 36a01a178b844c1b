/*
 * Pairs a DatabaseHelper and query options fixed at creation with each SQLiteDatabase passed to
 * apply, returning DatabaseHelper.loadBatch for the three.
 */
package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

import query.QueryOptions;

final class RepoDbFunction implements DatabaseHelper.DbFunction {
    private final DatabaseHelper repo;
    private final QueryOptions query;

    private RepoDbFunction(DatabaseHelper helper, QueryOptions options) {
        this.repo = helper;
        this.query = options;
    }

    public static DatabaseHelper.DbFunction create(DatabaseHelper helper, QueryOptions options) {
        return new RepoDbFunction(helper, options);
    }

    @Override
    public Object apply(Object obj) {
        // The database arrives as the argument, so one instance can be applied to several
        // databases with the same helper and options.
        return DatabaseHelper.loadBatch(this.repo, this.query, (SQLiteDatabase) obj);
    }
}
