/*
 * Shows a paged list of holiday-goods pre-order records for the current store, and lets the user
 * filter, search by typed or scanned keyword, refresh, load more and delete entries. Every query
 * goes through netWorkData. It builds a JSON request from the page counters, the keyword box and
 * the six filter strings kept from the filter dialog, and its callback either replaces the list or
 * appends to it. Fresh queries reset PageIndex to 1 first, while load-more keeps the current
 * value. Deletes arrive as EventBus events, and the list reloads when a string containing 报货成功 is
 * posted.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.YearGoodsRecrordAdapter;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.SmartStoreMPServiceDelSelShopCarpBean;
import com.taldalin.app.shopkeeper.bean.SmartStoreMPServiceSelShopCarBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.YearGoodsRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 年货预购中的预购记录列表
 */

public class YearGoodsReportRecordActivity extends BaseSwipActivity {


    @Bind(R.id.find_back_moon_product_record)
    FrameLayout mFindBackMoonProductRecord;
    @Bind(R.id.tv_shaixuan_moon_product_record)
    TextView mTvShaixuanMoonProductRecord;
    @Bind(R.id.tv_mendian_moon_product_record)
    TextView mTvMendian;
    @Bind(R.id.tv_saomiao_moon_product_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_moon_product_record)
    Button mBtnMoonProductRecord;
    @Bind(R.id.lv_moon_product_record)
    ListView mLvMoonProductRecord;
    @Bind(R.id.refreshLayout_moon_product_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;

    //**起始建单时间
    private String mCarateTimeBegin = "";
    //**结束建单时间
    private String mCarateTimeEnd = "";
    //**当前状态
    private String mStatus = "";
    //**建单人
    private String mOperator = "";
    //**开始操作时间
    private String mOperateDateBegin = "";
    //**结束操作时间
    private String mOperateDateEnd = "";

    /**
     * PageIndex is the page the next request asks for. It is reset to 1 before each fresh query
     * and advanced only after a page with rows arrives, so once page 1 loads it already points at
     * page 2.
     */
    private int PageIndex = 1;
    /**
     * Rows per request; onLoadMore also uses it to decide whether a further page can exist.
     */
    private int PageSize = 20;

    private YearGoodsRecordDialog mYearGoodsRecordDialog;
    private YearGoodsRecrordAdapter mAdapter;
    /**
     * Rows currently shown. It stays null until page 1 returns rows, is then replaced by each page
     * 1 result and is extended by later pages.
     */
    private List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> mData;
    private static final String INTERFACE = "HDStoreApp.Service.GetHolidayBHOrders";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeargoodsrecord);
        // Binding must come before initView and initData, which use the bound fields. Registering
        // with EventBus here pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "年货预购记录");
    }

    private void initView() {
        //扫描框右侧的图标
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to a square
        // of mDimenSaoMiao before the icon is attached on the right.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);

        //创建下拉刷新的头
        initRefresh();
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        mAdapter = new YearGoodsRecrordAdapter(this);
        mLvMoonProductRecord.setAdapter(mAdapter);
        //第一次请求网络数据  第几页
        PageIndex = 1;
        netWorkData(true);

        //实例化筛选的Dialog
        mYearGoodsRecordDialog = new YearGoodsRecordDialog(YearGoodsReportRecordActivity.this, new YearGoodsRecordDialog.YearGoodsRecordShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String operateBeginTime, String operateEndTime, String Status, String operator) {
                mCarateTimeBegin = BeginTime;
                mCarateTimeEnd = EndTime;
                mOperateDateBegin = operateBeginTime;
                mOperateDateEnd = operateEndTime;
                mStatus = Status;
                mOperator = operator;

                //请求新的数据
                PageIndex = 1;
                netWorkData(true);
                //取消筛选Dialog
                mYearGoodsRecordDialog.dismiss();

            }
        }, new String[]{"", "未审核", "通过", "不通过", "作废", "已完成"});

    }

    private void initListener() {


        //筛选按钮，将筛选时间的dialog显示出来
        mTvShaixuanMoonProductRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYearGoodsRecordDialog.show();
            }
        });

        //查询按钮
        mBtnMoonProductRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置页数1
                PageIndex = 1;
                netWorkData(true);
            }
        });
        //右侧的扫描框
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns true only when a finger lift lands on the icon, which consumes the
                // touch. Any other touch returns false, so the EditText still handles typing and
                // cursor placement.
                boolean flag = false;
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        float x = motionEvent.getX();
                        // Hit test against the right icon: with a width of 600, right padding of
                        // 20 and a 48-pixel icon, a lift at x greater than 532 opens the scanner.
                        if (x > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                            //跳转扫码的activity
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            intent.putExtra("from_where", "baohuo");
                            startActivityForResult(intent, 1);
                            flag = true;
                        }
                    }
                }
                return flag;
            }

        });


        //返回
        mFindBackMoonProductRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply that carries an Intent is treated as a scan, whatever its request or result
        // code. The extra named result becomes the keyword, so the reload sends it in the keyword
        // field.
        if (data != null) {

            String result = data.getStringExtra("result");
            //获得扫描的结果
            mEdtSaomiao.setText(result);
            //按扫描结果重新查询
            PageIndex = 1;
            netWorkData(true);


        }
    }

    /**
     * Backslashes are escaped first and quotes second, so the backslashes added before quotes are
     * not doubled. The text a"b\c becomes a\"b\\c, while the reverse order would give the broken
     * a\\"b\\c.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 重新请求数据
     *
     * @param isShowDialog
     */
    private void netWorkData(boolean isShowDialog) {
        // Callback for the list query. A null bean or a null rows list is thrown as an
        // APIException instead of touching the list. Otherwise both refresh indicators are stopped
        // before the list is updated.
        SubscriberOnNextListener<SmartStoreMPServiceSelShopCarBean> getTopUpCallOnNext = new SubscriberOnNextListener<SmartStoreMPServiceSelShopCarBean>() {

            @Override
            public void onNext(SmartStoreMPServiceSelShopCarBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> result = bean.getData().getRows();
                if (result == null) {
                    throw new APIException("", bean.getMessage());
                }
                //结束刷新
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An empty first page swaps the list for the empty-state text; every other case
                // shows the list.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // For later pages, an empty reply means the end: the toast is shown and the
                    // method returns before PageIndex++, so the next load-more asks for the same
                    // page again.
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                            return;
                        } else {
                            // Appends the new rows to the end of mData, the list that was passed
                            // to the adapter when page 1 loaded.
                            mData.addAll(mData.size(), result);
                        }

                    } else {
                        // Page 1 replaces mData with the received list, dropping the rows of any
                        // earlier query.
                        mData = result;
                        mAdapter.setData(mData);
                    }
                    //请求到数据，页数再加1
                    PageIndex++;
                    mAdapter.notifyDataSetChanged();
                }

            }

            // Errors only stop the refresh indicators and show the code and message; PageIndex and
            // the list stay as they were.
            @Override
            public void onError(String code, String message) {
                //结束刷新
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(YearGoodsReportRecordActivity.this, code + "  " + message);
            }
        };
        //20:第一页行数，1:第一页,componycode:分公司代号，ShopCode商店代号，Keyword扫描输入框文本，其他数据从筛选Dialog获取
        String tbBiz = "{\"sortname\":\"CarateTime\",\"sortorder\":\"desc\",\"page\":" + PageIndex + ",\"pagesize\":" + PageSize + ""
                + ",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"keyword\":\"" + escapeJson(mEdtSaomiao.getText().toString().trim()) + "\""
                + ",\"CarateTimeBegin\":\"" + mCarateTimeBegin + "\",\"CarateTimeEnd\":\"" + mCarateTimeEnd + "\",\"OperateDateBegin\":\"" + mOperateDateBegin + "\""
                + ",\"OperateDateEnd\":\"" + mOperateDateEnd + "\",\"BRAND\":\"\",\"OperateId\":\"" + mStatus + "\",\"Operator\":\"" + escapeJson(mOperator) + "\",\"SchOPT\":\"" + 2 + "\"}";
        // The request JSON is built by string concatenation and sorts by CarateTime in descending
        // order, with SchOPT fixed at 2. The keyword and Operator values go through escapeJson.
        // isShowDialog decides whether ProgressSubscriber shows its progress dialog.
        retrofitUtil.getHttpBean(new ProgressSubscriber(getTopUpCallOnNext, this, isShowDialog),
                INTERFACE, tbBiz, SmartStoreMPServiceSelShopCarBean.class);

    }


    /**
     * Delete requests arrive as EventBusGetRecord events with the type delete; null events and
     * other types are ignored. Because of the onEventMainThread name, greenrobot EventBus delivers
     * these events on the main thread.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {

            String type = result.getType();
            if ("delete".equals(type)) {
                delBaoHuoRecord(result);
            }
        }
    }

    /**
     * 接收返回的信息
     * 接收报货成功的消息,格式为 报货成功+productCode,
     */
    public void onEventMainThread(String result) {
        // Any posted string containing 报货成功 reloads from page 1 without the progress dialog. A
        // delete here posts such a string itself and reloads only through this handler.
        try {
            if (result != null) {
                if (result.contains("报货成功")) {
                    //是报货成功，则重新请求网络
                    PageIndex = 1;
                    netWorkData(false);//重新请求网络数据
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某商品
     *
     * @param result 参数对象
     */
    private void delBaoHuoRecord(final EventBusGetRecord result) {
        // The delete succeeded when isIsError is false: the toast names the deleted product, and
        // the follow-up post triggers the reload. A true flag shows the server message and leaves
        // the list unchanged.
        SubscriberOnNextListener<SmartStoreMPServiceDelSelShopCarpBean> getTopUpCallOnNext = new SubscriberOnNextListener<SmartStoreMPServiceDelSelShopCarpBean>() {
            @Override
            public void onNext(SmartStoreMPServiceDelSelShopCarpBean bean) {
                if (bean == null) {
                    throw new APIException("", "服务器异常,请稍候再试!");
                }

                if (!bean.isIsError()) {
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), new String[]{"删除报货记录成功!", result.getProductNameS(), "", "", "", "", ""}, R.layout.baohuo_toast);

                    // 用来记录productCode的，如 1234,
                    StringBuilder sb = new StringBuilder();
                    sb.append(result.getProductCode()).append(",");

                    // 重新请求列表: this screen's own onEventMainThread(String) reloads page 1.
                    EventBus.getDefault().post("报货成功" + sb.toString());
                } else {
                    ToastUtil.showToast(getApplicationContext(), "" + bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        //ID:删除某条记录需要的ID
        String tbBiz = "{\"ID\":\"" + result.getID() + "\",\"UserID\":\"" + mUserId + "\",\"SourceSystem\":\"" + result.getSourceSystem() + "\"}";
        // The body carries the record ID and source system from the event, plus the current user
        // ID. This call always shows the progress dialog.
        retrofitUtil.getHttpBean(new ProgressSubscriber(getTopUpCallOnNext, this, true),
                "HDStoreApp.Service.DelHolidayBHOrderPre", tbBiz, SmartStoreMPServiceDelSelShopCarpBean.class);

    }


    /**
     * 创建刷新的头部，也就是正在加载的那个
     */
    private void initRefresh() {
        //创建顶部视图
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            // Load-more sends the PageIndex left by the last response, but only when the loaded
            // row count is a multiple of PageSize. With 20 rows it requests page 2, while with 27
            // rows it stops here with a toast. With exactly 40 rows it still asks for page 3, and
            // onNext handles the empty reply.
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                //判断 有无下一页数据
                if (mData != null && mData.size() % PageSize == 0)
                    //当当前页为PageSize的整数倍时可以加载 下一页 数据  因为只有当数据达到了PageSize条才可以上拉请求第二页
                    netWorkData(false);
                else {
                    //调用结束刷新方法
                    mRefreshLayout.finishLoadmore();
                    //提示最后一页
                    ToastUtil.showToast(YearGoodsReportRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //请求网络
                PageIndex = 1;
                netWorkData(false);
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, delete and reload events posted once the activity is destroyed no
        // longer reach it.
        EventBus.getDefault().unregister(this);
    }
}
