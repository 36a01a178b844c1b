package app.db.functions;

/**
 * Stateless shared instance; apply expects a Throwable, so any other argument throws
 * ClassCastException.
 */
final class ThrowableSingletonFunction implements DatabaseHelper.DbFunction {
    private static final ThrowableSingletonFunction INSTANCE = new ThrowableSingletonFunction();

    private ThrowableSingletonFunction() {
    }

    public static DatabaseHelper.DbFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseHelper.throwOpenTimeout((Throwable) obj);
    }
}
