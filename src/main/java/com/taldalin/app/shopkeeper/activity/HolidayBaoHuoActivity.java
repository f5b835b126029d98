/*
 * Runs the holiday restocking screen for one store. It loads the store's holiday list, then for
 * the chosen holiday a paged, sortable and filterable goods list, plus a row of category chips
 * when the company code is GD. onCreate binds the views and then runs initView, initData and
 * initListener in that order. GetHolidayBHMain_ByStore sets mQiHao first and only then triggers
 * getSortNameList and netWorkData, because both send that QiHao. Each change of query (category
 * chip, scan, search button, sort dialog, holiday popup, pull to refresh, restock event) updates
 * shared fields such as mSName, mEnterVal, mSortName, mSortorder or mQiHao. It then resets
 * PageIndex to 1 and calls netWorkData, which fills mData and advances PageIndex.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.HolidayBaoHuoAdapter;
import com.taldalin.app.shopkeeper.adapter.HolidayTypeAdapter;
import com.taldalin.app.shopkeeper.bean.GetHolidayBHGoods_ByStoreBean;
import com.taldalin.app.shopkeeper.bean.GetHolidayBHMain_ByStoreBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HolidayBaoHuoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_holidays_baohuo)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaiXuan_holidays_baohuo)
    TextView mTvShaiXuan;
    @Bind(R.id.tv_menDian_holidays_baohuo)
    TextView mTvMenDian;//门店号
    @Bind(R.id.tv_holidays_record)
    TextView mTvRecord;//记录
    @Bind(R.id.textView2)
    TextView mTextView2;//查询不到数据
    @Bind(R.id.edt_saoMiao_holidays_baohuo)
    EditText mEdtSaoMiao;//扫描框
    @Bind(R.id.btn_souSuo_holidays_baohuo)
    Button mBtnSouSuo;//搜索布局
    @Bind(R.id.lv_holidays_baohuo)
    RecyclerView mLv;//显示列表布局
    @Bind(R.id.refreshLayout_holidays_baohuo)
    TwinklingRefreshLayout mRefreshLayout;//刷新布局
    @Bind(R.id.tv_holidays_holidayRecommend)
    TextView mTvHolidayRecommend;//节日推荐
    @Bind(R.id.tv_holidays_date)
    TextView mTvDate;//日期
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Sort column and direction sent with every goods query. They start as BaoHuoNumber DESC and
     * only the sort dialog changes them.
     */
    private String mSortName = "BaoHuoNumber";
    /**
     * mEnterVal is the keyword from the scan or the search box, sent escaped as EnterVal. mSName
     * is the selected category name, and it is empty when the 全部 chip is chosen or after the
     * holiday changes.
     */
    private String mEnterVal = "";
    private String mSName="";
    private String mSortorder = "DESC";
    /**
     * Holds one direction per sort-dialog option, indexed like the option array. This lets each
     * option remember and toggle its own order independently of the others.
     */
    private List<String> sortList = new ArrayList<>();
    private SelectDialog mShaiXuanDialog;
    /*内容*/
    private List<GetHolidayBHGoods_ByStoreBean.DataBean.RowsBean> mData;
    private HolidayBaoHuoAdapter mAdapter;
    /**
     * Page number the next goods request will send. It is set to 1 before any fresh query and is
     * incremented only after a page that returned rows has been applied. PageSize is also used by
     * load more to judge whether another page may exist.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private PopupWindow mPopupWindow;
    /**
     * mRows holds the holiday rows from the main query and feeds the title popup. mQiHao is the
     * QiHao of the holiday currently shown, and every goods and category request sends it.
     */
    private List<GetHolidayBHMain_ByStoreBean.DataBean.RowsBean> mRows;
    private String mQiHao;
    private HolidayTypeAdapter mTypeAdapter;
    /**
     * Category chips shown in mRecyclerView. The list is handed to the type adapter in initData
     * and filled by getSortNameList with a 全部 entry at index 0. It is cleared before another
     * holiday's categories are requested.
     */
    private List<GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean> mSortNameList = new ArrayList<>();

    /**
     * Binding must come first because the init methods use the bound views. initView must run
     * before initData, because initData calls mTypeAdapter.setData, which initView creates.
     * initData in turn creates mAdapter, which the chip, search and popup handlers clear. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holidays_baohuo);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this, "节假日报货");
    }

    /**
     * Sets up the horizontal chip row. Tapping the chip at position p marks only that entry as
     * selected. Choosing 全部 sends an empty SName, while any other chip sends its own name. The tap
     * then empties the shown goods and reloads page 1; for example, tapping p = 0 (全部) clears the
     * category filter field.
     */
    private void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mTypeAdapter = new HolidayTypeAdapter(this, new HolidayTypeAdapter.BtnListener() {
            @Override
            public void BtnClick(int p) {
                //改变颜色
                for (GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean bean : mSortNameList) {
                    bean.setSelect(false);
                }
                GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean sortNameListBean = mSortNameList.get(p);
                sortNameListBean.setSelect(true);
                mTypeAdapter.notifyDataSetChanged();

                String sName = sortNameListBean.getSName();
                if ("全部".equals(sName)) {
                    mSName = "";
                } else {
                    mSName = sName;
                }

                // Clearing and notifying before the request blanks the list while page 1 loads.
                // mData can still be null if no goods response has arrived yet, hence the check.
                if (mData != null) mData.clear();
                mAdapter.notifyDataSetChanged();

                PageIndex = 1;
                netWorkData(true);
            }
        }));
    }


    /**
     * Routes the four clickable views to this activity's onClick, then builds the sort dialog
     * through initDialog.
     */
    private void initListener() {
        mTvRecord.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);

        // Index 2 of getCompoundDrawables is the right-hand scan icon set in initData. A finger
        // release counts as a tap on the icon when x lies beyond the width minus the right padding
        // minus the icon width. For example, width 600, padding 20 and icon 60 give x > 520. Such
        // a tap opens CaptureActivity with request code 1 and consumes the event. Every other
        // touch returns false, so the EditText still handles it normally.
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //开启扫码进入扫码界面 进行扫码
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }

                return false;
            }
        });

        initDialog();
    }

    /**
     * A result that carries data with request code 1 holds the scanned text under "result". That
     * text is placed in the box and searched through seek. A result with no data and request code
     * 2 reloads page 1 with the current filters. Any other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 1) {
                //扫描成功，获取数据，查询成功
                String result = data.getStringExtra("result");
                mEdtSaoMiao.setText(result);
                seek(result);
            }
        } else {
            if (requestCode == 2) {
                //重新刷新页面
                PageIndex = 1;
                netWorkData(true);
            }
        }

    }

    /**
     * Starts a new keyword search: it clears the shown goods, stores the keyword for EnterVal and
     * reloads from page 1. The sort, category and holiday stay unchanged.
     */
    private void seek(String keyword) {
        if (mData != null) mData.clear();
        mAdapter.notifyDataSetChanged();
        mEnterVal = keyword;
        PageIndex = 1;
        netWorkData(true);
    }

    /**
     * Shows the store code and creates the vertical goods adapter mAdapter. It places the scan
     * icon, sized mDimenSaoMiao square, on the right of the search box, where the touch listener
     * measures it. It then starts the holiday request and the refresh setup. The chip adapter
     * receives mSortNameList while it is still empty; getSortNameList later fills that same list
     * and notifies the adapter.
     */
    private void initData() {
        //设置门店号
        mTvMenDian.setText(mStoreCode);
        //设置RecyclerView的显示方式
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(llm);
        //设置adapter
        mLv.setAdapter(mAdapter = new HolidayBaoHuoAdapter(this, mStoreCode, mUserId));

        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);

        mEdtSaoMiao.setCompoundDrawables(null, null, drawable, null);

        //网络请求，
        GetHolidayBHMain_ByStore(true);
        //刷新
        initRefresh();
        //请求成功后打开下面分类推荐的条
        mTypeAdapter.setData(mSortNameList);
    }

    /**
     * Fetches the store's holiday list. On success with at least one row, the first row fills the
     * title, the remaining days and mQiHao. When there is more than one row, the title also gets a
     * drop-down icon and a click listener. Only after mQiHao is set does it request the categories
     * and page 1 of goods. A null response, null data or empty row list throws APIException, while
     * a response flagged as an error only shows its message.
     */
    private void GetHolidayBHMain_ByStore(boolean isShowDialog) {
        SubscriberOnNextListener<GetHolidayBHMain_ByStoreBean> subscriberOnNextListener = new SubscriberOnNextListener<GetHolidayBHMain_ByStoreBean>() {
            @Override
            public void onNext(GetHolidayBHMain_ByStoreBean result) {
                if (result == null) {
                    throw new APIException("", "哎呀,服务器未返回任何数据!");
                }
                if (!result.isIsError()) {
                    GetHolidayBHMain_ByStoreBean.DataBean data = result.getData();
                    if (data == null) {
                        throw new APIException("", "哎呀,服务器返回data为空!");
                    }

                    mRows = data.getRows();
                    if (mRows != null && mRows.size() > 0) {
                        //标题赋值
                        GetHolidayBHMain_ByStoreBean.DataBean.RowsBean rowsBean = mRows.get(0);
                        mTvHolidayRecommend.setText(rowsBean.getHolidayTitle());
                        mTvDate.setText(rowsBean.getSurplusDay());
                        mQiHao = rowsBean.getQiHao();

                        if (mRows.size() > 1) {
                            Drawable drawable = getResources().getDrawable(R.drawable.daosanjiao);
                            int dimenStatus = (int) getResources().getDimension(R.dimen.x20dp);
                            drawable.setBounds(0, 0, dimenStatus, dimenStatus);
                            mTvHolidayRecommend.setCompoundDrawables(null, null, drawable, null);
                            setTvHolidayRecommendListener();
                        }

                        //请求分类列表
                        getSortNameList(false);
                        PageIndex = 1;
                        //请求商品列表
                        netWorkData(true);
                    } else {
                        throw new APIException("", "哎呀,服务器返回节日推荐集合为空!");
                    }
                } else {
                    ToastUtil.showToast(getApplication(), result.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message + "");
            }
        };
        // The body is an outer JSON object whose empty key holds inner JSON as a string, which is
        // why the quotes are escaped twice. With store code S01 it reads
        // {"":"{\"ShopCode\":\"S01\"}"}.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "HDStoreApp.Service.GetHolidayBHMain_ByStore", tbBiz, GetHolidayBHMain_ByStoreBean.class);

    }

    /**
     * Each tap builds a fresh popup sized to the title's current width. It then shows the popup
     * under the title unless it is already showing.
     */
    private void setTvHolidayRecommendListener() {
        mTvHolidayRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initPopupWindow(mTvHolidayRecommend.getWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvHolidayRecommend);
                }
            }
        });
    }


    /**
     * Requests one goods page using the current category, keyword, sort, page, page size, holiday
     * and store. Page 1 with no rows shows the empty-text view and hides the list. A later page
     * with no rows only shows a toast and leaves PageIndex unchanged. Otherwise page 1 replaces
     * mData with the returned list and later pages append to it, after which PageIndex advances.
     * For example, page 1 returning 10 rows leaves 10 items and PageIndex at 2.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetHolidayBHGoods_ByStoreBean> listener = new SubscriberOnNextListener<GetHolidayBHGoods_ByStoreBean>() {
            @Override
            public void onNext(GetHolidayBHGoods_ByStoreBean result) {
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (result.isIsError()) {
                    throw new APIException("", result.getMessage());
                }
                GetHolidayBHGoods_ByStoreBean.DataBean data = result.getData();
                if (data != null) {
                    List<GetHolidayBHGoods_ByStoreBean.DataBean.MainRowsBean> mainRows = data.getMainRows();
                    mTvDate.setText(mainRows.get(0).getSurplusDay());//显示日期差
                    List<GetHolidayBHGoods_ByStoreBean.DataBean.RowsBean> rows = data.getRows();

                    // Both loading indicators are stopped before branching, so they end whichever
                    // of the outcomes below applies.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    if (PageIndex == 1 && rows.size() == 0) {
                        //第一页为0，则显示不到数据
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (PageIndex > 1) {
                            if (rows.size() == 0) {
                                ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                return;
                            }
                            mData.addAll(mData.size(), rows);
                        } else {
                            mData = rows;
                        }
                        PageIndex++;
                        mAdapter.setData(mData);
                    }
                }
            }

            // Also stops both indicators so a failed pull or load more does not keep spinning.
            // mData and PageIndex are left as they were, so a retry asks for the same page.
            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);

            }
        };

        // Uses the same nested layout as the holiday request. EnterVal comes from typing or
        // scanning and sits inside two levels of JSON string, so it goes through escapeNested.
        // page and pagesize are sent as bare numbers.
        String tbBiz = "{\"\":\"{\\\"SName\\\":\\\"" + mSName + "\\\",\\\"EnterVal\\\":\\\"" + escapeNested(mEnterVal) + "\\\",\\\"sortname\\\":\\\"" + mSortName + "\\\",\\\"sortorder\\\":\\\"" + mSortorder + "\\\",\\\"page\\\":" + PageIndex + ",\\\"pagesize\\\":" + PageSize + ",\\\"QiHao\\\":\\\"" + mQiHao + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, isShowDialog), "HDStoreApp.Service.GetHolidayBHGoods_ByStore", tbBiz, GetHolidayBHGoods_ByStoreBean.class);
    }

    // Escapes a value once for the inner JSON text and once more for the outer string.
    private static String escapeNested(String v) {
        // A null value is returned unchanged, without any escaping.
        if (v == null) return null;
        // Each pass doubles backslashes before escaping quotes, so the backslashes a pass adds are
        // not doubled again within that same pass. For example, a"b becomes a\"b after one pass
        // and a\\\"b after two.
        for (int i = 0; i < 2; i++) {
            v = v.replace("\\", "\\\\").replace("\"", "\\\"");
        }
        return v;
    }

    /**
     * Runs only for company code GD or gd. It asks for a single goods row (pagesize 1) of the
     * current holiday just to read its category list. A non-empty list is appended to
     * mSortNameList, then a 全部 entry is inserted at index 0, preselected and carrying the sum of
     * the counts; counts 3 and 5 give 全部 with 8. An empty list or an error hides the chip row.
     * Other company codes send no request.
     */
    private void getSortNameList(boolean isShowDialog) {
        if ("GD".equals(mCompanyCode) || "gd".equals(mCompanyCode)) {
            //GD
            SubscriberOnNextListener<GetHolidayBHGoods_ByStoreBean> listener = new SubscriberOnNextListener<GetHolidayBHGoods_ByStoreBean>() {
                @Override
                public void onNext(GetHolidayBHGoods_ByStoreBean result) {
                    if (result == null) {
                        throw new APIException("", "连接超时，请重试");
                    }
                    if (result.isIsError()) {
                        throw new APIException("", result.getMessage());
                    }
                    GetHolidayBHGoods_ByStoreBean.DataBean data = result.getData();
                    if (data != null) {
                        List<GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean> sortNameList = data.getSortNameList();
                        if (sortNameList != null && sortNameList.size() != 0) {
                            //显示布局
                            mRecyclerView.setVisibility(View.VISIBLE);
                            //加入数据
                            mSortNameList.addAll(sortNameList);
                            //合计数量，作为“全部”一项
                            int count = 0;
                            for (GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean s : mSortNameList) {
                                count += s.getSCount();
                            }
                            GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean sortNameListBean = new GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean();
                            sortNameListBean.setSelect(true);
                            sortNameListBean.setSCount(count);
                            sortNameListBean.setSName("全部");

                            mSortNameList.add(0, sortNameListBean);
                            mTypeAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(String code, String message) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            };

            // This body uses a fixed sort, an empty EnterVal, page 1 and no SName instead of the
            // current fields. Only QiHao and ShopCode vary between calls.
            String tbBiz = "{\"\":\"{\\\"EnterVal\\\":\\\"\\\",\\\"sortname\\\":\\\"BaoHuoNumber\\\",\\\"sortorder\\\":\\\"DESC\\\",\\\"page\\\":1,\\\"pagesize\\\":1,\\\"QiHao\\\":\\\"" + mQiHao + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}";
            retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, isShowDialog), "HDStoreApp.Service.GetHolidayBHGoods_ByStore", tbBiz, GetHolidayBHGoods_ByStoreBean.class);
        }
    }


    /**
     * Pulling down reloads page 1 without a dialog. Load more asks for the next page only when
     * mData is non-null and its size is a whole multiple of PageSize, since a short page marks the
     * end. For example, 20 rows give 20 % 10 == 0, so page 3 is requested, while 15 rows give 5
     * and only a toast shows. In that case the else branch must finish the load-more indicator
     * itself, because no request will do it.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        //设置刷新头布局
        mRefreshLayout.setHeaderView(headerView);
        //设置监听器
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //刚创建完毕，集合为空，不能求余数啊。
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(HolidayBaoHuoActivity.this, "没有更多数据了");
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新数据
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Builds a focusable popup of the given width that lists every holiday title in mRows.
     * getCount and getView read mRows each time they are called. The click handler works from the
     * position alone, so getItem and getItemId return fixed values.
     */
    private void initPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        mPopupWindow = new PopupWindow(popupWindowView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);//popu的宽高
        ColorDrawable dw = new ColorDrawable(0xfffdffff);// 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(dw);
        // 设置popupWindow触摸事件
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mRows != null ? mRows.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                GetHolidayBHMain_ByStoreBean.DataBean.RowsBean resultBean = mRows.get(i);
                holder.text.setText(resultBean.getHolidayTitle());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        // Picking a holiday switches the title and mQiHao, then resets the category chips and
        // SName. It reloads the categories and page 1 of goods for that holiday, keeping the
        // keyword and sort. mSortNameList must be cleared here because getSortNameList appends to
        // it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GetHolidayBHMain_ByStoreBean.DataBean.RowsBean resultBean = mRows.get(i);
                mTvHolidayRecommend.setText(resultBean.getHolidayTitle());
                mQiHao = resultBean.getQiHao();
                mPopupWindow.dismiss();

                //清空数据
                mSortNameList.clear();
                mTypeAdapter.notifyDataSetChanged();

                mSName="";
                //刷新数据
                getSortNameList(false);

                //清空数据
                if (mData != null) mData.clear();
                mAdapter.notifyDataSetChanged();

                //请求商品列表
                PageIndex = 1;
                netWorkData(true);
            }
        });
    }

    /**
     * Offers four sort options, each starting at DESC in sortList. Choosing option 0 to 3 flips
     * that option's stored direction and sends it with that option's column. The first pick of
     * option 2 sends ProductPrice ASC and a second pick sends ProductPrice DESC. Tag 1000 switches
     * the column to SortOrder and keeps the last direction, while tag 2000 returns without a
     * request. Every other choice scrolls to the top and reloads page 1.
     */
    private void initDialog() {
        String[] strings = {"按同期销量排行", "按建议报货量排行", "按零售价排行", "按库存排行"};
        for (String s : strings) {
            sortList.add("DESC");
        }
        mShaiXuanDialog = new SelectDialog(this, strings, "筛选列表", true, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                //0~3
                //0:LastYearSales
                //1:JianYiNumber
                //2:ProductPrice
                //3:Inv
                //1000:SortOrder
                //2000:取消
                if (tag == 1000 || tag == 2000) {

                } else {
                    String sortOrder = sortList.get(tag);
                    if ("DESC".equals(sortOrder)) {
                        sortOrder = "ASC";
                    } else {
                        sortOrder = "DESC";
                    }
                    sortList.set(tag, sortOrder);
                    mSortorder = sortOrder;
                }

                switch (tag) {
                    case 0:
                        mSortName = "LastYearSales";
                        break;
                    case 1:
                        mSortName = "JianYiNumber";
                        break;
                    case 2:
                        mSortName = "ProductPrice";
                        break;
                    case 3:
                        mSortName = "Inv";
                        break;
                    case 1000:
                        mSortName = "SortOrder";
                        break;
                    case 2000:
                        return;
                }
                mLv.scrollToPosition(0);
                PageIndex = 1;
                //进行网络请求
                netWorkData(true);
            }
        });
    }

    /**
     * While the activity is registered, EventBus delivers posted String events to this method on
     * the main thread. Only the text 报货成功 triggers a reload of page 1 with the current filters.
     */
    public void onEventMainThread(String s) {
        if ("报货成功".equals(s)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Handles the four views registered in initListener. Back finishes the screen, the filter text
     * opens the sort dialog, and the record text opens HolidayRecordActivity. The search button
     * searches the box's current text through seek.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_holidays_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_holidays_baohuo://筛选按钮
                mShaiXuanDialog.show();
                break;
            case R.id.tv_holidays_record:
                startActivity(new Intent(HolidayBaoHuoActivity.this, HolidayRecordActivity.class));
                break;
            case R.id.btn_souSuo_holidays_baohuo://搜索按钮
                seek(mEdtSaoMiao.getText().toString());
                break;
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate. After this, restock events
     * no longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
