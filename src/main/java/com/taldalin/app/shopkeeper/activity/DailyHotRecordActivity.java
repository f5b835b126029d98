/*
 * Lists the store's daily hot-deal report records page by page, and lets the user filter, search,
 * scan and delete them. Filter choices from RushBuy_GroupBuyRecordDialog, text typed into the
 * search box or a scanned code are written into shared filter fields. PageIndex is then reset to
 * 1, and netWorkData sends a SelGroupBuysOrder request built from those fields. Each page that
 * returns rows advances PageIndex, and pull-to-load-more asks for the next page only while the
 * list holds a whole number of pages. Deleting a row calls DelGroupBuysOrder and then reloads from
 * page 1.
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
import com.taldalin.app.shopkeeper.adapter.DailyHotRecordAdapter;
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
 * 天天爆款记录
 */
public class DailyHotRecordActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;

    private RushBuy_GroupBuyRecordDialog mFilterDialog;
    private String mProductName = ""; //根据商品名查询
    private String mOperateId = ""; //操作状态
    private String mProductCode = ""; //商品编号（扫码查询用）
    private String mBaoHuoType = "";//报货类型
    /**
     * Next page to request, counted from 1. It is reset to 1 before every fresh query and
     * incremented only after a page containing rows arrives.
     */
    private int PageIndex = 1;
    /**
     * Rows per page, also used by onLoadMore as the divisor that decides whether more pages may
     * follow.
     */
    private int PageSize = 20;
    private String mQiHao = "";//期号
    private String mCreateDateBeg = ""; //创制开始时间
    private String mCreateDateEnd = ""; //创制结束时间
    private DailyHotRecordAdapter mAdapter;
    /**
     * Rows given to the adapter. It stays null until the first page with rows arrives, is replaced
     * by page 1's list and is extended by later pages.
     */
    private List<SelGroupBuysOrderBean.DataBean.RowsBean> mData;
    /**
     * This same list object is handed to the filter dialog, so issue numbers that
     * getGroupBuysQiHaos appends later land in the list the dialog holds.
     */
    private List<String> mGroupBuysQiHaos = new ArrayList<>();//期号,首项空串表示全部数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initView binds the views and creates mAdapter, which both later steps
        // use, and initData adds the empty issue entry before initListener passes the list to the
        // dialog.
        initView();
        initData();
        initListener();

        //添加用户操作日志
        AddUserOpLogUtil.addUserOpLog(this, "天天爆款报货记录");

    }

    private void initView() {
        setContentView(R.layout.activity_daily_hot_record);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. greenrobot EventBus 2 rejects an object
        // without an onEvent method, which onEventMainThread provides.
        EventBus.getDefault().register(this);
        Drawable dr = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon is a square of mDimenSaoMiao pixels placed at the right end of the search
        // box. The touch listener finds it again as compound drawable index 2.
        dr.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSearch.setCompoundDrawables(null, null, dr, null);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mAdapter = new DailyHotRecordAdapter(this));

        initRefresh();
    }

    private void initData() {

        // The leading empty entry means all issues. Server results are only appended after it, so
        // it stays first.
        mGroupBuysQiHaos.add("");//期号,空串表示全部数据
        mTvStoreCode.setText(mStoreCode);
        PageIndex = 1;
        // The first page loads with a progress dialog, while the issue-number list loads quietly
        // in the background.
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
            public void query(
                    String BeginTime,
                    String EndTime,
                    String Operate,
                    String baoHuoType,
                    String qiHao) {
                mCreateDateBeg = BeginTime;
                mCreateDateEnd = EndTime;
                // Maps the dialog's status label to the OperateId code the server filters on, for
                // example 通过 becomes "1" and 已作废 becomes "-1". A label outside these cases leaves
                // the previous mOperateId in place.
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
                // Changed filters restart at page 1, so netWorkData replaces the list instead of
                // appending to it.
                PageIndex = 1;
                netWorkData(true);
                mFilterDialog.dismiss();
            }
        },
                new String[]{"", "未审核", "通过", "不通过", "已作废"},
                new String[]{"", "团购", "抢购"},
                mGroupBuysQiHaos
        );

        mEdtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. Returning false for
                // other touches leaves normal text editing to the EditText.
                Drawable drawable = mEdtSearch.getCompoundDrawables()[2];
                if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch counts only when it lands over the icon. With a width of 600, right
                    // padding of 20 and an icon 60 wide, x must exceed 520.
                    if (event.getX() > mEdtSearch.getWidth()
                            - mEdtSearch.getPaddingRight()
                            - drawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // The scanned code comes back through onActivityResult under request code
                        // 1.
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }
                return false;
            }
        });


        mAdapter.setOnItemClickListener(new DailyHotRecordAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onClickDelete(int position) {
                // The position indexes mData, the list last passed to the adapter. The record's
                // DetailID identifies the row to delete, and its product name is shown in the
                // success toast.
                SelGroupBuysOrderBean.DataBean.RowsBean rowsBean = mData.get(position);
                delBaoHuoRecord(rowsBean.getProductNameS(), rowsBean.getDetailID());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presence of data, not the request code, decides the branch: any returned intent
        // sends its result extra through seek. Request code 2 without data just reloads page 1.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSearch.setText(result);
            seek(result);
        } else if (requestCode == 2) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Only a full last page suggests more rows exist. With 20 rows, 20 % 20 == 0, so
                // page 2 is requested. With 27 rows, 27 % 20 = 7, so loading stops with a toast. A
                // null mData also ends up here.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                // Pull-to-refresh restarts at page 1 without the progress dialog, because the
                // Bezier header already shows progress.
                netWorkData(false);
            }
        });
    }

    private void getGroupBuysQiHaos(boolean isShowDialog) {
        SubscriberOnNextListener<GetGroupBuysQiHaosBean> subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysQiHaosBean>() {
            @Override
            public void onNext(GetGroupBuysQiHaosBean o) {
                if (o == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (o.isIsError()) {
                    throw new APIException("", o.getMessage());
                }

                List<String> data = o.getData();
                // Entries are appended after the leading empty entry, so repeated calls would add
                // duplicates.
                if (data != null) {
                    mGroupBuysQiHaos.addAll(data);
                }

            }

            @Override
            public void onError(String code, String message) {
            }
        };


        // The request body carries only the company code from BaseActivity.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog)
                , "HDStoreApp.Service.GetGroupBuysQiHaos", tbBiz, GetGroupBuysQiHaosBean.class);

    }

    private void netWorkData(boolean isShowDialog) {
        // On page 1 the old rows are cleared and the adapter is notified before the request goes
        // out, so the previous results disappear at once.
        if (PageIndex == 1) {
            if (mData != null) {
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
        SubscriberOnNextListener<SelGroupBuysOrderBean> listener = new SubscriberOnNextListener<SelGroupBuysOrderBean>() {
            @Override
            public void onNext(SelGroupBuysOrderBean selGroupBuysOrderBean) {

                if (selGroupBuysOrderBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                SelGroupBuysOrderBean.DataBean result = selGroupBuysOrderBean.getData();
                if (result == null) {
                    throw new APIException("", "");
                }
                List<SelGroupBuysOrderBean.DataBean.RowsBean> rows = result.getRows();
                // Both indicators are stopped because either pull gesture may have started this
                // request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page swaps the list for the empty-state text view. Any other
                // outcome shows the list again.
                if (PageIndex == 1 && rows.size() == 0) {

                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page leaves the list as it is and returns before
                        // PageIndex++, so the next load-more asks for the same page again.
                        if (rows.size() == 0) {
                            ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                            return;
                        }
                        // For example, 20 rows plus a second page of 7 rows gives 27 rows, and
                        // PageIndex becomes 3.
                        mData.addAll(mData.size(), rows);
                    } else {
                        mData = rows;
                    }
                    // Advancing only after rows arrive keeps PageIndex pointing at the first page
                    // not yet fetched.
                    PageIndex++;

                    mAdapter.setData(mData);
                }

            }

            @Override
            public void onError(String code, String message) {
                // On error the spinners stop and PageIndex is left unchanged, so the next attempt
                // repeats the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        };

        // Results are sorted newest first by CreateDate. Every filter field is inserted as it
        // stands, except the product name, which passes through escapeJson. Empty strings leave a
        // filter unset, and the operate-date range is always empty.
        String tbBiz =

                "{\"sortname\":\"CreateDate\"," +
                        "\"sortorder\":\"DESC\"," +
                        "\"page\":" + PageIndex + "," +
                        "\"pagesize\":" + PageSize + "," +
                        "\"companycode\":\"" + mCompanyCode + "\"," +
                        "\"shopcode\":\"" + mStoreCode + "\"," +
                        "\"QiHao\":\"" + mQiHao + "\"," +
                        "\"CreateDateBeg\":\"" + mCreateDateBeg + "\"," +
                        "\"CreateDateEnd\":\"" + mCreateDateEnd + "\"," +
                        "\"CLS\":\"" + mBaoHuoType + "\"," +
                        "\"ProductCode\":\"" + mProductCode + "\"," +
                        "\"ProductNames\":\"" + escapeJson(mProductName) + "\"," +
                        "\"OperateId\":\"" + mOperateId + "\"," +
                        "\"OperateDateBeg\":\"" + "" + "\"," +
                        "\"OperateDateEnd\":\"" + "" + "\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(listener, this, isShowDialog),
                "HDStoreApp.Service.SelGroupBuysOrder", tbBiz, SelGroupBuysOrderBean.class);

    }

    /**
     * 转义用户输入中的反斜杠和双引号，避免破坏 JSON 结构
     */
    private static String escapeJson(String s) {
        // A null input is passed through as null.
        if (s == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped. a"b becomes a\"b, whereas the
        // reverse order would double the backslash just added and produce a\\"b, which ends the
        // string early.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * String events posted while the activity is registered are delivered here on the main thread
     * and ignored.
     */
    public void onEventMainThread(String result) {
    }

    /**
     * 删除报货记录
     */
    private void delBaoHuoRecord(final String productNameS, String DetailID) {
        SubscriberOnNextListener<DelGroupBuysOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<DelGroupBuysOrderBean>() {
            @Override
            public void onNext(DelGroupBuysOrderBean beanD) {
                if (beanD == null) {
                    throw new APIException("", "删除失败,请稍后再试");
                }
                // On success a custom toast names the deleted product, and the list reloads from
                // page 1 so the removed row disappears.
                if (!beanD.isIsError()) {
                    // The first slot holds the message and the second the product name. The
                    // remaining slots are left empty for the baohuo_toast layout.
                    String[] arr = {
                            "删除报货记录成功!",
                            productNameS,
                            "",
                            "",
                            "",
                            "",
                            "",
                    };
                    ToastBaoHuoUtil.showCustomToast(DailyHotRecordActivity.this.getApplicationContext(), arr, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    // The "" + prefix turns a null message into the text "null" rather than
                    // failing.
                    ToastUtil.showToast(getApplicationContext(), "" + beanD.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(getApplicationContext(), "" + message);
            }

        };
        // The deletion is identified by DetailID and carries the user id from BaseActivity and the
        // device IP address.
        String tbBiz =
                "{\"DetailID\":\"" + DetailID + "\"," +
                        "\"UserID\":\"" + mUserId + "\"," +
                        "\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.DelGroupBuysOrder", tbBiz, DelGroupBuysOrderBean.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.tv_filter:
                mFilterDialog.show();
                break;
            case R.id.btn_search:
                // Pressing search uses the box's current text, so an empty box clears the product
                // filters.
                seek(mEdtSearch.getText().toString());
                break;
        }
    }

    private void seek(String contents) {
        // An empty query clears both product filters. An all-digit query is treated as a barcode
        // and looked up first. Any other text filters by product name and clears the product code.
        if ("".equals(contents)) {

            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            //纯数字很有可能是条码
            GetProductGID(contents);
        } else {
            //按商品名查询
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * 从服务端获取商品GID
     */
    private void GetProductGID(final String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean getProductGIDBean) {
                if (getProductGIDBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = getProductGIDBean.getResult();
                // When the lookup finds nothing, the scanned digits themselves become the product
                // code. Otherwise the first match's product code is used.
                if (result == null || result.size() == 0) {
                    mProductCode = barcode;
                } else {
                    mProductCode = result.get(0).getProductcode();
                }
                // A barcode query replaces any name filter, and the list restarts from page 1.
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID",
                tbBiz,
                GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView, so EventBus no longer holds
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
