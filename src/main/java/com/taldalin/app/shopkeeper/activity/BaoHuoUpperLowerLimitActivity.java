/*
 * Lists records fetched page by page from the GetUpperLowerLimitRecord service. They are filtered
 * by product code or name from the search box or the scanner, and by date range, status and
 * operator from the filter dialog. Every filter change resets PageIndex to 1 and calls
 * netWorkData, whose callback replaces the list for page 1, appends later pages and advances
 * PageIndex. Numeric search text is first resolved to a product code through GetProductGID. A
 * delete request that arrives over EventBus calls the delete service and reloads page 1 on
 * success.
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
import com.taldalin.app.shopkeeper.adapter.BaoHuoUpperLowerLimitAdapter;
import com.taldalin.app.shopkeeper.bean.BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoUpperLowerLimitBean;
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

public class BaoHuoUpperLowerLimitActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_baohuo_upper_lower_limit)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_upper_lower_limit)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_upper_lower_limit)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_upper_lower_limit)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_baohuo_upper_lower_limit)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_baohuo_upper_lower_limit)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_baohuo_upper_lower_limit)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_baohuo_upper_lower_limit)
    TextView mTvShaixuan;

    private BaoHuoUpperLowerLimitAdapter mAdapter;
    
    /**
     * Null until the first page-1 response arrives; after that, later pages are appended to this
     * same list.
     */
    private List<BaoHuoUpperLowerLimitBean.ResultBaohuoBean> mData;
    /**
     * Query filters sent by netWorkData. They start empty, and a null value would be sent as the
     * text null, because escapeNested uses String.valueOf.
     */
    private String mProductName="",mBeginTime="",mEndTime="",mStatus="",mOperator="",mProductCode="";
    private BaoHuoShaiXuanDialog mShaiXuanDialog;

    /**
     * 1-based number of the next page to request; it is reset to 1 whenever the filters change and
     * raised only after a page is accepted.
     */
    private int PageIndex = 1;


    /**
     * Service names passed to retrofitUtil.getHttpBean for listing and deleting records.
     */
    private static final String INTERFACE = "ShopApp.Service.GetUpperLowerLimitRecord";//获取调整上下限记录table
    private static final String INTERFACE_DELETE = "ShopApp.Service.DelUpperLowerLimitRecord";//删除调整上下记录table

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView binds the views that initData and initListener use, so this order must hold.
        initView();
        initData();
        initListener();

        //记录用户操作
        AddUserOpLogUtil.addUserOpLog(this, "调整上下限记录");
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        setContentView(R.layout.activity_baohuo_upper_lower_limit);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; this registration is what lets
        // onEventMainThread receive delete requests.
        EventBus.getDefault().register(this);
        //二维码图片
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        //设置长宽
        drawable.setBounds(0, 0, mDimenSaoMiao,mDimenSaoMiao);
        //设置显示
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);

    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        mAdapter = new BaoHuoUpperLowerLimitAdapter(this);
        mLvBaohuoRecord.setAdapter(mAdapter);
        initRefresh();
        // The first load shows the progress dialog; every filter is still empty, so page 1 covers
        // the whole store.
        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);

        mShaiXuanDialog = new BaoHuoShaiXuanDialog(this, new BaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface() {

            // Stores the four dialog filters, which then persist across later searches, and
            // restarts from page 1 with the progress dialog; the product code and name filters are
            // left as they were.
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
        }, new String[]{"", "待处理", "已处理"});

        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                // 判断 是否进入 扫描界面
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The tap counts only if it lands in the icon's strip at the right edge.
                        // For a box 600 px wide with right padding 20 and a 60 px icon, x must
                        // exceed 520.
                        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width())) {
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            intent.putExtra("from_where", "baohuo");
                            // Request code 1; onActivityResult does not check it and handles any
                            // returned data the same way.
                            startActivityForResult(intent, 1);
                            result = true;
                        }
                    }
                }
                // Returning false for every other touch lets the EditText handle it normally, so
                // typing still works.
                return result;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 处理扫描结果（在界面上显示）
        if (data != null) {
            // The scanned text goes into the search box and is searched exactly as if it had been
            // typed.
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
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for another page only when the loaded count is a multiple of 10, such as 20
                // or 40 rows; 35 rows, or no list yet, ends loading with a toast.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(BaoHuoUpperLowerLimitActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 without the progress dialog and keeps all
                // current filters.
                PageIndex = 1;
                netWorkData(false);

            }
        });
    }

    private void netWorkData(boolean isShowDialog) {

        SubscriberOnNextListener<BaoHuoUpperLowerLimitBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoUpperLowerLimitBean>() {
            @Override
            public void onNext(BaoHuoUpperLowerLimitBean bean) {
                // A null bean or a null result list is raised as an APIException, carrying the
                // server's code and message when a bean exists.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<BaoHuoUpperLowerLimitBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                // Both indicators are stopped because the callback cannot tell whether a refresh
                // or a load-more started the request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                if (PageIndex > 1) {
                    // An empty later page returns before PageIndex++, so the next load-more asks
                    // for the same page again.
                    if (result.size() == 0) {
                        ToastUtil.showToast(BaoHuoUpperLowerLimitActivity.this, "没有更多数据了");
                        return;
                    } else {
                        // mData is set here, because PageIndex only exceeds 1 after a page-1 load
                        // has assigned it.
                        mData.addAll(mData.size(), result);

                    }
                } else {
                    // Page 1 replaces the whole list, which drops rows loaded under earlier
                    // filters.
                    mData = result;
                    mAdapter.setData(mData);
                }
                PageIndex++;
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                ToastUtil.showToast(BaoHuoUpperLowerLimitActivity.this, code + "  " + message);
            }
        };
        // queryParams is itself a JSON string that holds the inner object, so each filter value is
        // escaped twice. Rows come 20 per page, newest AdjustDate first; for example, the second
        // page ends with PageIndex:2,PageSize:20}.
        String tbBiz = "{queryParams:\"{ShopCode:\\\"" + mStoreCode
                + "\\\",ProductCode:\\\"" + escapeNested(mProductCode) + "\\\",ProductName:\\\"" + escapeNested(mProductName)
                + "\\\",BeginTime:\\\"" + escapeNested(mBeginTime)
                + "\\\",EndTime:\\\"" + escapeNested(mEndTime) + "\\\",Status:\\\"" + escapeNested(mStatus)
                + "\\\",Operator:\\\"" + escapeNested(mOperator)
                + "\\\",SortName:\\\"AdjustDate\\\",SortOrder:\\\"DESC\\\",PageIndex:"
                + PageIndex + ",PageSize:20}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        // isShowDialog lets refresh and load-more run without the progress dialog that filter
        // changes show.
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaoHuoUpperLowerLimitBean>(subscriberOnNextListener, this, isShowDialog),INTERFACE ,tbBiz, BaoHuoUpperLowerLimitBean.class);

    }

    /**
     * Escapes a value twice, once for the inner JSON string and once for the outer one.
     */
    private static String escapeNested(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again in the same pass. Input a"b becomes a\"b after the first pass and
        // a\\\"b after the second.
        String once = String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"");
        return once.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Delivered on the main thread by EventBus. Only events of type DelUpperLowerLimitRecord act:
     * they delete the record by ID and keep the product name for the success toast.
     */
    public void onEventMainThread(EventBusGetRecord result) {

        if (result != null) {
            String type = result.getType();
            String ProductNameS = result.getProductNameS();
            if ("DelUpperLowerLimitRecord".equals(type)) {
                delBaoHuoAdjustPrice(ProductNameS, result.getID());

            }
        }
    }

    private void delBaoHuoAdjustPrice(final String ProductNameS, String ID) {

        SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>() {
            @Override
            public void onNext(BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                String code = bean.getCode();

                // Code "0" means success: a custom toast shows the product name, and page 1 is
                // reloaded so the deleted row disappears. Any other code only shows the code and
                // message.
                if ("0".equals(code)) {
                    String[] toastLines = {"删除调价记录成功!",ProductNameS,"","","","",""};
                    ToastBaoHuoUtil.showCustomToast(BaoHuoUpperLowerLimitActivity.this,toastLines, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);


                } else {
                    ToastUtil.showToast(BaoHuoUpperLowerLimitActivity.this, code + "  " + bean.getMsg());


                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoUpperLowerLimitActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        // The record is identified by store code and ID, and the current user id is sent with
        // them.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",id:\"" + ID + "\",userId:\"" + mUserId + "\"}";
        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>(subscriberOnNextListener, this, true),INTERFACE_DELETE ,tbBiz, BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean.class);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_upper_lower_limit:
                finish();
                break;
            case R.id.tv_shaixuan_baohuo_upper_lower_limit:
                mShaiXuanDialog.show();
                break;
            case R.id.tv_chaxun_baohuo_upper_lower_limit:
                showSelectRecord();
                break;
            case R.id.btn_baohuo_upper_lower_limit:
                // Searches with the current box text; an empty box clears the product filters.
                seek(mEdtSaomiao.getText().toString());
                break;
            default:
                break;
        }
    }

    private void showSelectRecord() {

        //弹出记录
        String[] strings = {"报货记录", "积分报货记录", "调价记录","调整上下限记录"};
        SelectDialog selectDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {

            @Override
            public void onClickListener(int tag) {

                // Choosing index 3, this screen's own entry, matches no case and does nothing; the
                // other three entries open their screen and finish this one.
                switch (tag) {
                    case 0:
                        //跳转报货记录的页面
                        Intent intent = new Intent(BaoHuoUpperLowerLimitActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        BaoHuoUpperLowerLimitActivity.this.startActivityForResult(intent, 2);
                        finish();
                        break;
                    case 1:
                        //跳转VIP报货记录的页面
                        Intent intent1 = new Intent(BaoHuoUpperLowerLimitActivity.this, VIPBaoHuoRecordActivity.class);

                        BaoHuoUpperLowerLimitActivity.this.startActivityForResult(intent1, 2);
                        finish();
                        break;
                    case 2:
                        //跳转调价记录
                        startActivity(new Intent(BaoHuoUpperLowerLimitActivity.this, BaoHuoAdjustPriceActivity.class));
                        finish();
                        break;

                }
            }
        });

        selectDialog.show();
    }

    private void seek(String contents) {
        //调用接口，根据条形码查询出产品信息

        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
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
                // A null or empty lookup result is raised with the server's code and message, so
                // no search runs.
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                } else if (result != null && result.isEmpty()){
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // Only the first match's product code is used, and the name filter is cleared so
                // the two never combine.
                String productcode = result.get(0).getProductcode();

                mProductCode = productcode;
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoUpperLowerLimitActivity.this, code + "  " + message);
            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetProductGIDBean>(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView, so delete events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
