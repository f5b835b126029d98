/*
 * Lists a store's area allocation records page by page from StoreAllocationOrderList, with filters
 * set in a dialog, a keyword typed or scanned into the search box, pull-to-refresh and load-more.
 * Every list reload sets PageIndex to 1 and calls netWorkData, which builds the request from the
 * filter fields and the keyword. onNext replaces mData on page 1 or appends to it on later pages,
 * then advances PageIndex and hands the list to the adapter. initData also fetches the vendor rows
 * offered by the filter dialog. The scan icon at the right of the search box opens
 * CaptureActivity, and its result comes back through onActivityResult as a keyword search.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.adapter.QuYuZhiPeiRecordFragmentAdapter;
import com.taldalin.app.shopkeeper.bean.StoreAllocationGetAllAreaVendorBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationOrderListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.QuYuZhiPeiRecordFragmentDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 区域直配 - 记录
 */

public class QuYuZhiPeiRecordFragment extends QuYuZhiPeiBaseFragment {

    private boolean isPrepared;
    /**
     * Makes lazyLoad build the views, listeners and first requests once per created view.
     * onDestroyView clears it.
     */
    private boolean isInitInfo;
    private QuYuZhiPeiActivity mActivity;

    //筛选dialog
    private QuYuZhiPeiRecordFragmentDialog mShaiXuanDialog;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.edt_saoMiao)
    EditText mEdtSaoMiao;
    @Bind(R.id.btn_souSuo)
    Button mBtnSouSuo;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private QuYuZhiPeiRecordFragmentAdapter mAdapter;
    /**
     * Null until the first page arrives. Page 1 makes it the response's own row list, and later
     * pages are appended into that same list.
     */
    private List<StoreAllocationOrderListBean.DataBean.RowsBean> mData;
    /**
     * PageIndex is the page the next request asks for: 1 before a reload, then one past the last
     * page loaded. PageSize is sent with each request and is also used by load-more to judge
     * whether the last page was full.
     */
    private int PageIndex = 1, PageSize = 20;
    /**
     * Empty filters are sent as "" in the request. mListKeyWord is the keyword of the list shown,
     * taken from mKeyWord by each page-1 request and sent again with its later pages.
     */
    private String mCreateStart = "", mCreateEnd = "", mOperateStart = "", mOperateEnd = "", mVendor = "", mStatus = "", mOperator = "", mKeyWord = "", mListKeyWord = "";
    /**
     * Vendor rows from getAreaVendor, handed to the filter dialog.
     */
    private List<StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean> mVendorData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qu_yu_zhi_pei_record, container, false);
        ButterKnife.bind(this, view);
        mActivity = (QuYuZhiPeiActivity) getActivity();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        initView();
        initListener();
        initData();

        isInitInfo = true;
    }

    private void initData() {
        // First load of the list with a dialog, plus the vendor list for the filter.
        PageIndex = 1;
        netWorkData(true);
        getAreaVendor();
    }

    protected void initView() {
        // edittext 设置图片
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are
        // fixed here as a square of the activity's scan-icon size.
        drawable.setBounds(0, 0, mActivity.getDimenSaoMiao(), mActivity.getDimenSaoMiao());
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable, null);

        // 刷新布局
        initRefresh();

        LinearLayoutManager mLayout = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayout);
        mAdapter = new QuYuZhiPeiRecordFragmentAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        //解决recyclerView 闪烁问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The dialog is built once per view. Confirming it stores all seven filter values, reloads
        // from page 1 and closes it. mKeyWord is normally empty by then, so a filter reload sends
        // no keyword.
        mShaiXuanDialog = new QuYuZhiPeiRecordFragmentDialog(mActivity, new QuYuZhiPeiRecordFragmentDialog.OnClickListener() {
            @Override
            public void setSure(String CreateTimeStart, String CreateTimeEnd, String OperateTimeStart, String OperateTimeEnd, String VendorGid, String Status, String operator) {
                mCreateStart = CreateTimeStart;
                mCreateEnd = CreateTimeEnd;
                mOperateStart = OperateTimeStart;
                mOperateEnd = OperateTimeEnd;
                mVendor = VendorGid;
                mStatus = Status;
                mOperator = operator;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"已处理", "已取消"});
    }

    /**
     * 刷新布局
     */
    private void initRefresh() {
        final BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for more only when the row count is a whole number of pages. For example,
                // 40 rows request page 3, while 35 rows mean the last page was short, so it stops.
                // A null list also stops.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    // No request is made on this branch, so the load-more indicator is ended here.
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(mActivity, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (mData != null) {
                    mData.clear();//清空数据，防止下拉刷新数据重复
                }
                // onNext replaces mData for page 1. The KeyWord sent is mKeyWord, which a
                // successful load has emptied.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    // 网络请求
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<StoreAllocationOrderListBean> httpBean = new SubscriberOnNextListener<StoreAllocationOrderListBean>() {
            @Override
            public void onNext(StoreAllocationOrderListBean bean) {
                // The view may be gone by the time the response arrives; it reloads when recreated.
                if (mRefreshLayout == null) {
                    return;
                }
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                StoreAllocationOrderListBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", bean.getMessage() + "");
                }
                List<StoreAllocationOrderListBean.DataBean.RowsBean> result = data.getRows();
                // One callback serves plain reloads, refresh and load-more, so both indicators are
                // ended.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                if (PageIndex > 1) {
                    // An empty later page returns before PageIndex++ and before the keyword is
                    // cleared. The next load-more asks for the same page again.
                    if (result.size() == 0) {
                        ToastUtil.showToast(mActivity, "没有更多数据了");
                        return;
                    }
                    // Adds the new rows at the end of mData.
                    mData.addAll(mData.size(), result);
                } else {
                    // Page 1 drops all earlier rows, whether or not onRefresh or seek already
                    // cleared them.
                    mData = result;
                }
                // For example, after page 1 loads, the next load-more asks for page 2.
                PageIndex++;
                mAdapter.setData(mData);

                // The keyword applies only to the list just loaded: its later pages send it again,
                // refreshes and filters send an empty KeyWord.
                mEdtSaoMiao.setText("");
                mKeyWord = "";
            }

            @Override
            public void onError(String code, String message) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                }
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };
        // Example: a search for "A" sets mListKeyWord to "A". onNext then empties mKeyWord, yet
        // the request for page 2 still sends "A".
        if (PageIndex == 1) mListKeyWord = mKeyWord;
        // The body is built by hand, and only KeyWord and Operator go through escapeJson. Page and
        // PageSize are unquoted numbers.
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"StoreCode\":\"" + mActivity.getStoreCode() + "\",\"KeyWord\":\"" + escapeJson(mListKeyWord) +
                "\",\"CreateStart\":\"" + mCreateStart + "\",\"CreateEnd\":\"" + mCreateEnd +
                "\",\"OperateStart\":\"" + mOperateStart + "\",\"OperateEnd\":\"" + mOperateEnd +
                "\",\"VendorGid\":\"" + mVendor + "\",\"Status\":\"" + mStatus +
                "\",\"Operator\":\"" + escapeJson(mOperator) + "\",\"SortName\":\"CarateTime\",\"SortOrder\":\"desc\",\"Page\":" + PageIndex +
                ",\"PageSize\":" + PageSize + "}";
        // The progress dialog shows only when isShowDialog is true. Refresh and load-more pass
        // false.
        retrofitUtil.getHttpBean(new ProgressSubscriber(httpBean, mActivity, isShowDialog), "HDStoreApp.Service.StoreAllocationOrderList", tbBiz, StoreAllocationOrderListBean.class);
    }

    // 转义关键字中的 JSON 特殊字符
    private static String escapeJson(String value) {
        // JSONObject.quote escapes the text and wraps it in quotes. The substring strips those
        // outer quotes so the result fits between the body's own quotes. For example, a"b becomes
        // a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    // 获取区域代配机构
    private void getAreaVendor() {
        SubscriberOnNextListener<StoreAllocationGetAllAreaVendorBean> httpBean = new SubscriberOnNextListener<StoreAllocationGetAllAreaVendorBean>() {
            @Override
            public void onNext(StoreAllocationGetAllAreaVendorBean bean) {
                if (bean == null) {
                    throw new APIException("", "请稍后再试");
                }
                // A response flagged as an error is reported with its message instead of updating
                // the dialog.
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                StoreAllocationGetAllAreaVendorBean.DataBean dataBean = bean.getData();
                // Stores the vendor rows and gives them to the filter dialog built in initView.
                mVendorData = dataBean.getRows();
                mShaiXuanDialog.setVendorData(mVendorData);
            }

            @Override
            public void onError(String code, String message) {
                // On failure only a toast is shown, and the dialog receives no vendor rows.
                ToastUtil.showToast(mActivity, message + "");
            }
        };
        // Fetches the company's vendors with an empty VendorGid.
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"VendorGid\":\"\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(httpBean, mActivity, false), "HDStoreApp.Service.StoreAllocationGetAreaVendor", tbBiz, StoreAllocationGetAllAreaVendorBean.class);
    }

    // 监听
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {

        // edittext 处理点击图片事件
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand drawable, the scan icon set in initView.
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                // Only a finger lift is handled. Returning false for other actions leaves them to
                // the EditText, so focus and typing work normally.
                if (drawable == null || motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts as on the icon when x is past width minus right padding minus
                    // icon width. For example, with width 600, padding 20 and icon 60, any x above
                    // 520 counts.
                    if (motionEvent.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao
                            .getPaddingRight() - drawable.getBounds().width()) {
                        Intent intent = new Intent(mActivity, CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // Request code 1 is the one onActivityResult matches.
                        startActivityForResult(intent, 1);
                    } else {
                        return false;
                    }
                }
                // Consumes the lift on the icon so the EditText does not also treat it as a tap in
                // the text.
                return true;
            }
        });

        mBtnSouSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed box text becomes the keyword. An empty box searches with an empty
                // keyword.
                mKeyWord = mEdtSaoMiao.getText().toString().trim();
                PageIndex = 1;
                netWorkData(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request 1 that carry an Intent are used. The scanned text is placed in
        // the box with the cursor at its end, then searched.
        if (data != null && requestCode == 1) {
            String result = data.getStringExtra("result");
            mEdtSaoMiao.setText(result);
            mEdtSaoMiao.setSelection(result.length());
            seek(result);
        }
    }

    /**
     * Clears the rows and tells the adapter at once so old results vanish before the new page 1
     * arrives. Then it searches with the scanned content as the keyword.
     */
    private void seek(String content) {
        if (mData != null) {
            mData.clear();
        }
        mAdapter.notifyDataSetChanged();
        mKeyWord = content;
        PageIndex = 1;
        netWorkData(true);
    }

    // 点击筛选
    public void onClickFilter() {
        // Shows the dialog built in initView. Confirming it goes through setSure.
        mShaiXuanDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets both flags so a recreated view runs lazyLoad's init again. Unbinding nulls
        // mRefreshLayout, which makes the list callback skip any response that arrives later.
        isInitInfo = false;
        isPrepared = false;
        ButterKnife.unbind(this);
    }
}
