package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;

/** Lists the refused returns (refect) with the rows of the return records. */
public class RefectReturnAdapter extends TuiHuoListAdapter {

    public RefectReturnAdapter(Context context) {
        super(context);
    }
}
