/*
 * Shows the store's max-daily report records as a paged list, which the user can narrow by
 * keyword, by scanned code or through a filter dialog, and can also delete single records. Search,
 * scan, filter, pull-to-refresh and a successful delete each reset PageIndex to 1 and call
 * netWorkData, while load-more asks for the next page. netWorkData builds a nested JSON request
 * from the shared filter fields. Its callback either replaces mData on page 1 or appends to it,
 * then hands the list to the adapter. onCreate must bind views before initView runs, and initView
 * must create mAdapter before initListener registers the delete callback on it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.MaxReportRecordAdapter;
import com.taldalin.app.shopkeeper.bean.huadongapp.DeleteReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.MaxReportRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MaxReportRecordActivity extends BaseActivity {
    ///////找到的ID
    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.btn_search)
    Button mTvSearch;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.TwinklingRefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /////////adapter
    private MaxReportRecordAdapter mAdapter;
    /**
     * Rows loaded so far, and the same list the adapter receives. It stays null until a non-empty
     * first page arrives, and is set back to null by a new search or scan.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mData;
    /**
     * Name filter, taken from the search box when the keyword is not all digits. It is sent with
     * every request until the next search replaces it.
     */
    private String mProductNameS = "";
    /////此处时间为筛选用的时间
    private String mCarateTimeBegin = "";
    private String mCarateTimeEnd = "";
    private String mOperateId = "";
    private String mOperator = "";
    //商品编码
    private String mProductCode = "";
    //结束时间
    private String mOperateDateEnd = "";
    //开始时间
    private String mOperateDateBegin = "";
    /**
     * Next page to request, starting at 1. Only a non-empty result moves it forward, so a failed
     * or empty request asks for the same page again.
     */
    private int PageIndex = 1;
    private int PageSize = 20;

    private MaxReportRecordDialog mMaxReportRecordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_report_record);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon is sized to a square of mDimenSaoMiao. The touch handler relies on these
        // bounds to find the icon's tap area.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtContent.setCompoundDrawables(null, null, drawable1, null);
         /////////初始化RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(this);
         //垂直
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        // mAdapter must exist at this point, because initListener, which runs afterwards,
        // registers the delete callback on it.
        mRecyclerView.setAdapter(mAdapter = new MaxReportRecordAdapter(this));
        initRefresh();
        /////根据接口给出的配置对应的状态
         String []Items={"","未审核","已审核","不通过"};
        // Confirming the dialog stores all six filter values, which stay in force for later pages
        // and searches, and reloads from page 1. The dialog's clear callback does nothing here.
        mMaxReportRecordDialog = new MaxReportRecordDialog(this, new MaxReportRecordDialog.OnClickListener() {
            @Override
            public void click(String BeginTime,String EndTime,String BeginTimeOperate,String EndTimeOperate,String Status,String Operator) {
                mCarateTimeBegin=BeginTime;
                mCarateTimeEnd=EndTime;
                mOperateDateBegin=BeginTimeOperate;
                mOperateDateEnd=EndTimeOperate;
                mOperateId=Status;
                mOperator=Operator;
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void clear() {

            }
        },Items);

    }

    private void initRefresh() {
        //设置header
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 上拉加载
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the next page only when the loaded count is a whole multiple of
                // PageSize, since a short page means the last page was reached. With PageSize 20,
                // 40 loaded rows request page 3, while 35 rows stop here.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                }
            }

            /**
             *  下拉刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    //加载页面数据
    private void initData() {
        mTvStoreCode.setText("门店信息:" + mStoreCode);
        PageIndex = 1;
        netWorkData(true);
    }

    //网络请求数据
    private void netWorkData(boolean isShowDialog) {
        // Runs once per response. The value of PageIndex at that moment decides whether the rows
        // replace the list or are appended to it.
        SubscriberOnNextListener<ReportGoodsRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsRecordBean>() {
            @Override
            public void onNext(ReportGoodsRecordBean bean) {
                //不管结果如何每次请求后都全选编辑框内的文本
                mEdtContent.selectAll();
                // A null or error response is turned into an APIException, so no rows are read or
                // applied.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) throw new APIException("", bean.getMessage());

                ReportGoodsRecordBean.DataBean dataBean = bean.getData();
                List<ReportGoodsRecordBean.DataBean.RowsBean> result = dataBean.getRows();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page hides the whole list area instead of showing an empty list.
                // mData is left as it was.
                if (PageIndex == 1 && result.size() == 0) {
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    // Once rows arrive, the search box is cleared. Later page requests keep the
                    // same ProductCode and ProductNameS until a new search or scan changes them.
                    mEdtContent.setText("");
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Later pages are appended. For example, after page 1 with 20 rows PageIndex
                    // is 2; a page 2 of 15 rows then makes mData 35 long and PageIndex 3.
                    if (PageIndex > 1) {
                        //防止没有数据的时候也能加载
                        if (result.size() == 0) {
                            ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), result);
                    } else {
                        // Page 1 replaces the list with the server's list object itself, and later
                        // pages grow that object in place.
                        mData = result;
                    }
                    PageIndex++;
                    mAdapter.setData(mData);
                }
            }

            @Override
            public void onError(String code, String message) {
                //不管结果如何每次请求后都全选编辑框内的文本
                mEdtContent.selectAll();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // On failure the loaded rows and PageIndex stay untouched, so the same page can be
                // retried.
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // The body is an outer JSON object whose single value is a string holding the inner JSON,
        // which is why there are two layers of escaped quotes. Rows are sorted by CarateTime in
        // descending order, and IsMaxDaily is fixed at 1. Free-text values pass through escapeJson
        // twice, once for each string layer, so a typed quote gains three backslashes and both
        // parsers read it back as one quote.
        String tbBiz = "{\"\":" +
                "\"{\\\"sortname\\\":\\\"CarateTime\\\"," +
                "\\\"sortorder\\\":\\\"DESC\\\"," +
                "\\\"page\\\":\\\"" + PageIndex + "\\\"," +
                "\\\"pagesize\\\":\\\"" + PageSize + "\\\"," +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"ProductCode\\\":\\\"" + escapeJson(escapeJson(mProductCode)) + "\\\"," +
                "\\\"ProductNameS\\\":\\\"" + escapeJson(escapeJson(mProductNameS)) + "\\\"," +
                "\\\"CarateTimeBegin\\\":\\\"" + mCarateTimeBegin + "\\\"," +
                "\\\"OperateDateBegin\\\":\\\"" + mOperateDateBegin + "\\\"," +
                "\\\"OperateDateEnd\\\":\\\"" + mOperateDateEnd + "\\\"," +
                "\\\"CarateTimeEnd\\\":\\\"" + mCarateTimeEnd + "\\\"," +
                "\\\"BaoHuoModule\\\":\\\"\\\"," +
                "\\\"BaoHuoType\\\":\\\"\\\"," +
                "\\\"OperateId\\\":\\\"" + mOperateId + "\\\"," +
                "\\\"Operator\\\":\\\"" + escapeJson(escapeJson(mOperator)) + "\\\"," +
                "\\\"IsMaxDaily\\\":\\\"" + 1 + "\\\"" +
                "}\"" +
                "}";

        // Sends the body to the SelShopCar_byCode service and parses the reply as a
        // ReportGoodsRecordBean for the listener above.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.SelShopCar_byCode", tbBiz, ReportGoodsRecordBean.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled first; escaping quotes first would also double the backslash
        // just added in front of each quote.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void initListener() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword fills exactly one filter and clears the other. "6901234" becomes a
                // product code, "milk 2" becomes a name, and an empty box clears both.
                String keyword = mEdtContent.getText().toString().trim();
                mProductNameS = "";
                mProductCode = "";
                if (keyword.matches("[0-9]+")) {
                    mProductCode = keyword;
                } else {
                    mProductNameS = keyword;
                }
                //可见这里是刷新数据
                mData = null;
                // mData is dropped before the reload, so load-more cannot extend the old results
                // while the new first page is pending.
                mAdapter.notifyDataSetChanged();
                PageIndex = 1;
                netWorkData(true);
            }
        });
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //////点击漏斗图标显示对话框
        mTvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show is skipped while the dialog is already open, so repeated taps do not stack
                // it.
                if (mMaxReportRecordDialog != null) {
                    if (!mMaxReportRecordDialog.isShowing()) {
                        mMaxReportRecordDialog.show();
                    }
                }
            }
        });
        //ADapter内的每项删除按钮点击事件
        mAdapter.setOnClickListener(new MaxReportRecordAdapter.OnClickListener() {
            @Override
            public void delete(Object o) {
                // The adapter's item is cast back to a row bean, whose record ID, source system
                // and product code are passed on to the delete.
                ReportGoodsRecordBean.DataBean.RowsBean bean = (ReportGoodsRecordBean.DataBean.RowsBean) o;
                showDialog(bean.getID(),String.valueOf(bean.getSourceSystem()),bean.getProductCode());
            }
        });
        mEdtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable drawable = mEdtContent.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null || motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // 如果不是抬起，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A release counts as a tap on the icon when it falls in the strip one drawable
                // wide inside the right padding. With a width of 600, padding of 20 and a 48-pixel
                // icon, any x above 532 opens the scanner.
                if (motionEvent.getX() > mEdtContent.getWidth()
                        - mEdtContent.getPaddingRight()
                        - drawable.getBounds().width()) {
                    // The scanner's reply comes back through onActivityResult. Returning true
                    // consumes the touch, so the text box does not also handle it.
                    Intent qr = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    qr.putExtra("from_where", "baohuo");
                    startActivityForResult(qr, 1);
                    return true;
                }

                return false;
            }
        });
    }
    /**
     * Asks for confirmation and calls requestDel only from the positive button; cancelling just
     * closes the dialog.
     */
    private void showDialog(final String  recordId, final String sourceid,final  String  pCode)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("注意");
        dialog.setMessage("是否删除该记录?");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 requestDel(recordId,sourceid,pCode);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is taken as a scan result, whatever the request or result code. Only
        // the product code is replaced, so a name from an earlier search still applies.
        if (data != null) {
            mProductCode = data.getStringExtra("result");
            //可见这里是刷新数据
            mData = null;
            mAdapter.notifyDataSetChanged();
            PageIndex = 1;
            netWorkData(true);
        }
    }
    /**
     * Deletes one record through the DelShopCart service, using the same nested JSON body shape as
     * the query.
     */
    public void requestDel(final String recordId, final String sourceid,final String pCode) {

        SubscriberOnNextListener<DeleteReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<DeleteReportGoodsBean>() {
            @Override
            public void onNext(DeleteReportGoodsBean deleteReturn) {
                if (deleteReturn.isIsError()) {
                    Toast.makeText(MaxReportRecordActivity.this, "删除失败," + deleteReturn.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MaxReportRecordActivity.this, "删除报货记录成功", Toast.LENGTH_SHORT).show();
                    // After a successful delete the list reloads from page 1. A RefreshNumBean
                    // carrying the product code is posted on the default EventBus for any
                    // registered subscriber.
                    PageIndex = 1;
                    netWorkData(true);
                    EventBus.getDefault().post(new RefreshNumBean("delete",pCode));
                }
            }

            @Override
            public void onError(String code, String message) {
                // A failure only shows a toast; the list is not reloaded.
                Toast.makeText(MaxReportRecordActivity.this, "网络异常，请重新加载", Toast.LENGTH_SHORT).show();
            }
        };
        String tbBiz = "{\"\":\"{\\\"ID\\\":\\\""+ recordId +"\\\",\\\"SourceSystem\\\":\\\"" + sourceid +"\\\",\\\"IsMaxDaily\\\":\\\"1\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.DelShopCart", tbBiz, DeleteReportGoodsBean.class);

    }
}
