/*
 * Volley retry policy that grows the timeout by the backoff multiplier on every retry and rethrows
 * the error once the retry count passes the maximum; with the defaults no retry happens.
 */
package com.raldavik.network.toolbox;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * 代码多处摘自DefaultRetryPolicy
 */
public class RaldavikRetryPolicy implements RetryPolicy {

    private int mCurrentTimeoutMs;
    private int mCurrentRetryCount;
    private final int mMaxNumRetries;
    private final float mBackoffMultiplier;

    public static final int DEFAULT_TIMEOUT_MS = 30000;

    /**
     * Zero retries: the first retry call makes the count 1, which exceeds 0, so the error is
     * rethrown.
     */
    public static final int DEFAULT_MAX_RETRIES = 0;

    public static final float DEFAULT_BACKOFF_MULT = 1f;

    public RaldavikRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public RaldavikRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        mCurrentTimeoutMs = initialTimeoutMs;
        mMaxNumRetries = maxNumRetries;
        mBackoffMultiplier = backoffMultiplier;
    }

    public RaldavikRetryPolicy(int initialTimeoutMs) {
        this(initialTimeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    @Override
    public int getCurrentTimeout() {
        return mCurrentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return mCurrentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        mCurrentRetryCount++;
        // Compound assignment truncates the float product to int; with 30000 ms and multiplier 1
        // the timeout becomes 60000, then 120000.
        mCurrentTimeoutMs += (mCurrentTimeoutMs * mBackoffMultiplier);
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }

    protected boolean hasAttemptRemaining() {
        return mCurrentRetryCount <= mMaxNumRetries;
    }
}
