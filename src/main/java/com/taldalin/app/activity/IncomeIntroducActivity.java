/*
 * Shows the shop income introduction screen, with a title and a right header link that opens
 * IncomeFeedbackActivity. initInfo sets both texts from string resources, underlines the link,
 * tints the status bar and reads an optional int extra "NUM" from the launching intent. onClick
 * finishes the screen on the back image and starts the feedback screen on the link.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;

public class IncomeIntroducActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ImageView left_head_image/* 返回键 */;
    private TextView center_head_textview /* 居中 文字 */, right_head_textview/* 右上角文字 */,
            income_feedback/* 反馈 */, textView1_serial_write;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_shop_income_introduc);
        initView();
        initInfo();
        initLis();
    }

    /**
     * Only the title, back image and right header views are looked up; initInfo and initLis rely
     * on these three.
     */
    public void initView() {

        center_head_textview = (TextView) findViewById(R.id.center_head_textview);
        left_head_image = (ImageView) findViewById(R.id.left_head_image);
        right_head_textview = (TextView) findViewById(R.id.right_head_textview);
    }

    public void initInfo() {
        center_head_textview.setText(R.string.in_income_say_text);
        left_head_image.setVisibility(View.VISIBLE);
        right_head_textview.setText(R.string.wtfk_label);
        // Paint.setFlags replaces all paint flags, so underline is left as the only one.
        right_head_textview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The status bar tint is set up here, after setContentView has run in onCreate.
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
        resetBarLayoutParameter();
        // getExtras returns null when the intent has no extras, and getInt on null then throws;
        // the catch swallows that and any other exception, so the screen still opens.
        try {
            Bundle bundle = getIntent().getExtras();
            int num = bundle.getInt("NUM");
        } catch (Exception e) {

        }
    }

    public void initLis() {
        left_head_image.setOnClickListener(this);
        right_head_textview.setOnClickListener(this);
    }

    /**
     * Results returned to this screen are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_head_image) {
            finish();
        } else if (id == R.id.right_head_textview) {
            Intent feedbackIntent = new Intent(this, IncomeFeedbackActivity.class);
            startActivity(feedbackIntent);
        }
    }
}
