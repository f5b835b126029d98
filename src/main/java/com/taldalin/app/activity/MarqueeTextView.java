package com.taldalin.app.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.taldalin.app.shopkeeper.widget.FocusTextView;

/**
 * One-line text that scrolls when it is too long, without needing focus (the same widget as
 * FocusTextView, under the name this module's layouts and code use).
 */
public class MarqueeTextView extends FocusTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
