/*
 * Add this to a RecyclerView as an item touch listener. Every touch event goes to a gesture
 * detector, which finds the item view under a tap or a long press and passes its view holder to
 * onItemClick or onLongClick. Touches that land outside any item are ignored.
 */
package com.taldalin.app.shopkeeper.helper;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on the items of a RecyclerView, with the item's view holder.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetectorCompat mGestureDetector;
    private final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // This is null when the touch falls between items or on empty space, and then
                // nothing is reported.
                View child = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(OnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onLongClick(OnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false lets the events still reach the items and scrolling; the detector only
        // watches them.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // This runs only for gestures that onInterceptTouchEvent claimed, and this listener never
        // claims any.
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * Does nothing by default, so subclasses only override it when they handle long presses.
     */
    public void onLongClick(RecyclerView.ViewHolder vh) {
    }
}
