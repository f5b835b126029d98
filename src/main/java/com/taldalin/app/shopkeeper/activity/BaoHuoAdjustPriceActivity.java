/*
 * Shows the current store's price-adjustment records in a pull-to-refresh list, pages through them
 * with the GetAdjustPriceRecord service, and deletes a record when an EventBus event asks for it.
 * Every record query goes through netWorkData, which builds a request from the filter fields and
 * PageIndex. The filter dialog, the search button, a scan result and pull-to-refresh each set
 * those fields, reset PageIndex to 1 and call it, while load-more calls it for the next page. A
 * search that SystemUtils.isInteger accepts is first turned into a product code through a
 * GetProductGID lookup. A successful delete reloads page 1.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.BaoHuoAdjustPriceAdapter;
import com.taldalin.app.shopkeeper.bean.BaoHuoAdjustPriceBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BaoHuoShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功能：调价记录
 */
public class BaoHuoAdjustPriceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service names passed to retrofitUtil.getHttpBean: the first pages through the records and
     * the second deletes one by id.
     */
    private static final String INTERFACE = "ShopApp.Service.GetAdjustPriceRecord";
    private static final String INTERFACE_DELETE = "ShopApp.Service.DelAdjustPriceRecord";

    @Bind(R.id.find_back_baohuo_adjust_price)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_adjust_price)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_adjust_price)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_adjust_price)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_baohuo_adjust_price)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_baohuo_adjust_price)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_baohuo_adjust_price)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_baohuo_adjust_price)
    TextView mTvShaixuan;
    /**
     * Rows shown so far: null until the first page arrives, replaced by each page 1 and extended
     * by later pages.
     */
    private List<BaoHuoAdjustPriceBean.ResultBaohuoBean> mData;
    private BaoHuoAdjustPriceAdapter mAdapter;
    private BaoHuoShaiXuanDialog mShaiXuanDialog;

    /**
     * Query filters sent by netWorkData. mProductCode and mProductName are set by seek and
     * GetProductGID, the other four by the filter dialog, and each keeps its value until changed.
     */
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mOperator = "";
    private String mProductCode = "";
    /**
     * Page to request next. It starts at 1 and goes up by one after each page that netWorkData's
     * onNext accepts.
     */
    private int PageIndex = 1;

    /**
     * Order matters: initView binds the views and registers with EventBus before initData writes
     * to those views and issues the first query. initListener then wires the clicks and builds the
     * filter dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "调价记录");
    }

    private void initView() {
        setContentView(R.layout.activity_baohuo_adjust_price);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread can receive delete
        // requests for the whole life of the screen.
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws using the drawable's own bounds, so the icon is first sized
        // to a square of mDimenSaoMiao. The third argument puts it at the right end of the field.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);

        mLvBaohuoRecord.setAdapter(mAdapter = new BaoHuoAdjustPriceAdapter(this));
        initRefresh();
        // The first load shows the progress dialog, unlike pull-to-refresh.
        PageIndex = 1;
        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);

        // Applying the filter replaces all four filter values, restarts at page 1 and reloads
        // before closing the dialog. The product code and name filters are left as they were.
        mShaiXuanDialog = new BaoHuoShaiXuanDialog(this, new BaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理",});
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A touch counts as a tap on the icon when it lifts inside the rightmost strip
                    // that is as wide as the icon, measured inside the right padding. With a width
                    // of 600, padding of 20 and an icon 60 wide, any x above 520 opens the
                    // scanner. Returning true consumes that touch; other lifts return false and
                    // fall through to normal editing.
                    if (motionEvent.getX() > mEdtSaomiao.getWidth()
                            - mEdtSaomiao.getPaddingRight()
                            - drawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // Request code 1; the scanner's answer comes back through
                        // onActivityResult.
                        startActivityForResult(intent, 1);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request and result codes, any returned Intent has its "result" extra put
        // into the search field and passed to seek, just as pressing the search button does.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        }
    }

    //刷新
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // More pages are requested only while the row count is a multiple of 10. For
                // example, 20 rows fetch PageIndex, while 25 rows stop and show the no-more-data
                // toast. Neither path shows the progress dialog.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(BaoHuoAdjustPriceActivity.this, "没有更多数据了");
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull reloads page 1 with the current filters and shows no dialog.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Requests page PageIndex with the current filters; isShowDialog is handed to
     * ProgressSubscriber with the listener. The reply handler stops the refresh and load-more
     * animations and merges the rows.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<BaoHuoAdjustPriceBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoAdjustPriceBean>() {
            @Override
            public void onNext(BaoHuoAdjustPriceBean bean) {
                // A missing reply, or a reply without a result list, is thrown as an APIException
                // carrying the reply's code and message, and the list is left untouched.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<BaoHuoAdjustPriceBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Page 1 replaces the whole list and hands it to the adapter, while a later page
                // is appended. An empty later page returns before the increment, so the next
                // load-more asks for the same page again.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(BaoHuoAdjustPriceActivity.this, "没有更多数据了");
                        return;
                    } else {
                        mData.addAll(mData.size(), result);
                    }

                } else {
                    mData = result;
                    mAdapter.setData(mData);
                }
                // Advanced only after a page is accepted, so a failed request leaves the same page
                // to be asked for again.
                PageIndex++;
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                // Stops both animations on failure, as on success, and then shows the code and
                // message.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(BaoHuoAdjustPriceActivity.this, code + "  " + message);
            }
        };
        // queryParams is itself a JSON string inside the outer object, so the free-text fields are
        // escaped twice. A name a"b becomes a\\\"b; the outer parse turns that into a\"b, and the
        // inner parse turns it back into a"b. Results are sorted by AdjustDate, newest first, 20
        // per page.
        String tbBiz = "{queryParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"" + mProductCode + "\\\"," +
                "ProductName:\\\"" + escapeJson(escapeJson(mProductName)) + "\\\",BeginTime:\\\"" + mBeginTime + "\\\"," +
                "EndTime:\\\"" + mEndTime + "\\\",Status:\\\"" + mStatus + "\\\"," +
                "Operator:\\\"" + escapeJson(escapeJson(mOperator)) + "\\\",SortName:\\\"AdjustDate\\\"," +
                "SortOrder:\\\"DESC\\\",PageIndex:" + PageIndex + ",PageSize:20}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE, tbBiz, BaoHuoAdjustPriceBean.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added before each quote would itself be doubled.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Called by EventBus on the main thread for each posted EventBusGetRecord. Only the
     * DelAdjustPriceRecord type is acted on; any other type is ignored.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            final String type = result.getType();
            final String productNameS = result.getProductNameS();
            if ("DelAdjustPriceRecord".equals(type)) {
                delBaoHuoAdjustPrice(productNameS, result.getID());
            }
        }
    }

    //删除记录
    private void delBaoHuoAdjustPrice(final String productNameS, String ID) {

        SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>() {
            @Override
            public void onNext(BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getCode();
                // On code "0" the custom toast gets a seven-entry array holding the success text
                // and the product name, and page 1 is reloaded so the list reflects the delete.
                // Any other code is shown with its message.
                if ("0".equals(code)) {
                    String arr[] = {"删除调价记录成功!", productNameS, "", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(BaoHuoAdjustPriceActivity.this, arr, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);

                } else {
                    ToastUtil.showToast(BaoHuoAdjustPriceActivity.this, code + "  " + bean.getMsg());
                }


            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoAdjustPriceActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }

        };

        // The id is sent exactly as the event carried it, together with the store code and
        // mUserId.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",id:\"" + ID + "\",userId:\"" + mUserId + "\"}";
        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), INTERFACE_DELETE, tbBiz, BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean.class);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_adjust_price://返回
                finish();
                break;
            case R.id.tv_shaixuan_baohuo_adjust_price://筛选
                mShaiXuanDialog.show();
                break;
            case R.id.tv_chaxun_baohuo_adjust_price://查询记录
                showSelectRecord();
                break;
            case R.id.btn_baohuo_adjust_price://扫描编号
                seek(mEdtSaomiao.getText().toString());
                break;
        }
    }

    //查询记录
    private void showSelectRecord() {
        // The third entry names this screen and matches no case below, so choosing it changes
        // nothing here. The other choices open their record screen and finish this one.
        String[] strings = {"报货记录", "积分报货记录", "调价记录", "调整上下限记录"};
        SelectDialog selectDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int i) {
                switch (i) {
                    case 0:
                        startActivityForResult(new Intent(BaoHuoAdjustPriceActivity.this, BaoHuoBaoHuoRecordActivity.class), 2);
                        finish();
                        break;
                    case 1:
                        startActivityForResult(new Intent(BaoHuoAdjustPriceActivity.this, VIPBaoHuoRecordActivity.class), 2);
                        finish();
                        break;

                    case 3:
                        Intent intent = new Intent(BaoHuoAdjustPriceActivity.this, BaoHuoUpperLowerLimitActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * Empty input clears both product filters and reloads. Input that SystemUtils.isInteger
     * accepts is treated as a barcode and resolved to a product code first. Anything else becomes
     * a name filter with the code cleared. In every branch the date, status and operator filters
     * are kept.
     */
    private void seek(String contents) {
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);

        } else {
            if (SystemUtils.isInteger(contents)){
                GetProductGID(contents);
            }else {
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }

        }
    }
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                // An empty match list is treated like a failed reply. Otherwise only the first
                // match's product code is used and the name filter is cleared, so a barcode search
                // filters by code alone.
                if ((result == null) || (result != null && result.isEmpty())) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                mProductCode = result.get(0).getProductcode();
               mProductName = "";
                PageIndex = 1;
                netWorkData(true);

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoAdjustPriceActivity.this, code + "  " + message);
            }
        };
        // The barcode is looked up within the current store only.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no further events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
