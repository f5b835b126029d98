/*
 * Shows one combined-package report record whose details arrive as Intent extras, loads the
 * package's item list, and lets the user submit a quantity in whole multiples of the package unit.
 * onCreate binds the views, registers with EventBus and calls initData. initData fills the labels
 * and requests the item list; the response fills the adapter, builds the comma-joined ID string
 * mPackageid and counts the required items. The plus and minus buttons step the quantity, store it
 * in mValue and ask the server to recount the price labels, keeping the results in the temporary
 * fields. The report button sends the quantity with mPackageid. On success it posts a string on
 * EventBus, which this activity receives itself to update the have-reported row, and it applies
 * any stored recount.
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

import com.taldalin.app.shopkeeper.adapter.PackageDailyBaoHuoRecordDetailAdapter;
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

/***** 组合报货记录详情页面 ******/

public class PackageDailyBaoHuoRecordDetailActivity extends BaseSwipActivity {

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
     * These fields are copied from the launching Intent in initData. mPackageAllId is sent as
     * cartID and as ID, mPackageNo as packageNo and mQiHao as QiHao. mGoodsAmount,
     * mGoodsPackagenumber and mPackageOfferPrice hold the displayed totals, which a successful
     * report may replace.
     */
    private String mPackageAllId,mPackageNo,mPackageName,mQiHao,mGoodsAmount,mGoodsPackagenumber,mPackageOfferPrice;

    /**
     * This is the quantity step, read from the PackageUnit extra. The step handlers and the report
     * check divide by it or take a remainder with it, so it must be non-zero; the extra defaults
     * to 0 when it is absent.
     */
    private int mPackageUnit;
    /**
     * These are the service method names passed to retrofitUtil.getHttpBean: the item list, the
     * price recount for a quantity, and the report submission.
     */
    private static final String SEARCHPACKAGEPROD = "ShopApp.Service.GetPackageCartDetail";
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    private PackageDailyBaoHuoRecordDetailAdapter mAdapter;
    /**
     * Holds the comma-joined IDs of the loaded items, built in the list response and sent as
     * packageProdId and productIdList. It stays empty until that response arrives.
     */
    private String mPackageid = "" ;
    /**
     * Holds the last quantity set through the plus/minus buttons or submitted by a report. The report request and the
     * have-reported display both use this value.
     */
    private int mValue = 0;
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mList = new ArrayList<>();
    /**
     * Counts the items whose IsRequired is 1. It is never reset, so each countIsReuqest call adds
     * to the earlier total.
     */
    private int isQuestIntNum = 0;
    private List<String> shopIdList = new ArrayList<>();
    /**
     * These hold the results of the last successful price recount, and SendBaoHuo copies them into
     * the displayed totals after a successful report. They stay null until a recount succeeds.
     */
    private String temporaryPackageAmount;
    private String temporayPackageOfferAmount;
    private String temporayPackageSumNumber;
    private String temporayPackagePeiHuoAmount;

    /**
     * The order matters. Views must be bound before initView sets the adapter and initData writes
     * labels, and initListener comes last so that its plain listeners on the plus and minus views
     * replace the ones ButterKnife attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Registering here lets this activity receive the success string that SendBaoHuo posts;
        // onDestroy unregisters to balance it.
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

    private int chooseint = 0;

    private void initView() {
        mAdapter = new PackageDailyBaoHuoRecordDetailAdapter(this);
        mPackageBaohuoDetailLv.setAdapter(mAdapter);

    }

    /**
     * Fills the header and summary from the extras before the network request. Missing int extras
     * default to 0, and missing string extras show as the text null because of string
     * concatenation.
     */
    private void initData() {
        mPackageBaohuoDetailTitle.setText("组合报货明细");
        mPackageBaohuoDetailShopid.setText(mStoreCode);

        mPackageAllId = getIntent().getStringExtra("packageid");
        mPackageNo = getIntent().getStringExtra("PackageNo");
        mPackageName = getIntent().getStringExtra("PackageName");
        mGoodsAmount = getIntent().getStringExtra("GoodsAmount");
        mPackageUnit = getIntent().getIntExtra("PackageUnit",0);
        mQiHao = getIntent().getStringExtra("QiHao");
        int goodsnumber = getIntent().getIntExtra("Goodsnumber",0);
        String goodsArrivaltime = getIntent().getStringExtra("GoodsArrivaltime");
        String goodsReportOvertiem = getIntent().getStringExtra("GoodsReportOvertiem");
        int goodsStock = getIntent().getIntExtra("GoodsStock",0);
        String goodsMessage = getIntent().getStringExtra("GoodsMessage");
        int goodsBaoHuoNumber = getIntent().getIntExtra("GoodsBaoHuoNumber",0);
        mGoodsPackagenumber = getIntent().getStringExtra("GoodsPackagenumber");
        mPackageOfferPrice = getIntent().getStringExtra("PackageOfferPrice");

        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + mGoodsAmount);
        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + mGoodsPackagenumber);
        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + mPackageOfferPrice);
        mPackageBaohuoDetailTvGoodsname.setText(mPackageName);
        mPackageBaohuoDetailTvMessage1.setText(String.valueOf(goodsnumber));
        mPackageBaohuoDetailTvArriveTime.setText("预计到货时间: " + goodsArrivaltime);
        mPackageBaohuoDetailTvReportTime.setText("报名结束时间: " + goodsReportOvertiem);
        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
        mPackageBaohuoDetailTvStockNumber.setText("库存: " + String.valueOf(goodsStock));
        // A previous report count of zero hides the row with INVISIBLE, which keeps its layout
        // space, rather than GONE.
        if(goodsBaoHuoNumber ==0){
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
        }
        else {
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
            mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(goodsBaoHuoNumber));
        }
        mPackageBaohuoDetailTvRemark.setText("备注: " + goodsMessage);
        // The item list is requested last, once the labels already show the values from the
        // Intent.
        getPackageDetailList(mPackageNo);
    }

    private void initListener() {
        initValueListener(); //点击加减号编辑框的事件
    }

    private int getLayoutId() {
        return R.layout.activity_daily_baohuorecord_detail;
    }

    /**
     * Only back, record and report have cases in this switch; plus and minus clicks are handled by
     * the listeners from initValueListener.
     */
    @OnClick({R.id.package_baohuo_detail_back, R.id.package_baohuo_detail_record, R.id.package_baohuo_detail_tv_jian, R.id.package_baohuo_detail_tv_jia,R.id.package_baohuo_detail_btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.package_baohuo_detail_back:
                finish();
                break;
            case R.id.package_baohuo_detail_record:
                // Starts the record list without finishing this screen, so pressing back returns
                // here.
                Intent intent = new Intent(PackageDailyBaoHuoRecordDetailActivity.this, PackageDailyBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.package_baohuo_detail_btn_report:
                // An empty field does nothing, and non-empty text is parsed as an int. Example
                // with unit 6: 0 shows the zero-quantity toast, 14 fails the multiple check, and
                // 18 is sent.
                String value = mPackageBaohuoDetailTvEdittext.getText().toString();
                if(!"".equals(value)){
                    if(Integer.parseInt(value)==0){
                        ToastUtil.showToast(this,"报货数量不能为0");
                        return;
                    }
                    // The quantity sent is the typed number, which also becomes mValue. The field is
                    // cleared as soon as the request starts, before any response arrives.
                    if(Integer.parseInt(value) % mPackageUnit==0){
                        mValue = Integer.parseInt(value);
                        SendBaoHuo(mQiHao,mPackageNo,String.valueOf(mValue),mPackageName,mPackageid);
                        mPackageBaohuoDetailTvEdittext.setText(null);
                    } else {
                        ToastUtil.showToast(this,"报货数量必须为配货数量的倍数");
                        return;
                    }
                }
                break;
        }
    }
    // 服务方法:查看组合形式报货每日报货组合明细
    private void getPackageDetailList(String packageNo) {
        // This listener runs when the response arrives. A missing body or list shows the error
        // view and throws APIException; a list feeds the adapter, the ID string and the two
        // counts.
        SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean> subscriberOnNextListener =
                new SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean>() {
                    @Override
                    public void onNext(PackageBaoHuoWeiProDetailBean o) {
                        // The error view is made visible before throwing, so the screen shows the
                        // failure even though the rest of the handler is skipped.
                        if (o == null) {
                            mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                            throw new APIException("", "连接超时，请重试");
                        } else {
                            mPackageBaohuoDetailError.setVisibility(View.GONE);
                        }
                        // mList is replaced with the server's list, and the adapter receives the
                        // same reference.
                        mList = o.getResult();
                        Log.d("datePickDialog", "onNext:----- " + (mList == null ? 0 : mList.size()));
                        if (mList == null) {
                            mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                            throw new APIException(o.getCode(), o.getMsg());
                        }
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();

                        // Example: items with IDs 11, 12 and 13 give "11,12,13," and the final
                        // comma is then deleted. An empty list leaves the builder empty, so
                        // mPackageid becomes the empty string.
                        StringBuilder sb = new StringBuilder();
                        if (mList != null && mList.size() > 0) {
                            for (PackageBaoHuoWeiProDetailBean.ResultBean idbean : mList) {
                                sb.append(idbean.getID() + ",");
                            }
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        mPackageid = sb.toString();
                        Log.d("LCX_toLog", "shopAppend" + sb.toString());

                        // The required count goes to message2, and the total item count goes to
                        // message3.
                        countIsReuqest(mList);
                        mPackageBaohuoDetailTvMessage3.setText(String.valueOf(mList.size()));

                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.showToast(PackageDailyBaoHuoRecordDetailActivity.this , code + "  " + msg);
                    }
                };
        // Only cartID carries a value here; productCode and productName are sent as empty strings.
        String tb_biz = "{\"cartID\":\"" + mPackageAllId
                + "\",\"productCode\":\"" + "" + "\",\"productName\":\"" + "" + "\"}";
        Log.d("LCX_toLog", "modBaoHuoRecord: " + tb_biz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener,
                this, true), SEARCHPACKAGEPROD, tb_biz, PackageBaoHuoWeiProDetailBean.class);
    }

    /**** 计算必选(有是）的数目 ******/
    private void countIsReuqest(List<PackageBaoHuoWeiProDetailBean.ResultBean> mList) {
        // Only an IsRequired value of exactly 1 counts; for example, flags 1, 0, 1 add 2 to the
        // running total.
        for (int i = 0; i < mList.size(); i++) {
            int isrequest = mList.get(i).getIsRequired();
            if (isrequest == 1) {
                    isQuestIntNum++;
            }
        }
        mPackageBaohuoDetailTvMessage2.setText(String.valueOf(isQuestIntNum));
    }



    /***** 点击加减号输入框的事件 ******/
    private void initValueListener() {
        // Rounds the field down to a whole number of units, then steps up one unit. Example with
        // unit 6: an empty field counts as 0 and becomes 6. For 13, 13/6 gives 2, which becomes 3
        // units, so 18 is shown and sent for recount, and mValue becomes 18.
        mPackageBaohuoDetailTvJia.setOnClickListener(new View.OnClickListener() {  //加号
            @Override
            public void onClick(View v) {
                String val1 = mPackageBaohuoDetailTvEdittext.getText().toString();
                if("".equals(val1)){
                    val1 = "0";
                }
                int value = Integer.parseInt(val1);
                value /= mPackageUnit;
                // The pre-increment inside this expression leaves value holding the new unit count
                // that the lines below use.
                mPackageBaohuoDetailTvEdittext.setText(String.valueOf((++value)*mPackageUnit));

                if(value * mPackageUnit != 0){
                    sendPackageCount(mPackageNo,String.valueOf(value*mPackageUnit),mPackageid);
                }else{
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " +String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " +String.valueOf(0));
                }
                // mValue is updated whether or not a recount is sent, so the report handler and
                // the have-reported row see the stepped number.
                mValue = value * mPackageUnit;
            }
        });
        // Below one unit, the field is set to 0 with no recount and mValue keeps its old value.
        // Example with unit 6: 4 gives 0. For 13, 2 units become 1, so 6 is shown and recounted.
        // For 6, 1 unit becomes 0, so the three price labels are zeroed locally and mValue becomes
        // 0.
        mPackageBaohuoDetailTvJian.setOnClickListener(new View.OnClickListener() {  //减号
            @Override
            public void onClick(View v) {
                String val1 = mPackageBaohuoDetailTvEdittext.getText().toString();
                if("".equals(val1)){
                    val1 = "0";
                }
                int value = Integer.parseInt(val1);
                if (value < mPackageUnit) {
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf(0));
                } else {
                    value /= mPackageUnit;
                    // The pre-decrement leaves value holding the reduced unit count for the check
                    // and for mValue below.
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf((--value)*mPackageUnit));
                    if(value * mPackageUnit != 0){
                        sendPackageCount(mPackageNo,String.valueOf(value*mPackageUnit),mPackageid);
                    }else{
                        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " +String.valueOf(0));
                        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " +String.valueOf(0));
                    }
                    mValue = value * mPackageUnit;
                }

            }
        });

        /**** 输入框内容变化后把光标移到末尾 *****/
        mPackageBaohuoDetailTvEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Runs after every change, including the setText calls from the step buttons and the
            // clear after a report, so the cursor always lands after the last character.
            // setSelection does not change the text, so it does not call this method again.
            @Override
            public void afterTextChanged(Editable s) {
                mPackageBaohuoDetailTvEdittext.setSelection(s.length());//定位光标在所输字符最后一位
            }
        });

    }


    //加号减号的加减Count
    private void sendPackageCount(String packageNo,String value,String packageProdId) {
        // Asks the server to recompute the totals for cartNum copies. The response only updates
        // the three labels and the stored temporary values; it does not change mValue.
        SubscriberOnNextListener<PackageCountBaseBean> subscriberOnNextListener =
                new SubscriberOnNextListener<PackageCountBaseBean>() {
                    @Override
                    public void onNext(PackageCountBaseBean o) {
                        if (o == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        PackageCountBaseBean.ResultBean bean = o.getResult();
                        if (bean == null) {
                            Log.d("YGoodsBaoError", o.getCode() + ",  " + o.getMsg());
                            throw new APIException(o.getCode(), o.getMsg());
                        }

                        // A response with a result but a code other than "0" is shown as a toast
                        // and leaves the labels and stored values unchanged.
                        if ("0".equals(o.getCode())) {
                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(bean.getPeiHuoJinE()));
                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " +String.valueOf(bean.getPackageNumberSum()));
                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " +String.valueOf(bean.getOfferAmount()));

                            // These values are stored so that a later successful report can make
                            // the recounted totals the new baseline; temporaryPackageAmount and
                            // temporayPackagePeiHuoAmount receive the same value.
                            temporaryPackageAmount = String.valueOf(bean.getPeiHuoJinE());
                            temporayPackageOfferAmount = String.valueOf(bean.getOfferAmount());
                            temporayPackageSumNumber = String.valueOf(bean.getPackageNumberSum());
                            temporayPackagePeiHuoAmount =  String.valueOf(bean.getPeiHuoJinE());

                        } else {
                            ToastUtil.showToast(PackageDailyBaoHuoRecordDetailActivity.this ,  o.getCode() + ",  " + o.getMsg());
                            Log.d("YGoodsBaoError", o.getCode() + ",  " + o.getMsg());
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.showToast(PackageDailyBaoHuoRecordDetailActivity.this , code + "  " + msg);
                    }
                };
        // cartNum is parsed again from value so that it goes out as a JSON number; isFastBook is
        // always 0.
        String tb_biz = "{\"packageNo\":\"" + packageNo + "\",\"shopCode\":\"" + mStoreCode + "\",\"packageProdId\":\"" + packageProdId
                + "\",\"cartNum\":" + Integer.parseInt(value) + ",\"isFastBook\":0" + "}";
        Log.d("LCX_toLog", "modBaoHuoRecord: " + tb_biz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener,
                this, false), COUNTPACKAGECOUNTBASE, tb_biz, PackageCountBaseBean.class);
    }

    //组合报货请求
    private void SendBaoHuo(String qiHao,String packageNo,String value,String packageName,String productIdList) {
        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener =
                new SubscriberOnNextListener<PackageBaohuoReturnBean>() {
                    @Override
                    public void onNext(PackageBaohuoReturnBean o) {
                        if (o == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        PackageBaohuoReturnBean bean = o;
                        if (bean == null) {
                            Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                            throw new APIException(bean.getCode(), bean.getMsg());
                        }

                        if ("0".equals(o.getCode())) {
                            // The toast lines are the success text, the package name and the
                            // quantity, followed by four empty strings.
                            String[] baohuoMessage = new String[]{"报货成功!",packageName,"数量: " + value,"","","",""};
                            ToastBaoHuoUtil.showCustomToast(PackageDailyBaoHuoRecordDetailActivity.this, baohuoMessage, R.layout.baohuo_toast);
                            // The posted success string reaches onEventMainThread in this
                            // activity, because it is registered, and also reaches any other
                            // registered subscriber.
                            EventBus.getDefault().post("报货成功");

                            // Stored recount values are copied over only when a recount has
                            // succeeded and its amount differs from the current one. Example: with
                            // mGoodsAmount 120 and a stored 180, all four labels switch to the 180
                            // recount. With no successful recount, the labels keep the Intent
                            // values.
                            if(temporaryPackageAmount != null && !mGoodsAmount.equals(temporaryPackageAmount)){
                                mGoodsAmount = temporaryPackageAmount;
                                mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
                                mGoodsPackagenumber = temporayPackageSumNumber;
                                mPackageOfferPrice = temporayPackageOfferAmount;
                                mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + mGoodsAmount);
                                mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " +mGoodsPackagenumber);
                                mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " +mPackageOfferPrice);
                            }

                        } else {
                            // A rejected report zeroes the three price labels but leaves the
                            // sum-price label and the stored values unchanged.
                            ToastUtil.showToast(PackageDailyBaoHuoRecordDetailActivity.this ,   bean.getMsg());

                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " +String.valueOf(0));
                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " +String.valueOf(0));

                            Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.showToast(PackageDailyBaoHuoRecordDetailActivity.this , code + "  " + msg);
                    }
                };
        // number is inserted unquoted, so it goes out as a JSON number, and productIdList carries
        // the comma-joined IDs. userID is mJobName with the prefix APP_.
        String tb_biz = "{\"shopCode\":\"" + mStoreCode + "\",\"QiHao\":\"" + qiHao  + "\",\"packageNo\":\"" + packageNo  +
                "\",\"number\":" + value  + ",\"productIdList\":\"" + productIdList  + "\",\"ID\":\"" + mPackageAllId + "\",\"userID\":\"" +
                "APP_" + mJobName  + "\",\"isFastBook\":0" + "}";
        Log.d("LCX_toLog", "modBaoHuoRecord: " + tb_biz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener,
                this, true  ), INTERFACE_MODIFICATION, tb_biz, PackageBaohuoReturnBean.class);
    }

    /**
     * 接收eventbus传来的消息
     */

    public void onEventMainThread(String result ) {

        // Every String posted on EventBus reaches this method, but only the success string has an
        // effect. The row shows mValue as it is when the event is handled, replacing the
        // GoodsBaoHuoNumber shown at start rather than adding to it. A step click between
        // submitting and the response changes the number shown.
        if("报货成功".equals(result)){
            if(mValue == 0) {
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
            }else{
                mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
                mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(mValue));
            }
        }
    }
}
