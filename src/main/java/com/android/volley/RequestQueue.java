package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a cache dispatcher and a pool of network dispatchers.
 *
 * Calling {@link #add(Request)} will enqueue the given Request for dispatch, either through
 * the cache queue or directly to the network queue.
 */
public class RequestQueue {

    /**
     * Callback interface for completed requests.
     */
    @Deprecated
    public interface RequestFinishedListener<T> {
        /**
         * Called when a request has finished processing.
         */
        void onRequestFinished(Request<T> request);
    }

    /**
     * Callback interface for request lifecycle events.
     */
    public interface RequestEventListener {
        /**
         * Called on various events in the lifecycle of a request.
         *
         * @param request the request being processed.
         * @param event the lifecycle event for the request.
         */
        void onRequestEvent(Request<?> request, int event);
    }

    /** The network dispatchers, one per pool thread. */
    private final NetworkDispatcher[] networkDispatchers;

    /** The cache triage queue. */
    private final PriorityBlockingQueue<Request<?>> cacheQueue =
        new PriorityBlockingQueue<>();

    /** The queue of requests that are actually going out to the network. */
    private final PriorityBlockingQueue<Request<?>> networkQueue =
        new PriorityBlockingQueue<>();

    /** The cache to read from. */
    private final Cache cache;

    /** The Network interface for processing requests. */
    private final Network network;

    /** Response delivery mechanism. */
    private final ResponseDelivery delivery;

    /** Used for generating monotonically-increasing sequence numbers for requests. */
    private final AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * The set of all requests currently being processed by this RequestQueue. A Request
     * is added when it is queued and removed when it finishes.
     */
    private final Set<Request<?>> currentRequests = new HashSet<>();

    /** The cache dispatcher. */
    private CacheDispatcher cacheDispatcher;

    /**
     * Listeners run while this list's lock is held, so a listener blocks other threads from
     * iterating it until it returns.
     */
    private final List<RequestFinishedListener> finishedListeners =
            new ArrayList<>();

    /**
     * sendRequestEvent holds this list's lock while each listener runs on the caller's thread, so a slow
     * listener delays that caller.
     */
    private final List<RequestEventListener> eventListeners =
            new ArrayList<>();

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache A Cache to use for responses
     * @param network A Network interface for performing requests
     * @param threadPoolSize Number of network dispatcher threads to create
     * @param delivery A ResponseDelivery interface for posting responses and errors
     */
    public RequestQueue(Cache cache, Network network, int threadPoolSize,
            ResponseDelivery delivery) {
        this.cache = cache;
        this.network = network;
        // Slots stay null until start() fills them. A size of zero creates no network dispatchers,
        // and a negative size throws NegativeArraySizeException.
        this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     * Responses are delivered on the main thread.
     *
     * @param cache A Cache to use for responses
     * @param network A Network interface for performing requests
     * @param threadPoolSize Number of network dispatcher threads to create
     */
    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        // The default delivery posts through a Handler bound to the main looper.
        this(cache, network, threadPoolSize,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache A Cache to use for responses
     * @param network A Network interface for performing requests
     */
    public RequestQueue(Cache cache, Network network) {
        this(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        // start() overwrites the dispatcher fields, so the old threads must be quit first or their
        // references are lost and they keep running.
        stop();  // Make sure any currently running dispatchers are stopped.
        // Create the cache dispatcher and start it.
        cacheDispatcher = new CacheDispatcher(
                cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(
                    networkQueue, network, cache, delivery);
            // Kept so that stop() can quit this dispatcher later.
            networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Stops the cache and network dispatchers.
     */
    public void stop() {
        // Null until the first start().
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        // Slots are null before start(), hence the check.
        for (NetworkDispatcher networkDispatcher : networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }
    }

    /**
     * Gets a sequence number.
     */
    public int getSequenceNumber() {
        // The first number is 1. Past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
        return sequenceGenerator.incrementAndGet();
    }

    /**
     * Gets the Cache instance being used.
     */
    public Cache getCache() {
        return cache;
    }

    /**
     * Returns the ResponseDelivery; WaitingRequestManager posts cached responses through it.
     */
    public ResponseDelivery getResponseDelivery() {
        return delivery;
    }

    /**
     * Sends a request event.
     */
    void sendRequestEvent(final Request<?> request, final int event) {
        synchronized (eventListeners) {
            for (RequestEventListener eventListener : eventListeners) {
                eventListener.onRequestEvent(request, event);
            }
        }
    }

    /**
     * Adds a request to the network queue only.
     */
    <T> void sendRequestOverNetwork(Request<T> request) {
        networkQueue.add(request);
    }

    <T> void beginRequest(Request<T> request) {
        // Requests that opt out of caching skip cache triage and go straight to the network queue.
        if (!request.shouldCache()) {
            sendRequestOverNetwork(request);
            return;
        }

        cacheQueue.add(request);
    }

    /**
     * Indicates that processing of the given request has finished.
     */
    <T> void finish(Request<T> request) {
        // Remove from the set of requests currently being processed.
        synchronized (currentRequests) {
            // Removing a request that is not in the set does nothing.
            currentRequests.remove(request);
        }
        synchronized (finishedListeners) {
            for (RequestFinishedListener listener : finishedListeners) {
                //noinspection unchecked
                listener.onRequestFinished(request);
            }
        }
        // Event 5: request finished.
        sendRequestEvent(request, 5);
    }

    /**
     * Returns the same request it was given. The request joins currentRequests before it is
     * queued, so finish() can always remove it.
     */
    public <T> Request<T> add(Request<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Process requests in the order they are added.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");
        // Event 0: request queued.
        sendRequestEvent(request, 0);

        // Dispatch comes last. The sequence number, marker and event 0 are all set before any
        // dispatcher can take the request.
        beginRequest(request);
        return request;
    }

    /**
     * Used when the constructor is given no pool size.
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;
}
