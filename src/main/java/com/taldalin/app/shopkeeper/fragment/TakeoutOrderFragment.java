/*
 * Shows a store's takeout orders as a paged list filtered by a status tab, with count badges per
 * status and a row for verifying pickup numbers. Setup is lazy: onCreateView binds the views and
 * calls lazyLoad, which runs initView, initListener and initData once the fragment is prepared and
 * visible. Every list load goes through netWorkData, which reads the shared fields ONCLICK_TAG
 * (the status filter) and PageIndex (the next page), and then replaces or extends mData. Tab
 * clicks, results from the detail screen, refresh pulls and the "TakeoutOrder" EventBus string all
 * clear mData and reset PageIndex to 1 before loading. GetStoreOrderStatusNum refreshes the
 * badges, and PickUpOrderByPickUpNo submits a typed or scanned pickup number.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutOrderDetailActivity;
import com.taldalin.app.shopkeeper.adapter.TakeoutOrderAdapter;
import com.taldalin.app.shopkeeper.bean.GetStoreOrderStatusNumBean;
import com.taldalin.app.shopkeeper.bean.PickUpOrderByPickUpNoBean;
import com.taldalin.app.shopkeeper.bean.StoreOrders;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖的订单中心
 */

public class TakeoutOrderFragment extends TakeoutBaseFragment implements View.OnClickListener
{
    //所有订单
    public final static int ALL = 0;
    //待处理订单
    public final static int DAI_CHU_LI = 1;
    //待核销订单
    public final static int DAI_HE_XIAO = 5;
    //待发货
    public final static int DAI_FA_HUO = 2;
    //待送达
    public final static int DAI_SONG_DA = 3;
    //已完成
    public final static int YI_WAN_CHENG = 4;

    /**
     * Set to this in initData. The dialog shown after a successful verification uses it to call
     * onClick, so it is null until the first setup has run.
     */
    private TakeoutOrderFragment instance=null;
    private TakeoutActivity mTakeoutActivity;
    /**
     * The page to request next, starting at 1. It only advances after a non-empty page arrives:
     * once page 1 has loaded it holds 2.
     */
    private int PageIndex = 1;//列表的页码

    /**
     * Text colors for unselected and selected tab names; both are parsed in initView.
     */
    private int mColor;
    private int mSelectColor;

    /**
     * The marker and name views of the tab currently highlighted. setView dims them before
     * highlighting a new pair, so initView must set them before any tab click.
     */
    private TextView mSelectTagView;
    private TextView mSelectTagNameView;

    /**
     * The current status filter, one of the constants above. It is sent as StoreQueryStatus and
     * passed to the adapter. Its initial value 1 equals DAI_CHU_LI, which initData sets again.
     */
    private int ONCLICK_TAG = 1;
    /**
     * The orders shown in the list. It is null until a non-empty first page arrives; that page
     * becomes mData, and later pages are appended to it. Its size decides whether load-more asks
     * for another page.
     */
    private List<StoreOrders.ResultBean.DataBean> mData;
    private TakeoutOrderAdapter mAdapter;
    /**
     * isPrepared marks that the views are bound, and isInitInfo marks that lazyLoad's setup has
     * run. onDestroyView clears both so that a recreated view goes through setup again.
     */
    private boolean isInitInfo;
    private boolean isPrepared;

    /**
     * These fields are filled by the view binder and are null outside the window between
     * ButterKnife.bind and ButterKnife.unbind.
     */
    @Bind(R.id.listView_takeout_order)
    ListView mListViewTakeoutOrder;
    @Bind(R.id.btn_verification)
    Button mBtnVerification;
    @Bind(R.id.edt_verification)
    EditText mEdtVerification;
    @Bind(R.id.refreshLayout_takeout_order)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.error_takeout_order)
    TextView mError;
    @Bind(R.id.all_tag_name_takeout_order)
    TextView mAllTagNameTakeoutOrder;
    @Bind(R.id.all_tag_takeout_order)
    TextView mAllTagTakeoutOrder;
    @Bind(R.id.all_takeout_order)
    LinearLayout mAllTakeoutOrder;
    @Bind(R.id.PendingCnt)
    TextView mPendingCnt;
    @Bind(R.id.daiChuLi_tag_name_takeout_order)
    TextView mDaiChuLiTagNameTakeoutOrder;
    @Bind(R.id.daiChuLi_tag_takeout_order)
    TextView mDaiChuLiTagTakeoutOrder;
    @Bind(R.id.daiChuLi_takeout_order)
    LinearLayout mDaiChuLiTakeoutOrder;
    @Bind(R.id.PickUpingCnt)
    TextView mPickUpingCnt;
    @Bind(R.id.daiHeXiao_tag_name_takeout_order)
    TextView mDaiHeXiaoTagNameTakeoutOrder;
    @Bind(R.id.daiHeXiao_tag_takeout_order)
    TextView mDaiHeXiaoTagTakeoutOrder;
    @Bind(R.id.daiHeXiao_takeout_order)
    LinearLayout mDaiHeXiaoTakeoutOrder;
    @Bind(R.id.VerificationLinearLayout)
    LinearLayout mVerificationLinearLayout;
    @Bind(R.id.DeliveringCnt)
    TextView mDeliveringCnt;
    @Bind(R.id.daiFaHuo_tag_name_takeout_order)
    TextView mDaiFaHuoTagNameTakeoutOrder;
    @Bind(R.id.daiFaHuo_tag_takeout_order)
    TextView mDaiFaHuoTagTakeoutOrder;
    @Bind(R.id.daiFaHuo_takeout_order)
    LinearLayout mDaiFaHuoTakeoutOrder;
    @Bind(R.id.ShippingCnt)
    TextView mShippingCnt;
    @Bind(R.id.daiSongDa_tag_name_takeout_order)
    TextView mDaiSongDaTagNameTakeoutOrder;
    @Bind(R.id.daiSongDa_tag_takeout_order)
    TextView mDaiSongDaTagTakeoutOrder;
    @Bind(R.id.daiSongDa_takeout_order)
    LinearLayout mDaiSongDaTakeoutOrder;
    @Bind(R.id.yiWanCheng_tag_name_takeout_order)
    TextView mYiWanChengTagNameTakeoutOrder;
    @Bind(R.id.yiWanCheng_tag_takeout_order)
    TextView mYiWanChengTagTakeoutOrder;
    @Bind(R.id.yiWanCheng_takeout_order)
    LinearLayout mYiWanChengTakeoutOrder;

    /**
     * Registers on the default EventBus before setup so that posted strings reach
     * onEventMainThread; onDestroyView undoes this. The activity cast requires the host to be a
     * TakeoutActivity, since the store code and the toasts all come from it.
     */
    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View inflate = inflater.inflate(R.layout.fragment_takeout_order, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);
        mTakeoutActivity = (TakeoutActivity) getActivity();
        // isPrepared must be set before lazyLoad, or its guard returns without doing any setup.
        isPrepared = true;
        lazyLoad();
        return inflate;

    }


    /**
     * Runs setup once per view only when the views exist, the inherited isVisible flag is set and
     * setup has not run yet. A call that fails any of these conditions does nothing.
     */
    @Override
    protected void lazyLoad ()
    {
        if (!isPrepared || !isVisible || isInitInfo)
        {
            return;
        }
        // initView runs first because it sets the highlighted-tab references and the refresh
        // listener, which the clicks and responses started later depend on.
        initView();
        initListener();
        initData();
        AddUserOpLogUtil.addUserOpLog(getContext(), "外卖-订单中心");
        // Set last, so that later calls skip setup and do not restart the requests.
        isInitInfo = true;
    }

    /**
     * Resets the filter to the pending tab and the page to 1. It then starts the first list
     * request with a progress dialog, and a badge request without one.
     */
    private void initData ()
    {
        instance=this;
        ONCLICK_TAG = DAI_CHU_LI;
        // The adapter receives the activity and the store code, and is given each page together
        // with the current ONCLICK_TAG.
        mAdapter = new TakeoutOrderAdapter((TakeoutActivity) getActivity(), mTakeoutActivity
                .getStoreCode());
        mListViewTakeoutOrder.setAdapter(mAdapter);
        if (mData != null)
        {
            mData.clear();
        }
        PageIndex = 1;

        netWorkData(true);
        GetStoreOrderStatusNum(false);
    }

    /**
     * Highlights the pending tab to match the DAI_CHU_LI filter that initData sets. It also hides
     * the error text and the verification row, and places a scan icon as the right-hand drawable
     * of the pickup field.
     */
    private void initView ()
    {

        mColor = Color.parseColor("#414141");
        mSelectColor = Color.parseColor("#0099FF");
        mDaiChuLiTagTakeoutOrder.setVisibility(View.VISIBLE);
        mSelectTagView = mDaiChuLiTagTakeoutOrder;

        mDaiChuLiTagNameTakeoutOrder.setTextColor(mSelectColor);
        mSelectTagNameView = mDaiChuLiTagNameTakeoutOrder;
        mError.setVisibility(View.GONE);
        mVerificationLinearLayout.setVisibility(View.GONE);
        initRefresh();

        // setCompoundDrawables draws nothing without explicit bounds, so the icon is sized to a
        // square one x30dp dimension wide.
        int textSize = (int) mTakeoutActivity.getResources().getDimension(R.dimen.x30dp);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        drawable.setBounds(0, 0, textSize, textSize);
        mEdtVerification.setCompoundDrawables(null, null, drawable, null);

    }

    private void initRefresh ()
    {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onLoadMore (TwinklingRefreshLayout refreshLayout)
            {
                // A page holds up to 10 orders, so a size that divides by 10 means more may
                // follow. With 20 orders loaded the request sends PageIndex 3; with 23 it stops
                // here. A null mData also stops here with the toast.
                if (mData != null && mData.size() % 10 == 0)
                {
                    netWorkData(false);
                }
                else
                {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(mTakeoutActivity, "没有更多数据了");
                }

            }

            @Override
            public void onRefresh (TwinklingRefreshLayout refreshLayout)
            {
                // Restarts from page one without a progress dialog, because the pull header shows
                // progress until onNext or onError finishes the refresh.
                if (mData != null)
                {
                    mData.clear();
                }
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Requests page PageIndex of orders for ONCLICK_TAG, 10 per page. onNext reads PageIndex again
     * when the response arrives, so page 1 replaces mData and later pages append to it. Callers
     * therefore must not change PageIndex or ONCLICK_TAG while a request is outstanding.
     */
    private void netWorkData (boolean isShowDialog)
    {
        SubscriberOnNextListener<StoreOrders> subscriberOnNextListener = new
                SubscriberOnNextListener<StoreOrders>()
                {


                    @Override
                    public void onNext (StoreOrders bean)
                    {
                        // Both indicators are finished on every response, so whichever gesture
                        // started the request, refresh or load-more, stops its animation.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        // A non-zero code only shows the server message; mData and PageIndex stay
                        // as they were.
                        if (bean.getCode() != 0)
                        {
                            ToastUtil.showToast(mTakeoutActivity, bean.getErrorMsg());
                        }
                        else
                        {
                            List<StoreOrders.ResultBean.DataBean> result = bean.getResult()
                                    .getData();

                            // An empty first page gives the adapter null, so the list shows
                            // nothing, and shows the "pull to retry" text. PageIndex stays 1 and
                            // mData keeps its previous, possibly cleared, list.
                            if (PageIndex == 1 && result.size() == 0)
                            {
                                mError.setText("无订单,下拉重新获取");
                                mError.setVisibility(View.VISIBLE);
                                mAdapter.setData(null, ONCLICK_TAG);
                            }
                            else
                            {
                                mError.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                // For later pages, an empty result stops with a toast and leaves
                                // PageIndex unchanged, so the next load-more asks for the same
                                // page again.
                                if (PageIndex > 1)
                                {
                                    if (result.size() == 0)
                                    {
                                        ToastUtil.showToast(mTakeoutActivity, "没有更多数据了");
                                        return;
                                    }
                                    // mData is non-null here because PageIndex only passes 1 after
                                    // a first page has been assigned to it.
                                    mData.addAll(mData.size(), result);
                                }
                                else
                                {
                                    // The response list itself becomes mData, so later clear and
                                    // addAll calls change that same list.
                                    mData = result;
                                }
                                PageIndex++;
                                mAdapter.setData(mData, ONCLICK_TAG);
                            }
                        }

                    }

                    // A failure keeps the current list and page, and shows the retry hint and the
                    // error code in a toast.
                    @Override
                    public void onError (String code, String message)
                    {
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        mError.setVisibility(View.VISIBLE);
                        mError.setText("下拉重新获取");
                        ToastUtil.showToast(getActivity(), code + "  " + message);
                    }

                };
        // The body is built by string concatenation. Keys are unquoted here, while the other two
        // requests quote theirs. For status 1 and page 2 it ends with
        // StoreQueryStatus:1,BeginTime:"",EndTime:"",PageSize:10,PageNum: 2}.
        String tbBiz = "{StoreCode:\"" + mTakeoutActivity.getStoreCode() + "\"," +
                "StoreQueryStatus:" + ONCLICK_TAG + "," +
                "BeginTime:\"\"," +
                "EndTime:\"\"," +
                "PageSize:" + 10 + "," +
                "PageNum: " +
                PageIndex + "" +
                "}";

        // The listener and the isShowDialog flag are handed to ProgressSubscriber; the service
        // name string selects the server operation.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(),
                isShowDialog), "MyjTakeout.Service.StoreOrders", tbBiz, StoreOrders.class);
    }

    /**
     * GetStoreOrderStatusNum
     * <p>获取门店不同订单的状态<br/>
     */
    private void GetStoreOrderStatusNum (boolean isShowDialog)
    {
        // Routes four counts to badges: pending, delivering, shipping and picking-up. The "all"
        // and completed tabs get no badge. A result whose success flag is false throws
        // APIException from onNext, so the badges are not updated.
        SubscriberOnNextListener<GetStoreOrderStatusNumBean> subscriberOnNextListener = new
                SubscriberOnNextListener<GetStoreOrderStatusNumBean>()
                {
                    @Override
                    public void onNext (GetStoreOrderStatusNumBean result)
                    {
                        if (result != null)
                        {
                            boolean isSuccess = result.isIsSuccess();
                            if (!isSuccess)
                            {
                                throw new APIException(String.valueOf(result.getCode()),
                                        result.getErrorMsg());
                            }
                            else
                            {
                                GetStoreOrderStatusNumBean.ResultBean resultBean = result.getResult();
                                if (resultBean != null)
                                {
                                    int pendingCnt = resultBean.getPendingCnt();
                                    setOrderStatusNum(pendingCnt, mPendingCnt);
                                    int deliveringCnt = resultBean.getDeliveringCnt();
                                    setOrderStatusNum(deliveringCnt, mDeliveringCnt);
                                    int shippingCnt = resultBean.getShippingCnt();
                                    setOrderStatusNum(shippingCnt, mShippingCnt);
                                    int pickUpingCnt = resultBean.getPickUpingCnt();
                                    setOrderStatusNum(pickUpingCnt, mPickUpingCnt);
                                }
                            }
                        }

                    }

                    // Left empty, so a failed badge request leaves the badges as they were and
                    // shows nothing to the user.
                    @Override
                    public void onError (String code, String message)
                    {


                    }
                };
        // Unlike the list request, this body uses quoted keys and a lower-case storeCode.
        String tbBiz = "{\"storeCode\":\"" + mTakeoutActivity.getStoreCode()
                + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener,
                getActivity(), isShowDialog), "MyjTakeout.Service.GetStoreOrderStatusNum", tbBiz,
                GetStoreOrderStatusNumBean.class);

    }


    /**
     * Sends a pickup number for verification. A result code of 10003 only shows the server message
     * in a dialog that outside touches do not close. Any other result whose success flag is false
     * throws APIException. Success shows a dialog whose button continues the flow.
     */
    private void PickUpOrderByPickUpNo (boolean isShowDialog, final String pickUpNo)
    {
        SubscriberOnNextListener<PickUpOrderByPickUpNoBean> subscriberOnNextListener = new
                SubscriberOnNextListener<PickUpOrderByPickUpNoBean>()
                {
                    @Override
                    public void onNext (PickUpOrderByPickUpNoBean result)
                    {
                        if (result != null)
                        {
                            int code = result.getCode();
                            String errorMsg = result.getErrorMsg();
                            // This check comes before the success flag is read, so code 10003
                            // never reaches the APIException branch.
                            if (10003 == code)
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder
                                        (mTakeoutActivity);
                                builder.setTitle("提示:");
                                builder.setMessage(errorMsg);
                                builder.setCancelable(false);    //点击其他区域不响应
                                builder.setNegativeButton("朕知道了", null);
                                builder.show();
                            }
                            else
                            {
                                boolean isSuccess = result.isIsSuccess();
                                if (!isSuccess)
                                {
                                    throw new APIException(String.valueOf(code), errorMsg);
                                }
                                else
                                {
                                    AlertDialog.Builder builder = new AlertDialog.Builder
                                            (mTakeoutActivity);
                                    builder.setTitle("提示:");
                                    builder.setMessage("        核销成功");
                                    builder.setCancelable(false);    //点击其他区域不响应
                                    builder.setNegativeButton("朕知道了", new DialogInterface
                                            .OnClickListener(){

                                        @Override
                                        public void onClick (DialogInterface dialog, int which)
                                        {
                                            // Clears the field and refreshes the badges, then
                                            // switches to the completed tab through onClick. If
                                            // that tab is already current, onClick returns early
                                            // and the list is not reloaded.
                                            mEdtVerification.setText("");
                                            GetStoreOrderStatusNum(false);
                                            instance.onClick(mYiWanChengTakeoutOrder);
                                        }
                                    });
                                    builder.show();

                                }
                            }
                        }
                    }

                    @Override
                    public void onError (String code, String message)
                    {
                        // Network failures only show a toast; the typed number stays in the field
                        // so it can be submitted again.
                        ToastUtil.showToast(getActivity(), code + "  " + message);
                    }
                };
        String tbBiz = "{\"storeCode\":\"" + mTakeoutActivity.getStoreCode() + "\"," +
                "\"pickUpNo\":\"" + pickUpNo + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener,
                getActivity(), isShowDialog), "MyjTakeout.Service.PickUpOrderByPickUpNo", tbBiz,
                PickUpOrderByPickUpNoBean.class);
    }

    /**
     * Hides the badge with GONE for counts of zero or less, which also frees its layout space.
     * Otherwise it shows the number: 0 hides the badge and 3 shows "3".
     */
    private void setOrderStatusNum (int status, TextView textView)
    {
        if (status <= 0)
        {
            textView.setVisibility(View.GONE);
        }
        else
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(status));
        }
    }


    /**
     * The six tab containers share the fragment's onClick. The list, the pickup field and the
     * submit button get their own listeners.
     */
    private void initListener ()
    {
        mAllTakeoutOrder.setOnClickListener(this);
        mDaiChuLiTakeoutOrder.setOnClickListener(this);
        mDaiHeXiaoTakeoutOrder.setOnClickListener(this);
        mDaiFaHuoTakeoutOrder.setOnClickListener(this);
        mDaiSongDaTakeoutOrder.setOnClickListener(this);
        mYiWanChengTakeoutOrder.setOnClickListener(this);
        mListViewTakeoutOrder.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id)
            {

                Intent intent = new Intent(mTakeoutActivity, TakeoutOrderDetailActivity.class);
                // position indexes mData directly, so the adapter rows must be in mData's order.
                // Returning RESULT_OK with request code 1001 reloads the list in onActivityResult.
                intent.putExtra("OrderDetails", (Serializable) mData.get(position));
                startActivityForResult(intent, 1001);

            }
        });
        mEdtVerification.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch (View v, MotionEvent event)
            {
                // getCompoundDrawables returns left, top, right and bottom, so index 2 is the scan
                // icon set in initView.
                final int DRAWABLE_RIGHT = 2;

                Drawable drawable = mEdtVerification.getCompoundDrawables()[DRAWABLE_RIGHT];

                if (drawable == null)
                {
                    return false;
                }

                // Only ACTION_UP is acted on. Other actions return false so the EditText still
                // handles them for focus and typing.
                if (event.getAction() != MotionEvent.ACTION_UP)
                {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    float x = event.getX();
                    // The touch hits the icon when x lies within the icon's width left of the
                    // right padding. With a width of 600, padding of 20 and an icon 40 wide, any x
                    // above 540 opens the scanner.
                    if (x > mEdtVerification.getWidth() - mEdtVerification.getPaddingRight()
                            - drawable.getBounds().width())
                    {
                        //展示扫描界面
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity
                                .class);
                        // The scan screen returns its text in the "result" extra, and
                        // onActivityResult handles request code 1.
                        intent.putExtra("from_where", "baohuo");

                        startActivityForResult(intent, 1);
                        // Returning true consumes the tap so the field does not also react to it.
                        return true;
                    }
                }

                return false;
            }
        });
        mBtnVerification.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v)
            {
                // The input is trimmed, and an empty or whitespace-only entry sends nothing.
                String pickUpNo = mEdtVerification.getText().toString().trim();
                if (!pickUpNo.isEmpty())
                {
                    PickUpOrderByPickUpNo(true, pickUpNo);
                }

            }
        });
    }


    /**
     * Acts only on RESULT_OK. Request 1001 comes from the order detail screen and request 1 from
     * the scanner; both were started from this fragment, so their results arrive here.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1001)
            {
                // Scrolls to the top and reloads page one and the badges, keeping the current tab.
                mListViewTakeoutOrder.setSelection(0);
                if (mData != null)
                {
                    mData.clear();
                }
                PageIndex = 1;
                netWorkData(true);
                GetStoreOrderStatusNum(false);
            }
            else if (requestCode == 1)
            {
                // The scanned text is put into the field and submitted at once, without the empty
                // check the button performs.
                String result = data.getStringExtra("result");
                mEdtVerification.setText(result);
                PickUpOrderByPickUpNo(true, result);
            }
        }
    }

    /**
     * Each tab sets ONCLICK_TAG and then falls through to the reload, while tapping the tab
     * already selected returns early. A view id not listed leaves the filter unchanged but still
     * reloads.
     */
    @Override
    public void onClick (View v)
    {
        switch (v.getId())
        {
            case R.id.all_takeout_order:
                if (ONCLICK_TAG != ALL)
                {
                    ONCLICK_TAG = ALL;
                }
                else
                {
                    return;
                }
                break;
            case R.id.daiChuLi_takeout_order:
                if (ONCLICK_TAG != DAI_CHU_LI)
                {
                    ONCLICK_TAG = DAI_CHU_LI;
                }
                else
                {
                    return;
                }
                break;
            case R.id.daiHeXiao_takeout_order:
                if (ONCLICK_TAG != DAI_HE_XIAO)
                {
                    ONCLICK_TAG = DAI_HE_XIAO;
                }
                else
                {
                    return;
                }
                break;
            case R.id.daiFaHuo_takeout_order:
                if (ONCLICK_TAG != DAI_FA_HUO)
                {
                    ONCLICK_TAG = DAI_FA_HUO;
                }
                else
                {
                    return;
                }
                break;
            case R.id.daiSongDa_takeout_order:
                if (ONCLICK_TAG != DAI_SONG_DA)
                {
                    ONCLICK_TAG = DAI_SONG_DA;
                }
                else
                {
                    return;
                }
                break;
            case R.id.yiWanCheng_takeout_order:
                if (ONCLICK_TAG != YI_WAN_CHENG)
                {
                    ONCLICK_TAG = YI_WAN_CHENG;
                }
                else
                {
                    return;
                }
                break;
        }
        // The highlight changes before the request, and the list then restarts at page one with a
        // progress dialog. The badges are not refreshed on a tab switch.
        changeViewAndData();
        if (mData != null)
        {
            mData.clear();
        }
        PageIndex = 1;
        mListViewTakeoutOrder.setSelection(0);
        netWorkData(true);
    }

    private void changeViewAndData ()
    {
        // The verification row is hidden first, and only the DAI_HE_XIAO case shows it again.
        mVerificationLinearLayout.setVisibility(View.GONE);
        switch (ONCLICK_TAG)
        {
            case ALL:
                setView(mAllTagTakeoutOrder, mAllTagNameTakeoutOrder);
                break;
            case DAI_CHU_LI:
                setView(mDaiChuLiTagTakeoutOrder, mDaiChuLiTagNameTakeoutOrder);
                break;
            case DAI_FA_HUO:
                setView(mDaiFaHuoTagTakeoutOrder, mDaiFaHuoTagNameTakeoutOrder);
                break;
            case DAI_HE_XIAO:
                mVerificationLinearLayout.setVisibility(View.VISIBLE);
                setView(mDaiHeXiaoTagTakeoutOrder, mDaiHeXiaoTagNameTakeoutOrder);
                break;
            case DAI_SONG_DA:
                setView(mDaiSongDaTagTakeoutOrder, mDaiSongDaTagNameTakeoutOrder);
                break;
            case YI_WAN_CHENG:
                setView(mYiWanChengTagTakeoutOrder, mYiWanChengTagNameTakeoutOrder);
                break;
        }
    }

    /**
     * The old marker is set INVISIBLE so it keeps its layout space, and the old name gets the
     * plain color. If the same pair is passed in again, it ends up highlighted.
     */
    private void setView (TextView tagView, TextView tagNameView)
    {
        mSelectTagView.setVisibility(View.INVISIBLE);
        mSelectTagNameView.setTextColor(mColor);

        tagView.setVisibility(View.VISIBLE);
        tagNameView.setTextColor(mSelectColor);

        mSelectTagView = tagView;
        mSelectTagNameView = tagNameView;
    }


    /**
     * EventBus delivers posted Strings to this method on the main thread, and any String arrives
     * here. Only "TakeoutOrder" reloads page one and the badges, keeping the current tab.
     */
    public void onEventMainThread (String result)
    {
        if ("TakeoutOrder".equals(result))
        {
            if (mData != null)
            {
                mData.clear();
            }
            PageIndex = 1;
            netWorkData(true);
            GetStoreOrderStatusNum(false);
        }
    }


    /**
     * Unregisters before the views are unbound and clears both flags. The next onCreateView then
     * reruns the whole setup, which resets the tab to pending.
     */
    @Override
    public void onDestroyView ()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        isInitInfo = false;
        isPrepared = false;
    }
}
