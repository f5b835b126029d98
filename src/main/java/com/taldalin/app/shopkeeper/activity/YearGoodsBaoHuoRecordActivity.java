/*
 * Shows a paged, newest-first list of records for the current store, fetched from
 * GetHolidayBHOrders. The list is narrowed by a keyword typed or scanned into the edit text, and
 * by the dates, status and operator from the filter dialog. Every load goes through netWorkData,
 * which reads PageIndex and the filter fields. Its callback either replaces the list (page 1) or
 * appends to it, then advances PageIndex, so callers reset PageIndex to 1 before a fresh load.
 * Delete requests arrive as EventBus events and are sent to DelHolidayBHOrderPre. On success the
 * activity broadcasts a "报货成功" string and reloads. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.YearGoodsBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SmartStoreMPServiceDelSelShopCarpBean;
import com.taldalin.app.shopkeeper.bean.SmartStoreMPServiceSelShopCarBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BaoHuoShaiXuanDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 年货常规报货记录
 */
public class YearGoodsBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are set by the generated view binder when ButterKnife.bind runs in initView, so
     * they are null before that.
     */
    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_record)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_record)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_baohuo_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_baohuo_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_baohuo_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_baohuo_record)
    TextView mTvShaixuan;

    /**
     * Interface name passed to retrofitUtil for the record list request.
     */
    private static final String INTERFACE = "HDStoreApp.Service.GetHolidayBHOrders";
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddOftenShopCart_2020";

    private YearGoodsBaoHuoRecordAdapter mAdapter;
    /**
     * Rows loaded so far. Page 1 replaces this list and each later page is appended to it.
     */
    private List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> mData;

    private BaoHuoShaiXuanDialog mShaiXuanDialog;

    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mOperator = "";
    private String mProductCode = "";

    /**
     * Next page to request, counting from 1. The success callback increments it, so it holds 2
     * once page 1 has loaded.
     */
    private int PageIndex = 1;
    /**
     * Sent as pagesize, and also used by onLoadMore to decide whether the last page came back
     * full.
     */
    private int PageSize = 20;
    /**
     * True while delBaoHuoRecord posts its own result, which it already reloads itself.
     */
    private boolean mPostingOwnResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first: it sets the layout and binds the fields that initData and
        // initListener use.
        initView();
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this,"年货常规报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_year_goods_baohuo_record);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);// 这一步开始设置大小，(0,0)是坐标，后面两个是长和宽。
        // setCompoundDrawables uses the bounds set above rather than the image's own size. Slot 2
        // (right) is the one the touch listener reads back.
        mEdtSaomiao.setCompoundDrawables(null, null, drawable1, null);
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        // mStoreCode and the other unprefixed values such as mCompanyCode, mUserId and
        // retrofitUtil are inherited from BaseActivity.
        mLvBaohuoRecord.setAdapter(mAdapter = new YearGoodsBaoHuoRecordAdapter(this));

        initRefresh();
        PageIndex = 1;
        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        mShaiXuanDialog = new BaoHuoShaiXuanDialog(this, new BaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator) {
                // The filter values stay in fields, so every later load uses them until the dialog
                // is confirmed again. This includes load-more and pull-to-refresh.
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理"});

        //点击右侧图标扫码
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable set in initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Only a finger lift over the icon counts. For example, with width 600, right
                // padding 20 and icon width 48, any x above 532 opens the scanner.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 判断触摸点是否在水平范围内
                    boolean isInnerWidth = (event.getX() > (mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight()
                            - drawable.getBounds().width()));
                    // 触摸位置在图标范围内
                    if (isInnerWidth) {
                        // Request code 1. onActivityResult puts the returned "result" extra into
                        // the edit text.
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where","baohuo");
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned text becomes the keyword that netWorkData trims and sends. The reload starts
        // from page 1.
        if (data != null) {
            mEdtSaomiao.setText(data.getStringExtra("result"));
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //判断是否够一页，够才继续请求
                if(mData!=null&&mData.size()%PageSize==0){
                    // A size that is a whole multiple of PageSize means the last page was full, so
                    // another may exist. For example, 40 rows with a page size of 20 requests page
                    // 3, while 35 rows stops with a toast.
                    netWorkData(false);
                }else{
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(YearGoodsBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 and passes false, so no progress dialog is
                // shown.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    //-------------------------------------网络请求--------------------------------------------------

    private static String escapeJson(String s) {
        // Backslashes must be escaped before quotes. Otherwise the backslash added for a quote
        // would be doubled. For example, a"b becomes a\"b, and a\b becomes a\\b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 请求网络数据
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<SmartStoreMPServiceSelShopCarBean> subscriberOnNextListener = new SubscriberOnNextListener<SmartStoreMPServiceSelShopCarBean>() {
            @Override
            public void onNext(SmartStoreMPServiceSelShopCarBean bean) {
                // Both throws hand the message to the subscriber's error path instead of touching
                // the list.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> result = bean.getData().getRows();
                if (result == null) {
                    throw new APIException("", bean.getMessage());
                }
                // Both indicators are stopped, whichever gesture started the load.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // PageIndex still holds the page just fetched, because the increment comes after
                // this branch.
                if(PageIndex>1){
                    if(result.size()==0){
                        ToastUtil.showToast(YearGoodsBaoHuoRecordActivity.this,"没有更多数据了");
                        // Returning here skips PageIndex++, so the next load-more asks for the
                        // same page again.
                        return;
                    }
                    mData.addAll(mData.size(), result);
                }else{
                    // Page 1 replaces the whole list and hands it to the adapter. Appends on later
                    // pages go to this same mData reference.
                    mData = result;
                    mAdapter.setData(mData);
                }
                // Advances to the next page only after a non-empty later page or any first page.
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(YearGoodsBaoHuoRecordActivity.this,code+"  "+message);
            }
        };

        // Builds the request JSON by concatenation, sorted by CarateTime descending. The keyword
        // and operator pass through escapeJson. Page and page size go in as bare numbers, and the
        // status goes in as OperateId.
        String tbBiz = "{\"sortname\":\"CarateTime\",\"sortorder\":\"desc\",\"page\":" + PageIndex + ",\"pagesize\":" + PageSize +",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"keyword\":\""+escapeJson(mEdtSaomiao.getText().toString().trim())+"\",\"CarateTimeBegin\":\""+mBeginTime+"\",\"CarateTimeEnd\":\""+mEndTime+"\",\"OperateDateBegin\":\"\",\"OperateDateEnd\":\"\",\"BRAND\":\"\",\"OperateId\":\""+mStatus+"\",\"Operator\":\""+escapeJson(mOperator)+"\",\"SchOPT\":\"1\"}";
        // isShowDialog controls the progress dialog. Gesture-driven loads pass false because the
        // refresh layout shows its own indicator.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this,isShowDialog), INTERFACE, tbBiz, SmartStoreMPServiceSelShopCarBean.class);
    }

    //收到删除事件时删除报货记录
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            // Events of any other type are ignored here.
            if ("delete_cg".equals(type)) {
                delBaoHuoRecord(result);
            }
        }
    }
    //修改成功刷新数据
    public void onEventMainThread(String result) {
        try {
            if (result != null) {
                // delBaoHuoRecord posts "报货成功" plus a product code, and this activity is
                // registered too. That post is skipped here because delBaoHuoRecord reloads
                // page 1 itself.
                if (result.contains("报货成功") && !mPostingOwnResult) {
                    // Reloads page 1 without a dialog when another sender posts a "报货成功" string.
                    PageIndex = 1;
                    netWorkData(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除报货记录
    private void delBaoHuoRecord(final EventBusGetRecord result) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SmartStoreMPServiceDelSelShopCarpBean>() {
            @Override
            public void onNext(SmartStoreMPServiceDelSelShopCarpBean bean) {
                if (bean == null) {
                    throw new APIException("", "服务器异常,请稍候再试!");
                }
                // A false isIsError is treated as success. Anything else shows the server's
                // message and leaves the list unchanged.
                if (!bean.isIsError()) {
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), new String[]{"删除报货记录成功!", result.getProductNameS(), "", "", "", "", ""}, R.layout.baohuo_toast);
                    StringBuilder sb = new StringBuilder();
                    // The posted text is "报货成功" followed by the deleted product code and a comma.
                    sb.append(result.getProductCode()).append(",");
                    // The flag is true only during post(), so it suppresses only deliveries to
                    // onEventMainThread(String) that happen inside that call.
                    mPostingOwnResult = true;
                    EventBus.getDefault().post("报货成功" + sb.toString());
                    mPostingOwnResult = false;
                    // After a successful delete the list reloads from page 1 with a dialog,
                    // replacing what was shown.
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(getApplicationContext(), ""+bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code+"  "+message);
            }
        };
        // The record's ID and SourceSystem from the event, plus the current user, identify what to
        // delete.
        String tbBiz = "{\"ID\":\"" + result.getID() + "\",\"UserID\":\"" + mUserId + "\",\"SourceSystem\":\"" + result.getSourceSystem() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this,true), "HDStoreApp.Service.DelHolidayBHOrderPre", tbBiz, SmartStoreMPServiceDelSelShopCarpBean.class);
    }

    //-------------------------------------网络请求--------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_record:// 标题栏返回
                // Closing the activity leads to onDestroy, which unregisters from EventBus.
                finish();
                break;
            case R.id.tv_shaixuan_baohuo_record://筛选
                mShaiXuanDialog.show();
                break;
            case R.id.btn_baohuo_record://查询
                PageIndex = 1;
                netWorkData(true);
                break;
        }
    }

    /**
     * An empty string clears both product filters and reloads. Text that SystemUtils.isInteger
     * accepts is looked up through GetProductGID. Anything else is kept as a product name with the
     * code cleared.
     */
    private void seek(String contents) {
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
            return;
        }
        if (SystemUtils.isInteger(contents)) {
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void GetProductGID(String ss) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                // Only the first match is used. The name is cleared so that only one product
                // filter is set at a time.
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
                // Lookup failures, including the "未查询到该商品" case thrown above, end here as a short
                // toast.
                Toast.makeText(YearGoodsBaoHuoRecordActivity.this,code+"  "+message,Toast.LENGTH_SHORT).show();
            }
        };
        // The shop code and scanned barcode go into the lookup request unescaped.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + ss + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this,true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView, so EventBus no longer delivers to or holds this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
