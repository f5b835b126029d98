/*
 * Shows a paged list of reserve records for the current store, filtered by date range, status and
 * either a product name or a product code, and lets the user delete a record. initView binds the
 * views, initData then loads page 1, and initListener wires up the clicks and the scan icon. Every
 * search path (filter dialog, search button, scan result, pull to refresh) resets the shared
 * PageIndex and the filter fields, then calls netWorkData, which pages through the list service.
 * Delete requests arrive as EventBus events; each one calls the delete service and then reloads
 * page 1.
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
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.PromotionReserveAdapter;
import com.taldalin.app.shopkeeper.bean.AddPromotionCart;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.GetPromotionCart;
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
 * 功    能：半月档预定记录
 */
public class PromotionReserveActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.find_back_promotion_reserve)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaixuan_promotion_reserve)
    TextView mTvShaixuan;
    @Bind(R.id.tv_mendian_promotion_reserve)
    TextView mTvMendian;
    @Bind(R.id.edt_saomiao_promotion_reserve)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_sousuo_promotion_reserve)
    Button mBtnSousuo;
    @Bind(R.id.lv_promotion_reserve)
    ListView mLv;
    @Bind(R.id.refreshLayout_promotion_reserve)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Created once in initView. Its confirm callback copies the chosen values into the filter
     * fields and reloads the list.
     */
    private BaoHuoShaiXuanDialog mShaiXuanDialog;
    /**
     * Filters sent with every list request; an empty string is sent as an empty value. seek and
     * GetProductGID each clear the other product filter, so those paths leave at most one of
     * mProductName and mProductCode set.
     */
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mOperator = "";
    private String mProductCode = "";
    /**
     * Page number for the next request. It is reset to 1 before any fresh query and incremented
     * after each load, except when a later page comes back empty.
     */
    private int PageIndex = 1;
    private PromotionReserveAdapter mAdapter;
    /**
     * Records shown in the list. The field is null until the first page arrives, and the load-more
     * check relies on that.
     */
    private List<GetPromotionCart.EchoresultBaohuoBean> mData;
    private static final String INTERFACE = "ShopApp.Service.GetPromotionCart";
    private static final String INTERFACE_DELETE = "ShopApp.Service.DelPromotionCart";

    /**
     * initView must run first, because it sets the layout and binds the views that initData and
     * initListener use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this,"半月档预定记录");
    }

    private void initView() {
        setContentView(R.layout.activity_promotion_reserve);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // Sizes the scan icon to a square of mDimenSaoMiao and places it at the right end of the
        // field. The touch listener later measures this icon's bounds to detect taps on it.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);
        //筛选
        mShaiXuanDialog = new BaoHuoShaiXuanDialog(PromotionReserveActivity.this, new BaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mOperator = Status;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理", "不通过", "已删除"});
    }

    private void initData() {
        //初始化店群名称
        mTvMendian.setText(mStoreCode);
        //初始化adapter
        mAdapter = new PromotionReserveAdapter(PromotionReserveActivity.this);
        mLv.setAdapter(mAdapter);
        //初始化下拉刷新
        initRefresh();
        //网络请求数据
        PageIndex = 1;
        // The first load passes true; refresh and load-more pass false, since the pull gesture
        // already shows its own indicator.
        netWorkData(true);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the scan icon set in
                // initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as on the icon when its x lies within the icon's width of the
                    // right padding edge. Example: width 600, right padding 20 and icon 60 give a
                    // threshold of 520, so a tap at x 540 opens the scanner and a tap at x 500
                    // falls through to normal editing.
                    if (event.getX() > mEdtSaomiao.getWidth()
                            - mEdtSaomiao.getPaddingRight()
                            - drawable.getBounds().width()) {
                        //跳转到扫描界面
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // Returning true consumes the event, so the EditText's own touch handling
                        // does not run for this tap. The scanned text comes back in
                        // onActivityResult.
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
        // Any result that carries data is treated as a scan, whatever the request or result code.
        // The text is placed in the field and searched exactly as if it had been typed.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when the loaded count is a multiple of 10. For
                // example, 20 loaded records request the next page, while 15 show the no-more
                // toast and stop the footer at once. An empty list also passes, since 0 is a
                // multiple of 10, but null, meaning nothing has loaded yet, does not.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(PromotionReserveActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull to refresh restarts the current query at page 1 and keeps all filters.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetPromotionCart> listener = new SubscriberOnNextListener<GetPromotionCart>() {
            @Override
            public void onNext(GetPromotionCart bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetPromotionCart.EchoresultBaohuoBean> result = bean.getEchoresult();
                if (result == null) {
                    throw new APIException(bean.getEchoCode(), bean.getEchoMessage());
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // On later pages, an empty result ends paging without changing PageIndex, so a
                // later load-more asks for the same page number. Non-empty pages are appended to
                // the list that page 1 handed to the adapter.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(PromotionReserveActivity.this, "没有更多数据了");
                        return;
                    }
                    mData.addAll(mData.size(), result);
                } else {
                    // Page 1 replaces the list outright, so results from an earlier query
                    // disappear.
                    mData = result;
                    mAdapter.setData(mData);
                }
                // Example: after page 1 loads, PageIndex is 2, so the next load-more requests page
                // 2.
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(PromotionReserveActivity.this, code + "  " + message);
            }
        };

        // requestParams holds a JSON object encoded as a string, which is why the inner quotes are
        // escaped twice. The product name is escaped for both levels; other values are inserted as
        // they are. Results come newest first, 20 per page.
        String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\"," +
                "ProductCode:\\\"" + mProductCode + "\\\"," +
                "ProductNameS:\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," +
                "CarateTimeBegin:\\\"" + mBeginTime + "\\\"," +
                "CarateTimeEnd:\\\"" + mEndTime + "\\\"," +
                "OperateId:\\\"" + mOperator + "\\\"," +
                "sortname:\\\"CarateTime\\\"," +
                "sortorder:\\\"DESC\\\"," +
                "page:\\\"" + PageIndex + "\\\"," +
                "pagesize:\\\"20\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, PromotionReserveActivity.this, isShowDialog), INTERFACE, tbBiz, GetPromotionCart.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of
        // each quote is not doubled again. Example: a"b becomes a\"b after one call and a\\\"b
        // after two, which decodes back to a"b once both JSON levels are parsed.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * EventBus calls this on the main thread for each posted EventBusGetRecord while the activity
     * is registered, from initView until onDestroy. Only events of type DelPromotionCart are acted
     * on; all others are ignored.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            final String productNameS = result.getProductNameS();
            //删除
            if ("DelPromotionCart".equals(type)) {
                delPromotionCart(productNameS, result.getID());
            }
        }
    }

    private void delPromotionCart(final String productNameS, String ID) {
        SubscriberOnNextListener<AddPromotionCart> listener = new SubscriberOnNextListener<AddPromotionCart>() {
            @Override
            public void onNext(AddPromotionCart bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getEchoCode();
                // An echo code of "0" counts as success. A toast names the deleted product, the
                // list reloads from page 1 because the removed record may sit on any loaded page,
                // and a RefreshNumBean is posted. Any other code is shown next to its message.
                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(PromotionReserveActivity.this, new String[]{"删除预定记录成功!", productNameS, "", "", "", "", ""}, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);
                    //通知更新半月档预定记录个数
                    EventBus.getDefault().post(new RefreshNumBean("deleteYu", ""));
                } else {
                    ToastUtil.showToast(PromotionReserveActivity.this, code + "  " + bean.getEchoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PromotionReserveActivity.this, code + "  " + message);
            }
        };

        String tbBiz = "{Id:\"" + ID + "\",CLS:\"半月档\",UserId:\"" + mUserId + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, PromotionReserveActivity.this, true), INTERFACE_DELETE, tbBiz, AddPromotionCart.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_promotion_reserve:
                //返回
                finish();
                break;
            case R.id.tv_shaixuan_promotion_reserve:
                //订货筛选对话框
                mShaiXuanDialog.show();
                // The operator row is hidden after show(), each time the dialog opens.
                mShaiXuanDialog.setOperatorVisibility(View.GONE);
                break;
            case R.id.btn_sousuo_promotion_reserve:
                //搜索
                seek(mEdtSaomiao.getText().toString());
                break;
        }
    }

    /**
     * Chooses the kind of query from the text. Empty text clears both product filters, text that
     * SystemUtils.isInteger accepts is treated as a barcode and resolved to a product code first,
     * and anything else searches by name. Example: "6901234" goes to GetProductGID, "milk" sets
     * mProductName, and "" lists everything within the current date and status filters.
     */
    private void seek(String contents) {
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            //输入的是条码
            GetProductGID(contents);
        } else {
            //商品名称
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Looks up the barcode for the current store. On success the first matching product's code
     * becomes the filter, the name filter is cleared and page 1 is reloaded. An empty result is
     * reported as product not found, and errors here are shown with a plain Toast.
     */
    private void GetProductGID(String ss) {
        SubscriberOnNextListener<GetProductGIDBean> listener = new SubscriberOnNextListener<GetProductGIDBean>() {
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
                // Only the first match is used if several products come back for the barcode.
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);

            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PromotionReserveActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        final String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + ss + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, PromotionReserveActivity.this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so delete events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
