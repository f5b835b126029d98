/*
 * Drives a screen that lists products page by page from a remote service and lets the user submit
 * a reported quantity for each row. Filter state (ranking field and direction, category, keyword
 * from the search box or the barcode scanner) is kept in fields and sent with every page request,
 * so each filter change clears the list and reloads page 1 through netWorkData, while load-more
 * sends the same filters with PageIndex. After each page arrives, BatchQueryInvs and
 * getHolidayBHRecords patch rows in mList in place, matched by GID or product code, and then
 * refresh the adapter. Submissions go through SendBaoHuo, and String events from EventBus start
 * record refreshes for the product codes they carry.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.YearGoodsBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.GetHolidayBHRecordsBean;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoBean;
import com.taldalin.app.shopkeeper.bean.YearBaoHuoResultBean;
import com.taldalin.app.shopkeeper.bean.YearGoodsAllBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SelectRecordYeasGoodsDialog;
import com.taldalin.app.shopkeeper.widget.YearGoodsBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.YearGoodsSelectSortDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 *   节日包货
 */

public class YearGoodsBaoHuoActivity extends BaseSwipActivity implements View.OnClickListener{

    @Bind(R.id.find_back_year_goods_baohuo)
    FrameLayout mFindBackYearGoodsBaohuo;
    @Bind(R.id.tv_shaiXuan_year_goods_baohuo)
    TextView mTvShaiXuanYearGoodsBaohuo;
    @Bind(R.id.tv_menDian_year_goods_baohuo)
    TextView mTvMenDianYearGoodsBaohuo;
    @Bind(R.id.tv_hint_year_goods_baohuo)
    TextView mTvHintYearGoodsBaohuo;
    @Bind(R.id.tv_chaXun_year_goods_baohuo)
    TextView mTvChaXunYearGoodsBaohuo;
    /*输入框*/
    @Bind(R.id.edt_saoMiao_year_goods_baohuo)
    EditText mEdtSaoMiaoYearGoodsBaohuo;
    /*搜索*/
    @Bind(R.id.btn_souSuo_year_goods_baohuo)
    Button mBtnSouSuoYearGoodsBaohuo;

    /*商品列表*/
    @Bind(R.id.package_baohuo_record_lv)
    ListView mPackageBaohuoRecordLv;
    //刷新
    @Bind(R.id.package_baohuo_record_refresh)
    TwinklingRefreshLayout mPackageBaohuoRecordRefresh;

    /**
     * Clicking this row opens the category dialog, and mMoreName shows the name of the chosen
     * category.
     */
    @Bind(R.id.getmore_year_goods_baohuo)
    RelativeLayout mGetMoreAll;
    @Bind(R.id.getmorename)
    TextView mMoreName;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /*排行筛选Dialog*/
    private YearGoodsBaoHuoDialog mYearGoodsBaoHuoDialog;
    /*分类筛选Dialog*/
    private YearGoodsSelectSortDialog mSelectSortDialog;
    /*查询记录Dialog*/
    private SelectRecordYeasGoodsDialog mSelectRecordDialog;
    /*包货Adapter*/
    private YearGoodsBaoHuoAdapter mYearGoodsBaoHuoAdapter;
    //侧边滑动
    private SwipeBackLayout mSwipeBackLayout;
    /*节日包货 商品排行*/
    private final String SEARCHOFTENPRODUCT = "HDStoreApp.Service.GetHolidayBHGood";

    /*节日包货/年货 商品分类*/
    private final String GetOftenProductSORT = "HDStoreApp.Service.GetHolidayBHSortBrand";

    /**
     * Ranking field sent until a ranking option is picked; dismissApplyDialog sets it back to this
     * value.
     */
    private String mSortName = "SortOrder";//排序字段
    private String mSortOrder = "ASC";//排序方式
    /**
     * An empty string means no category filter; otherwise it holds the ID of the category picked
     * in the category dialog.
     */
    private String mSort = "";//分类ID
    /**
     * Sent as the keyword with every page request. seek has already JSON-escaped it, and it is
     * kept until the next search or scan, so pull-to-refresh and load-more stay filtered.
     */
    private String mProdEnterVal = "";//输入框搜索内容

    //定义一个数据源
    private List<PackageBaohuoBean.DataBean.RowsBean> mList = new ArrayList<>();

    //下一次加载的页数
    private int PageIndex = 2;
    //定于每页条数
    private int PageSize = 20;
    //分类加载对象
    private List<YearGoodsAllBean.DataBean.SortBean> alldataList = new ArrayList<>();

    /**
     * Binding has to come before initView, because initView uses the bound views straight away.
     * EventBus registration here is paired with the unregister in onDestroy, so String events stop
     * reaching the activity once it is destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*Xml*/
    private int getLayoutId() {
        return R.layout.activity_year_goods_baohuo;
    }

    /*初始化View*/
    private void initView() {
        // Only a swipe that starts at the left edge closes the screen.
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        // Shows the store code, which is the same value sent as ShopCode or shopcode in every
        // request body.
        mTvMenDianYearGoodsBaohuo.setText(mStoreCode);
        //初始化刷新
        initRefresh();

        // The adapter receives the company, store and user codes directly. netWorkData later hands
        // it the same list object as mList, so in-place updates to rows in mList appear after
        // notifyDataSetChanged.
        mYearGoodsBaoHuoAdapter = new YearGoodsBaoHuoAdapter(this,mCompanyCode,mStoreCode,mUserId);
        mPackageBaohuoRecordLv.setAdapter(mYearGoodsBaoHuoAdapter);
        //点击按钮报货
        mYearGoodsBaoHuoAdapter.setSendBaoHuoOnClickListener(new YearGoodsBaoHuoAdapter.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 点击的item数据和输入的数量由tag传入
                HashMap<String, Object> map = (HashMap<String, Object>) v.getTag();
                // The adapter puts a map on the clicked view's tag: key result holds the row and
                // key value holds the typed quantity as text.
                PackageBaohuoBean.DataBean.RowsBean result = (PackageBaohuoBean.DataBean.RowsBean) map.get("result");
                String value = (String) map.get("value");

                // An empty quantity does nothing and shows no message.
                if (!"".equals(value)) {
                    int i = 0;
                    try {
                        // parseInt rejects text such as 1.5 or text with spaces; that shows an
                        // input-error toast and stops without sending.
                        i = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(getApplicationContext(), "报货数量输入有误");
                        return;
                    }
                    if (i == 0) {
                        ToastUtil.showToast(getApplicationContext(), "报货数量不能为0");
                    } else {
                        //可报总数=剩余可报+当前已报
                        int ClassNum = result.getSurplusStock() + result.getBaoHuoNum();

                        // Rows labelled "预购" skip the remaining-quantity cap and only need a
                        // multiple of the picking unit. Example with a cap of surplus 30 plus
                        // already reported 10, which is 40, and picking units of 12: for other
                        // rows, 48 opens the cap dialog, 36 passes because 36 % 12 == 0 and is
                        // sent, and 30 shows the multiple toast; for a "预购" row, 48 is sent.
                        if(result.getLabel().equals("预购")){
                            if (i % result.getPickingUnits() == 0){
                                SendBaoHuo(result,value);
                            }else {
                                ToastUtil.showToast(getApplicationContext(), "报货数量必须为配货数量的倍数");
                            }

                        }else {
                            // Over the cap, a dialog with one confirm button shows the remaining
                            // amount and nothing is sent.
                            if (i > ClassNum) {
                                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(YearGoodsBaoHuoActivity.this);
                                builder.setTitle("提示:");
                                builder.setMessage("剩余可报数量为 " + ClassNum + " ,请修改报货数量.");
                                builder.setPositiveButton("确认", null);
                                builder.show();
                            } else {
                                if (i % result.getPickingUnits() == 0) {
                                    SendBaoHuo(result,value);
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), "报货数量必须为配货数量的倍数");
                                }
                            }
                        }

                    }
                }
            }
        });

        //分类筛选
        mSelectSortDialog = new YearGoodsSelectSortDialog(this, alldataList, "请选择",
                false, new YearGoodsSelectSortDialog.SelectOnClickListener() {
            // position indexes alldataList, whose first entry is the "全部" item that
            // netWorkgetAllData inserts, so picking it clears the category filter; any other entry
            // sends its ID. The keyword and the ranking are kept as they were.
            @Override
            public void onClickListener(int position) {
                // Emptying the list before the reload blanks the screen while the request runs, so
                // rows from the old filter are not shown.
                mList.clear();
                mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
                YearGoodsAllBean.DataBean.SortBean sortBean = alldataList.get(position);
                String item = sortBean.getName();
                if (item.equals("全部")) {
                    mSort = "";
                }else{
                    mSort = sortBean.getID();
                }
                mMoreName.setText(item);

                netWorkData(true);
            }
        });
    }

    /*初始化数据*/
    private void initData() {
        // Reads the title from the intent extra "title"; if the caller set none, setText(null)
        // leaves the title empty.
        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        // setCompoundDrawables draws nothing unless bounds are set, so each icon is first sized to
        // an mDimenSaoMiao square. The scan icon on the right of the field is the area the touch
        // listener hit-tests.
        Drawable drawable_saomiao = getResources().getDrawable(R.drawable.saomiao);
        drawable_saomiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiaoYearGoodsBaohuo.setCompoundDrawables(null, null, drawable_saomiao, null);
        // Reuses the same variable for the arrow icon shown on the right of the category label.
        drawable_saomiao = getResources().getDrawable(R.drawable.daosanjiao);
        drawable_saomiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mMoreName.setCompoundDrawables(null, null, drawable_saomiao, null);

        // The two requests run at the same time and can finish in either order; the category list
        // loads without a progress dialog and fills alldataList.
        netWorkData(true);

        netWorkgetAllData(false);

    }

    /*初始化监听*/
    private void initListener() {
        // A single onClick switch handles all of these views, plus the hint view registered below.
        mFindBackYearGoodsBaohuo.setOnClickListener(this);
        mTvChaXunYearGoodsBaohuo.setOnClickListener(this);
        mTvShaiXuanYearGoodsBaohuo.setOnClickListener(this);
        mGetMoreAll.setOnClickListener(this);
        mBtnSouSuoYearGoodsBaohuo.setOnClickListener(this);
        //搜索框监听
        mEdtSaoMiaoYearGoodsBaohuo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initData.
                Drawable drawable = mEdtSaoMiaoYearGoodsBaohuo.getCompoundDrawables()[2];
                //如果右边没有图片则不处理，让他调动系统的点击事件
                if(drawable == null)
                    return isConsume;
                //如果不是抬起事件则不作处理
                if(motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return isConsume;
                //如果点击位置大于x的坐标就认为点中了扫描按钮
                //getWidth获得控件的宽度，getPaddingRight());图标右边缘至控件右边 的距离,getBounds().width()得到的是图的宽度
                if(motionEvent.getAction() == MotionEvent.ACTION_UP &&
                        motionEvent.getX() > mEdtSaoMiaoYearGoodsBaohuo.getWidth() -
                                mEdtSaoMiaoYearGoodsBaohuo.getPaddingRight() - drawable.getBounds().width()) {
                    // Reached only when a touch ends over the right icon. For example, a width of
                    // 600, right padding of 20 and an icon 48 wide mean any x above 532 counts.
                    // The scanner starts with request code 1, and its result comes back in
                    // onActivityResult.
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    startActivityForResult(intent, 1);
                    // The touch is consumed only on the icon; every other touch returns false, so
                    // the EditText handles it normally (focus, cursor, typing).
                    isConsume = true;
                }
                return isConsume;
            }
        });
        // The hint text opens the rules page in a web view, through the same onClick switch.
        mTvHintYearGoodsBaohuo.setOnClickListener(this);
    }

    /**
     * 开始报货
     */
    private void SendBaoHuo(final PackageBaohuoBean.DataBean.RowsBean result,final String value){
        SubscriberOnNextListener<YearBaoHuoResultBean> onNextListener = new SubscriberOnNextListener<YearBaoHuoResultBean>() {
            @Override
            public void onNext(YearBaoHuoResultBean beans) {
                // A null body or a response flagged IsError is thrown as an APIException instead
                // of being handled in this method.
                if (beans == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (beans.isIsError()) {
                    throw new APIException("", beans.getMessage() + "");
                }

                String msg = beans.getMessage();

                // Success is judged by a non-null ProEntity inside data, not by the message text;
                // data is dereferenced without a null check once IsError is false.
                YearBaoHuoResultBean.DataBean data = beans.getData();
                YearBaoHuoResultBean.DataBean.ProEntityBean proEntity = data.getProEntity();

                if(proEntity != null){
                    // Seven strings for the custom toast layout: success line, product name,
                    // quantity, then four blanks.
                    String[] messageData = {"报货成功!", result.getProductName(), "数量: " + value,
                            "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), messageData, R.layout.baohuo_toast);

                    //更新报货记录
                    StringBuilder sb = new StringBuilder();
                    // The trailing comma is required because getHolidayBHRecords strips the last
                    // character; this refreshes BaoHuoNum for the submitted product only.
                    sb.append(result.getProductCode()).append(",");
                    getHolidayBHRecords(sb.toString());

                }else if (msg.contains("此商品因厂家货源不足")) {
                    ToastUtil.showToast(getApplicationContext(),"抱歉，货源不足，报货失败");
                }else if (msg.contains("MaxDaily")) {
                    ToastUtil.showToast(getApplicationContext(),"报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                }else{
                    // Removes the fixed failure prefix so the long toast shows only the server's
                    // reason.
                    if (msg.contains("报货失败，失败原因：")) {
                        msg = msg.replace("报货失败，失败原因：", "");
                    }

                    ToastUtil.showToast_LONG(getApplicationContext(), "" + msg);
                }

            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(),code + "  " + msg);
            }
        };
        // The body is built by string concatenation. Number carries the typed text unchanged (for
        // example "36"), and IsMaxDaily is always "0".
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\","+
                "\"OrderID\":\"" + result.getOrderID() + "\",\"BaoHuoModule\":\"" + result.getHolidayName() + "\"," +
                "\"ProductCode\":\"" + result.getProductCode() + "\",\"Number\":\"" + value + "\",\"UserID\":\""
                + mUserId + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\",\"Wrh\":\"" + result.getWRH()
                + "\",\"Label\":\"" + result.getLabel() + "\",\"IsMaxDaily\":\"0\"}";
        // The third ProgressSubscriber argument is true, so a progress dialog is shown while the
        // submission is in flight.
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this,true),
                "HDStoreApp.Service.AddHolidayBHOrderPre", tbBiz,YearBaoHuoResultBean.class);
    }

    /*处理扫一扫返回值*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked: any non-null data is treated as a scan
        // result under the extra "result". The scanned text goes through the field so that seek
        // reads it the same way as a typed search, and then the field is cleared.
        if (data != null) {//已获取信息数据
            mEdtSaoMiaoYearGoodsBaohuo.setText(data.getStringExtra("result"));
            mList.clear();
            mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
            String prodEnterVal = mEdtSaoMiaoYearGoodsBaohuo.getText().toString();
            seek(prodEnterVal);
            mEdtSaoMiaoYearGoodsBaohuo.setText(null);
        } else {
            mEdtSaoMiaoYearGoodsBaohuo.setText(null);
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread for every String posted to
     * it. Only strings containing "报货成功" are acted on. substring(4) drops that four-character
     * marker, so a post such as 报货成功A1,B2, yields A1,B2, which is the comma-terminated form
     * getHolidayBHRecords expects; this assumes the marker starts the string.
     */
    public void onEventMainThread(String top) {
        //刷新数据
        try {
            if (top != null&&top.contains("报货成功")) {
                String productCodes=top.substring(4);
                getHolidayBHRecords(productCodes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_year_goods_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_year_goods_baohuo:
                showdialog();
                break;
            case R.id.tv_hint_year_goods_baohuo://规则说明
                Intent intent1 = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent1.putExtra("url", "https://shopapp.example/shop/web.html#/web/yeargoodstip");
                startActivity(intent1);
                break;
            case R.id.tv_chaXun_year_goods_baohuo:
                showSelectRecord();
                break;
            case R.id.getmore_year_goods_baohuo:
                // The isShowing check stops a second tap from showing the category dialog again
                // while it is already open.
                if (!mSelectSortDialog.isShowing()) {
                    mSelectSortDialog.show();
                }
                break;
            case R.id.btn_souSuo_year_goods_baohuo:
                // Works like the scan path. Searching with an empty field sets the keyword to ""
                // and so removes any earlier keyword filter.
                mList.clear();
                mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
                String prodEnterVal = mEdtSaoMiaoYearGoodsBaohuo.getText().toString();
                seek(prodEnterVal);
                mEdtSaoMiaoYearGoodsBaohuo.setText(null);
                break;
        }
    }

    /**
     *  查询记录
     */
    private void showSelectRecord() {
        // Tag 0 in the dialog selects the first label (regular records) and tag 1 selects the
        // second (pre-order records).
        String[] strings = {"常规报货记录","预购记录"};
        // A new dialog is built on every tap and replaces the previous one in the field.
        mSelectRecordDialog = new SelectRecordYeasGoodsDialog(YearGoodsBaoHuoActivity.this, strings, new SelectRecordYeasGoodsDialog.SelectRecordOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(YearGoodsBaoHuoActivity.this, YearGoodsBaoHuoRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(YearGoodsBaoHuoActivity.this, YearGoodsReportRecordActivity.class));
                        break;
                }
                // The dialog is dismissed after any tag, including one the switch does not handle.
                mSelectRecordDialog.dismiss();
            }
        });
        mSelectRecordDialog.show();
    }
    /**
     *  排行筛选
     */
    private void showdialog() {
        // Tags 0, 1 and 2 map to the server sort fields MonthlySales, RTLPRC and INV.
        mYearGoodsBaoHuoDialog = new YearGoodsBaoHuoDialog(this, new String[]{"按单店销量排行", "按零售价排行","按库存排行"}, new YearGoodsBaoHuoDialog.YearGoodsOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0://月度销量
                        mList.clear();
                        mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
                        // Picking the field already in use flips the direction; picking a new
                        // field starts at DESC. Example: from the default SortOrder/ASC, a sales
                        // tap gives MonthlySales/DESC, a second sales tap gives ASC, and a price
                        // tap then gives RTLPRC/DESC.
                        if ("MonthlySales".equals(mSortName)) {
                            if ("DESC".equals(mSortOrder)) {
                                mSortOrder = "ASC";
                            } else {
                                mSortOrder = "DESC";
                            }
                        } else {
                            mSortName = "MonthlySales";
                            mSortOrder = "DESC";
                        }
                        netWorkData(true);
                        break;
                    case 1://零售价
                        mList.clear();
                        mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
                        if ("RTLPRC".equals(mSortName)) {
                            if ("DESC".equals(mSortOrder)) {
                                mSortOrder = "ASC";
                            } else {
                                mSortOrder = "DESC";
                            }
                        } else {
                            mSortName = "RTLPRC";
                            mSortOrder = "DESC";
                        }
                        netWorkData(true);
                        break;
                    case 2: //库存排行
                        mList.clear();
                        mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
                        if ("INV".equals(mSortName)) {
                            if ("DESC".equals(mSortOrder)) {
                                mSortOrder = "ASC";
                            } else {
                                mSortOrder = "DESC";
                            }
                        } else {
                            mSortName = "INV";
                            mSortOrder = "DESC";
                        }
                        netWorkData(true);
                        break;
                }
                mYearGoodsBaoHuoDialog.dismiss();
            }

            @Override
            public void setSure(boolean surivalShopFlag, boolean yugouShopFlag) {
                mYearGoodsBaoHuoDialog.dismiss();
            }

            @Override
            public void dismissApplyDialog() {

                // Resets the ranking to SortOrder and the category to all, then reloads.
                // mSortOrder and the keyword are left unchanged.
                mSortName = "SortOrder";
                mSort = "";
                mMoreName.setText("全部");
                netWorkData(true);
                mYearGoodsBaoHuoDialog.dismiss();
            }
        });
        mYearGoodsBaoHuoDialog.show();
    }

    /**
     *  常规商品_商品排行信息
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<PackageBaohuoBean> onNextListener = new SubscriberOnNextListener<PackageBaohuoBean>() {
            @Override
            public void onNext(PackageBaohuoBean s) {

                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (s.isIsError()) {
                    throw new APIException("", s.getMessage());
                }

                PackageBaohuoBean.DataBean data = s.getData();
                if (data == null) {
                    throw new APIException("", s.getMessage());
                }

                List<PackageBaohuoBean.DataBean.RowsBean> result = data.getRows();
                // mList now points at the response list itself, and the adapter gets that same
                // object, so load-more appends and in-place updates change what the adapter
                // displays.
                mList = result;


                // An empty first page hides the whole refresh layout and shows a server-error
                // toast, which also happens for a search with no matches.
                if (mList.size() == 0) {
                    mPackageBaohuoRecordRefresh.setVisibility(View.GONE);
                    Toast.makeText(YearGoodsBaoHuoActivity.this, "服务器异常,请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // PageIndex is the next page for load-more to request; page 1 has just been
                    // loaded.
                    PageIndex = 2; // 每次初始化后加载第二页的数据
                    mPackageBaohuoRecordRefresh.setVisibility(View.VISIBLE);
                    mYearGoodsBaoHuoAdapter.setData(mList);
                    mYearGoodsBaoHuoAdapter.notifyDataSetChanged();

                    //网络请求：批量查询该商品库存数量
                    String[] gids = new String[result.size()];
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < result.size(); i++) {
                        PackageBaohuoBean.DataBean.RowsBean mainBean = result.get(i);
                        // Each GID is wrapped in a backslash and quote on both sides, because the
                        // list is later embedded in a JSON string nested inside another JSON
                        // object; GID 1234 becomes \"1234\".
                        gids[i] = "\\\"" + mainBean.getGID() + "\\\"";

                        //获取报货数量
                        sb.append(mainBean.getProductCode()).append(",");
                    }
                    // The stock and record requests run in parallel without a progress dialog, and
                    // each patches mList when it returns.
                    BatchQueryInvs(gids);


                    //网络请求：报货记录
                    getHolidayBHRecords(sb.toString());
                }

                // Stops the pull-to-refresh animation after a handled response; onError stops it
                // as well.
                mPackageBaohuoRecordRefresh.finishRefreshing();
            }

            @Override
            public void onError(String code, String msg) {
                mPackageBaohuoRecordRefresh.finishRefreshing();
                // Every failure, including a search that finds nothing, shows the same generic
                // toast.
                ToastUtil.showToast(getApplicationContext(),"搜索不到商品或服务器异常");
            }
        };
        // Always asks for page 1 with PageSize 20, with the filters taken from the fields, for
        // example sortname MonthlySales, sortorder DESC, type "" and keyword "".
        String tbBiz = "{\"sortname\":\"" + mSortName + "\",\"sortorder\":\""
                + mSortOrder + "\",\"page\":" + 1
                + ",\"pagesize\":" + PageSize + ",\"companycode\":\"" + mCompanyCode
                + "\",\"shopcode\":\"" + mStoreCode + "\",\"type\":\"" + mSort
                + "\",\"keyword\":\"" + mProdEnterVal + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this,isShowDialog),
                SEARCHOFTENPRODUCT, tbBiz,PackageBaohuoBean.class);
    }

    /**
     * 批量查询库存数量
     */

    private void BatchQueryInvs(String[] gidList) {
        // Skips the request when there are no GIDs to look up.
        if (gidList == null || gidList.length == 0) return;
        SubscriberOnNextListener<BatchQueryInvsBean> onNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean beans) {
                if (beans == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (beans.isIsError()) {
                    throw new APIException("", beans.getMessage());
                }

                BatchQueryInvsBean.DataBean data = beans.getData();
                List<BatchQueryInvsBean.DataBean.RowsBean> rows = data.getRows();

                //为报货列表设置库存数量
                for (PackageBaohuoBean.DataBean.RowsBean mainBean : mList) {
                    for (BatchQueryInvsBean.DataBean.RowsBean row : rows) {
                        String gid = String.valueOf(mainBean.getGID());
                        // GID is turned into a string with String.valueOf because Gdgid is
                        // compared as a string. The first matching inventory row wins, and a row
                        // with no match keeps the stock value it already had.
                        if (gid.equals(row.getGdgid())) {
                            mainBean.setStockNumber(row.getQty());
                            break;
                        }
                    }
                }
                mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // For store S01 and GIDs 1234 and 5678 the body is
        // {"":"{\"ShopCode\":\"S01\",\"GoodList\":[\"1234\", \"5678\"]}"}: the inner object is a
        // string value under an empty key, which is why the GIDs carry escaped quotes.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gidList) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this,false),
                "HDStoreApp.Service.BatchQueryInvs", tbBiz,BatchQueryInvsBean.class);
    }
    /**
     * 商家常规商品_获取已报货商品列表接口
     * @param productCodes 以逗号结尾的商品编码列表
     */
    private void getHolidayBHRecords(String productCodes) {
        // Besides skipping empty input, the length check keeps the substring below from being
        // called with a negative end index.
        if (productCodes == null || productCodes.length() == 0) return;
        SubscriberOnNextListener<GetHolidayBHRecordsBean> onNextListener = new SubscriberOnNextListener<GetHolidayBHRecordsBean>() {
            @Override
            public void onNext(GetHolidayBHRecordsBean beans) {
                if (beans == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (beans.isIsError()) {
                    throw new APIException("", beans.getMessage());
                }

                List<GetHolidayBHRecordsBean.DataBean> result = beans.getData();

                //为报货列表设置报货数量
                for (PackageBaohuoBean.DataBean.RowsBean mainBean : mList) {
                    for (GetHolidayBHRecordsBean.DataBean record : result) {
                        String productCode = mainBean.getProductCode();
                        // Each row in mList takes BaoHuoNum from the first record with the same
                        // product code; the submit check adds this value to SurplusStock to
                        // compute the cap.
                        if (productCode.equals(record.getProductCode())) {
                            mainBean.setBaoHuoNum(record.getBaoHuoNum());
                            break;
                        }
                    }
                }

                mYearGoodsBaoHuoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // Removes the trailing comma: A1,B2, is sent as goods A1,B2.
        String tbBiz = "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\""
                + mStoreCode + "\",\"goods\":\"" + productCodes.substring(0, productCodes.length() - 1) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this,false),
                "HDStoreApp.Service.GetHolidayBHRecords", tbBiz,GetHolidayBHRecordsBean.class);
    }
    /*加载更多的网络请求*/
    private void getRefreshNetWorkData() {
        SubscriberOnNextListener<PackageBaohuoBean> onNextListener = new SubscriberOnNextListener<PackageBaohuoBean>() {
            @Override
            public void onNext(PackageBaohuoBean beans) {
                if (beans == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (beans.isIsError()) {
                    throw new APIException("", beans.getMessage());
                }

                PackageBaohuoBean.DataBean dataBean = beans.getData();
                List<PackageBaohuoBean.DataBean.RowsBean> rows = dataBean.getRows();

                // An empty page leaves PageIndex unchanged, so the next pull asks for the same
                // page again.
                if (rows.size() == 0) {
                    ToastUtil.showToast(YearGoodsBaoHuoActivity.this,"没有更多数据了");
                } else {
                    // PageIndex advances only after a non-empty page: the first load-more asks for
                    // page 2 and then moves PageIndex to 3.
                    PageIndex++;
                    mList.addAll(mList.size(), rows);
                    mYearGoodsBaoHuoAdapter.notifyDataSetChanged();

                    //网络请求：报货记录
                    StringBuilder sb = new StringBuilder();
                    // Only the newly appended rows are sent for stock and records, but the update
                    // loops still walk the whole of mList.
                    String[] gids = new String[rows.size()];
                    for (int i = 0; i < rows.size(); i++) {
                        PackageBaohuoBean.DataBean.RowsBean mainBean = rows.get(i);
                        gids[i] = "\\\"" + mainBean.getGID() + "\\\"";

                        //获取报货数量
                        sb.append(mainBean.getProductCode()).append(",");
                    }

                    BatchQueryInvs(gids);

                    getHolidayBHRecords(sb.toString());

                }
                // Ends the load-more animation; onError ends it too.
                mPackageBaohuoRecordRefresh.finishLoadmore();
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(YearGoodsBaoHuoActivity.this,code + "  " + msg);
                mPackageBaohuoRecordRefresh.finishLoadmore();
            }
        };
        // Same body as netWorkData except that page comes from PageIndex, so the filters must not
        // change between pages without a reload from page 1.
        String pageLength = "{\"sortname\":\"" + mSortName + "\",\"sortorder\":\""
                + mSortOrder + "\",\"page\":" + PageIndex
                + ",\"pagesize\":" + PageSize + ",\"companycode\":\"" + mCompanyCode
                + "\",\"shopcode\":\"" + mStoreCode + "\",\"type\":\"" + mSort
                + "\",\"keyword\":\"" + mProdEnterVal + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this,false),
                SEARCHOFTENPRODUCT, pageLength,PackageBaohuoBean.class);

    }

    //初始化刷新
    private void initRefresh() {
        final BezierLayout headerView = new BezierLayout(this);
        mPackageBaohuoRecordRefresh.setHeaderView(headerView);
        mPackageBaohuoRecordRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A non-empty list whose size is not a multiple of PageSize means the last page
                // was short, so no request is sent. Example: 35 rows stops here, while 20 or 40
                // rows ask for the next page; an empty list also sends a request.
                if (mList != null && mList.size() != 0 && (mList.size() % PageSize) != 0) {
                    mPackageBaohuoRecordRefresh.finishLoadmore();
                } else {
                    getRefreshNetWorkData();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // Pull-to-refresh reloads page 1 with the current filters and no progress dialog;
                // the list is not cleared first, so the old rows stay until the response replaces
                // them.
                netWorkData(false);
            }
        });
    }

    /**
     * Shows category names as a plain list dialog. Unlike the category dialog, the chosen name
     * itself, not an ID, becomes mSort, and "全部" maps to "".
     */
    private void showListviewDialog(final List<String> itemdata) {
        final String[] items = new String[itemdata.size()];
        itemdata.toArray(items);
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mList.clear();
                mYearGoodsBaoHuoAdapter.notifyDataSetChanged();

                String item = items[which];
                if (item.equals("全部")) {
                    mSort = "";
                }else{
                    mSort = item;
                }
                // The label falls back to "全部" when no category is set.
                mMoreName.setText(mSort.isEmpty() ? "全部" : mSort);

                netWorkData(true);
            }
        });

        listDialog.show();
    }


    //分类
    private void netWorkgetAllData(boolean isShowDialog) {
        SubscriberOnNextListener<YearGoodsAllBean> onNextListener = new SubscriberOnNextListener<YearGoodsAllBean>() {
            @Override
            public void onNext(YearGoodsAllBean s) {

                // Only a null body is rejected here; the sort list inside data is read directly.
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                YearGoodsAllBean.DataBean result = s.getData();
                List<YearGoodsAllBean.DataBean.SortBean> sorts = result.getSort();
                if (sorts != null) {
                    // Categories are appended to alldataList, which is the same list object passed
                    // to the category dialog in initView.
                    alldataList.addAll(sorts);
                }
                // Inserts a "全部" entry with an empty ID at index 0, so position 0 in the category
                // dialog means no category filter.
                YearGoodsAllBean.DataBean.SortBean sortBean = new YearGoodsAllBean.DataBean.SortBean();
                sortBean.setID("");
                sortBean.setName("全部");
                alldataList.add(0, sortBean);

            }

            @Override
            public void onError(String code, String msg) {
            }
        };
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this, isShowDialog),
                GetOftenProductSORT, tbBiz,YearGoodsAllBean.class);
    }


    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added in front of each
     * quote is not doubled again: a"b\c becomes a\"b\\c. The escaped value is kept in
     * mProdEnterVal for every later page request.
     */
    private void seek(String prodEnterVal) {
        // 搜索内容拼入JSON字符串，需转义反斜杠和引号
        mProdEnterVal = prodEnterVal.replace("\\", "\\\\").replace("\"", "\\\"");
        // Callers have already cleared the list; clearing again here keeps seek correct on its own
        // before the reload from page 1.
        mList.clear();
        mYearGoodsBaoHuoAdapter.notifyDataSetChanged();
        netWorkData(true);
    }

}
