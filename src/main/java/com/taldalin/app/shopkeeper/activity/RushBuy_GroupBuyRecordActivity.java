/*
 * Shows a paged list of the store's group-buy and rush-buy stock report records, which can be
 * filtered, searched by name, code or scanned barcode, and deleted. Each query path (initial load,
 * filter dialog, search, scan result, pull-to-refresh, successful delete) sets the shared filter
 * fields and PageIndex, then calls netWorkData. netWorkData builds the request JSON from those
 * fields and either replaces or appends the rows handed to the adapter. PageIndex is the shared
 * page cursor: callers reset it to 1 to start a fresh query, and only a non-empty response
 * advances it. The period options for the filter dialog are fetched once on create.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.RushBuy_GroupBuyRecordAdapter;
import com.taldalin.app.shopkeeper.bean.DelGroupBuysOrderBean;
import com.taldalin.app.shopkeeper.bean.GetGroupBuysQiHaosBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelGroupBuysOrderBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.RushBuy_GroupBuyRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购团购报货记录
 */
public class RushBuy_GroupBuyRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    @Bind(R.id.textView2)
    TextView mTextView2;

    private RushBuy_GroupBuyRecordAdapter mAdapter;
    /**
     * Rows currently shown. Null until the first page arrives; after that it is the list object
     * from the first-page response, and later pages are appended to it.
     */
    private List<SelGroupBuysOrderBean.DataBean.RowsBean> mData;
    private RushBuy_GroupBuyRecordDialog mFilterDialog;

    /**
     * Search and filter values sent with every list request; an empty string means that filter is
     * not applied.
     */
    private String mProductName = "";
    /**
     * Audit status in the form the server takes: "0", "1", "2", "-1", or empty for any status.
     */
    private String mOperateId = "";
    private String mProductCode = "";
    private String mBaoHuoType = "";

    /**
     * One-based number of the next page to request. It is reset to 1 whenever the query changes,
     * so the first response replaces the list instead of being appended.
     */
    private int	PageIndex = 1;
    private int	PageSize = 20;

    private String mQiHao = "";
    private String mCreateDateBeg = "";
    private String mCreateDateEnd = "";

    /**
     * Period options for the filter dialog. The leading empty entry added in initData stands for
     * no period, and fetched periods are appended after it.
     */
    private List<String> mGroupBuysQiHaos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, since initData and initListener both use the bound views and
        // the adapter it creates.
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "抢购团购报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_rush_buy_group_buy_record);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon is given square bounds of mDimenSaoMiao pixels; setCompoundDrawables uses
        // these bounds as set, and the touch hit test below reads them back.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSearch.setCompoundDrawables(null, null, drawable, null);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        mAdapter = new RushBuy_GroupBuyRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        initRefresh();
    }

    private void initData() {
        // The empty entry is added before getGroupBuysQiHaos appends the fetched periods, so it
        // stays at index 0.
        mGroupBuysQiHaos.add("");
        mTvStoreCode.setText(mStoreCode);
        PageIndex = 1;
        // The record list loads with a progress dialog, while the period list loads without one.
        netWorkData(true);
        getGroupBuysQiHaos(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mBtnSearch.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvFilter.setOnClickListener(this);
        mFilterDialog = new RushBuy_GroupBuyRecordDialog(this, new RushBuy_GroupBuyRecordDialog.OnClickListener() {
            @Override
            public void query(String BeginTime, String EndTime, String Operate, String baoHuoType, String qiHao) {
                mCreateDateBeg = BeginTime;
                mCreateDateEnd = EndTime;

                // Maps the status label picked in the dialog to the server's OperateId; a label
                // not listed here leaves the previous value in place.
                switch (Operate) {
                    case "":
                    case "请选择":
                        mOperateId = "";
                        break;
                    case "未审核":
                        mOperateId = "0";
                        break;
                    case "通过":
                        mOperateId = "1";
                        break;
                    case "不通过":
                        mOperateId = "2";
                        break;
                    case "已作废":
                        mOperateId = "-1";
                        break;
                }

                mBaoHuoType = baoHuoType;
                mQiHao = qiHao;

                // Any filter change restarts from page 1, so the old rows are cleared before the
                // new query.
                PageIndex = 1;
                netWorkData(true);
                mFilterDialog.dismiss();
            }
        }, new String[]{"", "未审核", "通过", "不通过", "已作废"},
                new String[]{"", "团购", "抢购"},
                mGroupBuysQiHaos);

        //扫描框右侧图标
        mEdtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mEdtSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The touch counts as a tap on the icon only if it lands to the right of the
                // icon's left edge. For example, width 600, right padding 20 and icon width 48
                // give a threshold of 532, so x = 540 opens the scanner.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > mEdtSearch.getWidth() - mEdtSearch.getPaddingRight() - drawable.getBounds().width()) {
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    // Uses request code 1; the scanned text comes back through onActivityResult,
                    // and returning true consumes the touch.
                    startActivityForResult(intent, 1);
                    return true;
                }
                return false;
            }
        });

        //报货记录item事件
        mAdapter.setOnItemClickListener(new RushBuy_GroupBuyRecordAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onClickDelete(int position) {
                // The position is used as an index into mData to pick the record to delete.
                SelGroupBuysOrderBean.DataBean.RowsBean rowsBean = mData.get(position);
                //删除团购报货记录
                delBaoHuoRecord(rowsBean.getProductNameS(),rowsBean.getDetailID());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries an intent is treated as a scan: its "result" extra is put in the
        // search box and searched. With no intent, only request code 2 triggers a reload from page
        // 1.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSearch.setText(result);
            seek(result);
        } else {
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    private void initRefresh() {
        //RefreshLayout
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        //下拉刷新,加载更多
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full last page is taken to mean more data exists. With PageSize 20, 40 loaded
                // rows request the next page, while 35 rows stop loading with a toast.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts at page 1 without the progress dialog.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void getGroupBuysQiHaos(boolean isShowDialog){
        SubscriberOnNextListener<GetGroupBuysQiHaosBean> subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysQiHaosBean>() {
            @Override
            public void onNext(GetGroupBuysQiHaosBean bean) {
                // A null bean or a set error flag is thrown as an APIException carrying the
                // message to show. Otherwise a non-null data list is appended to the dialog's
                // period options.
                if (bean == null) {
                    throw new APIException("","连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        List<String> data = bean.getData();
                        if (data != null) {
                            mGroupBuysQiHaos.addAll(data);
                        }
                    }
                }
            }
            @Override
            public void onError(String code, String message) {

            }
        };
        // Only the company code is sent, so the periods are not filtered by store.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"}";
        retrofitUtil.getHttpBean( new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog)
                , "HDStoreApp.Service.GetGroupBuysQiHaos", tbBiz, GetGroupBuysQiHaosBean.class);
    }

    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added before each quote would itself be doubled. For example, a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void netWorkData(boolean isShowDialog) {
        // On a fresh query the displayed rows are cleared up front, so the list empties even if
        // the request then fails.
        if (PageIndex == 1) {
            if (mData != null) {
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
        SubscriberOnNextListener<SelGroupBuysOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<SelGroupBuysOrderBean>() {

            @Override
            public void onNext(SelGroupBuysOrderBean bean) {
                if (bean == null) {
                    throw new APIException("","连接超时，请重试");
                } else {
                    //获取数据
                    SelGroupBuysOrderBean.DataBean result = bean.getData();
                    if (result == null) {
                        throw new APIException("","");
                    } else {
                        List<SelGroupBuysOrderBean.DataBean.RowsBean> rows = result.getRows();
                        // Both finish calls are made for every response, so whichever of refresh
                        // or load-more is active stops.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();

                        // An empty first page hides the list and shows the empty-state view; any
                        // other page shows the list again.
                        if (PageIndex == 1 && rows.size() == 0) {
                            mTextView2.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mTextView2.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // An empty later page only shows a toast and returns, leaving
                            // PageIndex unchanged, so the next load-more asks for the same page.
                            if (PageIndex > 1) {
                                if (rows.size() == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                    return;
                                }
                                mData.addAll(mData.size(), rows);
                            } else {
                                mData = rows;
                            }
                            // PageIndex advances only after rows were kept, so it names the next
                            // page to fetch.
                            PageIndex++;
                            mAdapter.setData(mData);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        };
        // The filter fields are inserted as they are, with the product name escaped for JSON. The
        // status filter goes out as OperateId and the report type as CLS, while the operate-date
        // range is always sent empty.
        String tbBiz = "{\"sortname\":\"CreateDate\",\"sortorder\":\"DESC\",\"page\":" + PageIndex + ",\"pagesize\":" + PageSize +
                ",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"QiHao\":\""+ mQiHao +
                "\",\"CreateDateBeg\":\"" + mCreateDateBeg + "\",\"CreateDateEnd\":\"" + mCreateDateEnd +"\",\"CLS\":\"" + mBaoHuoType +
                "\",\"ProductCode\":\"" + mProductCode + "\",\"ProductNames\":\"" + escapeJson(mProductName) + "\",\"OperateId\":\"" + mOperateId +
                "\",\"OperateDateBeg\":\"\",\"OperateDateEnd\":\"\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.SelGroupBuysOrder", tbBiz
                        , SelGroupBuysOrderBean.class);
    }

    /**
     * EventBus
     */
    public void onEventMainThread(String result) {


    }

    /**
     * Deletes one record by its detail id, reporting the deleting user and this device's IP. On
     * success it shows the custom stock-report toast naming the product and reloads from page 1;
     * otherwise it shows the server's or the error's message.
     */
    private void delBaoHuoRecord(final String productNameS,String DetailID) {
        SubscriberOnNextListener<DelGroupBuysOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<DelGroupBuysOrderBean>() {
            @Override
            public void onNext(DelGroupBuysOrderBean bean) {
                if (bean == null) {
                    throw new APIException("","删除失败,请稍后再试");
                } else {
                    boolean code = bean.isIsError();
                    if (code == false) {
                        // ToastBaoHuoUtil receives seven strings: the success message, the product
                        // names, and five empty ones.
                        String[] arr = new String[]{"删除报货记录成功!", productNameS,
                                "", "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr,
                                R.layout.baohuo_toast);
                        PageIndex = 1;
                        netWorkData(true);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "" + bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), "" + message);
            }
        };
        String tbBiz = "{\"DetailID\":\"" + DetailID + "\",\"UserID\":\"" + mUserId + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true)
                , "HDStoreApp.Service.DelGroupBuysOrder", tbBiz, DelGroupBuysOrderBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.tv_filter:
                //过滤条件
                mFilterDialog.show();
                break;
            case R.id.btn_search:
                //搜索
                seek(mEdtSearch.getText().toString());
                break;
            default:break;
        }
    }

    /**
     * Chooses the search kind from the text. Empty text clears both product filters, and text that
     * SystemUtils.isInteger accepts is first resolved as a barcode. Anything else becomes a name
     * search with the code filter cleared.
     */
    private void seek(String contents) {
        //如果为空或者为名字搜索
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            //进行编码搜索
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Looks up a scanned or typed number as a store barcode and uses the first match's product
     * code, or the number itself if nothing matches. In both cases the name filter is cleared and
     * the list reloads from page 1. On error, no search is run.
     */
    private void GetProductGID(final String ss) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("","连接超时，请重试");
                } else {
                    List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                    if (result == null || result.size() == 0) {
                        mProductCode = ss;
                    } else {
                        mProductCode = result.get(0).getProductcode();
                    }
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + ss + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true)
                , "MPosApp.Service.GetProductGID", tbBiz
                , GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
