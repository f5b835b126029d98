/*
 * Edits one goods-difference document: it loads the document's product rows, lets the user add
 * products by typed or scanned code, pick a reason remark per row, delete rows, and then saves the
 * whole document, optionally printing it afterwards. The row list data is shared with
 * ChangeDifferenceAdapter, and every change to it is followed by notifyDataSetChanged. The adapter
 * calls back through SelectRemark and Delete, and the barcode scanner returns through
 * onActivityResult into Search. The id from the launching intent keys the load, save, print and
 * delete-all requests, while single-row deletes use the row's own ID.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.ChangeDifferenceAdapter;
import com.taldalin.app.shopkeeper.bean.DifferenceDeleteBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceDetailBean;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.bean.SaveDifferenceBean;
import com.taldalin.app.shopkeeper.bean.SearchDifferenceProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryChangeDifferenceActivity extends BaseActivity implements ChangeDifferenceAdapter.SelectRemarkListen {
    @Bind(R.id.orderquery_back)
    FrameLayout mOrderqueryBack;
    @Bind(R.id.orderquery_tv_name)
    TextView mOrderqueryTvName;
    @Bind(R.id.orderquery_top)
    RelativeLayout mOrderqueryTop;
    @Bind(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @Bind(R.id.tv_shenhe)
    TextView mTvShenhe;
    @Bind(R.id.tv_WMSName)
    TextView mTvWMSName;
    @Bind(R.id.tv_wmsNum)
    TextView mTvWmsNum;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_scan)
    TextView mTvScan;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_print)
    TextView mTvPrint;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    /**
     * These five values come from the launching intent in initView; id identifies the whole
     * document on the server, while orderNo, wsName and num are echoed into the save request.
     */
    private String orderNo;
    private String num;
    private String wsName;
    private String time;
    private String id;
    /**
     * Backs the adapter directly, so adding, removing or editing an element changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private List<OrderQueryDifferenceDetailBean.ResultBean> data = new ArrayList<>();
    private ChangeDifferenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_query_change_difference);
        ButterKnife.bind(this);
        // initView must run first: it reads id, which initData's request needs, and creates
        // adapter, which initData's callback refreshes.
        initView();
        initData();
    }

    private void initData() {
        // Fetches page 1 with up to 200 rows for this document; rows are appended to data only
        // when the reply code is "0", otherwise nothing is shown and nothing is reported.
        retrofitUtil.getHttpBean(new ProgressSubscriber<OrderQueryDifferenceDetailBean>(new SubscriberOnNextListener<OrderQueryDifferenceDetailBean>() {
            @Override
            public void onNext(OrderQueryDifferenceDetailBean orderQueryDifferenceDetailBean) {
                if (orderQueryDifferenceDetailBean.getCode().equals("0")) {
                    // Appends rather than replaces, so rows already in the list stay in front of
                    // the loaded ones.
                    data.addAll(orderQueryDifferenceDetailBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(OrderQueryChangeDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "SmartStoreMP.Service.GetSingDtl", "{\"jsonRequest\":\"{\n" +
                "\\\"shopcode\\\":\\\"" + mStoreCode + "\\\",\n" +
                "\\\"sortname\\\":\\\"DistributionID\\\",\n" +
                "\\\"sortorder\\\":\\\"DESC\\\",\n" +
                "\\\"page\\\":1,\n" +
                "\\\"pagesize\\\":200,\n" +
                "\\\"ID\\\":\\\"" + id + "\\\"}\"}", OrderQueryDifferenceDetailBean.class);

    }

    private void initView() {
        // Any of these extras may be absent, in which case the field stays null and is
        // concatenated as "null" in later requests.
        id = getIntent().getStringExtra("ID");
        orderNo = getIntent().getStringExtra("OrderNo");
        num = getIntent().getStringExtra("num");
        wsName = getIntent().getStringExtra("wsName");
        time = getIntent().getStringExtra("time");
        mTvOrderNo.setText("单号:" + orderNo);
        mTvWMSName.setText("物流:" + wsName);
        // A missing value and the literal text "null" are both shown as an empty logistics number.
        mTvWmsNum.setText("物流单号:" + (num == null || num.equals("null") ? "" : num));
        // Show the timestamp without the "T" separator and fractional seconds
        String displayTime = time;
        // Strips a "T" date-time separator and anything from the first dot onward; for example
        // "aTb.c" becomes "a b" and "ab.c" becomes "ab", while a value with neither character is
        // shown unchanged.
        if (displayTime.contains("T")) {
            String spacedTime = displayTime.replace("T", " ");
            if (spacedTime.contains(".")) {
                displayTime = spacedTime.substring(0, spacedTime.indexOf("."));
            } else {
                displayTime = spacedTime;
            }
        } else {
            if (displayTime.contains(".")) {
                displayTime = displayTime.substring(0, displayTime.indexOf("."));
            }
        }
        mTvTime.setText("填单时间:" + displayTime);
        // The activity is passed as the adapter's listener, so row actions in the list come back
        // to SelectRemark and Delete below.
        adapter = new ChangeDifferenceAdapter(this, data, this, 0);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mRlv.setAdapter(adapter);
    }

    @OnClick({R.id.tv_scan, R.id.orderquery_back, R.id.tv_add, R.id.tv_save, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderquery_back:
                finish();
                break;
            case R.id.tv_scan:
                // The scanner is tagged with "OrderQuery", and its result is read back under that
                // same extra name in onActivityResult.
                Intent intent = new Intent(OrderQueryChangeDifferenceActivity.this, CaptureActivity.class);
                intent.putExtra("from_where", "OrderQuery");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_add:
                // Searches with the current text; Search itself rejects an empty field.
                Search(mEtCode.getText().toString());
                break;
            case R.id.tv_save:
                // Save and print share one path; the flag only decides whether a print request
                // follows a successful save.
                save(false);
                break;
            case R.id.tv_print:
                save(true);
                break;
        }
    }

    /**
     * Validates every row, builds the product array as JSON text by hand, then sends the whole
     * document in one save request; on success it either finishes the screen or, when print is
     * true, sends a print request first and finishes after it completes or fails.
     */
    private void save(final boolean print) {
        // An empty list is refused here, so the rest of the method always has at least one row.
        if (data.size() == 0) {
            Toast.makeText(this, "请添加商品", Toast.LENGTH_SHORT).show();
        } else {
            // Stops at the first row that still has the placeholder remark set by Search or a zero
            // quantity, and scrolls that row into view so the user can fix it.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getRemark().equals("请选择")) {
                    Toast.makeText(this, "请选择备注", Toast.LENGTH_SHORT).show();
                    mRlv.scrollToPosition(i);
                    return;
                }
                if (data.get(i).getDifferencesNum() == 0) {
                    Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show();
                    mRlv.scrollToPosition(i);
                    return;
                }
            }
            String detail = "";
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i <data.size() ; i++) {
                // Rows without an ID are sent without the ID and DistributionID fields; rows that
                // have one carry both.
                if (data.get(i).getID()==null){
                    builder.append("{\n" +
                            "\"ProductCode\": \"" + data.get(i).getProductCode() + "\",\n" +
                            "\"ProductName\": \"" + String.valueOf(data.get(i).getProductName()).replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                            "\"company\": \"" + data.get(i).getCompany() + "\",\n" +
                            "\"Unit\": \"" + data.get(i).getUnit() + "\",\n" +
                            "\"DifferencesNum\": " + data.get(i).getDifferencesNum() + ",\n" +
                            "\"Price\": " + data.get(i).getPrice() + ",\n" +
                            "\"ReceiptQty\": " + data.get(i).getReceiptQty() + ",\n" +
                            "\"Remark\": \"" + data.get(i).getRemark() + "\"\n" +
                            "},");
                }else {
                    builder.append("{\n" +
                            "\"ID\": \"" + data.get(i).getID() + "\",\n" +
                            "\"DistributionID\": \"" + data.get(i).getDistributionID() + "\",\n" +
                            "\"ProductCode\": \"" + data.get(i).getProductCode() + "\",\n" +
                            "\"ProductName\": \"" + String.valueOf(data.get(i).getProductName()).replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                            "\"company\": \"" + data.get(i).getCompany() + "\",\n" +
                            "\"Unit\": \"" + data.get(i).getUnit() + "\",\n" +
                            "\"DifferencesNum\": " + data.get(i).getDifferencesNum() + ",\n" +
                            "\"Price\": " + data.get(i).getPrice() + ",\n" +
                            "\"ReceiptQty\": " + data.get(i).getReceiptQty() + ",\n" +
                            "\"Remark\": \"" + data.get(i).getRemark() + "\"\n" +
                            "},");
                }

            }
            // Drop the trailing comma
            if (!"".equals(builder.toString()))
                detail = builder.toString().substring(0, builder.toString().length()-1);
            // Sends a plain JSON body rather than the jsonRequest wrapper used by the other calls
            // of this screen.
            retrofitUtil.getHttpBean(new ProgressSubscriber<SaveDifferenceBean>(new SubscriberOnNextListener<SaveDifferenceBean>() {
                        @Override
                        public void onNext(SaveDifferenceBean saveDifferenceBean) {
                            // A reply flagged as an error keeps the screen open with the server
                            // message, so the user can change rows and save again.
                            if (!saveDifferenceBean.isIsError()) {
                                Toast.makeText(OrderQueryChangeDifferenceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                if (print) {
                                    // Print runs only after the save succeeded and is keyed by the
                                    // same document id.
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<PrintBean>(new SubscriberOnNextListener<PrintBean>() {
                                        @Override
                                        public void onNext(PrintBean printBean) {
                                            Toast.makeText(OrderQueryChangeDifferenceActivity.this, printBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            // The screen closes whether printing succeeds or
                                            // fails, since the document is already saved.
                                            finish();
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(OrderQueryChangeDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }, OrderQueryChangeDifferenceActivity.this, false), "SmartStoreMP.Service.PrintReturnOrder", "{\"jsonRequest\":\"{\n" +
                                            "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\n" +
                                            "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\n" +
                                            "\\\"PTCode\\\":\\\"5\\\",\n" +
                                            "\\\"Num\\\":\\\"" + id + "\\\",\n" +
                                            "\\\"srcOrg\\\":\\\"\\\"\n" +
                                            "}\"}", PrintBean.class);
                                } else {
                                    finish();
                                }
                            } else {
                                Toast.makeText(OrderQueryChangeDifferenceActivity.this, saveDifferenceBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(String code, String message) {


                            Toast.makeText(OrderQueryChangeDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }, this, true), "StoreOrder.Service.SaveSing",
                    "{\n" +
                            "\"ID\": \"" + id + "\",\n" +
                            "\"StoreCode\": \"" + mStoreCode + "\",\n" +
                            "\"State\": \"0\",\n" +
                            "\"DistributionNo\": \"" + orderNo + "\",\n" +
                            "\"LogisticsMode\": \"" + wsName + "\",\n" +
                            "\"AddUser\": \"" + mPhone + "\",\n" +
                            "\"AddTime\": \"" + DateUtil.stringDateUtil1() + "\",\n" +
                            "\"begintime\": \"" + DateUtil.stringDateUtil1() + "\",\n" +
                            "\"AddIp\": \"" + SystemUtils.getIPAddress(this) + "\",\n" +
                            "\"Remark\": \"APP做单\",\n" +
                            "\"company\": \"" + mCompanyCode + "\",\n" +
                            "\"FrcNum\": \"" + num + "\",\n" +
                            "\"SingProductModels\": " +
                            "[" + detail + "]\n" +
                            "}", SaveDifferenceBean.class);
        }
    }

    /**
     * Looks up one product by code and adds it as a new row with quantity 1 and the placeholder
     * remark, unless a row with the same trimmed code is already in the list.
     */
    private void Search(String code) {
        // The check reads the edit field, not the parameter; onActivityResult writes the scanned
        // code into the field before calling here, so both hold the same text.
        if (mEtCode.length() == 0) {
            Toast.makeText(this, "请输入商品代码", Toast.LENGTH_SHORT).show();
        } else {
            retrofitUtil.getHttpBean(new ProgressSubscriber<SearchDifferenceProductBean>(new SubscriberOnNextListener<SearchDifferenceProductBean>() {
                @Override
                public void onNext(SearchDifferenceProductBean searchDifferenceProductBean) {
                    if (!searchDifferenceProductBean.isIsError()) {
                        // The input is cleared on every outcome: success, duplicate, server error
                        // flag and request failure.
                        mEtCode.setText(null);
                        // A product already listed is rejected by comparing its trimmed code with
                        // each row's trimmed product code.
                        for (OrderQueryDifferenceDetailBean.ResultBean resultBean : data) {
                            if (resultBean.getProductCode().trim().equals(searchDifferenceProductBean.getData().getResult().get_CODE().trim())) {
                                Toast.makeText(OrderQueryChangeDifferenceActivity.this, "此商品已在列表中", Toast.LENGTH_SHORT).show();
                                mEtCode.setText(null);
                                return;
                            }
                        }
                        // The wholesale price fills both price arguments, and the remark starts as
                        // the placeholder that save refuses until the user picks a reason through
                        // SelectRemark.
                        data.add(new OrderQueryDifferenceDetailBean.ResultBean(
                                searchDifferenceProductBean.getData().getResult().get_CODE(),
                                searchDifferenceProductBean.getData().getResult().get_NAME(),
                                searchDifferenceProductBean.getData().getResult().get_MUNIT(),
                                1,
                                Double.valueOf(searchDifferenceProductBean.getData().getResult().get_WHSPRC()),
                                Double.valueOf(searchDifferenceProductBean.getData().getResult().get_WHSPRC()),
                                "请选择",
                                searchDifferenceProductBean.getData().getResult().get_ALCQTY()));
                        adapter.notifyDataSetChanged();
                    } else {
                        mEtCode.setText(null);
                        Toast.makeText(OrderQueryChangeDifferenceActivity.this, searchDifferenceProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(OrderQueryChangeDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                    mEtCode.setText(null);
                }
            }, this, true), "StoreOrder.Service.getproduct", "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"goodscode\":\"" + code + "\",\"num\":\"" + num + "\"}", SearchDifferenceProductBean.class);
        }

    }

    /**
     * The dialog shows these entries in this order, and the chosen index is used to read the
     * remark back from the same array.
     */
    private String[] mReasons = {"质量问题（变质）", "质量问题（漏气）", "质量问题（异物）", "包装问题（残旧）", "包装问题（变形）", "包装问题（破损）",
            "近期", "少货", "错货", "无赠品"};

    /**
     * Opens a single-choice list of reasons for the row at position; picking one writes it as the
     * row's remark, refreshes the list and closes the dialog.
     */
    @Override
    public void SelectRemark(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择备注");

        // Entry 0 is only shown as checked; no remark is written until the user actually taps an
        // entry.
        builder.setSingleChoiceItems(mReasons, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                data.get(position).setRemark(mReasons[which]);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Deletes the row at pisition: while more than one row remains, a row without an ID is removed
     * locally and a row with one is deleted on the server first; deleting the last row instead
     * asks for confirmation and deletes the whole document.
     */
    @Override
    public void Delete(final int pisition) {
        if (data.size() > 1) {
            if (data.get(pisition).getID() == null) {
                data.remove(pisition);
                adapter.notifyDataSetChanged();
            } else {
                // The row object is captured so that the success callback removes this exact
                // element even if the list has changed while the request was running.
                final OrderQueryDifferenceDetailBean.ResultBean row = data.get(pisition);
                retrofitUtil.getHttpBean(new ProgressSubscriber<DifferenceDeleteBean>(new SubscriberOnNextListener<DifferenceDeleteBean>() {
                    @Override
                    public void onNext(DifferenceDeleteBean differenceDeleteBean) {
                        // On a server error the row stays in the list and only the message is
                        // shown.
                        if (!differenceDeleteBean.isIsError()) {
                            Toast.makeText(OrderQueryChangeDifferenceActivity.this, differenceDeleteBean.getMessage(), Toast.LENGTH_SHORT).show();
                            data.remove(row);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(OrderQueryChangeDifferenceActivity.this, differenceDeleteBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(OrderQueryChangeDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, this, false), "SmartStoreMP.Service.GetSingDel", "{\"jsonRequest\":\"{\n" +
                        "\\\"shopcode\\\":\\\"" + mStoreCode + "\\\",\n" +
                        "\\\"ID\\\":\\\"" + data.get(pisition).getID() + "\\\",\n" +
                        "\\\"Opentext\\\":\\\"del_dateil\\\"}\"}", DifferenceDeleteBean.class);
            }
        } else {
            // Removing the final row would leave an empty document, so confirming deletes the
            // whole document by its id rather than the single row.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("此条数据是最后一条数据，删除后此单据将作废，确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            retrofitUtil.getHttpBean(new ProgressSubscriber<DifferenceDeleteBean>(new SubscriberOnNextListener<DifferenceDeleteBean>() {
                                @Override
                                public void onNext(DifferenceDeleteBean differenceDeleteBean) {
                                    if (!differenceDeleteBean.isIsError()) {
                                        // Other screens subscribed to String events on the default
                                        // EventBus receive this notice before the screen closes;
                                        // on an error flag the screen stays open.
                                        EventBus.getDefault().post("刷新配货差异数据");
                                        finish();
                                    } else {
                                        Toast.makeText(OrderQueryChangeDifferenceActivity.this, differenceDeleteBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {

                                    Toast.makeText(OrderQueryChangeDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            }, OrderQueryChangeDifferenceActivity.this, false), "SmartStoreMP.Service.GetSingDel", "{\"jsonRequest\":\"{\n" +
                                    "\\\"shopcode\\\":\\\"" + mStoreCode + "\\\",\n" +
                                    "\\\"ID\\\":\\\"" + id + "\\\",\n" +
                                    "\\\"Opentext\\\":\\\"del_All\\\"}\"}", DifferenceDeleteBean.class);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
        }

    }

    /**
     * Handles every returned result regardless of request code and result code; only the presence
     * of an intent is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String result = data.getStringExtra("OrderQuery");
            mEtCode.setText(result);
            // A non-empty scanned code is searched at once, while an empty one is only placed in
            // the field.
            if (result.length() != 0)
                Search(result);
        } else {
            // A return with no intent, such as leaving the scanner without a result, clears the
            // code field.
            mEtCode.setText(null);
        }
    }
}
