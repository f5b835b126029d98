/*
 * A ListView that keeps vertical drags for itself while it can still scroll, and hands them to its
 * parent once it reaches its top or bottom edge, so it can sit inside another scrolling container.
 */
package com.taldalin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class StickyListView extends ListView {

    private float lastY;

    public StickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (lastY > ev.getY()) {
                if(!canScrollList(1)){
                	requestDisallowInterceptTouchEvent(false);
            		// The list is at its bottom while the finger moves up, so the parent may now
            		// intercept. Returning here skips the lastY update for this event.
            		return false;
                }
            } else if (ev.getY() > lastY) {
            	if(!canScrollList(-1)){
            		requestDisallowInterceptTouchEvent(false);
            		return false;
            	}
            }
            
        }
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}
