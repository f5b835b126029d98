package com.raldavik.taskmanager;

/**
 * Ordered by priority, then by sequence. Subclasses override performTask and postTaskResult, which
 * do nothing here.
 */
public class Task implements TaskListener, Comparable<Task> {


    private Integer mSequence;


    /**
     * TaskQueue this task was added to; null if it has not been added to any TaskQueue
     */
    private TaskQueue mTaskQueue;

    /**
     * Whether or not this request has been canceled.
     */
    private boolean mCanceled = false;

    /**
     * An opaque token tagging this task; used for bulk cancellation.
     */
    private Object mTag;

    /**
     * Higher values sort earlier in compareTo.
     */
    private int priority = 0;

    @Override
    public Object performTask() {
        return null;
    }

    @Override
    public void postTaskResult(Object result) {
    }



    /**
     * Returns the priority of this task; 0 by default.
     */
    public  int getPriority() {
        return priority;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Only sets the flag; nothing in this class checks it or stops work already running.
     */
    public void cancel () {
        mCanceled = true ;
    }


    public boolean isCanceled (){
        return mCanceled;
    }

    public Task setTag(Object tag) {
        mTag = tag;
        return this;
    }


    public Object getTag() {
        return mTag;
    }



    /**
     * Associates this request with the given TaskQueue. The TaskQueue will be notified when this
     * task completes.
     */
    public Task setTaskQueue(TaskQueue taskQueue) {
        mTaskQueue = taskQueue;
        return this;
    }


    /**
     * Sets the sequence number of this task.  Used by {@link TaskQueue}.
     *
     * @return This Task object to allow for chaining.
     */
    public final Task setSequence(int sequence) {
        mSequence = sequence;
        return this;
    }

    /**
     * Returns the sequence number of this task.
     */
    public final int getSequence() {
        // Boxed so that an unset sequence can be told apart from 0.
        if (mSequence == null) {
            throw new IllegalStateException("getSequence called before setSequence");
        }
        return mSequence;
    }

    /**
     * Notifies the task queue that this request has finished (successfully or with error).
     */
    void finish(final String tag) {
        if (mTaskQueue != null) {
            mTaskQueue.finish(this);
        }
    }


    @Override
    public int compareTo(final Task another) {
        int left = getPriority();
        int right = another.getPriority();
        // Higher priority sorts first; equal priorities fall back to the lower sequence. Both
        // sequences must be set, or unboxing throws NullPointerException.
        return left == right ? mSequence - another.mSequence : right - left;
    }
}
