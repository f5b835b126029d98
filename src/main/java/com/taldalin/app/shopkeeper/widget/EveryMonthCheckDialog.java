/*
 * Shows the monthly checklist in a styled dialog. The constructor sets the layout, hands the
 * dialog, context and shared bean to EveryDayCheckDialog.bindCategory with MONTH_CATEGORY, and
 * wires the close and next buttons. Close only dismisses. Next passes the same bean instance it
 * was given to the listener, which decides what happens to the dialog.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.taldalin.app.shopkeeper.bean.GetDayCheckListBean;
import com.sylanix.takeout.merchant.R;

/**
 * Last step of the self check: the monthly items, i.e. the supplies ("用品类"), each to be
 * ticked. "Next" passes the whole bean on without dismissing.
 */
public class EveryMonthCheckDialog extends Dialog {

    /**
     * Package-private, so other classes in the widget package can read it. It is passed to
     * bindCategory as the category whose items this step shows.
     */
    static final String MONTH_CATEGORY = "用品类";

    private final buttonListen listen;
    private final GetDayCheckListBean getDayCheckListBean;

    public EveryMonthCheckDialog(Context context, GetDayCheckListBean getDayCheckListBean, buttonListen listen) {
        super(context, R.style.check_dialog);
        this.listen = listen;
        this.getDayCheckListBean = getDayCheckListBean;
        setContentView(R.layout.everyweek_check_dialog);
        // Runs after setContentView, so the layout already exists when the dialog is handed to
        // bindCategory.
        EveryDayCheckDialog.bindCategory(this, context, getDayCheckListBean, MONTH_CATEGORY);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field rather than the constructor parameter; both refer to the same
                // bean.
                listen.btnNext(EveryMonthCheckDialog.this.getDayCheckListBean);
            }
        });
    }

    /**
     * Callback for the next button; the dialog stays open through the call.
     */
    public interface buttonListen {
        void btnNext(GetDayCheckListBean getDayCheckListBean);
    }
}
