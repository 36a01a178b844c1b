/*
 * Keeps a four-table SQLite schema: each transport_contexts row, one per backend name and priority
 * pair, owns events, and each event owns payload chunks and metadata rows through cascading
 * foreign keys. The static bodies receive the database or cursor as an argument, and every query
 * hands its cursor to a DbFunction through tryWithCursor. persist writes an event with its chunks
 * and metadata, loadBatch reads them back for one context, and the attempt and age cleanups delete
 * events so the cascades remove their dependent rows.
 */
package app.db.functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import query.QueryHelper;
import query.QueryOptions;

/**
 * The SQLite event store: transport contexts, their events, event payloads too big for one row,
 * and event metadata. The function classes beside it are its query callbacks; each calls one of
 * the static bodies here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** A callback applied to a SQLiteDatabase, a Cursor or a Throwable. */
    interface DbFunction {
        Object apply(Object obj);
    }

    /** A callback that produces a value when asked. */
    interface DbSupplier {
        Object get();
    }

    /**
     * Cap checked in persist: 10 × 1024 × 1024 = 10,485,760 bytes of database pages.
     */
    private static final long MAX_STORAGE_BYTES = 10 * 1024 * 1024;
    /**
     * Payloads of up to 81,920 bytes are stored in the events row; larger ones are split into
     * chunks of at most this size.
     */
    private static final int MAX_BLOB_BYTES_PER_ROW = 80 * 1024;
    /**
     * recordFailure deletes events whose attempt count has reached 16.
     */
    private static final int MAX_ATTEMPTS = 16;

    public DatabaseHelper(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off by default; enabling them on each connection is what
        // makes the ON DELETE CASCADE clauses remove chunks and metadata with their event, and
        // events with their context.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, UNIQUE(backend_name, priority))");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        // The composite key lets one event hold chunks numbered 1, 2, 3 and so on, which
        // loadEvents reads back in sequence_num order.
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id), FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The cursor is closed in finally, so it is released even when the callback throws.
     */
    private static Object tryWithCursor(Cursor cursor, DbFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    private static Long getTransportContextId(SQLiteDatabase db, QueryOptions options) {
        return (Long) tryWithCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{options.getBackendName(), String.valueOf(options.getPriority())}), ContextIdCursorFunction.getInstance());
    }

    /** Persists an event; returns its row id, or -1 when the database has reached its size limit. */
    static Object persist(DatabaseHelper helper, QueryOptions options, QueryHelper event, SQLiteDatabase db) {
        long pageCount = DatabaseUtils.longForQuery(db, "PRAGMA page_count", null);
        // Size is page_count × page_size; for example 2,560 pages of 4,096 bytes is exactly
        // 10,485,760 and already rejects the event.
        if (pageCount * DatabaseUtils.longForQuery(db, "PRAGMA page_size", null) >= MAX_STORAGE_BYTES) {
            return -1L;
        }
        Long contextId = getTransportContextId(db, options);
        // A context is created on first use with next_request_ms 0, and the row id returned by
        // insert becomes its key.
        if (contextId == null) {
            ContentValues context = new ContentValues();
            context.put("backend_name", options.getBackendName());
            context.put("priority", options.getPriority());
            context.put("next_request_ms", 0);
            contextId = db.insert("transport_contexts", null, context);
        }
        byte[] payload = event.getPayload();
        // Example: a 200,000-byte payload is over 81,920, so the events row gets an empty blob and
        // inline false.
        boolean inline = payload.length <= MAX_BLOB_BYTES_PER_ROW;
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.getTransportName());
        values.put("timestamp_ms", event.getEventMillis());
        values.put("uptime_ms", event.getUptimeMillis());
        values.put("payload", inline ? payload : new byte[0]);
        values.put("num_attempts", 0);
        values.put("inline", inline);
        long eventId = db.insert("events", null, values);
        if (!inline) {
            // For 200,000 bytes, chunks start at 0, 81,920 and 163,840 with numbers 1, 2 and 3;
            // the last holds the remaining 36,160 bytes because copyOfRange stops at
            // payload.length.
            for (int start = 0, sequence = 1; start < payload.length; start += MAX_BLOB_BYTES_PER_ROW, sequence++) {
                ContentValues chunk = new ContentValues();
                chunk.put("event_id", eventId);
                chunk.put("sequence_num", sequence);
                chunk.put("bytes", Arrays.copyOfRange(payload, start, Math.min(start + MAX_BLOB_BYTES_PER_ROW, payload.length)));
                db.insert("event_payloads", null, chunk);
            }
        }
        for (Map.Entry<String, String> entry : event.getMetadata().entrySet()) {
            ContentValues metadata = new ContentValues();
            metadata.put("event_id", eventId);
            metadata.put("name", entry.getKey());
            metadata.put("value", entry.getValue());
            db.insert("event_metadata", null, metadata);
        }
        return eventId;
    }

    /** Loads the events stored for a context, with their metadata. */
    static Object loadBatch(DatabaseHelper helper, QueryOptions options, SQLiteDatabase db) {
        List<QueryHelper> events = new ArrayList<>();
        Long contextId = getTransportContextId(db, options);
        if (contextId == null) {
            // An unknown context gives an empty list, not null.
            return events;
        }
        tryWithCursor(db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload, inline FROM events WHERE context_id = ? ORDER BY _id",
                new String[]{String.valueOf(contextId)}), ListCursorDbFunction.create(helper, events, options));
        // One map, keyed by event id, is shared by the per-event queries, so each event takes only
        // its own entry from it.
        Map<Long, Map<String, String>> metadata = new HashMap<>();
        for (QueryHelper event : events) {
            tryWithCursor(db.rawQuery("SELECT event_id, name, value FROM event_metadata WHERE event_id = ?",
                    new String[]{String.valueOf(event.getId())}), MapCursorDbFunction.create(metadata));
            if (metadata.containsKey(event.getId())) {
                event.getMetadata().putAll(metadata.get(event.getId()));
            }
        }
        return events;
    }

    /** Adds an event for each row (id, transport name, times, payload, inline) to the list; the rows are the options' context. */
    static Object loadEvents(DatabaseHelper helper, List list, QueryOptions options, Cursor cursor) {
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 5 is the inline flag. Nonzero means the payload is in column 4; otherwise the
            // chunks are read from event_payloads in sequence_num order and joined by readPayload,
            // through a second cursor opened while this one is still open.
            byte[] payload = cursor.getInt(5) != 0 ? cursor.getBlob(4)
                    : (byte[]) tryWithCursor(helper.getReadableDatabase().rawQuery("SELECT bytes FROM event_payloads WHERE event_id = ? ORDER BY sequence_num",
                            new String[]{String.valueOf(id)}), PayloadCursorFunction.getInstance());
            // The metadata map starts empty; loadBatch fills it after all rows are read.
            list.add(new QueryHelper(id, cursor.getString(1), payload, cursor.getLong(2), cursor.getLong(3), new HashMap<String, String>()));
        }
        return null;
    }

    /** Puts each metadata row (event id, name, value) into the map keyed by its event id. */
    static Object loadMetadata(Map map, Cursor cursor) {
        while (cursor.moveToNext()) {
            // Rows of the same event share one inner map; when a name repeats, the last value read
            // is kept.
            Map<String, String> values = (Map<String, String>) map.get(cursor.getLong(0));
            if (values == null) {
                values = new HashMap<>();
                map.put(cursor.getLong(0), values);
            }
            values.put(cursor.getString(1), cursor.getString(2));
        }
        return null;
    }

    /** The first row's id, or null when there is none. */
    static Object readContextId(Cursor cursor) {
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
    }

    /** The first row's time, or 0 when there is none. */
    static Object readNextCallTime(Cursor cursor) {
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    /** Joins the payload chunks of all rows in order. */
    static Object readPayload(Cursor cursor) {
        List<byte[]> chunks = new ArrayList<>();
        // The total is summed first so the result is allocated once at its exact size; with no
        // rows the result is an empty array.
        int size = 0;
        while (cursor.moveToNext()) {
            chunks.add(cursor.getBlob(0));
            size += chunks.get(chunks.size() - 1).length;
        }
        byte[] payload = new byte[size];
        int position = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, payload, position, chunk.length);
            position += chunk.length;
        }
        return payload;
    }

    /** A context for each row (backend name, priority). */
    static Object readContexts(Cursor cursor) {
        List<QueryOptions> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new QueryOptions(cursor.getString(0), cursor.getInt(1)));
        }
        return contexts;
    }

    /** The contexts that have stored events. */
    static Object loadActiveContexts(SQLiteDatabase db) {
        // The join with DISTINCT lists each context once, however many events it has, and leaves
        // out contexts with no events.
        return tryWithCursor(db.rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]),
                ContextsCursorFunction.getInstance());
    }

    /** Runs the given attempt-count update, then drops events that have failed too often. */
    static Object recordFailure(String sql, SQLiteDatabase db) {
        db.compileStatement(sql).execute();
        // Deleting here cascades to each removed event's chunks and metadata.
        db.delete("events", "num_attempts >= ?", new String[]{String.valueOf(MAX_ATTEMPTS)});
        return null;
    }

    /** Deletes events older than the timestamp; returns how many. */
    static Object deleteEventsBefore(long timestamp, SQLiteDatabase db) {
        // Strictly older: an event whose timestamp equals the cutoff is kept.
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(timestamp)});
    }

    static Object beginTransaction(SQLiteDatabase db) {
        // Only begins the transaction; nothing here ends it.
        db.beginTransaction();
        return null;
    }

    static Object throwOpenTimeout(Throwable throwable) {
        // Always throws; the Object return type only lets it fit the DbFunction signature.
        throw new IllegalStateException("Timed out while trying to open db.", throwable);
    }

    static Object throwLockTimeout(Throwable throwable) {
        throw new IllegalStateException("Timed out while trying to acquire the lock.", throwable);
    }
}
