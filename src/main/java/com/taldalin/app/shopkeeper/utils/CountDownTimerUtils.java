/*
 * Runs a resend countdown on a TextView. Each tick disables it, shows the remaining whole seconds
 * followed by "s 重新发送" with the first two characters in red, and swaps in the pressed background.
 * Finishing restores the "重新获取" label, clickability and the normal background. The caller supplies
 * total and tick lengths in milliseconds and starts the timer.
 */
package com.taldalin.app.shopkeeper.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;//按钮
    /**
     * @param textView          按钮实例
     * @param millisInFuture    总时长
     * @param countDownInterval 时间间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, so 59500 ms left shows "59s 重新发送".
        mTextView.setText("" + millisUntilFinished / 1000 + "s 重新发送");  //设置倒计时时间
        mTextView.setBackgroundResource(R.drawable.shape_verify_btn_press);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(0xffff0000);
        //将倒计时的时间设置为红色
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setBackgroundResource(R.drawable.sousuo);
    }
}
