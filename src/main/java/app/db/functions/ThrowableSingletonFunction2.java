package app.db.functions;

/**
 * Stateless shared instance; apply casts its argument to Throwable and fails on anything else.
 */
final class ThrowableSingletonFunction2 implements DatabaseHelper.DbFunction {
    private static final ThrowableSingletonFunction2 INSTANCE = new ThrowableSingletonFunction2();

    private ThrowableSingletonFunction2() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.throwLockTimeout((Throwable) obj);
    }
}
