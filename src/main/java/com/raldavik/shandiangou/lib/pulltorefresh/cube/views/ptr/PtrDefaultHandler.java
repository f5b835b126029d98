package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A PtrHandler that allows a refresh whenever the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        return ViewCompat.canScrollVertically(view, -1);
    }

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
