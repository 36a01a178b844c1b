/*
 * Stateless, shared DbFunction that casts its argument to Throwable and returns whatever
 * DatabaseHelper.throwLockTimeout returns for it.
 */
package app.db.functions;

final class LockTimeoutFunction implements DatabaseHelper.DbFunction {
    private static final LockTimeoutFunction INSTANCE = new LockTimeoutFunction();

    private LockTimeoutFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.throwLockTimeout((Throwable) obj);
    }
}
