/*
 * Shows a store's paged list of goods-report records, with keyword or barcode search, a filter
 * dialog and deletion of a record. Every query goes through `netWorkData`, which builds a
 * nested-JSON request from the shared filter fields and `PageIndex`. It then either replaces the
 * list (page 1) or appends to it (later pages). Search, filter, scan result, pull-to-refresh,
 * deletion and a request-code-2 return each reset `PageIndex` to 1 before querying. Load-more
 * keeps the current page. Deletion is started from outside through an `EventBus` event, and the
 * screen registers for events in `initView` and unregisters in `onDestroy`.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckDeleteBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.MemberBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.DelShopCartBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetBaoHuoModuleBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BaoHuoRecordShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 报货记录
 */

public class MemberBaoHuoBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_record)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_record)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_baohuo_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_baohuo_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_baohuo_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_baohuo_record)
    TextView mTvShaixuan;
    /**
     * These query filters are sent with every request. Empty strings mean no filter on that field.
     * `seek` sets either the product name or the product code and clears the other one.
     */
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mOperator = "";
    private String mProductCode = "";
    /**
     * The dialog gets this same list object at construction. `getBaoHuoModule` later clears and
     * refills it in place rather than replacing it.
     */
    private List<GetBaoHuoModuleBean.DataBean> mBaoHuoModuleList = new ArrayList<>();
    private BaoHuoRecordShaiXuanDialog mShaiXuanDialog;
    private MemberBaoHuoRecordAdapter mAdapter;
    /**
     * This holds the rows shown by the adapter. Page 1 replaces this reference and hands it to the
     * adapter, and later pages append to it. It is null until the first successful response
     * arrives.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mData;
    private String mBaoHuoType = "";
    /**
     * This is the next page to request, starting at 1. It goes up by one after each non-empty
     * successful response, so after page 1 loads it is 2 and the next load-more asks for page 2.
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_baohuo_record);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister call in `onDestroy`. While registered,
        // the two `onEventMainThread` handlers receive posted events.
        EventBus.getDefault().register(this);
        // 搜索框图标
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // This sizes the scan icon to a square of `mDimenSaoMiao` on each side.
        // `setCompoundDrawables` needs explicit bounds, and index 2 puts the icon on the right.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        mLvBaohuoRecord.setAdapter(mAdapter = new MemberBaoHuoRecordAdapter(this));
        // 刷新加载
        initRefresh();
        // 获取报货记录
        PageIndex = 1;
        // The first load shows a progress dialog. The module list loads quietly in the background
        // and only feeds the filter dialog.
        netWorkData(true);
        // 获取筛选中的报货模块
        getBaoHuoModule(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        // Confirming the dialog stores all five filter values and restarts from page 1. The third
        // argument gives the status choices, where the empty first entry means no status filter.
        mShaiXuanDialog = new BaoHuoRecordShaiXuanDialog(this, new BaoHuoRecordShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String baoHuoType, String Operator) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                mBaoHuoType = baoHuoType;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理"}, mBaoHuoModuleList);
        // 搜索款的图标的监听事件
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                // The compound drawables come back in left, top, right, bottom order, so index 2
                // is the scan icon set in `initView`.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                // 此处为得到设置drawable的左上右下（即0,1,2,3）
                if (drawable == null) {
                    return false;
                }
                // Only the finger-up event is handled. Returning false for the others leaves
                // normal typing and cursor touches to the `EditText`. The equality check that
                // follows is therefore always true.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // 右侧图标所在的范围
                    if (motionEvent.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                        // This is the hit test for the icon: the touch counts only when x lies
                        // past width minus right padding minus icon width. For example, with width
                        // 600, padding 20 and icon 40, a touch at x 541 or beyond opens the
                        // scanner with request code 1.
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                        result = true;
                    }
                }
                return result;
            }
        });
    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result intent is treated as a scan result, whatever the request code. The
        // text in "result" is shown and searched.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        } else if (requestCode == 2) {
            // This branch runs only when request code 2 returns no data. That code is used when
            // opening the VIP record screen. The list then reloads from page 1.
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more fetches the next page only when the row count is a multiple of 10,
                // such as 20. A count of 15 instead stops the spinner and shows the no-more-data
                // toast.
                if (mData != null && (mData.size() % 10 == 0)) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();//结束加载数据
                    ToastUtil.showToast(MemberBaoHuoBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            // 刷新加载
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down resets to page 1 and reloads without the progress dialog, because
                // the refresh header already shows progress.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }


    /**
     * 获取筛选中的报货单模块
     */
    private void getBaoHuoModule(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetBaoHuoModuleBean>() {
            @Override
            public void onNext(GetBaoHuoModuleBean bean) {
                // A null bean or an error flag ends processing by throwing `APIException`, and the
                // module list is then left unchanged.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }
                }
                mBaoHuoModuleList.clear();
                List<GetBaoHuoModuleBean.DataBean> data = bean.getData();
                if (data != null) {
                    // When data is present, a blank `DataBean` is put at index 0 before the server
                    // modules. This gives the filter an empty, no-module choice first. A null data
                    // list leaves the list empty.
                    mBaoHuoModuleList.add(new GetBaoHuoModuleBean.DataBean("", ""));
                    mBaoHuoModuleList.addAll(data);
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        String tbBiz = "";
        // `tbBiz` is empty because this endpoint takes no parameters.
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), tbBiz, "ShopCart/GetBaoHuoModule", GetBaoHuoModuleBean.class);
    }

    /**
     * 请求网络数据
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsRecordBean>() {
            @Override
            public void onNext(ReportGoodsRecordBean bean) {
                // A null response and a server error flag are both turned into `APIException`.
                // Neither stops the refresh spinners here.
                if (bean == null) {
                    throw new com.taldalin.app.shopkeeper.utils.APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new com.taldalin.app.shopkeeper.utils.APIException("", bean.getMessage());
                    }
                }
                ReportGoodsRecordBean.DataBean dataBean = bean.getData();
                List<ReportGoodsRecordBean.DataBean.RowsBean> result = dataBean.getRows();
                // Both spinners are stopped whichever gesture started the request. Stopping one
                // that isn't running is harmless to the flow that follows.
                mRefreshLayout.finishLoadmore();//结束刷新
                mRefreshLayout.finishRefreshing();//结束刷新
                // On later pages an empty result shows the no-more-data toast and returns early.
                // `PageIndex` stays the same, so the next load-more asks for the same page again.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(MemberBaoHuoBaoHuoRecordActivity.this, "没有更多数据了");
                        return;
                    }
                    mData.addAll(mData.size(), result);
                } else {
                    // Page 1 swaps in the new list and passes it to the adapter. Later pages then
                    // append to this same object, so one notify call covers both cases.
                    mData = result;
                    mAdapter.setData(mData);
                }
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();//结束刷新
                mRefreshLayout.finishRefreshing();//结束刷新
                ToastUtil.showToast(MemberBaoHuoBaoHuoRecordActivity.this, "" + code + "  " + message);
            }

        };
        // The payload is an outer JSON object with an empty key, whose value is a string holding
        // the inner JSON. That is why every inner quote is written as `\\\"`. The request asks for
        // 20 rows per page, sorted by creation time from newest first. The product name and
        // operator are escaped twice because they sit inside two levels of string.
        String tbBiz = "{\"\":\"{\\\"sortname\\\":\\\"CarateTime\\\",\\\"sortorder\\\":\\\"DESC\\\",\\\"page\\\":\\\"" + PageIndex + "\\\",\\\"pagesize\\\":\\\"20\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ProductCode\\\":\\\"" + mProductCode + "\\\",\\\"ProductNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\",\\\"CarateTimeBegin\\\":\\\"" + mBeginTime + "\\\",\\\"OperateDateBegin\\\":\\\"\\\",\\\"OperateDateEnd\\\":\\\"\\\",\\\"CarateTimeEnd\\\":\\\"" + mEndTime + "\\\",\\\"BaoHuoModule\\\":\\\"\\\",\\\"BaoHuoType\\\":\\\"" + mBaoHuoType + "\\\",\\\"OperateId\\\":\\\"" + mStatus + "\\\",\\\"Operator\\\":\\\"" + escapeJson(escapeJson(mOperator)) + "\\\",\\\"IsMaxDaily\\\":\\\"0\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "HDStoreApp.Service.SelShopCar_byCode", tbBiz, ReportGoodsRecordBean.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // The backslash is replaced before the quote, so the backslashes added for quotes are not
        // doubled again. For example, one pass turns `"` into `\"`, and a second pass turns that
        // into `\\\"`.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 删除报货记录
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            result.getNumber();
            String productNameS = result.getProductNameS();
            String baoHuoModule = result.getBaoHuoModule();
            // Only "delete" acts: it sends the record's ID and source system to `delBaoHuoRecord`.
            // A "modification" event and any other type are ignored.
            if ("modification".equals(type)) {

            } else if ("delete".equals(type)) {
                delBaoHuoRecord(productNameS, result.getID(), baoHuoModule, result.getSourceSystem());
            }
        }

    }

    /**
     * 传刷新红点的值进来
     */
    private String pCode = "";

    public void onEventMainThread(FuckDeleteBean bean) {
        // This keeps the most recent non-empty `pCode` from a "deletefinish" event.
        // `delBaoHuoRecord` later sends it with the badge refresh.
        if (bean != null && bean.getDelete().equals("deletefinish") && bean.getpCode() != null && bean.getpCode().length() > 0) {
            pCode = bean.getpCode();
        }

    }

    /**
     * 删除报货记录
     *
     * @param productNameS
     * @param ID
     */
    private void delBaoHuoRecord(final String productNameS, String ID, String baoHuoModule, int SourceSystem) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DelShopCartBean>() {
            @Override
            public void onNext(DelShopCartBean bean) {
                if (bean == null) {
                    throw new com.taldalin.app.shopkeeper.utils.APIException("", "删除报货记录失败");
                } else {
                    if (!bean.isIsError()) {
                        // On success it shows the custom toast with the product name, posts the
                        // "报货成功" string event and reloads page 1. It then posts a `RefreshNumBean`
                        // holding the last stored `pCode`, which may still be the initial empty
                        // string.
                        String[] toastTexts = new String[]{"删除报货记录成功!", productNameS, "", "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), toastTexts, R.layout.baohuo_toast);
                        EventBus.getDefault().post("报货成功");
                        PageIndex = 1;
                        netWorkData(true);
                        //发送刷新红点的请求
                        EventBus.getDefault().post(new RefreshNumBean("delete", pCode));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "" + bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), "连接服务器失败,错误代码:" + code + "  " + message);
            }

        };
        // Only the ID and source system are sent, wrapped in the same empty-key, nested-string
        // envelope that `netWorkData` uses.
        String tbBiz = "{\"\":\"{\\\"ID\\\":\\\"" + ID + "\\\",\\\"SourceSystem\\\":\\\"" + SourceSystem + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.DelShopCart", tbBiz, DelShopCartBean.class);
    }

    @Override
    public void onClick(View v) {
        // The search button sends the current text through `seek`, the same path a scan result
        // takes.
        switch (v.getId()) {
            case R.id.find_back_baohuo_record:
                finish();
                break;
            case R.id.tv_shaixuan_baohuo_record:
                mShaiXuanDialog.show();
                break;
            case R.id.tv_chaxun_baohuo_record:
                showSelectRecord();
                break;
            case R.id.btn_baohuo_record:
                seek(mEdtSaomiao.getText().toString());
                break;
            default:
                break;
        }
    }

    // 选择记录
    private void showSelectRecord() {
        SelectDialog selectDialog = new SelectDialog(this, new String[]{"报货记录", "积分报货记录", "超大量报货记录", "调价记录", "调整上下限记录"}, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                // Tags 1 to 4 open the matching record screen and close this one. Tag 0 and any
                // other value fall to the default branch, and this screen stays open.
                switch (tag) {
                    case 1:
                        Intent intent = new Intent(MemberBaoHuoBaoHuoRecordActivity.this, VIPBaoHuoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(MemberBaoHuoBaoHuoRecordActivity.this, MaxReportRecordActivity.class));
                        finish();
                        break;
                    case 3:
                        startActivity(new Intent(MemberBaoHuoBaoHuoRecordActivity.this, BaoHuoAdjustPriceActivity.class));
                        finish();
                        break;
                    case 4:
                        startActivity(new Intent(MemberBaoHuoBaoHuoRecordActivity.this, BaoHuoUpperLowerLimitActivity.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        selectDialog.show();
    }

    private void seek(String keyword) {
        // An empty keyword clears both product filters and reloads. An all-digit keyword is
        // treated as a barcode and resolved to a product code first. Any other text becomes a name
        // filter.
        if ("".equals(keyword)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else {
            if (SystemUtils.isInteger(keyword)) {
                //输入的是数字  调接口
                GetProductGID(keyword);
            } else {
                //输入的汉字
                mProductName = keyword;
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
                if (result == null || result.isEmpty()) {
                    ToastUtil.showToast(MemberBaoHuoBaoHuoRecordActivity.this, "未搜索到该商品");
                } else {
                    // Only the first match's product code is used, and the name filter is cleared,
                    // so the query filters by code alone.
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(MemberBaoHuoBaoHuoRecordActivity.this, "未搜索到该商品");
            }
        };

        // This request body uses unquoted keys and sends the barcode as typed, unlike the nested
        // envelope used by the other calls.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in `initView`, so the event handlers stop firing on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
