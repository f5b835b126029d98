/*
 * Login screen. If AppManager already reports a login, it opens MainActivity and finishes at once.
 * Otherwise it shows the stored employee number and password and sends them through UserAction
 * once both are non-empty. A non-cancelable progress dialog covers the request. On success the
 * response JSON is saved as the login and the same navigation check runs again; on failure the
 * error text is shown in a dialog.
 */
package com.quavitia.frame.dept.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.taldalin.app.shopkeeper.activity.MainActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = LoginActivity.class.getSimpleName();
    private EditText emp_no_edit_text, password_edit_text;
    private AppManager manager;
    private AlertDialog alertDialog;
    private AlertDialog errorDialog;

    public LoginActivity() {
        // Obtained in the constructor, so the stored login state is ready when onCreate first
        // calls startMain.
        manager = AppManager.getInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so a user who is already logged in goes straight to
        // MainActivity.
        startMain();
        setContentView(R.layout.activity_login);
        initEditText();
        Button loginButton = (Button) findViewById(R.id.login_button);
        if (loginButton != null)
            loginButton.setOnClickListener(this);

    }

    private void initEditText() {
        emp_no_edit_text = (EditText) findViewById(R.id.emp_no_edit_text);
        if (emp_no_edit_text != null) {
            emp_no_edit_text.setText(manager.getEmpNo());
            emp_no_edit_text.setFocusable(true);
            emp_no_edit_text.setFocusableInTouchMode(true);
            emp_no_edit_text.requestFocus();

            InputMethodManager imm = (InputMethodManager) emp_no_edit_text
                    .getContext().getSystemService(INPUT_METHOD_SERVICE);
            // Opens the soft keyboard on the employee number field that just took focus.
            imm.showSoftInput(emp_no_edit_text, 0);
        }
        password_edit_text = (EditText) findViewById(R.id.password_edit_text);
        if (password_edit_text != null) {
            password_edit_text.setText(manager.getPW());

        }
    }

    private void startMain(String userBeanJson) {
        // Stores the login flag as true along with the response JSON. The shared startMain then
        // navigates only if isLogin() reports true.
        manager.saveLogin(true, userBeanJson);
        startMain();
    }

    private void startMain() {
        if (manager.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void login() {

        // Fields are checked in order and only the first empty one is marked. For example, with
        // both fields empty, only the employee number error shows.
        if (emp_no_edit_text.getText().length() <= 0) {
            emp_no_edit_text.requestFocus();
            emp_no_edit_text.setError("工号不能为空");
            return;
        } else if (password_edit_text.getText().length() <= 0) {
            password_edit_text.requestFocus();
            password_edit_text.setError("密码不能为空");
            return;
        } else {
            alertDialog = new AlertDialog.Builder(LoginActivity.this)
                    .setMessage("正在登录中")
                    .setCancelable(false)
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Cancels only Volley requests tagged "JCFW.Service.OaLogin",
                                    // then closes the progress dialog.
                                    VolleyHttpUtil.getInstance().cancelAllByTag("JCFW.Service.OaLogin");
                                    dialog.dismiss();

                                }
                            }).show();
            // Built before the request starts, so onFailure only has to set the message and show
            // it.
            errorDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setPositiveButton("确定", null).create();
            UserAction.getInstance().loginAction(this.getBaseContext()
                    , emp_no_edit_text.getText().toString()
                    , password_edit_text.getText().toString(), new VolleyHttpCallback(this) {

                        @Override
                        public void onResponse(String response) {
                            LoginActivity.this.startMain(response);
                        }

                        @Override
                        public void onFailure(String error) {
                            errorDialog.setMessage(error);
                            errorDialog.show();
                        }

                        @Override
                        public void onFinish() {
                            // Closes the progress dialog opened in login().
                            alertDialog.dismiss();
                        }

                    });
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the login button is wired to this listener.
        if (id == R.id.login_button) {
            login();
        }
    }
}
