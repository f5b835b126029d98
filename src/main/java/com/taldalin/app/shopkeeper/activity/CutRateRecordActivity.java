/*
 * Shows the cut-rate records of one store in a pull-to-refresh list and lets the user search,
 * filter and delete them. Every query goes through netWorkData. It builds the request from shared
 * filter fields (product code or name, time range, status, WRH) and PageIndex, then replaces the
 * list on page 1 or appends on later pages. Search text comes from the edit box, the scan icon
 * (through CaptureActivity and onActivityResult) or the filter dialog, and each path reloads from
 * page 1. Delete requests arrive as EventBus events and reload the list on success. The filter
 * dialog exists only after the product-space list has loaded.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.CutRateRecordAdapter;
import com.taldalin.app.shopkeeper.bean.BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean;
import com.taldalin.app.shopkeeper.bean.CutRateProductSpaceBean;
import com.taldalin.app.shopkeeper.bean.CutRateRecordBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.CutRateRecordShaiXuanDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CutRateRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_cut_rate_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaixuan_cut_rate_record)
    TextView mTvShaixuan;
    @Bind(R.id.tv_mendian_cut_rate_record)
    TextView mTvMendian;
    @Bind(R.id.edt_saomiao_cut_rate_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_cut_rate_record)
    Button mBtn;
    @Bind(R.id.lv_cut_rate_record)
    ListView mLv;
    @Bind(R.id.refreshLayout_cut_rate_record)
    TwinklingRefreshLayout mRefreshLayout;


    private static final String INTERFACE = "ShopApp.Service.GetCutRateRecord";//调价记录
    private static final String INTERFACE_DELETE = "ShopApp.Service.DeleteCutRateRecord";//删除调价记录

    private CutRateRecordShaiXuanDialog mShaiXuanDialog;
    /**
     * Server entries plus one blank entry in front. Because onClick opens mShaiXuanDialog only
     * when this list is non-null, the list also serves as the check that the dialog is ready.
     */
    private List<CutRateProductSpaceBean.ResultBaohuoBean> mCutRateProductSpace;// 筛选条件需要的数据集合

    /**
     * seek and GetProductGID keep at most one of mProductName and mProductCode non-empty, so each
     * request filters by name or by code, not both.
     */
    private String mProductName = "";//商品名称 用来模糊查询商品
    private String mBeginTime = "";//开始时间
    private String mEndTime = "";//结束时间
    private String mStatus = "";//状态
    private String mOperator = "";
    private String mProductCode = "";//商品编码

    /**
     * Value the dialog passes back as WRH, sent unchanged in the WRH request field.
     */
    private String mWRH = "";

    /**
     * Next page to request. At 1 the response replaces mData, and above 1 it is appended. After
     * page 1 loads, the value is 2.
     */
    private int PageIndex = 1;

    /**
     * Null until the first page-1 response is applied; onLoadMore checks for this.
     */
    private List<CutRateRecordBean.ResultBaohuoBean> mData;

    private CutRateRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView binds the views and registers with EventBus before initData and
        // initListener use the bound fields.
        initView();
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this,"调价记录");

    }

    private void initView() {

        setContentView(R.layout.activity_cut_rate_record);

        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        //搜索框
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the drawable's current bounds, so the size
        // (mDimenSaoMiao, inherited) must be set first or the icon will not show.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);

    }

    private void initData() {

        mTvMendian.setText(mStoreCode);

        //初始化ListVIew
        mLv.setAdapter(mAdapter = new CutRateRecordAdapter(this));

        //初始化刷新控件
        initRefresh();

        PageIndex = 1;
        // The first page loads with a progress dialog. The filter data is then requested without
        // one, so a later tap on filter can open the dialog at once.
        netWorkData(true);
        getCutRateProductSpace(false);//获取折价区报货分类

    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtn.setOnClickListener(this);

        //扫码
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean result = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable rightDrawable = mEdtSaomiao.getCompoundDrawables()[2];

                // Only a finger lift on a field that still has its icon is handled. Returning
                // false leaves every other touch to the EditText, so typing and cursor placement
                // still work.
                if (rightDrawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return result;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 判断点击的位置是否为图标
                    if (event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - rightDrawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // onActivityResult does not check request code 1; it relies only on a
                        // non-null result Intent.
                        startActivityForResult(intent, 1);
                        result = true;
                    }
                }

                return result;
            }
        });
    }

    /**
     * Loads the product-space list for the filter dialog and builds the dialog on success.
     * isShowDialog controls only the progress dialog: initData passes false, and a filter tap made
     * before the list exists passes true.
     */
    private void getCutRateProductSpace(boolean isShowDialog) {

        SubscriberOnNextListener<CutRateProductSpaceBean> subscriberOnNextListener = new SubscriberOnNextListener<CutRateProductSpaceBean>() {
            @Override
            public void onNext(CutRateProductSpaceBean productSpaceBean) {

                if (productSpaceBean == null) {
                    throw new APIException("获取折价区报货分类失败", "，请重试");
                }

                // The field is assigned before the null check. A null result therefore leaves it
                // null, and the next filter tap requests the list again.
                mCutRateProductSpace = productSpaceBean.getResult();

                if (mCutRateProductSpace == null) {
                    throw new APIException(productSpaceBean.getCode(), productSpaceBean.getMsg());
                }

                // A blank entry goes in at index 0, ahead of the server entries. The status array
                // below also starts with an empty string.
                mCutRateProductSpace.add(0, new CutRateProductSpaceBean.ResultBaohuoBean("", ""));

                mShaiXuanDialog = new CutRateRecordShaiXuanDialog(CutRateRecordActivity.this, new CutRateRecordShaiXuanDialog.BaoHuoShaiXuanInteface() {
                    @Override
                    public void setSure(String BeginTime, String EndTime, String Status, String WRH) {

                        // The dialog's choices replace the time, status and WRH filters and
                        // restart from page 1. A product name or code from an earlier search stays
                        // in effect.
                        mBeginTime = BeginTime;
                        mEndTime = EndTime;
                        mStatus = Status;
                        mWRH = WRH;
                        PageIndex = 1;

                        netWorkData(true);
                        mShaiXuanDialog.dismiss();

                    }
                }, new String[]{"", "待处理", "已完成", "未通过", "作废"}, mCutRateProductSpace);
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(CutRateRecordActivity.this, code + "  " + message);
            }
        };

        String tbBiz = "{storeCode:\"" + mStoreCode + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(
                new ProgressSubscriber<CutRateProductSpaceBean>(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetCutRateProductSpace",
                tbBiz,
                CutRateProductSpaceBean.class
        );


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any returned Intent is treated as a scan result, whatever the request or result code. A
        // scan that returns no Intent is ignored.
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
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // Another page is requested only when mData exists and its size is a multiple of
                // 10. For example, 20 rows request the next PageIndex, while 15 rows stop with the
                // toast. An empty list (size 0) also passes the check.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    // finishLoadmore is also needed on this branch, or the footer animation keeps
                    // running.
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(CutRateRecordActivity.this, "没有更多数据了");
                }

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // The response replaces mData. No progress dialog is shown during a
                // pull-to-refresh.
                PageIndex = 1;
                netWorkData(false);
            }
        });

    }

    /**
     * Sends one page request built from the current filter fields and PageIndex. isShowDialog
     * controls only the progress dialog.
     */
    private void netWorkData(boolean isShowDialog) {

        SubscriberOnNextListener<CutRateRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<CutRateRecordBean>() {

            @Override
            public void onNext(CutRateRecordBean cutRateRecordBean) {

                if (cutRateRecordBean != null) {

                    List<CutRateRecordBean.ResultBaohuoBean> result = cutRateRecordBean.getResult();

                    if (result != null) {
                        // Both animations are stopped because this callback serves load-more,
                        // refresh and plain reloads alike.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();

                        if (PageIndex > 1) {
                            // An empty later page leaves PageIndex and mData unchanged and only
                            // shows the toast.
                            if (result.size() == 0) {
                                ToastUtil.showToast(CutRateRecordActivity.this, "没有更多数据了");
                                return;
                            }

                            mData.addAll(mData.size(), result);
                        } else {
                            // Page 1 takes the response list itself as mData, so later addAll
                            // calls grow that same list object.
                            mData = result;
                            mAdapter.setData(mData);

                        }

                        // PageIndex advances only after a page is applied, so a failed request
                        // leaves it pointing at the same page.
                        PageIndex++;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A response without a result list becomes an APIException carrying the
                        // server's code and message. A null response uses a fixed timeout message.
                        throw new APIException(cutRateRecordBean.getCode(), cutRateRecordBean.getMsg());
                    }
                } else {
                    throw new APIException("", "连接超时，请重试");
                }
            }

            @Override
            public void onError(String code, String message) {

                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(CutRateRecordActivity.this, code + "  " + message);
            }
        };

        // requestParams holds a JSON string nested inside the outer object, so its inner quotes
        // are written as backslash-quote, and product text goes through escapeNested. PageIndex is
        // sent unquoted as a number. The sort is fixed to CarateTime descending, with PageSize 20.
        String tbBiz = "{requestParams:\"{ShopCode:\\\""
                + mStoreCode
                + "\\\",ProductCode:\\\""
                + escapeNested(mProductCode)
                + "\\\",ProductName:\\\""
                + escapeNested(mProductName)
                + "\\\",CarateTimeBegin:\\\""
                + mBeginTime
                + "\\\",CarateTimeEnd:\\\""
                + mEndTime
                + "\\\",State:\\\""
                + mStatus
                + "\\\",WRH:\\\""
                + mWRH
                + "\\\",SortName:\\\"CarateTime\\\",SortOrder:\\\"DESC\\\",PageIndex:"
                + PageIndex
                + ",PageSize:20}\"}";

        Log.d("netWorkData", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(
                new ProgressSubscriber<CutRateRecordBean>(subscriberOnNextListener, this, isShowDialog),
                INTERFACE,
                tbBiz,
                CutRateRecordBean.class
        );

    }

    // Escapes text for a string inside the escaped JSON held by requestParams (two levels).
    private static String escapeNested(String s) {
        // If null is returned here, string concatenation in netWorkData sends the text null.
        if (s == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again in the same pass. For example, a"b becomes a\"b after the first
        // pass and a\\\"b after the second.
        String once = s.replace("\\", "\\\\").replace("\"", "\\\"");
        return once.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * EventBus calls onEventMainThread on the main thread for each posted EventBusGetRecord while
     * this activity is registered. Events whose type is not CutRateRecord are ignored.
     */
    public void onEventMainThread(EventBusGetRecord result) {


        if (result != null) {

            String type = result.getType();
            String productNameS = result.getProductNameS();

            Log.d("netWork", "netWork: " + type + ",  " + productNameS);

            if ("CutRateRecord".equals(type)) {
                //删除调价记录
                DeleteCutRateRecord(productNameS, result.getID());
            }
        }

    }

    /**
     * Deletes one record by ID on the server. productNameS is used only in the success toast.
     */
    private void DeleteCutRateRecord(final String productNameS, String ID) {

        SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>() {
            @Override
            public void onNext(BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean baoHuoDel) {

                if (baoHuoDel != null) {

                    String code = baoHuoDel.getCode();
                    String msg = baoHuoDel.getMsg();

                    // Only the code string 1 counts as success. Any other code is shown in a
                    // toast, and the list is left as it is.
                    if ("1".equals(code)) {//删除成功

                        // The custom toast takes a seven-element array: the message, the product
                        // name and five blanks.
                        String[] arr = new String[]{"删除折价区报货记录成功!", productNameS, "", "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(CutRateRecordActivity.this, arr, R.layout.baohuo_toast);
                        // The deleted row disappears only through this page-1 reload; mData is
                        // never edited locally.
                        PageIndex = 1;
                        netWorkData(true);
                    } else {
                        ToastUtil.showToast(CutRateRecordActivity.this, code + "  " + msg);
                    }

                } else {
                    throw new APIException("", "请求服务器失败");
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(CutRateRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        String tbBiz = "{id:\"" + ID + "\"}";

        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(
                new ProgressSubscriber<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>(subscriberOnNextListener, this, true),
                INTERFACE_DELETE,
                tbBiz,
                BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean.class
        );


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_cut_rate_record:
                finish();
                break;
            case R.id.tv_shaixuan_cut_rate_record:

                // If the silent preload failed, this tap fetches the list again with a progress
                // dialog. The dialog built on success opens on the next tap.
                if (mCutRateProductSpace != null) {
                    mShaiXuanDialog.show();
                } else {
                    getCutRateProductSpace(true);
                }
                break;
            case R.id.btn_cut_rate_record:

                // The typed text goes through the same seek routing as a scanned code.
                String value = mEdtSaomiao.getText().toString();

                seek(value);

                break;
        }
    }

    /**
     * An empty string clears both product filters. Text that SystemUtils.isInteger accepts is
     * resolved as a barcode, and any other text becomes a name search. The time, status and WRH
     * filters are never touched here.
     */
    private void seek(String contents) {

        if ("".equals(contents)) {

            PageIndex = 1;
            mProductCode = "";
            mProductName = "";

            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {

            // No reload happens here; GetProductGID reloads only after the barcode resolves.
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;

            netWorkData(true);
        }
    }

    /**
     * Turns a barcode into a product code for this store, then queries the list again by that code
     * alone.
     */
    private void GetProductGID(String barcode) {

        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean getProductGIDBean) {

                if (getProductGIDBean != null) {

                    List<GetProductGIDBean.ResultBaohuoBean> result = getProductGIDBean.getResult();

                    if (result != null && !result.isEmpty()) {

                        // Only the first match is used. An empty match list raises an APIException
                        // with the server's code and message.
                        mProductCode = result.get(0).getProductcode();
                        mProductName = "";
                        PageIndex = 1;
                        netWorkData(true);

                    } else {
                        throw new APIException(getProductGIDBean.getCode(),getProductGIDBean.getMsg());
                    }

                } else {
                    throw new APIException("","连接超时，请重试");
                }


            }

            @Override
            public void onError(String code, String message) {
                // A failed lookup leaves the previous filters and list unchanged.
                Toast.makeText(CutRateRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";

        retrofitUtil.getHttpBean(
                new ProgressSubscriber<GetProductGIDBean>(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID",
                tbBiz,
                GetProductGIDBean.class
        );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This matches the register call in initView. Without it, EventBus would keep the
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);//解绑

    }

}
