/*
 * Shows one package's report details, passed in through `Intent` extras, and lets the shop report
 * an order quantity for it. On creation, the activity fills its labels from the extras and
 * requests the package's sub-products, which fill the list and yield a comma-joined ID string. The
 * plus and minus controls step the quantity in multiples of the package unit, and after each step
 * they ask the server to recompute the amounts, which are kept in temporary fields. The report
 * button sends the quantity with that ID string. On success it copies the temporaries into the
 * labels and posts an EventBus string, which this same activity receives to show the reported
 * count.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.PackageBaoHuoRecordDetailAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoWeiProDetailBean;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoReturnBean;
import com.taldalin.app.shopkeeper.bean.PackageCountBaseBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Store code, HTTP helper and job name are not declared here and come from the `BaseSwipActivity`
 * hierarchy.
 */
public class PackageBaoHuoRecordDetailActivity extends BaseSwipActivity {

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


    private int chooseint = 0;
    /**
     * Cart ID from the extras, sent as `cartID` when listing sub-products and as `ID` when
     * reporting.
     */
    private String mPackageAllId;
    private String mPackageNo;
    /**
     * Comma-joined IDs of the sub-products, filled once the list loads. Until then it is the empty
     * string, and that is what count and report requests would send.
     */
    private String mPackageid = "";
    private String mPackageName;
    private String mGoodsAmount;
    /**
     * Step size for quantities. It falls back to 0 when the extra is missing, and the step and
     * report code divide by it, so it must be nonzero.
     */
    private int mPackageUnit;
    private PackageBaoHuoRecordDetailAdapter mAdapter;
    /**
     * Last quantity set by plus, minus or report. `onEventMainThread` shows it as the
     * already-reported count.
     */
    private int mValue = 0;
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mList = new ArrayList<PackageBaoHuoWeiProDetailBean.ResultBean>();
    /**
     * Count of required sub-products. It is added to by `countIsReuqest` and starts at 0.
     */
    private int isQuestIntNum = 0;
    private List<String>shopIdList=new ArrayList<>();
    private String mGoodsPackagenumber;
    private String mPackageOfferPrice;
    private String mQiHao;
    /**
     * These four fields are written by `sendPackageCount` on success and only read back in
     * `SendBaoHuo` after a successful report. They stay null if no step was made.
     */
    private String temporayPackageSumNumber;
    private String temporarPackageAmount;
    private String temporayPackageOfferAmount;
    private String temporayPackagePeiHuoAmount;


    /**
     * `ButterKnife.bind` must run before `initView` and `initData`, which use the bound views.
     * `initListener` runs last so its listeners replace the binder's on plus and minus.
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
        // Unregisters from the default EventBus, so posts after the screen closes no longer reach
        // this instance.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter starts empty and gets its rows in `getPackageDetailList`'s success callback.
     */
    private void initView() {
        mAdapter = new PackageBaoHuoRecordDetailAdapter(PackageBaoHuoRecordDetailActivity.this);
        mPackageBaohuoDetailLv.setAdapter(mAdapter);
    }

    /**
     * All values come from the launching `Intent`, and string extras that are missing come back
     * null and print as "null" in the labels. The sub-product request is started at the end.
     */
    private void initData() {
        mPackageBaohuoDetailTitle.setText("套餐报货明细");
        mPackageBaohuoDetailShopid.setText(mStoreCode);
        mPackageAllId = getIntent().getStringExtra("packageid");
        mPackageNo = getIntent().getStringExtra("PackageNo");
        mPackageName = getIntent().getStringExtra("PackageName");
        mGoodsAmount = getIntent().getStringExtra("GoodsAmount");
        // Integer extras default to 0 when absent. For `PackageUnit`, that leaves a step size that
        // the division code cannot use.
        mPackageUnit = getIntent().getIntExtra("PackageUnit", 0);
        mQiHao = getIntent().getStringExtra("QiHao");
        int goodsnumber = getIntent().getIntExtra("Goodsnumber", 0);
        String goodsArrivaltime = getIntent().getStringExtra("GoodsArrivaltime");
        String goodsReportOvertiem = getIntent().getStringExtra("GoodsReportOvertiem");
        int goodsStock = getIntent().getIntExtra("GoodsStock", 0);
        String goodsMessage = getIntent().getStringExtra("GoodsMessage");
        int goodsBaoHuoNumber = getIntent().getIntExtra("GoodsBaoHuoNumber", 0);
        mGoodsPackagenumber = getIntent().getStringExtra("GoodsPackagenumber");
        mPackageOfferPrice = getIntent().getStringExtra("PackageOfferPrice");
        // The amount, quantity and discount labels first show the extras' values, and each plus or
        // minus step overwrites them with server-computed figures.
        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + mGoodsAmount);
        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： "+mGoodsPackagenumber);
        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： "+mPackageOfferPrice);
        //显示套餐的名称
        mPackageBaohuoDetailTvGoodsname.setText(mPackageName);
        //显示子产品的数量
        mPackageBaohuoDetailTvMessage1.setText(String.valueOf(goodsnumber));
        //预计到货时间
        mPackageBaohuoDetailTvArriveTime.setText("预计到货时间: " + goodsArrivaltime);
        //报名结束时间
        mPackageBaohuoDetailTvReportTime.setText("报名结束时间: " + goodsReportOvertiem);
        //套餐费用
        mPackageBaohuoDetailTvPackageSumPrice.setText("套餐费用: " + mGoodsAmount);
        //套餐库存
        mPackageBaohuoDetailTvStockNumber.setText("库存: " + String.valueOf(goodsStock));
        //已经报货的数量
        if (goodsBaoHuoNumber == 0) {
            // `INVISIBLE` rather than `GONE` keeps the row's space, so the layout does not shift
            // when a report later makes it visible.
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
        } else {
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
            mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(goodsBaoHuoNumber));
        }
        //备注
        mPackageBaohuoDetailTvRemark.setText("备注: " + goodsMessage);

        // `mPackageNo` is passed, but the request body is built from `mPackageAllId`, so the cart
        // ID decides which sub-products come back.
        getPackageDetailList(mPackageNo);


    }

    private void initListener() {
        //加减监听器
        initValueListener();
    }

    private int getLayoutId() {
        return R.layout.activity_baohuorecord_detail;
    }

    /**
     * Only back, record and report arrive here. Plus and minus get listeners in
     * `initValueListener` that replace the binder's, so their cases do nothing.
     */
    @OnClick({R.id.package_baohuo_detail_back, R.id.package_baohuo_detail_record, R.id.package_baohuo_detail_tv_jia, R.id.package_baohuo_detail_tv_jian, R.id.package_baohuo_detail_btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.package_baohuo_detail_back:
                finish();
                break;
            case R.id.package_baohuo_detail_record:
                // Opens the report-record list without any extras and leaves this screen on the
                // back stack.
                Intent intent = new Intent(PackageBaoHuoRecordDetailActivity.this, PackageBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
            //加减由 initValueListener 处理
            case R.id.package_baohuo_detail_tv_jia:

                break;
            case R.id.package_baohuo_detail_tv_jian:

                break;
            case R.id.package_baohuo_detail_btn_report:


                // Empty input is ignored without a message. Zero is refused with a toast, and any
                // other value must be a whole multiple of the unit.
                String value = mPackageBaohuoDetailTvEdittext.getText().toString();
                if (!"".equals(value)) {
                    if (Integer.parseInt(value) == 0) {
                        ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, "报货数量不能为0");
                    } else {
                        // Example: with unit 3, input "6" passes (6 % 3 == 0) and is sent, while
                        // "7" gives the multiple-of-unit toast.
                        if (Integer.parseInt(value) % mPackageUnit == 0) {
                            mValue = Integer.parseInt(value);
                            SendBaoHuo(mQiHao, mPackageNo, String.valueOf(mValue),mPackageName,mPackageid);
                            // The box is cleared right after the request starts, but `mValue`
                            // keeps the sent number for `onEventMainThread` to display.
                            mPackageBaohuoDetailTvEdittext.setText(null);
                        } else {
                            ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, "报货数量必须为配货数量的倍数");
                        }
                    }
                }
                break;
        }
    }

    //获取套餐的子列表产品数据
    private void getPackageDetailList(final String packageNo) {

        SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean>() {


            @Override
            public void onNext(PackageBaoHuoWeiProDetailBean bean) {
                // A null bean or null result both show the error label and then throw
                // `APIException`, carrying an empty code with a timeout message, or the server's
                // code and message.
                if (bean == null) {
                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException("", "连接超时，请重试");

                } else {
                    mPackageBaohuoDetailError.setVisibility(View.GONE);
                    // The server list replaces the field and is handed to the adapter as the same
                    // instance.
                    mList = bean.getResult();
                    if (mList == null) {
                        mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                        throw new APIException(bean.getCode(), bean.getMsg());
                    }
                    Log.d("datePickDialog", "onNext:-----" + " " + mList.size());
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();

                    // Joins the IDs with commas and then drops the trailing one. For example, IDs
                    // 11 and 12 give "11,12,", which becomes "11,12". An empty list yields "".
                    StringBuilder sb = new StringBuilder();

                    if (mList != null&&mList.size()>0) {

                        for (PackageBaoHuoWeiProDetailBean.ResultBean idbean : mList) {

                            sb.append(idbean.getID()+",");

                        }
                    }
                    if (sb.length()>0){
                        sb.deleteCharAt(sb.length() - 1);

                    }
                    mPackageid =sb.toString();
                    Log.d("LCX_toLog", "shopAppend" + sb.toString());
                    // `getPackageDetailList` is only called from `initData`, so this tally
                    // normally runs once per screen.
                    countIsReuqest(mList);
                    //子产品的条目数
                    mPackageBaohuoDetailTvMessage3.setText(String.valueOf(mList.size()));
                }

            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, code + "  " + message);

            }
        };


        // The JSON is built by string concatenation with empty product code and name, so the
        // request filters only by cart ID.
        String tbBiz = "{\"cartID\":\"" + mPackageAllId + "\",\"productCode\":\"" +
                "" + "\",\"productName\":\"" + "" + "\"}";
        Log.d("LCX_toLog", "modBaoHuoRecord: " + tbBiz);
        // The service name and bean class tell the shared HTTP helper which method to call and
        // what type to parse the reply into.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, PackageBaoHuoRecordDetailActivity.this, true)
                , SEARCHPACKAGEPROD, tbBiz, PackageBaoHuoWeiProDetailBean.class);


    }

    /**
     * Server method names passed to `getHttpBean`: sub-product list, amount recount and report
     * submission.
     */
    private static final String SEARCHPACKAGEPROD = "ShopApp.Service.GetPackageCartDetail";
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    //统计必选的子产品数量
    private void countIsReuqest(List<PackageBaoHuoWeiProDetailBean.ResultBean> mList) {

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIsRequired() == 1) {
                isQuestIntNum++;
            }
        }
        mPackageBaohuoDetailTvMessage2.setText(String.valueOf(isQuestIntNum));
    }

    private void initValueListener() {
        //加操作
        mPackageBaohuoDetailTvJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Plus rounds down to a multiple of the unit and then adds one unit. For example,
                // text "7" with unit 3 gives 7 / 3 = 2, and (2 + 1) * 3 = 9. Empty text counts as
                // 0 and becomes 3.
                String val = mPackageBaohuoDetailTvEdittext.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = mPackageUnit;
                value /= pickingUnits;
                mPackageBaohuoDetailTvEdittext.setText(String.valueOf((value + 1) * pickingUnits));
                //请求网络更新配货金额和数量
                if (((value + 1) * pickingUnits) != 0) {

                    // Each step asks the server to recompute the amount, total count and discount
                    // for the new quantity, using the loaded ID string.
                    sendPackageCount(mPackageNo, String.valueOf((value + 1) * pickingUnits), mPackageid);
                } else {
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));

                }
                // Stored so a later report event can show the stepped quantity.
                mValue = (value + 1) * pickingUnits;
            }
        });

        //减操作
        mPackageBaohuoDetailTvJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String val = mPackageBaohuoDetailTvEdittext.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = mPackageUnit;
                // Below one unit, the box is set to 0 with no server call and no change to
                // `mValue` or the amount labels.
                if (value < pickingUnits) {
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf(0));
                } else {
                    // Example: text "7" with unit 3 gives 7 / 3 = 2, and (2 − 1) * 3 = 3. Text "3"
                    // gives 0, which resets the three labels locally without a request.
                    value /= pickingUnits;
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf((value - 1) * pickingUnits));
                    //请求网络配货金额和数量改变
                    if (((value - 1) * pickingUnits) != 0) {
                        sendPackageCount(mPackageNo, String.valueOf((value - 1) * pickingUnits), mPackageid);
                    } else {
                        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));

                    }
                    mValue = (value - 1) * pickingUnits;
                }
            }
        });

        mPackageBaohuoDetailTvEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // `setText` from plus or minus leaves the cursor at the start, so after every
                // change this moves it to the end of the text.
                mPackageBaohuoDetailTvEdittext.setSelection(s.length());
            }
        });

    }




    /**
     * 发送套餐统计
     *
     * @param packageNo
     * @param value
     * @param packageProdId
     */
    private void sendPackageCount(final String packageNo, final String value, final String packageProdId) {

        SubscriberOnNextListener<PackageCountBaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageCountBaseBean>() {


            @Override
            public void onNext(PackageCountBaseBean bean) {
                if (bean == null) {


                    throw new APIException("", "连接超时，请重试");

                } else {

                    PackageCountBaseBean.ResultBean result = bean.getResult();
                    if (result == null) {
                        Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                        throw new APIException(bean.getCode(), bean.getMsg());
                    } else {
                        String code = bean.getCode();

                        if ("0".equals(code)) {
                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(result.getPeiHuoJinE()));
                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(result.getPackageNumberSum()));
                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(result.getOfferAmount()));


                            temporarPackageAmount = String.valueOf(result.getPeiHuoJinE());
                            temporayPackageOfferAmount = String.valueOf(result.getOfferAmount());
                            temporayPackageSumNumber = String.valueOf(result.getPackageNumberSum());
                            temporayPackagePeiHuoAmount = String.valueOf(result.getPeiHuoJinE());

                        } else {

                            ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, bean.getCode() + ",  " + bean.getMsg());
                            Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());

                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, code + "  " + message);

            }
        };

        // `cartNum` is written as a bare JSON number after `Integer.parseInt`, while the other
        // fields are quoted strings. `isFastBook` is fixed at 0.
        String tbBiz = "{\"packageNo\":\"" + packageNo + "\",\"shopCode\":\"" +
                mStoreCode + "\",\"packageProdId\":\"" +
                packageProdId + "\",\"cartNum\":" + Integer.parseInt(value) +
                ",\"isFastBook\":0}";

        Log.d("LCX_toLog", "modBaoHuoRecord: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, PackageBaoHuoRecordDetailActivity.this, false)
                , COUNTPACKAGECOUNTBASE, tbBiz, PackageCountBaseBean.class);

    }


    /**
     * @param mQiHao           期号
     * @param packageAllNumber 套餐编号
     * @param number           报货的数量
     * @param mPackageName     套餐名称
     * @param mPackageid       子商品的ID列表
     */
    private void SendBaoHuo(final String mQiHao, final String packageAllNumber, final String number, final String mPackageName, final String mPackageid) {

        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {


            @Override
            public void onNext(PackageBaohuoReturnBean bean) {
                if (bean == null) {

                    throw new APIException("", "连接超时，请重试");

                } else {

                    PackageBaohuoReturnBean result =  bean;
                    if (result == null) {
                        Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                        throw new APIException(result.getCode(), result.getMsg());
                    } else {
                        String code = bean.getCode();

                        if ("0".equals(code)) {

                        // The array holds seven lines for the `baohuo_toast` layout: a success
                        // line, the package name, the quantity and four blanks.
                        String[] arr= {"报货成功!",  mPackageName,"数量: "+number,"","","",""};
                        ToastBaoHuoUtil.showCustomToast(PackageBaoHuoRecordDetailActivity.this,arr,R.layout.baohuo_toast);

                            //报货成功检查明细界面是否更改数值
                            EventBus.getDefault().post("报货成功");
                            //如果金额改变则重新赋值
                            if(temporarPackageAmount != null && !mGoodsAmount.equals(temporarPackageAmount)){
                                mGoodsAmount=temporarPackageAmount;
                                mPackageBaohuoDetailTvPackageSumPrice.setText("套餐费用: " + mGoodsAmount);

                                mGoodsPackagenumber=temporayPackageSumNumber;
                                mPackageOfferPrice=temporayPackageOfferAmount;
                                mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " +mGoodsAmount );
                                mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + mGoodsPackagenumber);
                                mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + mPackageOfferPrice);

                            }
                        } else {

                            ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, result.getMsg());
                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));
                            Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());

                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(PackageBaoHuoRecordDetailActivity.this, code + "  " + message);

            }
        };

        // Reports the quantity with the store code, period number, package number, comma-joined
        // product IDs and cart ID. The user ID is the job name prefixed with "APP_".
        String tbBiz = "{\"shopCode\":\"" + mStoreCode +
                "\",\"QiHao\":\"" + mQiHao +
                "\",\"packageNo\":\"" + packageAllNumber +
                "\",\"number\":" + number +
                ",\"productIdList\":\"" + mPackageid +
                "\",\"ID\":\"" + mPackageAllId +
                "\",\"userID\":\"" +  "APP_" + mJobName +

                "\",\"isFastBook\":0" +
                "}";

        Log.d("LCX_toLog", "modBaoHuoRecord: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, PackageBaoHuoRecordDetailActivity.this, true)
                , INTERFACE_MODIFICATION, tbBiz, PackageBaohuoReturnBean.class);

    }
    //报货成功

    public void onEventMainThread(String result){
        if ("报货成功".equals(result)){
            if(mValue==0){
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
            }else{
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
                mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(mValue));

            }

        }

    }

}
