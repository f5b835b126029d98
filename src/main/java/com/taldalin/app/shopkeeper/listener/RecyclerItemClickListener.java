/*
 * Watches the touches passing through the RecyclerView without consuming them. Each event goes to
 * a gesture detector, and when it recognizes a single tap on an item, the listener gets that
 * item's view and position.
 */
package com.taldalin.app.shopkeeper.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps on the items of a RecyclerView with the item's view and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true only for the up
                // event of a single tap, which is when the click fires.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) while adapter changes
            // are still pending.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Never intercepting lets scrolling and the children's own touch handling go on as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
