/*
 * Shows the details of one package order report: header values passed in the launching intent, and
 * a list of rows fetched from the server. onCreate sets the layout, binds the views, fills the
 * header from the intent extras and starts the first fetch with empty filters, then attaches the
 * list adapter. Filters typed in the filter dialog are kept in fields and sent again with the same
 * package id on each fetch. Refund status, time and number also come from the intent and are shown
 * in a separate dialog on request. A successful response replaces the list contents.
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

import com.taldalin.app.shopkeeper.adapter.PackageBaoHuoHavePromtionAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoWeiProDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything happens on the UI thread through view clicks and the network callback; this class
 * exposes no public methods of its own apart from the click handler.
 */
public class PackageBaoHuoDetailHavePromtionActivity extends BaseSwipActivity {

    /**
     * The annotated fields are filled by the generated binder during ButterKnife.bind and are null
     * before it runs.
     */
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

/**
 * Refund values read from the intent; they can become null when an extra is missing, and
 * onViewClicked turns null back into an empty string before showing them.
 */
private String mReturnStatus="";
    private String mReturnTime="";
    private String mReturnNo="";
    @Bind(R.id.package_baohuo_have_promtion_detail_error)
    TextView mPackageBaohuoHavePromtionDetailError;
    @Bind(R.id.package_baohuo_have_promtion_detail_tv_shaixuan)
    TextView mPackageBaohuoHavePromtionDetailTvShaixuan;
    /**
     * Service name that selects the detail call on the server side; it is passed with every
     * request from getPackageCartDetail.
     */
    private static final String GETPACKAGECARIDETAIL = "ShopApp.Service.GetPackageCartDetail";
    /**
     * Starts as an empty list; after a successful response it points to the list the server
     * returned.
     */
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mData = new ArrayList<>();
    private PackageBaoHuoHavePromtionAdapter mPackageBaoHuoHavePromtionAdapter;
    /**
     * Filter values sent with every request; both are empty until the filter dialog's confirm
     * button sets them.
     */
    private String mProductCode="";
    private String mProductName="";
    /**
     * Read once from the intent in initView and reused for every later fetch, so a new filter does
     * not need the intent again.
     */
    private String mPackageid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since binding looks up every view by
        // id.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * View:初始化
     */

    private void initView() {
        mPackageBaohuoHavePromtionDetailTitle.setText("套餐报货明细");

        // mStoreCode is not declared in this class, so its value comes from the base class.
        mPackageBaohuoHavePromtionDetailShopid.setText(mStoreCode);
        String packageName = getIntent().getStringExtra("PackageName");//套餐名称
        String goodsBaoHuoNumber = getIntent().getStringExtra("GoodsBaoHuoNumber");//报货套数
        String goodsnumber = getIntent().getStringExtra("Goodsnumber");//商品总数
        String goodsPackagenumber = getIntent().getStringExtra("GoodsPackagenumber");//配货总数量
        String goodsPackagReportTime = getIntent().getStringExtra("GoodsPackagReportTime");//报货时间
        String goodsAmount = getIntent().getStringExtra("GoodsAmount");//总金额
        String goodsPackageProTime = getIntent().getStringExtra("GoodsPackageProTime");//处理时间
        String message = getIntent().getStringExtra("message");//备注
        // Extras are read with getStringExtra, which returns null when a key was not sent; the
        // checks below handle that case.
        mPackageid = getIntent().getStringExtra("packageid");//套餐ID

        Log.d("getidpackagelsit", "packageid: " + mPackageid);
        // The first fetch goes out here, with both filter fields still empty.
        getPackageCartDetail(mPackageid);
        // Each label gets its value appended; a missing extra leaves just the label, so "null"
        // never appears on screen.
        if (packageName != null) {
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
        // Stored for later instead of shown now, because the refund values appear only when the
        // return-info text is tapped.
        mReturnStatus = getIntent().getStringExtra("return_state");//返款状态
        mReturnTime = getIntent().getStringExtra("return_time");//返款时间
        mReturnNo = getIntent().getStringExtra("return_no");//返款单号
    }


    /**
     * Data:数据初始化
     */

    private void initData() {
        // The adapter is created empty; rows reach it only through setData in the fetch callback.
        mPackageBaoHuoHavePromtionAdapter = new PackageBaoHuoHavePromtionAdapter(this);
        mPackageBaohuoHavePromtionDetailLv.setAdapter(mPackageBaoHuoHavePromtionAdapter);
    }

    private void initListener() {

    }

    private int getLayoutId() {
        return R.layout.activity_package_baohuo_havepromtion_detail;
    }

    /**
     * One handler for the three click ids; each view reaches it through the binder's debouncing
     * listener.
     */
    @OnClick({R.id.package_baohuo_have_promtion_detail_back,R.id.package_baohuo_have_promtion_detail_tv_shaixuan,R.id.package_baohuo_have_promtion_detail_return_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.package_baohuo_have_promtion_detail_back:
        finish();
        break;
            case R.id.package_baohuo_have_promtion_detail_tv_shaixuan:
                showdialog();

                break;
            case R.id.package_baohuo_have_promtion_detail_return_info:
                // Without these replacements a missing extra would be shown as the text "null",
                // because returnState passes the values through String.valueOf.
                if (mReturnStatus==null) mReturnStatus="";
                if (mReturnTime==null) mReturnTime="";
                if (mReturnNo==null) mReturnNo="";
                returnState(mReturnStatus,mReturnTime,mReturnNo);

                break;

        }
    }

    /**
     * Builds the JSON request body from the package id and the current filters and sends it with
     * the detail service name; the listener defined here updates the list when the response
     * arrives.
     */
    private void  getPackageCartDetail(String packageid){
        SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoWeiProDetailBean>() {
            @Override
            public void onNext(PackageBaoHuoWeiProDetailBean bean) {//这是对json数据的分析
                // A missing response is turned into an exception with an empty code rather than
                // leaving the list untouched.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                List<PackageBaoHuoWeiProDetailBean.ResultBean> result = bean.getResult();

                // A null result counts as an error whatever the code is. A non-null result with a
                // code other than "0" empties the list, shows a toast and keeps the error view's state.
                if (result == null) {
                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                    throw new APIException(bean.getCode(), bean.getMsg());
                } else {
                    String code = bean.getCode();
                    // The list is emptied before the code is checked, so any non-null result
                    // clears what was shown before, even when the code then reports a failure.
                    mData.clear();
                    mPackageBaoHuoHavePromtionAdapter.notifyDataSetChanged();
                    if ("0".equals(code)) {
                        mPackageBaohuoHavePromtionDetailError.setVisibility(View.GONE);
                        // mData now points at the server's list itself rather than at a copy.
                        mData = result;
                        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + mData.size());

                        mPackageBaoHuoHavePromtionAdapter.setData(mData);
                        mPackageBaoHuoHavePromtionAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(PackageBaoHuoDetailHavePromtionActivity.this, bean.getCode() + ",  " + bean.getMsg());
                        Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());

                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Transport or API failures only show the code and message; the current list is
                // left as it is.
                ToastUtil.showToast(PackageBaoHuoDetailHavePromtionActivity.this, code + "  " + message);

            }
        };
        // The JSON is put together by hand, so each value goes through escapeJson; for example a
        // product name ab"c is sent as "productName":"ab\"c".
        String tbBiz = "{\"cartID\":\"" + escapeJson(packageid) + "\"," +
                "\"productCode\":\"" + escapeJson(mProductCode) + "\"," +
                "\"productName\":\"" + escapeJson(mProductName) + "\"}";

        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        // The response is parsed into PackageBaoHuoWeiProDetailBean and passed to the listener
        // above through the ProgressSubscriber.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                GETPACKAGECARIDETAIL,
                tbBiz, PackageBaoHuoWeiProDetailBean.class);
    }

    /**
     * 转义JSON字符串值中的反斜杠和引号
     */
    private static String escapeJson(String value) {
        // Backslashes are doubled first; if quotes were escaped first, the backslash added before
        // each quote would be doubled as well. A null value turns into the text "null" because of
        // String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Opens the filter dialog; confirming it stores the entered name and code and fetches the same
     * package again with them.
     */
    private void showdialog(){
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.styledialog_shaixuandetail, null);
        final EditText tv_name = (EditText) dialogView.findViewById(R.id.et_name);
        final EditText tv_code = (EditText) dialogView.findViewById(R.id.et_ProductCode);


        AlertDialog.Builder ad1 = new AlertDialog.Builder(this);
        ad1.setTitle("筛选");

        ad1.setView(dialogView);
        ad1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {



                // getText().toString() gives a non-null string, and trim drops surrounding spaces
                // before the value is stored.
                String productName = tv_name.getText().toString().trim();
                String productCode = tv_code.getText().toString().trim();



                // Because trimmed text is never null, each assignment runs every time, so a blank
                // field clears that filter.
                if ((productCode!=null) ||productCode.length()!=0){
                    mProductCode=productCode;
                }
                if ((productName!=null) ||productName.length()!=0){
                    mProductName=productName;
                }
                // Refetches with the package id read in initView, so the new filter values go into
                // the request body.
                getPackageCartDetail( mPackageid);
            }
        });
        ad1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // With cancelable off, the dialog closes only through its buttons, not by the back key or
        // a tap outside it.
        ad1.setCancelable(false);
        ad1.show();
    }
    /**
     * Shows the refund status, time and number in a read-only dialog that has a single confirm
     * button.
     */
    private void returnState(String returnstate,String returntime,String returnno){
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_shaixuan_returninfo, null);
        final TextView returnStates = (TextView) dialogView.findViewById(R.id.return_states);
       final TextView mreturnTime = (TextView) dialogView.findViewById(R.id.return_time);
        final TextView mreturnNo = (TextView) dialogView.findViewById(R.id.return_no);

        AlertDialog.Builder ad1 = new AlertDialog.Builder(this);
        ad1.setTitle("返款信息");

        ad1.setView(dialogView);
        // Callers pass strings already made non-null, so String.valueOf only copies them into the
        // views.
        returnStates.setText(String.valueOf(returnstate));
        mreturnTime.setText(String.valueOf(returntime));
        mreturnNo.setText(String.valueOf(returnno));
                // The confirm button just dismisses the dialog; nothing is saved or sent.
                ad1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        ad1.setCancelable(false);
        ad1.show();
    }
}
