package com.raldavik.shandiangou.apptrace.cache;

/**
 * 类名称：CacheNull
 * 类描述：CacheNull 异常
 *
 */
public class CacheNull extends RuntimeException {

    /**
     * Constructs a new {@code CacheNull} with the current stack
     * trace and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public CacheNull(String detailMessage) {
        // Unchecked, so callers need not declare or catch it.
        super(detailMessage);
    }
}
