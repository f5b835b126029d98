/*
 * Shows the detail of one label application order: the order number, times, item count and status
 * come from the launching Intent, and the items are listed in pages of 27 fetched from a remote
 * service. The user adds an item by typing a product code or scanning one, and deletes an item
 * after an EventBus event and a confirm dialog. After a successful add or delete, the local count
 * mValue and its page count mPrintNum change by one item, the header text views are updated
 * through mHandler, and the first page is reloaded. onCreate binds the views before anything that
 * writes to them.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.taldalin.app.shopkeeper.adapter.LabelApplicationItemDetailAdapter;
import com.taldalin.app.shopkeeper.bean.DeleteOneLabelBean;
import com.taldalin.app.shopkeeper.bean.LabelApplyBean;
import com.taldalin.app.shopkeeper.bean.LabelApplyDetailBean;
import com.taldalin.app.shopkeeper.bean.LabelItemDetailDelBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * @功能描述: 申请详情
 */
public class LabelApplyItemDetailActivity extends BaseSwipActivity implements View.OnClickListener {
    /**
     * Fields are package-visible because the view binder in this package assigns them directly;
     * making them private would stop it compiling.
     */
    @Bind(R.id.label_apply_iv_goback)
    FrameLayout mLabelApplyIvGoback;
    @Bind(R.id.label_apply_tv_shopid)
    TextView mLabelApplyTvShopid;
    @Bind(R.id.label_apply_tv_softlymess)
    TextView mLabelApplyTvSoftlymess;
    @Bind(R.id.label_apply_tv_record)
    TextView mLabelApplyTvRecord;
    @Bind(R.id.label_apply_edt_search)
    EditText mLabelApplyEdtSearch;
    @Bind(R.id.label_apply_iv_search_detail)
    ImageView mLabelApplyIvSearch;
    @Bind(R.id.label_apply_iv_scan_detail)
    ImageView mLabelApplyIvScan;
    @Bind(R.id.label_apply_tv_display_num)
    TextView mLabelApplyTvDisplayNum;
    @Bind(R.id.label_apply_print_num)
    TextView mLabelApplyPrintNum;
    @Bind(R.id.label_apply_lv)
    ListView mLabelApplyLv;
    @Bind(R.id.refreshLayout_baohuo_record)
    TwinklingRefreshLayout mRefreshLayoutItemDetail;
    @Bind(R.id.label_apply_iv_orderno)
    TextView mLabelApplyIvOrderno;
    @Bind(R.id.label_apply_iv_applytime)
    TextView mLabelApplyIvApplytime;
    @Bind(R.id.label_apply_iv_operatetime)
    TextView mLabelApplyIvOperatetime;
    @Bind(R.id.label_apply_ll)
    LinearLayout mLabelApplyLl;
    /**
     * Service method names passed to retrofitUtil.getHttpBean, choosing the remote operation: list
     * detail, add item, delete item.
     */
    private final String LABEL_APPLICATION_DETAIL = "ShopApp.Service.GetDTLProductTag";
    private final String LABEL_APPLICTION = "ShopApp.Service.AddProductTag";
    private final String DELTETE_ONE_APPLICATION = "ShopApp.Service.DelProductTag";
    private SwipeBackLayout mSwipeBackLayout;
    private LabelApplicationItemDetailAdapter mLabelApplicationAdapter;
    /**
     * Item count of the order, parsed from the "detail_value" extra and changed by plus or minus
     * one after each successful add or delete.
     */
    private int mValue;
    /**
     * Items currently shown; replaced by each first-page load and appended to by each load-more.
     */
    private List<LabelApplyDetailBean.EchoresultBean> mList;
    /**
     * Next page number to ask for; starts at 2 because the two-argument netWorkData always fetches
     * page 1.
     */
    private int PageIndex = 2;
    /**
     * Number of 27-item pages needed for mValue, recomputed by procressDetailValue whenever mValue
     * changes.
     */
    private int mPrintNum;
    private String mOrder_no;
    /**
     * Order number from the "order_no" extra, used in every list, add and delete request.
     */
    private String mMOrder_no;
    /**
     * Message codes for mHandler; both cases apply the same refresh of the two count views.
     */
    protected static final int ADD = 1;
    protected static final int REDUCE = 2;
    /**
     * The Handler is created while the activity is being constructed, so it attaches to the main
     * looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD:
                    mLabelApplyTvDisplayNum.setText(String.valueOf(mValue));
                    mLabelApplyPrintNum.setText(String.valueOf(mPrintNum));
                    break;
                case REDUCE:
                    mLabelApplyTvDisplayNum.setText(String.valueOf(mValue));
                    mLabelApplyPrintNum.setText(String.valueOf(mPrintNum));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labelapplyitemdetail);
        // Views must be bound before initView and initData, which read and write them.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive delete events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        SystemUtils.closeSoftKeybord(mLabelApplyEdtSearch, this);
        mSwipeBackLayout = getSwipeBackLayout();
        // Lets the user close the screen by swiping from the left edge.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    private void initData() {
        // detail_value and order_status go through Integer.parseInt, so a missing or non-numeric
        // extra throws NumberFormatException here.
        mMOrder_no = getIntent().getStringExtra("order_no");
        String apply_time = getIntent().getStringExtra("apply_time");
        String operate_time = getIntent().getStringExtra("operate_time");
        String detail_value = getIntent().getStringExtra("detail_value");
        mValue = Integer.parseInt(detail_value);
        String order_status = getIntent().getStringExtra("order_status");
        // Status 1 hides the mLabelApplyLl block; any other value shows it.
        if (Integer.parseInt(order_status) == 1) {
            mLabelApplyLl.setVisibility(View.GONE);
        } else {
            mLabelApplyLl.setVisibility(View.VISIBLE);
        }
        // mStoreCode is inherited from the base activity.
        mLabelApplyTvShopid.setText(mStoreCode);
        mLabelApplyIvOrderno.setText(mMOrder_no);
        mLabelApplyIvApplytime.setText(apply_time);
        mLabelApplyIvOperatetime.setText(operate_time);
        mLabelApplyTvDisplayNum.setText(detail_value);
        mPrintNum = procressDetailValue(mValue);
        mLabelApplyPrintNum.setText(String.valueOf(mPrintNum));
        // The adapter gets the apply time and status as given, before any list data exists; data
        // arrives later through setData.
        mLabelApplicationAdapter = new LabelApplicationItemDetailAdapter(this,apply_time,order_status);
        mLabelApplyLv.setAdapter(mLabelApplicationAdapter);
        // The load-more listener is installed before the first request goes out.
        initRefresh(mMOrder_no);
        netWorkData(true, mMOrder_no);
    }

    /**
     * Rounds value up to whole pages of 27: 54 gives 2, 55 gives 3 (54/27 = 2 plus one for
     * remainder 1), and 0 gives 0.
     */
    private int procressDetailValue(int value) {
        int pageCount = value / 27;
        int remainder = value % 27;
        if (remainder > 0) {
            pageCount = pageCount + 1;
        }
        return pageCount;
    }


    private void initRefresh(final String order_no) {
        mRefreshLayoutItemDetail.setEnableLoadmore(true);
        // Only loading more at the bottom is enabled; pull-to-refresh is switched off.
        mRefreshLayoutItemDetail.setEnableRefresh(false);
        mRefreshLayoutItemDetail.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when the list size is a multiple of 27, taken to
                // mean the last page was full: 27 items request page 2, 30 items show "no more".
                // An empty list also passes this check.
                if (mList != null && mList.size() % 27 == 0) {
                    netWorkData(PageIndex, false, order_no);
                } else {
                    ToastUtil.showToast(LabelApplyItemDetailActivity.this, "没有更多数据了");
                    mRefreshLayoutItemDetail.finishLoadmore();
                }
            }
        });
    }

    private void initListener() {
        mLabelApplyIvSearch.setOnClickListener(this);
        mLabelApplyIvScan.setOnClickListener(this);
        mLabelApplyIvGoback.setOnClickListener(this);
        mLabelApplyTvSoftlymess.setOnClickListener(this);
    }

    /**
     * Loads page 1 and replaces mList, so it is used both for the first load and to reload after
     * an add or delete.
     */
    private void netWorkData(boolean isShowDialog, String OrderNo) {
        SubscriberOnNextListener<LabelApplyDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyDetailBean>() {
            @Override
            public void onNext(LabelApplyDetailBean bean) {
                mList = bean.getEchoresult();
                // the list now holds only the first page again
                PageIndex = 2;
                mRefreshLayoutItemDetail.finishRefreshing();
                mLabelApplicationAdapter.setData(mList);
                mLabelApplicationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayoutItemDetail.finishRefreshing();
                ToastUtil.showToast(LabelApplyItemDetailActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        // The body is an object whose requestParams value is itself a JSON string, hence the
        // double escaping. Page and pagesize are sent as quoted strings here.
        String tbBiz = "{requestParams:\"{Orderno:\\\"" + OrderNo + "\\\",ProductCode:\\\"\\\",ProductName:\\\"\\\",sortname:\\\"CreateDate\\\",sortorder:\\\"DESC\\\",page:\\\"1\\\",pagesize:\\\"27\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), LABEL_APPLICATION_DETAIL, tbBiz, LabelApplyDetailBean.class);
    }

    /**
     * Loads page index and appends it to mList; used only by load-more.
     */
    private void netWorkData(int index, boolean isShowDialog, String OrderNo) {
        SubscriberOnNextListener<LabelApplyDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyDetailBean>() {

            @Override
            public void onNext(LabelApplyDetailBean bean) {
                List<LabelApplyDetailBean.EchoresultBean> result = bean.getEchoresult();
                // PageIndex moves forward only on success, so a failed page is asked for again on
                // the next load-more.
                PageIndex++;
                // Appends at the end, after the items already shown.
                mList.addAll(mList.size(), result);
                mLabelApplicationAdapter.notifyDataSetChanged();
                mRefreshLayoutItemDetail.finishLoadmore();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(LabelApplyItemDetailActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
                mRefreshLayoutItemDetail.finishLoadmore();
            }
        };
        // Same body shape as the first-page call, but page and pagesize are sent as bare numbers.
        String tbBiz = "{requestParams:\"{Orderno:\\\"" + OrderNo + "\\\",ProductCode:\\\"\\\",ProductName:\\\"\\\",sortname:\\\"CreateDate\\\",sortorder:\\\"DESC\\\",page:" + index + ",pagesize:27}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), LABEL_APPLICATION_DETAIL, tbBiz, LabelApplyDetailBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles a delete request event on the main thread. It shows a confirm dialog: cancel does
     * nothing, and confirm sends the delete for the item id carried by the event.
     */
    public void onEventMainThread(final LabelItemDetailDelBean itemId) {
        //对话框
        new AlertDialog.Builder(this).setTitle("提示:")
                .setMessage("是否确定删除该记录?")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                requestDelOneInsert(itemId.getItemDel());
                            }
                        }).show();
    }


    /**
     * Sends an add request for one product code. Success is detected only by the echo message
     * equalling a fixed text exactly; any other message is shown as a toast, and the count is left
     * as it was.
     */
    private void labelInsert(String productCode) {
        SubscriberOnNextListener<LabelApplyBean> subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyBean>() {

            @Override
            public void onNext(LabelApplyBean labelApplyBean) {
                if (labelApplyBean.getEchoMessage().equals("报标签成功")) {
                    //在申请记录显示报标数量加1
                    mValue = mValue + 1;
                    // mPrintNum is recomputed from the new count before the handler reads both
                    // values, so the two text views stay in step.
                    mPrintNum = procressDetailValue(mValue);

                    // The thread only posts a message; the view update itself runs on the main
                    // thread in mHandler.
                    new Thread() {
                        public void run() {
                            mHandler.obtainMessage(ADD).sendToTarget();
                        }
                    }.start();

                    // Reloading page 1 shows the new item and resets PageIndex.
                    netWorkData(true, mMOrder_no);
                } else {
                    Toast.makeText(LabelApplyItemDetailActivity.this, labelApplyBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(LabelApplyItemDetailActivity.this, message + ",  " + code);
            }
        };
        // UserID is the job name with an "APP_" prefix, and the device IP is sent alongside it.
        String tbBiz = "{ShopCode:\"" + mStoreCode + "\",OrderNo:\"" + mMOrder_no + "\",ProductCode:\"" + productCode + "\",UserID:\"APP_" + mJobName + "\",UserIP:\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), LABEL_APPLICTION, tbBiz, LabelApplyBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.label_apply_iv_goback:
                finish();
                break;
            case R.id.label_apply_tv_softlymess:
                startActivity(new Intent(this, SoftMessageActivity.class));
                break;
            // Clears the input before the request is sent; an empty input only shows a toast.
            case R.id.label_apply_iv_search_detail:
                SystemUtils.closeSoftKeybord(mLabelApplyEdtSearch, this);
                String productCode = mLabelApplyEdtSearch.getText().toString();
                if (productCode != null && productCode.length() != 0) {
                    mLabelApplyEdtSearch.setText(null);
                    labelInsert(productCode);
                } else {
                    ToastUtil.showToast(this, "搜索不能为空");
                }
                break;
            case R.id.label_apply_iv_scan_detail:
                // The scanner is tagged with from_where "labelapply", and its result comes back
                // through onActivityResult.
                Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                intent.putExtra("from_where", "labelapply");
                startActivityForResult(intent, 0X1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent, whatever the request or result code, triggers an add using its
        // "label_result" extra.
        if (data != null) {
            String result = data.getStringExtra("label_result");
            labelInsert(result);
        }
    }

    /**
     * Deletes one item by id. An echo code that parses to 0 means success: the count drops by one,
     * the views are refreshed and page 1 is reloaded. Any other code just shows the echo message.
     */
    private void requestDelOneInsert(String InsertId) {
        SubscriberOnNextListener<DeleteOneLabelBean> subscriberOnNextListener = new SubscriberOnNextListener<DeleteOneLabelBean>() {

            @Override
            public void onNext(DeleteOneLabelBean deleteOneLabelBean) {
                //这里返回的是字符串
                if (Integer.parseInt(deleteOneLabelBean.getEchoCode()) == 0) {
                    mValue = mValue - 1;
                    mPrintNum = procressDetailValue(mValue);

                    new Thread() {
                        public void run() {
                            mHandler.obtainMessage(REDUCE).sendToTarget();
                        }
                    }.start();

                    Toast.makeText(LabelApplyItemDetailActivity.this, deleteOneLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                    netWorkData(true, mMOrder_no);


                } else {
                    Toast.makeText(LabelApplyItemDetailActivity.this, deleteOneLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(LabelApplyItemDetailActivity.this, message + ",  " + code);
            }
        };
        // The delete body sends the same "APP_"-prefixed user id and device IP as the add request.
        String tbBiz = "{Id:\"" + InsertId + "\",IsZD:0,UserId:\"APP_" + mJobName + "\",UserIP:\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), DELTETE_ONE_APPLICATION, tbBiz, DeleteOneLabelBean.class);
    }
}
