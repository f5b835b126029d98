/*
 * A dialog for entering one item's details in eight text fields, with two clickable selectors at
 * the bottom. The constructor only records its arguments and applies the agree_dialog style. The
 * view work happens in onCreate, which sets the layout and then binds the fields, so no field may
 * be touched before the dialog is first shown. Taps on the selectors reach onViewClicked through
 * the binder's click listeners.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.takeout.merchant.R;

public class AddSelectDialog extends Dialog {
    @Bind(R.id.dialog_barcode)
    EditText dialogBarcode;
    @Bind(R.id.dialog_name)
    EditText dialogName;
    @Bind(R.id.dialog_guige)
    EditText dialogGuige;
    @Bind(R.id.dialog_type)
    EditText dialogType;
    @Bind(R.id.dialog_price)
    EditText dialogPrice;
    @Bind(R.id.dialog_has)
    EditText dialogHas;
    @Bind(R.id.dialog_date)
    EditText dialogDate;
    @Bind(R.id.dialog_tip)
    EditText dialogTip;
    @Bind(R.id.tv_clean_select)
    TextView tvCleanSelect;
    @Bind(R.id.tv_up_select)
    TextView tvUpSelect;
    private Context mContext;
    private String mTitle;
    private boolean mShowBtn;
    private boolean mShowTitle;

    /**
     * Tapping outside the dialog cancels it; the title and the two flags are only stored here.
     */
    public AddSelectDialog(Context context, String title, boolean show_title, boolean showbtn) {
        super(context, R.style.agree_dialog);
        setCanceledOnTouchOutside(true);
        mContext = context;
        mTitle = title;
        mShowBtn = showbtn;
        mShowTitle = show_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since ButterKnife.bind looks the views up in it
        // and fails if any bound id is missing.
        setContentView(R.layout.add_select_dialog);
        initView();
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initListener() {
    }

    private void initView() {
        ButterKnife.bind(this);

    }

    /**
     * One method serves both selectors, and the switch on the view id decides which one was
     * tapped.
     */
    @OnClick({R.id.tv_clean_select, R.id.tv_up_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clean_select:
                break;
            case R.id.tv_up_select:
                break;
        }
    }
}
