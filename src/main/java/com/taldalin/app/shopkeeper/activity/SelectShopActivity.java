/*
 * Lets a signed-in user pick the shop to work in, checks the choice with the server and moves on
 * to the main or gesture screens. The user either taps a shop from the list held by ShopManager,
 * or types a shop code, which CheckUserShopAuthority verifies and turns into a ShopInfo from the
 * first result. Both paths go through checkStoreLogin, and only a reply whose code is not "-1"
 * reaches startMainActivity. That method stores the shop as current and, when opened with a
 * non-empty xuandian extra, reloads the main screen and fragments for it; otherwise it picks the
 * next login screen from flags in the mdj preferences.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.taldalin.app.shopkeeper.adapter.ShopSelectAdapter;
import com.taldalin.app.shopkeeper.bean.CheckStoreLoginBean;
import com.taldalin.app.shopkeeper.bean.CheckUserShop;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.fragment.IndexFragment;
import com.taldalin.app.shopkeeper.fragment.InformationFragment;
import com.taldalin.app.shopkeeper.fragment.MeFragment;
import com.taldalin.app.shopkeeper.fragment.StockFragment;
import com.taldalin.app.shopkeeper.fragment.StudyFragment;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.sylanix.takeout.merchant.R;
import com.raldavik.shandiangou.lib.entrance.Entrance;

import java.util.List;

public class SelectShopActivity extends BaseActivity implements ShopSelectAdapter.RecycleClickListener {
    @Bind(R.id.back)
    FrameLayout back;
    @Bind(R.id.et_shop)
    EditText etShop;
    @Bind(R.id.btn_enter)
    Button btnEnter;
    @Bind(R.id.rlv_select)
    RecyclerView rlvSelect;
    @Bind(R.id.activity_select_shop)
    LinearLayout activitySelectShop;
    /**
     * Shops shown in the list; adapter positions index straight into it.
     */
    List<ShopInfo> shopList;
    private ShopSelectAdapter adapter;
    /**
     * Shared editor for the mdj preferences; each change here is committed synchronously right
     * away.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    public IndexFragment indexFragment ;
    public MeFragment meFragment ;
    public StockFragment stockFragment ;
    private StudyFragment studyFragment ;
    private InformationFragment information ;
    boolean isAutoLogin;
    private Intent mInten;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_shop);

        ButterKnife.bind(this);
        sp = getSharedPreferences("mdj", MODE_PRIVATE);
        editor = sp.edit();

        shopList = ShopManager.getInstance().getShopList();

        initView();
    }

    private void initView() {
        adapter = new ShopSelectAdapter(shopList, this);
        adapter.setOnitemClickListener(this);
        rlvSelect.setLayoutManager(new LinearLayoutManager(this));
        rlvSelect.setAdapter(adapter);
        // An empty shop list records yuangong as true, any other size as false.
        if (shopList.size() != 0) {
            editor.putBoolean("yuangong",false);
            editor.commit() ;
        }else {
            editor.putBoolean("yuangong",true);
            editor.commit() ;
        }
    }

    @OnClick({R.id.back, R.id.btn_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_enter:
                enter();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 手势登录进入时返回登录页并重置登录状态
        if (sp.getBoolean("shoushi", false)) {
            Intent intent = new Intent(this, MainLogin.class);
            startActivity(intent);
            // Clears the gesture-entry flag and auto login, and sets yuangong true as initView
            // does for an empty list.
            editor.putBoolean("shoushi", false);
            editor.putBoolean("yuangong", true);
            editor.putBoolean("isAutoLogin", false);
            editor.commit();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    //点击确定按钮
    private void enter() {
        // Only an exactly empty field is rejected; spaces pass and are sent as typed.
        if ("".equals(etShop.getText().toString())) {
            Toast.makeText(this, "门店号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The typed code is saved under selectStoreCode before verification, so it stays
            // stored even if the check fails.
            editor.putString("selectStoreCode" , etShop.getText().toString()) ;
            editor.commit() ;
           yanzheng();
        }
    }

    private void yanzheng() {
        SubscriberOnNextListener onNextListenerCheckShop = new SubscriberOnNextListener<CheckUserShop>() {

            @Override
            public void onNext(final CheckUserShop checkUserShop) {
                // Code 1100 shows the server message and code 0 continues; any other code, and
                // onError, give no feedback here.
                if (checkUserShop.getCode().equals("1100")) {
                    Toast.makeText(SelectShopActivity.this, checkUserShop.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (checkUserShop.getCode().equals("0")) {
                    // Only the first entry of the result list is used; the remaining constructor
                    // arguments are zeros and empty strings.
                    ShopInfo currentShopInfo = new ShopInfo(checkUserShop.getResult().get(0).getShopGid(), checkUserShop.getResult().get(0).getUserId(), checkUserShop.getResult().get(0).getShopId(),
                            checkUserShop.getResult().get(0).getShopName(), checkUserShop.getResult().get(0).getJobName(), 0, 0,
                            "", 0, 0,"", "");
                    //校验门店登录
                    checkStoreLogin(currentShopInfo);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        };

        // Pairs the login_phone preference, or an empty string when unset, with the typed shop
        // code.
        String strBody = "{userId:\"" + sp.getString("login_phone", "") + "\", " +
                "shopCode:\"" + etShop.getText().toString() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListenerCheckShop, this, true), "ShopApp.Service.CheckUserShopAuthority", strBody, CheckUserShop.class);
    }

    /**
     * 校验门店登录，通过后进入主流程
     */
    private void checkStoreLogin(final ShopInfo currentShopInfo) {
        SubscriberOnNextListener<CheckStoreLoginBean> onNextListener = new SubscriberOnNextListener<CheckStoreLoginBean>() {
            @Override
            public void onNext(CheckStoreLoginBean bean) {

                // Only code -1 counts as refusal and goes to the dialog; any other code, a null
                // one included, continues to the main flow.
                if (TextUtils.equals(bean.getCode(), "-1")) {

                    showLoginErrorDialog(bean.getMsg());

                }else {

                startMainActivity(currentShopInfo);
                }

            }

            @Override
            public void onError(String code, String msg) {
                // Request errors are shown as a short toast of code and message.
                Toast.makeText(getApplicationContext(), code+"  "+msg , Toast.LENGTH_SHORT).show();
            }
        };
        String strBody;
        // userType is 1 when mPhone is exactly eleven digits and 2 otherwise, so ten digits or any
        // letter gives 2; the shop id is sent as shopCode.
        strBody ="{\"userId\":\"" + mPhone + "\",\"shopCode\":\"" +  currentShopInfo.getShopId() + "\",\"userType\":" +  (mPhone.matches("^[0-9]{11}$")? 1 : 2) + "}";
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(onNextListener,SelectShopActivity.this,true);
        retrofitUtil.getHttpBean(progressSubscriber, "ShopApp.Service.CheckStoreLogin", strBody, CheckStoreLoginBean.class);

    }

    @Override
    public void itemClick(View view, int position) {
        // A tapped shop skips the authority check used for typed codes and goes straight to the
        // store-login check.
        ShopInfo currentShopInfo = shopList.get(position);
        checkStoreLogin(currentShopInfo);
    }

    private void startMainActivity(ShopInfo currentShopInfo) {
        // Set first, so every later call in both branches reads the new shop from ShopManager.
        ShopManager.getInstance().setCurrentShop(currentShopInfo);
        // Needs the xuandian extra present and non-empty: a null extra passes the first test,
        // since equals returns false, and then fails the second.
        if (!"".equals(getIntent().getStringExtra("xuandian"))&&getIntent().getStringExtra("xuandian")!=null) {
            Log.d("MainLoginPhoneAndGid", "切换门店2" + currentShopInfo+"2222"+ShopManager.getInstance().getCurrentShop().getShopGid());
            // The new shop gid is saved, then read back with the stored phone and passed to
            // Entrance.update.
            SpUtils.putString(getApplicationContext(),"myjandsdgshopgid",""+ShopManager.getInstance().getCurrentShop().getShopGid());
            Log.d("acceptmesss", "切换门店"+SpUtils.getString(getApplicationContext(),"myjandsdgphone","")+SpUtils.getString(getApplicationContext(),"myjandsdgshopgid",""));

            Entrance.getInstance().update(SpUtils.getString(getApplicationContext(),"myjandsdgphone","") ,SpUtils.getString(getApplicationContext(),"myjandsdgshopgid",""));
            // Clears pending push notifications through the running main screen before its data is
            // reloaded.
            JPushInterface.clearAllNotifications(MainActivity.getInstance());

            // Reloads the main screen and the fragment singletons; those with reSet get it before
            // their initInfo.
            MainActivity.getInstance().initInfo();
            IndexFragment.getInstance().reSet();
            InformationFragment.getInstance().reSet();
            MeFragment.getInstance().reSet();
            IndexFragment.getInstance().initInfo();
            StockFragment.getInstance().initInfo();
            InformationFragment.getInstance().initInfo();
            MeFragment.getInstance().initInfo();


            AddUserOpLogUtil.addUserOpLog(this, "切换门店");

            covertShopNumToShopId(currentShopInfo);


            Intent intent = new Intent(this, MainActivity.class);

            Toast.makeText(this, "门店切换成功", Toast.LENGTH_SHORT).show();

            startActivity(intent);
            // The shop switch ends by starting MainActivity and closing this screen.
            finish();
        }else {

            isAutoLogin = sp.getBoolean("isAutoLogin", false);
            // With gestures on, a cached non-empty GesturePassword leads to gesture login,
            // otherwise to gesture creation.
            if (sp.getBoolean("isGestures", false)) {

                String gesturePassword = aCache.getAsString("GesturePassword");

                if (gesturePassword != null && !"".equals(gesturePassword)) {


                    mInten = new Intent(this, GestureLoginActivity.class);
                    // MainLogin is committed true before leaving; when isAutoLogin is also set,
                    // the BaseGestureLoginActivity extra is added.
                    editor.putBoolean("MainLogin", true);
                    editor.commit();

                    if (isAutoLogin) {
                        mInten.putExtra("BaseGestureLoginActivity", true);

                    }
                } else {

                    mInten = new Intent(this, CreateGestureActivity.class);
                }

            } else {
                //输入用户名和密码


                if (sp.getBoolean("inputUserName_password", false)) {


                    // inputUserName_password acts once: it routes to gesture creation with
                    // MainLogin2 and is cleared at once, so a later pass through here reaches
                    // MainActivity.
                    mInten = new Intent(getApplicationContext(), CreateGestureActivity.class);
                    mInten.putExtra("MainLogin2", true);
                    editor.putBoolean("inputUserName_password", false);
                    editor.commit();

                } else {
                    // The plain path opens MainActivity and records a login operation.
                    mInten = new Intent(this, MainActivity.class);
                    AddUserOpLogUtil.addUserOpLog(this, "登录");
                }

            }

            // Every branch above assigns mInten, so one start and finish serve them all.
            startActivity(mInten);
            finish();
        }

    }

    private void covertShopNumToShopId(final ShopInfo currentShopInfo) {


        final ProgressDialog switchShopProgressDialog = new ProgressDialog(this);
        switchShopProgressDialog.setMessage(getString(R.string.covert_shop_switch));

        switchShopProgressDialog.show();



        switchShopProgressDialog.dismiss();
    }
}
