/*
 * Shows the store's record list page by page, with pull-to-refresh, load-more, a filter dialog,
 * text or barcode search, and deletion requested through EventBus. Every search, filter, refresh
 * and delete success ends in netWorkData. That method builds a nested JSON request from the shared
 * filter fields and PageIndex, then replaces or appends to the list. mRequestSeq makes only the
 * newest request's reply count. The brand list is fetched separately and is needed before the
 * filter dialog exists. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.taldalin.app.shopkeeper.adapter.MoonProductRecordAdapter;
import com.taldalin.app.shopkeeper.bean.DelMooncakeShopCart;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetMooncartRecord;
import com.taldalin.app.shopkeeper.bean.GetProductBrand;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.MoonProductRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MoonProductRecordActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back_moon_product_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_moon_product_record)
    TextView mTvMendian;
    @Bind(R.id.tv_saomiao_moon_product_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_moon_product_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_moon_product_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_moon_product_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_moon_product_record)
    TextView mTvShaixuan;
    @Bind(R.id.textView2)
    TextView mTextView2;
    private MoonProductRecordAdapter mAdapter;
    private MoonProductRecordDialog mShaiXuanDialog;
    /**
     * Filter fields shared by seek, the filter dialog and GetProductGID. netWorkData copies them
     * into every request as they are, and an empty string is sent as an empty value.
     */
    private String mProductName = "";
    private String mCarateTimeBegin = "";
    private String mCarateTimeEnd = "";
    private String mStatus = "";
    private String mBrand = "";
    private String mProductCode = "";
    private String mOperateDateBegin = "";
    private String mOperateDateEnd = "";
    /**
     * Next page to request. The value 1 means the reply replaces the list, and each non-empty
     * reply advances it by one.
     */
    private int PageIndex = 1;
    /**
     * Incremented for every records request, so a reply can tell whether a newer request has been
     * sent since.
     */
    private int mRequestSeq = 0;
    private List<GetProductBrand.ResultBean> mProductBrand;
    /**
     * After page 1 this same list object is handed to the adapter, and later pages are appended to
     * it in place.
     */
    private List<GetMooncartRecord.ResultBaohuoBean> mData;
    private static final String INTERFACE = "ShopApp.Service.GetMooncartRecord";
    private static final String INTERFACE_DELETE = "ShopApp.Service.DelMooncakeShopCart";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView binds the views and must come first, because initData and initListener use
        // those fields. The filter dialog is built later, only when the brand reply arrives.
        initView();
        initData();
        initListener();
        getProductBrand(false);

        AddUserOpLogUtil.addUserOpLog(this,"月饼报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_moon_product_record);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, which lets onEventMainThread receive delete
        // requests while the screen exists.
        EventBus.getDefault().register(this);

        Drawable saomiao = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the icon is
        // sized to a square of mDimenSaoMiao first.
        saomiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, saomiao, null);

    }

    private void initData() {
        //设置门店名字
        mTvMendian.setText(mStoreCode);
        //给listview设置视配器
        mLvBaohuoRecord.setAdapter(mAdapter = new MoonProductRecordAdapter(this));
        //设置刷新
        initRefresh();
        //获取网络数据
        PageIndex = 1;
        netWorkData(true);
    }


    private void getProductBrand(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetProductBrand>() {
            @Override
            public void onNext(GetProductBrand bean) {
                // A null reply or an empty brand list throws APIException instead of building the
                // dialog. mShaiXuanDialog then stays unset, and the filter click fetches the
                // brands again.
                if (bean == null) {
                    throw new APIException("获取商品品牌失败", "，请重试");
                } else {
                    mProductBrand = bean.getResult();
                    if (mProductBrand == null || mProductBrand.size() == 0) {
                        throw new APIException(bean.getCode(), bean.getMsg());
                    }

                    initDialog();
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MoonProductRecordActivity.this, code + "  " + message);

            }
        };
        // The store code is inserted without escaping.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        ProgressSubscriber<GetProductBrand> subscriber = new ProgressSubscriber<GetProductBrand>(subscriberOnNextListener, this, isShowDialog);
        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.GetProductBrand", tbBiz, GetProductBrand.class);
    }


    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        //设置搜损事件
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left,
                // top, right, bottom.
                Drawable rightDrawable = mEdtSaomiao.getCompoundDrawables()[2];  //right drawable
                if (rightDrawable == null || event.getAction() != MotionEvent.ACTION_UP) { //如果drawable==null或event不是抬起事件,不拦截事件
                    return false;
                }
                //当用户按右边drawable的时候
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - rightDrawable.getBounds().width()) {
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    startActivityForResult(intent, 1);
                } else {
                    return false;
                }
                return true;
            }
        });

    }

    private void initDialog() {
        // Confirming the dialog copies the six chosen filters, resets to page 1, reloads with the
        // progress dialog and closes the dialog. The five status labels are passed in as the
        // dialog's choices.
        mShaiXuanDialog = new MoonProductRecordDialog(this, new MoonProductRecordDialog.MoonProductRecordInteface() {
            @Override
            public void setSure(String carateTimeBegin, String carateTimeEnd, String operateDateBegin, String operateDateEnd, String brand, String status) {
                mCarateTimeBegin = carateTimeBegin;
                mCarateTimeEnd = carateTimeEnd;
                mOperateDateBegin = operateDateBegin;
                mOperateDateEnd = operateDateEnd;
                mStatus = status;
                mBrand = brand;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, mProductBrand, new String[]{"作废", "未审核", "通过", "不通过", "已完成"});
    }

    //扫描二维码返回操作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked: any returned intent fills the search box
        // and runs seek on its "result" extra.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        }
    }

    //设置listview分页，下拉刷新效果
    private void initRefresh() {
        //设置顶部小球
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        //下拉刷新接口
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when the loaded count is a multiple of 10. For
                // example, 40 records loads the next page, but 35 stops. A null list ends loading
                // with the "no more data" toast.
                if (mData != null && mData.size() % 10 == 0) { //数据条数为十的整数倍时加载下一页
                    netWorkData(false);
                } else {
                    //数据已取完
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(MoonProductRecordActivity.this, "没有更多数据了");
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //加载第一页，并把页数置一
                PageIndex = 1;
                netWorkData(false);

            }

        });
    }

    //构造网络请求的字符串
    private void netWorkData(boolean isShowDialog) {
        // The value is captured per request, so the callback can compare it with mRequestSeq when
        // the reply arrives.
        final int seq = ++mRequestSeq;
        //请求服务器数据接口回调。
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetMooncartRecord>() {
            @Override
            public void onNext(GetMooncartRecord bean) {
                // A reply overtaken by a later request (refresh or search during load-more) is dropped.
                if (seq != mRequestSeq) return;
                //接口数据返回
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    List<GetMooncartRecord.ResultBaohuoBean> result = bean.getResult();
                    if (result == null) {
                        throw new APIException(bean.getCode(), bean.getMsg());
                    } else {
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();

                        // An empty first page swaps the list for the empty-state text. An empty
                        // later page keeps the current list.
                        if (PageIndex == 1 && result.size() == 0) {
                            mTextView2.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mTextView2.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);

                            // PageIndex is read when the reply arrives. Because of the sequence
                            // check, it still belongs to the newest request.
                            if (PageIndex > 1) {  //判断是否是第一页,不是就加载更多，是就替换所有
                                if (result.size() == 0) {
                                    ToastUtil.showToast(MoonProductRecordActivity.this, "没有更多数据了");
                                    // Returns before the increment, so PageIndex keeps pointing at
                                    // the page that came back empty.
                                    return;
                                } else {
                                    mData.addAll(mData.size(), result);
                                }
                            } else {
                                mData = result;
                                mAdapter.setData(mData);
                            }
                            PageIndex++; //页数加一
                            ////刷新ListView的适配器
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MoonProductRecordActivity.this, code + "  " + message);
            }
        };
        // queryParams carries a second JSON object as a string value, so its quotes are written as
        // \" inside the outer object. ProductName is escaped twice, once for each level: a"b
        // becomes a\"b and then a\\\"b. The other fields are inserted unescaped. Results come 20
        // per page, sorted by CarateTime in descending order.
        String tbBiz = "{queryParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"" + mProductCode + "\\\",ProductName:\\\"" + escapeJson(escapeJson(mProductName)) +
                "\\\",CarateTimeBegin:\\\"" + mCarateTimeBegin + "\\\",CarateTimeEnd:\\\"" + mCarateTimeEnd + "\\\",Brand:\\\"" + mBrand +
                "\\\",Status:\\\"" + mStatus + "\\\",OperateDateBegin:\\\"" + mOperateDateBegin + "\\\",OperateDateEnd:\\\"" + mOperateDateEnd + "\\\",SortName:\\\"CarateTime\\\"," +
                "SortOrder:\\\"DESC\\\",PageIndex:" + PageIndex + ",PageSize:20}\"" +
                "}";

        Log.d("netWorkData", "netWorkData: " + tbBiz);
        ProgressSubscriber<GetMooncartRecord> subscriber = new ProgressSubscriber<GetMooncartRecord>(subscriberOnNextListener, this, isShowDialog);
        retrofitUtil.getHttpBean(subscriber, INTERFACE, tbBiz, GetMooncartRecord.class);

    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    //接收EventBus传递过来的数据
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            String productNameS = result.getProductNameS();
            if ("DelMooncakeShopCart".equals(type)) {
                delMooncakeShopCart(productNameS, result.getID()); //删除作废
            }
        }
    }

    //删除作废
    private void delMooncakeShopCart(String productNameS, String ID) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DelMooncakeShopCart>() {
            @Override
            public void onNext(DelMooncakeShopCart bean) {
                if (bean == null) {
                    throw new APIException("", "服务器返回为空");
                } else {
                    String code = bean.getEchoCode();
                    // An echo code of "0" means the delete succeeded, so the list is reloaded from
                    // page 1. Any other code is shown together with the echo message.
                    if ("0".equals(code)) {
                        ToastBaoHuoUtil.showCustomToast(MoonProductRecordActivity.this, new String[]{"删除调价记录成功!", productNameS, "", "", "", "", ""}, R.layout.baohuo_toast);
                        PageIndex = 1;
                        netWorkData(true);
                    } else {
                        ToastUtil.showToast(MoonProductRecordActivity.this, code + "  " + bean.getEchoMessage());
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(MoonProductRecordActivity.this, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        // The ID is wrapped in single quotes and the user values in double quotes, and none of
        // them are escaped.
        String tbBiz = "{ID:'" + ID + "',UserID:\"" + mUserId + "\",UserIP:\"" + SystemUtils.getIPAddress(this) + "\"}";
        ProgressSubscriber<DelMooncakeShopCart> subscriber = new ProgressSubscriber<DelMooncakeShopCart>(subscriberOnNextListener, this, true);
        retrofitUtil.getHttpBean(subscriber, INTERFACE_DELETE, tbBiz, DelMooncakeShopCart.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_moon_product_record://返回
                finish();
                break;
            case R.id.tv_shaixuan_moon_product_record://进入筛选界面
                // Without brands, this click only fetches them. initDialog builds the dialog but
                // does not open it, so a second click is needed to show it.
                if (mProductBrand == null || mProductBrand.size() == 0) {
                    getProductBrand(true);
                } else {
                    mShaiXuanDialog.show();
                }
                break;
            case R.id.btn_moon_product_record://搜索按钮
                seek(mEdtSaomiao.getText().toString());

                break;
        }
    }

    //根据输入的字符或商品码判断返回也没内容，
    private void seek(String contents) {
        // Empty input clears both the name and the code and reloads everything. Input that
        // SystemUtils.isInteger accepts is treated as a barcode, and anything else becomes a name
        // search with the code cleared.
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductName = "";
            mProductCode = "";
            netWorkData(true);
        } else {
            if (SystemUtils.isInteger(contents)) {  //如果全部为数字，说明输入的商品码
                GetProductGID(contents);
            } else {                      //否则为查询字符
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    //根据扫码结果获取商品
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                    if (result == null) {
                        throw new APIException(bean.getCode(), bean.getMsg());
                    } else {
                        // No match shows the empty state without a records request, and the
                        // earlier mProductCode and list stay in place.
                        if (result.size() == 0) {
                            //没有查到商品，显示没有记录
                            mTextView2.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            //获取商品信息根据商品码获取商品历史记录
                            mProductCode = result.get(0).getProductcode();
                            mProductName = "";
                            PageIndex = 1;
                            netWorkData(true);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(MoonProductRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        ProgressSubscriber<GetProductGIDBean> subscriber = new ProgressSubscriber<GetProductGIDBean>(subscriberOnNextListener, this, true);
        retrofitUtil.getHttpBean(subscriber, "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this); //解注册
    }
}
