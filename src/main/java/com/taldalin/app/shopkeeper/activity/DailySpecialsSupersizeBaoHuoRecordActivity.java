/*
 * Shows a paged list of this shop's supersize daily-special stock requests, fetched ten rows at a
 * time. The list is driven by pull-to-refresh, load-more, a filter dialog and a search box. Typed
 * or scanned text goes to seek, which either sets a name filter or first resolves a numeric
 * barcode to a product code; each filter change resets PageIndex to 1 before netWorkData runs. The
 * filter dialog is built only after the issue-number list arrives, and delete events from EventBus
 * call the delete service and then reload page 1. One detail dialog is inflated once and refilled
 * by showReviewDetailDialog.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.DailySpecialsSupersizeBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetCheapPromotionalIssue;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelShopIssueCart_byCode_APP;
import com.taldalin.app.shopkeeper.bean.SelShopIssueDel;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.DailySpecialsSupersizeBaoHuoRecordDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/*
 * 每日特价超大量报货记录
 */
public class DailySpecialsSupersizeBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service names passed to retrofitUtil.getHttpBean, one for the list query and one for
     * deleting a single record.
     */
    private static final String INTERFACE = "ShopApp.Service.SelShopIssueCart_byCode_APP";
    private static final String INTERFACE_DELETE = "ShopApp.Service.SelShopIssueDel";
    @Bind(R.id.find_back_daily_specials_supersize_baohuo_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_daily_specials_supersize_baohuo_record)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_daily_specials_supersize_baohuo_record)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_daily_specials_supersize_baohuo_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_daily_specials_supersize_baohuo_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_daily_specials_supersize_baohuo_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_daily_specials_supersize_baohuo_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_daily_specials_supersize_baohuo_record)
    TextView mTvShaixuan;
    @Bind(R.id.textView2)
    TextView mTextView2;
    /**
     * Current query filters, all starting empty. seek, GetProductGID and the filter dialog's
     * setSure write them, and netWorkData reads them when it builds its request. Each seek-driven
     * path that sets the product name or product code clears the other.
     */
    private String mProductName = "";
    private String mStatus = "";
    private String mProductCode = "";
    private String mQiHao = "";
    private String mCarateTimeBegin = "";
    private String mCarateTimeEnd = "";
    private String mOperateDateBegin = "";
    private String mOperateDateEnd = "";
    /**
     * Next page to request, starting at 1. netWorkData increments it only after it applies a page
     * that has rows, so a failed or empty load-more asks for the same page again; each refresh or
     * new filter sets it back to 1.
     */
    private int PageIndex = 1;
    private SelectRecordDialog mSelectRecordDialog;
    //筛选
    private DailySpecialsSupersizeBaoHuoRecordDialog mShaiXuanDialog;
    private DailySpecialsSupersizeBaoHuoRecordAdapter mAdapter;
    /**
     * Rows shown in the list. The page-1 result replaces it and later pages grow it; it stays null
     * until a non-empty first page arrives.
     */
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mData;
    /**
     * Issue numbers for the filter dialog, with an empty entry prepended. It stays null until the
     * issue fetch succeeds, and onClick uses that to tell whether mShaiXuanDialog has been built.
     */
    private List<String> mQiHaoList;
    /**
     * Views inside the detail dialog, found once in initDialog and refilled on each
     * showReviewDetailDialog call.
     */
    private TextView mOperator;
    private ImageView mClose;
    private TextView mNumber;
    private TextView mOperateDate;
    private AlertDialog mReviewDetailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because it sets the layout, binds the fields and registers with
        // EventBus; initData and initListener then use those bound views.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "每日特价超大量报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_daily_specials_supersize_baohuo_record);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The scan icon gets explicit square bounds because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, uses the bounds already on the drawable. The touch hit test
        // in initListener reads the same bounds.
        Drawable imgFind = getResources().getDrawable(R.drawable.saomiao);
        imgFind.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, imgFind, null);

        initDialog();
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        mAdapter = new DailySpecialsSupersizeBaoHuoRecordAdapter(this);

        mLvBaohuoRecord.setAdapter(mAdapter);

        initRefresh();
        // The issue-number fetch runs without a progress dialog and alongside the first list
        // query, so the filter dialog may not exist yet when the list appears.
        PageIndex = 1;
        //获取期号
        getCheapPromotionalIssue(false);

        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);

        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A lift counts as hitting the icon when x falls in the icon-wide strip just
                    // inside the right padding. With width 400, padding 10 and a 40-pixel icon, x
                    // must exceed 350. A hit opens the scanner with request code 1 and consumes
                    // the event; other taps return false, so the EditText handles them.
                    if (event.getX() > mEdtSaomiao.getWidth()
                            - mEdtSaomiao.getPaddingRight()
                            - drawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                    } else
                        return false;
                }
                return true;
            }
        });

    }

    //获取期号
    private void getCheapPromotionalIssue(boolean isShowDialog) {
        SubscriberOnNextListener<GetCheapPromotionalIssue> subscriberOnNextListener = new SubscriberOnNextListener<GetCheapPromotionalIssue>() {
            @Override
            public void onNext(GetCheapPromotionalIssue bean) {
                if (bean == null)
                    throw new APIException("获取每日特价商品报货期号失败", "，请重试");
                //期号数据
                mQiHaoList = bean.getResult();
                if (mQiHaoList == null)
                    throw new APIException(bean.getCode(), bean.getMsg());
                // Prepending an empty entry gives the dialog a blank first choice, matching the
                // leading empty string in the status array passed alongside it.
                mQiHaoList.add(0, "");
                mShaiXuanDialog = new DailySpecialsSupersizeBaoHuoRecordDialog(DailySpecialsSupersizeBaoHuoRecordActivity.this, new DailySpecialsSupersizeBaoHuoRecordDialog.DailySpecialsSupersizeBaoHuoRecordInterface() {
                    @Override
                    public void setSure(String carateTimeBegin, String carateTimeEnd, String operateDateBegin, String operateDateEnd, String qiHao, String status) {
                        mCarateTimeBegin = carateTimeBegin;
                        mCarateTimeEnd = carateTimeEnd;
                        mOperateDateBegin = operateDateBegin;
                        mOperateDateEnd = operateDateEnd;
                        mStatus = status;
                        mQiHao = qiHao;
                        PageIndex = 1;
                        netWorkData(true);
                        mShaiXuanDialog.dismiss();
                    }
                }, new String[]{"", "已处理", "未处理", "下发中", "已删除", "不通过"}, mQiHaoList);
            }

            @Override
            public void onError(String code, String message) {
                // mQiHaoList stays null here or was set to null, so the next filter tap retries
                // the fetch with a progress dialog.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, code + "  " + message);
            }
        };
        // The body is {shopCode:"<store>"}, with an unquoted key.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\"" + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, DailySpecialsSupersizeBaoHuoRecordActivity.this, isShowDialog), "ShopApp.Service.GetCheapPromotionalIssue", tbBiz, GetCheapPromotionalIssue.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are not checked. Any returned Intent's "result" extra is
        // put in the search box and searched at once.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // 刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down reloads page 1 without a progress dialog, which replaces the list.
                PageIndex = 1;
                netWorkData(false);
            }

            // 加载更多
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // More rows are requested only when the loaded count is a multiple of the page
                // size, 10. With 20 rows, page 3 is requested; with 15 rows the last page was
                // short, so loading stops with a toast. When the last page was exactly full, one
                // more request goes out, comes back empty and is handled in netWorkData.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<SelShopIssueCart_byCode_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelShopIssueCart_byCode_APP>() {
            @Override
            public void onNext(SelShopIssueCart_byCode_APP bean) {
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");
                List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // Both spinners are stopped, whichever action started the request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page swaps the list for the mTextView2 placeholder; any other
                // result brings the list back.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // On later pages an empty result only shows a toast and returns before
                        // PageIndex++, so the same page is requested next time.
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, "没有更多数据了");
                            return;
                        }
                        // Appends to mData, the list that setData gave the adapter on page 1, and
                        // then notifies the adapter.
                        mData.addAll(mData.size(), result);
                    } else {
                        // Page 1 replaces the list reference and hands the new list to the
                        // adapter.
                        mData = result;
                        mAdapter.setData(mData);
                    }
                    PageIndex++;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, code + "  " + message);
            }
        };
        // Builds an outer JSON object whose only key, requestParam, holds a string that is itself
        // a JSON object. That is why each inner quote is written as \\\" in Java, which is \" in
        // the sent text. The query sorts by CarateTime descending, requests page PageIndex with
        // pageSize 10, sends mStatus as operateId and mQiHao as cartID, and fixes sourceModel "01"
        // and isMaxDaily "1". The product name sits two string levels deep, so it is escaped
        // twice: a"b becomes a\"b, then a\\\"b.
        String tbBiz = "{\"requestParam\":" + "\"{" + "\\\"sortName\\\":" + "\\\"" + "CarateTime" + "\\\",\\\"sortOrder\\\":\\\"DESC\\\"," + "\\\"page\\\":" + PageIndex + ",\\\"pageSize\\\":" + 10 + "," + "\\\"shopCode\\\":" + "\\\"" + mStoreCode + "\\\"," + "\\\"productCode\\\":" + "\\\"" + mProductCode + "\\\"," +
                "\\\"productNameS\\\":" + "\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," + "\\\"carateTimeBegin\\\":" + "\\\"" + mCarateTimeBegin + "\\\"," + "\\\"carateTimeEnd\\\":" + "\\\"" + mCarateTimeEnd + "\\\"," + "\\\"operateId\\\":" + "\\\"" + mStatus + "\\\"," + "\\\"operateDateBegin\\\":" + "\\\"" + mOperateDateBegin + "\\\"," + "\\\"operateDateEnd\\\":" + "\\\"" + mOperateDateEnd + "\\\"," + "\\\"cartID\\\":" + "\\\"" + mQiHao + "\\\"," + "\\\"sourceModel\\\":\\\"01\\\",\\\"isMaxDaily\\\":\\\"1\\\"" + "}\"" + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, DailySpecialsSupersizeBaoHuoRecordActivity.this, isShowDialog), INTERFACE, tbBiz, SelShopIssueCart_byCode_APP.class);
    }

    /**
     * EventBus calls this on the main thread for each posted EventBusGetRecord while the activity
     * is registered, from initView to onDestroy. Only the DelAdjustPriceRecord type is acted on;
     * it deletes the record with that ID.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            final String productNameS = result.getProductNameS();
            if ("DelAdjustPriceRecord".equals(type)) {
                delBaoHuoAdjustPrice(productNameS, result.getID());
            }
        }
    }

    private void delBaoHuoAdjustPrice(final String productNameS, final String ID) {
        SubscriberOnNextListener<SelShopIssueDel> subscriberOnNextListener = new SubscriberOnNextListener<SelShopIssueDel>() {
            @Override
            public void onNext(SelShopIssueDel bean) {
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");
                String code = bean.getCode();
                // Code "0" counts as success: a custom toast names the deleted product and the
                // list reloads from page 1 with a progress dialog. Any other code is shown with
                // the server message, and the list is left as it is.
                if ("0".equals(code)) {
                    String[] toastValues = new String[]{"删除记录成功!", productNameS, "", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, toastValues, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, code + "  " + bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        // Sends shopCode and the record ID as a JSON object with quoted keys.
        String tbBiz = "{" + "\"shopCode\":" + "\"" + mStoreCode + "\"," + "\"ID\":" + "\"" + ID + "\"" + "}";
        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, DailySpecialsSupersizeBaoHuoRecordActivity.this, true), INTERFACE_DELETE, tbBiz, SelShopIssueDel.class);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_daily_specials_supersize_baohuo_record:
                finish();
                break;
            // The filter dialog exists only after the issue numbers load. Before that, a tap
            // refetches them with a progress dialog but does not open the dialog, so the user must
            // tap again.
            case R.id.tv_shaixuan_daily_specials_supersize_baohuo_record:
                //筛选
                if (mQiHaoList != null) {
                    mShaiXuanDialog.show();
                } else {
                    //获取期号
                    getCheapPromotionalIssue(true);
                }
                break;
            case R.id.tv_chaxun_daily_specials_supersize_baohuo_record:
                showSelectRecord();
                break;
            case R.id.btn_daily_specials_supersize_baohuo_record:
                //输入后点击报货后起作用的条码
                String keyword = mEdtSaomiao.getText().toString();
                seek(keyword);
                break;
        }
    }

    private void showSelectRecord() {
        // The selector is built once and reused. Entry 1 is this screen, so picking it only
        // dismisses the selector; entries 0 and 2 open their record screen and finish this one, so
        // it is replaced rather than stacked.
        if (mSelectRecordDialog == null) {
            String[] strings = {"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                        @Override
                        public void onClickListener(int tag) {
                            mSelectRecordDialog.dismiss();
                            Intent intent;
                            switch (tag) {
                                case 0:
                                    //报货记录
                                    intent = new Intent(DailySpecialsSupersizeBaoHuoRecordActivity.this, DailySpecialsBaoHuoRecordActivity.class);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case 2:
                                    //赠品报货记录
                                    intent = new Intent(DailySpecialsSupersizeBaoHuoRecordActivity.this, DailySpecialsGiftBaoHuoRecordActivity.class);
                                    startActivity(intent);
                                    finish();
                                    break;
                            }
                        }
                    }
            );
        }
        mSelectRecordDialog.show();
    }

    private void seek(String keyword) {
        // Empty text clears both product filters. Text that SystemUtils.isInteger accepts is
        // treated as a barcode and resolved to a product code before querying. Anything else
        // becomes a name filter and clears the code. Every branch except the barcode one reloads
        // page 1 at once.
        if ("".equals(keyword)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(keyword)) {
            //纯数字按条码查询商品编码
            GetProductGID(keyword);
        } else {
            mProductName = keyword;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    //根据条码得到商品编码
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // If no product matches, the filters and the list stay unchanged. Otherwise only
                // the first match's product code is used, the name filter is cleared and page 1
                // reloads.
                if (result.isEmpty()) {
                    ToastUtil.showToast(DailySpecialsSupersizeBaoHuoRecordActivity.this, "未找到该条码对应的商品");
                    return;
                }
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(DailySpecialsSupersizeBaoHuoRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        // The body uses the unquoted keys shopcode and barcode and goes to
        // MPosApp.Service.GetProductGID.
        String tbBiz = "{" + "shopcode:" + "\"" + mStoreCode + "\"," + "barcode:" + "\"" + barcode + "\"" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, DailySpecialsSupersizeBaoHuoRecordActivity.this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes must be replaced before quotes, or the backslash added in front of each
        // quote would be doubled too. Done the other way, a"b would become a\\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so delete events no longer reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initDialog() {
        // The dialog and its four child views are created once here, and later calls only change
        // their contents.
        View view = LayoutInflater.from(DailySpecialsSupersizeBaoHuoRecordActivity.this).inflate(R.layout.daily_specials_supersize_baohuo_record_item_dialog, null);
        mOperator = (TextView) view.findViewById(R.id.Operator);
        mClose = (ImageView) view.findViewById(R.id.imageView_close);
        mNumber = (TextView) view.findViewById(R.id.Number);
        mOperateDate = (TextView) view.findViewById(R.id.OperateDate);
        mReviewDetailDialog = new AlertDialog.Builder(DailySpecialsSupersizeBaoHuoRecordActivity.this).create();
        mReviewDetailDialog.setView(view);
    }

    public void showReviewDetailDialog(String Operator, int Number, String OperateDate) {
        String substring;
        // A null or empty date shows as blank. Otherwise every "T" becomes a space, so a date and
        // time joined by T display with a space between them.
        if (OperateDate == null || "".equals(OperateDate)) {
            substring = "";
        } else {
            substring = OperateDate.replaceAll("T", " ");
        }
        // The close listener is set again on each call and only dismisses the shared dialog.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReviewDetailDialog.dismiss();
            }
        });
        mOperator.setText(Operator);
        mNumber.setText(String.valueOf(Number));
        mOperateDate.setText(substring);

        mReviewDetailDialog.show();

        //设置弹窗大小
        Window dialogWindow = mReviewDetailDialog.getWindow();
        if (dialogWindow != null) {
            int width = (int) getApplicationContext().getResources().getDimension(R.dimen.x340dp);
            int height = (int) getApplicationContext().getResources().getDimension(R.dimen.x280dp);
            dialogWindow.setLayout(width, height);
        }
    }
}
