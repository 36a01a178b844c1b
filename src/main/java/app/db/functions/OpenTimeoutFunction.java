/*
 * Stateless, shared DbFunction that casts its argument to Throwable and returns whatever
 * DatabaseHelper.throwOpenTimeout returns for it.
 */
package app.db.functions;

final class OpenTimeoutFunction implements DatabaseHelper.DbFunction {
    private static final OpenTimeoutFunction INSTANCE = new OpenTimeoutFunction();

    private OpenTimeoutFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.throwOpenTimeout((Throwable) obj);
    }
}
