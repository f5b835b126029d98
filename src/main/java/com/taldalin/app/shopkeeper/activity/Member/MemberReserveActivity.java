/*
 * Shows a paged list of member reservation records for the current store, filtered by product name
 * or product code, a date range and a status value from a filter dialog. onCreate binds the views,
 * registers with EventBus and loads page 1 through netWorkData. netWorkData turns the filter
 * fields and PageIndex into a nested JSON request, then either replaces mData with the response or
 * appends the response to it. Typed text, scan results and a barcode lookup all go through seek or
 * GetProductGID, which reset the filters and PageIndex before reloading. A delete event runs
 * delPromotionCart, which reloads page 1 on success and posts RefreshNumBean with the last pCode
 * received.
 */
package com.taldalin.app.shopkeeper.activity.Member;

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
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckDeleteBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.MemberPromotionReserveAdapter;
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

public class MemberReserveActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Service names passed to retrofitUtil.getHttpBean: the first loads the record list and the
     * second deletes one record.
     */
    private static final String INTERFACE = "ShopApp.Service.GetPromotionCart";
    private static final String INTERFACE_DELETE = "ShopApp.Service.DelPromotionCart";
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

    private MemberPromotionReserveAdapter mAdapter;
    private List<GetPromotionCart.EchoresultBaohuoBean> mData;
    /**
     * Filter values inserted into every list request. They start empty, and seek and the filter
     * dialog overwrite them.
     */
    private String mProductName = "", mBeginTime = "", mEndTime = "", mOperator = "", mProductCode = "";

    private BaoHuoShaiXuanDialog mShaiXuanDialog;
    /**
     * Next page number to request, starting at 1. Every new query sets it back to 1 first, and a
     * successful load increments it.
     */
    private int PageIndex = 1;
    /**
     * Set only by FuckDeleteBean events. It keeps its previous value, initially empty, until such
     * an event arrives, and delPromotionCart sends it in RefreshNumBean.
     */
    private String pCode = "";//新品id

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initView must run first because it calls ButterKnife.bind and creates mShaiXuanDialog.
        // initData and initListener both use the bound views.
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "会员预定记录");

    }

    private void initView()
    {
        setContentView(R.layout.activity_member_reserve);
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread methods receive events on the main thread.
        // onDestroy unregisters to end this.
        EventBus.getDefault().register(this);

        Drawable drawableSaoMiao = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws a drawable at its own bounds, so the icon needs explicit
        // bounds. The size comes from the inherited mDimenSaoMiao.
        drawableSaoMiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawableSaoMiao, null);

        mShaiXuanDialog = new BaoHuoShaiXuanDialog(this, new BaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface()
        {

            @Override
            public void setSure(String BeginTime, String EndTime, String Status,
                                String Operator)
            {
                // mOperator takes the Status argument, and the Operator argument is not used.
                // Resetting PageIndex makes the filtered query start again from page 1.
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mOperator = Status;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();

            }
        }, new String[]{"", "待处理", "已处理", "不通过", "已删除"});


    }
    private void initData()
    {
        // mStoreCode is an inherited field. The same value is sent as ShopCode in every list
        // request.
        mTvMendian.setText(mStoreCode);
        mLv.setAdapter(mAdapter = new MemberPromotionReserveAdapter(this));

        initRefresh();
        PageIndex = 1;
        netWorkData(true);
    }





    public void onEventMainThread(FuckDeleteBean bean)
    {
        // Only events tagged "deletereserve" are handled. A null or empty pCode leaves the stored
        // value unchanged.
        if (bean != null && bean.getDelete().equals("deletereserve"))
        {
            if (bean.getpCode() != null && bean.getpCode().length() > 0)
            {
                pCode = bean.getpCode();
            }
        }
    }




    private void initListener()
    {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                // Only the finger lifting is acted on. Returning false for other actions lets the
                // EditText handle them as usual.
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    float x = event.getX();
                    //判断触摸点是否在水平范围内
                    boolean isInnerWidth = (x > (mEdtSaomiao.getWidth()
                            - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()));
                    //抬起且位置落在右侧扫描图标上时打开扫码界面
                    if (isInnerWidth)
                    {
                        // Opens the scanner with request code 1. onActivityResult does not check
                        // the request code or the result code.
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any returned data is treated as a scan result: its "result" extra fills the search box
        // and is searched at once.
        if (data != null)
        {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);

        }

    }

    private void initRefresh()
    {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout)
            {
                // A size that is a multiple of 10 is taken as a sign that more rows may exist. For
                // example, 20 rows fetch the next page, while 15 rows stop loading and show the
                // no-more-data toast. An empty list has size 0, which also passes.
                if (mData != null && mData.size() % 10 == 0)
                {
                    netWorkData(false);

                } else
                {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(MemberReserveActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout)
            {

                // Pull-to-refresh reloads page 1 with the current filters. It passes false because
                // the refresh header already shows progress.
                PageIndex = 1;
                netWorkData(false);

            }
        });
    }
    private void netWorkData(boolean isShowDialog)
    {
        SubscriberOnNextListener<GetPromotionCart> subscriberOnNextListener = new SubscriberOnNextListener<GetPromotionCart>()
        {
            @Override
            public void onNext(GetPromotionCart bean)
            {
                // A null response or a null list becomes an APIException instead of changing the
                // list.
                if (bean == null)
                {
                    throw new APIException("", "连接超时，请重试");
                } else
                {
                    List<GetPromotionCart.EchoresultBaohuoBean> result = bean.getEchoresult();
                    if (result == null)
                    {
                        throw new APIException(bean.getEchoCode(), bean.getEchoMessage());
                    } else
                    {
                        // Both indicators are stopped, since the same response can come from a
                        // pull-to-refresh or from load-more.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        // A result for page 2 or later that has no rows only shows a toast. It
                        // returns before PageIndex is incremented, so the same page is asked for
                        // next time.
                        if (PageIndex > 1)
                        {
                            if (result.size() == 0)
                            {
                                ToastUtil.showToast(MemberReserveActivity.this, "没有更多数据了");
                                return;
                            }
                            // Later pages are appended after the rows already held in mData.
                            mData.addAll(mData.size(), result);

                        } else
                        {
                            // Page 1 replaces mData entirely and hands it to the adapter, even
                            // when the result is empty.
                            mData = result;
                            mAdapter.setData(mData);

                        }
                        // PageIndex moves on only after a page has been applied. For example,
                        // loading page 1 leaves it at 2 for the next load-more.
                        PageIndex++;
                        mAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onError(String code, String message)
            {
                // Errors also stop both indicators, so a failed refresh or load-more does not keep
                // spinning.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MemberReserveActivity.this, code + "  " + message);
            }
        };
        // The inner JSON is nested as the string value of requestParams, so its quotes are
        // escaped. Page 2, for example, is sent as page:\"2\". The product name is escaped for both
        // levels.
        String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\"," +
                "ProductCode:\\\"" + mProductCode + "\\\"," +
                "ProductNameS:\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," +
                "CarateTimeBegin:\\\"" + mBeginTime + "\\\"," +
                "CarateTimeEnd:\\\"" + mEndTime + "\\\"," +
                "OperateId:\\\"" + mOperator + "\\\"," +
                "sortname:\\\"" + "CarateTime" + "\\\"," +
                "sortorder:\\\"" + "DESC" + "\\\"," +
                "page:\\\"" + PageIndex + "\\\"," +
                "CLS:\\\"会员报货\\\"," +
                "pagesize:\\\"" + 20 + "\\\"" +
                "}" +
                "\"}";
        // isShowDialog controls ProgressSubscriber's dialog. Filter, search and first loads pass
        // true, and the refresh callbacks pass false.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE, tbBiz, GetPromotionCart.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s)
    {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. Applied twice, a"b becomes a\"b and then a\\\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }



    public void onEventMainThread(EventBusGetRecord result)
    {
        if (result != null)
        {
            String type = result.getType();
            final String productNameS = result.getProductNameS();
            // Only events whose type is "DelPromotionCart" start a deletion. Other types are
            // ignored.
            if ("DelPromotionCart".equals(type))
            {
                delPromotionCart(productNameS, result.getID());
            }
        }


    }


    /**
     * 删除预定记录
     */
    private void delPromotionCart(final String productNameS, String ID)
    {
        SubscriberOnNextListener<AddPromotionCart> subscriberOnNextListener = new SubscriberOnNextListener<AddPromotionCart>()
        {
                @Override
                public void onNext(AddPromotionCart bean)
                {
                    if (bean == null) {
                        throw new APIException("", "连接超时，请重试");
                    } else {
                        String code = bean.getEchoCode();
                        // An echo code of "0" means the deletion succeeded. Any other code is
                        // shown together with its message.
                        if ("0".equals(code)) {
                            // The custom toast layout takes several lines: the success text, the
                            // product name, then empty lines.
                            String[] toastLines = new String[]{"删除预定记录成功!", productNameS, "", "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(MemberReserveActivity.this, toastLines, R.layout.baohuo_toast);
                            PageIndex = 1;
                            netWorkData(true);
                            // Other screens are told of the deletion with the pCode last set by a
                            // FuckDeleteBean event.
                            EventBus.getDefault().post(new RefreshNumBean("delete",pCode));
                        } else {
                            ToastUtil.showToast(MemberReserveActivity.this, code + "  " + bean.getEchoMessage());
                        }
                    }
                }

                @Override
                public void onError(String code, String message)
                {
                    ToastUtil.showToast(MemberReserveActivity.this, code + "  " + message);
                }
            };
        // Unlike the list request, this request body is flat JSON and is not nested inside
        // requestParams. mUserId is an inherited field.
        String tbBiz = "{Id:\"" + ID + "\",CLS:\"会员报货\",UserId:\"" + mUserId + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), INTERFACE_DELETE, tbBiz, AddPromotionCart.class);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.find_back_promotion_reserve:
                finish();
                break;
            case R.id.tv_shaixuan_promotion_reserve:
                mShaiXuanDialog.show();
                // The operator row is hidden after the dialog is shown, each time the filter is
                // opened.
                mShaiXuanDialog.setOperatorVisibility(View.GONE);
                break;
            case R.id.btn_sousuo_promotion_reserve:
                seek(mEdtSaomiao.getText().toString());
                break;
        }
    }

    private void seek(String contents)
    {
        // Empty text clears both the product code and name filters and reloads page 1. The date
        // and status filters are kept.
        if ("".equals(contents))
        {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents))
        {
            GetProductGID(contents);

        } else
        {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);

        }

    }
    /**
     * 按条码获取商品信息，最终修改商品编码
     */
    private void GetProductGID(String barcode)
    {
        final SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>()
        {
            @Override
            public void onNext(GetProductGIDBean bean)
            {
                if (bean == null)
                {
                    throw new APIException("", "连接超时，请重试");
                } else
                {

                    List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                    if (result == null || result.isEmpty())
                    {
                        ToastUtil.showToast(MemberReserveActivity.this, "未搜索到该商品");
                        mEdtSaomiao.setText("");
                    } else
                    {

                        // The first match's product code becomes the filter, and the name filter
                        // is cleared so that only the code is sent.
                        mProductCode = result.get(0).getProductcode();
                        mProductName = "";
                        PageIndex = 1;
                        netWorkData(true);
                    }
                }
            }

            @Override
            public void onError(String code, String message)
            {
                // On any failure the search box is cleared, and the filters and list stay as they
                // were.
                mEdtSaomiao.setText("");
                ToastUtil.showToast(MemberReserveActivity.this, "未搜索到该商品");
            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This pairs with the register call in initView. It stops event delivery to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
