/*
 * First step of recovering a gesture: the shop number and account typed by the user must both be
 * non-empty and equal the values saved in the "mdj" preferences under "MenDianID" and
 * "login_phone". On a match, the account is passed to FindGesturesActivity2 and this screen
 * closes. Otherwise one shared toast shows an error.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;

public class  FindGesturesActivity1 extends BaseGesture {

    private EditText mShopId;/*门店账号*/
    private EditText mUserId;/*用户账号*/
    private Button   mButNext;
    private View     mBack;
    /**
     * Created lazily on the first error and reused after that, so both error branches show their
     * message through the same instance.
     */
    private Toast    mToast;
    private SharedPreferences sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_gestures1);
        // Opened before the listeners are set, because the click handler reads the stored shop and
        // account from it.
        sp = getSharedPreferences("mdj", Context.MODE_PRIVATE);
        init();
        initListener();
    }

    private void init() {
        mShopId = (EditText) findViewById(R.id.find_shop_id);
        mUserId = (EditText) findViewById(R.id.find_user_id);
        mButNext = (Button) findViewById(R.id.but_next_find1);
        mBack = findViewById(R.id.find_back1);
    }

    private void initListener() {
        mButNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shopId = mShopId.getText().toString().trim();
                String userId = mUserId.getText().toString().trim();
                // The check runs after trim(), so input made only of spaces is treated as empty
                // and reaches the "cannot be empty" branch.
                if (!"".equals(shopId)&&!"".equals(userId)) {
                    String userID = sp.getString("login_phone", "");
                    String shopID = sp.getString("MenDianID", "");
                    // Exact, case-sensitive match. The typed account is compared with the stored
                    // login phone, and the typed shop number with the stored shop ID.
                    if(shopId.equals(shopID)&&userId.equals(userID)) {
                        Intent intent = new Intent(FindGesturesActivity1.this, FindGesturesActivity2.class);
                        intent.putExtra("userId",userId);
                        startActivity(intent);
                        // Finishing removes this step from the back stack, so pressing back on the
                        // next screen does not return here.
                        finish();
                    }else {
                        if (mToast == null) {
                            mToast = Toast.makeText(FindGesturesActivity1.this, "门店号或者账号有误,请重新输入", Toast.LENGTH_SHORT);
                        }
                        // setText is needed because the toast may have been created by the other
                        // branch with that branch's message.
                        mToast.setText("门店号或者账号有误,请重新输入");
                        mToast.show();
                    }

                } else {
                    if (mToast == null) {
                        mToast = Toast.makeText(FindGesturesActivity1.this, "门店号或者账号不能为空", Toast.LENGTH_SHORT);
                    }
                    mToast.setText("门店号或者账号不能为空");
                    mToast.show();
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
