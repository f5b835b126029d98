/*
 * Shows a paged list of the shop's goods-report records, fetched from the SelShopCar_byCode
 * service 20 rows at a time and filtered by either a product code or a product name. Searching,
 * scanning a barcode through the edit text's right icon, and pull-to-refresh each clear mList and
 * fetch page 1; load-more fetches page PageIndex and appends it. Rows are swipe layouts, and the
 * open ones are tracked in mUnClosedLayouts so that scrolling or opening another row closes them.
 * The delete action calls DelShopCart and removes the row from mList on success, and tapping a row
 * opens RoutineReportGoodsActivity for that product code.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.bean.huadongapp.DeleteReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.widget.DeleteListView;
import com.taldalin.app.shopkeeper.widget.SwipeLayout;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the pull list's refresh and load-more listener; mStoreCode, mDimenSaoMiao and
 * retrofitUtil are inherited from BaseActivity.
 */
public class ReportGoodsRecordNewActivity extends BaseActivity implements DeleteListView.IXListViewListener {

    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBackBaohuoRecord;

    @Bind(R.id.activity_record_edt)
    EditText mActivityRecordEdt;
    @Bind(R.id.activity_record_lv)
    DeleteListView mActivityRecordLv;
    @Bind(R.id.tv_search)
    Button mTvSearch;

    /**
     * Holds every row loaded so far for the current filter, in page order. The adapter reads it by
     * position, so each change here is followed by notifyDataSetChanged.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * Holds only the rows of the most recent response; requestNet(int) checks it to tell the user
     * that a later page came back empty.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mReturnList;
    private MyAdapter mMyAdapter;
    private Handler mHandler;
    /**
     * Next page number for load-more. Search, scan and refresh always fetch page 1 and reset this
     * to 2, and each load-more response increments it: loading page 2 leaves it at 3.
     */
    private int PageIndex = 2;
    private boolean isFocus = true;
    /**
     * The filter sent with every list request. Search and scan set at most one of code or name,
     * and refresh clears both.
     */
    private String mProductCode = "";
    private String mProductName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportgoodsrecord);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {

        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // Sizes the scan icon to a square of mDimenSaoMiao, so the touch handler can hit-test it
        // by its bounds width.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mActivityRecordEdt.setCompoundDrawables(null, null, drawable, null);
    }

    private void initData() {
        requestNet();
        // Posts the delayed work of onRefresh and onLoadMore.
        mHandler = new Handler();
        // Enables the load-more footer, whose trigger calls onLoadMore.
        mActivityRecordLv.setPullLoadEnable(true);
        mMyAdapter = new MyAdapter();
        mActivityRecordLv.setAdapter(mMyAdapter);
        mMyAdapter.notifyDataSetChanged();

    }

    /**
     * 访问网络获取数据
     */
    private void requestNet() {

        // Loads page 1 for the current filter; callers clear mList first. Errors on this path show
        // a toast to the user.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ReportGoodsRecordBean>() {

            @Override
            public void onNext(ReportGoodsRecordBean reportGoodsRecordBean) {

                // Hides the soft keyboard once results arrive after a typed search or a scan.
                hideKeyboard();

                if (reportGoodsRecordBean!=null){

                    // Because callers emptied mList first, it ends up holding exactly page 1, for
                    // example 20 rows for a full page.
                    mReturnList = reportGoodsRecordBean.getData().getRows();
                    mList.addAll(mReturnList);

                }

                if (mList == null) {
                    Toast.makeText(ReportGoodsRecordNewActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                }

                mMyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(ReportGoodsRecordNewActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        };
        // Builds an outer JSON object whose single value is the inner query as a JSON string, so
        // the name is escaped twice. For a"b, the first pass gives a\"b and the second gives
        // a\\\"b; decoding both levels returns a"b.
        String tbBiz = "{\"\":\"{\\\"sortname\\\":\\\"CarateTime\\\",\\\"sortorder\\\":\\\"DESC\\\",\\\"page\\\":1," +
                "\\\"pagesize\\\":20,\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"IsMaxDaily\\\":0,\\\"ProductCode\\\":\\\"" + mProductCode +
                "\\\",\\\"ProductNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"}\"}";

        // Uses the same service and body as requestNet(int) with page 1. It differs in the flag
        // passed to ProgressSubscriber and in leaving PageIndex alone, so callers reset PageIndex
        // themselves.
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, true),
                "HDStoreApp.Service.SelShopCar_byCode", tbBiz, ReportGoodsRecordBean.class);
    }

    /**
     * 监听
     */
    private void initListener() {

        //刷新操作
        mActivityRecordLv.setXListViewListener(this);
        //滚动监听,
        mActivityRecordLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Closes every open swipe row as soon as the user starts dragging the list.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    closeAllLayout();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mActivityRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        //监听edittext的右侧的图片是否被点击
        mActivityRecordEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable drawableRight = mActivityRecordEdt.getCompoundDrawables()[2];
//                再判断是不是点在Drawable上
                if (drawableRight != null && (event.getAction() == MotionEvent.ACTION_UP)) {
                    //不仅要判断,还应该是松开手的时候!Down的时候不好使
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mActivityRecordEdt.getWidth() -
                            mActivityRecordEdt.getPaddingRight() - drawableRight.getBounds().width())) {
                        flag = true;
                        Intent intent1 = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        // Tags the scanner launch with this screen's origin; the scanned code
                        // comes back through onActivityResult.
                        intent1.putExtra("from_where", "baohuo");
                        startActivityForResult(intent1, 1);
                    }
                }
                // Returns true only for icon taps, which consumes that event. Any other touch
                // returns false, so the EditText still handles focus and typing.
                return flag;
            }
        });
    }


    /**
     * 加载更多数据
     */
    private void loadMoreData() {

        // Requests the page after the last one loaded; PageIndex itself only moves forward once
        // the response arrives.
        requestNet(PageIndex);

    }

    /**
     * 网络请求,刷新数据
     */
    private void requestNet(final int pageIndex) {

        SubscriberOnNextListener listener = new SubscriberOnNextListener<ReportGoodsRecordBean>() {

            @Override
            public void onNext(ReportGoodsRecordBean reportGoodsRecordBean) {
                // Only load-more pages advance the counter, so a page 1 request from getData
                // leaves it at the 2 set there.
                if (pageIndex != 1) {
                    PageIndex++;
                }
                if (reportGoodsRecordBean!=null) {

                    mReturnList = reportGoodsRecordBean.getData().getRows();
                    mList.addAll(mReturnList);
                }

                if (mList == null) {
                    Toast.makeText(ReportGoodsRecordNewActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                }
                // A later page with no rows means the list is exhausted. For a 40-row result, page
                // 3 comes back empty and shows this toast, and the counter still advances.
                if (pageIndex != 1 && (mReturnList == null || mReturnList.size() == 0))
                    Toast.makeText(ReportGoodsRecordNewActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();

                mMyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(ReportGoodsRecordNewActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        };
        String tbBiz = "{\"\":\"{\\\"sortname\\\":\\\"CarateTime\\\",\\\"sortorder\\\":\\\"DESC\\\",\\\"page\\\":" + pageIndex +
                ",\\\"pagesize\\\":20,\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"IsMaxDaily\\\":0,\\\"ProductCode\\\":\\\"" + mProductCode +
                "\\\",\\\"ProductNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, false),
                "HDStoreApp.Service.SelShopCar_byCode", tbBiz, ReportGoodsRecordBean.class);

    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled first; doing quotes first would turn their added backslash into
        // a double one, giving \\" instead of \".
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void onRefresh() {
        // Waits 2 seconds, then getData clears the filter and mList and fetches page 1. The
        // adapter is set again before the pull indicator stops.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                mActivityRecordLv.setAdapter(mMyAdapter);
                onLoad();
            }
        }, 2000);
    }

    /**
     * 刷新时间方法
     */
    private void onLoad() {
        // Stops both indicators, because onLoad is shared by the refresh and load-more callbacks.
        mActivityRecordLv.stopRefresh();
        mActivityRecordLv.stopLoadMore();
        mActivityRecordLv.setRefreshTime("刚刚");
    }


    @Override
    public void onLoadMore() {
        loadMoreData();
        // The request above starts at once, but the indicator stops after a fixed 2 seconds
        // whether or not the response has arrived. The list callback notifies the adapter again
        // when the response lands.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMyAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);
    }



        /*刷新数据*/

    private void getData() {
        // Clears the filter fields and the edit text, so a refresh drops any earlier search.
        mProductCode = "";
        mProductName = "";
        mActivityRecordEdt.setText("");
        mList.clear();
        requestNet(1);
        // Set after the request is issued. The page 1 callback leaves PageIndex alone, so the next
        // load-more asks for page 2.
        PageIndex = 2;


    }

    @OnClick({R.id.tv_search, R.id.find_back_baohuo_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:

                String trim = mActivityRecordEdt.getText().toString().trim();
                // Blank input is ignored and keeps the current list and filter.
                if (!trim.isEmpty()) {
                    mProductCode = "";
                    mProductName = "";
                    // A term of 8 to 13 digits counts as a barcode and is sent as ProductCode.
                    // 6901234567890 becomes a code, while 1234567 (only 7 digits) or mixed text is
                    // sent as a product name.
                    if (trim.matches("^[0-9]{8,13}$")) {
                        mProductCode = trim;
                    } else {
                        mProductName = trim;
                    }
                    mList.clear();
                    PageIndex = 2;
                    requestNet();
                    // The field is cleared after the request, but the filter lives on in
                    // mProductCode or mProductName for load-more.
                    mActivityRecordEdt.setText("");
                }

                break;

            case R.id.find_back_baohuo_record:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a null data intent is skipped; requestCode and resultCode are not examined. The
        // result extra becomes the product-code filter for a fresh page 1 load.
        if (data != null) {
            mProductCode = data.getStringExtra("result");
            mProductName = "";
            mList.clear();
            PageIndex = 2;
            requestNet();
            mActivityRecordEdt.setText("");

        }

    }

    /*适配器*/
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder vh;
            // Recycled rows reuse the ViewHolder stored in their tag. New rows inflate the item
            // layout, whose root must be a SwipeLayout for the cast below.
            if (convertView != null) {
                vh = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(ReportGoodsRecordNewActivity.this).inflate(R.layout.item_reportgoodsrecord, null);
                vh = ViewHolder.fromValues(convertView);
                convertView.setTag(vh);
            }
            SwipeLayout swipeLayout = (SwipeLayout) convertView;
            // A recycled row may have been left open for another record, so it is closed before
            // binding.
            swipeLayout.close(false, false);
            swipeLayout.getFrontView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Each row reports its open and close events to mSwipeListener, which keeps
            // mUnClosedLayouts current.
            swipeLayout.setSwipeListener(mSwipeListener);

            //绑定数据
            vh.goodsname.setText(mList.get(position).getProductNameS().trim());
            vh.goodscode.setText(mList.get(position).getProductCode());
            vh.goodsunit.setText(mList.get(position).getPickingUnits() + "");
            vh.goodsinputprice.setText(mList.get(position).getNowGrantPrice() + "");
            vh.goodsreportnum.setText(mList.get(position).getNumber() + "");
            vh.reportSource.setText(mList.get(position).getBaoHuoTypeName() + "");
            if (mList.get(position).getOperateId() == 1) {
                vh.state.setTextColor(getApplicationContext().getResources().getColor(R.color.accent));
                vh.state.setText("已处理");
            } else if (mList.get(position).getOperateId() == 0) {
                vh.state.setTextColor(getApplicationContext().getResources().getColor(R.color.primary_dark));
                vh.state.setText("未处理");
            } else if (mList.get(position).getOperateId() == 2) {
                vh.state.setTextColor(getApplicationContext().getResources().getColor(R.color.primary_dark));
                vh.state.setText("发送中");
            }
            // Replaces the 'T' separator and cuts everything from the first '.' onward, so
            // fractional seconds are not shown.
            String time = mList.get(position).getCarateTime().replace("T", " ");
            String reportTime;
            if (time.contains(".")) {
                int dotIndex = time.indexOf(".");
                reportTime = time.substring(0, dotIndex);
            } else {
                reportTime = time;
            }
            vh.goodsreporttime.setText(reportTime);
            vh.goodsreportuser.setText(mList.get(position).getUserID());
            // Stores the position as the tag so the shared onActionClick can find the record.
            vh.del.setTag(position);
            vh.del.setOnClickListener(onActionClick);
            vh.linearlayout.setTag(position);
            vh.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was last bound to look up the
                    // product code.
                    Intent intent = new Intent(ReportGoodsRecordNewActivity.this, RoutineReportGoodsActivity.class);
                    intent.putExtra("goodsCode", mList.get(position).getProductCode());
                    startActivity(intent);
                }
            });

            return convertView;
        }

    }

    /**
     * 点击删除:未处理的记录发起删除请求,其他状态关闭侧滑并提示不可删除
     */
    View.OnClickListener onActionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row position set in getView, so it indexes mList as the list stood
            // when that row was bound.
            Integer tag = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.item_reportgoodsrecord_del:
                    // Only records with OperateId 0, shown as 未处理, are deleted. The position is
                    // passed along so the success callback knows which row to remove.
                    if (mList.get(tag).getOperateId() == 0) {
                        requestDel(mList.get(tag).getID(), String.valueOf(mList.get(tag).getSourceSystem()), tag);//调用删除网络请求
                    } else {
                        closeAllLayout();
                        Toast.makeText(ReportGoodsRecordNewActivity.this, "该商品不处于待处理状态,不可以删除", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Caches a row's child views, so rebinding a recycled row needs no repeated findViewById.
     */
    static
    class ViewHolder {
        TextView goodsname;
        TextView goodsspec;
        TextView goodscode;
        TextView goodsunit;
        TextView goodsinputprice;
        TextView goodsreportnum;
        TextView goodsreportuser;
        TextView goodsreporttime;
        TextView reportSource;
        TextView state;
        TextView del;
        LinearLayout linearlayout;


        private ViewHolder(TextView goodsname, TextView goodsspec, TextView goodscode, TextView goodsunit, TextView goodsinputprice,
                           TextView goodsreportnum, TextView goodsreportuser, TextView goodsreporttime, TextView state, TextView reportSource,
                           TextView del, LinearLayout linearlayout) {
            this.goodsname = goodsname;
            this.goodsspec = goodsspec;
            this.goodscode = goodscode;
            this.goodsunit = goodsunit;
            this.goodsinputprice = goodsinputprice;
            this.goodsreportnum = goodsreportnum;
            this.goodsreportuser = goodsreportuser;
            this.goodsreporttime = goodsreporttime;
            this.reportSource = reportSource;
            this.state = state;
            this.del = del;
            this.linearlayout = linearlayout;
        }

        public static ViewHolder fromValues(View convertView) {
            // Looks up the children in the order the private constructor expects, with the state
            // id passed before the source id to match the parameter order.
            return new ViewHolder(
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_name),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_ruleweight),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_goodscode),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_munit),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_inputprice),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_reportnum), (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_user),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_time),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_state),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_resource),
                    (TextView) convertView.findViewById(R.id.item_reportgoodsrecord_del),
                    (LinearLayout) convertView.findViewById(R.id.item_reportgoodsrecord_ll));
        }
    }

    /**
     * Swipe rows that are open or opening. It holds view instances, which the adapter recycles
     * across records.
     */
    HashSet<SwipeLayout> mUnClosedLayouts = new HashSet<>();
    SwipeLayout.SwipeListener mSwipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            mUnClosedLayouts.add(layout);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            mUnClosedLayouts.remove(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Closing the others first means that starting to open one row shuts any row already
            // open.
            closeAllLayout();
            mUnClosedLayouts.add(layout);
        }
    };


    public void closeAllLayout() {
        if (mUnClosedLayouts.size() != 0) {
            Iterator<SwipeLayout> iterator = mUnClosedLayouts.iterator();
            while (iterator.hasNext()) {
                SwipeLayout layout = iterator.next();
                layout.close(true, false);
            }
            // Empties the set in one step after closing each layout, rather than relying on each
            // onClose callback.
            mUnClosedLayouts.clear();
        }
    }


    /**
     * 删除报货记录,成功后从列表中移除该条
     */
    public void requestDel(String id, String SourceSystem, final int pop) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DeleteReportGoodsBean>() {
            @Override
            public void onNext(DeleteReportGoodsBean deleteReportGoodsBean) {
                if (deleteReportGoodsBean!=null) {
                    if (deleteReportGoodsBean.isIsError() == true) {
                        Toast.makeText(ReportGoodsRecordNewActivity.this, "删除报货记录失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ReportGoodsRecordNewActivity.this, "删除报货记录成功", Toast.LENGTH_SHORT).show();
                        // Removing index pop shifts every later row up by one; their tags are
                        // refreshed when notifyDataSetChanged rebinds them.
                        mList.remove(pop);
                        mMyAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(ReportGoodsRecordNewActivity.this, "网络异常，请重新加载", Toast.LENGTH_SHORT).show();
                mMyAdapter.notifyDataSetChanged();
            }
        };

        // Uses the same two-level JSON wrapping as the list requests, with the record id and its
        // source system as the only fields.
        String tbBiz = "{\"\":\"{\\\"ID\\\":\\\"" + id + "\\\",\\\"SourceSystem\\\":\\\"" + SourceSystem + "\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.DelShopCart", tbBiz, DeleteReportGoodsBean.class);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token to hide from.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
