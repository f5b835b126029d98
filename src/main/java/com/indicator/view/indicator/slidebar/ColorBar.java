package com.indicator.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/**
 * Stands in for the plain colour slide bar of the bundled indicator library copy: a coloured
 * strip of the given height under the selected tab, as wide as the tab or of the given width.
 */
public class ColorBar implements ScrollBar {

    private final View view;
    private final int width;
    private final int height;
    private Gravity gravity = Gravity.BOTTOM;

    public ColorBar(Context context, int color, int height) {
        this(context, color, 0, height);
    }

    public ColorBar(Context context, int color, int width, int height) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.width = width;
        this.height = height;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height == 0 ? tabHeight : height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width == 0 ? tabWidth : width;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
