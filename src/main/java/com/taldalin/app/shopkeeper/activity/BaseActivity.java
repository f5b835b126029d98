/*
 * Base screen that loads the signed-in shop's details from the "mdj" preferences into protected
 * fields in onCreate, for subclasses to use. Each resume is gated on the runtime permissions in
 * PERMISSIONS, and lifecycle events are forwarded to the push and analytics SDKs. onCreate must
 * run before onResume, because it creates the permission checker that onResume uses. When
 * permissions are missing, the permission screen is opened with REQUEST_CODE, and onActivityResult
 * closes this screen on result code 1. Subclasses report task progress through
 * taskInput_AddLogByName or taskInput_AddLog, which send a request through the shared APIFactory.
 */
package com.taldalin.app.shopkeeper.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.taldalin.app.shopkeeper.bean.TaskInputAddLogBean;
import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.PermissionsActivity;
import com.quavitia.frame.dept.utils.PermissionsChecker;
import com.selledex.util.cache.ACache;
import com.sylanix.takeout.merchant.R;
import com.umeng.analytics.MobclickAgent;
import com.obveria.network.utils.LogUtils2;

import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared static instance that every subclass reaches through this field; onCreate passes each
     * newly created activity to it through setContext.
     */
    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    protected  String className;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final int REQUEST_CODE = 9999; // 权限页面的请求码
    protected ACache aCache;

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS

    };

    /**
     * Pixel size of R.dimen.x30dp, truncated to an int in onCreate.
     */
    protected int mDimenSaoMiao;
    protected String mPhone;
    protected String mStoreCode;
    protected String mUserId;
    protected String mJobName;//JobName 为总部时转换为指导员
    protected String mCompanyCode;

    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEdit;

    /**
     * Holds the stored "JobName" exactly as saved; unlike mJobName, it is never remapped.
     */
    protected String mPandianJobName;

    protected String mShopName;

    /**
     * Defaults to -1 when "ShopGid" has never been stored.
     */
    protected int mShopGid;

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils2.d(getClassName() + ".onResume(): ");

        JPushInterface.onResume(this);
        // This runs on every resume, so coming back from the permission screen with permissions
        // still lacking opens that screen again. Analytics resume is recorded only when the
        // checker reports nothing lacking.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }else {
            MobclickAgent.onResume(this);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (mCompositeSubscription != null) {

            mCompositeSubscription.unsubscribe();
        }
    }

    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils2.d(getClassName() + ".onPause(): ");

        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils2.d(getClassName() + ".onCreate(): ");



        // Done right after super.onCreate, so subclass code that runs after its own super call
        // already finds this activity set on the factory.
        retrofitUtil.setContext(this);
        mPermissionsChecker = new PermissionsChecker(this); // 权限检测器
        mSharedPreferences = getSharedPreferences("mdj", Context.MODE_PRIVATE);
        mEdit = mSharedPreferences.edit();
        mStoreCode = mSharedPreferences.getString("storeCode", "");
        mPhone = mSharedPreferences.getString("login_phone", "");
        // Built from the stored phone; for example, "12345" gives "APP_12345".
        mUserId = "APP_" + mPhone;
        mShopName = mSharedPreferences.getString("ShopName", "");

        mShopGid = mSharedPreferences.getInt("ShopGid", -1);


        // Both fields get the stored role, but the next line remaps only mJobName. A stored "总部"
        // therefore leaves mPandianJobName as "总部" while mJobName becomes "指导员".
        mPandianJobName = mJobName = mSharedPreferences.getString("JobName", "");
        mJobName = "总部".equals(mJobName)?"指导员":mJobName;

        mCompanyCode = mSharedPreferences.getString("CompanyCode", "");
        aCache = ACache.get(this);
        mDimenSaoMiao = (int) getResources().getDimension(R.dimen.x30dp);
    }

    /**
     * 获取类名
     * @return
     */
    protected String getClassName() {

        // Computed lazily from the runtime class, so each subclass reports its own simple name. A
        // subclass may preset className, and the literal "null" is treated the same as unset.
        if (className == null || className.equals("") || className.equals("null")) {

            className = getClass().getSimpleName();
        }

        return className;
    }

    // 启动权限请求页面
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限被拒绝时关闭页面
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    /**
     * 任务输入加数量对日志(按照模板名称)
     */
    public void taskInput_AddLogByName(String models, int number) {
        String taskModelCode = "";
        // Only these template names map to a code; any other name returns without sending a
        // request.
        switch (models) {
            case "半月档报货":
                taskModelCode = "MB0018";//半月档
                break;
            case "会员报货":
                taskModelCode = "MB0017";//会员报货
               break;
            case "新品推荐":
                taskModelCode = "MB0015";//新品推荐

                break;
            case "天天低价":
                taskModelCode = "MB0014";//天天低价
                break;
            case "冷藏面包报货":
                taskModelCode = "MB0013";//冷藏面包报货
                break;
            case "应付款查询":
                taskModelCode = "MB0006";//应付款查询
                break;

            default:
                return;


        }
        taskInput_AddLog(taskModelCode,number);

    }
    /**
     * 任务输入加数量对日志(按照模板编号)
     */
    public void taskInput_AddLog(String taskModelCode,int number) {

        SubscriberOnNextListener<TaskInputAddLogBean> onNextListener = new SubscriberOnNextListener<TaskInputAddLogBean>() {


            @Override
            public void onNext(TaskInputAddLogBean o) {

            }

            @Override
            public void onError(String result, String errorMsg) {

            }
        };

        // The request body is assembled by hand as a JSON string. FinishCount is sent as a quoted
        // string, so number 3 gives "FinishCount":"3".
        String tbBiz = "{\"UserId\":\"" + mPhone + "\",\"ShopCode\":\"" + mStoreCode + "\"," +
                "\"RoleName\":\""+mJobName+"\",\"PlatformCode\":" + "\"ShopApp\"" + "," +
                "\"TaskModelCode\":\"" +taskModelCode + "\"," +
                "\"FinishCount\":\""+number + "\"}";

        // The progress subscriber is built on MainActivity's instance, not on this activity. Both
        // listener callbacks are empty, so neither the result nor an error changes anything here.
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, MainActivity.getInstance(), false), "StoreBusiness.Service.TaskInput_AddLog", tbBiz, TaskInputAddLogBean.class);

    }


    /**
     * 弹出登录失败对话框
     *
     * @param errorMsg
     */
    protected void showLoginErrorDialog(String errorMsg) {

        // A null listener still lets the close button dismiss the dialog, since AlertDialog
        // buttons dismiss by default.
        showLoginErrorDialog(errorMsg, null);
    }

    /**
     * 弹出登录失败对话框, 关闭按钮使用传入的监听
     *
     * @param errorMsg
     * @param onClickListener
     */
    protected void showLoginErrorDialog(String errorMsg, DialogInterface.OnClickListener onClickListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setNegativeButton("关闭", onClickListener);
        builder.show();
    }
}
