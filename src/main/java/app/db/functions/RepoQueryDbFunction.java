package app.db.functions;

import android.database.sqlite.SQLiteDatabase;

import query.QueryHelper;
import query.QueryOptions;

/**
 * Captures the helper, query options and query helper at creation; apply supplies only the
 * SQLiteDatabase and passes all four together.
 */
final class RepoQueryDbFunction implements DatabaseHelper.DbFunction {
    private final DatabaseHelper repo;
    private final QueryOptions query;
    private final QueryHelper helper;

    private RepoQueryDbFunction(DatabaseHelper helper, QueryOptions options, QueryHelper queryHelper) {
        this.repo = helper;
        this.query = options;
        this.helper = queryHelper;
    }

    public static DatabaseHelper.DbFunction create(DatabaseHelper helper, QueryOptions options, QueryHelper queryHelper) {
        return new RepoQueryDbFunction(helper, options, queryHelper);
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.persist(this.repo, this.query, this.helper, (SQLiteDatabase) obj);
    }
}
