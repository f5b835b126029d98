/*
 * Shows one display item's detail for the current store, lets the user enter an amount and sign up
 * or cancel, and returns the item number and current sign-up count to the caller. onCreate binds
 * the views, then initData reads DTnumber and DTname from the intent and starts three requests:
 * product list, content and picture, and sign-up count. Each request sends a hand-built JSON
 * string through retrofitUtil.getHttpBean with an anonymous listener that updates views on success
 * or toasts code and message on error. mBaoMingNumber is the shared state: the count request sets
 * it, a successful cancel zeroes it, and the result intent carries it on sign-up, the back button
 * and system back. A sign-up may need a second call with isConfirm "1" once the user accepts a
 * server message.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.adapter.PodiumDisplayDetailAdapter_BM;
import com.taldalin.app.shopkeeper.bean.CancelDuiTouSend;
import com.taldalin.app.shopkeeper.bean.DuiTouSend;
import com.taldalin.app.shopkeeper.bean.GetDuiTouClCheck;
import com.taldalin.app.shopkeeper.bean.GetDuiTouProduct;
import com.taldalin.app.shopkeeper.bean.GetSignUpCount;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * 堆头陈列详情页报名页(报名)
 */
public class PodiumDisplayDetailActivity_BM extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_podium_display_detail_bm)
    FrameLayout mFindBack;
    @Bind(R.id.listView_podium_display_detail_bm)
    ListView mListView;
    /**
     * Created in initData before any request is sent, so the product callback can always hand it
     * data.
     */
    private PodiumDisplayDetailAdapter_BM mAdapter;
    /**
     * Replaced only when the product request returns a non-empty list; an empty list leaves the
     * previous rows shown.
     */
    private List<GetDuiTouProduct.ResultBean> mData;
    @Bind(R.id.tv_NoUploadDT_podium_display_detail_bm)
    TextView mNoUploadDT;
    @Bind(R.id.tv_mendian_podium_display_detail_bm)
    TextView mTvMendian;
    @Bind(R.id.tv_DTname_podium_display_detail_bm)
    TextView mTvDTname;
    @Bind(R.id.CLrequirement_podium_display_detail_bm)
    WebView mCLrequirement;
    @Bind(R.id.CheckStandard_podium_display_detail_bm)
    WebView mCheckStandard;
    @Bind(R.id.Pic_podium_display_detail_bm)
    WebView mPic;
    @Bind(R.id.Cancel_podium_display_detail_bm)
    TextView mCancel;
    @Bind(R.id.YB)
    LinearLayout mYB;
    @Bind(R.id.Count_podium_display_detail_bm)
    TextView mCount;
    @Bind(R.id.jian)
    TextView mJian;
    @Bind(R.id.value)
    EditText mValue;
    @Bind(R.id.jia)
    TextView mJia;
    @Bind(R.id.Send_podium_display_detail_bm)
    TextView mSend;
    /**
     * Read once from the intent extras; every request and every result intent uses it to identify
     * the item.
     */
    private String mDTnumber;
    private String mDTname;
    /**
     * Stays 0 until the count request succeeds with a number; a failed parse leaves the old value
     * in place.
     */
    private int mBaoMingNumber;


    /**
     * setContentView must come before ButterKnife.bind, and bind before initData, because initData
     * writes to the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podium_display_detail_bm);
        ButterKnife.bind(this);
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this,"堆头陈列详情1");
    }

    /**
     * mStoreCode is inherited and must already be set; it is shown and also embedded in each
     * request body.
     */
    private void initData() {
        mTvMendian.setText(mStoreCode);
        Bundle extras = getIntent().getExtras();
        mDTnumber = extras.getString("DTnumber");
        mDTname = extras.getString("DTname");
        mTvDTname.setText(mDTname);
        // The adapter is attached before netWorkData so the callback never meets a null mAdapter,
        // even with a cached reply.
        mListView.setAdapter(mAdapter = new PodiumDisplayDetailAdapter_BM(this));
        // Only the product request passes true for the dialog flag; the other two run at the same
        // time with false.
        netWorkData(true);
        getDuiTouClCheck(false);
        getSignUpCount(false);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mNoUploadDT.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mSend.setOnClickListener(this);
        // Treats an empty box as 0 and adds one, so "" becomes "1" and "5" becomes "6"; text that
        // is not an integer makes parseInt throw.
        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mValue.getText().toString();
                if("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                mValue.setText(String.valueOf(++value));
            }
        });
        // Subtracts one down to zero, then clears the box instead of going negative: "2" becomes
        // "1", "1" becomes "0", and "0" or "" becomes "", which also disables sending.
        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mValue.getText().toString();
                if("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                if(value == 0) {
                    mValue.setText("");
                } else {
                    mValue.setText(String.valueOf(--value));
                }

            }
        });
        // Only afterTextChanged has work to do; the other two callbacks are empty.
        mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, including the setText calls from
                // mJia and mJian, so typing goes on after the last digit.
                mValue.setSelection(s.length());
            }
        });
    }

    /**
     * 获取堆头商品
     */
    private void netWorkData(boolean isShowDialog) {

        // A null bean and a null result list each throw APIException, which the subscriber then
        // handles; only a non-empty list updates the screen.
        SubscriberOnNextListener<GetDuiTouProduct> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouProduct>() {
            @Override
            public void onNext(GetDuiTouProduct bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouProduct.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                if (result.size() != 0) {
                    // The link text shows the total from RecordCount, not the size of the list,
                    // which holds at most one row here.
                    mNoUploadDT.setText("共" + String.valueOf(bean.getRecordCount()) + "件,点击查看更多信息>>");
                    mData = result;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                    // Runs the content and picture request again, this time with a progress
                    // dialog, after the product data is in.
                    getDuiTouClCheck(true);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, code + "  " + message);
            }
        };
        // PageIndex 1 with PageSize 1, sorted by ID descending, asks only for the newest product
        // row, while the count in the reply gives the total.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"ID\\\",SortOrder:\\\"DESC\\\",DTnumber:\\\"" + mDTnumber +
                "\\\",PageIndex:1,PageSize:1}\",\"isSummary\":\"1\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetDuiTouProduct", tbBiz, GetDuiTouProduct.class);
    }

    /**
     * 获取内容/pic
     */
    private void getDuiTouClCheck(boolean isShowDialog) {
        // Only the first result is used: its DTcontent is rendered as HTML in mCheckStandard and
        // its Pic value is loaded as a URL in mPic.
        SubscriberOnNextListener<GetDuiTouClCheck> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouClCheck>() {
            @Override
            public void onNext(GetDuiTouClCheck bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouClCheck.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                if (result.size() != 0) {
                    setWebView(result.get(0).getDTcontent(), mCheckStandard);
                    setPicWebView(result.get(0).getPic(), mPic);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, code + "  " + message);
            }
        };
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"DTname\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:1," +
                "DTnumber:\\\"" + mDTnumber + "\\\",Version:\\\"1\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetDuiTouClCheck", tbBiz, GetDuiTouClCheck.class);
    }

    /**
     * 加载HTML内容
     */
    private void setWebView(String context, WebView webView) {
        getResources().getDimensionPixelSize(R.dimen.font_9);
        // Relative image paths starting with /admin/ get a fixed image host in front, because the
        // HTML is loaded with an empty base URL and could not resolve them otherwise.
        if (context.contains("src=\"/admin/")) {
            context = context.replace("src=\"/admin/", "src=\"http://image.example:8056/admin/");
        }
        Log.d("setWebView", "setWebView: " + context);
        WebSettings webSettings = webView.getSettings();
        //设置默认的文本编码名称
        webSettings.setDefaultTextEncodingName("UTF-8");
        //滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //URL根路径 context 加载的数据 ;
        webView.loadDataWithBaseURL("", context, "text/html", "UTF-8", "");
    }

    /**
     * 加载图片地址
     */
    private void setPicWebView(String context, WebView webView) {
        getResources().getDimensionPixelSize(R.dimen.font_9);
        // The same rewrite as in setWebView; it only changes anything when the Pic value contains
        // a src attribute with that prefix.
        if (context.contains("src=\"/admin/")) {
            context = context.replace("src=\"/admin/", "src=\"http://image.example:8056/admin/");
        }
        Log.d("setWebView", "setWebView: " + context);

        webView.getSettings();
        getWindowManager().getDefaultDisplay().getWidth();
        // The possibly rewritten Pic string is opened as a page address, so it must be a full URL.
        webView.loadUrl(context);

    }

    /**
     * 获取堆头报名数量
     */
    private void getSignUpCount(boolean isShowDialog) {
        // The server puts the count in the msg field, so it is parsed as an integer: "3" shows the
        // cancel button and mYB with count 3, "0" hides both, and "abc" only raises a toast.
        SubscriberOnNextListener<GetSignUpCount> subscriberOnNextListener = new SubscriberOnNextListener<GetSignUpCount>() {
            @Override
            public void onNext(GetSignUpCount bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                try {
                    int i = Integer.parseInt(bean.getMsg());
                    mBaoMingNumber = i;
                    if (i > 0) {
                        mCancel.setVisibility(View.VISIBLE);
                        mYB.setVisibility(View.VISIBLE);
                        mCount.setText(bean.getMsg());
                    } else {
                        // INVISIBLE rather than GONE keeps the space of both views, so the layout
                        // does not shift when they appear.
                        mCancel.setVisibility(View.INVISIBLE);
                        mYB.setVisibility(View.INVISIBLE);
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, "获取到的堆头报名数量格式错误");
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, code + "  " + message);
            }
        };
        // Unlike the other requests, the JSON fields are sent directly here, not wrapped in a
        // requestParams string.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\", dTnumber:\"" + mDTnumber + "\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetSignUpCount", tbBiz, GetSignUpCount.class);
    }

    /**
     * 堆头陈列报名
     */
    private void duiTouSend(boolean isShowDialog, String isConfirm) {
        // Code "0" means success: the caller gets DTnumber and mBaoMingNumber, an op log is
        // written and the screen closes; code "10009" shows a confirm dialog; other codes toast
        // the server message, or a generic text if it is empty.
        SubscriberOnNextListener<DuiTouSend> subscriberOnNextListener = new SubscriberOnNextListener<DuiTouSend>() {
            @Override
            public void onNext(DuiTouSend bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if ("0".equals(bean.getCode())) {
                    //返回
                    Intent intent = new Intent(PodiumDisplayDetailActivity_BM.this, PodiumDisplayActivity_BM.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("DTnumber", mDTnumber);
                    bundle.putInt("BaoMingNumber", mBaoMingNumber);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    taskInput_AddLog("MB0016", 1);
                    // There is no return after finish, so execution still reaches the toast of the
                    // server message at the end of onNext.
                    finish();
                } else {
                    if ("10009".equals(bean.getCode())) {
                        showDialog(bean.getMsg());
                        return;
                    }
                    if ("".equals(bean.getMsg())) {
                        ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, "报名失败，请稍后重试");
                        return;
                    }
                }
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, bean.getMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, code + "  " + message);
            }
        };
        // The amount is inserted from mValue without quotes, so onClick only calls this when the
        // box is not empty.
        String tbBiz = "{\"userid\":\"APP_" + mPhone + "\",\"storeCode\":\"" + mStoreCode + "\",\"num\":\"" + mDTnumber + "\"" +
                ",\"amount\":" + mValue.getText() + ",\"isConfirm\":\"" + isConfirm + "\",Version:\"2\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.DuiTouSend", tbBiz, DuiTouSend.class);

    }

    /**
     * Confirming resends the same amount with isConfirm "1"; closing just dismisses the dialog and
     * nothing is sent.
     */
    private void showDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("注意:");
        dialog.setMessage(message);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                duiTouSend(true, "1");
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * 取消堆头陈列报名
     */
    private void cancelDuiTouSend(boolean isShowDialog) {
        // On code "0" the cancel button and mYB are hidden and the count reset; on any other code
        // they stay shown with the previous count. The server message is toasted either way.
        SubscriberOnNextListener<CancelDuiTouSend> subscriberOnNextListener = new SubscriberOnNextListener<CancelDuiTouSend>() {
            @Override
            public void onNext(CancelDuiTouSend bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if ("0".equals(bean.getCode())) {
                    mCancel.setVisibility(View.INVISIBLE);
                    mYB.setVisibility(View.INVISIBLE);
                    mBaoMingNumber = 0;
                } else {
                    mCancel.setVisibility(View.VISIBLE);
                    mYB.setVisibility(View.VISIBLE);
                    mCount.setText(String.valueOf(mBaoMingNumber));
                }
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, bean.getMsg());

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM.this, code + "  " + message);
            }
        };
        String tbBiz = "{\"storeCode\":\"" + mStoreCode + "\",\"num\":\"" + mDTnumber + "\",Version:\"1\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.CancelDuiTouSend", tbBiz, CancelDuiTouSend.class);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one view that initListener points at this listener; the mJia and mJian
        // buttons have their own listeners.
        switch (v.getId()) {
            case R.id.find_back_podium_display_detail_bm:
                //返回
                Intent intent = new Intent(this, PodiumDisplayDetailActivity_BM.class);
                Bundle bundle = new Bundle();
                bundle.putString("DTnumber", mDTnumber);
                bundle.putInt("BaoMingNumber", mBaoMingNumber);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_NoUploadDT_podium_display_detail_bm:
                // Opens a separate screen for the full product list, passing the item number and
                // name; this one stays underneath.
                Intent intent1 = new Intent(this, PodiumDisplayDetailActivity_BM_.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("DTnumber", mDTnumber);
                bundle1.putString("DTname", mDTname);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.Cancel_podium_display_detail_bm:
                cancelDuiTouSend(true);
                break;
            case R.id.Send_podium_display_detail_bm:
                // An empty amount is ignored silently; the first attempt always sends isConfirm
                // "0".
                if (!"".equals(mValue.getText().toString())) {
                    duiTouSend(true, "0");
                }
                break;
        }
    }

    /**
     * setResult must run before super.onBackPressed, because the result is fixed once the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PodiumDisplayDetailActivity_BM.class);
        Bundle bundle = new Bundle();
        bundle.putString("DTnumber", mDTnumber);
        bundle.putInt("BaoMingNumber", mBaoMingNumber);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
