package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;

import com.sylanix.takeout.merchant.R;

/**
 * The takeout dialog of the index page. The page only keeps a field of this type.
 */
public class WaiMaiDialog extends Dialog {

    public WaiMaiDialog(Context context) {
        super(context, R.style.agree_dialog);
        setCanceledOnTouchOutside(true);
    }
}
