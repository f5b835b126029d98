package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;

/** The goods of one refused return (refect) order, in the rows of a return order's goods. */
public class RefectDetailAdapter extends ReturnDeatilAdapter {

    public RefectDetailAdapter(Context context) {
        super(context);
    }
}
