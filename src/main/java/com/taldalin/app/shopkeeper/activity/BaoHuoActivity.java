/*
 * Shows a store's first-level goods categories in a list and their children in a side popup.
 * onCreate binds views and registers on the EventBus, then two requests start: one stores the
 * isJyBhlExchange flag in SpUtils, the other returns a URL from which OkHttp downloads a JSON
 * object keyed by company code, which Gson turns into the categories shown by mFenLeiAdapter.
 * onResume builds the popup once the layout has a height; a row tap fills the popup's list with
 * that row's children and shows it, and an EventBus category event opens the search result screen
 * and closes it. Row clicks read mData and popupWindow, which are set by the parse step and by
 * initPopupWindow.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.adapter.BaoHuo2FenLeiAdapter;
import com.taldalin.app.shopkeeper.adapter.BaoHuoFenLeiAdapter;
import com.taldalin.app.shopkeeper.bean.BaoHuoBean;
import com.taldalin.app.shopkeeper.bean.EventBusProductClassData;
import com.taldalin.app.shopkeeper.bean.GetFloorManagerBean;
import com.taldalin.app.shopkeeper.bean.GetJyBhlExchangeListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BaoHuoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_baohuo)
    FrameLayout mFind_back_baohuo;
    @Bind(R.id.tv_mendian_baohuo)
    TextView mTv_mendian_baohuo;
    @Bind(R.id.tv_chaxun_baohuo)
    TextView mTv_chaxun_baohuo;
    @Bind(R.id.tv_saomiao_baohuo)
    TextView mEt_saomiao_baohuo;
    @Bind(R.id.view_baohuo)
    View mView;
    @Bind(R.id.lv_fenlei_baohuo)
    ListView mLv_fenlei_baohuo;
    @Bind(R.id.ll_baohuo)
    LinearLayout mLl_baohuo;
    private BaoHuoFenLeiAdapter mFenLeiAdapter;
    /**
     * List inside the popup, not bound by ButterKnife; it is assigned only when initPopupWindow
     * inflates the popup layout.
     */
    private ListView mLv_2fenlei_baohuo;
    /**
     * First-level categories from the parsed JSON; replaced on the UI thread and indexed by row
     * position in the click handler.
     */
    private ArrayList<BaoHuoBean> mData;
    private PopupWindow popupWindow;
    /**
     * Screen width in pixels, recorded by initPopupWindow; the popup is two-thirds of it wide and
     * is shown offset by half of it.
     */
    private int mWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo);
        // Binding must come before initView, initData and initListener, which all use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
        // initData has already created mFenLeiAdapter and started the category request before
        // listeners are attached.
        initListener();
        getIsJyBhlExchange();

        AddUserOpLogUtil.addUserOpLog(this, "商品报货");

    }

    /**
     * 查询 isJyBhlExchange 标志并保存到 SpUtils
     */
    private void getIsJyBhlExchange() {
        SubscriberOnNextListener<GetJyBhlExchangeListBean> subscriberOnNextListener = new SubscriberOnNextListener<GetJyBhlExchangeListBean>() {
            @Override
            public void onNext(GetJyBhlExchangeListBean getJyBhlExchangeListBean) {

                // A null response is treated as a timeout and thrown as an APIException with that
                // message.
                if (getJyBhlExchangeListBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    boolean error = getJyBhlExchangeListBean.isIsError();
                    if (!error) {
                        int data = getJyBhlExchangeListBean.getData();
                        // Data 1 stores true and 0 stores false; any other value, or an error
                        // response, leaves the stored flag unchanged.
                        if (data == 1) {
                            SpUtils.putBoolean(BaoHuoActivity.this, "isJyBhlExchange", true);
                        } else if (data == 0) {
                            SpUtils.putBoolean(BaoHuoActivity.this, "isJyBhlExchange", false);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // The business parameters are a JSON object built from the company and store codes, fields
        // not declared in this class.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\"}";//设置要传递的业务参数
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.GetJyBhlExchangeList", tbBiz, GetJyBhlExchangeListBean.class);
    }


    private void initView() {
        ButterKnife.bind(this);
        mTv_mendian_baohuo.setText(mStoreCode);
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEt_saomiao_baohuo.setCompoundDrawables(null, null, drawable1, null);
    }

    //发送网络请求,获取json地址
    private void requestNetData() {
        SubscriberOnNextListener<GetFloorManagerBean> subscriberOnNextListener = new SubscriberOnNextListener<GetFloorManagerBean>() {
            @Override
            public void onNext(GetFloorManagerBean getFloorManagerBean) {
                if (getFloorManagerBean != null) {
                    // On success this message is the URL passed to getGoodsType; on error it is
                    // the text thrown in the APIException.
                    String message = getFloorManagerBean.getMessage();

                    boolean isError = getFloorManagerBean.isIsError();
                    if (!isError) {
                        getGoodsType(message);//发送okhttp,获取分类json
                    } else {
                        throw new APIException("", message);
                    }
                } else {
                    throw new APIException("", "连接超时，请重试");
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoActivity.this, message + ",  " + code);
            }
        };

        // This service is called with an empty business parameter string.
        String tbBiz = "";
        Log.d("requestNetData", "requestNetData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, BaoHuoActivity.this, true),
                "HDStoreApp.Service.GetFloorManager", tbBiz, GetFloorManagerBean.class);

    }


    //发送okhttp获取一级分类和二级分类的json数据
    private void getGoodsType(String message) {
        // The dialog can be closed with back but not by touching outside it; both OkHttp callbacks
        // dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示:");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在努力加载中...");
        progressDialog.show();
        OkHttpClient client = new OkHttpClient();
        //请求地址
        String url = message;

        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the call off the main thread and invokes the callback on an OkHttp worker
        // thread, which is why the success and parse paths post their UI work with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                ToastUtil.showToast(BaoHuoActivity.this, "网络连接错误!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                progressDialog.dismiss();
                try {
                    // The response body can be read only once, so it is kept in json.
                    String json = response.body().string();

                    // The expected shape is an object whose key is the company code; for example
                    // {"C01":[...]} with mCompanyCode "C01" passes the array text on to
                    // parseBaoHuoJson, while a missing key throws a JSONException.
                    JSONObject jsonObject = new JSONObject(json);
                    //拿到对应公司的一级分类和二级分类
                    Object companyData = jsonObject.get(mCompanyCode);

                    //解析json(报货)
                    parseBaoHuoJson(companyData.toString());

                } catch (Exception e) {
                    // This catch covers a bad body, a missing company key and Gson failures inside
                    // parseBaoHuoJson, all reported with the same toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(BaoHuoActivity.this, "分类数据加载失败,请重试");
                        }
                    });
                }

            }
        });

    }


    //解析json(报货)
    private void parseBaoHuoJson(String json) {
        // The anonymous TypeToken subclass keeps the generic List<BaoHuoBean> type so Gson builds
        // BaoHuoBean elements instead of maps.
        Gson gson = new Gson();
        //一级分类json数据
        List<BaoHuoBean> baoHuoBeen = gson.fromJson(json, new TypeToken<List<BaoHuoBean>>() {
        }.getType());
        // Gson builds an ArrayList for a List target by default, which this cast relies on.
        final ArrayList<BaoHuoBean> data = (ArrayList) baoHuoBeen;
        // The adapter gets the list and notifyDataSetChanged together on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assigning mData in the same UI-thread runnable as the adapter update keeps the
                // list read by the click handler equal to the one the adapter shows.
                mData = data;
                mFenLeiAdapter.setData(mData);
                mFenLeiAdapter.notifyDataSetChanged();
            }
        });

    }


    private void initData() {
        //注册EventBus事件总线,接收数据(商品分类)
        EventBus.getDefault().register(this);

        //设置一级分类适配器
        mLv_fenlei_baohuo.setAdapter(mFenLeiAdapter = new BaoHuoFenLeiAdapter(BaoHuoActivity.this));
        //发送网络请求,获取json地址
        requestNetData();


    }


    // 初始化相关监听
    private void initListener() {
        mFind_back_baohuo.setOnClickListener(this);
        mTv_chaxun_baohuo.setOnClickListener(this);
        mEt_saomiao_baohuo.setOnClickListener(this);

        mLv_fenlei_baohuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData, the same list handed to the adapter, so the tapped row's
                // children are the ones shown.
                BaoHuoBean baoHuoBean = mData.get(position);
                //设置二级分类适配器
                BaoHuo2FenLeiAdapter baoHuo2FenLeiAdapter = new BaoHuo2FenLeiAdapter(BaoHuoActivity.this);
                // A new second-level adapter is made on every tap and given the tapped row's
                // children.
                mLv_2fenlei_baohuo.setAdapter(baoHuo2FenLeiAdapter);
                baoHuo2FenLeiAdapter.setData(baoHuoBean.getChildren());
                if (!popupWindow.isShowing()) {
                    // For a 1080-pixel-wide screen the popup is 720 pixels wide and is placed 540
                    // pixels to the right of mView, directly below it.
                    popupWindow.showAsDropDown(mView, mWidth / 2, 0);
                    // Dims the activity window to 0.6 alpha; the popup's dismiss listener sets it
                    // back to 1.
                    backgroundAlpha(BaoHuoActivity.this, 0.6f);
                }
            }
        });
    }


    // 点击监听处理事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo:
                finish();
                break;
            case R.id.tv_chaxun_baohuo:
                // 程序: 进入报货记录列表页

                showSelectRecord();
                break;
            case R.id.tv_saomiao_baohuo:
                Intent intent = new Intent(BaoHuoActivity.this, BaoHuoSouSuoActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 弹出选择记录类型弹框
     */
    private void showSelectRecord() {
        String[] strings = {"报货记录", "积分报货记录", "超大量报货记录", "调价记录", "调整上下限记录"};
        // The tag passed back is the index of the chosen title in strings, so the cases below
        // follow the array order.
        SelectDialog selectDialog = new SelectDialog(this, strings, "记录",
                false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(final int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(BaoHuoActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        // The first two record screens are started for a result with request code
                        // 2; the rest are started plainly.
                        startActivityForResult(intent, 2);
                        break;
                    case 1:
                        startActivityForResult(new Intent(BaoHuoActivity.this, VIPBaoHuoRecordActivity.class), 2);
                        break;
                    case 2:
                        startActivity(new Intent(BaoHuoActivity.this, MaxReportRecordActivity.class));
                        // Only this choice also finishes the current screen after launching the
                        // next one.
                        finish();
                        break;
                    case 3:
                        startActivity(new Intent(BaoHuoActivity.this, BaoHuoAdjustPriceActivity.class));
                        break;

                    case 4:
                        startActivity(new Intent(BaoHuoActivity.this, BaoHuoUpperLowerLimitActivity.class));
                        break;
                }
            }
        });
        selectDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs after the layout pass, so getMeasuredHeight returns the real height of
        // mLl_baohuo instead of 0.
        mLl_baohuo.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = mLl_baohuo.getMeasuredHeight();
                Log.d("run", "run: -----" + measuredHeight);
                // Runs on every resume, replacing popupWindow and mLv_2fenlei_baohuo with new
                // instances each time.
                initPopupWindow(measuredHeight);
            }
        });
    }


    protected void initPopupWindow(int measuredHeight) {

        WindowManager wm = this.getWindowManager();

        mWidth = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        View popupWindowView = getLayoutInflater().inflate(
                R.layout.popup_window, null);

        //PopupWindow   View     宽度   高度  if(true)获取焦点/else(false)不获取焦点
        popupWindow = new PopupWindow(popupWindowView, mWidth * 2 / 3,
                measuredHeight,
                true);

        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // The color is in ARGB form with alpha ff, so the popup background is fully opaque.
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        //点击外部可以使弹窗消失
        popupWindow.setBackgroundDrawable(dw);
        // Every way the popup closes, including outside touches and the EventBus handler, restores
        // the window alpha here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(BaoHuoActivity.this, 1f);
            }
        });

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed so normal handling of the popup
                // content continues.
                return false;
            }
        });

        mLv_2fenlei_baohuo = (ListView) popupWindowView.findViewById(R.id.lv_2fenlei_baohuo);
    }


    /**
     * Changes the opacity of the given activity's window; FLAG_DIM_BEHIND is added on every call
     * and never cleared here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }


    //事件总线,接收数据(商品分类)
    public void onEventMainThread(EventBusProductClassData productClassData) {
        Intent intent = new Intent(BaoHuoActivity.this, BaoHuoSeekResultActivity.class);
        Bundle bundle = new Bundle();
        // The category id is passed as the search keyword and its text as the title, with a flag
        // marking this screen as the caller.
        bundle.putString("seek_keyword", productClassData.getId());
        bundle.putString("title", productClassData.getText());
        bundle.putBoolean("isBaoHuoActivityNew", true);
        intent.putExtras(bundle);
        startActivity(intent);

        // Dismissing triggers the dismiss listener, which resets the window alpha to 1.
        popupWindow.dismiss();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops holding a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
