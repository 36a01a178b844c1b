/*
 * Robolectric tests that write one event through RepoQueryDbFunction into a DatabaseHelper
 * database. They read the same transport context back with RepoDbFunction and check that fields,
 * metadata and a large payload survive.
 */
package app.db.functions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import query.QueryHelper;
import query.QueryOptions;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Stores one event under context ("rc", 1), then loads that context's events. It asserts that
     * exactly one comes back and that its id equals the value the insert returned.
     */
    private List<?> persistAndLoad(byte[] payload) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        QueryOptions context = new QueryOptions("rc", 1);
        Map<String, String> metadata = new HashMap<>();
        metadata.put("regNo", "MH12AB1234");
        // The event is built with id 0 because it is not stored yet. The loaded copy must carry
        // the stored id instead.
        Object id = RepoQueryDbFunction.create(helper, context, new QueryHelper(0, "lookup", payload, 1000L, 50L, metadata)).apply(db);
        List<?> events = (List<?>) RepoDbFunction.create(helper, context).apply(db);
        assertEquals(1, events.size());
        assertEquals(id, ((QueryHelper) events.get(0)).getId());
        return events;
    }

    @Test
    public void persistedEventLoadsBackWithItsMetadata() {
        QueryHelper event = (QueryHelper) persistAndLoad("{\"a\":1}".getBytes()).get(0);
        assertEquals("lookup", event.getTransportName());
        assertEquals(1000L, event.getEventMillis());
        assertArrayEquals("{\"a\":1}".getBytes(), event.getPayload());
        assertEquals("MH12AB1234", event.getMetadata().get("regNo"));
    }

    @Test
    public void payloadLargerThanARowComesBackWhole() {
        // 200 KiB payload. Each byte is the low 8 bits of its index (0, 1, … 255, 0, …), so a
        // reordered, truncated or repeated chunk fails the array comparison.
        byte[] payload = new byte[200 * 1024];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        assertArrayEquals(payload, ((QueryHelper) persistAndLoad(payload).get(0)).getPayload());
    }
}
