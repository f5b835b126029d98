/*
 * Lets a shop operator build a label order by typing or scanning product codes, shows the order's
 * lines in a list loaded a page at a time, and deletes or commits lines through server calls. Each
 * code is sent to the add service. On success, the returned order number is stored in OrderNo, the
 * added count and the print-page count go up, and page one of the order details is reloaded.
 * OrderNo is shared state: it is empty until the first successful add, is sent with every later
 * add, gates the commit, and is cleared after a successful commit. Delete requests arrive as
 * EventBus String events, are confirmed in a dialog, and then lower the count and reload the list.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.taldalin.app.shopkeeper.adapter.LabelApplicationAdapter;
import com.taldalin.app.shopkeeper.bean.CommiteAllLabelBean;
import com.taldalin.app.shopkeeper.bean.DeleteOneLabelBean;
import com.taldalin.app.shopkeeper.bean.LabelApplyBean;
import com.taldalin.app.shopkeeper.bean.LabelApplyDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Uses mStoreCode, mJobName, retrofitUtil and getSwipeBackLayout from its base class, and handles
 * every clickable view of the screen itself through onClick.
 */
public class LabelApplicationActivity extends BaseSwipActivity implements View.OnClickListener {
    /**
     * These view fields are filled in by ButterKnife in onCreate. They are package-private because
     * the binder writes them directly.
     */
    @Bind(R.id.label_apply_iv_goback)
    FrameLayout mLabelApplyIvGoback;
    @Bind(R.id.label_apply_tv_commite)
    TextView mLabelApplyTvCommite;
    @Bind(R.id.label_apply_tv_shopid)
    TextView mLabelApplyTvShopid;
    @Bind(R.id.label_apply_tv_softlymess)
    TextView mLabelApplyTvSoftlymess;
    @Bind(R.id.label_apply_tv_record)
    TextView mLabelApplyTvRecord;
    @Bind(R.id.label_apply_edt_search)
    EditText mLabelApplyEdtSearch;
    @Bind(R.id.label_apply_iv_search)
    ImageView mLabelApplyIvSearch;
    @Bind(R.id.label_apply_iv_scan)
    ImageView mLabelApplyIvScan;
    @Bind(R.id.label_apply_tv_display_num)
    TextView mLabelApplyTvDisplayNum;
    @Bind(R.id.label_apply_print_num)
    TextView mLabelApplyPrintNum;
    @Bind(R.id.label_apply_lv)
    ListView mLabelApplyLv;
    @Bind(R.id.refreshLayout_baohuo_record)
    TwinklingRefreshLayout mRefreshLayoutLabelInsert;

    private SwipeBackLayout mSwipeBackLayout;//右滑动退出
    /**
     * Service method names passed to retrofitUtil.getHttpBean to choose the server operation: add
     * one label, read order details, delete one line, and commit the whole order.
     */
    private final String LABEL_APPLICTION = "ShopApp.Service.AddProductTag";
    private final String LABEL_APPLICATION_DETAIL = "ShopApp.Service.GetDTLProductTag";
    private final String DELTETE_ONE_APPLICATION = "ShopApp.Service.DelProductTag";
    private final String COMMITE_ALL_APPLICATION = "ShopApp.Service.SaveProductTag";
    /**
     * Client-side count of labels added to the current order. It rises on each successful add,
     * falls on each successful delete, and returns to 0 after a commit. It is not persisted, so a
     * new activity always starts at 0.
     */
    private int InsertNumber = 0;//搜索出来的报标签总量
    /**
     * Always derived from InsertNumber by procressDetailValue as a ceiling of count divided by 27,
     * never set on its own except when reset to 0 on commit.
     */
    private int InsertPrintNumber = 0;//打印的页数

    private LabelApplicationAdapter mLabelApplicationAdapter;
    /**
     * Empty until the first successful add. After that it carries the server's order number, which
     * ties later adds, detail loads and the commit to the same order.
     */
    private String OrderNo = "";

    /**
     * Backing list for the adapter. It is changed in place and followed by notifyDataSetChanged,
     * so it must not be replaced with another list object.
     */
    private List<LabelApplyDetailBean.EchoresultBean> mList = new ArrayList<>();
    private List<LabelApplyDetailBean.EchoresultBean> mEchoresult;//获取服务器的返回数据
    /**
     * The Handler is built while the activity is constructed on the main thread, so it processes
     * messages on that thread. The background threads only post ADD or REDUCE here so the two
     * counter views are updated on the main thread. Both cases refresh the same two views from the
     * current fields.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD:
                    //搜索标签完成后,主动触发相关UI的联动: 1.显示已经提交标签的总数
                    //2.要打印的总页数
                    mLabelApplyTvDisplayNum.setText(String.valueOf(InsertNumber));
                    mLabelApplyPrintNum.setText(String.valueOf(InsertPrintNumber));
                    break;

                case REDUCE:
                    mLabelApplyTvDisplayNum.setText(String.valueOf(InsertNumber));
                    mLabelApplyPrintNum.setText(String.valueOf(InsertPrintNumber));
                    break;
            }
        }
    };
    /**
     * Message codes for the handler. Both lead to the same view refresh.
     */
    protected static final int ADD = 1;
    protected static final int REDUCE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labelapplication);
        // Binding must happen before initView and initData, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        // Registers the activity for onEventMainThread. The matching unregister is in onDestroy,
        // which keeps the bus from holding a finished activity.
        EventBus.getDefault().register(this);
        // Order matters: views are set up first, then initData creates the adapter and refresh
        // listener, and listeners go last once everything they touch exists.
        initView();
        initData();
        initListener();
    }


    private void initView() {
        ButterKnife.bind(this);
        SystemUtils.closeSoftKeybord(mLabelApplyEdtSearch, LabelApplicationActivity.this);

        mSwipeBackLayout = getSwipeBackLayout();//右滑动退出
        // Only a swipe from the left edge closes the screen.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

    }

    private void initData() {
        // Shows the inherited store code. Both counters start at 0 until a label is added.
        mLabelApplyTvShopid.setText(mStoreCode);//店号
        //默认为0
        mLabelApplyTvDisplayNum.setText(String.valueOf(InsertNumber));
        mLabelApplyPrintNum.setText(String.valueOf(InsertPrintNumber));
        // The adapter starts empty. It receives mList through setData after the first detail load.
        mLabelApplicationAdapter = new LabelApplicationAdapter(LabelApplicationActivity.this);
        mLabelApplyLv.setAdapter(mLabelApplicationAdapter);

        //上拉加载更多
        initRefresh(OrderNo);
    }

    /**
     * All six clickable views share this activity as listener and are told apart by id in onClick.
     */
    private void initListener() {
        mLabelApplyIvSearch.setOnClickListener(this);
        mLabelApplyIvScan.setOnClickListener(this);
        mLabelApplyTvCommite.setOnClickListener(this);
        mLabelApplyTvRecord.setOnClickListener(this);
        mLabelApplyIvGoback.setOnClickListener(this);
        mLabelApplyTvSoftlymess.setOnClickListener(this);
    }

    //加载更多时请求的页码
    private int PageIndex = 2;

    /**
     * 加载更多
     *
     * @param order_no
     */
    private void initRefresh(final String order_no) {
        // Only pull-up load-more is enabled. Pull-down refresh is off, so the list reloads only
        // after an add or a delete.
        mRefreshLayoutLabelInsert.setEnableLoadmore(true);
        mRefreshLayoutLabelInsert.setEnableRefresh(false);
        mRefreshLayoutLabelInsert.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full list length is treated as a sign of more pages. For example, 27 or 54
                // items request page PageIndex, while 30 items show the no-more toast. An empty
                // list also passes, since 0 % 27 is 0.
                if (mList != null && mList.size() % 27 == 0) {
                    // Reads the OrderNo field at load time rather than the value captured when the
                    // listener was set, so an order number received later is used. PageIndex
                    // starts at 2 because page 1 comes from requestLabelDetail.
                    netWorkData(PageIndex, false, OrderNo);
                } else {
                    ToastUtil.showToast(LabelApplicationActivity.this, "没有更多数据了");
                    // finishLoadmore must be called on every path, or the load indicator keeps
                    // spinning.
                    mRefreshLayoutLabelInsert.finishLoadmore();//结束加载数据

                }


            }


        });
    }

    /**
     * 请求标签数据
     *
     * @param  productCode 商品编码
     */
    private void labelInsert(String productCode) {
        // Handles the add-label reply. Only a reply whose echo message equals the exact success
        // text counts as success. Any other message is shown to the user unchanged, and no state
        // changes.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyBean>() {
            @Override
            public void onNext(LabelApplyBean labelApplyBean) {
                if (labelApplyBean.getEchoMessage().equals("报标签成功")) {
                    // The first add sends an empty OrderNo and gets a new order number back. Later
                    // adds send that number so their lines join the same order.
                    OrderNo = labelApplyBean.getEchoOrder();//返回的单号,用于生成表格
                    //每搜索一个标签,返回成功则+1,用于显示已经提交标签的总量
                    InsertNumber = InsertNumber + 1;
                    // InsertPrintNumber is recomputed before the message is posted, so the handler
                    // shows matching values. For example, a count of 28 gives 2 pages.
                    procressDetailValue(InsertNumber);
                    // The thread only posts ADD. The view update itself runs on the main thread
                    // through mHandler.
                    new Thread() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(ADD).sendToTarget();
                        }
                    }.start();

                    //获取服务器返回单号,进而获取列表数据
                    if (OrderNo != null && OrderNo.length() != 0) {
                        requestLabelDetail(OrderNo);
                    }
                } else {
                    Toast.makeText(LabelApplicationActivity.this, labelApplyBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String responseCode, String errorMsg) {
                ToastUtil.showToast(LabelApplicationActivity.this, errorMsg + ",  " + responseCode);
            }

        };
        // The request body is a JSON-like string with unquoted keys. UserID is the job name with
        // an APP_ prefix, and UserIP comes from SystemUtils.getIPAddress.
        String tbBiz = "{ShopCode:\"" + mStoreCode + "\"" + "," +
                "OrderNo:\"" + OrderNo + "\"" + "," +
                "ProductCode:\"" + productCode + "\""+ "," +
                "UserID:\""+"APP_"+ mJobName + "\""+ "," +
                "UserIP:\""+SystemUtils.getIPAddress(LabelApplicationActivity.this)+"\"}";
        // The third ProgressSubscriber argument is the same flag netWorkData passes as
        // isShowDialog. It is true here for this user-started call.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplicationActivity.this, true), LABEL_APPLICTION, tbBiz, LabelApplyBean.class);

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id. Each branch handles one clickable view from initListener.
        switch (v.getId()) {
            case R.id.label_apply_iv_goback:
                finish();
                break;

            case R.id.label_apply_tv_commite:
                // A commit needs an order number, which exists only after at least one successful
                // add.
                if (OrderNo == null || OrderNo.length() == 0) {
                    Toast.makeText(LabelApplicationActivity.this, "尚未添加任意标签,不能提交", Toast.LENGTH_SHORT).show();
                } else {
                    requestCommite(OrderNo);
                }
                break;

            case R.id.label_apply_tv_softlymess://跳转到使用信息
                startActivity(new Intent(LabelApplicationActivity.this, SoftMessageActivity.class));
                break;
            case R.id.label_apply_tv_record://销标签记录
                startActivity(new Intent(LabelApplicationActivity.this, LabelApplyRecordActivity.class));
                break;

            case R.id.label_apply_iv_search://ProductCode商品编码搜素
                // The keyboard is closed before the input is read and cleared.
                SystemUtils.closeSoftKeybord(mLabelApplyEdtSearch, LabelApplicationActivity.this);
                String productCode = mLabelApplyEdtSearch.getText().toString();
                // getText().toString() does not return null, so in practice the empty-length check
                // is what blocks an empty search.
                if (productCode == null || productCode.length() == 0) {
                    ToastUtil.showToast(LabelApplicationActivity.this,"搜索不能为空");
                } else {
                    // The input is cleared before the request starts, so the next code can be
                    // typed while the add is pending.
                    mLabelApplyEdtSearch.setText(null);//置空
                    labelInsert(productCode);

                }
                break;
            case R.id.label_apply_iv_scan:
                // The scanner is started with MainActivity.getInstance() as context and tagged
                // with from_where. Its answer comes back in onActivityResult, which reads the
                // label_result extra.
                Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                intent.putExtra("from_where", "labelapply");
                startActivityForResult(intent, 1);
                break;

        }
    }

    /**
     * 提交全部标签
     *
     * @param order
     */
    private void requestCommite(String order) {
        // Commits the whole order. An echo code of 0 means success. Integer.parseInt throws if the
        // echo code is null or not numeric.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<CommiteAllLabelBean>() {
            @Override
            public void onNext(CommiteAllLabelBean commiteAllLabelBean) {
                int code = Integer.parseInt(commiteAllLabelBean.getEchoCode());
                if (code == 0) {
                    Toast.makeText(LabelApplicationActivity.this, commiteAllLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                    //提交成功后要清除界面数据,恢复初始化数据,跳转到销标签界面
                    mList.clear();
                    // The list is emptied in place and the adapter notified, so the cleared screen
                    // shows no stale lines.
                    mLabelApplicationAdapter.notifyDataSetChanged();
                    //还原初始值
                    OrderNo = "";
                    // Clearing the counters along with OrderNo makes the next add start a new
                    // order with both counters at 0.
                    InsertNumber = 0;
                    InsertPrintNumber = 0;
                    mLabelApplyTvDisplayNum.setText(String.valueOf(InsertNumber));
                    mLabelApplyPrintNum.setText(String.valueOf(InsertPrintNumber));

                    // After a successful commit the user is sent to the record screen, and this
                    // screen is left in its reset state.
                    Intent intent = new Intent(LabelApplicationActivity.this, LabelApplyRecordActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(LabelApplicationActivity.this, commiteAllLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String responseCode, String errorMsg) {
                ToastUtil.showToast(LabelApplicationActivity.this, errorMsg + ",  " + responseCode);
            }

        };
        // The commit body uses the key Orderno, while the add body uses OrderNo.
        String tbBiz = "{ShopCode:\"" + mStoreCode + "\"" + "," +
                "Orderno:\"" + order + "\"" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplicationActivity.this, true), COMMITE_ALL_APPLICATION, tbBiz, CommiteAllLabelBean.class);

    }

    /***
     * 获取列表数据
     *
     * @param orderNo
     */
    private void requestLabelDetail(String orderNo) {
        // Reloads page one of the order's details and replaces the whole list. Resetting PageIndex
        // to 2 makes the next load-more ask for page 2 again.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LabelApplyDetailBean>() {
            @Override
            public void onNext(LabelApplyDetailBean labelApplyDetailBean) {
                mEchoresult = labelApplyDetailBean.getEchoresult();//获取服务器的返回数据,开始刚进界面
                mList.clear();
                PageIndex = 2;
                mList.addAll(mEchoresult);
                if (mList == null) {
                    Toast.makeText(LabelApplicationActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                }
                // Hands mList to the adapter each time, so the adapter keeps pointing at the same
                // list that load-more appends to.
                mLabelApplicationAdapter.setData(mList);
                mLabelApplicationAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String responseCode, String errorMsg) {
                // On failure the list is emptied rather than left showing lines that may be out of
                // date.
                mList.clear();
                mLabelApplicationAdapter.notifyDataSetChanged();
            }

        };
        // requestParams is itself a quoted string holding an escaped object. Sorting is by
        // CreateDate, newest first, on page 1 with 27 rows. That 27 must match the page size
        // assumed in onLoadMore and procressDetailValue.
        String tbBiz = "{requestParams:\"{" +
                "Orderno:\\\"" + orderNo + "\\\"" + "," +
                "ProductCode:\\\"" + "\\\"" + "," +
                "ProductName:\\\"" + "\\\"" + "," +
                "sortname:\\\"" + "CreateDate" + "\\\"" + "," +
                "sortorder:\\\"" + "DESC" + "\\\"" + "," +
                "page:\\\"" + "1" + "\\\"" + "," +//第一页显示
                "pagesize:\\\"" + "27" + "\\\"" +
                "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplicationActivity.this, true), LABEL_APPLICATION_DETAIL, tbBiz, LabelApplyDetailBean.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this activity stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 订阅EventBus区域
     *
     * @param InsertId
     */
    public void onEventMainThread(final String InsertId) {
        // Under EventBus's naming convention this method runs on the main thread for every String
        // posted to the default bus. The string is taken as the id of the line to delete, and
        // nothing happens until the user confirms.
        new AlertDialog.Builder(LabelApplicationActivity.this)
                .setTitle("提示:")
                .setMessage("是否确定删除该记录?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // Only the confirm button sends the delete. Cancel just closes the dialog.
            public void onClick(DialogInterface dialog, int whichButton) {
                //调用删除一条标签的网络请求
                requestDelOneInsert(InsertId);
            }
        }).show();
    }

    /**
     * 删除其中一条请求
     *
     * @param InsertId
     */
    private void requestDelOneInsert(String InsertId) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DeleteOneLabelBean>() {
            @Override
            public void onNext(DeleteOneLabelBean deleteOneLabelBean) {
                // An echo code of 0 means the line was deleted. Any other code is shown as a toast
                // and leaves the counters unchanged.
                int code = Integer.parseInt(deleteOneLabelBean.getEchoCode());
                if (code == 0) {
                    Toast.makeText(LabelApplicationActivity.this, deleteOneLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                    //删除成功后,标签量减一
                    InsertNumber = InsertNumber - 1;
                    // The print pages are recomputed from the lowered count. For example, going
                    // from 28 to 27 drops the pages from 2 to 1.
                    procressDetailValue(InsertNumber);
                    new Thread() {
                        @Override
                        public void run() {
                            // Posts REDUCE so the counter views are updated on the main thread.
                            // The list is then reloaded from page one.
                            mHandler.obtainMessage(REDUCE).sendToTarget();
                        }
                    }.start();
                    //重新刷新界面
                    requestLabelDetail(OrderNo);
                } else {
                    Toast.makeText(LabelApplicationActivity.this, deleteOneLabelBean.getEchoMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String responseCode, String errorMsg) {
                ToastUtil.showToast(LabelApplicationActivity.this, errorMsg + ",  " + responseCode);
            }

        };
        // The delete body sends IsZD as a bare 0 and the user id with the same APP_ prefix used
        // when adding.
        String tbBiz = "{Id:\"" + InsertId + "\"" + "," +
                "IsZD:" + "0" + "," +
                "UserId:" + "\"APP_" + mJobName + "\"" + "," +
                "UserIP:\"" + SystemUtils.getIPAddress(LabelApplicationActivity.this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, LabelApplicationActivity.this, true), DELTETE_ONE_APPLICATION, tbBiz, DeleteOneLabelBean.class);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a null intent is filtered out. requestCode and resultCode are not checked, so any
        // returning intent is treated as a scan and its label_result goes to labelInsert.
        if (data != null) {
            String result = data.getStringExtra("label_result");
            labelInsert(result);
        }
    }

    /**
     * Fetches one further page of the order's details for load-more and appends it to mList.
     */
    private void netWorkData(final int index, final boolean isShowDialog, final String OrderNo) {
        SubscriberOnNextListener softnextListener = new SubscriberOnNextListener<LabelApplyDetailBean>() {
            @Override
            public void onNext(LabelApplyDetailBean bean) {
                List<LabelApplyDetailBean.EchoresultBean> result = bean.getEchoresult();
                // PageIndex advances only after a successful reply. A failed load keeps it, so the
                // next attempt asks for the same page.
                PageIndex++;//页码自增

                // New rows are appended after the existing ones, keeping the newest-first order
                // across pages.
                mList.addAll(mList.size(), result);
                mLabelApplicationAdapter.notifyDataSetChanged();
                mRefreshLayoutLabelInsert.finishLoadmore();
            }

            @Override
            public void onError(String responseCode, String errorMsg) {

                // Every error is shown as the same fixed prompt, and the load indicator is stopped
                // so the user can try again.
                ToastUtil.showToast(LabelApplicationActivity.this, "请添加标签");
                mRefreshLayoutLabelInsert.finishLoadmore();

            }
        };
        // Same body format as requestLabelDetail, except that page and pagesize are sent as bare
        // numbers instead of quoted strings.
        String softBiz = "{requestParams:\"{" +
                "Orderno:\\\"" + OrderNo + "\\\"" + "," +
                "ProductCode:\\\"" + "\\\"" + "," +
                "ProductName:\\\"" + "\\\"" + "," +
                "sortname:\\\"" + "CreateDate" + "\\\"" + "," +
                "sortorder:\\\"" + "DESC" + "\\\"" + "," +
                "page:" + index + "," +//加载页数
                "pagesize:" + "27"+//每页显示条数
                "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(softnextListener, LabelApplicationActivity.this, isShowDialog), LABEL_APPLICATION_DETAIL, softBiz, LabelApplyDetailBean.class);
    }

    /**
     * Ceiling division by the 27-row page size. For example, 55 gives 2 with remainder 1, so 3
     * pages, and 0 gives 0. The result is also stored in InsertPrintNumber for the handler to
     * display.
     */
    private int procressDetailValue(int value) {
        int pageCount = value / 27;//页数
        int remainder = value % 27;//余数
        if (remainder > 0) {
            pageCount = pageCount + 1;
        }
        InsertPrintNumber = pageCount;
        return InsertPrintNumber;
    }

}
