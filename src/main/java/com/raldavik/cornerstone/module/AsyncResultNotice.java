/*
 * Callback through which asynchronous work hands back its result as an untyped Object.
 */
package com.raldavik.cornerstone.module;

public interface AsyncResultNotice {

    public void processFinish(Object object);
}
