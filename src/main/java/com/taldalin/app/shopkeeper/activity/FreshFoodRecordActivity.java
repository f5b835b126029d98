/*
 * Shows a store's fresh-food order records in a paged, pull-to-refresh list and lets the user
 * narrow them by scan, typed text or a filter dialog, and change the quantity of or delete a
 * record. Every list query goes through netWorkData, which builds the request from the shared
 * filter fields and PageIndex; callers reset PageIndex to 1 for a fresh list, and each successful
 * reply advances it. Edits and deletions arrive as EventBusGetRecord events, so the activity
 * registers with EventBus while it is built and unregisters in onDestroy. onCreate must call
 * initView first, since initData and initListener use the views it binds.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.taldalin.app.shopkeeper.adapter.FreshFoodRecordAdapter;
import com.taldalin.app.shopkeeper.bean.BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoRecordBean;
import com.taldalin.app.shopkeeper.bean.BatchReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.FreshFoodRecordShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FreshFoodRecordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Service names passed to retrofitUtil.getHttpBean: one removes a record, the other fetches a
     * page of records.
     */
    private static final String INTERFACE_DELETE = "ShopApp.Service.DelBaoHuoRecord";//生鲜删除
    private static final String INTERFACE = "ShopApp.Service.GetBaoHuoRecord";//报货记录
    @Bind(R.id.find_back_frozen_bread_record)
    FrameLayout mFindBack;//  返回键
    @Bind(R.id.tv_mendian_frozen_bread_record)
    TextView mTvMendian;//  门店
    @Bind(R.id.tv_saomiao_frozen_bread_record)
    EditText mEdtSaomiao;//  扫描
    @Bind(R.id.tv_shaixuan_frozen_bread_record)
    TextView mTvShaixuan;//  筛选
    @Bind(R.id.btn_frozen_bread_record)
    Button mBtnBaohuoRecord;//  查询扫描输入的
    @Bind(R.id.lv_frozen_bread_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_frozen_bread_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.textView2)
    TextView textView2;

    private FreshFoodRecordAdapter mAdapter;
    /**
     * Rows shown so far; a page-1 reply replaces this list and later pages append to it.
     */
    private List<BaoHuoRecordBean.ResultBaohuoBean> mData = new ArrayList<>();
    private FreshFoodRecordShaiXuanDialog mShaiXuanDialog;
    /**
     * Filter fields read by netWorkData on every request; they start empty, and seek and the
     * filter dialog overwrite them before reloading.
     */
    private String mProductName = "";//  商品名称
    private String mBeginTime = "";//  开始时间
    private String mEndTime = "";//  结束时间
    private String mStatus = "";//  状态
    private String mOperator = "";//  操作人
    private String mProductCode = "";//  商品编码
    /**
     * Module code from the starting intent; it picks the title and goes unquoted into the list
     * query.
     */
    private String BaoHuoModule;//  报货模块
    /**
     * Page the next netWorkData call requests, starting at 1; onNext advances it only after a
     * reply with rows or a page-1 reply.
     */
    private int PageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this, "鲜食报货记录");

    }

    private void initView() {
        setContentView(R.layout.activity_fresh_food_record);
        ButterKnife.bind(this);

        // The extra is read without a default; only the two codes below change the title, and any
        // other value leaves the layout's text.
        BaoHuoModule = getIntent().getStringExtra("module");//1008 鲜食,100801 鲜食促销

        if (BaoHuoModule.length() > 0 && BaoHuoModule.equals("1008")) {
            tvRecord.setText("鲜食报货记录");
        } else if (BaoHuoModule.length() > 0 && BaoHuoModule.equals("100801")) {
            tvRecord.setText("鲜食促销报货记录");
        }


        // Pairs with the unregister in onDestroy; while registered, onEventMainThread receives
        // edit and delete requests.
        EventBus.getDefault().register(this);

        Drawable scanDrawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon gets an
        // mDimenSaoMiao square here; the touch listener later reads these bounds to locate it.
        scanDrawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);//设置边界
        mEdtSaomiao.setCompoundDrawables(null, null, scanDrawable, null);// 设置图片

    }

    private void initData() {

        //  门店
        mTvMendian.setText(mStoreCode);

        mLvBaohuoRecord.setAdapter(mAdapter = new FreshFoodRecordAdapter(this));


        //  下拉 刷新
        initRefresh();
        PageIndex = 1;
        netWorkData(true);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);


        //  点击筛选之后的接口
        mShaiXuanDialog = new FreshFoodRecordShaiXuanDialog(FreshFoodRecordActivity.this, new FreshFoodRecordShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理"});

        //  点击扫描图标
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon only when its x falls in the icon's
                    // strip at the right edge: for a 600-pixel field with 20 pixels right padding
                    // and a 60-pixel icon, x must exceed 520. Other touches return false so the
                    // EditText still handles them.
                    if (event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {

                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // Request code 1 marks a scan; onActivityResult reads the "result" extra
                        // from the returned intent.
                        startActivityForResult(intent, 1);
                        return true;
                    }
                    return false;
                }

                return false;
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any returned intent is taken as a scan result whatever the request code, and its text is
        // shown and searched; only a request-code-2 return without data reloads page 1.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        }else if (requestCode == 2){
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);

        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Pages hold 10 rows, so a size that is not a multiple of 10 means the last page
                // was short and nothing is requested: with 20 rows page 3 is fetched, with 15
                // loading stops. An empty list passes the test and requests the current page.
                if (mData == null || mData.size() % 10 != 0) {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FreshFoodRecordActivity.this, "没有更多数据了");
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 and passes false as the subscriber's dialog flag,
                // as load-more does.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }


    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<BaoHuoRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoRecordBean>() {
            @Override
            public void onNext(BaoHuoRecordBean bean) {
                // A missing bean or result is thrown as APIException before any list state
                // changes.
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");

                List<BaoHuoRecordBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null)
                    throw new APIException(bean.getCode(), bean.getMsg());

                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // When a later page comes back empty, PageIndex is not advanced, so the next
                // load-more asks for the same page again.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(FreshFoodRecordActivity.this, "没有更多数据了");
                        return;
                    }

                    mData.addAll(mData.size(), result);
                } else {
                    // The server list replaces mData outright and is handed to the adapter,
                    // dropping rows from earlier filters.
                    mData = result;
                    mAdapter.setData(mData);
                }
                // Runs after both branches: once page 1 loads PageIndex is 2, so the next
                // load-more fetches page 2.
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

                // On failure the animations stop but PageIndex and mData stay unchanged, so a
                // retry requests the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(FreshFoodRecordActivity.this, code + "  " + message);
            }
        };

        // queryParams holds a second object written as a string, so its quotes appear as \" in the
        // sent text, e.g. queryParams:"{ShopCode:\"123\",...}". Free-text fields go through
        // escapeQueryValue, BaoHuoModule is inserted without quotes, and PageSize 10 matches the
        // multiple-of-10 test in onLoadMore.
        String tbBiz = "{queryParams:\"{ShopCode:\\\"" + mStoreCode + "\\\"" + ",ProductCode:\\\"" + escapeQueryValue(mProductCode) + "\\\"" + ",ProductName:\\\"" + escapeQueryValue(mProductName) + "\\\"" + ",BeginTime:\\\"" + mBeginTime + "\\\"" + ",EndTime:\\\"" + mEndTime + "\\\"" + ",Status:\\\"" + mStatus + "\\\"" + ",Operator:\\\"" + escapeQueryValue(mOperator) + "\\\"" + ",BaoHuoModule:" + BaoHuoModule + ",SortName:\\\"CarateTime\\\",SortOrder:\\\"DESC\\\",PageIndex:" + PageIndex + ",PageSize:" + 10 + "}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE, tbBiz, BaoHuoRecordBean.class);
    }

    // Escapes a value placed inside the quoted inner queryParams string.
    private static String escapeQueryValue(String s) {
        // The value sits inside the inner string, which sits inside the outer one, so it is
        // escaped twice: a backslash becomes four backslashes and a quote becomes three
        // backslashes plus the quote. After the outer level is read the inner string still holds
        // \" for the quote. Null input returns null.
        if (s == null) return null;
        return s.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }


    /**
     * EventBus calls this on the main thread for each posted EventBusGetRecord; "modification"
     * re-submits a quantity, "delete" removes the record, and other types are ignored.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();//接收用户的操作 修改？ 删除？
            String number = result.getNumber();
            String productNameS = result.getProductNameS();
            final String baoHuoModule = result.getBaoHuoModule();


            if ("modification".equals(type)) {
                modBaoHuoRecord(productNameS, result.getProductCode(), number, SystemUtils.getIPAddress(FreshFoodRecordActivity.this), baoHuoModule);

            } else if ("delete".equals(type)) {
                delBaoHuoRecord(productNameS, result.getID(), baoHuoModule);
            }
        }
    }

    private void delBaoHuoRecord(final String productNameS, String ID, final String baoHuoModule) {

        SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>() {
            @Override
            public void onNext(BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean bean) {
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");

                String code = bean.getCode();

                // Only code "0" counts as deleted; any other code is shown with the server message
                // and the list is left as it is.
                if ("0".equals(code)) {
                    //  请求接口，如果成功，给一个toast  商品名称  删除报货记录成功

                    String[] msg = {"删除报货记录成功!", productNameS, "", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(FreshFoodRecordActivity.this, msg, R.layout.baohuo_toast);

                    // 删除成功,查询服务器刷新数据
                    EventBus.getDefault().post("报货成功");

                    // The list reloads from page 1 instead of dropping the row locally, so the
                    // current filters still apply.
                    PageIndex = 1;
                    netWorkData(true);

                } else {
                    // 删除失败,给个toast
                    ToastUtil.showToast(FreshFoodRecordActivity.this, code + "  " + bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // 连接服务器失败
                ToastUtil.showToast(FreshFoodRecordActivity.this, "连接服务器失败" + ",错误代码:" + code + "  " + message);
            }
        };

        String tbBiz = "{shopcode:'" + mStoreCode + "',BaoHuoModule:\"" + baoHuoModule + "\",id:\"" + ID + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), INTERFACE_DELETE, tbBiz, BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean.class);
    }

    private void modBaoHuoRecord(final String productNameS, final String productCode, final String value, String netIp, String BaoHuoModule) {

        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            @Override
            public void onNext(BatchReportGoodsBean bean) {
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");

                // A set isIsError flag is thrown with the server message before getData is read.
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());

                BatchReportGoodsBean.DataBean result = bean.getData();

                // The outcome is read from substrings of BaohuoMessage: success, supply shortage
                // and an oversized quantity each get their own toast, and any other text is shown
                // as received.
                if (result.getBaohuoMessage().contains("报货成功")) {

                    String[] msg = {"报货成功!", productNameS, "数量: " + value,"","","",""};
                    ToastBaoHuoUtil.showCustomToast(FreshFoodRecordActivity.this, msg, R.layout.baohuo_toast);

                    // 添加成功,修改商品数量
                    if (value != null && !"".equals(value)) {
                        // Only the first record with a matching product code gets the new number,
                        // parsed from value as an int; the list is redrawn locally rather than
                        // fetched again.
                        for (BaoHuoRecordBean.ResultBaohuoBean resultBaohuoBean : mData) {
                            if (resultBaohuoBean.getProductCode().equals(productCode)) {
                                resultBaohuoBean.setNumber(Integer.parseInt(value));
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                } else if (result.getBaohuoMessage().contains("此商品因厂家货源不足")) {
                    ToastUtil.showToast(FreshFoodRecordActivity.this, "抱歉，货源不足，报货失败");

                } else if (result.getBaohuoMessage().contains("超大量报货")) {
                    ToastUtil.showToast(FreshFoodRecordActivity.this, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");

                } else {
                    ToastUtil.showToast(FreshFoodRecordActivity.this, "" + result.getBaohuoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(FreshFoodRecordActivity.this, code + "  " + message);
            }
        };


        String IP = SystemUtils.getIPAddress(this);
        // ReportNum is inserted without quotes, so value must be numeric text; the single
        // TableData row carries the product code and that value.
        String tbBiz = "{\"ShopCode\":\"" + mStoreCode + "\",\"BaoHuoModule\":\"" + BaoHuoModule + "\",\"BaoHuoType\":\"09\",\"UserID\":\"" + mUserId + "\",\"UserIP\":\"" + IP + "\",\"IsPostBack\":0,\"TableData\":[{\"GoodCode\":\"" + productCode + "\",\"ReportNum\":" + value + "}]}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, true), tbBiz, "ShopCart/BatchAddShopCart", BatchReportGoodsBean.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.find_back_frozen_bread_record:
                // 返回键
                finish();
                break;
            case R.id.tv_shaixuan_frozen_bread_record:
                // 筛选
                mShaiXuanDialog.show();
                break;
            case R.id.btn_frozen_bread_record:
                // searching
                seek(mEdtSaomiao.getText().toString());
                break;
        }
    }

    /**
     * 选择记录类型
     */
    private void showSelectRecord() {
        String[] strings = new String[]{"报货记录", "积分报货记录",
                "调价记录", "调整上下限记录"};
        SelectDialog selectDialog = new SelectDialog(FreshFoodRecordActivity.this,
                strings, "记录", false,
                new SelectDialog.SelectOnClickListener() {
                    @Override
                    public void onClickListener(int tag) {
                        // Tag 0 has no case here; tags 1 to 3 start their screen and then finish
                        // this activity.
                        switch (tag) {
                            case 1:// 积分报货记录
                                Intent intent = new Intent(FreshFoodRecordActivity.this, VIPBaoHuoRecordActivity.class);
                                // Request code 2 matches the branch in onActivityResult that
                                // reloads page 1 when no data comes back.
                                startActivityForResult(intent,2);
                                finish();
                                break;
                            case 2: // 调价记录
                                startActivity(new Intent(FreshFoodRecordActivity.this, BaoHuoAdjustPriceActivity.class));
                                finish();
                                break;
                            case 3:// 调整上下限记录
                                startActivity(new Intent(FreshFoodRecordActivity.this, BaoHuoUpperLowerLimitActivity.class));
                                finish();
                                break;
                        }
                    }
                });
        selectDialog.show();

    }

    // 如果是数字,当条形码查询  否则当商品名称查询
    private void seek(String contents) {
        // An empty search clears both product filters and reloads; the date, status and operator
        // filters from the dialog stay.
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else {

            // Text that SystemUtils.isInteger accepts is taken as a barcode and mapped to a
            // product code first; any other text becomes a name search with the code cleared.
            if (SystemUtils.isInteger(contents)) {
                // 整数
                GetProductGID(contents);
            } else {
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    private void GetProductGID(final String barcode) {

        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");

                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null)
                    throw new APIException(bean.getCode(), bean.getMsg());

                if (result.size() != 0) {
                    // The first matching product's code becomes the filter, so further matches are
                    // not used.
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";

                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    // With no match the raw barcode is kept as the code filter and the list is
                    // emptied locally without a record query; a later refresh then queries with
                    // the barcode as the product code.
                    mProductCode = barcode;
                    mProductName = "";
                    PageIndex = 1;
                    mData.clear();
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                // The filters stay as they were when the lookup fails.
                Toast.makeText(FreshFoodRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };

        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery; without it EventBus would keep a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
