/*
 * Shows a store's takeout goods to the merchant, filtered by goods category type, by a group and
 * child category tree, and by on-shelf or off-shelf status, with pull-to-refresh and paged
 * loading. Loading is a chain: lazyLoad runs once per created view, and initData asks for the
 * store config. That reply fills the category types and calls netWorkData for the category tree,
 * whose reply picks the first group or child and calls GetStoreCategoryGoods for page 1.
 * mCategoryId, mStatus, mGoodCategoryTypePosition and PageIndex are shared request state. The
 * click, refresh and event handlers change that state and then request goods again, starting a new
 * query from page 1.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.adapter.TakeoutProductAdapter;
import com.taldalin.app.shopkeeper.adapter.TakeoutProductTagAdapter;
import com.taldalin.app.shopkeeper.bean.GetStoreCategoryGoods;
import com.taldalin.app.shopkeeper.bean.GetStoreGoodsCategories;
import com.taldalin.app.shopkeeper.bean.StoreConfigBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TakeoutProductFragment extends TakeoutBaseFragment {
    @Bind(R.id.ListView_tag)
    ExpandableListView mListViewTag;
    @Bind(R.id.ListView_product)
    ListView mListViewProduct;
    @Bind(R.id.LinearLayout_1)
    LinearLayout mLinearLayout1;
    @Bind(R.id.LinearLayout_2)
    LinearLayout mLinearLayout2;
    @Bind(R.id.store)
    TextView mStore;
    @Bind(R.id.TextView_1)
    TextView mTextView1;
    @Bind(R.id.TextView_1_)
    TextView mTextView1_;
    @Bind(R.id.TextView_2)
    TextView mTextView2;
    @Bind(R.id.TextView_2_)
    TextView mTextView2_;
    @Bind(R.id.Group)
    TextView mGroup;
    @Bind(R.id.Child)
    TextView mChild;
    @Bind(R.id.refreshLayout_takeout_order)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.TvGoodCategoryType)
    TextView mTvGoodCategoryType;

    private static TakeoutProductFragment instance = null;
    // 视图是否已创建
    private boolean isPrepared;
    // 是否初始化信息
    private boolean isInitInfo;

    private TakeoutActivity mTakeoutActivity;
    private TakeoutProductAdapter mProductAdapter;
    private List<GetStoreGoodsCategories.ResultBean> mResult;
    private List<StoreConfigBean.ResultBean.GoodCategoryTypeBean> mGoodCategoryType;
    private List<GetStoreCategoryGoods.ResultBean.DataBean> mData;
    /**
     * Index of the group whose category is loaded. It starts at 0 to match netWorkData, which
     * expands and loads group 0 by default.
     */
    private int mGroupPosition = 0;
    /**
     * Sent as categoryId. It comes from a child when a child is chosen, and otherwise from the
     * group itself.
     */
    private int mCategoryId;
    /**
     * Index into mGoodCategoryType. The category id and goosType at this index go into the
     * category and goods requests; it is reset to 0 when the config arrives.
     */
    private int mGoodCategoryTypePosition;
    private int mStatus = 1;// 商品状态 0产品下架 1产品上架
    private PopupWindow mPopupWindow;
    /**
     * Next page to request, with a page size of 10. It is set to 1 for each new query and advanced
     * only after a page arrives successfully.
     */
    private int PageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_takeout_product, container, false);
        ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroyView, so onEventMainThread only runs while
        // this view exists.
        EventBus.getDefault().register(this);
        mTakeoutActivity = (TakeoutActivity) getActivity();
        // Marks the view as ready so that lazyLoad can initialise it. onDestroyView clears this
        // flag and isInitInfo, so a recreated view is initialised again.
        isPrepared = true;
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the view exists, the fragment is visible and setup has not yet run for
        // this view. initView and initListener come before initData, so the refresh header and the
        // listeners are in place before the first replies arrive.
        if (isPrepared && isVisible && !isInitInfo) {
            initView();
            initListener();
            initData();
            AddUserOpLogUtil.addUserOpLog(getContext(), "外卖-商品调整");
            isInitInfo = true;
        }
    }

    private void initData() {
        mListViewTag.setGroupIndicator(null);
        // The single product adapter that every goods reply and status switch feeds.
        mListViewProduct.setAdapter(mProductAdapter = new TakeoutProductAdapter(getContext(), mTakeoutActivity.getStoreCode()));
        mStore.setText(mTakeoutActivity.getStoreCode() + "店");

        // Starts the loading chain. The goods list stays empty until both the config reply and the
        // category reply have succeeded.
        getStoreConfig(true);
        // Clears any category id saved by the type popup, so the stored value only reflects a
        // choice made in this view. commit writes it synchronously.
        mTakeoutActivity.getEditor().putString("Takeout_CategoryId", "").commit();
    }

    private void initView() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws with the drawable's current bounds, so the arrow is sized to
        // the x20dp square first; with empty bounds it would not show.
        drawable.setBounds(0, 0, dimenStatus, dimenStatus);
        mTvGoodCategoryType.setCompoundDrawables(null, null, drawable, null);// 设置上下左右其中一个

        initRefresh();
    }

    private void initListener() {
        mTvGoodCategoryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup, as wide as the label's measured width, is built on every tap, so
                // its list reflects the current mGoodCategoryType.
                initProductBrandPopupWindow(mTvGoodCategoryType.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvGoodCategoryType);
                }
            }
        });


        mListViewTag.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Indexes mResult directly by the clicked positions; the tag adapter was built
                // from this same list.
                GetStoreGoodsCategories.ResultBean.ChildrenBean childBean = mResult.get(groupPosition).getChildren().get(childPosition);

                // The child name is shown with a leading dash beside the group label. A new child
                // category becomes the query and reloads from page 1; returning true marks the
                // click as handled.
                String childName = "-" + childBean.getName();
                mChild.setText(childName);
                mCategoryId = childBean.getId();
                PageIndex = 1;
                GetStoreCategoryGoods(true);
                return true;
            }
        });

        mListViewTag.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Reloads only when a different group is tapped; tapping the loaded group just
                // toggles it. The group's own id becomes the category, and the child label is
                // cleared until a child is picked.
                if (mGroupPosition != groupPosition) {
                    GetStoreGoodsCategories.ResultBean bean = mResult.get(groupPosition);

                    mGroup.setText(bean.getName());
                    mChild.setText("");
                    mGroupPosition = groupPosition;
                    mCategoryId = bean.getId();
                    PageIndex = 1;
                    GetStoreCategoryGoods(true);
                }
                // Returning false lets ExpandableListView still expand or collapse the group after
                // this handler.
                return false;
            }
        });

        mListViewTag.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group, so at most one group is expanded at a time.
                for (int i = 0; i < mResult.size(); i++) {
                    if (groupPosition != i) {
                        mListViewTag.collapseGroup(i);
                    }
                }
            }
        });

        mLinearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to on-shelf goods (mStatus 1) only if that tab is not already active.
                // It highlights this tab, clears the shown list and reloads page 1; tapping the
                // active tab does nothing.
                if (mStatus != 1) {
                    mTextView1.setTextColor(Color.parseColor("#0099FF"));
                    mTextView1_.setVisibility(View.VISIBLE);
                    mTextView2.setTextColor(Color.parseColor("#414141"));
                    mTextView2_.setVisibility(View.INVISIBLE);

                    mData = null;
                    mProductAdapter.setList(null);
                    PageIndex = 1;
                    mStatus = 1;
                    GetStoreCategoryGoods(true);
                }
            }
        });

        mLinearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the other tab for off-shelf goods (mStatus 0), with the colours and
                // indicator visibility reversed.
                if (mStatus != 0) {
                    mTextView1.setTextColor(Color.parseColor("#414141"));
                    mTextView1_.setVisibility(View.INVISIBLE);
                    mTextView2.setTextColor(Color.parseColor("#0099FF"));
                    mTextView2_.setVisibility(View.VISIBLE);

                    mData = null;
                    mProductAdapter.setList(null);
                    PageIndex = 1;
                    mStatus = 0;
                    GetStoreCategoryGoods(true);
                }
            }
        });
    }

    /****
     * 商品类型选择弹窗
     ****/
    private void initProductBrandPopupWindow(int width) {
        View view = mTakeoutActivity.getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Built focusable, with the given width and a height that wraps its content.
        mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 初始化popupWindow的控件
        final ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
        // 设置listview的adapter
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while the config has not arrived, so the popup then shows an empty
                // list.
                return mGoodCategoryType != null ? mGoodCategoryType.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder vh;
                // Reuses a recycled row and its holder when one is passed in, and inflates only
                // for new rows.
                if (view == null) {
                    view = mTakeoutActivity.getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    vh = new ViewHolder();
                    vh.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(vh);
                } else {
                    vh = (ViewHolder) view.getTag();
                }

                StoreConfigBean.ResultBean.GoodCategoryTypeBean typeBean = mGoodCategoryType.get(i);
                vh.text.setText(typeBean.getCategoryTypeName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the type already in use only dismisses the popup. A new type is saved
                // under Takeout_CategoryId, and netWorkData then reloads the category tree for
                // that type, whose reply loads page 1 of goods.
                if (mGoodCategoryTypePosition != i) {// 不等于原来的选择
                    mGoodCategoryTypePosition = i;

                    StoreConfigBean.ResultBean.GoodCategoryTypeBean bean = mGoodCategoryType.get(i);
                    mTvGoodCategoryType.setText(bean.getCategoryTypeName());
                    mTakeoutActivity.getEditor().putString("Takeout_CategoryId", String.valueOf(bean.getCategoryId())).commit();
                    PageIndex = 1;
                    netWorkData(true);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /****
     * 店铺配置
     *
     **/
    private void getStoreConfig(boolean isShowDialog) {
        SubscriberOnNextListener<StoreConfigBean> subscriberOnNextListener = new SubscriberOnNextListener<StoreConfigBean>() {
            @Override
            public void onNext(StoreConfigBean bean) {
                // A non-zero code is an error from the server: its message is shown and no state
                // changes.
                if (bean.getCode() != 0) {
                    ToastUtil.showToast(mTakeoutActivity, bean.getErrorMsg());
                } else {
                    // With no category types, nothing further loads and mGoodCategoryType keeps
                    // its earlier value. While that value is null, refresh and the event handler
                    // skip the goods request.
                    if (bean.getResult().getGoodCategoryType() == null || bean.getResult().getGoodCategoryType().size() == 0) {
                        ToastUtil.showToast(mTakeoutActivity, "获取商品配送方式失败");
                        return;
                    }

                    mGoodCategoryType = bean.getResult().getGoodCategoryType();
                    // The first type is selected by default before its categories are requested.
                    mGoodCategoryTypePosition = 0;
                    mTvGoodCategoryType.setText(mGoodCategoryType.get(0).getCategoryTypeName());
                    netWorkData(true);// 第一次获取外卖分类
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mTakeoutActivity, code + "  " + msg);
            }
        };
        // The body is built by concatenation; for example, store code S1 gives {storeCode:"S1"}.
        String ResultJson = "{" + "storeCode:" + "\"" + mTakeoutActivity.getStoreCode() + "\"" + "}";
        Log.d("netWorkData", "netWorkData: " + ResultJson);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mTakeoutActivity, isShowDialog), "MyjTakeout.Service.store-config", ResultJson, StoreConfigBean.class);
    }

    /****
     * 获取外卖分类
     *
     **/
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetStoreGoodsCategories> subscriberOnNextListener = new SubscriberOnNextListener<GetStoreGoodsCategories>() {
            @Override
            public void onNext(GetStoreGoodsCategories bean) {
                if (bean.getCode() != 0) {
                    ToastUtil.showToast(mTakeoutActivity, bean.getErrorMsg());
                } else {
                    mResult = bean.getResult();
                    // An empty or missing category list leaves the tree and the goods as they are.
                    if (mResult != null && mResult.size() != 0) {
                        mListViewTag.setAdapter(new TakeoutProductTagAdapter(getContext(), mResult));
                        // Group 0 is expanded and loaded by default. If it has children, the first
                        // child's id is the category; otherwise the group's own id is used.
                        mListViewTag.expandGroup(0);// 默认展开第一个
                        mGroupPosition = 0;
                        GetStoreGoodsCategories.ResultBean goodsBean = mResult.get(0);
                        List<GetStoreGoodsCategories.ResultBean.ChildrenBean> children = goodsBean.getChildren();
                        if (children == null || children.size() == 0) {
                            mCategoryId = goodsBean.getId();
                            mChild.setText("");
                        } else {
                            GetStoreGoodsCategories.ResultBean.ChildrenBean childrenBean = children.get(0);
                            mCategoryId = childrenBean.getId();

                            String childName = "-" + childrenBean.getName();
                            mChild.setText(childName);
                        }
                        mGroup.setText(goodsBean.getName());
                        PageIndex = 1;
                        GetStoreCategoryGoods(true);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mTakeoutActivity, code + "  " + msg);
            }
        };

        // Sends the store code and the selected type's category id, both quoted as strings.
        String ResultJson = "{" + "storeCode:" + "\"" + mTakeoutActivity.getStoreCode() + "\"," +
                "goodCategoryId:" + "\"" + mGoodCategoryType.get(mGoodCategoryTypePosition).getCategoryId() + "\"" + "}";
        Log.d("netWorkData", "netWorkData: " + ResultJson);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mTakeoutActivity, isShowDialog), "MyjTakeout.Service.GetStoreGoodsCategories", ResultJson, GetStoreGoodsCategories.class);

    }

    /**
     * 展示外卖商品
     */
    private void GetStoreCategoryGoods(boolean isShowDialog) {
        SubscriberOnNextListener<GetStoreCategoryGoods> subscriberOnNextListener = new SubscriberOnNextListener<GetStoreCategoryGoods>() {
            @Override
            public void onNext(GetStoreCategoryGoods bean) {
                // Both refresh indicators are stopped on every reply, whichever one started the
                // request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                if (bean.getCode() != 0) {
                    ToastUtil.showToast(mTakeoutActivity, bean.getErrorMsg());
                } else {
                    List<GetStoreCategoryGoods.ResultBean.DataBean> data = bean.getResult().getData();
                    // A later page is appended to mData, and an empty later page means the end, so
                    // PageIndex is not advanced. Page 1 replaces mData and hands it to the
                    // adapter.
                    if (PageIndex > 1) {
                        if (data.size() == 0) {
                            ToastUtil.showToast(mTakeoutActivity, "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), data);
                    } else {
                        mData = data;
                        mProductAdapter.setList(mData);
                    }
                    // Advances only after a page arrives successfully; for example, once page 2
                    // arrives, the next load-more asks for page 3.
                    PageIndex++;
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(mTakeoutActivity, code + "  " + msg);
            }
        };

        // categoryId, status, pageSize and pageNum are sent unquoted. The page size of 10 must
        // match the remainder check in onLoadMore.
        String ResultJson = "{storeCode:" + "\"" + mTakeoutActivity.getStoreCode() + "\"," +
                "categoryId:" + mCategoryId + "," +
                "status:" + mStatus + "," + //商品状态 0产品下架 1产品上架
                "pageSize:" + 10 + "," +
                "pageNum:" + PageIndex + "," +
                "\"goosType\":" + "\"" + mGoodCategoryType.get(mGoodCategoryTypePosition).getGoosType() + "\"" + "}";
        Log.d("netWorkData", "netWorkData: " + ResultJson);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mTakeoutActivity, isShowDialog), "MyjTakeout.Service.GetStoreCategoryGoods", ResultJson, GetStoreCategoryGoods.class);
    }

    /***
     * 初始化刷新
     **/
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A list size that is a multiple of 10 means the last page was full. With 20
                // items, page 3 is requested; with 15, the last page was short, so loading stops.
                // An empty list also passes, because 0 % 10 is 0.
                if (mData != null && mData.size() % 10 == 0) {
                    GetStoreCategoryGoods(true);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(mTakeoutActivity, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                // Before the config arrives there is no type to build the goods request from, so
                // the refresh just ends.
                if (mGoodCategoryType == null) {
                    mRefreshLayout.finishRefreshing();
                    return;
                }
                // Passes false for the dialog flag, unlike the other goods requests.
                GetStoreCategoryGoods(false);
            }
        });
    }


    /**
     * EventBus delivers posted String events here on the main thread. Only SetAutoSyncStockFlag
     * reloads page 1, and only once the config has loaded.
     */
    public void onEventMainThread(String string) {
        if ("SetAutoSyncStockFlag".equals(string) && mGoodCategoryType != null) {
            PageIndex = 1;
            GetStoreCategoryGoods(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Resetting both flags lets lazyLoad run setup again when a new view is created.
        isInitInfo = false;
        isPrepared = false;
    }
}
