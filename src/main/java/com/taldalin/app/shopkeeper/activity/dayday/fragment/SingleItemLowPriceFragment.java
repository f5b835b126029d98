/*
 * Shows a paged list of daily-special products for one shop, with search, filtering, sorting,
 * stock levels, already-reported quantities and issue totals. netWorkData fetches one page and, on
 * success, starts three follow-up requests: reported quantities, stock per product GID and, when
 * the page carries an issue, the issue totals. Those follow-up requests patch rows in the shared
 * mData list and then refresh the adapter. PageIndex, the filter fields and mRequestSeq are shared
 * by every entry point: pull to refresh, load more, search, barcode scan, the filter dialog and
 * EventBus events. Each entry point resets PageIndex to 1 before reloading, except load more.
 */
package com.taldalin.app.shopkeeper.activity.dayday.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.DailyLowPriceBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.DailyLowPriceSupersizeBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.dayday.domain.SingleItemBean;
import com.taldalin.app.shopkeeper.activity.dayday.domain.SingleRefreshBean;
import com.taldalin.app.shopkeeper.activity.dayday.domain.SuggestSingleBean;
import com.taldalin.app.shopkeeper.adapter.FragmentDailyLowPriceBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetCheapOrderRecordInfoBean;
import com.taldalin.app.shopkeeper.bean.GetCheapPromotionProductTypeInfo_APP;
import com.taldalin.app.shopkeeper.bean.GetDailyDealsProductBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.RefreshBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.DailySpecialsBaoHuoShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.DayDaySelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SingleItemLowPriceFragment extends BaseDayDayLowPriceFragment {
    private static final String INTERFACE = "HDStoreApp.Service.GetDailyDealsProduct";//请求商品分页数据
    @Bind(R.id.tv_menDian_daily_specials_baohuo)
    TextView mTvMenDian;//门店
    @Bind(R.id.tv_chaXun_daily_specials_baohuo)
    TextView mTvChaXun;//查询记录
    @Bind(R.id.textView_daily_specials_baohuo)
    TextView mTextView;
    @Bind(R.id.textView2_daily_specials_baohuo)
    TextView mTextView2;//空数据
    @Bind(R.id.edt_saoMiao_daily_specials_baohuo)
    EditText mEdtSaoMiao;//扫描
    @Bind(R.id.btn_souSuo_daily_specials_baohuo)
    Button mBtnSouSuo;//搜索
    @Bind(R.id.refreshLayout_daily_specials_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_daily_specials_baohuo)
    ListView mLv;
    private FragmentDailyLowPriceBaoHuoAdapter mAdapter;
    @Bind(R.id.tv_hint_daily_specials_baohuo)
    TextView mTvHint;//报货tips
    /**
     * mSortName and mSortOrder are sent with every page request. clickSort replaces them, and ASC
     * or DESC give the direction.
     */
    private String mSortName = "PaiXu";//	SortName	string	排序字段
    /**
     * mProductCode and mProductName are exclusive search filters: seek and GetProductGID always
     * clear one when they set the other.
     */
    private String mProductCode = "";//	ProductCode	string	商品编码	N
    private String mProductName = "";//商品名称（品名）	string		N
    private String mClassType = "";//商品分类	string		N
    private String mSortOrder = "ASC";//	SortOrder	string	排序类别	Y	ASC升  DESC 降
    private DailySpecialsBaoHuoShaiXuanDialog mShaiXuanDialog;
    private List<GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean> mProductType;//筛选分类
    /**
     * Issue taken from the first row of the latest successful page. getSuggest and the
     * SingleRefreshBean handler reuse it.
     */
    private String mIssue = "";
    /**
     * PageIndex is the 1-based page the next request will ask for. It is only incremented after a
     * page with rows has been applied.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Rows loaded so far. Page 1 replaces the list and later pages append to it, and the adapter
     * and the stock and reported-quantity callbacks all read this list.
     */
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;
    /**
     * Incremented once per netWorkData call. A response whose captured number no longer matches is
     * ignored, so only the newest list request updates the screen.
     */
    private int mRequestSeq = 0;
    /**
     * Service that returns the four issue totals shown in hasNum, hasSuggest, hasPrice and hasYou.
     */
    private static final String SINGLESUGGEST = "HDStoreApp.Service.GetDailyDealsBHTotal";
    private ProgressDialog mProgressDialog;
    private DayDaySelectRecordDialog mSelectRecordDialog;//选择报货记录页面的dialog

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, the scan icon that
                // initView installs.
                Drawable drawableRight = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when it lands inside the icon's width
                    // at the right edge. Example: width 600, right padding 20 and icon width 60
                    // give a tap when x is greater than 520.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawableRight.getBounds().width()) {
                        Intent it = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        it.putExtra("from_where", "baohuo");
                        // Request code 100 is the one onActivityResult checks before it reads the
                        // scanned text.
                        startActivityForResult(it, 100);
                        flag = true;
                    }
                }

                // Returning true only for an icon tap consumes that event; any other touch returns
                // false, so normal text editing keeps working.
                return flag;
            }
        });
    }

    @Override
    protected void initView() {
        // The same ProgressDialog goes to the adapter and to the EventBusDTUploadImg handler, so
        // both drive one dialog.
        mProgressDialog = new ProgressDialog(getActivity());
        mTvMenDian.setText(mShopCode);
        mLv.setAdapter(mAdapter = new FragmentDailyLowPriceBaoHuoAdapter(getActivity(), mShopCode, mProgressDialog));
        mAdapter.setJobName(mUserId);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the square
        // mDimenSaoMiao bounds are needed here. The touch handler also reads the icon width from
        // these bounds.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable, null);
        // Categories load quietly in the background, which builds the filter dialog ahead of time;
        // the first product page then loads with the dialog flag set.
        getCheapPromotionProductTypeInfo_APP(false);
        initRefresh();
        netWorkData(true);
        mTextView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_low_price_baohuo;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView so that the inflated view exists when the fields are
        // looked up.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching handlers that would touch the
        // view fields after they are nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered while its view exists, from onCreateView to onDestroyView.
        // Events reach the onEventMainThread methods below.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 当前星期
     *
     * @return
     */
    private int getWeek() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return Calendar.getInstance()//得到日历
                .get(Calendar.DAY_OF_WEEK);//返回给定日历字段的值,今天星期几
    }

    /**
     * 网络请求
     */
    private void netWorkData(boolean isShowDialog) {
        // Captured per call. Example: a refresh takes number 3 and a search then takes number 4,
        // so a late reply to the refresh fails the check and is dropped.
        final int requestSeq = ++mRequestSeq;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDailyDealsProductBean>() {
            @Override
            public void onNext(GetDailyDealsProductBean bean) {
                if (requestSeq != mRequestSeq) return;
                // Each failure case below throws APIException with a message instead of changing
                // the list.
                if (bean == null) throw new APIException("", "连接超时，请重试");
                GetDailyDealsProductBean.DataBean result = bean.getData();
                // With no data block, an active code or name search is cleared, including the
                // input box, before the error is thrown. Only a plain listing shows the
                // no-active-period text.
                if (result == null) {
                    if (mProductCode.length() > 0) {
                        mProductCode = "";
                        mEdtSaoMiao.setText("");
                        throw new APIException("", "您好! 未能查到促销商品!");
                    }
                    if (mProductName.length() > 0) {
                        mProductName = "";
                        mEdtSaoMiao.setText("");
                        throw new APIException("", "您好! 未能查到促销商品!");
                    }
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText("当前没有活动档期");
                    // Both finish calls run whichever gesture started the request, so neither the
                    // refresh header nor the load-more footer keeps spinning.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                } else {
                    List<GetDailyDealsProductBean.DataBean.RowsBean> rows = result.getRows();
                    if (rows == null) throw new APIException("", "暂无数据");
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                    // An empty first page swaps the list for the empty-data view. An empty later
                    // page only shows a toast and returns, leaving PageIndex unchanged.
                    if (PageIndex == 1 && rows.size() == 0) {
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (PageIndex > 1) {
                            if (rows.size() == 0) {
                                ToastUtil.showToast(getActivity(), "没有更多数据了");
                                return;
                            }
                            // Later pages are appended to the end of mData. On page 1 the returned
                            // rows list itself becomes mData, so later appends grow that same
                            // list.
                            mData.addAll(mData.size(), rows);
                        } else {
                            mData = rows;
                        }
                        StringBuilder sb = new StringBuilder();
                        String[] queryInvsBeanGiods = new String[rows.size()];
                        for (int i = 0; i < rows.size(); i++) {
                            GetDailyDealsProductBean.DataBean.RowsBean rowsBean = rows.get(i);
                            // Each GID is wrapped in backslash-escaped quotes because the GoodList
                            // ends up inside a JSON string value. GID 7 becomes \"7\", and
                            // Arrays.toString turns two of them into [\"7\", \"8\"].
                            queryInvsBeanGiods[i] = "\\\"" + rowsBean.getGID() + "\\\"";
                            sb.append(rowsBean.getProductCode()).append(",");
                        }
                        if (sb.length() > 0) {
                            // The product codes of this page only are joined with commas and the
                            // trailing comma is cut: "A,B," becomes "A,B".
                            getCheapOrderRecordInfo(rows.get(0).getIssue(), sb.substring(0, sb.length() - 1));//已报
                            if (rows.get(0).getIssue() != null && rows.get(0).getIssue().length() > 0) {
                                mIssue = rows.get(0).getIssue();
                                getSuggest(mIssue);
                            }
                        }
                        // The page number advances only after a non-empty page, so the next load
                        // more asks for the page that follows.
                        PageIndex++;
                        mAdapter.setData(mData);
                        // Stock is requested for this page's GIDs, and the reply is matched
                        // against all of mData.
                        BatchQueryInvs(queryInvsBeanGiods);//库存
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // On error the refresh and load-more indicators are closed as well, and the code
                // and message are shown together in a toast.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        // 用户输入的品名需转义，避免破坏请求 JSON
        String productName = String.valueOf(mProductName).replace("\\", "\\\\").replace("\"", "\\\"");
        // The body is built by string concatenation. page and pagesize go in as bare numbers and
        // every other value is quoted. Example: page 2 with size 20 gives "page":2,"pagesize":20.
        String tbBiz = "{\"sortname\":\"" + mSortName + "\",\"sortorder\":\"" + mSortOrder + "\",\"page\":" + PageIndex
                + ",\"pagesize\":" + PageSize
                + ",\"companycode\":\"" + mCompanyCode
                + "\",\"ShopCode\":\"" + mShopCode
                + "\",\"classType\":\"" + mClassType
                + "\",\"ProductCode\":\"" + mProductCode
                + "\",\"ProductName\":\"" + productName
                + "\"}";
        // isShowDialog is passed straight through as the third argument of ProgressSubscriber.
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDailyDealsProductBean>(subscriberOnNextListener, getActivity(), isShowDialog), INTERFACE, tbBiz, GetDailyDealsProductBean.class);
    }

    /**
     * 获取商品库存
     */
    private void BatchQueryInvs(final String[] goods) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) throw new APIException("", "连接超时，请重试");
                if (bean.isIsError()) throw new APIException("", bean.getMessage());
                List<BatchQueryInvsBean.DataBean.RowsBean> rows = bean.getData().getRows();
                // For each loaded row, the first stock row whose gdgid equals the row's GID as
                // text sets currentStock. The int cast drops any fraction, so a quantity of 3.9 is
                // stored as 3.
                for (GetDailyDealsProductBean.DataBean.RowsBean datum : mData) {
                    for (BatchQueryInvsBean.DataBean.RowsBean data : rows) {
                        if (data.getGdgid().equals(String.valueOf(datum.getGID()))) {
                            datum.setCurrentStock((int) data.getQty());
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        // The outer object has one empty key whose value is the real request as an escaped JSON
        // string. Shop S1 with goods [\"7\"] gives
        // {"":"{\"ShopCode\":\"S1\",\"GoodList\":[\"7\"]}"}.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mShopCode
                + "\\\",\\\"GoodList\\\":" + Arrays.toString(goods)
                + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<BatchQueryInvsBean>(subscriberOnNextListener, getActivity(), true), "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * 已报
     */
    private void getCheapOrderRecordInfo(String Issue, String ProductList) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetCheapOrderRecordInfoBean>() {
            @Override
            public void onNext(GetCheapOrderRecordInfoBean bean) {
                if (bean == null) throw new APIException("", "连接超时，请重试");
                if (bean.isIsError()) throw new APIException("", "" + bean.getMessage());
                List<GetCheapOrderRecordInfoBean.DataBean> data = bean.getData();
                if (data != null) {
                    // No break in the inner loop, so when several records share a product code the
                    // last one sets the reported number.
                    for (GetDailyDealsProductBean.DataBean.RowsBean resultBaohuoBean : mData) {
                        for (GetCheapOrderRecordInfoBean.DataBean dataBean : data) {
                            if (dataBean.getProductCode().equals(resultBaohuoBean.getProductCode())) {
                                resultBaohuoBean.setNumber(String.valueOf(dataBean.getBaoHuoNum()));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Errors from this request are not shown, and rows keep whatever number they already
            // had.
            @Override
            public void onError(String code, String message) {

            }
        };
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mShopCode + "\",\"Issue\":\"" + Issue + "\",\"ProductList\":\"" + ProductList + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetCheapOrderRecordInfoBean>(subscriberOnNextListener, getActivity(), false), "HDStoreApp.Service.GetCheapOrderRecordInfo", tbBiz, GetCheapOrderRecordInfoBean.class);
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A load is only attempted when the loaded count is a whole number of pages.
                // Example: 40 rows with PageSize 20 asks for more, while 35 rows shows the
                // no-more-data toast.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getActivity(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull to refresh restarts from page 1, so the reply replaces mData instead of
                // appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 获取每日特价商品类别
     */
    private void getCheapPromotionProductTypeInfo_APP(final boolean isShowDialog) {
        SubscriberOnNextListener<GetCheapPromotionProductTypeInfo_APP> subscriberOnNextListener
                = new SubscriberOnNextListener<GetCheapPromotionProductTypeInfo_APP>() {
            @Override
            public void onNext(GetCheapPromotionProductTypeInfo_APP bean) {
                if (bean == null) throw new APIException("获取每日特价商品类别失败", "，请重试");
                mProductType = bean.getResult();
                if (mProductType == null) throw new APIException(bean.getCode(), bean.getMsg());
                // A placeholder entry with an empty code is put first. setSure maps its label back
                // to an empty class type, which means no category filter.
                mProductType.add(0, new GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean("", "请选择"));
                // The dialog is only built once categories arrive. This callback does not show it;
                // the SingleItemBean handler does that once mProductType is set.
                mShaiXuanDialog = new DailySpecialsBaoHuoShaiXuanDialog(getActivity(), new
                        DailySpecialsBaoHuoShaiXuanDialog.DailySpecialsBaoHuoShaiXuanInteface() {
                            @Override
                            public void setSure(String item) {
                                item = ("请选择".equals(item)) ? "" : item;
                                PageIndex = 1;
                                mClassType = item;
                                mLv.setSelection(0);
                                netWorkData(true);
                                mShaiXuanDialog.dismiss();
                            }

                            @Override
                            public void clickSort(String SortName, String SortOrder) {
                                mSortName = SortName;
                                mSortOrder = SortOrder;
                                // Choosing a sort clears the category filter and restarts from
                                // page 1, scrolled to the top.
                                mClassType = "";
                                PageIndex = 1;
                                mLv.setSelection(0);
                                netWorkData(true);
                                mShaiXuanDialog.dismiss();//隐藏悬浮界面
                            }
                        }, mProductType);
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        String tbBiz = "{shopCode:\"" + mShopCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetCheapPromotionProductTypeInfo_APP>(
                        subscriberOnNextListener, getActivity(), isShowDialog),
                "ShopApp.Service.GetCheapPromotionProductTypeInfo_APP", tbBiz, GetCheapPromotionProductTypeInfo_APP.class);
    }

    /**
     * @param result DT上传
     */
    public void onEventMainThread(EventBusDTUploadImg result) {
        // Only events carrying this fragment's tag open the shared progress dialog; it is not
        // dismissed here.
        if (result != null && "showDialog_DailySpecialsBaoHuo".equals(result.getdTnumber())) {
            mProgressDialog.setMessage("正在打开图片,请稍候...");
            mProgressDialog.show();
        }
    }

    /**
     * @param singleItemBean 显示筛选弹窗
     */
    public void onEventMainThread(SingleItemBean singleItemBean) {
        // Code 99 asks for the filter dialog. If categories are not loaded yet, they are requested
        // with a dialog instead, and the filter dialog itself is not shown on this path.
        if (singleItemBean != null && singleItemBean.getSingle() == 99) {
            if (mProductType != null) {
                mShaiXuanDialog.show();
            } else {
                getCheapPromotionProductTypeInfo_APP(true);
            }
        }
    }

    public void onEventMainThread(SingleRefreshBean singleRefreshBean){
        // A success code of 200 reloads only the issue totals for the last known issue, not the
        // product list.
        if(singleRefreshBean!=null&&singleRefreshBean.getSuccess()==200){
            if(mIssue != null){
                getSuggest(mIssue);
            }
        }
    }

    public void onEventMainThread(RefreshBean refreshBean){
        // A refresh flag of 0 reloads the list from page 1 with the current filters and sort.
        if(refreshBean!=null && refreshBean.getRefreshFlag()==0){
            Log.d("lcx","onEventMainThread:>>>>>>>>>>>>>>>>>>1111111111111 ");
            PageIndex = 1;
            netWorkData(true);
        }
    }

    @OnClick({R.id.tv_hint_daily_specials_baohuo, R.id.tv_chaXun_daily_specials_baohuo, R.id.btn_souSuo_daily_specials_baohuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hint_daily_specials_baohuo:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                String url = "https://app.example/shop/web.html#/web/cheaptip";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_chaXun_daily_specials_baohuo://查询记录
                showSelectRecord();
                break;
            case R.id.btn_souSuo_daily_specials_baohuo:
                seek(mEdtSaoMiao.getText().toString());
                break;
        }
    }

    /**
     * 选择查询记录页面
     */
    private void showSelectRecord() {
        Log.d("lcxsaoma", "showSelectRecord: -----------------");
        // The choice dialog is created once and reused on every later click.
        if (mSelectRecordDialog == null) {
            String[] mMinuTimes = {"报货记录", "超大量报货记录"};
            mSelectRecordDialog = new DayDaySelectRecordDialog(getActivity(), mMinuTimes, new DayDaySelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    // Tag 0 and tag 1 follow the order of the two labels passed to the dialog:
                    // ordinary records and supersize records.
                    switch (tag) {
                        case 0:
                            Intent intent0 = new Intent(getActivity(), DailyLowPriceBaoHuoRecordActivity.class);//每日特价报货记录
                            startActivity(intent0);
                            break;
                        case 1://超大量报货记录
                            Intent intent1 = new Intent(getActivity(), DailyLowPriceSupersizeBaoHuoRecordActivity.class);//每日特价超大量报货记录
                            startActivity(intent1);
                            break;
                    }
                }
            });
        }
        mSelectRecordDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Request code 100 is the scan started from the icon in initListener. The scanned
                // text is put in the box and searched as though it had been typed.
                if (requestCode == 100) {
                    String result = data.getStringExtra("result");
                    Log.d("lcxsaoma", "onActivityResult: " + result);
                    mEdtSaoMiao.setText(result);
                    seek(result);
                }
            }
        }
    }

    /**
     * 搜索
     *
     * @param contents
     */
    private void seek(String contents) {
        // An empty query clears both filters and reloads the full list. When SystemUtils.isInteger
        // accepts the text it is looked up as a barcode, and any other text becomes a name search.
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

    /**
     * 扫描条码获取商品编码
     */
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) throw new APIException("", "");
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) throw new APIException("", "");
                if (result.isEmpty()) throw new APIException("", "未查询到该商品");
                // The product code of the first match becomes the filter, and the name filter is
                // cleared before page 1 reloads.
                GetProductGIDBean.ResultBaohuoBean resultBaohuoBean = result.get(0);
                if (resultBaohuoBean != null) {
                    mProductCode = resultBaohuoBean.getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Any lookup error shows the same not-found toast, clears the input and hides the
                // list.
                ToastUtil.showToast(getActivity(), "您好! 当前时间未能查到促销商品!");
                mEdtSaoMiao.setText("");
                mRefreshLayout.setVisibility(View.GONE);
            }
        };
        String tbBiz = "{shopcode:\"" + mShopCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetProductGIDBean>(subscriberOnNextListener, getActivity(), true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    /**
     * @param Issue
     * 报货汇总
     */
    private void getSuggest(String Issue) {
        Log.d("lcx","getSuggest:刷新数据>>>>>>>>>>>>>>>> ");
        SubscriberOnNextListener<SuggestSingleBean> subscriberOnNextListener = new SubscriberOnNextListener<SuggestSingleBean>() {
            @Override
            public void onNext(SuggestSingleBean bean) {
                if (bean == null) throw new APIException("", "连接超时，请重试");
                // An error flag or an empty table returns without a message and leaves the totals
                // as they were.
                if (bean.isIsError()) return;
                if (bean.getData().getTable().isEmpty()) return;
                SuggestSingleBean.DataBean.TableBean tableBean = bean.getData().getTable().get(0);
                if (tableBean != null) {
                    // Each total shows its label followed by the value. A value of 0 shows only
                    // the label.
                    if (tableBean.getBaoHuoNumSum() != 0) {
                        hasNum.setText("已报数量: " + String.valueOf(tableBean.getBaoHuoNumSum()));
                    } else {
                        hasNum.setText("已报数量: ");
                    }
                    if (tableBean.getAdviceProductSum() != 0) {
                        hasSuggest.setText("本档期建议报货量: " + String.valueOf(tableBean.getAdviceProductSum()));
                    } else {
                        hasSuggest.setText("本档期建议报货量: ");
                    }
                    if (tableBean.getBHmoenySum() != 0) {
                        hasPrice.setText("报货金额: " + String.valueOf(tableBean.getBHmoenySum()));
                    } else {
                        hasPrice.setText("报货金额: ");
                    }
                    if (tableBean.getNewMoenySum() != 0) {
                        hasYou.setText("优惠金额: " + String.valueOf(tableBean.getNewMoenySum()));
                    } else {
                        hasYou.setText("优惠金额: ");
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        String tbBiz = "{ \"CompanyCode\": \"" + mCompanyCode + "\",\"ShopCode\": \"" + mShopCode + "\",\"Issue\":\"" + Issue + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<SuggestSingleBean>(subscriberOnNextListener, getActivity(), false), SINGLESUGGEST, tbBiz, SuggestSingleBean.class);
    }

    @Bind(R.id.has_num)
    TextView hasNum;
    @Bind(R.id.has_suggest)
    TextView hasSuggest;
    @Bind(R.id.has_price)
    TextView hasPrice;
    @Bind(R.id.has_you)
    TextView hasYou;

}
