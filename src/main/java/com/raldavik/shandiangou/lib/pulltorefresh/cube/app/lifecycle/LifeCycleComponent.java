/*
 * Declares five callbacks a component receives as its host's visibility changes and when it is
 * destroyed.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.app.lifecycle;

public interface LifeCycleComponent {
    void onBecomesVisible();
    void onBecomesPartiallyInvisible();
    void onBecomesVisibleFromTotallyInvisible();
    void onBecomesTotallyInvisible();
    void onDestroy();
}
