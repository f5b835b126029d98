/*
 * Shows one area-allocation refund order and lets the user build and submit its product lines. The
 * order is either new (any title other than "详情") or an existing one passed in as a serialized
 * row. Products come from a typed or scanned code: each code first passes a can-refund check, then
 * a goods-detail lookup, and is then appended to mData, the list the adapter shows. Saving turns
 * mData into a JSON detail array and posts it. The vendor in mVendorBean is used by the can-refund
 * check and by the save, so it must be set before any product is added.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.adapter.QuYuZhiPeiApplyRefundDetailAdapter;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationGetAllAreaVendorBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationIsGoodsCanRefuseBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationRefuseOrderBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationRefuseOrderDetailBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationSaveRefuseOrderBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域配货申请退货单详情页
 */
public class QuYuZhiPeiApplyRefundDetailActivity extends BaseGestureLoginActivity {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_moduleName)
    TextView mTvModuleName;
    @Bind(R.id.LinearLayout_add)
    LinearLayout mLinearLayoutAdd;
    @Bind(R.id.LinearLayout_edit)
    LinearLayout mLinearLayoutEdit;
    @Bind(R.id.tv_wuLiu_add)
    TextView mTvWuLiuAdd;
    @Bind(R.id.tv_OrderNo)
    TextView mTvOrderNo;
    @Bind(R.id.tv_CreateAt)
    TextView mTvCreateAt;
    @Bind(R.id.tv_DataStatus)
    TextView mTvDataStatus;
    @Bind(R.id.edt_number)
    EditText mEdtNumber;
    @Bind(R.id.btn_enter)
    Button mBtnEnter;
    @Bind(R.id.btn_scan)
    Button mBtnScan;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.btn_input)
    Button mBtnInput;
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initView. initData and initListener both use it, so initView must run first.
     */
    private QuYuZhiPeiApplyRefundDetailAdapter mAdapter;
    @Bind(R.id.tv_wuLiu_edit)
    TextView mTvWuLiuEdit;
    @Bind(R.id.LinearLayout_scan)
    LinearLayout mLinearLayoutScan;
    /**
     * Next page number for netWorkData. It is reset to 1 before the first load and rises by one
     * after each page that returns rows.
     */
    private int PageIndex = 1;
    /**
     * A single request can return up to this many detail rows, so one page usually covers a whole
     * order.
     */
    private int PageSize = 2000;
    /**
     * Built in initPopupWindow only after the vendor label has been laid out. Until then it is
     * null.
     */
    private PopupWindow mPopupWindow;
    /**
     * Vendor list from getAreaVendor. The popup's adapter reads this field live, so its row count
     * follows whatever list was stored last.
     */
    private List<StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean> mVendorData;
    private StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean mVendorBean; //当前选择的供应商
    /**
     * The existing order passed in by the caller. It stays null for a new order, and several
     * methods use that null to tell the two modes apart.
     */
    private StoreAllocationRefuseOrderBean.DataBean.RowsBean mRowsBean;
    /**
     * The product lines shown by the adapter, which gets this same list in initData. Every later
     * add, remove or append therefore goes through this list, followed by a notify call.
     */
    private List<StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean> mData = new ArrayList<>();


    /**
     * The order matters: ButterKnife.bind fills the view fields that initView uses. initView
     * creates mAdapter before initData calls setData and initListener attaches the delete
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_yu_zhi_pei_apply_refund_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Asks for confirmation only while the order can still be edited, that is, while it is new
        // or has status 0. Voided and audited orders close at once.
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRowsBean == null || mRowsBean.getDataStatus() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuYuZhiPeiApplyRefundDetailActivity.this);
                    builder.setMessage("确定退出吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                } else {
                    finish();
                }
            }
        });

        mTvWuLiuAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vendor can only be chosen while the list is empty. Every product already
                // added was checked against the current vendor, so changing the vendor later would
                // mix vendors in one order.
                if (mData == null || mData.size() <= 0) {
                    if (mVendorData == null || mVendorData.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "没有获取到供应商,退出当前界面,稍后再试!");
                        return;
                    }
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(mTvWuLiuAdd);
                    }
                }
            }
        });

        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isGoodsCanRefuse sends the vendor code, so a code is looked up only once a
                // vendor is set.
                if (mVendorBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "请选择供应商!");
                    return;
                }
                String productCode = mEdtNumber.getText().toString().trim();
                isGoodsCanRefuse(productCode);
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save is blocked on an empty list and on more than 30 lines. getGoodsDetail
                // already stops adding at 30, so this is a second guard on the same limit.
                if (mData == null || mData.size() == 0) {
                    ToastUtil.showToast(getApplicationContext(), "单据中至少需要添加一个商品");
                    return;
                }
                // Saving is refused when the order has more than 30 lines.
                if (mData.size() > 30) {
                    ToastUtil.showToast(getApplicationContext(), "当前单据商品种类(" + mData.size() + ")已经超过最大商品数(30).");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(QuYuZhiPeiApplyRefundDetailActivity.this);
                builder.setMessage("您确定提交吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getNetWorkString returns an empty string after showing its own
                                // toast when a line is invalid. In that case nothing is sent and
                                // the activity stays open.
                                String details = getNetWorkString();
                                if (!details.isEmpty()) {
                                    saveRefuseOrder(details);
                                }
                            }
                        });
                builder.setNegativeButton("取消", null);
                builder.create().show();

            }
        });

        mBtnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVendorBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "请选择供应商!");
                } else {
                    Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    // Request code 1 is what onActivityResult matches to send the scanned code
                    // into the same can-refund flow as a typed code.
                    startActivityForResult(intent, 1);
                }
            }
        });

        mBtnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing needs the ID of a saved order, so it does nothing for a new one.
                if (mRowsBean != null) {
                    print(mRowsBean.getID());
                }
            }
        });

        mAdapter.setOnItemClickListener(new QuYuZhiPeiApplyRefundDetailAdapter.OnItemClickListener() {
            @Override
            public void onClickDelete(int position) {
                // The position comes from the adapter row, and notifyDataSetChanged redraws the
                // whole list after the removal.
                mData.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sends a print request for the saved order with the given ID, and shows the server's message
     * or the error code.
     */
    private void print(String id) {
        SubscriberOnNextListener<PrintBean> subscriberOnNextListener = new SubscriberOnNextListener<PrintBean>() {
            @Override
            public void onNext(PrintBean o) {
                ToastUtil.showToast(getApplicationContext(), o.getMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), "连接服务器失败,错误代码:" + code
                        + "  " + message);
            }
        };

        // The outer object holds one field, requestParams. Its value is a second JSON object
        // written as a string, so its quotes are escaped twice over. The org field is always sent
        // empty.
        String tbBiz = "{requestParams:\"{CompanyCode:\\\"" + mCompanyCode + "\\\"," +
                "ShopCode:\\\"" + mStoreCode + "\\\"," +
                "PTCode:\\\"2\\\"," +
                "Num:\\\"" + id + "\\\"," +
                "srcOrg:\\\"" + "" + "\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.BillsPrint", tbBiz, PrintBean.class);
    }

    private void initData() {
        Intent intent = getIntent();
        // The title chooses the mode. Exactly "详情" opens an existing order, and any other value,
        // null included, starts a new one.
        String title = intent.getStringExtra("title");
        mTvModuleName.setText("配货退货单-" + title);

        mAdapter.setData(mData);

        if ("详情".equals(title)) {
            mLinearLayoutEdit.setVisibility(View.VISIBLE);

            mRowsBean = (StoreAllocationRefuseOrderBean.DataBean.RowsBean)
                    intent.getSerializableExtra("rowsBean");

            // A missing row leaves the detail header empty and loads no lines.
            if (mRowsBean == null)
                return;

            mTvOrderNo.setText(mRowsBean.getOrderNo());
            mTvWuLiuEdit.setText(mRowsBean.getVendorName());
            String createAt = mRowsBean.getCreateAt();
            // Keeps only the part before the first dot. For example, "10:15:30.500" is shown as
            // "10:15:30"; a value without a dot is shown unchanged.
            if (createAt.contains(".")) {
                createAt = createAt.substring(0, createAt.indexOf("."));
            }
            mTvCreateAt.setText(createAt);

            // Only status 0 (unaudited) shows the code input and scan area. Statuses -1 and 1 only
            // set a label and colour, and any other value leaves the label unset.
            int dataStatus = mRowsBean.getDataStatus();
            if (dataStatus == -1) {
                mTvDataStatus.setText("作废");
                mTvDataStatus.setTextColor(Color.parseColor("#666666"));
            } else if (dataStatus == 0) {
                mTvDataStatus.setText("未审核");
                mTvDataStatus.setTextColor(Color.parseColor("#FF0033"));
                mRelativeLayout.setVisibility(View.VISIBLE);
                mLinearLayoutScan.setVisibility(View.VISIBLE);

                // Rebuilds the vendor from the order's own fields, so the add, scan and save steps
                // use the order's vendor without the vendor list ever being loaded in this mode.
                mVendorBean = new StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean();
                mVendorBean.setGID(String.valueOf(mRowsBean.getVendorGid()));
                mVendorBean.setCODE(mRowsBean.getVendorCode());
                mVendorBean.setNAME(mRowsBean.getVendorName());

            } else if (dataStatus == 1) {
                mTvDataStatus.setText("已审核");
                mTvDataStatus.setTextColor(Color.parseColor("#0099FF"));
            }
            mAdapter.setDataStatus(dataStatus);

            // Loads page 1 of the existing lines into mData.
            PageIndex = 1;
            netWorkData(true);
        } else {
            // A new order starts with the vendor picker and the input area visible. The vendor
            // list is fetched now for the picker.
            mLinearLayoutAdd.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.VISIBLE);
            mLinearLayoutScan.setVisibility(View.VISIBLE);
            getAreaVendor(); // 获取供应商
            mAdapter.setDataStatus(0);
        }
    }

    private void initView() {
        // 供应商下拉框箭头图片
        Drawable drawable_AliPay = getResources().getDrawable(R.drawable.daosanjiao);
        int x20dp = (int) getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws the drawable using its own bounds, so the bounds are set
        // first. Here they are a square x20dp on each side.
        drawable_AliPay.setBounds(0, 0, x20dp, x20dp);
        mTvWuLiuAdd.setCompoundDrawables(null, null, drawable_AliPay, null);

        // The label's width is still 0 during onCreate. Posting runs after layout, so the popup is
        // built exactly as wide as the label.
        mTvWuLiuAdd.post(new Runnable() {
            @Override
            public void run() {
                initPopupWindow(mTvWuLiuAdd.getWidth());
            }
        });

        // RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new QuYuZhiPeiApplyRefundDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Turning off change animations stops rows from flickering when notifyDataSetChanged
        // redraws them.
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * 请求数据
     */
    private void netWorkData(boolean is) {

        SubscriberOnNextListener listener = new SubscriberOnNextListener<StoreAllocationRefuseOrderDetailBean>() {
            @Override
            public void onNext(StoreAllocationRefuseOrderDetailBean o) {
                if (o == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                StoreAllocationRefuseOrderDetailBean.DataBean data = o.getData();

                if (data == null) {
                    throw new APIException("", o.getMessage() + "");
                }

                List<StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean> result = data.getRows();

                // Later pages that come back empty only show a toast and leave PageIndex
                // unchanged. Page 1 appends too, without clearing mData, so a repeated first load
                // would duplicate the lines.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                        return;
                    }
                    mData.addAll(mData.size(), result);
                } else {
                    mData.addAll(result);
                }

                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"," +
                "\"StoreCode\":\"" + mStoreCode + "\"," +
                "\"SortName\":\"" + "ProductCode" + "\"," +
                "\"SortOrder\":\"" + "desc" + "\"," +
                "\"Page\":" + PageIndex + "," +
                "\"PageSize\":" + PageSize + "," +
                "\"OrderNo\":\"" + mRowsBean.getOrderNo() + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, is), "HDStoreApp.Service.StoreAllocationRefuseOrderDetail", tbBiz, StoreAllocationRefuseOrderDetailBean.class);
    }


    /**
     * 获取供应商
     */
    private void getAreaVendor() {

        SubscriberOnNextListener listener = new SubscriberOnNextListener<StoreAllocationGetAllAreaVendorBean>() {
            @Override
            public void onNext(StoreAllocationGetAllAreaVendorBean o) {
                if (o == null) {
                    throw new APIException("", "请稍后再试");
                }
                if (o.isIsError()) {
                    throw new APIException("", o.getMessage());
                }

                StoreAllocationGetAllAreaVendorBean.DataBean dataBean = o.getData();

                mVendorData = dataBean.getRows();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), "" + message);
            }
        };

        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"," +
                "\"VendorGid\":\"" + "" + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, true), "HDStoreApp.Service.StoreAllocationGetAreaVendor", tbBiz, StoreAllocationGetAllAreaVendorBean.class);
    }


    /**
     * 保存修改后的数据
     */
    private void saveRefuseOrder(String details) {

        SubscriberOnNextListener listener = new SubscriberOnNextListener<StoreAllocationSaveRefuseOrderBean>() {
            @Override
            public void onNext(StoreAllocationSaveRefuseOrderBean o) {

                if (o == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (o.isIsError()) {
                    throw new APIException("", "" + o.getMessage());
                }

                ToastUtil.showToast(getApplicationContext(), "保存成功!");

                Intent intent = new Intent(getApplicationContext(), QuYuZhiPeiActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };

        String orderNo = mRowsBean == null ? "" : mRowsBean.getOrderNo();

        String tbBiz =
                "{\"OrderNo\":\"" + orderNo + "\"," +
                        "\"VendorGid\":" + mVendorBean.getGID() + "," +
                        "\"VendorCode\":\"" + mVendorBean.getCODE() + "\"," +
                        "\"CompanyCode\":\"" + mCompanyCode + "\"," +
                        "\"StoreCode\":\"" + mStoreCode + "\"," +
                        "\"Detail\":[" + details +
                        "]" +
                        "}";


        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, true),
                "HDStoreApp.Service.StoreAllocationSaveRefuseOrder", tbBiz, StoreAllocationSaveRefuseOrderBean.class);
    }


    /**
     * 获取商品详情
     */
    private void getGoodsDetail(final String productCode) {

        SubscriberOnNextListener listener = new SubscriberOnNextListener<StoreAllocationShoppingGoodsDetailBean>() {
            @Override
            public void onNext(StoreAllocationShoppingGoodsDetailBean o) {
                if (o == null) {
                    throw new APIException("", "请稍后再试");
                }
                if (o.isIsError()) {
                    String message = o.getMessage();
                    if (message == null || message.isEmpty()) {
                        message = "未查询到该商品";
                    }

                    throw new APIException("", message);
                }
                StoreAllocationShoppingGoodsDetailBean.DataBean dataBean = o.getData();

                // Matches on product code, so scanning the same product twice adds it only once.
                for (StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean datum : mData) {
                    if (datum.getProductCode().equals(dataBean.getGoodsCode())) {
                        ToastUtil.showToast(getApplicationContext(), "当前添加的商品已存在!");
                        return;
                    }
                }

                // The cap is checked after the duplicate check. At 30 lines a new code is refused,
                // but a repeated one still gets the duplicate message.
                if (mData.size() >= 30) {
                    ToastUtil.showToast(getApplicationContext(), "当前单据商品种类已经达到最大商品数,请完成此单据,另做新单。");
                    return;
                }

                StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean detailBean = new StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean();
                detailBean.setProductCode(dataBean.getGoodsCode());
                detailBean.setNAME(dataBean.getGoodsName());
                detailBean.setSPEC(dataBean.getSpec());
                // The wholesale price arrives as text and is parsed into a double.
                detailBean.setPrice(Double.parseDouble(dataBean.getWhsPrc()));
                detailBean.setAlcQty(dataBean.getAlcQty()); // 可退货数量
                // Starts at 0 so the line cannot be saved until a positive quantity is entered.
                detailBean.setAmount(0);// 退货数量
                detailBean.setTradePrice(0.0);
                detailBean.setReason("");

                mData.add(detailBean);
                mAdapter.notifyDataSetChanged();
                // Clears the input only after a successful add, so a refused code stays visible to
                // correct.
                mEdtNumber.setText("");
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), "" + message);
            }
        };

        String tbBiz =
                "{\"CompanyCode\":\"" + mCompanyCode + "\"," +
                        "\"StoreCode\":\"" + mStoreCode + "\"," +
                        "\"ProductCode\":\"" + jsonEscape(productCode) + "\"" +
                        "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, false),
                "HDStoreApp.Service.StoreAllocationShoppingGoodsDetail", tbBiz, StoreAllocationShoppingGoodsDetailBean.class);
    }


    /**
     * 查询当前商品是否可以退货
     */
    private void isGoodsCanRefuse(final String productCode) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<StoreAllocationIsGoodsCanRefuseBean>() {
            @Override
            public void onNext(StoreAllocationIsGoodsCanRefuseBean o) {

                if (o == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (o.isIsError()) {
                    String message = o.getMessage();
                    if (message == null || message.isEmpty()) {
                        message = "未查询到该商品退货属性";
                    }
                    throw new APIException("", message);
                }

                getGoodsDetail(productCode);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + " " + message);
            }
        };

        // Only the user-entered code is escaped. The vendor code comes from vendor data.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"," +
                "\"StoreCode\":\"" + mStoreCode + "\"," +
                "\"VendorCode\":\"" + mVendorBean.getCODE() + "\"," +
                "\"ProductCode\":\"" + jsonEscape(productCode) + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, true),
                "HDStoreApp.Service.StoreAllocationIsGoodsCanRefuse", tbBiz, StoreAllocationIsGoodsCanRefuseBean.class);
    }


    /**
     * 转义用户输入中的反斜杠和双引号，以便放入 JSON 字符串
     */
    private static String jsonEscape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * 拼接对于接口所需字符串
     */
    private String getNetWorkString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean detailBean = mData.get(i);
            String reason = detailBean.getReason();
            if (reason == null || reason.isEmpty()) {
                ToastUtil.showToast(getApplicationContext(), detailBean.getNAME() + " 未填写退货原因，请重新填写。");
                return "";
            }

            int amount = detailBean.getAmount();
            if (amount <= 0) {
                ToastUtil.showToast(getApplicationContext(), detailBean.getNAME() + " 退货数量不能为0");
                return "";
            }

            // Only the last object has no trailing comma. Two lines give "{...},{...}", which
            // saveRefuseOrder wraps in brackets. All five values are sent as quoted strings, and
            // only the reason is escaped.
            if (i == mData.size() - 1) {
                sb
                        .append("{\"Amount\":\"").append(amount).append("\",")
                        .append("\"Price\":\"").append(detailBean.getPrice())
                        .append("\",\"ProductCode\":\"").append(detailBean.getProductCode())
                        .append("\",\"Reason\":\"").append(jsonEscape(reason))
                        .append("\",\"TradePrice\":\"").append(detailBean.getTradePrice())
                        .append("\"}");
            } else {
                sb
                        .append("{\"Amount\":\"").append(amount).append("\",")
                        .append("\"Price\":\"").append(detailBean.getPrice())
                        .append("\",\"ProductCode\":\"").append(detailBean.getProductCode())
                        .append("\",\"Reason\":\"").append(jsonEscape(reason))
                        .append("\",\"TradePrice\":\"").append(detailBean.getTradePrice())
                        .append("\"},");
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan returns no data and is ignored. The result code itself is not checked.
        if (data == null)
            return;
        if (requestCode == 1) {
            isGoodsCanRefuse(data.getStringExtra("result"));
        }
    }


    /**
     * 供应商筛选
     */
    private void initPopupWindow(int width) {
        View contentView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        contentView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The last argument makes the popup focusable, so it takes input while it is open.
        mPopupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves each touch to the normal view handling.
                return false;
            }
        });

        ListView listView = (ListView) contentView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Counts 0 while the vendor list has not arrived, so the popup opens empty instead
                // of failing.
                return mVendorData != null ? mVendorData.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.text.setText(mVendorData.get(position).getNAME());
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the current vendor. The add handler only opens this popup while mData
                // is empty, so no line is left tied to the old vendor.
                mVendorBean = mVendorData.get(position);
                mTvWuLiuAdd.setText(mVendorBean.getNAME());
                mPopupWindow.dismiss();
            }
        });
    }

}
