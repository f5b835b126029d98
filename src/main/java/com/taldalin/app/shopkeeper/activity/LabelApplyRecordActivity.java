/*
 * Shows the store's product-tag application records in a pull-to-refresh list, fetched 27 rows at
 * a time from the GetProductTag service, and lets the user search by order number, filter through
 * a dialog, open a record's detail screen or delete a record. onCreate binds the views and
 * registers with EventBus, sets up the list and its refresh callbacks, starts the first load and
 * then wires the click handlers. The eight-argument netWorkData replaces mList with page 1 and
 * resets PageIndex. The ten-argument one appends the page that PageIndex names and advances it.
 * mIsShaiXuan decides whether refresh, load-more, delete and onRestart send the saved filter
 * values or empty ones.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.LabelApplyRecordAdapter;
import com.taldalin.app.shopkeeper.bean.DeleteOneLabelBean;
import com.taldalin.app.shopkeeper.bean.ItemReturnIdBean;
import com.taldalin.app.shopkeeper.bean.LabelApplyRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ApplyShuaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 商品标签申请记录界面
 */

public class LabelApplyRecordActivity extends BaseSwipActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind through the generated binder, so they must stay
     * non-private and are null until bind runs.
     */
    @Bind(R.id.label_apply_record_back)
    FrameLayout mLabelApplyRecordBack;
    @Bind(R.id.label_apply_record_tv_shopid)
    TextView mLabelApplyRecordTvShopid;
    @Bind(R.id.label_apply_record_tv_backapply)
    TextView mLabelApplyRecordTvBackapply;
    @Bind(R.id.label_apply_record_tv_choose)
    TextView mLabelApplyRecordTvChoose;
    @Bind(R.id.label_apply_record_ed_input)
    EditText mLabelApplyRecordEdInput;
    @Bind(R.id.label_apply_record_tv_btn)
    Button mLabelApplyRecordTvBtn;
    @Bind(R.id.label_apply_record_lv)
    ListView mLabelApplyRecordLv;
    @Bind(R.id.label_apply_record_refresh)
    TwinklingRefreshLayout mLabelApplyRecordRefresh;
    private SwipeBackLayout mSwipeBackLayout;
    private LabelApplyRecordAdapter mLabelApplyRecordAdapter;
    private ApplyShuaiXuanDialog mApplyShuaiXuanDialog;
    /**
     * Holds the rows shown in the list. Each page-1 response replaces it and each load-more
     * appends to it in place, so it stays null until the first page-1 response arrives; the item
     * click handler indexes into it by position.
     */
    private List<LabelApplyRecordBean.EchoresultBean> mList;
    /**
     * Set to true when the filter dialog is confirmed, and nothing in this class sets it back to
     * false. From then on, refresh, load-more, delete and onRestart resend the saved filter
     * values.
     */
    private boolean mIsShaiXuan;

    /**
     * Service method name for the record list, used by both request builders.
     */
    private String LABELAPPLY_RECORD = "ShopApp.Service.GetProductTag";
    private String mBeginTime, mEndTime, mStatus, mOperator;//ApplyBeginTime, ApplyEndTime, Status, Operator
    /**
     * Service method name for deleting one record, used by requestDelOneInsert.
     */
    private final String DELTETE_ONE_APPLICATION = "ShopApp.Service.DelProductTag";
    /**
     * Number of the next page that load-more will request. A fresh load always brings page 1, so
     * this starts at 2, and onLoadMore treats PageIndex - 1 as the count of pages already loaded.
     */
    private int PageIndex = 2;
    private String mOrderNo;
    private String mOperateBeginTime;
    private String mOperateEndTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labelapply_record);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy; while registered,
        // onEventMainThread receives ItemReturnIdBean events.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();

    }

    private void initView() {
        ButterKnife.bind(this);
        // mStoreCode is an inherited field. It is shown in the header and sent as ShopCode in
        // every list request.
        mLabelApplyRecordTvShopid.setText(mStoreCode);
        SystemUtils.closeSoftKeybord(mLabelApplyRecordEdInput, this);
        mSwipeBackLayout = getSwipeBackLayout();
        // Only a swipe from the left edge closes this screen through the base class's swipe-back
        // layout.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    private void initData() {
        mLabelApplyRecordAdapter = new LabelApplyRecordAdapter(LabelApplyRecordActivity.this);
        mLabelApplyRecordLv.setAdapter(mLabelApplyRecordAdapter);
        initRefresh();

        // The first load shows the progress dialog. Refresh and load-more pass false and rely on
        // the refresh layout's own header and footer instead.
        netWorkData(true);
        mLabelApplyRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(LabelApplyRecordActivity.this, LabelApplyItemDetailActivity.class);
                // position indexes mList, the list last handed to the adapter and then extended by
                // load-more. Five of the row's values travel to the detail screen as extras.
                mIntent.putExtra("order_no", mList.get(position).getOrderno());
                mIntent.putExtra("apply_time", mList.get(position).getApplyDate());
                mIntent.putExtra("operate_time", mList.get(position).getOperateDate());
                mIntent.putExtra("detail_value", mList.get(position).getApplyNum());
                mIntent.putExtra("order_status", mList.get(position).getOperateId());
                startActivity(mIntent);
            }
        });
    }

    private void initRefresh() {
        //刷新
        BezierLayout headerView = new BezierLayout(this);
        mLabelApplyRecordRefresh.setHeaderView(headerView);
        mLabelApplyRecordRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Pages hold 27 rows, so load-more continues only while every page loaded so far
                // came back full. For example, two pages of 54 rows ask for page 3 and 50 rows
                // stop. An empty list stops too.
                if (mList != null && mList.size() == (PageIndex - 1) * 27) {
                    // Without a filter, the next page is fetched with empty filter values. With a
                    // filter, the saved dialog values go along so the appended rows match the ones
                    // already shown.
                    if (!mIsShaiXuan) {
                        netWorkData(PageIndex, false);
                    } else {
                        netWorkData(PageIndex, false, "", mOrderNo, mBeginTime, mEndTime,
                                mOperateBeginTime, mOperateEndTime, mStatus, mOperator);
                    }
                } else {
                    ToastUtil.showToast(LabelApplyRecordActivity.this, "没有更多数据了");
                    // No request is sent in this branch, so the load-more footer must be closed
                    // here or it would keep spinning.
                    mLabelApplyRecordRefresh.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // the refresh reloads page 1, so the next page to load is 2
                PageIndex = 2;
                // A refresh passes false so no dialog covers the pull-down header.
                if (!mIsShaiXuan) {
                    netWorkData(false);
                } else
                    netWorkData(false, mOrderNo, mBeginTime, mEndTime, mOperateBeginTime, mOperateEndTime, mStatus, mOperator);
            }
        });
    }

    private void initListener() {
        mLabelApplyRecordBack.setOnClickListener(this);
        mLabelApplyRecordTvBackapply.setOnClickListener(this);
        mLabelApplyRecordTvBtn.setOnClickListener(this);
        mLabelApplyRecordTvChoose.setOnClickListener(this);

        // Created once and reused on every show. The callbacks below dismiss it themselves.
        mApplyShuaiXuanDialog = new ApplyShuaiXuanDialog(this, new ApplyShuaiXuanDialog.ApplyShaiXuanInteface() {
            @Override
            public void setSure(String ApplyBeginTime, String ApplyEndTime, String OperateBeginTime,
                                String OperateEndTime, String Status, String Operator) {
                // Saves the chosen values for later reloads. The request at the end sends an empty
                // order number, so confirming a filter replaces any earlier order-number search.
                mIsShaiXuan = true;
                mBeginTime = ApplyBeginTime;
                mEndTime = ApplyEndTime;
                mOperateBeginTime = OperateBeginTime;
                mOperateEndTime = OperateEndTime;
                mStatus = Status;
                mOperator = Operator;
                // Clearing the old rows first leaves the list empty until the filtered page 1
                // arrives. The null check covers a confirm made before the first load has
                // returned.
                if (mList != null) {
                    mList.clear();
                    mLabelApplyRecordAdapter.notifyDataSetChanged();
                }
                netWorkData(true, "", ApplyBeginTime, ApplyEndTime, OperateBeginTime, OperateEndTime, Status, Operator);
                mApplyShuaiXuanDialog.dismiss();
            }

            @Override
            public void dismissApplyDialog() {
                mApplyShuaiXuanDialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back frame and the back-apply text both just close the screen.
            case R.id.label_apply_record_back:
                finish();
                break;
            case R.id.label_apply_record_tv_choose:
                mApplyShuaiXuanDialog.show();
                break;
            case R.id.label_apply_record_tv_backapply:
                finish();
                break;
            case R.id.label_apply_record_tv_btn:
                SystemUtils.closeSoftKeybord(mLabelApplyRecordEdInput, this);
                // An empty entry only shows a toast. Otherwise the field is cleared, the shown
                // rows are emptied, and page 1 is requested for that order number with every
                // filter value empty.
                String id = mLabelApplyRecordEdInput.getText().toString();
                if (id != null && id.length() != 0) {
                    mLabelApplyRecordEdInput.setText(null);
                    if (mList != null) {
                        mList.clear();
                        mLabelApplyRecordAdapter.notifyDataSetChanged();
                    }
                    netWorkData(id);

                } else
                    ToastUtil.showToast(this, "搜索不能为空");
                break;
        }
    }

    // Escapes backslashes and quotes for one level of JSON string nesting; null stays null.
    private static String escapeJson(String s) {
        if (s == null) return null;
        // For example, a"b becomes a\"b after one pass, and after the two passes the request
        // builders apply it reads a\\\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Load-more without a filter: the given page with every filter value empty.
     */
    private void netWorkData(int index, boolean isShowDialog) {
        netWorkData(index, isShowDialog, "", "", "", "", "", "", "", "");
    }

    /**
     * Page 1 with no order number and no filter.
     */
    private void netWorkData(boolean isShowDialog) {
        netWorkData(isShowDialog, "", "", "", "", "", "", "");
    }

    /**
     * Page 1 for one order number, with a progress dialog and no filter.
     */
    private void netWorkData(String OrderNo) {
        netWorkData(true, OrderNo, "", "", "", "", "", "");
    }

    private void netWorkData(boolean isShowDialog, String OrderNo, String BeginTime, String EndTime, String
            OperateBeginTime, String OperateEndTime, String Status, String Operator) {
        SubscriberOnNextListener<LabelApplyRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyRecordBean>() {
            @Override
            public void onNext(LabelApplyRecordBean bean) {
                // The response rows replace mList and PageIndex goes back to 2, so the next
                // load-more asks for page 2. The refresh header is closed even when this load came
                // from search, delete or onRestart.
                mList = bean.getEchoresult();
                PageIndex = 2;
                mLabelApplyRecordRefresh.finishRefreshing();
                mLabelApplyRecordAdapter.setData(mList);
                mLabelApplyRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                // On failure the current rows stay as they were; only the header is closed and the
                // code and message are shown.
                mLabelApplyRecordRefresh.finishRefreshing();
                ToastUtil.showToast(LabelApplyRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        // Null becomes empty here, because escapeJson keeps null and the concatenation below would
        // then write the text null.
        if (OrderNo == null) OrderNo = "";
        // The body is a JSON-like object whose requestParams holds a second, escaped object as a
        // string; the typed order number and operator are escaped for both levels, other values
        // are pasted in raw. With store S1 and no filters it reads
        // {requestParams:"{ShopCode:\"S1\",Orderno:\"\",...,page:1,pagesize:27}"}. The pagesize
        // must match the 27 checked in onLoadMore.
        String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",Orderno:\\\"" + escapeJson(escapeJson(OrderNo)) + "\\\",CarateTimeBegin:\\\"" + BeginTime + "\\\"," +
                "CarateTimeEnd:\\\"" + EndTime + "\\\",OperateDateBegin:\\\"" + OperateBeginTime + "\\\",OperateDateEnd:\\\"" + OperateEndTime + "\\\"," +
                "OperateId:\\\"" + Status + "\\\", Operator:\\\"" + escapeJson(escapeJson(Operator)) + "\\\",SearchOp:0,sortname:\\\"CreateDate\\\"," +
                "sortorder:\\\"DESC\\\",page:1,pagesize:27}\"}";
        // retrofitUtil is inherited. ProgressSubscriber gets isShowDialog to decide whether a
        // progress dialog is shown while the request runs.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplyRecordActivity.this, isShowDialog),
                LABELAPPLY_RECORD, tbBiz, LabelApplyRecordBean.class);
    }

    private void netWorkData(int index, boolean isShowDialog, String ProductCode, String ProductName, String BeginTime, String EndTime, String
            OperateBeginTime, String OperateEndTime, String Status, String Operator) {
        SubscriberOnNextListener<LabelApplyRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyRecordBean>() {
            @Override
            public void onNext(LabelApplyRecordBean bean) {
                List<LabelApplyRecordBean.EchoresultBean> result = bean.getEchoresult();
                // PageIndex advances only on success, so a failed page is asked for again on the
                // next load-more, whose size check still passes.
                PageIndex++;
                // Appends after the last row, so this must only run after a page-1 load has set
                // mList, which onLoadMore checks. A short page ends paging: 27 plus 20 rows gives
                // 47, which is not 2 × 27 = 54.
                mList.addAll(mList.size(), result);
                mLabelApplyRecordAdapter.notifyDataSetChanged();
                mLabelApplyRecordRefresh.finishLoadmore();
            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(LabelApplyRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
                mLabelApplyRecordRefresh.finishLoadmore();

            }
        };
        // Same body as the page-1 request, but the order number is always empty and page is index,
        // so the first load-more sends page:2.
        String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",Orderno:\\\"\\\",CarateTimeBegin:\\\"" + BeginTime + "\\\"," +
                "CarateTimeEnd:\\\"" + EndTime + "\\\",OperateDateBegin:\\\"" + OperateBeginTime + "\\\",OperateDateEnd:\\\"" + OperateEndTime + "\\\"," +
                "OperateId:\\\"" + Status + "\\\", Operator:\\\"" + escapeJson(escapeJson(Operator)) + "\\\",SearchOp:0,sortname:\\\"CreateDate\\\"," +
                "sortorder:\\\"DESC\\\",page:" + index + ",pagesize:27}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplyRecordActivity.this, isShowDialog),
                LABELAPPLY_RECORD, tbBiz, LabelApplyRecordBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus calls this on the main thread because of its name. The event's item id names the
     * record to delete, and nothing is sent unless the user confirms.
     */
    public void onEventMainThread(final ItemReturnIdBean itemId) {
        new AlertDialog.Builder(this)
                .setTitle("提示:")
                .setMessage("是否确定删除该记录?")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {//添加取消

                            // Cancel only closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //不执行任何操作
                            }
                        }).setPositiveButton("确定",//添加确定按钮
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定键后的事件
                        requestDelOneInsert(itemId.getItemId());
                    }
                }).show();

    }

    private void requestDelOneInsert(String InsertId) {
        SubscriberOnNextListener<DeleteOneLabelBean> subscriberOnNextListener = new SubscriberOnNextListener<DeleteOneLabelBean>() {
            @Override
            public void onNext(DeleteOneLabelBean deleteOneLabelBean) {
                // An echo code of 0 counts as success and reloads page 1 with any active filter. A
                // non-numeric code makes parseInt throw NumberFormatException.
                if (Integer.parseInt(deleteOneLabelBean.getEchoCode()) == 0) {
                    // Both branches show the server's message. Only a zero code reloads the list.
                    Toast.makeText(LabelApplyRecordActivity.this, deleteOneLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                    if (!mIsShaiXuan) netWorkData(true);
                    else netWorkData(true, mOrderNo, mBeginTime, mEndTime, mOperateBeginTime, mOperateEndTime, mStatus, mOperator);
                } else
                    Toast.makeText(LabelApplyRecordActivity.this, deleteOneLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                // Shows the message first and then the code.
                ToastUtil.showToast(LabelApplyRecordActivity.this, message + ",  " + code);
            }
        };
        // A flat object rather than the nested requestParams form. For id 7 and job name J it
        // reads {Id:"7",IsZD:1,UserId:"APP_J",UserIP:"…"}, with the device IP from SystemUtils.
        String tbBiz = "{Id:\"" + InsertId + "\",IsZD:1,UserId:\"APP_" + mJobName + "\",UserIP:\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplyRecordActivity.this, true),
                DELTETE_ONE_APPLICATION, tbBiz, DeleteOneLabelBean.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 with a dialog each time the activity is restarted after being stopped,
        // using the saved filter when one is active.
        if (!mIsShaiXuan) netWorkData(true);
        else netWorkData(true, mOrderNo, mBeginTime, mEndTime, mOperateBeginTime, mOperateEndTime, mStatus, mOperator);
    }
}
