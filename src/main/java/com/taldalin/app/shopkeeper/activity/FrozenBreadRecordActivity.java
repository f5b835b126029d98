/*
 * Shows the store's chilled-bread order records in a paged, pull-to-refresh list and lets the user
 * filter, search, edit and delete them. Every list load goes through netWorkData, which builds a
 * nested JSON request from the shared filter fields and the page counter PageIndex. The filter
 * fields are product code or name, dates, status, operator and class ID, and each reply either
 * replaces mData or is appended to it. Typed searches, scans returned to onActivityResult and the
 * filter dialog all reset PageIndex to 1 before loading. Edit and delete requests arrive as
 * EventBus events on the main thread; after a successful change the list is reloaded or the edited
 * row's count is refreshed.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.FrozenBreadRecordAdapter;
import com.taldalin.app.shopkeeper.bean.AllDayQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.bean.BatchReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.DelShopCartBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelLengXianCart_byCodeBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.FrozenBreadBaoHuoShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 冷藏面包报货记录
 */


public class FrozenBreadRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_frozen_bread_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_frozen_bread_record)
    TextView mTvMendian;
    @Bind(R.id.tv_saomiao_frozen_bread_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_frozen_bread_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_frozen_bread_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_frozen_bread_record)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Created in initData and given a list through setData only on page-1 loads and on an empty
     * barcode lookup.
     */
    private FrozenBreadRecordAdapter mAdapter;
    private FrozenBreadBaoHuoShaiXuanDialog mShaiXuanDialog;
    @Bind(R.id.tv_shaixuan_frozen_bread_record)
    TextView mTvShaixuan;
    /**
     * Rows currently shown. A page-1 load replaces this with the server's row list, and later
     * pages are appended to it. Its size decides whether load-more asks the server again.
     */
    private List<SelLengXianCart_byCodeBean.DataBean.RowsBean> mData = new ArrayList<>();
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.textView2)
    TextView textView2;
    /**
     * 商品名称
     */
    private String mProductName = "";
    /**
     * 开始时间
     */
    private String mBeginTime = "";
    /**
     * 结束时间
     */
    private String mEndTime = "";
    /**
     * 状态
     */
    private String mStatus = "";
    /**
     * 操作人
     */
    private String mOperator = "";
    /**
     * 商品代码
     */
    private String mProductCode = "";
    /**
     * 商品类型编码
     */
    private String mProductClassID = "";
    /**
     * 当前页码
     */
    private int PageIndex = 1;
    /**
     * Read from the "module" intent extra in initView and used only to pick the title.
     * modBaoHuoRecord uses the module carried by each event instead.
     */
    private String BaoHuoModule;

    /**
     * Order matters: initView sets the layout and binds views before initData and initListener
     * touch them. The first page is requested inside initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "冷藏面包报货记录");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setContentView(R.layout.activity_frozen_bread_record);
        // Must come after setContentView, because the views are looked up in the layout just set.
        ButterKnife.bind(this);
        BaoHuoModule = getIntent().getStringExtra("module");
        // Only the two module codes below change the title; any other value leaves the layout's
        // own text.
        if (BaoHuoModule.length() > 0) {
            if (BaoHuoModule.equals("1017")) {
                tvRecord.setText("冷藏面包报货记录");
            } else if (BaoHuoModule.equals("101701")) {
                tvRecord.setText("冷藏面包促销报货记录");
            }
        }
        // Pairs with unregister in onDestroy. While registered, onEventMainThread receives record
        // edit and delete events.
        EventBus.getDefault().register(this);
        //扫码图标
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws each drawable at the bounds already set on it. Here the icon
        // gets a square of mDimenSaoMiao pixels; without setBounds its bounds would be empty.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable1, null);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTvMendian.setText(mStoreCode);
        //适配器
        mLvBaohuoRecord.setAdapter(mAdapter = new FrozenBreadRecordAdapter(this));
        //初始化刷新数据
        initRefresh();
        //请求报货记录
        PageIndex = 1;
        // Shows the progress dialog for the first load. Pull-to-refresh and load-more pass false
        // because the refresh layout animates instead.
        netWorkData(true);
    }

    /**
     * 初始化监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        // The dialog reports the chosen filters through setSure. The two arrays passed below are
        // its status choices and product-type choices, each led by an empty entry.
        mShaiXuanDialog = new FrozenBreadBaoHuoShaiXuanDialog(this, new FrozenBreadBaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator, String type) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                // Only the three listed labels set a class ID. Any other type, including the empty
                // first choice, matches no case and keeps the previous mProductClassID, so a class
                // filter once chosen stays in force.
                switch (type) {
                    case "06-彩田面包":
                        mProductClassID = "06";
                        break;
                    case "15-冷藏饮品":
                        mProductClassID = "15";
                        break;
                    case "29-新鲜面包":
                        mProductClassID = "29";
                        break;
                }
                // Filters apply from the first page, so the counter is reset before loading.
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理"}, new String[]{"", "06-彩田面包", "15-冷藏饮品", "29-新鲜面包"});
        //点击扫码图标
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // The icon sits at the right edge inside the padding. With a width of 600,
                        // right padding of 20 and an icon 60 wide, only touches with x above 520
                        // open the scanner.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > (mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width())) {
                            // 点中右侧扫码图标,跳转到扫码界面
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            intent.putExtra("from_where", "baohuo");
                            // Request code 1 marks the scan; its result comes back to
                            // onActivityResult with a "result" extra.
                            startActivityForResult(intent, 1);
                            // Returning true keeps the EditText from handling this release itself.
                            // Touches elsewhere fall through to normal editing.
                            consumed = true;
                        }
                    }
                }
                return consumed;
            }
        });
    }

    //扫码返回结果,或从积分报货记录返回后刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data is treated as a scan and searched through seek, whatever
        // the request code. Only a result without data and with request code 2 triggers a plain
        // reload.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        } else {
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    /**
     * 初始化刷新控件的监听
     */
    private void initRefresh() {
        //设置头部view动画
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        //设置刷新监听
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Pages hold 10 rows, so a size that is a multiple of 10 means the last page was
                // full and another may exist. With 20 rows the next request is page 3, the value
                // PageIndex holds by then, while 15 rows stops with a toast. An empty list, size
                // 0, also counts as a multiple and asks again.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FrozenBreadRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts at page 1 without the progress dialog, and the result then
                // replaces mData rather than being appended.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 请求报货记录
     */
    private void netWorkData(boolean isShowDialog) {
        // The request body built below is a JSON object whose single empty-named key holds the
        // real query as a JSON string, hence the escaped quotes. Its pagesize of 10 is the same 10
        // that onLoadMore tests against.
        SubscriberOnNextListener<SelLengXianCart_byCodeBean> subscriberOnNextListener = new SubscriberOnNextListener<SelLengXianCart_byCodeBean>() {
            @Override
            public void onNext(SelLengXianCart_byCodeBean bean) {
                // Null responses and the server's error flag are turned into APIException with a
                // message for the user.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage() + "");
                }
                SelLengXianCart_byCodeBean.DataBean result = bean.getData();
                if (result == null) {
                    throw new APIException("", "SelLengXianCart_byCodeBean.DataBean==null");
                }
                List<SelLengXianCart_byCodeBean.DataBean.RowsBean> rows = result.getRows();
                // Both finish calls run whichever gesture started the load, so neither animation
                // stays open.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // PageIndex still holds the page just requested, so a value above 1 means this is
                // a load-more result.
                if (PageIndex > 1) {//上拉加载
                    // An empty later page returns before the increment, so the next load-more asks
                    // for the same page again.
                    if (rows.size() == 0) {
                        ToastUtil.showToast(FrozenBreadRecordActivity.this, "没有更多数据了");
                        return;
                    }
                    // Later pages are appended to the same list object that the last page-1 load
                    // passed to setData, without calling setData again.
                    mData.addAll(mData.size(), rows);
                } else {//下拉刷新
                    mData = rows;
                    mAdapter.setData(mData);
                }
                // Advancing only after a successful load makes PageIndex the next page to fetch:
                // after page 1 it is 2.
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(FrozenBreadRecordActivity.this, code + "  " + message);
            }
        };
        //参数
        String tbBiz = "{\"\":\"{" +
                "\\\"sortname\\\":\\\"CarateTime\\\"," + //排序键
                "\\\"sortorder\\\":\\\"DESC\\\"," + //排序方式
                "\\\"page\\\":" + PageIndex + "," + //当前页
                "\\\"pagesize\\\":" + 10 + "," + //每页总条数
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," + //门店编码
                "\\\"ProductCode\\\":\\\"" + mProductCode + "\\\"," + //商品编码
                "\\\"ProductNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," + //商品名称
                "\\\"CarateTimeBegin\\\":\\\"" + mBeginTime + "\\\"," + //开始时间
                "\\\"CarateTimeEnd\\\":\\\"" + mEndTime + "\\\"," + //结束时间
                "\\\"ProductClassID\\\":\\\"" + mProductClassID + "\\\"," +//商品类型编码
                "\\\"BaoHuoType\\\":\\\"" + "" + "\\\"," +
                "\\\"OperateId\\\":\\\"" + mStatus + "\\\"," +//操作状态
                "\\\"Operator\\\":\\\"" + escapeJson(escapeJson(mOperator)) + "\\\"}\"" + //操作人
                "}";
        //参数传递
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.SelLengXianCart_byCode", tbBiz, SelLengXianCart_byCodeBean.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // The product name and operator are passed through this twice because they sit inside a
        // JSON string that is itself inside a JSON string. For example, a"b becomes a\"b after the
        // first pass and a\\\"b after the second. Backslashes are replaced before quotes so the
        // backslashes added for quotes are not doubled in the same pass.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * EventBus delivers events to a method with this name on the main thread, so the network calls
     * and toasts below run on the UI thread. Types other than "modification" and "delete" are
     * ignored.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            String number = result.getNumber();
            String productNameS = result.getProductNameS();
            String baoHuoModule = result.getBaoHuoModule();

            if ("modification".equals(type)) {
                modBaoHuoRecord(productNameS, result.getProductCode(), number, result.getBaoHuoType(), baoHuoModule);
            } else if ("delete".equals(type)) {
                delBaoHuoRecord(productNameS, result.getID(), baoHuoModule, result.getSourceSystem());
            }
        }
    }

    //删除一条报货记录
    private void delBaoHuoRecord(final String productNameS, String ID, String baoHuoModule, final int SourceSystem) {
        // The delete body uses the same wrapped-string form as the list query, with ID and
        // SourceSystem both sent as quoted strings.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DelShopCartBean>() {
            @Override
            public void onNext(DelShopCartBean bean) {
                if (bean == null) {
                    throw new APIException("", "删除报货记录失败");
                } else if (!bean.isIsError()) {
                    String[] toastLines = {"删除报货记录成功!", productNameS, "", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(FrozenBreadRecordActivity.this, toastLines, R.layout.baohuo_toast);
                    EventBus.getDefault().post("报货成功");
                    PageIndex = 1;
                    netWorkData(true);
                } else if (bean.isIsError()) {
                    ToastUtil.showToast(FrozenBreadRecordActivity.this, bean.getMessage() + "");
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(FrozenBreadRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        //参数
        String tbBiz = "{\"\":\"{" +
                "\\\"ID\\\":\\\"" + ID + "\\\"," +//记录ID
                "\\\"SourceSystem\\\":\\\"" +
                SourceSystem + "\\\"}\"}";
        //参数传递

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.DelShopCart", tbBiz, DelShopCartBean.class);
    }

    //报货记录及调数操作
    private void modBaoHuoRecord(final String productNameS, final String productCode, final String value, String BaoHuoType, String BaoHuoModule) {

        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            @Override
            public void onNext(BatchReportGoodsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    // An error that mentions an oversized order is not thrown; it is shown as a
                    // dialog that offers a phone call. Every other error becomes an APIException.
                    if (bean.getMessage().contains("超大量报货")) {
                        showPhoneDialog(productCode, value);//弹框提示拨打联系电话
                    } else {
                        throw new APIException("", bean.getMessage());
                    }
                } else {
                    BatchReportGoodsBean.DataBean result = bean.getData();
                    // Success is recognised by text in BaohuoMessage, not by the error flag alone.
                    // A message without either known phrase is shown as it is.
                    if (result.getBaohuoMessage().contains("报货成功")) {
                        String[] toastLines = {"报货成功!", productNameS, "数量: " + value, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), toastLines, R.layout.baohuo_toast);
                        // The code is wrapped in escaped quotes so that Arrays.toString in
                        // getBaohuoNum yields a quoted array inside the request string. For code
                        // 123 the list text is [\"123\"].
                        String[] Gdcodes = {"\\\"" + productCode + "\\\""};
                        getBaohuoNum(Gdcodes);
                    } else if (result.getBaohuoMessage().contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(FrozenBreadRecordActivity.this, "抱歉，货源不足，报货失败");
                    } else {
                        ToastUtil.showToast(FrozenBreadRecordActivity.this, result.getBaohuoMessage() + "");
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(FrozenBreadRecordActivity.this, code + "  " + message);
            }
        };
        //参数
        if (BaoHuoType == null || BaoHuoType.isEmpty()) {
            // Without a BaoHuoType no request is sent, and the user only sees this long toast.
            ToastUtil.showToast_LONG(getApplicationContext(), "报货类型(BaoHuoType)为空,报货失败!");
        } else {
            // This inner JSON uses escaped quotes because the next step places it inside the outer
            // string. ReportNum is unquoted, so value must be numeric text.
            String pararmJson = "{" +
                    "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                    "\\\"BaoHuoModule\\\":\\\"" + BaoHuoModule + "\\\"," +
                    "\\\"BaoHuoType\\\":\\\"" + BaoHuoType + "\\\"," +
                    "\\\"UserID\\\":\\\"" + mUserId + "\\\"," +
                    "\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"," +
                    "\\\"IsPostBack\\\":0,\\\"TableData\\\":" +
                    "[{\\\"GoodCode\\\":\\\"" + productCode + "\\\"," +
                    "\\\"ReportNum\\\":" + value + "" +
                    "}]}";

            // Wraps the query in an object with an empty key, the same shape the other HDStoreApp
            // calls here use.
            String tbBiz = "{\"\":\"" + pararmJson + "\"}";
            //参数传递
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                    "HDStoreApp.Service.BatchAddShopCart", tbBiz, BatchReportGoodsBean.class);
        }
    }


    /**
     * 获取商品的最新报货数量
     */
    private void getBaohuoNum(String[] gids) {
        // An empty code list sends nothing.
        if (gids.length != 0) {
            SubscriberOnNextListener<AllDayQuery_ShopCartNumberBean> subscriberOnNextListener = new SubscriberOnNextListener<AllDayQuery_ShopCartNumberBean>() {
                @Override
                public void onNext(AllDayQuery_ShopCartNumberBean shortTipRecordBean) {
                    // Only a non-error reply updates rows; error replies and onError leave the
                    // list untouched without any message.
                    if (!shortTipRecordBean.isIsError()) {
                        List<AllDayQuery_ShopCartNumberBean.DataBean.RowsBean> rows = shortTipRecordBean.getData().getRows();
                        //设置新的报货数值
                        for (SelLengXianCart_byCodeBean.DataBean.RowsBean mainBean : mData) {
                            for (AllDayQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean1 : rows) {
                                if (mainBean.getProductCode().equals(rowsBean1.getProductCode())) {
                                    String baoHuoNum = rowsBean1.getBaoHuoNum();
                                    try {
                                        mainBean.setNumber(Integer.parseInt(baoHuoNum));
                                        mAdapter.notifyDataSetChanged();
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(String code, String message) {
                }
            };

            //参数
            String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
            //参数传递
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                    "HDStoreApp.Service.AllDayQuery_ShopCartNumber", tbBiz,
                    AllDayQuery_ShopCartNumberBean.class);
        }
    }

    /**
     * Shows the product code and requested amount with a dial button. The button opens the phone
     * dialer with the number filled in but does not place the call, and cancel just closes the
     * dialog.
     */
    private void showPhoneDialog(final String productCode, final String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("注意:");
        builder.setMessage("报货失败，商品 " + productCode + "  " + "报货值：" + number +
                "，属于超大量报货。 \n" +
                "如报货需求确定，请联系指导员/烘焙项目组\n000-00000000 进行处理");
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "000-00000000"));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen, the filter label opens the filter dialog, and the
        // button searches with the text currently typed.
        switch (v.getId()) {
            case R.id.find_back_frozen_bread_record:
                finish();
                break;
            case R.id.tv_shaixuan_frozen_bread_record:
                mShaiXuanDialog.show();
                break;
            case R.id.btn_frozen_bread_record:
                seek(mEdtSaomiao.getText().toString());
                break;
        }
    }

    /**
     * 进入其他Activity的选择对话框
     */
    private void showSelectRecord() {
        // Entries are matched by position: tags 1 to 3 open the other record screens and close
        // this one, and tag 0 matches no case, so nothing starts.
        String strings[] = {"报货记录", "积分报货记录", "调价记录", "调整上下限记录"};
        SelectDialog selectDialog = new SelectDialog(FrozenBreadRecordActivity.this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 1://积分报货记录
                        Intent intent = new Intent(FrozenBreadRecordActivity.this, VIPBaoHuoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        finish();
                        break;
                    case 2://调价记录
                        startActivity(new Intent(FrozenBreadRecordActivity.this, BaoHuoAdjustPriceActivity.class));
                        finish();
                        break;
                    case 3://调整上下限记录
                        startActivity(new Intent(FrozenBreadRecordActivity.this, BaoHuoUpperLowerLimitActivity.class));
                        finish();
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * 按条码或商品名称查询报货记录
     *
     * @param contents 扫码或输入的内容
     */
    private void seek(String contents) {
        // Empty text clears both product filters and reloads, showing all records under the
        // remaining filters.
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * 获取商品内码
     */
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // A null result list means the server refused the lookup, so its code and message
                // are thrown.
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                //有商品
                if (result.size() != 0) {
                    // Only the first match is used, and the name filter is cleared so the search
                    // is by code alone.
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    //清空所有数据
                    mData.clear();
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(FrozenBreadRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        //参数
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";

        // This service takes its body as a bare object with unquoted keys, unlike the
        // wrapped-string bodies of the HDStoreApp calls.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the event delivery that began in initView.
        EventBus.getDefault().unregister(this);
    }
}
