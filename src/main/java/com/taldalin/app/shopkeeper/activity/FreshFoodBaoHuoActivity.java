/*
 * Drives the fresh-food product list, which runs in ordering or promotion mode depending on
 * whether an OrderID extra arrives; promotion mode first asks the server whether the store has
 * signed up. Every change of category, search text, scan result, sort option or refresh resets
 * PageIndex and calls netWorkData, which posts a JSON query built from the shared fields
 * mSortName, mSortorder, mKeyWord, mKtype and PageIndex. Each non-empty page updates mData and
 * fires three follow-up requests whose replies are merged row by row into mData before the adapter
 * is notified. A separate category request fills mParentTypeList and mMap for the dropdown and the
 * child strip.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.FreshFoodBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.GetFreshDeliClassBean;
import com.taldalin.app.shopkeeper.bean.GetFreshOrderTotalBean;
import com.taldalin.app.shopkeeper.bean.GetPromosIsSignUpBean;
import com.taldalin.app.shopkeeper.bean.SearchFreshDeliProductBean;
import com.taldalin.app.shopkeeper.bean.SearchSaleQty7ReportBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the views registered in initListener, dispatching on view id in
 * onClick.
 */
public class FreshFoodBaoHuoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_shaiXuan)
    TextView mTvShaiXuan;
    @Bind(R.id.tv_menDian)
    TextView mTvMenDian;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_record)
    TextView mTvRecord;
    @Bind(R.id.edt_saoMiao)
    EditText mEdtSaoMiao;
    @Bind(R.id.btn_souSuo)
    Button mBtnSouSuo;
    @Bind(R.id.tv_Recommend)
    TextView mTvRecommend;
    @Bind(R.id.LinearLayout_childMenu)
    LinearLayout mLinearLayoutChildMenu;
    @Bind(R.id.HorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.tv_Discount)
    TextView mTvDiscount;

    /**
     * Rebuilt on every tap of mTvRecommend, so it follows the button's current width and the
     * current mParentTypeList.
     */
    private PopupWindow mPopupWindow;
    /**
     * Null means ordering mode; otherwise promotion mode, and the ID is sent with every product
     * query (as an empty string when null).
     */
    private String mOrderID;
    /**
     * Sort column sent to the server; set in initData and changed by the filter dialog.
     */
    private String mSortName;
    /**
     * Sort direction sent with the query; taken from sortList when a filter option is chosen.
     */
    private String mSortorder;
    /**
     * A category ID when mKtype is class, otherwise free text from the search box or a scan;
     * escaped before it is placed in JSON.
     */
    private String mKeyWord;
    private String mKtype;
    private SelectDialog mShaiXuanDialog;
    /**
     * For each filter option, the direction the next tap of that option will use; flipped after
     * every tap.
     */
    private List<String> sortList = new ArrayList<>();
    /**
     * Index of the highlighted child in mLinearLayoutChildMenu, or -1 when none is highlighted.
     */
    private int mSelectChild = -1;
    /**
     * Maps a top-level category name to its child categories; filled by GetFreshDeliClass and read
     * by the dropdown's item click, so two parents with the same name share one entry.
     */
    private Map<String, List<GetFreshDeliClassBean.DataBean>> mMap = new HashMap<>();
    /**
     * Top-level categories for the dropdown, with a synthetic all-categories entry at index 0.
     */
    private List<GetFreshDeliClassBean.DataBean> mParentTypeList;
    /**
     * Rows currently shown: replaced on page 1, appended on later pages, and enriched in place by
     * the three follow-up requests.
     */
    private List<SearchFreshDeliProductBean.DataBean.RowsBean> mData;
    private FreshFoodBaoHuoAdapter mAdapter;
    /**
     * 当前加载数据第几页
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_food_baohuo);
        // Binding comes before the init calls because they all read the bound view fields.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive reload events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initView();
        initData();
        initListener();

    }


    private void initView() {
        Drawable scanDrawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the scan icon is
        // given a square size first.
        scanDrawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, scanDrawable, null);

        Drawable daosanjiao = getResources().getDrawable(R.drawable.daosanjiao);
        // The dropdown arrow is drawn square at the x25dp dimension, truncated to whole pixels by
        // the cast.
        int size = (int) getResources().getDimension(R.dimen.x25dp);
        daosanjiao.setBounds(0, 0, size, size);
        mTvRecommend.setCompoundDrawables(null, null, daosanjiao, null);
    }

    /**
     * The suppression covers the touch listener below, which reacts to taps without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mTvHint.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);
        mTvDiscount.setOnClickListener(this);


        /**
         * 扫描商品
         */
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the scan icon set in
                // initView.
                Drawable rightDrawable = mEdtSaoMiao.getCompoundDrawables()[2];
                // Only finger-up events can open the scanner; anything else returns false and gets
                // normal EditText handling.
                if (rightDrawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Hit test for the icon: the touch must lie right of width minus right padding
                    // minus icon width. For example, with width 600, padding 20 and icon 40, the
                    // scanner opens for x above 540.
                    if (event.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao
                            .getPaddingRight() - rightDrawable.getBounds().width()) {
                        // 打开扫描页面
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        //哪个页面开启扫描
                        intent.putExtra("from_where", "baohuo");
                        // Request code 1 routes the scanned text to onActivityResult; returning
                        // true consumes the tap so the EditText does not also handle it.
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }
                return false;
            }
        });

        // The filter dialog is built once here and reused on every tap of mTvShaiXuan.
        initDialog();
    }

    /**
     * 推荐PopupWindow
     */
    private void initPopupWindow(int width) {
        // Inflating with a null root ignores the layout root's own size params; the window size
        // comes from the PopupWindow constructor instead.
        View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The final true makes the window focusable, so it takes focus while it is shown.
        mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // Zero until GetFreshDeliClass has filled mParentTypeList, so opening the dropdown
                // before that shows an empty list.
                return mParentTypeList != null ? mParentTypeList.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId go unused; getView and the click handler read
                // mParentTypeList by position directly.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                // Names are trimmed, and a null name is shown as empty, the same as in the child
                // strip.
                GetFreshDeliClassBean.DataBean dataBean = mParentTypeList.get(position);
                String name = dataBean.getName();
                if (name == null) {
                    name = "";
                } else {
                    name = name.trim();
                }
                viewHolder.text.setText(name);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Children are looked up by the parent's name. A parent with no children in mMap
                // hides the strip; this includes the all-categories entry unless some child names
                // all as its parent.
                mPopupWindow.dismiss();
                GetFreshDeliClassBean.DataBean dataBean = mParentTypeList.get(position);
                List<GetFreshDeliClassBean.DataBean> childList = mMap.get(dataBean.getName());
                if (childList == null || childList.size() == 0) {
                    mHorizontalScrollView.setVisibility(View.GONE);
                } else {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                    initChildMenuView(childList);
                }
                mTvRecommend.setText(dataBean.getName());
                // Selecting a parent queries by its ID as a class keyword, from page 1 and
                // scrolled to the top. For the synthetic entry the ID is all, the same keyword
                // initData starts with.
                mKeyWord = dataBean.getID();
                mKtype = "class";
                PageIndex = 1;
                mListView.setSelection(0);
                netWorkData(true);
                // The rebuilt strip has nothing highlighted, so the selection index is reset to
                // match.
                mSelectChild = -1;
            }
        });
    }

    /**
     * 子菜单布局
     *
     * @param childList
     */
    private void initChildMenuView(final List<GetFreshDeliClassBean.DataBean> childList) {
        // Old child views are removed first, so view indices in the strip equal positions in
        // childList.
        mLinearLayoutChildMenu.removeAllViews();
        for (int i = 0; i < childList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_fresh_food_baohuo_child, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_child);
            GetFreshDeliClassBean.DataBean dataBean = childList.get(i);
            String name = dataBean.getName();
            if (name == null) {
                name = "";
            } else {
                name = name.trim();
            }
            textView.setText(name);
            // The view id holds the list index; the click logic reads it back, and mSelectChild
            // relies on it equalling the child's position in mLinearLayoutChildMenu.
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop only acts at j equal to the tapped index; every other j is skipped.
                    int id = v.getId();

                    for (int j = 0; j < childList.size(); j++) {

                        if (j == id) {
                            // Tapping the highlighted child again returns early, so no duplicate
                            // query is sent.
                            if (j == mSelectChild) {
                                return;
                            } else {

                                // Resets the previously highlighted child's colour; this assumes
                                // each item's root is a LinearLayout whose first child is the text
                                // view.
                                if (mSelectChild != -1) {
                                    LinearLayout ll = (LinearLayout) mLinearLayoutChildMenu.getChildAt(mSelectChild);
                                    TextView tv = (TextView) ll.getChildAt(0);
                                    tv.setTextColor(Color.parseColor("#F4F4F4"));
                                }

                                mSelectChild = j;

                                TextView tv = (TextView) v.findViewById(R.id.tv_child);
                                tv.setTextColor(Color.parseColor("#d0131c"));

                                // Child IDs are trimmed. A null ID stays null and reaches
                                // netWorkData, where escapeJson passes it through.
                                String keyWord = childList.get(j).getID();
                                if (keyWord != null) {
                                    keyWord = keyWord.trim();
                                }
                                mKeyWord = keyWord;
                                mKtype = "class";
                                PageIndex = 1;
                                mListView.setSelection(0);
                                netWorkData(true);
                            }
                            break;
                        }
                    }
                }
            });
            mLinearLayoutChildMenu.addView(view);
        }
    }

    /**
     * 扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reply with data and request code 1 is a scan result: the text is put in the search box
        // and searched. A reply with no data reloads page 1 only when its request code is 2.
        if (data!=null) {
            if (requestCode == 1) {
                String result = data.getStringExtra("result");
                mEdtSaoMiao.setText(result);
                seek(result);
            }
        }else if (requestCode == 2) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void seek(String contents) {
        if (mData != null) {
            mData.clear();
        }
        // mAdapter exists by now, because initData creates it before initListener wires the search
        // button and scanner.
        mAdapter.notifyDataSetChanged();
        mKeyWord = contents == null ? "" : contents;
        // An empty mKtype marks a free-text search, unlike the class queries from the category
        // menus; null text becomes an empty keyword.
        mKtype = "";
        PageIndex = 1;
        netWorkData(true);
    }

    private void initData() {
        boolean isApply ;
        String gnCode;
        // The OrderID extra picks the mode. onClick repeats the same null test to choose the
        // module code for the record screen, so the two mappings must stay in step.
        mOrderID = getIntent().getStringExtra("OrderID");
        if (mOrderID != null) {
            isApply = false;
            // gnCode and isApply go to the adapter below. Promotion mode hides the discount entry
            // and asks whether the store has already signed up.
            gnCode = "100801";
            mTvDiscount.setVisibility(View.GONE);
            mTvTitle.setText("鲜食促销");
            AddUserOpLogUtil.addUserOpLog(this, "鲜食促销");

            String data = "{\"OrderID\":\"" + mOrderID + "\",\"ShopCode\":\"" + mStoreCode + "\"}";
            GetPromosIsSignUp(data);
        } else {
            isApply = true;
            gnCode = "1008";
            mTvDiscount.setVisibility(View.VISIBLE);
            mTvTitle.setText("鲜食报货");
            AddUserOpLogUtil.addUserOpLog(this, "鲜食报货");
        }
        // Default query: all categories, sorted by monthly sales, descending.
        mSortName = "MonthlySales";
        mSortorder = "DESC";
        mKeyWord = "all";
        mKtype = "class";
        mTvMenDian.setText(mStoreCode);

        // netWorkData's reply and the three follow-up merges all use mAdapter, so it is created
        // before the first query.
        mAdapter = new FreshFoodBaoHuoAdapter(this, mStoreCode, mUserId, isApply, gnCode);
        mListView.setAdapter(mAdapter);

        PageIndex = 1;
        netWorkData(true);

        // Categories are fetched without a progress dialog, alongside the first product page; the
        // dropdown stays empty until this returns.
        GetFreshDeliClass("{\"CompanyCode\":\"" + mCompanyCode + "\"}", false);

        initRefresh();

    }

    /**
     * 查询促销是否已报名
     */
    private void GetPromosIsSignUp(String data) {
        SubscriberOnNextListener<GetPromosIsSignUpBean> listener = new SubscriberOnNextListener<GetPromosIsSignUpBean>() {
            @Override
            public void onNext(GetPromosIsSignUpBean getPromosIsSignUpBean) {
                if (getPromosIsSignUpBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // No error flag means the store is already signed up, so the adapter is marked
                // applied; otherwise the server message is passed to the adapter.
                if (!getPromosIsSignUpBean.isIsError()) {
                    mAdapter.setApplied(true, "");
                } else {
                    mAdapter.setApplied(false, getPromosIsSignUpBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // Runs without a progress dialog, and the empty onError drops failures.
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(listener, this, false),
                data, "LengXian/GetPromosIsSignUp", GetPromosIsSignUpBean.class);
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener baohuoListener = new SubscriberOnNextListener<SearchFreshDeliProductBean>() {
            @Override
            public void onNext(SearchFreshDeliProductBean bean) {
                // Null and error replies throw APIException instead of updating the list.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                } else {
                    List<SearchFreshDeliProductBean.DataBean.RowsBean> list = bean.getData().getRows();
                    // Both refresh indicators are stopped, whichever gesture started the request.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    // An empty first page swaps the list for the empty-state text; an empty later
                    // page only shows a toast and leaves PageIndex as it is.
                    if (PageIndex == 1 && list.size() == 0) {
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        // Any result with rows clears the search box, including text a scan put
                        // there.
                        mEdtSaoMiao.setText("");
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (PageIndex > 1) {
                            if (list.size() == 0) {
                                ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                return;
                            }
                            // Later pages append to mData; page 1 replaces it with the list object
                            // from the reply.
                            mData.addAll(mData.size(), list);
                        } else {
                            mData = list;
                        }
                        // For example, after pages 1 and 2 of 36 rows each, PageIndex is 3 and
                        // mData holds 72 rows.
                        PageIndex++;
                        mAdapter.setData(mData);

                        // The follow-up requests send keys for this page's rows only, but their
                        // replies are merged across all of mData.
                        Integer[] gids = new Integer[list.size()];
                        StringBuilder productCodes = new StringBuilder();
                        // Product codes are joined with a comma after each one, and the last comma
                        // is cut before sending; list is non-empty here, so the substring end is
                        // never negative. For example, codes A and B give A,B, and then A,B.
                        for (int i = 0; i < list.size(); i++) {
                            gids[i] = list.get(i).getGID();
                            productCodes.append(list.get(i).getProductCode()).append(",");
                        }


                        //订单加的数量
                        GetOrderTotal(false, productCodes.toString().substring(0, productCodes.length() - 1));
                        //7日销量
                        SearchSaleQty7Report(false, gids);
                        //批量查询库存
                        BatchQueryInvs(false, gids);

                    }


                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failure stops both indicators and shows the code and message; PageIndex is
                // unchanged, so a retry asks for the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(FreshFoodBaoHuoActivity.this, code + "  " + msg);
            }
        };

        // PageSize 36 must match the 36 in onLoadMore, which uses it to decide whether more pages
        // exist. Only KeyWord goes through escapeJson, since it can hold user or scanned text.
        String data = "{\"SortName\":\"" + mSortName + "\",\"SortOrder\":\"" + mSortorder + "\",\"Page\":" + PageIndex + "," +
                "\"PageSize\":36,\"OrderID\":\"" + (mOrderID == null ? "" : mOrderID) + "\",\"ShopCode\":\"" + mStoreCode + "\"" +
                ",\"KeyWord\":\"" + escapeJson(mKeyWord) + "\",\"Ktype\":\"" + mKtype + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(baohuoListener, this, isShowDialog), data,
                "FreshDeli/SearchFreshDeliProduct",
                SearchFreshDeliProductBean.class);

    }

    /**
     * Backslashes are doubled before quotes are escaped; the other order would double the
     * backslash just added before each quote. For example, a"b becomes a\"b. Null stays null,
     * which string concatenation then writes as the word null.
     */
    private static String escapeJson(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 获取报货类别
     *
     * @param data
     */
    private void GetFreshDeliClass(String data, boolean isShowDialog) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<GetFreshDeliClassBean>() {
            @Override
            public void onNext(GetFreshDeliClassBean dataBean) {
                if (dataBean == null) {
                    throw new APIException("", "获取报货数量失败");
                } else {
                    if (dataBean.isIsError()) {
                        throw new APIException("", dataBean.getMessage());
                    } else {
                        List<GetFreshDeliClassBean.DataBean> list = dataBean.getData();

                        // The synthetic entry, with ID all, goes first, so the dropdown offers
                        // every category ahead of the server's list.
                        GetFreshDeliClassBean.DataBean allDataBean = new GetFreshDeliClassBean.DataBean();
                        allDataBean.setID("all");
                        allDataBean.setName("全部分类");
                        mParentTypeList = new ArrayList<>();
                        mParentTypeList.add(0, allDataBean);

                        // Entries with a null or empty parent code are the top-level categories.
                        for (GetFreshDeliClassBean.DataBean bean : list) {
                            String parentCode = bean.getParentCode();
                            if (parentCode == null || parentCode.isEmpty()) {
                                mParentTypeList.add(bean);
                            }
                        }

                        // For each top-level entry, including the synthetic one, the children are
                        // the entries whose parent code equals its ID; this scans the whole list
                        // once per parent.
                        for (GetFreshDeliClassBean.DataBean bean : mParentTypeList) {
                            List<GetFreshDeliClassBean.DataBean> children = new ArrayList<>();
                            for (GetFreshDeliClassBean.DataBean childBean : list) {
                                String parentCode = childBean.getParentCode();
                                if (parentCode == null || parentCode.isEmpty()) {
                                    continue;
                                }
                                if (childBean.getParentCode().equals(bean.getID())) {
                                    children.add(childBean);
                                }
                            }
                            // Keyed by name because the dropdown click looks children up by name.
                            // put replaces any earlier list under the same name, and keys from an
                            // earlier call are never removed.
                            mMap.put(bean.getName(), children);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(listener, this, isShowDialog), data, "FreshDeli/GetFreshDeliClass", GetFreshDeliClassBean.class);
    }

    /**
     * 获取已报货数量
     *
     * @param isShowDialog
     * @param productCodes
     */
    private void GetOrderTotal(boolean isShowDialog, final String productCodes) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<GetFreshOrderTotalBean>() {
            @Override
            public void onNext(final GetFreshOrderTotalBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                final List<GetFreshOrderTotalBean.DataBean> beanList = bean.getData();
                // The merge and the notify run through runOnUiThread, where mData and the adapter
                // are used.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each row takes the quantity of the first reply entry with the same
                        // product code; a row with no match keeps its previous value.
                        for (SearchFreshDeliProductBean.DataBean.RowsBean rowsBean : mData) {
                            for (GetFreshOrderTotalBean.DataBean dataBean : beanList) {
                                if (dataBean.getProductCode() != null && dataBean.getProductCode().equals(rowsBean.getProductCode())) {
                                    rowsBean.setBaoHuoNum(dataBean.getBaoHuoNum());
                                    break;
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // Goods is the comma-joined product code string built in netWorkData, sent as one value.
        String data = "{\"ShopCode\":\"" + mStoreCode + "\",\"Goods\":\"" + productCodes + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(listener, this, isShowDialog), data,
                "FreshDeli/GetOrderTotal", GetFreshOrderTotalBean.class);

    }

    /**
     * 查询7日每日销量
     *
     * @param isShowDialog
     * @param goods
     */
    private void SearchSaleQty7Report(boolean isShowDialog, Integer[] goods) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SearchSaleQty7ReportBean>() {
            @Override
            public void onNext(SearchSaleQty7ReportBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }

                final List<SearchSaleQty7ReportBean.DataBean> sale7List = bean.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (SearchFreshDeliProductBean.DataBean.RowsBean rowsBean : mData) {
                            for (SearchSaleQty7ReportBean.DataBean dataBean : sale7List) {
                                // Rows are matched on GID against GDGID; there is no break, so a
                                // later matching entry overwrites an earlier one.
                                if (rowsBean.getGID() == dataBean.getGDGID()) {
                                    rowsBean.setData(new SearchFreshDeliProductBean.DataBean.RowsBean.DataBeanX(
                                            dataBean.getTitle(),
                                            dataBean.getGDGID(),
                                            dataBean.getValue1(),
                                            dataBean.getValue2(),
                                            dataBean.getValue3(),
                                            dataBean.getValue4(),
                                            dataBean.getValue5(),
                                            dataBean.getValue6(),
                                            dataBean.getValue7()));
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // Arrays.toString writes the GIDs as a bracketed list, such as [12, 34], which is sent as
        // a single string value.
        String data = "{\"ShopCode\":\"" + mStoreCode + "\",\"Goods\":\"" + Arrays.toString(goods) + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(listener, this, isShowDialog), data,
                "LengXian/SearchSaleQty7Report", SearchSaleQty7ReportBean.class);
    }

    /**
     * 批量查询库存
     *
     * @param isShowDialog
     * @param goods
     */
    private void BatchQueryInvs(boolean isShowDialog, Integer[] goods) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                final List<BatchQueryInvsBean.DataBean.RowsBean> dataList = bean.getData().getRows();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (SearchFreshDeliProductBean.DataBean.RowsBean rowsBean : mData) {
                            for (BatchQueryInvsBean.DataBean.RowsBean dataBean : dataList) {
                                // The inventory reply carries the GID as a string, so the row's
                                // GID is converted with String.valueOf before comparing; the first
                                // match wins.
                                if (String.valueOf(rowsBean.getGID()).equals(dataBean.getGdgid())) {
                                    rowsBean.setInventory(dataBean.getQty());
                                    break;
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // The key here is GoodList rather than Goods, with the same bracketed GID text; the reply
        // goes through huaDongHttpRequestReturnStr instead of the ReturnObj call the others use.
        String data = "{\"ShopCode\":\"" + mStoreCode + "\",\"GoodList\":\"" + Arrays.toString(goods) + "\"}";
        retrofitUtil.huaDongHttpRequestReturnStr(new ProgressSubscriber(listener, this, isShowDialog), data,
                "AdjustINV/BatchQueryInvs", BatchQueryInvsBean.class);
    }


    /**
     * 刷新初始化
     */
    private void initRefresh() {
        // A BezierLayout header is used for pull-to-refresh.
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full page has 36 rows, so a size that is a multiple of 36 requests another
                // page: 72 rows loads page 3, while 50 rows stops with a toast. An empty mData
                // also counts as a multiple.
                if (mData != null && mData.size() % 36 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FreshFoodBaoHuoActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down restarts from page 1 without a progress dialog, and the reply replaces
                // mData.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void initDialog() {

        String[] shaiXuans = {"按本店销量排行", "按单店销量排行", "按周边销量排行", "按商品类别排行"};
        for (String s : shaiXuans) {
            sortList.add("DESC");
        }
        // Every option starts at DESC except the first, which starts at ASC.
        sortList.set(0, "ASC");
        mShaiXuanDialog = new SelectDialog(this, shaiXuans, "筛选列表", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int position) {
                // Positions 1000 and 2000 skip the toggle and match no case below, so they reload
                // with the sort left as it was.
                if (position != 1000 && position != 2000) {
                    // The stored direction is used now and its opposite is stored for the next
                    // tap, so repeated taps on one option alternate; option 0 sorts ASC first,
                    // then DESC.
                    String sortorder = sortList.get(position);
                    mSortorder = sortorder;
                    if ("DESC".equals(sortorder)) {
                        sortorder = "ASC";
                    } else {
                        sortorder = "DESC";
                    }
                    sortList.set(position, sortorder);
                }
                switch (position) {
                    case 0:
                        mSortName = "MonthlySales";
                        break;
                    case 1:
                        mSortName = "SingleStoreSales";
                        break;
                    case 2:
                        mSortName = "SurroundDailSales";
                        break;
                    case 3:
                        mSortName = "ProductClassID";
                        break;
                }
                // Any choice restarts the list from page 1, scrolled to the top.
                mListView.setSelection(0);
                PageIndex = 1;
                netWorkData(true);
            }
        });
    }

    /**
     * 报货成功，重新加载
     *
     * @param result
     */
    public void onEventMainThread(String result) {
        // EventBus delivers posted String events here on the main thread, by this method's name.
        // Only the exact success text reloads page 1; other strings are ignored.
        if ("报货成功".equals(result)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.tv_hint:
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://app.shop.example/shop/web.html#/web/commontips?ModelName=FreshDeli&ShopId=" + mStoreCode;
                intent.putExtra("url", url);
                startActivity(intent);

                break;
            case R.id.tv_record:
                Intent intentRecord = new Intent(this, FreshFoodRecordActivity.class);
                // Same mapping as in initData: 1008 when there is no order ID, 100801 in promotion
                // mode.
                String gnCode = "";
                if (mOrderID == null) {
                    gnCode = "1008";
                } else {
                    gnCode = "100801";
                }
                intentRecord.putExtra("module", gnCode);
                startActivity(intentRecord);
                break;
            case R.id.tv_shaiXuan:
                mShaiXuanDialog.show();
                break;
            case R.id.btn_souSuo:
                seek(mEdtSaoMiao.getText().toString());
                break;
            case R.id.tv_Recommend:
                // The popup is rebuilt on each tap, so it takes mTvRecommend's current width and
                // the latest categories.
                initPopupWindow(mTvRecommend.getWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvRecommend);
                }
                break;
            case R.id.tv_Discount:
                startActivity(new Intent(this, FreshFoodDiscountActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate, so EventBus stops delivering to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
