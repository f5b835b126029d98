/*
 * Shows a paged list of goods check-up signal records for the current store, fetched from the
 * GetGoodsChkupSignal service ten rows at a time into a RecyclerView inside a pull-to-refresh
 * layout. Every query shares one reply callback built in initData and reads the shared filter
 * fields, the search box text and pageIndex. A reply for page 1 replaces the list and later pages
 * are appended. The filter dialog, the all, today and search actions all reset pageIndex to 1
 * first. Delete and take-down requests come from the adapter through BtnListener, and a scanned
 * code fills the search box and runs a search.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.CommodityListAdapter;
import com.taldalin.app.shopkeeper.bean.ChkupSignalDelBean;
import com.taldalin.app.shopkeeper.bean.GetGoodsChkupSignalBean;
import com.taldalin.app.shopkeeper.bean.UndercarriageBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.CommodityListShaiXuanDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品清单
 */

public class CommodityListActivity extends BaseActivity implements CommodityListAdapter.BtnListener {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate, so they are unset
     * before that call.
     */
    @Bind(R.id.iv_back_)
    FrameLayout ivBack;
    @Bind(R.id.tv_shop_code)
    TextView tvShopCode;
    @Bind(R.id.tv_filtrate)
    TextView tvFiltrate;
    @Bind(R.id.et_product)
    EditText etProduct;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Created in initView and handed the list through setData.
     */
    private CommodityListAdapter adapter;
    //存储数据
    private List<GetGoodsChkupSignalBean.DataBean.RowsBean> data = new ArrayList<>();
    //当前页数
    private int pageIndex = 1;
    /**
     * Built by initData during onCreate and reused by the filter, all, today and search requests,
     * so those handlers depend on onCreate having already run initData.
     */
    private SubscriberOnNextListener<GetGoodsChkupSignalBean> mSubscriberOnNextListener;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.tv_look_all)
    TextView tvLookAll;
    @Bind(R.id.tv_look_today)
    TextView tvLookToday;


    /**
     * Filter values that are inserted verbatim into every list request, with an empty string sent
     * when unset. They persist across refresh and load-more. mUserID is changed only by the filter
     * dialog, so the all and today buttons keep it.
     */
    String startTime = "";
    String endtime = "";
    String createStartTime = "";
    String createEndTime = "";
    String mUserID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind first because initView and initData read the bound views, and
        // initView before any reply arrives because the reply handler uses adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        ButterKnife.bind(CommodityListActivity.this);
        initView();
        initData(true);
        initRefresh();
        AddUserOpLogUtil.addUserOpLog(this, "临期商品清单");

    }

    //请求数据
    private void initData(boolean isShow) {
        // A fresh listener replaces the field on every call, including refresh and load-more, but
        // each one behaves the same way.
        mSubscriberOnNextListener = new SubscriberOnNextListener<GetGoodsChkupSignalBean>() {
            @Override
            public void onNext(GetGoodsChkupSignalBean getGoodsChkupSignalBean) {
                // Paging trace: Page 1 returns 10 rows, so data is replaced and pageIndex becomes
                // 2. Load-more sends Page 2 and gets 4 rows, so they are appended (size 14) and
                // pageIndex becomes 3. The next load-more sees 14 % 10 = 4 and stops without a
                // request.
                if (!getGoodsChkupSignalBean.isIsError()) {
                    // The search box keeps its text on a successful response. Any later request,
                    // including load-more, is therefore sent with the same ProductCode.
                    List<GetGoodsChkupSignalBean.DataBean.RowsBean> result = getGoodsChkupSignalBean.getData().getRows();

                    //关闭刷新和加载动画
                    refreshLayout.finishLoadmore();
                    // Both animations are closed because the same handler answers pull-to-refresh
                    // and load-more.
                    refreshLayout.finishRefreshing();

                    //判断索引是否已经在第一页
                    if (pageIndex > 1) {
                        //判断集合是否没有值了
                        if (result.size() == 0) {
                            // Returning before pageIndex++ leaves the page number unchanged, so a
                            // later load-more asks for the same page again.
                            ToastUtil.showToast(CommodityListActivity.this, "没有更多数据了");
                            return;
                        }
                        // Appends at the end; the adapter is only notified and setData is not
                        // called again.
                        data.addAll(data.size(), result);
                    } else {

                        // Page 1 replaces the list object outright, dropping earlier rows, and
                        // passes the new list to the adapter.
                        data = result;
                        adapter.setData(data);
                    }
                    // Advanced after page 1 even when it is empty, and after any non-empty later
                    // page.
                    pageIndex++;
                    adapter.notifyDataSetChanged();
                } else {
                    // A server-reported error only closes the load-more animation and shows the
                    // server's message.
                    refreshLayout.finishLoadmore();
                    Toast.makeText(CommodityListActivity.this, getGoodsChkupSignalBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String codes, String message) {
                // Transport or parse failure: closes load-more and shows the message given by the
                // subscriber.
                refreshLayout.finishLoadmore();
                Toast.makeText(CommodityListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };


        // The JSON body is built by string concatenation from the search text, the filter fields,
        // company, store and pageIndex. PageSize 10 must stay in step with the % 10 check in
        // onLoadMore. The same body is repeated in onViewClicked and search, so a change to the
        // request shape has to be made in each place.
        retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.GetGoodsChkupSignal",
                "{\"ProductCode\":\"" + etProduct.getText().toString() + "\",\"UndercarriageDatest\":\"" + startTime + "\",\"UndercarriageDateet\":\"" + endtime + "\",\"CreateTimest\":\"" + createStartTime + "\",\"CreateTimeet\":\"" + createEndTime + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\",\"Page\":" + pageIndex + ",\"PageSize\":10,\"SortName\":\"UndercarriageDate\",\"SortOrder\":\"ASC\"}", GetGoodsChkupSignalBean.class);

    }


    private void initView() {
        // Displays the current store code in the header.
        tvShopCode.setText(mStoreCode);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommodityListAdapter(this, CommodityListActivity.this, mPhone);
        rlv.setAdapter(adapter);
        // setCompoundDrawables uses the drawable's own bounds, so the scan icon needs explicit
        // square bounds of mDimenSaoMiao or it would not be drawn at a usable size.
        Drawable scanDrawable = getResources().getDrawable(R.drawable.saomiao);
        scanDrawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        etProduct.setCompoundDrawables(null, null, scanDrawable, null);
        etProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand drawable, since compound drawables are ordered left,
                // top, right, bottom.
                Drawable drawable = etProduct.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                // Only the finger-lift event is handled; every other touch returns false so normal
                // editing proceeds.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Hit test for the icon strip at the right edge. With width 600, right padding
                    // 20 and icon width 60, a tap at x > 520 opens the scanner, and returning true
                    // keeps the tap from reaching the text field.
                    if (motionEvent.getX() > etProduct.getWidth() - etProduct.getPaddingRight() - drawable.getBounds().width()) {
                        Intent intent = new Intent(CommodityListActivity.this, CaptureActivity.class);
                        // The scanner is started with request code 1. onActivityResult reads the
                        // code back from the "EndTime_result" extra.
                        intent.putExtra("from_where", "EndTime");
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    //上拉刷新设置
    private void initRefresh() {
        // Sets a Bezier-style header as the pull-down indicator.
        BezierLayout headerView = new BezierLayout(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Asks for another page only when the row count is a multiple of the page size of
                // 10, because a short page means the server had no more. With 20 rows it requests;
                // with 23 it shows the toast. Zero rows also passes the check.
                if (data != null && (data.size() % 10 == 0)) {
                    initData(false);
                } else {
                    // No request is made, so the animation has to be closed here.
                    refreshLayout.finishLoadmore();
                    ToastUtil.showToast(CommodityListActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace the list instead of appending.
                pageIndex = 1;
                initData(false);
                // Closes the header right after sending the request, without waiting for the
                // reply.
                refreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * Reached through the debounced listeners the ViewBinder attaches for these six ids.
     */
    @OnClick({R.id.iv_back_, R.id.tv_filtrate, R.id.tv_search, R.id.tv_look_all, R.id.tv_look_today, R.id.tv_today_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            case R.id.tv_filtrate:
                // The dialog opens with the current filter values. On confirm it stores the new
                // ones and requests page 1.
                CommodityListShaiXuanDialog commodityListShaiXuanDialog = new CommodityListShaiXuanDialog(this, new CommodityListShaiXuanDialog.CommodityListShaiXuanListener() {
                    @Override
                    public void confirm(String starttime, String endtime, String createStarttime, String createEndtime, String userid) {
                        startTime = starttime;
                        // Qualified with the class name because the parameter endtime shadows the
                        // field.
                        CommodityListActivity.this.endtime = endtime;
                        createStartTime = createStarttime;
                        createEndTime = createEndtime;
                        mUserID = userid;
                        pageIndex = 1;
                        // Uses the callback parameters directly; they hold the same values just
                        // stored into the fields.
                        retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.GetGoodsChkupSignal",
                                "{\"ProductCode\":\"" + etProduct.getText().toString() + "\",\"UndercarriageDatest\":\"" + starttime + "\",\"UndercarriageDateet\":\"" + endtime + "\",\"CreateTimest\":\"" + createStarttime + "\",\"CreateTimeet\":\"" + createEndtime + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\",\"Page\":" + pageIndex + ",\"PageSize\":10,\"SortName\":\"UndercarriageDate\",\"SortOrder\":\"ASC\"}", GetGoodsChkupSignalBean.class);
                    }
                }, startTime, endtime, createStartTime, createEndTime, mUserID);
                commodityListShaiXuanDialog.show();
                break;
            case R.id.tv_look_all:
                // Show all clears the four date bounds but keeps the search text and mUserID.
                pageIndex = 1;
                startTime = "";
                endtime = "";
                createStartTime = "";
                createEndTime = "";
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.GetGoodsChkupSignal",
                        "{\"ProductCode\":\"" + etProduct.getText().toString() + "\",\"UndercarriageDatest\":\"" + startTime + "\",\"UndercarriageDateet\":\"" + endtime + "\",\"CreateTimest\":\"" + createStartTime + "\",\"CreateTimeet\":\"" + createEndTime + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\",\"Page\":" + pageIndex + ",\"PageSize\":10,\"SortName\":\"UndercarriageDate\",\"SortOrder\":\"ASC\"}", GetGoodsChkupSignalBean.class);
                break;
            case R.id.tv_look_today:
                pageIndex = 1;
                startTime = "";
                endtime = "";
                // Both creation-time bounds are set to the string from DateUtil.stringDateUtil1,
                // and the take-down bounds are cleared.
                createStartTime = DateUtil.stringDateUtil1();
                createEndTime = DateUtil.stringDateUtil1();
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.GetGoodsChkupSignal",
                        "{\"ProductCode\":\"" + etProduct.getText().toString() + "\",\"UndercarriageDatest\":\"" + startTime + "\",\"UndercarriageDateet\":\"" + endtime + "\",\"CreateTimest\":\"" + createStartTime + "\",\"CreateTimeet\":\"" + createEndTime + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\",\"Page\":" + pageIndex + ",\"PageSize\":10,\"SortName\":\"UndercarriageDate\",\"SortOrder\":\"ASC\"}", GetGoodsChkupSignalBean.class);
                break;
            case R.id.tv_today_load:
                pageIndex = 1;
                // The inverse of the case above: both take-down-date bounds are set to the
                // DateUtil.stringDateUtil1 string, and the creation bounds are cleared.
                startTime = DateUtil.stringDateUtil1();
                endtime = DateUtil.stringDateUtil1();
                createStartTime = "";
                createEndTime = "";
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.GetGoodsChkupSignal",
                        "{\"ProductCode\":\"" + etProduct.getText().toString() + "\",\"UndercarriageDatest\":\"" + startTime + "\",\"UndercarriageDateet\":\"" + endtime + "\",\"CreateTimest\":\"" + createStartTime + "\",\"CreateTimeet\":\"" + createEndTime + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\",\"Page\":" + pageIndex + ",\"PageSize\":10,\"SortName\":\"UndercarriageDate\",\"SortOrder\":\"ASC\"}", GetGoodsChkupSignalBean.class);
                break;

            case R.id.tv_search:
                search();
                break;
        }
    }


    //删除
    @Override
    public void delete(final int position) {
        // Asks for confirmation first; the cancel button has no handler, so it only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定删除吗？")
                .setTitle("系统提示")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SubscriberOnNextListener<ChkupSignalDelBean> mOnNextListener = new SubscriberOnNextListener<ChkupSignalDelBean>() {
                            @Override
                            public void onNext(ChkupSignalDelBean chkupSignalDelBean) {
                                if (!chkupSignalDelBean.isIsError()) {
                                    // On success the row is removed locally instead of reloading,
                                    // so pageIndex is left unchanged.
                                    data.remove(position);
                                    adapter.setData(data);
                                    adapter.notifyDataSetChanged();
                                    Toast.makeText(CommodityListActivity.this, chkupSignalDelBean.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CommodityListActivity.this, chkupSignalDelBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(String codes, String message) {
                                Toast.makeText(CommodityListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        };
                        // The row's ID is read from data at the moment the user confirms.
                        retrofitUtil.getHttpBean(new ProgressSubscriber(mOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.ChkupSignalDel",
                                "{\"ID\":\"" + data.get(position).getID() + "\"}", ChkupSignalDelBean.class);

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //下架
    @Override
    public void soldOut(final int position) {
        new AlertDialog.Builder(this)
                .setMessage("确定下架吗？")
                .setTitle("系统提示")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SubscriberOnNextListener<UndercarriageBean> mOnNextListener = new SubscriberOnNextListener<UndercarriageBean>() {
                            @Override
                            public void onNext(UndercarriageBean undercarriageBean) {
                                if (!undercarriageBean.isIsError()) {
                                    // On success the row is marked as taken down locally instead
                                    // of reloading the list.
                                    data.get(position).setIsUndercarriage(true);
                                    adapter.setData(data);
                                    adapter.notifyDataSetChanged();
                                    Toast.makeText(CommodityListActivity.this, undercarriageBean.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CommodityListActivity.this, undercarriageBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(String codes, String message) {
                                Toast.makeText(CommodityListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        };

                        // Sends the take-down request for the row at the given position, with its
                        // ID read when the user confirms.
                        retrofitUtil.getHttpBean(new ProgressSubscriber(mOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.Undercarriage",
                                "{\"ID\":\"" + data.get(position).getID() + "\"}", UndercarriageBean.class);

                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent is treated as a scan result, whatever the requestCode and
        // resultCode.
        if (data != null) {
            String result = data.getStringExtra("EndTime_result");
            etProduct.setText(result);
            if (result.length() != 0) {
                // Moves the cursor to the end of the inserted code; this is skipped for empty
                // text.
                etProduct.setSelection(result.length());

            }
            // Runs the search right away; search itself rejects an empty box with a toast.
            search();
        } else {
            // A result with no Intent, such as leaving the scanner without data, clears the search
            // box.
            etProduct.setText(null);
        }
    }


    private void search() {
        // An empty box shows a prompt and sends nothing. Otherwise the query restarts at page 1
        // with the current filters, through the shared reply listener.
        if (etProduct.getText().length() == 0) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        } else {
            pageIndex = 1;
            retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, CommodityListActivity.this, true), "HDStoreApp.Service.GetGoodsChkupSignal",
                    "{\"ProductCode\":\"" + etProduct.getText().toString() + "\",\"UndercarriageDatest\":\"" + startTime + "\",\"UndercarriageDateet\":\"" + endtime + "\",\"CreateTimest\":\"" + createStartTime + "\",\"CreateTimeet\":\"" + createEndTime + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\",\"Page\":" + pageIndex + ",\"PageSize\":10,\"SortName\":\"UndercarriageDate\",\"SortOrder\":\"ASC\"}", GetGoodsChkupSignalBean.class);

        }
    }
}
