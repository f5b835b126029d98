/*
 * Second step of gesture recovery, for the account handed over by FindGesturesActivity1. The send
 * button asks UserAction to text a code to that account. On success it starts a 60-second
 * countdown bound to that button. The next button rejects an empty code and otherwise sends the
 * account and code for verification. If verification succeeds, CreateGestureActivity opens and
 * this screen closes. Server failures are shown as toasts.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.taldalin.app.shopkeeper.action.UserAction;
import com.taldalin.app.shopkeeper.utils.CountDownTimerUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.selledex.activity.CreateGestureActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.ToastUtils;

public class FindGesturesActivity2 extends BaseGesture {
    private static final String TAG = "FindGesturesActivity2";
    private EditText mSms;
    private Button   mNext;
    private Button   mSendSms;
    private String   mUserId;
    private View     mBack;
    private Toast    mToast;
    /**
     * Set only after a successful send. Each later successful send replaces it with a new timer.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_gestures2);
        init();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Stops any countdown that is still running and holds the send button, so it does not
        // outlive the activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void initListener() {
        mSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the account read from the intent in init(). It is null if the activity was
                // started without the "userId" extra.
                sendSmsCode(mUserId);

            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mSmsText = mSms.getText().toString().trim();
                // The code is trimmed first, so a code made only of spaces is rejected here and
                // never sent to the server.
                if ("".equals(mSmsText)) {
                    if (mToast == null) {
                        mToast = Toast.makeText(FindGesturesActivity2.this, "验证码不能为空", Toast.LENGTH_SHORT);
                    }
                    mToast.show();
                } else {
                    authentication(mSmsText);
                }

            }
        });

    }
    private void authentication(final String code){
        // Verification pairs the typed code with the account from step one. Navigation happens
        // only in onResponse.
        UserAction.getInstance().authenticationMessageAction(this,mUserId,code,new VolleyHttpCallback(this){
            @Override
            public void onFailure(String error) {
                ToastUtils.i(FindGesturesActivity2.this,error);
            }

            @Override
            public void onResponse(String response) {
                Intent intent = new Intent(FindGesturesActivity2.this, CreateGestureActivity.class);
                // Marks the launch with a true boolean extra keyed by this class's name, then
                // finishes so back does not return to the code screen.
                intent.putExtra("FindGesturesActivity2",true);
                startActivity(intent);
                finish();
            }
        });
    }

    private void init() {
        mSms      = (EditText) findViewById(R.id.find_sms);
        mNext     = (Button) findViewById(R.id.but_next_find2);
        mSendSms  = (Button) findViewById(R.id.but_send_sms);
        // Read once at creation and used for both sending and verifying the code.
        mUserId   = getIntent().getStringExtra("userId");
        mBack     = findViewById(R.id.find_back2);
    }

    private void sendSmsCode(String phoneNum) {
        UserAction.getInstance().sendSmsCodeAction(this, phoneNum, "", new VolleyHttpCallback(this) {
            @Override
            public void onFailure(String error) {
                ToastUtils.i(FindGesturesActivity2.this, error);
            }

            @Override
            public void onResponse(String response) {
                ToastUtil.showToast(FindGesturesActivity2.this,"验证码发送成功",Toast.LENGTH_SHORT);
                // 60000 ms in total with 1000 ms ticks gives 60 one-second steps, driven on the
                // send button.
                countDownTimer = new CountDownTimerUtils(mSendSms, 60000, 1000);
                countDownTimer.start();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
}
