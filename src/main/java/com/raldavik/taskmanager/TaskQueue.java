/*
 * Runs tasks one at a time on a single background dispatcher thread, taking them from a priority
 * queue ordered by the tasks' own comparison, and delivers each result on the main thread. add
 * stamps each task with a rising sequence number, records it in a tracked set for cancelAll, and
 * enqueues it; the dispatcher skips cancelled tasks, calls performTask, and posts postTaskResult
 * plus the finishing call to the main looper. No task runs until start is called, and a later
 * start replaces the running thread.
 */
package com.raldavik.taskmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs added tasks one at a time on its own thread, highest priority first (then in the order
 * added). performTask runs on that thread and postTaskResult on the main thread; cancelled tasks
 * are skipped.
 */
public class TaskQueue {

    /**
     * Sequence numbers begin at 1 and keep rising across stop and start.
     */
    private final AtomicInteger mSequenceGenerator = new AtomicInteger();
    private final Set<Task> mCurrentTasks = new HashSet<Task>();
    private final PriorityBlockingQueue<Task> mQueue = new PriorityBlockingQueue<Task>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread mDispatcher;
    private volatile boolean mQuit = false;

    public void start() {
        // Retires any earlier dispatcher first, so its loop sees it is no longer current and
        // exits.
        stop();
        mQuit = false;
        mDispatcher = new Thread("TaskQueue") {
            @Override
            public void run() {
                dispatch();
            }
        };
        mDispatcher.start();
    }

    public void stop() {
        mQuit = true;
        if (mDispatcher != null) {
            mDispatcher.interrupt();
            mDispatcher = null;
        }
    }

    public Task add(Task task) {
        task.setTaskQueue(this);
        synchronized (mCurrentTasks) {
            mCurrentTasks.add(task);
        }
        task.setSequence(mSequenceGenerator.incrementAndGet());
        mQueue.add(task);
        return task;
    }

    /**
     * Cancels every queued or running task whose tag equals the given one.
     */
    public void cancelAll(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (mCurrentTasks) {
            for (Task task : mCurrentTasks) {
                if (tag.equals(task.getTag())) {
                    task.cancel();
                }
            }
        }
    }

    void finish(Task task) {
        synchronized (mCurrentTasks) {
            mCurrentTasks.remove(task);
        }
    }

    private void dispatch() {
        // The thread-identity check lets a replaced dispatcher exit even after a new start has
        // reset mQuit to false.
        while (!mQuit && mDispatcher == Thread.currentThread()) {
            final Task task;
            try {
                task = mQueue.take();
            } catch (InterruptedException e) {
                // Interrupts normally come from stop; a stray interrupt while still current just
                // goes back to waiting.
                if (mQuit || mDispatcher != Thread.currentThread()) {
                    return;
                }
                continue;
            }
            if (task.isCanceled()) {
                task.finish("canceled");
                continue;
            }
            final Object result;
            try {
                // A RuntimeException ends only this task; the loop carries on with the next one.
                result = task.performTask();
            } catch (RuntimeException e) {
                task.finish("error");
                continue;
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because cancelAll may run between performTask and this
                    // main-thread callback.
                    if (!task.isCanceled()) {
                        task.postTaskResult(result);
                    }
                    task.finish("done");
                }
            });
        }
    }
}
