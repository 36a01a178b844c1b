package query;

/**
 * The transport context that stored events belong to: a backend name and a priority. The event
 * store keeps one transport_contexts row for each pair.
 */
public final class QueryOptions {
    private final String backendName;
    private final int priority;

    public QueryOptions(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public int getPriority() {
        return priority;
    }
}
