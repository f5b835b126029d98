/*
 * Shows one combination package for reporting goods. It fills header labels from intent extras,
 * loads the package's items from the server into a list, and lets the user choose items, step a
 * quantity in whole multiples of the package unit, preview the combined cost and submit a report.
 * Selection state arrives as an EventBus HashMap of list position to checked flag; that handler
 * stores the checked positions, sets checkFlag and rebuilds mPackageid, which the plus, minus and
 * report actions then send. Each server call builds a JSON string by hand and passes it to
 * retrofitUtil with a listener whose onNext updates labels. A successful report posts a String
 * event that this activity receives itself to show the submitted quantity.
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

import com.taldalin.app.shopkeeper.adapter.PackageBaoHuoDetailAdapter;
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

public class PackageBaoHuoDetailActivity extends BaseSwipActivity {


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
     * Created in initView; receives mList after each successful load.
     */
    private PackageBaoHuoDetailAdapter mAdapter;
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart"; // 确定报货接口
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart"; // 统计组合总金额,总数量,优惠金额,判断是否为最优组合接口
    private static final String SEARCHPACKAGEPROD = "ShopApp.Service.SearchPackageProd"; // 搜索套餐商品
    private int chooseint = 0;
    /**
     * Combination cost from the intent. After a successful report it is replaced by the last
     * preview amount if the two differ.
     */
    private String mGoodsAmount;
    private String mPackageNo;
    private String mPackageName;
    /**
     * Comma-joined IDs of the checked items, rebuilt by getPackageid after each selection event.
     * It starts empty, so a report sent before any selection carries an empty productIdList.
     */
    private String mPackageid = "";
    private int mValue = 0;
    /**
     * Replaced by the server result in getPackageDetailList; the checked positions in mtestlist
     * are indexes into it.
     */
    private List<PackageBaoHuoDetailReturnBean.ResultBean> mList = new ArrayList<>();
    /**
     * Running count of required items; countIsReuqest adds to it and nothing here resets it.
     */
    private int isQuestIntNum = 0;
    private Target mTarget;
    private ProgressDialog mProgressDialog;
    private List<Integer> returnHasePos = new ArrayList<>();

    /**
     * Positions whose flag was true in the last selection event; cleared and refilled on each
     * event.
     */
    private List<Integer> mtestlist = new ArrayList<>();
    /**
     * Quantity step for plus and minus, read from the "PackageUnit" extra with 0 as the default.
     * Both buttons divide by it.
     */
    private int mPackageUnit;
    /**
     * Sent unchanged as QiHao in the report request.
     */
    private String mQiHao;

    /**
     * Order matters: setContentView must come before ButterKnife.bind finds the views, and
     * initListener runs after bind so its plus and minus listeners replace the ones the binder
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread methods receive posted SelectIntBean, HashMap
        // and String events on the main thread.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Paired with the register call in onCreate. Without it, EventBus would keep a reference to
     * the finished activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // The adapter is attached while still empty; setData fills it when the item request
        // answers.
        mAdapter = new PackageBaoHuoDetailAdapter(this);
        mPackageBaohuoDetailLv.setAdapter(mAdapter);

        PackageBaoHuoDetailAdapter.getIsSelected();

        Log.d("xuanzhongxiang", "chooseint: " + chooseint);
    }

    /**
     * Missing int extras default to 0 and missing string extras come back null, which the
     * concatenations below print as "null".
     */
    private void initData() {
        mPackageBaohuoDetailTitle.setText("组合明细");
        // mStoreCode is inherited, and every request below also sends it as shopCode.
        mPackageBaohuoDetailShopid.setText(mStoreCode);
        mPackageNo = getIntent().getStringExtra("PackageNo");
        mPackageName = getIntent().getStringExtra("PackageName");
        int goodsnumber = getIntent().getIntExtra("Goodsnumber", 0);
        String goodsArrivaltime = getIntent().getStringExtra("GoodsArrivaltime");
        String goodsReportOvertiem = getIntent().getStringExtra("GoodsReportOvertiem");
        int goodsStock = getIntent().getIntExtra("GoodsStock", 0);
        String goodsMessage = getIntent().getStringExtra("GoodsMessage");
        int goodsBaoHuoNumber = getIntent().getIntExtra("GoodsBaoHuoNumber", 0);
        mGoodsAmount = getIntent().getStringExtra("GoodsAmount");
        mPackageUnit = getIntent().getIntExtra("PackageUnit", 0);
        mQiHao = getIntent().getStringExtra("QiHao");

        Log.d("datePickDialog", "packageno:" + mPackageNo + "---" + mPackageName +
                "---" + goodsnumber + "---" + goodsArrivaltime + "---" + goodsReportOvertiem +
                "---" + goodsStock + "---" + goodsMessage + "----" + goodsBaoHuoNumber);
        // 数据设置
        mPackageBaohuoDetailTvGoodsname.setText(mPackageName);
        mPackageBaohuoDetailTvMessage1.setText(String.valueOf(goodsnumber));
        mPackageBaohuoDetailTvArriveTime.setText("预计到货时间: " + goodsArrivaltime);
        mPackageBaohuoDetailTvReportTime.setText("报名结束时间: " + goodsReportOvertiem);
        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
        mPackageBaohuoDetailTvStockNumber.setText("库存: " + String.valueOf(goodsStock));

        // A count of 0 hides the row with INVISIBLE, which keeps its space in the layout so the
        // rows below do not shift.
        if (goodsBaoHuoNumber == 0) {
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
        } else {
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
            mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(goodsBaoHuoNumber));
        }
        mPackageBaohuoDetailTvRemark.setText("备注: " + goodsMessage);

        // Starts the item list request. The list, the required count and the scroll effect appear
        // only once it answers.
        getPackageDetailList(mPackageNo);

    }

    private void initListener() {
        initValueListener();
    }

    private int getLayoutId() {
        return R.layout.activity_package_baohuo_detail;
    }

    /**
     * Reached through the binder's debounced listeners. The plus and minus ids are listed too, but
     * initValueListener replaces their listeners, and the switch has no case for them.
     */
    @OnClick({R.id.package_baohuo_detail_back, R.id.package_baohuo_detail_record, R.id.package_baohuo_detail_tv_jian, R.id.package_baohuo_detail_tv_jia, R.id.package_baohuo_detail_btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.package_baohuo_detail_back:
                finish();
                break;
            //报货记录
            case R.id.package_baohuo_detail_record:
                Intent intent = new Intent(this, PackageBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.package_baohuo_detail_btn_report:
                // Empty text does nothing and 0 is rejected with a toast. Any other number is
                // submitted with the current mPackageid; parseInt needs the field to hold digits.
                // The field is cleared as soon as the request starts, not when the answer arrives.
                String value = mPackageBaohuoDetailTvEdittext.getText().toString();
                if (!("".equals(value))) {
                    if (Integer.parseInt(value) == 0) {
                        ToastUtil.showToast(PackageBaoHuoDetailActivity.this, "报货数量不能为0");
                        return;
                    }
                    SendBaoHuo(mQiHao, mPackageNo, value, mPackageName, mPackageid);
                    // setText(null) empties the field; the TextWatcher then puts the cursor at
                    // position 0.
                    mPackageBaohuoDetailTvEdittext.setText(null);
                }
                break;
        }
    }

    // 获取套餐明细
    private void getPackageDetailList(String packageNo) {

        // A null bean or a null result list shows the error label and throws APIException, so
        // nothing reaches the adapter.
        SubscriberOnNextListener<PackageBaoHuoDetailReturnBean> subscriberOnNextListener
                = new SubscriberOnNextListener<PackageBaoHuoDetailReturnBean>() {
            @Override
            public void onNext(PackageBaoHuoDetailReturnBean bean) {
                if (bean == null) {
                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException("", "连接超时，请重试");
                }
                mPackageBaohuoDetailError.setVisibility(View.GONE);

                mList = bean.getResult();

                if (mList == null) {
                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                Log.d("datePickDialog", "onNext:----- " + mList.size());

                // Runs before the adapter update, so the required-items label reflects this
                // result.
                countIsReuqest(mList);
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();
                // With more than six rows, the list scrolls toward later rows by itself for 3000
                // ms, then the delayed listScrollOff stops it.
                if (mList.size() > 6) {
                    listScrollUp();
                    Handler handlerscroll = new Handler();
                    handlerscroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listScrollOff();
                        }
                    }, 3000);
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PackageBaoHuoDetailActivity.this, code + "  " + message);
            }
        };

        // Asks for the first page of up to 100 items, sorted by PackageNo in descending order; the
        // store code and packageNo are placed between quotes as they are.
        String tbBiz = "{" +
                "\"sortName\":\"PackageNo\"" +
                ",\"sortOrder\":\"DESC\"" +
                ",\"page\":1" +
                ",\"pageSize\":100" +
                ",\"shopCode\":\"" + mStoreCode + "\"" +
                ",\"packageNo\":\"" + packageNo + "\"" +
                "}";

        Log.d("datePickDialog", "modBaoHuoRecord: " + tbBiz);

        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, true),
                SEARCHPACKAGEPROD,
                tbBiz,
                PackageBaoHuoDetailReturnBean.class);

    }


    // 统计总的需要报名的商品
    private void countIsReuqest(List<PackageBaoHuoDetailReturnBean.ResultBean> list) {
        // Counts items whose isRequired equals 1. Example: flags 1, 0, 1 add 2.
        // getPackageDetailList runs only from initData, so the label shows the count from that one
        // load.
        for (int i = 0; i < mList.size(); i++) {
            int isRequired = list.get(i).getIsRequired();
            if (isRequired == 1) {
                isQuestIntNum += 1;
            }
        }
        mPackageBaohuoDetailTvMessage2.setText(String.valueOf(isQuestIntNum));
    }

    /**
     * True when the last selection event had at least one checked position. Plus and minus change
     * the quantity only while it is true.
     */
    private boolean checkFlag = false;

    // 实时返回是否选中
    public void onEventMainThread(SelectIntBean result) {

    }

    /**
     * 实时返回是否点击的状态
     */
    public void onEventMainThread(HashMap<Integer, Boolean> hashMap) {
        // The null check guards only the rebuild; getPackageid below runs either way and reuses
        // the previous mtestlist when the map is null. Example: {0=true, 1=false, 2=true} leaves 0
        // and 2 in mtestlist, sets checkFlag to true and the selected-count label to 2.
        if (hashMap != null) {
            // 记录点击选中多少个按钮
            Log.d("modBaoHuoRecord", "size---------" + hashMap.size());

            // 添加之前全部清除一次
            mtestlist.clear();
            // 取出所有的key
            Set<Integer> keys = hashMap.keySet();
            for (int getkeys : keys) {
                if (hashMap.get(getkeys)) {
                    Log.d("modBaoHuoRecord", "gettrue" + String.valueOf(hashMap.get(getkeys)));
                    // 把点击过的添加到集合中
                    mtestlist.add(getkeys);
                }
            }

            Log.d("modBaoHuoRecord", "mtestlistsize" + mtestlist.size());
            if (mtestlist.size() != 0) {
                checkFlag = true;
            } else {
                checkFlag = false;
            }

            for (int i = 0; i < mtestlist.size(); i++) {
                Log.d("modBaoHuoRecord", "" + String.valueOf(mtestlist.get(i)));
            }
            mPackageBaohuoDetailTvMessage3.setText(String.valueOf(mtestlist.size()));
        }

        // getPackageid indexes mList with these positions, so they must be valid for the list
        // currently loaded.
        getPackageid(mList, mtestlist);
    }

    /**
     * 获得选中的positiong
     */
    public List<Integer> getHashKeyPositionList(HashMap<Integer, Boolean> hashMap, List<Integer> returnkeyposiong) {
        // 先清空集合
        returnkeyposiong.clear();
        // Clears the given list and fills it with every key of the map, checked or not. Map keys
        // are distinct, so the LinkedHashSet pass keeps the same values in their iteration order.
        // The same list object is returned.
        Set<Integer> keys = hashMap.keySet();

        for (int getkeys : keys) {
            returnkeyposiong.add(getkeys);
        }

        // 去除重复的值
        Set<Integer> set = new LinkedHashSet<>();
        set.addAll(returnkeyposiong);
        returnkeyposiong.clear();
        returnkeyposiong.addAll(set);
        return returnkeyposiong;
    }

    //listView自动滚动
    Handler handler = new Handler() {
        // Any message sent here stops both scroll loops. The Handler uses the looper of the thread
        // that creates the activity, so the runnables run on the main thread.
        @Override
        public void handleMessage(Message msg) {
            handler.removeCallbacks(run_scroll_down);
            handler.removeCallbacks(run_scroll_up);
        }
    };

    /**
     * Each run scrolls the list 15 pixels toward later rows and posts itself again 2 ms later, so
     * it keeps going until its callbacks are removed. Over the 3000 ms window that is at most
     * about 1500 runs.
     */
    Runnable run_scroll_up = new Runnable() {
        public void run() {
            mPackageBaohuoDetailLv.smoothScrollBy(15, 1);
            handler.postDelayed(run_scroll_up, 2);
        }
    };

    /**
     * The same loop in the other direction, moving 10 pixels toward earlier rows per run.
     */
    Runnable run_scroll_down = new Runnable() {
        public void run() {
            mPackageBaohuoDetailLv.smoothScrollBy(-10, 1);
            handler.postDelayed(run_scroll_down, 2);
        }
    };

    /**
     * Calls listScrollOff first so that only one copy of a loop is queued at a time;
     * listScrollDown does the same.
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
     * Removes every queued run of both loops. Each run reposts itself only while it executes, so
     * nothing restarts afterward.
     */
    public void listScrollOff() {
        handler.removeCallbacks(run_scroll_down);
        handler.removeCallbacks(run_scroll_up);
    }


    /**
     * 添加点击item操作不同商品
     */
    private void getPackageid(List<PackageBaoHuoDetailReturnBean.ResultBean> DataList, List<Integer> HaseList) {
        // Turns checked positions into item IDs from DataList. A one-item list with a selection
        // takes that item's ID; otherwise the IDs are joined with commas and the trailing comma is
        // dropped. Example: positions 0 and 2 with IDs A and C give "A,C"; no positions give an
        // empty string.
        if (DataList.size() == 1 && !HaseList.isEmpty()) {
            Log.d("netWorkData", "拼接id: if");
            mPackageid = DataList.get(HaseList.get(0)).getID();
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < HaseList.size(); i++) {
                String id = DataList.get(HaseList.get(i)).getID();
                sb.append(id + ",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            mPackageid = sb.toString();
            Log.d("netWorkData", "拼接id: " + mPackageid);
        }
    }

    /**
     * These setOnClickListener calls replace the binder's debounced listeners on the plus and
     * minus views.
     */
    private void initValueListener() {
        // 加法
        mPackageBaohuoDetailTvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rounds the current quantity down to whole units, then adds one unit. Example:
                // "7" with unit 3 gives 7/3 = 2, so the field becomes 9 and 9 is sent for a
                // preview; empty text counts as 0 and gives 3. A unit of 0 makes the division
                // throw ArithmeticException.
                if (checkFlag) {
                    String val = mPackageBaohuoDetailTvEdittext.getText().toString();
                    if ("".equals(val)) {
                        val = "0";
                    }
                    int value = Integer.parseInt(val);
                    // 整除出是多少个组合数
                    value = value / mPackageUnit;
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf((value + 1) * mPackageUnit));

                    if (((value + 1) * mPackageUnit) != 0) {
                        sendPackageCount(mPackageNo, String.valueOf((value + 1) * mPackageUnit), mPackageid);
                    } else {
                        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    }
                    // mValue is set by the plus and minus buttons and by a successful report,
                    // which stores the submitted quantity for the "have reported" row.
                    mValue = ((value + 1) * mPackageUnit);
                } else {
                    // With nothing checked, the quantity, mValue and the three preview labels are
                    // reset and no request is sent.
                    Toast.makeText(PackageBaoHuoDetailActivity.this, "请先勾选商品!", Toast.LENGTH_SHORT).show();
                    mValue = 0;
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvEdittext.setText(null);
                }

            }
        });

        // 减法
        mPackageBaohuoDetailTvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkFlag) {
                    String val = mPackageBaohuoDetailTvEdittext.getText().toString();
                    if ("".equals(val)) {
                        val = "0";
                    }
                    int value = Integer.parseInt(val);
                    // Below one unit, the field is set to 0 with no request and no change to
                    // mValue. Otherwise the quantity is rounded down to whole units and one unit
                    // is taken off: "7" with unit 3 gives 2, then 3, which is sent; "3" gives 0,
                    // which only zeroes the labels.
                    if (value < mPackageUnit) {
                        mPackageBaohuoDetailTvEdittext.setText(String.valueOf(0));
                    } else {
                        // 整除出是多少个组合数
                        value = value / mPackageUnit;
                        mPackageBaohuoDetailTvEdittext.setText(String.valueOf((value - 1) * mPackageUnit));

                        if (((value - 1) * mPackageUnit) != 0) {
                            sendPackageCount(mPackageNo, String.valueOf((value - 1) * mPackageUnit), mPackageid);
                        } else {
                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));
                        }
                        mValue = ((value - 1) * mPackageUnit);
                    }

                } else {
                    Toast.makeText(PackageBaoHuoDetailActivity.this, "请先勾选商品!", Toast.LENGTH_SHORT).show();
                    mValue = 0;
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvEdittext.setText(null);
                }
            }
        });


        mPackageBaohuoDetailTvEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the cursor at the end of the text, including after plus, minus or report
                // set the text from code. setSelection does not change the text, so this does not
                // trigger the watcher again.
                mPackageBaohuoDetailTvEdittext.setSelection(s.length());
            }
        });


    }


    /**
     * Last preview amount from a successful count request; null until the first preview.
     * SendBaoHuo compares it with mGoodsAmount after a successful report.
     */
    private String temporaryPackageAmount;

    // 统计组合总金额,总数量,优惠金额,判断是否为最优组合
    private void sendPackageCount(String packageNo, String value, String packageProdId) {
        // A null bean or null result throws APIException. Otherwise only code "0" updates the
        // three preview labels and keeps the amount; any other code shows a toast and leaves the
        // labels as they were.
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

                String code = bean.getCode();

                if ("0".equals(code)) {
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(result.getPeiHuoJinE()));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(result.getPackageNumberSum()));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(result.getOfferAmount()));

                    temporaryPackageAmount = String.valueOf(result.getPeiHuoJinE());
                } else {
                    ToastUtil.showToast(PackageBaoHuoDetailActivity.this, bean.getCode() + ",  " + bean.getMsg());
                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PackageBaoHuoDetailActivity.this, code + "  " + message);

            }
        };

        // cartNum goes out as a JSON number through Integer.parseInt, so value must be digits;
        // isFastBook is fixed at 0.
        String tbBiz = "{" +
                "\"packageNo\":" + "\"" + packageNo + "\"" +
                ",\"shopCode\":" + "\"" + mStoreCode + "\"" +
                ",\"packageProdId\":" + "\"" + packageProdId + "\"" +
                ",\"cartNum\":" + Integer.parseInt(value) +
                ",\"isFastBook\":0" +
                "}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, false),
                COUNTPACKAGECOUNTBASE,
                tbBiz,
                PackageCountBaseBean.class);
    }


    // 发送报货
    private void SendBaoHuo(String qiHao, String packageNo, String value, String packageName, String productIdList) {
        // On code "0", a custom toast shows the package name and quantity and mValue takes the
        // submitted quantity. The posted success String then reaches this activity's
        // onEventMainThread(String), which shows the reported-count row. Both outcomes zero the
        // three preview labels.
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

                String code = bean.getCode();

                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(PackageBaoHuoDetailActivity.this, new String[]{"报货成功!", packageName, "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);
                    mValue = Integer.parseInt(value);
                    EventBus.getDefault().post("报货成功");

                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));

                    //报货成功后，如组合费用有变化则刷新显示
                    if (temporaryPackageAmount != null && !(temporaryPackageAmount.equals(mGoodsAmount))) {
                        // Reached only when a preview has been made and its amount differs from
                        // the cost shown; with no preview, temporaryPackageAmount is null and the
                        // cost stays.
                        mGoodsAmount = temporaryPackageAmount;
                        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);


                    }
                } else {
                    ToastUtil.showToast(PackageBaoHuoDetailActivity.this, result.getMsg());

                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));

                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PackageBaoHuoDetailActivity.this, code + "  " + message);

            }
        };

        // number is the typed quantity as a JSON number, and productIdList is the comma-joined ID
        // string. userID is "APP_" followed by the inherited mJobName.
        String tbBiz = "{" +
                "\"shopCode\":" + "\"" + mStoreCode + "\"" +
                ",\"QiHao\":" + "\"" + qiHao + "\"" +
                ",\"packageNo\":" + "\"" + packageNo + "\"" +
                ",\"number\":" + value +
                ",\"productIdList\":" + "\"" + productIdList + "\"" +
                ",\"ID\":\"\"" +
                ",\"userID\":" + "\"APP_" + mJobName + "\"" +
                ",\"isFastBook\":0" +
                "}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, true),
                INTERFACE_MODIFICATION,
                tbBiz,
                PackageBaohuoReturnBean.class);

    }

    /**
     * Receives every String posted on the default bus while registered, but acts only on the
     * success text sent by SendBaoHuo.
     */
    public void onEventMainThread(String result) {
        if ("报货成功".equals(result)) {
            // Shows the quantity last submitted. A value of 0 hides the
            // row.
            if (mValue == 0) {
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
            } else {
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
                mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(mValue));
            }
        }
    }
}
