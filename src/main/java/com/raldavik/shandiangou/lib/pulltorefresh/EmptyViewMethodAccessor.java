/*
 * Contract for views that take an empty view, through two setters.
 */
package com.raldavik.shandiangou.lib.pulltorefresh;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);

}
