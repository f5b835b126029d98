/*
 * Shows one store delivery order in detail: a header of totals, an estimated arrival time, and the
 * goods lines grouped by their order-number field in an expandable list, with actions to confirm
 * receipt, review, open a receipt screen and count goods. onCreate binds views and registers with
 * EventBus, then initView reads the intent extras that the three requests started by initData
 * embed in their bodies, so initView must run first. netWorkData is reused for product-code
 * filtering from both the search button and scanner results. The stat field sets the main button's
 * label and action; it moves from 0 to 1 after confirmation and to 2 when an EventBus string
 * reports a finished review.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.DianHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderQueryDetailGoodsAdapter;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderQueryNewDetailGoodsAdapter;
import com.taldalin.app.shopkeeper.bean.OrderQueryDetailHeadBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryLogistics;
import com.taldalin.app.shopkeeper.bean.OrderQueryProductDetailBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryProductNewBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryReceiveStatusBean;
import com.taldalin.app.shopkeeper.bean.OrderQuerySure2Bean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询的详情界面
 */
public class OrderQueryDetailActivity extends BaseActivity {

    @Bind(R.id.orderquerydetail_back)
    FrameLayout mOrderquerydetailBack;
    @Bind(R.id.orderquerydetail_tv_name)
    TextView mOrderquerydetailTvName;
    @Bind(R.id.orderquerydetail_tv_logic)
    TextView mOrderquerydetailTvLogic;
    @Bind(R.id.orderquerydetail_tv_arricetime)
    TextView mOrderquerydetailTvArricetime;
    @Bind(R.id.orderquerydetail_type2)
    TextView mOrderquerydetailType2;
    @Bind(R.id.orderquerydetail_sumnum2)
    TextView mOrderquerydetailSumnum2;
    @Bind(R.id.orderquerydetail_num2)
    TextView mOrderquerydetailNum2;
    @Bind(R.id.orderquerydetail_num4)
    TextView mOrderquerydetailNum4;
    @Bind(R.id.orderquerydetail_btn_check)
    Button mOrderquerydetailBtnCheck;
    @Bind(R.id.orderquerydetail_btn_checklogic)
    Button mOrderquerydetailBtnChecklogic;
    @Bind(R.id.orderquerydetail_btn_sure)
    Button mOrderquerydetailBtnSure;
    private OrderQueryDetailGoodsAdapter mOrderQueryDetailGoodsAdapter;
    @Bind(R.id.orderquerydetail_edt_goodscode)
    EditText mOrderquerydetailEdtGoodscode;
    @Bind(R.id.orderquerydetail_btn_goodscode_search)
    Button mOrderquerydetailBtnGoodscodeSearch;
    @Bind(R.id.orderquerydetail_top)
    RelativeLayout mOrderquerydetailTop;
    @Bind(R.id.orderquerydetail_top2)
    LinearLayout mOrderquerydetailTop2;
    @Bind(R.id.orderquerydetail_type1)
    TextView mOrderquerydetailType1;
    @Bind(R.id.orderquerydetail_top41)
    RelativeLayout mOrderquerydetailTop41;
    @Bind(R.id.orderquerydetail_sumnum1)
    TextView mOrderquerydetailSumnum1;
    @Bind(R.id.orderquerydetail_top42)
    RelativeLayout mOrderquerydetailTop42;
    @Bind(R.id.orderquerydetail_num1)
    TextView mOrderquerydetailNum1;
    @Bind(R.id.orderquerydetail_top43)
    RelativeLayout mOrderquerydetailTop43;
    @Bind(R.id.orderquerydetail_num3)
    TextView mOrderquerydetailNum3;
    @Bind(R.id.orderquerydetail_top44)
    RelativeLayout mOrderquerydetailTop44;
    @Bind(R.id.ex_listview)
    ExpandableListView mExListview;
    @Bind(R.id.btn_all_fold)
    Button mBtnAllFold;
    @Bind(R.id.btn_all_unfold)
    Button mBtnAllUnfold;
    @Bind(R.id.btn_dianhuo)
    Button mBtnDianhuo;
    /**
     * Order number from the "num" extra; it goes into every request body and is passed on to the
     * review and counting screens.
     */
    private String mWmsnum;
    private int mPageIndex;
    private List<OrderQueryProductDetailBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    /**
     * Product filter sent with the goods request; it stays empty until the search button or a scan
     * sets it.
     */
    private String mProductCode = "";
    /**
     * Single instance that is reused for each receipt-confirmed event posted from orderQuery2Sure.
     */
    private OrderQueryReceiveStatusBean mOrderQueryReceiveStatusBean;
    /**
     * Order status: 0 awaiting receipt, 1 received and open for review, 2 reviewed.
     */
    private int stat;
    /**
     * Header result shared by two callbacks: getDetailInfo sets it, and getReceiveTime copies the
     * arrival time into it when it is already set.
     */
    private OrderQueryDetailHeadBean.DataBean.ResultBean result;
    private String mWmsType;
    /**
     * Carrier name from the intent, matched by substring when the receipt button is pressed.
     */
    private String mWmscompany;
    /**
     * Group list backing adapter; netWorkData clears and refills this same list, then hands it to
     * the adapter again.
     */
    private List<OrderQueryProductNewBean.ResultBean> data = new ArrayList<>();
    private OrderQueryNewDetailGoodsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderquerydetail2);
        // Binding must come before initView, which writes to bound fields, and initView must come
        // before initData, because the request bodies read mWmsnum.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        SystemUtils.closeKeyboard(mOrderquerydetailEdtGoodscode);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        adapter = new OrderQueryNewDetailGoodsAdapter(this, data);
        mExListview.setAdapter(adapter);
        mOrderquerydetailTvName.setText("订单详情");

        mWmsnum = getIntent().getStringExtra("num");
        mWmsType = getIntent().getStringExtra("wmstype");

        // A missing extra gives 0. Any value other than 0, 1 or 2 leaves the button label and the
        // counting button's visibility as the layout defines them.
        stat = getIntent().getIntExtra("stat", 0);
        if (stat == 0) {
            mOrderquerydetailBtnSure.setText("确认收货");
            // INVISIBLE rather than GONE, so the button keeps its space until the order is
            // received.
            mBtnDianhuo.setVisibility(View.INVISIBLE);
        } else if (stat == 1) {
            mOrderquerydetailBtnSure.setText("评价");
            mBtnDianhuo.setVisibility(View.VISIBLE);
        } else if (stat == 2) {
            mOrderquerydetailBtnSure.setText("查看评价");
            mBtnDianhuo.setVisibility(View.VISIBLE);
        }

        //物流公司，电子小票需要根据是华雪还是时捷 跳转不同的界面
        mWmscompany = getIntent().getStringExtra("wmscompany");

        // Created once here so that every confirmation posts the same object.
        mOrderQueryReceiveStatusBean = new OrderQueryReceiveStatusBean();
    }

    private void initData() {
        Drawable drawable3 = getResources().getDrawable(R.drawable.saomiao);
        // The icon is scaled to a square of mDimenSaoMiao pixels and placed in the right-hand
        // slot, which the touch listener reads back at index 2.
        drawable3.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mOrderquerydetailEdtGoodscode.setCompoundDrawables(null, null, drawable3, null);
        mOrderquerydetailEdtGoodscode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand compound drawable set just above; if it is absent, the
                // field behaves like a plain EditText.
                final Drawable drawable2 = mOrderquerydetailEdtGoodscode.getCompoundDrawables()[2];
                if (drawable2 == null) return false;
                // Only the finger-up event is examined; returning false for the others leaves the
                // EditText's normal touch handling in place.
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as on the icon when it lands within the icon's bounds width,
                    // left of the right padding. With a width of 600, padding of 20 and a 40 px
                    // icon, an ACTION_UP at x > 540 opens the scanner.
                    if (event.getX() > mOrderquerydetailEdtGoodscode.getWidth()
                            - mOrderquerydetailEdtGoodscode.getPaddingRight()
                            - drawable2.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        // "orderquery" is also the extra key that onActivityResult reads the
                        // scanned code from.
                        intent.putExtra("from_where", "orderquery");
                        startActivityForResult(intent, 1);
                        // Returning true consumes the up event, so the EditText does not also
                        // handle that tap.
                        return true;
                    }
                }
                return false;
            }
        });


        // The header request and the arrival-time request run independently. If the arrival time
        // answers first, result is still null, so the time is only displayed and not stored in the
        // header.
        getDetailInfo();
        getReceiveTime();

        new LinearLayoutManager(this);
        mOrderQueryDetailGoodsAdapter = new OrderQueryDetailGoodsAdapter(this);

        mPageIndex = 1;
        // First load of the goods lines; mProductCode is still empty here, so no product filter is
        // applied.
        netWorkData(true);
        initRefresh();
    }

    /**
     * 获取预计到店时间
     */
    private void getReceiveTime() {
        ProgressSubscriber<OrderQueryLogistics> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryLogistics>() {

            @Override
            public void onNext(OrderQueryLogistics orderQueryLogistics) {
                if (!orderQueryLogistics.isIsError()) {
                    // Only the first row is used; an empty row list leaves the arrival text
                    // unchanged.
                    if (orderQueryLogistics.getData().getResult().getRows().size() != 0) {
                        OrderQueryLogistics.DataBean.ResultBean.RowsBean rowsBean = orderQueryLogistics.getData().getResult().getRows().get(0);
                        if (rowsBean != null) {
                            if (rowsBean.getYuJiReceiveShopTime() != null) {
                                mOrderquerydetailTvArricetime.setText(String.valueOf(rowsBean.getYuJiReceiveShopTime()));
                                if (result != null) {
                                    result.setYuJiReceiveShopTime(String.valueOf(rowsBean.getYuJiReceiveShopTime()));
                                }
                            } else {
                                // Blank spaces rather than an empty string when the time is
                                // missing, so the text view keeps some width.
                                mOrderquerydetailTvArricetime.setText("      ");
                            }
                        }
                    }

                } else {
                    // A server-reported error shows the server's message; onError below shows
                    // nothing.
                    Toast.makeText(OrderQueryDetailActivity.this, orderQueryLogistics.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(String ErrorCode, String errorMessage) {
            }
        }, this, true);
        // Same body shape as the header request: the order number plus company and store codes
        // supplied by the base class.
        String biz = "{\"num\":\"" + mWmsnum + "\",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\"}";

        retrofitUtil.getHttpBean(subscriber, "StoreOrder.Service.GetOrderSelectSJLine", biz, OrderQueryLogistics.class);
    }

    private void getDetailInfo() {
        String biz = "{\"num\":\"" + mWmsnum + "\",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\"}";
        Log.d("lcx", "request detail head: " + biz);
        ProgressSubscriber<OrderQueryDetailHeadBean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryDetailHeadBean>() {

            @Override
            public void onNext(OrderQueryDetailHeadBean orderQueryDetailHeadBean) {
                // The APIException checks run before result is touched, so a failed or error
                // response leaves the header views and result unchanged.
                if (orderQueryDetailHeadBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (orderQueryDetailHeadBean.isIsError()) {
                    throw new APIException("访问异常", " patrolCheckMainBean false");
                }
                if (orderQueryDetailHeadBean == null) {
                    throw new APIException("访问异常", "rowsList == null");
                }

                // Kept in the field so that getReceiveTime can later write the arrival time into
                // it.
                result = orderQueryDetailHeadBean.getData().getResult();
                if (result != null) {
                    setHeadInfo(result);
                }

            }

            @Override
            public void onError(String ErrorCode, String errorMessage) {
                TastyToast.makeText(OrderQueryDetailActivity.this, "请求数据异常  Code:" + ErrorCode + " Message:" + errorMessage,
                        Toast.LENGTH_SHORT, 3);

            }
        }, this, true);


        retrofitUtil.getHttpBean(subscriber, "StoreOrder.Service.GetOrderSelectSum", biz, OrderQueryDetailHeadBean.class);


    }

    //        设置头部数据
    private void setHeadInfo(OrderQueryDetailHeadBean.DataBean.ResultBean result) {
        // Each header field shows an empty string when its value is null or empty, so no earlier
        // text is ever left in place.
        if (result.getNum() != null && result.getNum().length() > 0) {
            mOrderquerydetailTvLogic.setText(String.valueOf(result.getNum()));
        } else {
            mOrderquerydetailTvLogic.setText("");
        }
        if (result.getProductSortCount() != null && result.getProductSortCount().length() > 0) {
            mOrderquerydetailType2.setText(String.valueOf(result.getProductSortCount()));
        } else {
            mOrderquerydetailType2.setText("");
        }
        if (result.getProductSumCount() != null && result.getProductSumCount().length() > 0) {
            mOrderquerydetailSumnum2.setText(String.valueOf(result.getProductSumCount()));
        } else {
            mOrderquerydetailSumnum2.setText("");
        }
        if (result.getFchests() != null && result.getFchests().length() > 0) {
            // Chest count and quantity come as decimal text and are shortened by removeTrim, e.g.
            // "5.000" shows as "5".
            mOrderquerydetailNum2.setText(removeTrim(result.getFchests()));
        } else {
            mOrderquerydetailNum2.setText("");
        }
        if (result.getFqtystr() != null && result.getFqtystr().length() > 0) {
            mOrderquerydetailNum4.setText(removeTrim(result.getFqtystr()));
        } else {
            mOrderquerydetailNum4.setText("");
        }
    }

    //   去掉小数末尾多余的零
    public static String removeTrim(String str) {
        // Callers pass only non-null text. Trimming runs only when a dot appears after the first
        // character, so "100" keeps its zeros and ".50" is left as it is.
        if (str.indexOf(".") > 0) {
            // Although the quantifier is reluctant, the end anchor makes it take the whole
            // trailing run of zeros: "12.500" becomes "12.5" and "3.000" becomes "3.".
            str = str.replaceAll("0+?$", "");//去掉多余的0
            // Drops a dot that the previous step left last, so "3." becomes "3".
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

    private void initListener() {
        SystemUtils.setTouchListener(this);
    }

    private void initRefresh() {
        new BezierLayout(this);
    }

    /**
     * 网络请求获取详情数据
     */
    private void netWorkData(boolean isShowDialog) {
        // Requests page 1 with a page size of 10000, so all lines come in one response, sorted by
        // line in descending order, and no paging state is needed.
        final String biz = "{\"num\": \"" + mWmsnum +//单号
                "\",\"productcode\":\"" + mProductCode +//商品编码
                "\",\"companycode\":\"" + mCompanyCode +//	公司编码
                "\",\"shopcode\": \"" + mStoreCode +//门店编号
                "\",\"sortname\": \"line\",\"sortorder\": \"desc\",\"page\": \"1\",\"pagesize\":\"10000\"}";
        Log.d("lcx", "detail goods request: " + biz);

        ProgressSubscriber<OrderQueryProductDetailBean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryProductDetailBean>() {

            @Override
            public void onNext(OrderQueryProductDetailBean orderQueryProductDetailBean) {
                if (orderQueryProductDetailBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                // Read before the error flag is checked, so the size can be logged even for an
                // error response.
                List<OrderQueryProductDetailBean.DataBean.ResultBean.RowsBean> rowsList = orderQueryProductDetailBean.getData().getResult().getRows();
                Log.d("lcx", "onNext rowsList size: " + (rowsList == null ? "null" : String.valueOf(rowsList.size())));
                if (orderQueryProductDetailBean.isIsError()) {
                    throw new APIException("访问异常", " patrolCheckMainBean false");
                }
                if (rowsList == null) {
                    throw new APIException("访问异常", "rowsList == null");
                }


                // An empty result clears the groups and refreshes the adapter, so results from an
                // earlier search do not stay on screen.
                if (mPageIndex == 1 && rowsList.size() == 0) {
                    TastyToast.makeText(OrderQueryDetailActivity.this, "无数据", Toast.LENGTH_LONG, TastyToast.INFO);

                    data.clear();
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();

                } else {

                    // Groups are rebuilt from scratch on every response; nothing from an earlier
                    // load or filter remains.
                    data.clear();
                    boolean isFirst = true;
                    int indexSource = 0;

                    // Groups rows by their frcnum in order of first appearance. For rows numbered
                    // A, B, A, the pass at i=0 builds group A with rows 0 and 2, i=1 builds group
                    // B with row 1, and i=2 finds A already present and adds nothing. This costs
                    // quadratic time in the row count.
                    for (int i = 0; i < rowsList.size(); i++) {

                        String frcnum = rowsList.get(i).getFrcnum();

//                       说明不是第一次
                        if (!isFirst) {

//                            区分里面有没有FRCNum这个单号
                            boolean isexist = false;
                            for (int j = 0; j < data.size(); j++) {
                                // Null-safe comparison, so rows with no frcnum end up together in
                                // one group keyed by null.
                                if (data.get(j).getOrderNo() == null ? frcnum == null : data.get(j).getOrderNo().equals(frcnum)) {
                                    isexist = true;
                                    break;
                                }
                            }
                            if (!isexist) {

//                                1、说明和上一次的FRCNum不一致,创建一个新的组
                                data.add(new OrderQueryProductNewBean.ResultBean(frcnum, new ArrayList<OrderQueryProductNewBean.ResultBean.RowsBean>()));
                                // After each add, indexSource equals data.size() - 1, so it points
                                // at the group just created.
                                indexSource++;
//                                2、并且把所有相同的FRCNum塞到组内部。
                                for (int j = 0; j < rowsList.size(); j++) {
                                    if (frcnum == null ? rowsList.get(j).getFrcnum() == null : frcnum.equals(rowsList.get(j).getFrcnum())) {
                                        data.get(indexSource).getRows().add(new OrderQueryProductNewBean.ResultBean.RowsBean(rowsList.get(j).getFrcnum(),
                                                rowsList.get(j).getFqty(), rowsList.get(j).getDemo(), rowsList.get(j).getProductname(), rowsList.get(j).getProductcode(),
                                                rowsList.get(j).getBarcode(), rowsList.get(j).getZZX(), rowsList.get(j).getPeiHuoPrice(),
                                                rowsList.get(j).getPeiHuoMoney(), rowsList.get(j).getFmunit(), rowsList.get(j).getFqpc()));
                                    }
                                }


                            }
                        } else {
//                            1、说明是第一次
                            data.add(new OrderQueryProductNewBean.ResultBean(frcnum, new ArrayList<OrderQueryProductNewBean.ResultBean.RowsBean>()));
                            // The first row always starts a group at index 0; later rows go
                            // through the existence check.
                            isFirst = false;

//                            2、并且把所有相同的FRCNum塞到组内部。
                            for (int j = 0; j < rowsList.size(); j++) {
                                if (frcnum == null ? rowsList.get(j).getFrcnum() == null : frcnum.equals(rowsList.get(j).getFrcnum())) {
                                    data.get(indexSource).getRows().add(new OrderQueryProductNewBean.ResultBean.RowsBean(rowsList.get(j).getFrcnum(),
                                            rowsList.get(j).getFqty(), rowsList.get(j).getDemo(), rowsList.get(j).getProductname(), rowsList.get(j).getProductcode(),
                                            rowsList.get(j).getBarcode(), rowsList.get(j).getZZX(), rowsList.get(j).getPeiHuoPrice(),
                                            rowsList.get(j).getPeiHuoMoney(), rowsList.get(j).getFmunit(), rowsList.get(j).getFqpc()));
                                }
                            }
                        }


                    }

                    adapter.setData(data);
                    adapter.notifyDataSetChanged();

                    // Every group is expanded after each load, so all goods are visible until the
                    // user collapses them.
                    for(int i = 0; i<adapter.getGroupCount(); i++){
                        mExListview.expandGroup(i);
                    }
                }


            }

            @Override
            public void onError(String ErrorCode, String errorMessage) {
                TastyToast.makeText(OrderQueryDetailActivity.this, "请求数据异常  Code:" + ErrorCode + " Message:" + errorMessage,
                        Toast.LENGTH_SHORT, 3);

            }
        }, this, true);

        retrofitUtil.getHttpBean(subscriber, "StoreOrder.Service.GetOrderSelectDtl", biz, OrderQueryProductDetailBean.class);

    }

    @OnClick({R.id.orderquerydetail_back, R.id.orderquerydetail_btn_check,
            R.id.orderquerydetail_btn_checklogic, R.id.orderquerydetail_btn_sure,
            R.id.orderquerydetail_btn_goodscode_search, R.id.btn_all_fold, R.id.btn_all_unfold, R.id.btn_dianhuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderquerydetail_back:
                finish();
                break;
            case R.id.orderquerydetail_btn_check://电子小票
                Intent intent = null;
                // The receipt screen is chosen by a substring of the carrier name: one of two
                // carrier names selects each screen, and any other name leaves intent null, so the
                // button does nothing.
                if (mWmscompany.contains("时捷物流")) {
                    intent = new Intent(this, ElectronicReceipt_SJActivity.class);
                } else if (mWmscompany.contains("华雪物流")) {
                    intent = new Intent(this, ElectronicReceipt_HXActivity.class);
                }
                if (intent != null) {
                    intent.putExtra("wmscompany", mWmsnum);
                    startActivity(intent);
                }

                break;
            case R.id.orderquerydetail_btn_checklogic:
                // The logistics button shows a "feature disabled" toast and nothing else.
                ToastUtil.showToast(getApplicationContext(), "功能已停用");
                break;
            case R.id.orderquerydetail_btn_sure://确认收货 / 评价
                // Status 0 asks for confirmation before sending the receipt request; statuses 1
                // and 2 open the review screen instead.
                if (stat == 0) {
                    final AlertDialog.Builder ab = new AlertDialog.Builder(this);
                    View rootView = View.inflate(this, R.layout.dialog_style_clean, null);
                    ab.setView(rootView);
                    final AlertDialog dialog = ab.create();
                    dialog.show();
                    // Taps outside do not close the dialog, so it ends only through cancel or
                    // confirm.
                    dialog.setCanceledOnTouchOutside(false);

                    rootView.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    rootView.findViewById(R.id.bt_dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request starts, so it cannot be
                            // confirmed twice while the request runs.
                            orderQuery2Sure();
                        }
                    });

                } else if (stat == 1) {
                    Intent intent2 = new Intent(this, OrderQueryEvaluteActivity.class);
                    intent2.putExtra("num", mWmsnum);
                    startActivity(intent2);

                } else if (stat == 2) {
                    Intent intent2 = new Intent(this, OrderQueryEvaluteActivity.class);
                    intent2.putExtra("num", mWmsnum);
                    // Status 2 opens the same review screen with isLook set.
                    intent2.putExtra("isLook", true);
                    startActivity(intent2);
                }

                break;
            case R.id.orderquerydetail_btn_goodscode_search://按商品编码查询
                SystemUtils.closeKeyboard(mOrderquerydetailEdtGoodscode);
                // The code is read before the field is cleared at the end of this case; an empty
                // field makes the next load unfiltered again.
                mProductCode = mOrderquerydetailEdtGoodscode.getText().toString();
                mPageIndex = 1;
                netWorkData(true);
                initRefresh();
                mOrderquerydetailEdtGoodscode.setText("");

                break;
            case R.id.btn_all_fold://全部折叠
                // Collapses by group index over the adapter's current count; groups added by a
                // later load open again, because each load expands every group.
                for(int i = 0; i<adapter.getGroupCount(); i++){
                    mExListview.collapseGroup(i);
                }
                break;
            case R.id.btn_all_unfold://全部展开
                for(int i = 0; i<adapter.getGroupCount(); i++){
                    mExListview.expandGroup(i);
                }

                break;
            case R.id.btn_dianhuo://点货
                Intent intent3 = new Intent(this, DianHuoDetailActivity.class);
                intent3.putExtra("num", mWmsnum);
                // The order type goes to the counting screen under the key fsrcorg, the same name
                // used for it in the confirmation request.
                intent3.putExtra("fsrcorg", mWmsType);
                startActivity(intent3);

                break;
        }
    }

    /**
     * 确认收货
     */
    private void orderQuery2Sure() {
        // The outer JSON has a single field, jsonRequest, whose value is a second JSON document
        // written as an escaped string. fsrcorg is inserted without quotes, so mWmsType must be
        // valid JSON as it stands, such as a number. userId is mJobName with "App_" in front.
        String biz = "{\"jsonRequest\":\"{\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\"," +//	门店编号
                "\\\"num\\\": \\\"" + mWmsnum +//单号
                "\\\",\\\"fsrcorg\\\": " + mWmsType +
                ",\\\"src\\\": \\\"来货确认单\\\"," +
                "\\\"userId\\\": \\\"App_" + mJobName + "\\\"}\"}";

        ProgressSubscriber<OrderQuerySure2Bean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQuerySure2Bean>() {

            @Override

            public void onNext(OrderQuerySure2Bean orderQuerySureBean) {
                if (orderQuerySureBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // Any code other than "-1" counts as success.
                if (!orderQuerySureBean.getCode().equals("-1")) {
                    TastyToast.makeText(OrderQueryDetailActivity.this, "" + orderQuerySureBean.getMsg(), Toast.LENGTH_SHORT, TastyToast.SUCCESS);
                    // Moves to status 1 so that the next press of the same button opens the review
                    // screen.
                    stat = 1;
                    mOrderquerydetailBtnSure.setText("评价");
                    mOrderQueryReceiveStatusBean.setReceive("订单确认收货");
                    // Posts the shared status object on the default EventBus for any subscriber to
                    // that type.
                    EventBus.getDefault().post(mOrderQueryReceiveStatusBean);
                } else {
                    TastyToast.makeText(OrderQueryDetailActivity.this, "" + orderQuerySureBean.getMsg(), Toast.LENGTH_SHORT, TastyToast.ERROR);
                }


            }

            @Override
            public void onError(String ErrorCode, String errorMessage) {
                TastyToast.makeText(OrderQueryDetailActivity.this, "请求数据异常  Code:" + ErrorCode + " Message:" + errorMessage,
                        Toast.LENGTH_SHORT, 3);

            }
        }, this, true);

        retrofitUtil.getHttpBean(subscriber, "SmartStoreMP.Service.SubmitBillGoodsConfirm", biz, OrderQuerySure2Bean.class);
    }


    //    评价完成后切换为查看评价
    public void onEventMainThread(String result) {
        if (result != null && "订单确认评价".equals(result)) {
            stat = 2;
            mOrderquerydetailBtnSure.setText("查看评价");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops posted strings from reaching an activity that has been
        // destroyed.
        EventBus.getDefault().unregister(this);

    }


    /**
     * 接收扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // The scanned code replaces the product filter and the goods list is reloaded with it;
            // unlike the search button, this leaves the edit field untouched.
            mProductCode = data.getStringExtra("orderquery");
            netWorkData(true);
        }
    }

}
