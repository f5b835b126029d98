/*
 * Declares the work a task performs and a hook that receives a result.
 */
package com.raldavik.taskmanager;

public interface TaskListener {
    public Object performTask();
    void postTaskResult(Object result);

}
