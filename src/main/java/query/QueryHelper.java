package query;

import java.util.Map;

/**
 * One event for the event store: transport name, payload bytes, wall-clock and uptime times and
 * name/value metadata. The id is the events row id once the event is loaded back, else 0.
 */
public final class QueryHelper {
    private final long id;
    private final String transportName;
    private final byte[] payload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Map<String, String> metadata;

    public QueryHelper(long id, String transportName, byte[] payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.id = id;
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    public long getId() {
        return id;
    }

    public String getTransportName() {
        return transportName;
    }

    public byte[] getPayload() {
        return payload;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
