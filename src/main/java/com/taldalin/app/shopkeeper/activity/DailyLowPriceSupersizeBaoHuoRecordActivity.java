/*
 * Shows a paged list of the current store's over-quantity daily-specials ordering records, 10 per
 * request. onCreate binds views, registers with EventBus and builds the detail dialog, then asks
 * for the issue-number list (which builds the filter dialog) and the first page. Typed or scanned
 * input goes through seek: empty input clears the product filter, digits are resolved to a product
 * code through GetProductGID, and other text searches by name. The filter dialog sets the date,
 * status and issue fields. Each of these paths sets the shared filter fields, resets PageIndex to
 * 1 and calls netWorkData, which reads them when it builds the request, replaces or appends mData,
 * and advances PageIndex. Delete events from EventBus call the delete service and then reload page
 * 1.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.DailyLowPriceSupersizeBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetCheapPromotionalIssue;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelShopIssueCart_byCode_APP;
import com.taldalin.app.shopkeeper.bean.SelShopIssueDel;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.DailySpecialsSupersizeBaoHuoRecordDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 每日特价超大量报货记录
 */
public class DailyLowPriceSupersizeBaoHuoRecordActivity extends BaseActivity  implements View.OnClickListener{
    @Bind(R.id.find_back_daily_specials_supersize_baohuo_record)
    FrameLayout mFindBack; //返回键
    @Bind(R.id.tv_mendian_daily_specials_supersize_baohuo_record)
    TextView mTvMendian;  //门店名称
    @Bind(R.id.tv_chaxun_daily_specials_supersize_baohuo_record)
    TextView mTvChaxun;   //查询
    @Bind(R.id.tv_saomiao_daily_specials_supersize_baohuo_record)
    EditText mEdtSaomiao;  //扫描
    @Bind(R.id.btn_daily_specials_supersize_baohuo_record)
    Button mBtnBaohuoRecord; //报货按钮
    @Bind(R.id.lv_daily_specials_supersize_baohuo_record)
    ListView mLvBaohuoRecord;  //listview
    @Bind(R.id.refreshLayout_daily_specials_supersize_baohuo_record)
    TwinklingRefreshLayout mRefreshLayout;  //刷新布局
    @Bind(R.id.tv_shaixuan_daily_specials_supersize_baohuo_record)
    TextView mTvShaixuan;  //筛选
    /**
     * Holds the server's list object from the first page, which is also handed to the adapter.
     * Later pages are appended to this same object and are never passed to the adapter again.
     */
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mData;  //listview的数据源
    private DailyLowPriceSupersizeBaoHuoRecordAdapter mAdapter;  //listview的adapter
    /**
     * Service name for the paged record query. INTERFACE_DELETE is the service that deletes one
     * record by ID.
     */
    private static final String INTERFACE = "ShopApp.Service.SelShopIssueCart_byCode_APP";
    private static final String INTERFACE_DELETE = "ShopApp.Service.SelShopIssueDel";
    /**
     * The product filters are cleared together by seek, so only one of name or code is non-empty
     * when a search starts.
     */
    private String mProductName = "";  //搜索产品名字
    /**
     * Set only by the filter dialog and sent as operateId. An empty string is sent unchanged when
     * no status is chosen.
     */
    private String mStatus = "";    //状态
    private String mProductCode = "";  //搜索产品编码
    private String mQiHao = "";   //期号
    private String mCarateTimeBegin = "";  //开始报货日期
    private String mCarateTimeEnd = "";    //结束报货日期
    private String mOperateDateBegin = "";  //开始审核日期
    private String mOperateDateEnd = "";    //结束审核日期
    /**
     * The next page to request. 1 means a fresh query, and the value is incremented only after a
     * page that netWorkData accepts.
     */
    private int PageIndex = 1;   //页数
    private AlertDialog mReviewDetailDialog;
    private TextView mOperator;  //操作人
    private ImageView mClose;  //关闭按钮
    private TextView mNumber;  //报货数量
    private TextView mOperateDate;  //审核时间
    private SelectRecordDialog mSelectRecordDialog;  //去别的记录dialog
    @Bind(R.id.textView2)
    TextView mTextView2;  //暂无数据的控件
    private DailySpecialsSupersizeBaoHuoRecordDialog mShaiXuanDialog;
    /**
     * Stays null until the issue-number list loads. A non-null value means mShaiXuanDialog has
     * been built, and onClick relies on this.
     */
    private List<String> mQiHaoList;  //期号数据源


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData uses the bound views and builds the
        // adapter for the ListView.
        super.onCreate(savedInstanceState);
        //初始化控件
        initView();
        //初始化数据
        initData();
        //初始化监听
        initListener();
        //记录用户操作
        AddUserOpLogUtil.addUserOpLog(this,"每日特价超大量报货记录");
    }

    /**
     * 初始化view
     */
    private void initView() {
        setContentView(R.layout.activity_daily_low_price_supersize_baohuo_record);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive delete events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);//获取图片。drawable
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first. The
        // touch hit test also reads these bounds.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao); //设置图片的大小
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);//设置图片
        initDialog();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // mStoreCode comes from BaseActivity and is also the shop code in every request body.
        mTvMendian.setText(mStoreCode);
        mAdapter = new DailyLowPriceSupersizeBaoHuoRecordAdapter(this);
        mLvBaohuoRecord.setAdapter(mAdapter);
        initRefresh();
        PageIndex = 1;
        // Two independent requests. The issue list loads without a progress dialog, and the filter
        // dialog is unavailable until it returns.
        getCheapPromotionalIssue(false);
        netWorkData(true);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        // 给带图标的Drawable设置监听事件
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isClean = false;
                // Index 2 of the compound drawables is the right-hand one, in left, top, right,
                // bottom order.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // This is a hit test on the right-hand icon. For example, a width of 600,
                        // right padding of 20 and an icon width of 48 give a hot zone for x above
                        // 532. It uses the bounds set in initView, not the intrinsic width.
                        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mEdtSaomiao.getWidth()
                                - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width())) {
                            // Returning true consumes only the release on the icon. Every other
                            // touch returns false, so normal text editing keeps working.
                            isClean = true;
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            //告诉二维码扫描页面从哪里跳转的
                            intent.putExtra("from_where", "baohuo");
                            // Request code 1. onActivityResult checks neither the request code nor
                            // the result code, only whether data came back.
                            DailyLowPriceSupersizeBaoHuoRecordActivity.this.startActivityForResult(intent, 1);
                        }
                    }
                }
                return isClean;
            }
        });
    }

    /**
     * 获取期号列表
     */
    private void getCheapPromotionalIssue(boolean isShowDialog){
        SubscriberOnNextListener<GetCheapPromotionalIssue> subscriberOnNextListener = new SubscriberOnNextListener<GetCheapPromotionalIssue>() {
            @Override
            public void onNext(GetCheapPromotionalIssue getCheapPromotionalIssue) {
                // Failures are reported by throwing APIException from onNext, with the server's
                // code and message when the result list is missing.
                if (getCheapPromotionalIssue == null){
                    throw new APIException("获取每日特价商品报货期号失败","，请重试");
                }
                mQiHaoList = getCheapPromotionalIssue.getResult();
                if (mQiHaoList == null){
                    throw new APIException(getCheapPromotionalIssue.getCode(), getCheapPromotionalIssue.getMsg());
                }
                // 期号集合的第一个对象就是""
                mQiHaoList.add(0,"");
                //初始化筛选dialog
                mShaiXuanDialog = new DailySpecialsSupersizeBaoHuoRecordDialog(DailyLowPriceSupersizeBaoHuoRecordActivity.this, new DailySpecialsSupersizeBaoHuoRecordDialog.DailySpecialsSupersizeBaoHuoRecordInterface() {
                    @Override
                    public void setSure(String carateTimeBegin, String carateTimeEnd, String operateDateBegin, String operateDateEnd, String qiHao, String status) {
                        mCarateTimeBegin = carateTimeBegin;
                        mCarateTimeEnd = carateTimeEnd;
                        mOperateDateBegin = operateDateBegin;
                        mOperateDateEnd = operateDateEnd;
                        mStatus = status;
                        mQiHao = qiHao;
                        PageIndex = 1;
                        netWorkData(true);
                        mShaiXuanDialog.dismiss();
                    }
                },new String[]{"","已处理","未处理","下发中","已删除","不通过"},mQiHaoList);
            }

            @Override
            public void onError(String code, String msg) {
                // Stops any refresh indicator that is still running, because this request can
                // happen alongside a pull-to-refresh.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, code + "  " + msg);
            }
        };

        // The body carries only the store code.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetCheapPromotionalIssue", tbBiz, GetCheapPromotionalIssue.class);
    }

    /**
     * 扫码回到页面执行这个方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan that returns no Intent leaves the field and list unchanged.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            // Scanned text follows the same route as typed text, so a numeric code becomes a
            // barcode lookup.
            seek(result);
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (mData != null && mData.size() % 10 ==0) {  //数据条数是10的倍数时，下次还可加载
                    // For example, after two full pages mData holds 20 rows and PageIndex is 3, so
                    // page 3 is requested. With 25 rows, 25 % 10 = 5 and loading stops. A null
                    // mData also stops.
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, "没有更多数据了");
                }

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // Pull-to-refresh restarts at page 1 without a progress dialog, since the refresh
                // header already shows progress.
                PageIndex = 1;
                netWorkData(false);

            }
        });
    }

    /**
     * 请求网络数据
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<SelShopIssueCart_byCode_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelShopIssueCart_byCode_APP>() {
            @Override
            public void onNext(SelShopIssueCart_byCode_APP selShopIssueCart_byCode_APP) {
                if (selShopIssueCart_byCode_APP == null) {
                    //连接超时，请重试
                    throw new APIException("", "连接超时，请重试");
                }
                List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> result = selShopIssueCart_byCode_APP.getResult();
                if (result == null) {
                    //未查询该商品进行提示
                    if (mProductCode.length() > 0) {
                        mProductCode = "";
                        mEdtSaomiao.setText("");
                        throw new APIException("", "未查询到该商品");
                    }
                    //暂无数据
                    throw new APIException("", "暂无数据");
                }
                // Both indicators are finished, because this handler serves refresh, load-more and
                // plain queries alike.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page shows the placeholder and hides the list. mData and the
                // adapter are not touched in this branch.
                if (PageIndex == 1 && result.size() == 0) {
                    //暂无数据
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page returns before the increment, so the next load-more
                        // asks for the same page again.
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), result);
                    } else {
                        // A first page replaces the list and hands it to the adapter, which drops
                        // results from any earlier query.
                        mData = result;
                        mAdapter.setData(mData);
                    }
                    // For example, a first page of 10 rows leaves PageIndex at 2, so the next
                    // load-more asks for page 2.
                    ++PageIndex;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, code + "  " + msg);
            }
        };
        // The outer object's requestParam value is itself a JSON string, so the inner quotes
        // appear as \" in the sent text. pageSize 10 matches the multiple-of-10 check in
        // onLoadMore, and rows are sorted by CarateTime in descending order.
        String tbBiz = "{\"requestParam\":\"{" +
                "\\\"sortName\\\":\\\"CarateTime\\\"," +
                "\\\"sortOrder\\\":\\\"DESC\\\"," +
                "\\\"page\\\":" + PageIndex + "," +
                "\\\"pageSize\\\":10," +
                "\\\"shopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"productCode\\\":\\\"" + mProductCode + "\\\"," +
                "\\\"productNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," +
                "\\\"carateTimeBegin\\\":\\\"" + mCarateTimeBegin + "\\\"," +
                "\\\"carateTimeEnd\\\":\\\"" + mCarateTimeEnd + "\\\"," +
                "\\\"operateId\\\":\\\"" + mStatus + "\\\"," +
                "\\\"operateDateBegin\\\":\\\"" + mOperateDateBegin + "\\\"," +
                "\\\"operateDateEnd\\\":\\\"" + mOperateDateEnd + "\\\"," +
                "\\\"cartID\\\":\\\"" + mQiHao + "\\\"," +
                "\\\"sourceModel\\\":\\\"01\\\"," +
                "\\\"isMaxDaily\\\":\\\"1\\\"" +
                "}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE, tbBiz, SelShopIssueCart_byCode_APP.class);
    }

    /**
     * Escapes backslashes and quotes for use inside a JSON string value.
     */
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped. In the other order, a"b would become
        // a\"b and then a\\"b, which breaks the string.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * EventBus的方法
     */
    public void onEventMainThread(EventBusGetRecord result) {
        // By EventBus naming, onEventMainThread runs on the main thread. Only the
        // "DelAdjustPriceRecord" type is acted on, and any other type is ignored.
        if (result != null) {
            String type = result.getType();
            String productNameS = result.getProductNameS();
            if ("DelAdjustPriceRecord".equals(type)) {
                delBaoHuoAdjustPrice( productNameS, result.getID());
            }
        }
    }

    /**
     * 删除某个条目的方法
     */

    private void delBaoHuoAdjustPrice(final String productNameS, String ID) {
        SubscriberOnNextListener<SelShopIssueDel> subscriberOnNextListener = new SubscriberOnNextListener<SelShopIssueDel>() {
            @Override
            public void onNext(SelShopIssueDel selShopIssueDel) {
                if (selShopIssueDel == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = selShopIssueDel.getCode();
                // A code of "0" counts as success. The list then reloads from page 1 so the
                // deleted row disappears; any other code shows the server's code and message.
                if ("0".equals(code)) {

                    // Seven entries are passed to the custom toast layout, with only the first two
                    // filled.
                    String[] strings = new String[]{"删除记录成功!", productNameS,"", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, strings, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, selShopIssueDel.getCode() + "  " + selShopIssueDel.getMsg());
                }

            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(DailyLowPriceSupersizeBaoHuoRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + msg);
            }
        };

        // The record is identified by the store code and the ID carried in the event.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"ID\":\"" + ID + "\"}";

        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), INTERFACE_DELETE, tbBiz, SelShopIssueDel.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_daily_specials_supersize_baohuo_record:  //返回键
                finish();
                break;
            case R.id.tv_shaixuan_daily_specials_supersize_baohuo_record:  //筛选
                // Without the issue list, the tap only reloads it with a progress dialog. The
                // filter dialog is not opened automatically, so a second tap is needed.
                if(mQiHaoList!=null){
                    mShaiXuanDialog.show();
                }else {
                    getCheapPromotionalIssue(true);
                }
                break;
            case R.id.tv_chaxun_daily_specials_supersize_baohuo_record:   //查询
                showSelectRecord();
                break;
            case R.id.btn_daily_specials_supersize_baohuo_record://报货
                String keyword = mEdtSaomiao.getText().toString();
                seek(keyword);
                break;
        }
    }

    /**
     * 查询方法
     */
    private void showSelectRecord() {
        // Created once and reused on later taps.
        if (mSelectRecordDialog == null) {
            String[] strings = new String[]{"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    // Tag 1 is this screen, so it only closes the dialog. Tags 0 and 2 open the
                    // other record screen and finish this one.
                    switch (tag) {
                        case 0:
                            Intent intent = new Intent(DailyLowPriceSupersizeBaoHuoRecordActivity.this, DailySpecialsBaoHuoRecordActivity.class);
                            startActivity(intent);
                            finish();
                            break;

                        case 1:
                            break;

                        case 2:
                            startActivity(new Intent(DailyLowPriceSupersizeBaoHuoRecordActivity.this, DailySpecialsGiftBaoHuoRecordActivity.class));
                            finish();
                            break;
                    }
                }
            });
        }
        mSelectRecordDialog.show();
    }

    /**
     * 按输入内容搜索：空则查全部，数字按条码查商品，否则按商品名查
     */

    private void seek(String string) {

        // Empty input clears both product filters but keeps the dialog filters, then reloads page
        // 1.
        if ("".equals(string)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else {
            // Text that SystemUtils.isInteger accepts is treated as a barcode and first resolved
            // to a product code; anything else searches by name.
            if (SystemUtils.isInteger(string)) {
                GetProductGID(string);
            } else {
                mProductName = string;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    /**
     * 获取产品gid
     * @param barcode 条码
     */
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean getProductGIDBean) {
                if (getProductGIDBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = getProductGIDBean.getResult();
                if (result == null) {
                    //未查询该商品进行提示
                    if (mProductCode.length() > 0) {
                        mProductCode = "";
                        mEdtSaomiao.setText("");
                        throw new APIException("", "未查询到该商品");
                    }
                    throw new APIException(getProductGIDBean.getCode(), getProductGIDBean.getMsg());
                }
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                //按商品编码重新查询
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String msg) {
                // If a code filter was active, it is cleared along with the field, and a not-found
                // message replaces the server's code and message.
                if (mProductCode.length() > 0) {
                    mProductCode = "";
                    mEdtSaomiao.setText("");
                    Toast.makeText(DailyLowPriceSupersizeBaoHuoRecordActivity.this, "未查询到该商品", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DailyLowPriceSupersizeBaoHuoRecordActivity.this, code + "  " + msg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The body pairs the store code with the barcode being resolved.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 初始化dialog
     */

    private void initDialog() {
        // The detail dialog and its views are built once here. showReviewDetailDialog only refills
        // their text.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.daily_specials_supersize_baohuo_record_item_dialog, null);
        mOperator = (TextView) dialogView.findViewById(R.id.Operator);
        mClose = (ImageView) dialogView.findViewById(R.id.imageView_close);
        mNumber = (TextView) dialogView.findViewById(R.id.Number);
        mOperateDate = (TextView) dialogView.findViewById(R.id.OperateDate);
        mReviewDetailDialog = new AlertDialog.Builder(this).create();
        mReviewDetailDialog.setView(dialogView);
    }




    /**
     * Fills and shows the prebuilt detail dialog. A null or empty date shows as blank; otherwise
     * replaceAll turns every T into a space, so a date-time written with a T separator shows with
     * a space.
     */
    public void showReviewDetailDialog(String Operator, int Number, String OperateDate){
        String s;
        if (OperateDate == null || "".equals(OperateDate)) {
            s = "";
        } else {
            s = OperateDate.replaceAll("T", " ");
        }
        // The close listener is set again on every call and only dismisses the dialog.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReviewDetailDialog.dismiss();
            }
        });
        mOperator.setText(Operator);
        mNumber.setText(String.valueOf(Number));
        mOperateDate.setText(s);
        mReviewDetailDialog.show();
        // Size is set after show(), using dimension resources truncated to whole pixels, and only
        // when the window exists.
        Window window = mReviewDetailDialog.getWindow();
        if (window != null) {
            int width = (int) getApplicationContext().getResources().getDimension(R.dimen.x340dp);
            int height = (int) getApplicationContext().getResources().getDimension(R.dimen.x280dp);
            window.setLayout( width, height);
        }
    }



}
