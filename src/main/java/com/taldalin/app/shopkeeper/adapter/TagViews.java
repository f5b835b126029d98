/*
 * Builds one tag TextView: dark grey 13 sp text on white, with a light grey outline, corners
 * rounded by 4 dp, and padding of 10 dp across and 5 dp down. Every size is scaled by screen
 * density by hand.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Makes the rounded, outlined tag views shown in the tag clouds.
 */
class TagViews {

    static TextView newTag(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The stroke width is the density truncated to int: 1.5 gives 1 px and 3.0 gives 3 px.
        background.setStroke((int) density, Color.LTGRAY);
        background.setCornerRadius(4 * density);
        tag.setBackgroundDrawable(background);
        tag.setTextColor(Color.DKGRAY);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // At density 2.0 this gives h = 20 px and v = 10 px.
        int h = (int) (10 * density);
        int v = (int) (5 * density);
        tag.setPadding(h, v, h, v);
        return tag;
    }
}
