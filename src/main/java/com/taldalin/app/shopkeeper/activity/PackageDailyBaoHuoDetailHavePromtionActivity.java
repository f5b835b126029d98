/*
 * Shows one daily package stock report. Header text comes from Intent extras, and the line items
 * come from a GetPackageCartDetail request keyed by the package id. onCreate binds the views, then
 * initView fills the headers and issues the first request, and initData attaches the adapter that
 * each successful response fills. The filter dialog stores a product code and name in fields that
 * every later request sends. The refund dialog shows three extras that initView saved.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.PackageDailyBaoHuoHavePromtionAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoWeiProDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PackageDailyBaoHuoDetailHavePromtionActivity extends BaseSwipActivity {

    @Bind(R.id.package_baohuo_have_promtion_detail_back)
    FrameLayout mPackageBaohuoHavePromtionDetailBack;
    @Bind(R.id.package_baohuo_have_promtion_detail_title)
    TextView mPackageBaohuoHavePromtionDetailTitle;
    @Bind(R.id.package_baohuo_have_promtion_detail_shopid)
    TextView mPackageBaohuoHavePromtionDetailShopid;
    @Bind(R.id.package_baohuo_have_promtion_detail_return_info)
    TextView mPackageBaohuoHavePromtionDetailReturnInfo;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_goodsname)
    TextView mPackageBaohuoHavePromtionDetailTvGoodsname;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_package_num)
    TextView mPackageBaohuoHavePromtionDetailTvPackageNum;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_sumnum)
    TextView mPackageBaohuoHavePromtionDetailTvSumnum;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_pei_sumnum)
    TextView mPackageBaohuoHavePromtionDetailTvPeiSumnum;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_report_time)
    TextView mPackageBaohuoHavePromtionDetailTvReportTime;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_sumprice)
    TextView mPackageBaohuoHavePromtionDetailTvSumprice;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_protime)
    TextView mPackageBaohuoHavePromtionDetailTvProtime;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_remark)
    TextView mPackageBaohuoHavePromtionDetailTvRemark;
    @Bind(R.id.package_baohuo_have_promtion_detail_lv)
    ListView mPackageBaohuoHavePromtionDetailLv;
    @Bind(R.id.package_baohuo_have_promtion_detail_error)
    TextView mPackageBaohuoHavePromtionDetailError;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_shaixuan)
    TextView  mPackageBaohuoHavePromtionDetailTvShaixuan;


    /**
     * Service name passed to retrofitUtil.getHttpBean for every detail request.
     */
    private static final String GETPACKAGECARIDETAIL = "ShopApp.Service.GetPackageCartDetail";
    private PackageDailyBaoHuoHavePromtionAdapter mPackageBaoHuoHavePromtionAdapter;
    /**
     * Cart id read from the packageid extra in initView and reused when the filter dialog re-runs
     * the request.
     */
    private String mPackageid;

    /**
     * 返款信息,由上级页面传过来的
     */
    private String mReturnStatus = "";
    /**
     * Like mReturnStatus, this field and mReturnNo are overwritten from extras in initView and may
     * become null there. onViewClicked replaces null with an empty string before showing them.
     */
    private String mReturnTime = "";
    private String mReturnNo = "";
    /**
     * Rows last received. onNext clears it on each response and, when the code is 0, replaces it
     * with the response's list.
     */
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mData=new ArrayList<>();
    /**
     * Filter values sent with every detail request. They start empty and change only when the
     * filter dialog is confirmed.
     */
    private  String mProductCode="";
    private  String mProductName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views must be bound here, before initView, because initView writes to them straight
        // away.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        mPackageBaohuoHavePromtionDetailTitle.setText("天天套餐报货明细");
        // mStoreCode is inherited from BaseSwipActivity, as is the retrofitUtil used for the
        // request below.
        mPackageBaohuoHavePromtionDetailShopid.setText(mStoreCode);
        String packageName = getIntent().getStringExtra("PackageName");
        String goodsBaoHuoNumber = getIntent().getStringExtra("GoodsBaoHuoNumber");
        String goodsnumber = getIntent().getStringExtra("Goodsnumber");
        String goodsPackagenumber = getIntent().getStringExtra("GoodsPackagenumber");
        String goodsPackagReportTime = getIntent().getStringExtra("GoodsPackagReportTime");
        String goodsAmount = getIntent().getStringExtra("GoodsAmount");
        String goodsPackageProTime = getIntent().getStringExtra("GoodsPackageProTime");
        String message = getIntent().getStringExtra("message");
        // getStringExtra returns null when an extra is absent, so a missing packageid is
        // concatenated into cartID as the text null.
        mPackageid = getIntent().getStringExtra("packageid");
        Log.d("getidpackagelsit", "packageid: " + mPackageid);
        //请求接口获取数据
        getPackageCartDetail(mPackageid);

        //赋值
        if (packageName != null) {
            // Each header line keeps its label and shows an empty value when the matching extra is
            // missing, instead of the text null.
            mPackageBaohuoHavePromtionDetailTvGoodsname.setText("套餐名称: " + packageName);
        } else {
            mPackageBaohuoHavePromtionDetailTvGoodsname.setText("套餐名称: ");
        }

        if (goodsBaoHuoNumber != null) {
            mPackageBaohuoHavePromtionDetailTvPackageNum.setText("报货套数: " + goodsBaoHuoNumber);
        } else {
            mPackageBaohuoHavePromtionDetailTvPackageNum.setText("报货套数: ");
        }

        if (goodsnumber != null) {
            mPackageBaohuoHavePromtionDetailTvSumnum.setText("商品总数: " + goodsnumber);
        } else {
            mPackageBaohuoHavePromtionDetailTvSumnum.setText("商品总数: ");
        }

        if (goodsPackagenumber != null) {
            mPackageBaohuoHavePromtionDetailTvPeiSumnum.setText("配货总数量: " + goodsPackagenumber);
        } else {
            mPackageBaohuoHavePromtionDetailTvPeiSumnum.setText("配货总数量: ");
        }

        if (goodsPackagReportTime != null) {
            mPackageBaohuoHavePromtionDetailTvReportTime.setText("报货时间: " + goodsPackagReportTime);
        } else {
            mPackageBaohuoHavePromtionDetailTvReportTime.setText("报货时间: ");
        }

        if (goodsAmount != null) {
            mPackageBaohuoHavePromtionDetailTvSumprice.setText("配货总金额: " + goodsAmount);
        } else {
            mPackageBaohuoHavePromtionDetailTvSumprice.setText("配货总金额: ");
        }

        if (goodsPackageProTime != null) {
            mPackageBaohuoHavePromtionDetailTvProtime.setText("处理时间: " + goodsPackageProTime);
        } else {
            mPackageBaohuoHavePromtionDetailTvProtime.setText("处理时间: ");
        }

        if (message != null) {
            mPackageBaohuoHavePromtionDetailTvRemark.setText("备注: " + message);
        } else {
            mPackageBaohuoHavePromtionDetailTvRemark.setText("备注: ");
        }

        //返款信息
        mReturnStatus = getIntent().getStringExtra("return_state");
        // These three are read after the request has been issued and are used only when the
        // return-info view is clicked.
        mReturnTime = getIntent().getStringExtra("return_time");
        mReturnNo = getIntent().getStringExtra("return_no");
    }

    private void initData() {
        // The adapter is created after initView has already issued the request, and onNext relies
        // on it being set by the time the response is delivered.
        mPackageBaoHuoHavePromtionAdapter = new PackageDailyBaoHuoHavePromtionAdapter(this);
        mPackageBaohuoHavePromtionDetailLv.setAdapter(mPackageBaoHuoHavePromtionAdapter);
    }

    private void initListener() {

    }

    private int getLayoutId() {
        return R.layout.activity_package_daily_baohuo_havepromtion_detail;
    }

    @OnClick({R.id.package_baohuo_have_promtion_detail_back, R.id.package_baohuo_have_promtion_detail_tv_shaixuan, R.id.package_baohuo_have_promtion_detail_return_info})
    public void onViewClicked(View view) {
        // One handler serves the three views wired for clicks and picks the action by view id.
        switch (view.getId()) {

            case R.id.package_baohuo_have_promtion_detail_back:
                finish();
                break;

            case R.id.package_baohuo_have_promtion_detail_tv_shaixuan:
                showdialog();
                break;

            case R.id.package_baohuo_have_promtion_detail_return_info:

                //返回信息是否为空
                if (mReturnStatus == null) {
                    mReturnStatus = "";
                }
                if (mReturnTime == null) {
                    mReturnTime = "";
                }
                if (mReturnNo == null) {
                    mReturnNo = "";
                }
                returnState(mReturnStatus, mReturnTime, mReturnNo);
                break;
        }
    }

    /**
     * 获取包货已处理 -- 明细的数据
     */
    private void getPackageCartDetail(String packageid) {
        // Handles the parsed response. A null bean or a null result list is raised as an
        // APIException instead of updating the list.
        SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean>() {
            @Override
            public void onNext(PackageBaoHuoWeiProDetailBean bean) {
                if (bean == null) {//接口无数据
                    throw new APIException("", "连接超时，请重试");
                }

                List<PackageBaoHuoWeiProDetailBean.ResultBean> result = bean.getResult();
                if (result == null) {
                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                    throw new APIException(bean.getCode(), bean.getMsg());
                } else {
                    String code = bean.getCode();
                    // mData is emptied before the code is checked, so a non-zero code leaves the
                    // field empty and only a toast and a log line follow.
                    mData.clear();
                    // Only code 0 counts as success. The error view is hidden, and the result list
                    // becomes both mData and the adapter's data before the list is redrawn.
                    if ("0".equals(code)) {
                        mPackageBaohuoHavePromtionDetailError.setVisibility(View.GONE);
                        mData=result;
                        Log.d("modBaoHuoRecord", "modBaoHuoRecord: "+mData.size());
                        mPackageBaoHuoHavePromtionAdapter.setData(mData);
                        mPackageBaoHuoHavePromtionAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(PackageDailyBaoHuoDetailHavePromtionActivity.this, bean.getCode() + ",  " + bean.getMsg());
                        Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Failures reported through this callback only show a toast; the list and the
                // error view are left as they were.
                ToastUtil.showToast(PackageDailyBaoHuoDetailHavePromtionActivity.this, code + "  " + message);
            }
        };
        // cartID is concatenated as is, while the code and name go through JSONObject.quote, which
        // adds the quotes and escapes special characters. Example: id 12, code A1 and name x"y
        // give {"cartID":"12","productCode":"A1","productName":"x\"y"}.
        String tbBiz = "{\"cartID\":\"" + packageid + "\",\"productCode\":"+JSONObject.quote(mProductCode)+",\"productName\":"+JSONObject.quote(mProductName)+"}";

        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        // The bean class tells getHttpBean what to parse the response into before onNext receives
        // it.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), GETPACKAGECARIDETAIL, tbBiz, PackageBaoHuoWeiProDetailBean.class);
    }
    private void showdialog() {
        View dialogView = LayoutInflater.from(PackageDailyBaoHuoDetailHavePromtionActivity.this).inflate(R.layout.styledialog_shaixuandetail, null);
        final EditText tv_name = (EditText) dialogView.findViewById(R.id.et_name);
        final EditText tv_code = (EditText) dialogView.findViewById(R.id.et_ProductCode);

        AlertDialog.Builder ad1 = new AlertDialog.Builder(PackageDailyBaoHuoDetailHavePromtionActivity.this);
        ad1.setTitle("筛选");
        ad1.setView(dialogView);

        ad1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both filters take the trimmed input as entered. Clearing a box and confirming
                // therefore sends an empty value for that field on the next request.
                String product_name=tv_name.getText().toString().trim();
               String product_code= tv_code.getText().toString().trim();
                if (product_code!=null||product_code.length()!=0){
                    mProductCode=product_code;
                }
                if (product_name!=null||product_name.length()!=0){
                    mProductName=product_name;
                }
                // Re-runs the request for the same package with the new filters; onNext then
                // replaces the list.
                getPackageCartDetail(mPackageid);
            }
        });
        ad1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // The dialog is not cancelable, so it closes only through its buttons. Cancelling leaves
        // the filters unchanged and sends no request.
        ad1.setCancelable(false);
        ad1.show();
    }

    private void returnState(String returnstate, String returntime, String returnno) {
        View dialogView = LayoutInflater.from(PackageDailyBaoHuoDetailHavePromtionActivity.this).inflate(R.layout.dialog_shaixuan_returninfo, null);
        final TextView returnStates = (TextView) dialogView.findViewById(R.id.return_states);
        final TextView returnTime = (TextView) dialogView.findViewById(R.id.return_time);
        final TextView returnNo = (TextView) dialogView.findViewById(R.id.return_no);

        AlertDialog.Builder ad1 = new AlertDialog.Builder(PackageDailyBaoHuoDetailHavePromtionActivity.this);
        ad1.setTitle("返款信息");
        ad1.setView(dialogView);

        // String.valueOf would print null for a null argument. The only caller has already
        // replaced nulls with empty strings.
        returnStates.setText(String.valueOf(returnstate));
        returnTime.setText(String.valueOf(returntime));
        returnNo.setText(String.valueOf(returnno));

        ad1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // As with the filter dialog, only the confirm button closes it.
        ad1.setCancelable(false);
        ad1.show();
    }
}
