package com.indicator.view.indicator.slidebar;

import android.view.View;

/**
 * Stands in for the slide bar interface of the bundled indicator library copy.
 */
public interface ScrollBar {

    enum Gravity {
        TOP, CENTENT, BOTTOM
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
