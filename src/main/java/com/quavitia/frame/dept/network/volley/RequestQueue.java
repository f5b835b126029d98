/*
 * Wraps a Volley queue so callers add and cancel the project's Request subclass; add and both
 * cancelAll forms forward straight to the wrapped queue.
 */
package com.quavitia.frame.dept.network.volley;

/**
 * The project's request queue; requests run on the wrapped com.android.volley.RequestQueue.
 */
public class RequestQueue {

    /** Picks the requests that cancelAll(RequestFilter) cancels. */
    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private final com.android.volley.RequestQueue queue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Returns its argument unchanged after queueing it.
     */
    public <T> Request<T> add(Request<T> request) {
        queue.add(request);
        return request;
    }

    public void cancelAll(Object tag) {
        queue.cancelAll(tag);
    }

    public void cancelAll(final RequestFilter filter) {
        queue.cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
            @Override
            public boolean apply(com.android.volley.Request<?> request) {
                // Requests of other types in the queue are never passed to the filter and are
                // never cancelled by it.
                return request instanceof Request && filter.apply((Request<?>) request);
            }
        });
    }
}
