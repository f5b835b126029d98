/*
 * Shows a two-field search dialog for goods, with a barcode input and a name input. The confirm
 * view passes both EditText views, not their text, to the listener given in the constructor and
 * then closes the dialog; cancel only closes it.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class KeepGoodsSelectDialog extends Dialog {

    private Context context;
    private TextView sure_text;
    private TextView cancel_text;
    private EditText input_good_bacCode;
    private EditText input_good_name;

    // 商品筛选的监听
    private KeepGoodSelectClickListener mKeepGoodSelectClickListener;
    /**
     * The listener must be non-null, since the confirm click calls it without a check.
     */
    public KeepGoodsSelectDialog(Context context, KeepGoodSelectClickListener keepGoodSelectClickListener) {
        super(context, R.style.agree_dialog);
        mKeepGoodSelectClickListener = keepGoodSelectClickListener;
        this.context = context;
        // 使处于机外点击会消失.
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * The views are looked up only after setContentView, so these fields stay null until the
     * dialog is first created.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.keep_goods_select_dialog);
        cancel_text= (TextView) findViewById(R.id.cancel_text);
        sure_text= (TextView) findViewById(R.id.sure_text);
        input_good_bacCode= (EditText) findViewById(R.id.input_good_bacCode);
        input_good_name= (EditText) findViewById(R.id.input_good_name);
        sure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mKeepGoodSelectClickListener.Search_Coupon(input_good_bacCode, input_good_name);
                dismiss();
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 商品筛选的监听
     */
    public interface KeepGoodSelectClickListener {
        /**
         * Receives the live EditText views, so the listener reads their text itself.
         */
        void Search_Coupon(EditText barCode_Edit, EditText name_Edit);
    }
}
