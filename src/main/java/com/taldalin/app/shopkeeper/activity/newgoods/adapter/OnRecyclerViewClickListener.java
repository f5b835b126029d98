/*
 * Declares a single callback that is handed the View that was clicked.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.view.View;

public interface OnRecyclerViewClickListener {
    void onItemClickListener(View view);
}
