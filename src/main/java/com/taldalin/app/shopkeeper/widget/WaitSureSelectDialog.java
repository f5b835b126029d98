/*
 * Collects coupon search criteria: three text fields and a spinner whose entries come from the
 * coupon_type string array. The spinner's listener stores the chosen position in
 * mSpinnerSelectItem. The sure view passes the dialog itself to the WaitSureSelectClickListener,
 * which reads the public fields and getSpinnerSelectItem, and then the dialog closes. The views
 * exist only after onCreate, which runs when the dialog is first shown, so the public view fields
 * are null before then.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;

public class WaitSureSelectDialog extends Dialog {

    private Context context;

    private ArrayAdapter adapter;

    /**
     * Index into the coupon_type array; 0 until the spinner reports a selection.
     */
    public int mSpinnerSelectItem = 0;

    private TextView cancel_text, sure_text;
    public EditText input_user_name, input_phone_num, input_coupon_name;
    public Spinner input_select_type;//优惠券查询下拉控件


    private WaitSureSelectClickListener mWaitSureSelectClickListener;

    public interface WaitSureSelectClickListener {
        void Search_Coupon(WaitSureSelectDialog dialog);

    }

    /**
     * The constructor only stores the listener and context; the layout and views are built in
     * onCreate.
     */
    public WaitSureSelectDialog(Context context, WaitSureSelectClickListener waitSureSelectClickListener) {
        super(context, R.style.agree_dialog);
        mWaitSureSelectClickListener = waitSureSelectClickListener;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_sure_select_dialog);

        cancel_text = (TextView) findViewById(R.id.cancel_text);
        sure_text = (TextView) findViewById(R.id.sure_text);
        input_phone_num = (EditText) findViewById(R.id.input_phone_num);
        input_user_name = (EditText) findViewById(R.id.input_user_name);
        input_coupon_name = (EditText) findViewById(R.id.input_coupon_name);
        input_select_type = (Spinner) findViewById(R.id.input_select_type);
        // The adapter is built from the string array resource and also backs the log line in the
        // selection listener.
        adapter = ArrayAdapter.createFromResource(context, R.array.coupon_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        input_select_type.setAdapter(adapter);
        //添加事件Spinner事件监听
        input_select_type.setOnItemSelectedListener(new SpinnerXMLSelectedListener());
        input_select_type.setVisibility(View.VISIBLE);

        sure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener reads the inputs while the
                // dialog is still open. A null listener throws here.
                mWaitSureSelectClickListener.Search_Coupon(WaitSureSelectDialog.this);
                WaitSureSelectDialog.this.dismiss();
            }
        });

        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitSureSelectDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns the stored position, which matches the entry's index in coupon_type.
     */
    public int getSpinnerSelectItem() {
        return mSpinnerSelectItem;
    }

    class SpinnerXMLSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            LogUtils2.d("你选择的类型：" + adapter.getItem(position));
            // Only the position is kept; the item text is used just for the debug log.
            mSpinnerSelectItem = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
