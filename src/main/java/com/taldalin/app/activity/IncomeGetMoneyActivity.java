/*
 * Shows the withdrawal screen of the shop income section, with a back image, a withdrawal record
 * link in the right header and a withdraw button. All three views send clicks to the single
 * onClick, which tells them apart by view id. The withdraw button makes no request in this code;
 * it opens a confirmation dialog whose OK button opens IncomeGetMoneyTrueActivity and whose cancel
 * button only closes it.
 */
package com.taldalin.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;

public class IncomeGetMoneyActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView center_head_textview /* 居中 文字 */, 
    right_head_textview/* 右上角文字 */;
    private ImageView left_head_image/* 返回键 */;
    private Context context;

    private Button shop_get_money_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_shop_income_getmoney);
        initView();
        initInfo();
        initLis();
    }

    /**
     * The views must be found here before initInfo and initLis use them, and onCreate keeps that
     * order.
     */
    public void initView() {
        center_head_textview = (TextView) findViewById(R.id.center_head_textview);
        right_head_textview = (TextView) findViewById(R.id.right_head_textview);
        left_head_image = (ImageView) findViewById(R.id.left_head_image);
        shop_get_money_btn = (Button) findViewById(R.id.shop_get_money_btn);
    }

    public void initInfo() {
        center_head_textview.setText("提现");
        left_head_image.setVisibility(View.VISIBLE);
        right_head_textview.setText("提现记录");
        right_head_textview.setTextSize(12);
        // Paint.setFlags replaces the whole flag set, so underline becomes the only flag on this
        // text's paint.
        right_head_textview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public void initLis() {
        left_head_image.setOnClickListener(this);
        right_head_textview.setOnClickListener(this);
        shop_get_money_btn.setOnClickListener(this);
    }

    /**
     * A click from any view other than the three registered in initLis falls through with no
     * effect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_head_image) {
            finish();
        } else if (id == R.id.right_head_textview) {
            Log.i("", "提现记录");
            Intent intent = new Intent(this, IncomeGetMoneyRecordActivity.class);
            startActivity(intent);
        } else if (id == R.id.shop_get_money_btn) {
            Log.i("", "提现");
            // The dialog's text says the request was submitted; only OK moves on, to the completed
            // withdrawal screen.
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提现申请已经提交")
                    .setMessage("恭喜，你马上就会有钱啦！我们将尽快处理审核，然后划款到你支付宝上")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(IncomeGetMoneyActivity.this,
                                    IncomeGetMoneyTrueActivity.class);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        // Cancel has no action of its own; AlertDialog buttons dismiss the dialog
                        // by default.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            dialog.show();
        }

    }
}
