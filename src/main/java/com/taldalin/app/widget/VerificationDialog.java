/*
 * Collects an SMS code and a new password entered twice when an account is reset, and leaves
 * checking and sending them to the caller. onCreate runs initView, initInfo and initLister in that
 * order, so the buttons exist before listeners are attached. The sure button only fires setSure
 * and does not close the dialog. The caller reads the three fields through the getters, and can
 * clear them with cleanInput or close the dialog itself.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldalin.app.manager.BaseFuntion;
import com.sylanix.takeout.merchant.R;

/**
 * 重置账户的时候 输入验证码的 dialog
 */
public class VerificationDialog extends Dialog implements BaseFuntion {
    public VerificationDialog(Context context ,VerifacationInteface myVerifacationInteface) {
        super(context, R.style.agree_dialog);
        mVerifacationInteface = myVerifacationInteface;
        setCanceledOnTouchOutside(true);
    }
    /**
     * Can be replaced after construction through setVerication; the sure button reads it at click
     * time, so whichever callback was set last is the one called.
     */
    private VerifacationInteface mVerifacationInteface;
    private EditText ed_sms_code;
    private EditText ed_password;
    private EditText ed_reinput_password;
    private Button sure_btn;
    private Button cancel_btn;


    public interface VerifacationInteface{
        void setSure();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_dialog);
        initView();
        initInfo();
        initLister();
    }

    @Override
    public void initView() {
        sure_btn = (Button) findViewById(R.id.sure_btn);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        ed_sms_code= (EditText) findViewById(R.id.ed_sms_code);
        ed_password= (EditText) findViewById(R.id.ed_password);
        ed_reinput_password= (EditText) findViewById(R.id.ed_reinput_password);
    }

    @Override
    public void initInfo() {
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVerifacationInteface.setSure();

            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empty because initInfo already attaches both click listeners.
     */
    @Override
    public void initLister() {

    }

    public void setVerication(VerifacationInteface verifacationInteface){
    this.mVerifacationInteface=verifacationInteface;
    }
    public void  cleanInput(){
        // The fields stay null until onCreate has run on the first show, so calling this earlier
        // does nothing.
        if(ed_sms_code!=null&&ed_password!=null&&ed_reinput_password!=null){
            ed_sms_code.setText("");
            ed_password.setText("");
            ed_reinput_password.setText("");
        }
    }

    public EditText getEd_sms_code() {
        return ed_sms_code;
    }

    public EditText getEd_password() {
        return ed_password;
    }

    public EditText getEd_re_input_password() {
        return ed_reinput_password;
    }
}
