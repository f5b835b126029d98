/*
 * Routes Task objects and plain work to background execution through one process-wide instance.
 * Tasks are tagged and added to one of two TaskQueues, a normal one and an immediate one, each
 * created and started on first use. Trigger-gated tasks are buffered until
 * setTriggerWaitingTask(true) releases them to the normal queue. Other work goes to a
 * SmartExecutor through the submit methods; only the Runnable-only form blocks.
 */
package com.raldavik.taskmanager;

import android.text.TextUtils;

import com.litesuits.go.SmartExecutor;
import com.litesuits.go.exception.UncatchException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public class TaskController {

    public static final String TAG = TaskController.class.getSimpleName();

    private TaskQueue mTaskQueue ;
    private TaskQueue mImmediatelyTaskQueue ;


    /**
     * While false, addToTaskQueueByTrigger buffers tasks in waitingTaskList instead of queuing
     * them.
     */
    private boolean isTriggerWaitingTask ;
    private List<Task> waitingTaskList = new ArrayList<Task>();

    private SmartExecutor mSmartExecutor;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TaskController mInstance;

    public static TaskController getInstance() {
        if (mInstance == null) {
            synchronized (TaskController.class) {
                if (mInstance == null) {
                    mInstance = new TaskController();
                }
            }
        }
        return mInstance;
    }

    private TaskController() {
        mSmartExecutor = new SmartExecutor();
        mSmartExecutor.setDebug(true);
    }

    public void setTriggerWaitingTask(boolean triggerWaitingTask) {
        isTriggerWaitingTask = triggerWaitingTask;
        if(isTriggerWaitingTask && waitingTaskList.size() > 0){
            for(int i = 0; i < waitingTaskList.size(); i++) {
                // Buffered tasks go to the normal queue in the order they were buffered.
                addToTaskQueue(waitingTaskList.get(i));
            }
            waitingTaskList.clear();
        }else{
            // Setting false discards every buffered task unrun.
            waitingTaskList.clear();
        }
    }

    private TaskQueue getTaskQueue() {
        if (mTaskQueue == null) {
            mTaskQueue = new TaskQueue();
            mTaskQueue.start();
        }
        return mTaskQueue;
    }

    public void addToTaskQueue(Task task, String tag) {
        addToTaskQueue(task, tag, false);
    }

    public void addToTaskQueue(Task task) {
        addToTaskQueue(task, false);
    }


    private TaskQueue getImmediatelyTaskQueue() {
        if (mImmediatelyTaskQueue == null) {
            mImmediatelyTaskQueue = new TaskQueue();
            mImmediatelyTaskQueue.start();
        }
        return mImmediatelyTaskQueue;
    }

    public void addToTaskQueue(Task task, String tag, boolean isImmediately) {
        // An empty or null tag becomes TAG, so untagged tasks share the class's simple name.
        task.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        if(isImmediately) {
            getImmediatelyTaskQueue().add(task);
        }else{
            getTaskQueue().add(task);
        }
    }

    public void addToTaskQueue(Task task,boolean isImmediately) {
        addToTaskQueue(task, null, isImmediately);
    }

    public void addToTaskQueueByTrigger(Task task, String tag) {
        task.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        if(isTriggerWaitingTask) {
            getTaskQueue().add(task);
        }else{
            waitingTaskList.add(task);
        }
    }

    public void addToTaskQueueByTrigger(Task task) {
        addToTaskQueueByTrigger(task, null);
    }


    public void cancelPendingTasks(Object tag) {
        if (mTaskQueue != null) {
            // Queues never created are skipped; each existing one receives the same tag.
            mTaskQueue.cancelAll(tag);
        }

        if(mImmediatelyTaskQueue != null){
            mImmediatelyTaskQueue.cancelAll(tag);
        }
    }

    public Future<?> submit(final Runnable task) {
        final Future<?> future = mSmartExecutor.submit(task);
        try {
            // Blocks the caller until the runnable finishes; an interrupt restores the thread's
            // interrupted flag and returns the future.
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            final Throwable cause = e.getCause();
            // Only an UncatchException cause is rethrown; any other failure is swallowed and stays
            // visible through the returned future.
            if (cause instanceof UncatchException) {
                throw (UncatchException) cause;
            }
        }
        return future;
    }

    public <T> Future<T> submit(final Runnable task, final T result) {
        return mSmartExecutor.submit(task, result);
    }

    public <T> Future<T> submit(final Callable<T> task) {
        return mSmartExecutor.submit(task);
    }

    public <T> void submit(RunnableFuture<T> future) {
        // execute is used because the caller already holds the future.
        mSmartExecutor.execute(future);
    }
}
