// Stand-in for TwinklingRefreshLayout (lcodecore, not served by any registry): the header view contract.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * A refresh header. The layout shows {@link #getView()} above its content and tells it how far it is pulled,
 * when refreshing starts and when it is over.
 */
public interface IHeaderView {

    View getView();

    /** fraction is the pulled distance divided by headHeight (1 = far enough to refresh). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void reset();
}
