/*
 * Shows one combination package's report details and lets the shop report a quantity of it. The
 * header values come from intent extras. The package's member items are fetched by package number
 * and shown in a list. A map of checked rows arrives through EventBus and sets checkFlag and
 * mPackageid, the comma-joined ids of the checked items. The plus and minus controls require
 * checkFlag before they step the quantity by mPackageUnit and ask the server for the distribution
 * amount, total count and discount. The report button sends the quantity, ids and QiHao. On
 * success the activity posts events, one of which it receives itself to show the reported count.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.dayday.domain.CombinateRefreshBean;
import com.taldalin.app.shopkeeper.adapter.PackageDailyBaoHuoDetailAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoDetailReturnBean;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoReturnBean;
import com.taldalin.app.shopkeeper.bean.PackageCountBaseBean;
import com.taldalin.app.shopkeeper.bean.SelectIntBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：组合报货详情
 */
public class PackageDailyBaoHuoDetailActivity extends BaseSwipActivity {

    /**
     * Each bound field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @Bind(R.id.package_baohuo_detail_back)
    FrameLayout mPackageBaohuoDetailBack;
    @Bind(R.id.package_baohuo_detail_title)
    TextView mPackageBaohuoDetailTitle;
    @Bind(R.id.package_baohuo_detail_shopid)
    TextView mPackageBaohuoDetailShopid;
    @Bind(R.id.package_baohuo_detail_record)
    TextView mPackageBaohuoDetailRecord;
    @Bind(R.id.package_baohuo_detail_tv_goodsname)
    TextView mPackageBaohuoDetailTvGoodsname;
    @Bind(R.id.package_baohuo_detail_tv_message1)
    TextView mPackageBaohuoDetailTvMessage1;
    @Bind(R.id.package_baohuo_detail_tv_message2)
    TextView mPackageBaohuoDetailTvMessage2;
    @Bind(R.id.package_baohuo_detail_tv_message3)
    TextView mPackageBaohuoDetailTvMessage3;
    @Bind(R.id.package_baohuo_detail_tv_package_sum_price)
    TextView mPackageBaohuoDetailTvPackageSumPrice;
    @Bind(R.id.package_baohuo_detail_tv_package_favourable_price)
    TextView mPackageBaohuoDetailTvPackageFavourablePrice;
    @Bind(R.id.package_baohuo_detail_tv_package_ration_price)
    TextView mPackageBaohuoDetailTvPackageRationPrice;
    @Bind(R.id.package_baohuo_detail_tv_package_ration_number)
    TextView mPackageBaohuoDetailTvPackageRationNumber;
    @Bind(R.id.package_baohuo_detail_tv_arrive_time)
    TextView mPackageBaohuoDetailTvArriveTime;
    @Bind(R.id.package_baohuo_detail_tv_stock_number)
    TextView mPackageBaohuoDetailTvStockNumber;
    @Bind(R.id.package_baohuo_detail_tv_report_time)
    TextView mPackageBaohuoDetailTvReportTime;
    @Bind(R.id.package_baohuo_detail_tv_remark)
    TextView mPackageBaohuoDetailTvRemark;
    @Bind(R.id.package_baohuo_detail_tv_hava_report_number)
    TextView mPackageBaohuoDetailTvHavaReportNumber;
    @Bind(R.id.package_baohuo_detail_ll_have_report)
    LinearLayout mPackageBaohuoDetailLlHaveReport;
    @Bind(R.id.package_baohuo_detail_tv_jian)
    TextView mPackageBaohuoDetailTvJian;
    @Bind(R.id.package_baohuo_detail_tv_edittext)
    EditText mPackageBaohuoDetailTvEdittext;
    @Bind(R.id.package_baohuo_detail_tv_jia)
    TextView mPackageBaohuoDetailTvJia;
    @Bind(R.id.package_baohuo_detail_btn_report)
    Button mPackageBaohuoDetailBtnReport;
    @Bind(R.id.package_baohuo_detail_lv)
    ListView mPackageBaohuoDetailLv;
    @Bind(R.id.package_baohuo_detail_error)
    TextView mPackageBaohuoDetailError;

    /**
     * Created in initView with no data. It receives mList on each successful detail load.
     */
    private PackageDailyBaoHuoDetailAdapter mAdapter;
    /**
     * 选中行
     */
    private int chooseint = 0;

    private String mPackageNo;
    /**
     * Comma-joined ids of the checked items, built by getPackageid. It stays empty until a
     * checked-rows event arrives.
     */
    private String mPackageid = "";
    private String mPackageName;
    private ProgressDialog mProgressDialog;
    private Target mTarget;
    /**
     * Last quantity set by plus, minus or a successful report. The success event handler shows it
     * as the already-reported count.
     */
    private int mValue = 0;
    /**
     * Replaced by the server result in getPackageDetailList. The row positions in the checked-rows
     * map are indices into this list.
     */
    private List<PackageBaoHuoDetailReturnBean.ResultBean> mList = new ArrayList<>();
    /**
     * 组合报货详情,查询组合商品明细
     */
    private static final String SEARCHPACKAGEPROD = "ShopApp.Service.SearchPackageProd";
    /**
     * Count of items whose IsRequired is 1, added up by countIsReuqest.
     */
    private int isQuestIntNum = 0;
    /**
     * 已选择商品的位置
     */
    private List<Integer> returnHasePos = new ArrayList<>();
    /**
     * Positions of the rows whose checkbox value is true. It is rebuilt on every checked-rows
     * event.
     */
    private List<Integer> mtestlist = new ArrayList<>();
    /**
     * 组合报货修改
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    /**
     * 查询组合商品套餐数量金额
     */
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    /**
     * Step size taken from the PackageUnit extra, 0 if the extra is missing. Plus and minus round
     * the quantity to multiples of it.
     */
    private int mPackageUnit;
    /**
     * Combination cost shown in the header. After a successful report it is replaced by the latest
     * amount from the count request, if that amount differs.
     */
    private String mGoodsAmount;
    /**
     * Value of the QiHao extra, passed unchanged as QiHao in the report request.
     */
    private String mQiHao;
    /**
     * Distribution amount from the latest successful count response. It is null until the first
     * such response arrives.
     */
    private String temporaryPackageAmount;

    /**
     * The order of these calls matters. The layout must be set before bind, and bind must run
     * before initView and initData touch the fields. Registration must come before initData so
     * that events arriving while the list loads are received. initListener runs last so that its
     * plus and minus listeners replace the ones bind attached.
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
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The adapter starts empty. The list view shows nothing until the detail request fills it.
        mAdapter = new PackageDailyBaoHuoDetailAdapter(this);
        mPackageBaohuoDetailLv.setAdapter(mAdapter);
        //复选框是否选中
        PackageDailyBaoHuoDetailAdapter.getIsSelected();
        Log.d("xuanzhongxiang", "chooseint: " + chooseint);

    }

    /**
     * Fills the header from the intent extras, then starts the detail request. A missing int extra
     * defaults to 0, so a missing GoodsBaoHuoNumber hides the already-reported row.
     */
    private void initData() {

        mPackageBaohuoDetailTitle.setText("组合明细");
        //登录的门店号
        mPackageBaohuoDetailShopid.setText(mStoreCode);
        //从上个界面传过来的值
        Intent intent = getIntent();
        // mPackageNo is later used both as the detail query key and in the count and report
        // requests.
        mPackageNo = intent.getStringExtra("PackageNo");
        mPackageName = intent.getStringExtra("PackageName");
        int goodsnumber = intent.getIntExtra("Goodsnumber", 0);
        mPackageUnit = intent.getIntExtra("PackageUnit", 0);
        String goodsArrivaltime = intent.getStringExtra("GoodsArrivaltime");
        String goodsReportOvertiem = intent.getStringExtra("GoodsReportOvertiem");
        int goodsStock = intent.getIntExtra("GoodsStock", 0);
        String goodsMessage = intent.getStringExtra("GoodsMessage");
        int goodsBaoHuoNumber = intent.getIntExtra("GoodsBaoHuoNumber", 0);
        mGoodsAmount = intent.getStringExtra("GoodsAmount");
        mQiHao = intent.getStringExtra("QiHao");


        Log.d("datePickDialog", "packageno:" + mPackageNo + "---" + mPackageName + "---" + goodsnumber + "---" + goodsArrivaltime + "---" + goodsReportOvertiem + "---" + goodsStock + "---" + goodsMessage + "----" + goodsBaoHuoNumber);

        //名字
        mPackageBaohuoDetailTvGoodsname.setText(mPackageName);
        //数量
        mPackageBaohuoDetailTvMessage1.setText(String.valueOf(goodsnumber));
        //预计到货时间
        mPackageBaohuoDetailTvArriveTime.setText("预计到货时间: " + goodsArrivaltime);
        //报货结束时间
        mPackageBaohuoDetailTvReportTime.setText("报名结束时间: " + goodsReportOvertiem);
        //组合费用
        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
        //库存
        mPackageBaohuoDetailTvStockNumber.setText("库存: " + String.valueOf(goodsStock));
        //已报
        if (goodsBaoHuoNumber == 0) {
            // INVISIBLE, not GONE, so the row keeps its space and the layout does not shift when a
            // report later shows it.
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);

        } else {
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
            mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(goodsBaoHuoNumber));
        }
        //备注
        mPackageBaohuoDetailTvRemark.setText("备注: " + goodsMessage);

        // Runs last, after the header is filled, so header text is visible while the item list is
        // still loading.
        getPackageDetailList(mPackageNo);

    }

    private void initListener() {

        // Installs the plus, minus and text-watcher listeners. This must run after bind so that
        // these listeners win.
        initValueListener();

    }

    private int getLayoutId() {
        return R.layout.activity_package_daily_baohuo_detail;
    }

    /**
     * Receives the clicks passed on by the binder for the five listed ids. The plus and minus
     * cases do nothing, because by the time the user can click, those views carry the listeners
     * from initValueListener instead.
     */
    @OnClick({R.id.package_baohuo_detail_back, R.id.package_baohuo_detail_record, R.id.package_baohuo_detail_tv_jian, R.id.package_baohuo_detail_tv_jia, R.id.package_baohuo_detail_btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.package_baohuo_detail_back:

                finish();

                break;
            case R.id.package_baohuo_detail_record:
                //报货记录
                Intent intent = new Intent(PackageDailyBaoHuoDetailActivity.this, PackageDailyBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.package_baohuo_detail_tv_jian:

                break;
            case R.id.package_baohuo_detail_tv_jia:

                break;
            case R.id.package_baohuo_detail_btn_report:
                // Empty text does nothing. A non-zero value sends the report with the current ids,
                // and 0 shows a toast instead.
                String valueText = mPackageBaohuoDetailTvEdittext.getText().toString();
                if (!"".equals(valueText)) {
                    if (Integer.parseInt(valueText)!=0) {
                        SendBaoHuo(mQiHao, mPackageNo, valueText, mPackageName, mPackageid);
                        // The field is cleared right after the request is sent, before any
                        // response, so the quantity to report exists only in the request.
                        mPackageBaohuoDetailTvEdittext.setText(null);
                    }else{
                        ToastUtil.showToast(this,"报货数量不能为0");
                    }
                }

                break;
        }
    }

    /**
     * 组合报货详情,查询组合商品明细
     *
     * @param packageNo
     */
    private void getPackageDetailList(String packageNo) {

        // Handles the item list. A missing bean or a missing result list shows the error text and
        // throws an APIException carrying either the timeout message or the server's code and
        // message.
        SubscriberOnNextListener<PackageBaoHuoDetailReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoDetailReturnBean>() {

            @Override
            public void onNext(PackageBaoHuoDetailReturnBean bean) {

                if (bean == null) {

                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException("", "连接超时，请重试");
                }
                // Hides the error text again on each response that does carry a bean.
                mPackageBaohuoDetailError.setVisibility(View.GONE);
                mList = bean.getResult();
                Log.d("datePickDialog", "onNext:----- " + (mList == null ? 0 : mList.size()));
                if (mList == null) {
                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException(bean.getCode(), bean.getMsg());
                } else {

                    // The required-item count is shown before the adapter gets the list.
                    countIsReuqest(mList);

                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();

                    // Only when there are more than six items: scrolling starts at once, and a
                    // separate Handler calls listScrollOff 3000 ms later, so the list moves for
                    // about three seconds.
                    if (mList.size() > 6) {

                        //激活列表自动滚动
                        listScrollUp();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listScrollOff();
                            }
                        }, 3000);
                    }

                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, code + "  " + message);
            }
        };
        // Request body for the first page of up to 100 items, sorted by PackageNo in descending
        // order and filtered by shop and package. The values are concatenated into the JSON text
        // as they are.
        String tbBiz = "{\"sortName\":\"PackageNo\",\"sortOrder\":\"DESC\",\"page\":1,\"pageSize\":100,\"shopCode\":\"" + mStoreCode + "\",\"packageNo\":\"" + packageNo + "\"}";

        Log.d("datePickDialog", "modBaoHuoRecord: " + tbBiz);

        // retrofitUtil and mStoreCode come from BaseSwipActivity.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), SEARCHPACKAGEPROD, tbBiz, PackageBaoHuoDetailReturnBean.class);
    }

    /**
     * Counts the items whose IsRequired is 1 and shows the total. The counter is a field that this
     * method never resets, so each call adds to the previous total.
     */
    private void countIsReuqest(List<PackageBaoHuoDetailReturnBean.ResultBean> mList) {
        for (int i = 0; i < mList.size(); i++) {

            if (mList.get(i).getIsRequired() == 1) {

                isQuestIntNum++;
            }

        }
        //组合商品必选数量
        mPackageBaohuoDetailTvMessage2.setText(String.valueOf(isQuestIntNum));
    }

    /**
     * 用于切换默认选中的商品
     *
     * @param result
     */
    public void onEventMainThread(SelectIntBean result) {

    }

    /**
     * 可以选择选中的订单
     *
     * @param m
     */
    public void onEventMainThread(final HashMap<Integer, Boolean> m) {
        // With a null map the selection state is unchanged, but getPackageid still rebuilds
        // mPackageid from the previous positions.
        if (m != null) {

            //返回集合的长度
            Log.d("modBaoHuoRecord", "size---------" + m.size());
            mtestlist.clear();
            // Keys are row positions, and only keys mapped to true are kept. For example, {0=true,
            // 1=false, 3=true} gives [0, 3] in the map's iteration order.
            for (int i : m.keySet()) {
                //遍历对象
                if (m.get(i)) {
                    Log.d("modBaoHuoRecord", "gettrue" + String.valueOf(m.get(i)));
                    mtestlist.add(i);

                }

            }

            Log.d("modBaoHuoRecord", "mtestlistsize" + mtestlist.size());
            // checkFlag becomes true when at least one row is checked, and this unlocks plus and
            // minus.
            if (mtestlist.size() != 0) {
                checkFlag = true;
            } else {
                checkFlag = false;
            }
            for (int j = 0; j < mtestlist.size(); j++) {
                Log.d("modBaoHuoRecord", mtestlist.get(j) + "");
            }
            //商品选择个数
            mPackageBaohuoDetailTvMessage3.setText(String.valueOf(mtestlist.size()));


        }
        // Refreshes mPackageid so that the next count or report request uses the current
        // selection.
        getPackageid(mList, mtestlist);


    }

    /**
     * 得到pos
     *
     * @param m
     * @param list
     * @return
     */
    public List<Integer> getHashKeyPositionList(HashMap<Integer, Boolean> m, List<Integer> list) {
        // Refills and returns the caller's own list rather than a new one. The LinkedHashSet pass
        // removes duplicates while keeping first-seen order.
        list.clear();
        for (int i : m.keySet()) {
            //遍历对象
            list.add(i);
        }
        Set<Integer> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);

        return list;
    }

    /**
     * Stops any running scroll first, so the two scroll runnables are never queued together. It
     * then starts the runnable that scrolls by a positive distance.
     */
    public void listScrollUp() {
        listScrollOff();
        handler.postDelayed(run_scroll_up, 0);
    }

    public void listScrollDown() {
        listScrollOff();
        handler.postDelayed(run_scroll_down, 0);
    }

    /**
     * Any message sent to this handler stops both scroll loops. The scroll runnables are posted to
     * this same handler, so removeCallbacks on it can cancel them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handler.removeCallbacks(run_scroll_down);
            handler.removeCallbacks(run_scroll_up);
        }
    };

    /**
     * Scrolls 15 px over 1 ms, then reposts itself to run again 2 ms later. It keeps looping until
     * listScrollOff removes it.
     */
    Runnable run_scroll_up = new Runnable() {
        @Override
        public void run() {
            int pixelsToScroll = 15;

            mPackageBaohuoDetailLv.smoothScrollBy(pixelsToScroll, 1);
            handler.postDelayed(run_scroll_up, 2);
        }
    };

    /**
     * Same loop as the up runnable, but with a distance of -10 px, so it scrolls the other way.
     */
    Runnable run_scroll_down = new Runnable() {
        @Override
        public void run() {
            int pixelsToScroll = -10;

            mPackageBaohuoDetailLv.smoothScrollBy(pixelsToScroll, 1);
            handler.postDelayed(run_scroll_down, 2);
        }
    };


    /**
     * Removes both runnables from handler. This is safe to call when neither one is queued.
     */
    public void listScrollOff() {
        handler.removeCallbacks(run_scroll_down);
        handler.removeCallbacks(run_scroll_up);
    }

    /**
     * 得到哪几个被勾选了
     *
     * @param DataList
     * @param HaseList
     */
    private void getPackageid(List<PackageBaoHuoDetailReturnBean.ResultBean> DataList, List<Integer> HaseList) {

        // For a one-item list with a selection, only the first selected position is used.
        // Otherwise the ids are joined with commas: positions [0, 2] over ids X, Y, Z give "X,Z",
        // and no positions give an empty string.
        if (DataList.size() == 1 && HaseList.size() > 0) {
            Log.d("netWorkData", "拼接id: if");
            mPackageid = DataList.get(HaseList.get(0)).getID();
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < HaseList.size(); i++) {

                String id = DataList.get(HaseList.get(i)).getID();
                sb.append(id + ",");
            }
            /*去除最后的,号*/
            if (sb.length() > 0) {
                // Removes the trailing comma left by the loop.
                sb.deleteCharAt(sb.length() - 1);
            }

            mPackageid = sb.toString();
            Log.d("netWorkData", "拼接id: " + mPackageid);
        }

    }

    /**
     * True while at least one row is checked. It is set only by the checked-rows event.
     */
    private boolean checkFlag = false;

    /**
     * +-------点击事件监测
     */
    private void initValueListener() {

        // Rounds the typed value down to a multiple of mPackageUnit and adds one unit. With a unit
        // of 6, "8" becomes 8/6=1 and then 12, and empty text counts as 0 and becomes 6. A
        // non-zero result is sent to the count request.
        mPackageBaohuoDetailTvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkFlag) {
                    String valueText;
                    valueText = mPackageBaohuoDetailTvEdittext.getText().toString();
                    if (("".equals(valueText))) {
                        valueText = "0";
                    }
                    int number = Integer.parseInt(valueText);
                    //按包装单位取整
                    number = number / mPackageUnit;
                    // This setText triggers the text watcher, which moves the cursor to the end.
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf((number + 1) * mPackageUnit));

                    if ((number + 1) * mPackageUnit  != 0) {

                        sendPackageCount(mPackageNo, String.valueOf((number + 1) * mPackageUnit), mPackageid);

                    } else {

                        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));

                        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));

                        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    }
                    // Remembers the new quantity so a later success event can show it.
                    mValue = (number + 1) * mPackageUnit ;

                } else {
                    // With nothing checked, the quantity and the three amount labels are reset
                    // instead of stepped.
                    Toast.makeText(PackageDailyBaoHuoDetailActivity.this, "请先勾选商品!", Toast.LENGTH_SHORT).show();
                    mValue = 0;
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));

                    mPackageBaohuoDetailTvEdittext.setText(null);
                }

            }
        });

        // Below one unit the field becomes 0, with no request and mValue left unchanged. Otherwise
        // the value is rounded down and one unit is subtracted. With a unit of 6, "14" becomes 2
        // and then 6, which is sent; "6" becomes 1 and then 0, and the labels are zeroed.
        mPackageBaohuoDetailTvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkFlag) {

                    String valueText;
                    valueText = mPackageBaohuoDetailTvEdittext.getText().toString();


                    if (("".equals(valueText))) {
                        valueText = "0";
                    }
                    int number = Integer.parseInt(valueText);
                    if (number < mPackageUnit) {
                        valueText = String.valueOf(0);
                        mPackageBaohuoDetailTvEdittext.setText(valueText);
                    } else {
                        number = number / mPackageUnit;
                        mPackageBaohuoDetailTvEdittext.setText(String.valueOf((number - 1) * mPackageUnit));

                        if ((number - 1) * mPackageUnit != 0) {

                            sendPackageCount(mPackageNo, String.valueOf((number - 1) * mPackageUnit), mPackageid);

                        } else {

                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));

                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));

                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));
                        }
                        mValue = (number - 1) * mPackageUnit;
                    }


                } else {
                    Toast.makeText(PackageDailyBaoHuoDetailActivity.this, "请先勾选商品!", Toast.LENGTH_SHORT).show();
                    mValue = 0;
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvEdittext.setText(null);
                }
            }
        });
        // Only afterTextChanged does any work.
        mPackageBaohuoDetailTvEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including the programmatic
                // setText calls from plus and minus.
                mPackageBaohuoDetailTvEdittext.setSelection(s.length());

            }
        });


    }

    /**
     * 查询组合商品套餐数量金额
     *
     * @param packageNo
     * @param value
     * @param packageProdId
     */
    private void sendPackageCount(String packageNo, String value, String packageProdId) {

        // Handles the count response. A missing bean or result throws an APIException.
        SubscriberOnNextListener<PackageCountBaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageCountBaseBean>() {
            @Override
            public void onNext(PackageCountBaseBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                PackageCountBaseBean.ResultBean result = bean.getResult();
                if (result == null) {
                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // Code "0" means success: the three labels are updated and temporaryPackageAmount
                // keeps the distribution amount for SendBaoHuo.
                if ("0".equals(bean.getCode())) {

                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(result.getPeiHuoJinE()));

                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(result.getPackageNumberSum()));

                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(result.getOfferAmount()));
                    //取值
                    temporaryPackageAmount = String.valueOf(result.getPeiHuoJinE());

                } else {
                    // A non-zero code only shows a toast, so the labels keep their previous
                    // values.
                    ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, bean.getCode() + ",  " + bean.getMsg());

                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, code + "  " + message);
            }
        };
        // cartNum is the parsed quantity written as a JSON number, and isFastBook is always sent
        // as 0.
        String tbBiz = "{\"packageNo\":\"" + packageNo + "\",\"shopCode\":\"" + mStoreCode + "\",\"packageProdId\":\"" + packageProdId + "\",\"cartNum\":" + Integer.parseInt(value) + ",\"isFastBook\":0}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), COUNTPACKAGECOUNTBASE, tbBiz, PackageCountBaseBean.class);


    }

    /**
     * 点击发送请求
     *
     * @param qiHao
     * @param packageNo
     * @param value
     * @param packageName
     * @param productIdList
     */
    private void SendBaoHuo(String qiHao, String packageNo, final String value, final String packageName, String productIdList) {
        // Handles the report response. Code "0" counts as success; any other code shows the server
        // message and zeroes the three amount labels.
        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {

            @Override
            public void onNext(PackageBaohuoReturnBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                PackageBaohuoReturnBean result = bean;
                if (result == null) {
                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                    throw new APIException(result.getCode(), result.getMsg());
                }
                if ("0".equals(bean.getCode())) {

                    // Text lines for the custom toast layout: status, package name and quantity,
                    // followed by empty entries.
                    String[] arr = {"报货成功!", packageName, "数量: " + value, "", "", "", ""};
                    // Tells other subscribers to refresh the combination data.
                    EventBus.getDefault().post(new CombinateRefreshBean(200));
                    ToastBaoHuoUtil.showCustomToast(PackageDailyBaoHuoDetailActivity.this, arr, R.layout.baohuo_toast);
                    // mValue is set before the string event is posted, so the handler below reads
                    // the reported quantity.
                    mValue = Integer.parseInt(value);
                    // This activity is registered for String events, so its own
                    // onEventMainThread(String) receives this and shows mValue in the
                    // already-reported row.
                    EventBus.getDefault().post("报货成功");
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));

                    // The displayed combination cost changes only when a count response has
                    // produced a different amount.
                    if (temporaryPackageAmount == null || temporaryPackageAmount.equals(mGoodsAmount)) {

                    } else {
                        mGoodsAmount = temporaryPackageAmount;
                        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
                    }


                } else {

                    ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, result.getMsg());

                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));

                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));

                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                }

            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, code + "  " + message);
            }
        };
        // number and productIdList are inserted as they are. userID is "APP_" followed by the
        // inherited mJobName, and ID is sent empty.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"QiHao\":\"" + qiHao + "\",\"packageNo\":\"" + packageNo + "\",\"number\":" + value + ",\"productIdList\":\"" + productIdList + "\",\"ID\":\"\",\"userID\":\"APP_" + mJobName + "\",\"isFastBook\":0}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), INTERFACE_MODIFICATION, tbBiz, PackageBaohuoReturnBean.class);

    }

    /**
     * Reacts only to the report-success string. An mValue of 0 hides the row; otherwise the row
     * shows the latest reported quantity, not a running total.
     */
    public void onEventMainThread(String result) {

        if ("报货成功".equals(result)) {

            if (mValue == 0) {
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
            } else {
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);

                mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(mValue));
            }

        }

    }
}
