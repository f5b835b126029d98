/*
 * Shows this store's product list from ShopApp.Service.GetMooncartProduct, ten rows per page, with
 * search by name or scanned barcode, brand and type filters and an in-memory ordering by
 * inventory. Searching, confirming filters, pull-to-refresh and the posted event all reset
 * PageIndex to 1 and call netWorkData. netWorkData builds the query from the shared fields
 * mProductCode, mProductName, mBrand, mType and PageIndex. Its success handler replaces or extends
 * mData, advances PageIndex and refetches the brand and type lists that fill the filter dialog. A
 * barcode is first turned into a product code through GetProductGID.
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
import com.taldalin.app.shopkeeper.adapter.MoonProductBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.GetMoonProductSort;
import com.taldalin.app.shopkeeper.bean.GetProductBrand;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.MooncartProduct;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.MoonProductBaoHuoShaiXuanDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MoonProductBaoHuoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_moon_product_baohuo)
    FrameLayout        mFindBack;
    @Bind(R.id.tv_shaiXuan_moon_product_baohuo)
    TextView           mTvShaiXuan;
    @Bind(R.id.tv_menDian_moon_product_baohuo)
    TextView           mTvMenDian;
    @Bind(R.id.tv_hint_moon_product_baohuo)
    TextView           mTvHint;
    @Bind(R.id.tv_chaXun_moon_product_baohuo)
    TextView           mTvChaXun;
    @Bind(R.id.textView2)
    TextView           mTextView2;
    @Bind(R.id.edt_saoMiao_moon_product_baohuo)
    EditText           mEdtSaoMiao;
    @Bind(R.id.btn_souSuo_moon_product_baohuo)
    Button             mBtnSouSuo;
    @Bind(R.id.lv_moon_product_baohuo)
    ListView           mLv;
    @Bind(R.id.refreshLayout_moon_product_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    private MoonProductBaoHuoShaiXuanDialog  mShaiXuanDialog;
    private MoonProductBaoHuoAdapter         mAdapter;
    /**
     * Search filters sent with every list request. seek and the barcode lookup set at most one of
     * them non-empty, and two empty strings mean no search.
     */
    private String                           mProductCode = "";
    private String                           mProductName = "";
    /**
     * Brand and type filters. ALL is sent when the filter dialog's blank entry is chosen.
     */
    private String                           mBrand       = "ALL";
    private String                           mType        = "ALL";
    /**
     * Rows shown by mAdapter. Each non-empty first page replaces it and each later page extends
     * it; it stays null until a first page with rows arrives.
     */
    private List<MooncartProduct.ResultBaohuoBean> mData;
    /**
     * Next page number to request, starting at 1. netWorkData advances it only after a response
     * with rows, so an empty later page is asked for again on the next load-more.
     */
    private int PageIndex = 1;
    /**
     * True while mData is in the order sortList left it. Each loaded page and each reverse clear it.
     */
    private boolean mIsSort;
    /**
     * Set once inventory ordering is chosen in the dialog. Together with mIsASC it tells load-more
     * how to reorder the grown list; nothing shown here clears it.
     */
    private boolean mIsInventorySort;
    private boolean mIsASC;
    private static final String INTERFACE           = "ShopApp.Service.GetMooncartProduct";
    /**
     * Choices for the filter dialog, each null until first fetched. Each fetched list gets a blank
     * entry inserted at index 0.
     */
    private List<GetProductBrand.ResultBean> mProductBrand;
    private List<GetMoonProductSort.ResultBean> mProductSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moon_product_baohuo);
        ButterKnife.bind(this);
        // Registers the activity so onEventMainThread receives posted String events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // initData reads the views bound two lines above. initListener attaches the scan-icon
        // touch handler and creates the filter dialog.
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "月饼报货");
    }

    private void initListener() {
        mTvHint.setOnClickListener(this);
        mTvChaXun.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);

        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the scan icon set in
                // initData. Without it, touches fall through to normal editing.
                Drawable drawableRight = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawableRight == null) return false;
                if (event.getAction() != MotionEvent.ACTION_UP) return false;

                // A release counts as a tap on the icon when x lies beyond width minus right
                // padding minus icon width. For example, width 600, padding 20 and icon 60 give x
                // above 520. The scanner then starts with request code 1, which onActivityResult
                // handles.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX()
                        > mEdtSaoMiao.getWidth() - mEdtSaoMiao
                        .getPaddingRight() - drawableRight.getBounds().width()) {

                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    startActivityForResult(intent, 1);
                    return true;
                }
                return false;
            }
        });

        initDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries the scanned text, which is put in the search box and searched as
        // if typed. Code 2 with no data reloads page 1 with a progress dialog.
        if (data != null) {
            if (requestCode == 1) {
                String result = data.getStringExtra("result");
                mEdtSaoMiao.setText(result);
                seek(result);
            }
        } else {
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    /**
     * Routes a search. An empty string clears both search filters and reloads page 1. Text that
     * SystemUtils.isInteger accepts is treated as a barcode and resolved to a product code first;
     * any other text becomes a name search. Null does nothing.
     */
    private void seek(String contents) {
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (contents != null) {
            if (SystemUtils.isInteger(contents)) {    //是条形码 调接口去找返回productCode
                GetProductGID(contents);

            } else { //是汉字
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }
        }

    }

    /**
     * Asks MPosApp.Service.GetProductGID for the product behind a barcode in this store. The first
     * match's product code becomes the search and page 1 is reloaded. With no match, the empty
     * view is shown directly and no list request is made.
     */
    private void GetProductGID(String barcode) {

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
                if (result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                }
            }

            @Override
            public void onError(String code, String message) {

                Toast.makeText(MoonProductBaoHuoActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();

            }
        };

        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";

        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID",
                tbBiz, GetProductGIDBean.class);
    }

    /**
     * Shows the store code, attaches the adapter and sizes the scan icon to an mDimenSaoMiao
     * square, which the touch handler's hit test measures. It then loads page 1 with a progress
     * dialog and sets up the refresh header.
     */
    private void initData() {
        mTvMenDian.setText(mStoreCode);
        mLv.setAdapter(mAdapter = new MoonProductBaoHuoAdapter(this, mStoreCode, mUserId));
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable, null);

        netWorkData(true);

        initRefresh();
    }

    /**
     * Requests page PageIndex with the current filters and merges the response into mData.
     * isShowDialog is only passed on to ProgressSubscriber; pull-to-refresh and load-more pass
     * false.
     */
    private void netWorkData(final boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<MooncartProduct>() {
            @Override
            public void onNext(MooncartProduct bean) {
                // A null bean or a null result raises APIException instead of changing the list.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<MooncartProduct.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                // Both indicators are stopped on every response that has a result, so whichever
                // gesture started the request ends.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Only an empty first page switches to the empty view. An empty later page keeps
                // the list, only reports that there is no more data, and leaves PageIndex
                // unchanged.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {  //加载更多
                        if (result.size() == 0) {
                            ToastUtil.showToast(MoonProductBaoHuoActivity.this, "没有更多数据了");
                            return;
                        } else {
                            // Appended rows break any earlier order, so mIsSort is cleared and, if
                            // inventory order was chosen, the whole list is reordered: ascending
                            // by sortList, descending by sortList then reverseList. For example,
                            // [9,5,2] plus a page [7] becomes [2,5,7,9] and then [9,7,5,2].
                            mData.addAll(mData.size(), result);
                            //如果之前排序了需要改变list
                            mIsSort = false;    //每次加载更多都默认时没排过序
                            if (mIsInventorySort) {    //之前按库存排序了
                                if (mIsASC) {
                                    sortList();
                                } else {
                                    if (!mIsSort) {    //没排序过
                                        sortList();
                                    }
                                    reverseList();
                                }
                            }
                        }
                    } else {  //不是加载更多
                        // A first page replaces the list as the server ordered it; any chosen
                        // inventory order is applied again only when later pages load.
                        mData = result;
                        mIsSort = false;
                    }
                    // The next load-more asks for the following page; after two pages with rows,
                    // PageIndex is 3.
                    PageIndex++;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                    // The type and brand lists are fetched again after each load with rows,
                    // without a progress dialog, so the filter dialog gets fresh lists.
                    getProductSort(false);
                    getProductBrand(false);
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MoonProductBaoHuoActivity.this, code + "  " + message);
            }
        };

        // The body nests a JSON object inside the queryParams string, so inner quotes are written
        // with escaped backslashes. The product name sits two string levels deep and is escaped
        // twice: a quote in it ends up as three backslashes followed by a quote. The page size is
        // fixed at 10, and the server sorts by SortOrder ascending.
        String tbBiz =
                "{queryParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"" + mProductCode + "\\\",ProductName:\\\"" +
                        escapeJson(escapeJson(mProductName)) +
                        "\\\",Brand:\\\"" + mBrand + "\\\",Type:\\\"" + mType + "\\\",SortName:\\\"SortOrder\\\",SortOrder:\\\"ASC\\\",PageIndex:" +
                        PageIndex + ",PageSize:10}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE, tbBiz,
                MooncartProduct.class);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again. For example, a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // With pages of 10, a size that is a multiple of 10 means the last page was full
                // and another may exist. For example, 20 rows request page 3, while 23 rows stop
                // at once.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(MoonProductBaoHuoActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the response replaces mData.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Loads the store's brands into mProductBrand and inserts a blank entry at index 0, which
     * setSure turns into ALL. The dialog gets both lists only once mProductSort is also present.
     * getProductSort makes the same check the other way round, so whichever response arrives
     * second fills the dialog.
     */
    private void getProductBrand(final boolean isShowDialog) {

        SubscriberOnNextListener<GetProductBrand> subscriberOnNextListener = new SubscriberOnNextListener<GetProductBrand>() {
            @Override
            public void onNext(GetProductBrand bean) {
                if (bean == null) {
                    throw new APIException("获取商品品牌失败", "，请重试");
                }
                mProductBrand = bean.getResult();
                if (mProductBrand == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                mProductBrand.add(0, new GetProductBrand.ResultBean("", ""));
                //获取到商品品牌
                if (mProductSort != null) {
                    mShaiXuanDialog.setListDate(mProductBrand, mProductSort);
                }

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MoonProductBaoHuoActivity.this, code + "  " + message);

            }
        };

        String tbBiz = "{shopcode:\"" +
                mStoreCode +
                "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetProductBrand",
                tbBiz, GetProductBrand.class);
    }

    /**
     * Works like getProductBrand, but for product types from ShopApp.Service.GetMoonProductSort,
     * with the same blank first entry.
     */
    private void getProductSort(final boolean isShowDialog) {
        SubscriberOnNextListener<GetMoonProductSort> subscriberOnNextListener = new SubscriberOnNextListener<GetMoonProductSort>() {
            @Override
            public void onNext(GetMoonProductSort bean) {
                if (bean == null) {
                    throw new APIException("获取月饼商品类别失败", "，请重试");
                }
                mProductSort = bean.getResult();
                if (mProductSort == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                mProductSort.add(0, new GetMoonProductSort.ResultBean("", ""));
                //获取到类别
                if (mProductBrand != null) {
                    mShaiXuanDialog.setListDate(mProductBrand, mProductSort);
                }

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MoonProductBaoHuoActivity.this, code + "  " + message);
            }
        };

        String tbBiz = "{shopcode:\"" +
                mStoreCode +
                "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetMoonProductSort",
                tbBiz, GetMoonProductSort.class);
    }

    private void initDialog() {
        mShaiXuanDialog = new MoonProductBaoHuoShaiXuanDialog(this, new MoonProductBaoHuoShaiXuanDialog.MoonProductBaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String productBrand, String productSort) {
                // Confirming filters restarts at page 1. A blank choice maps to ALL in the
                // request; the list scrolls to the top before reloading.
                PageIndex = 1;
                if ("".equals(productBrand)) {
                    mBrand = "ALL";
                } else {
                    mBrand = productBrand;
                }

                if ("".equals(productSort)) {
                    mType = "ALL";
                } else {
                    mType = productSort;
                }
                mLv.setSelection(0);
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }

            @Override
            public void clickSort(String sortName, String sortOrder) {
                Log.d("netWorkData", "netWorkData: " + sortName + ",  " + sortOrder);
                if ("Inventory".equals(sortName)) {
                    mIsInventorySort = true;
                    if ("ASC".equals(sortOrder)) {
                        mIsASC = true;
                        sortList();
                    } else {
                        mIsASC = false;
                        if (!mIsSort) { //没排序过的list 先排序
                            sortList();
                        }
                        reverseList();
                    }
                    mAdapter.notifyDataSetChanged();
                    mLv.setSelection(0);
                }
                mShaiXuanDialog.dismiss();
            }
        });
    }

    /**
     * Orders mData by inventory, smallest first, and marks the list as sorted. Collections.sort
     * keeps equal items in their relative order.
     */
    private void sortList() {
        mIsSort = true;
        Collections.sort(mData, new Comparator<MooncartProduct.ResultBaohuoBean>() {
            @Override
            public int compare(MooncartProduct.ResultBaohuoBean resultBean, MooncartProduct.ResultBaohuoBean t1) {
                // The difference of the two inventories gives the sign. For example, 3 minus 7 is
                // negative, so the row with 3 comes first.
                return resultBean.getInventory() - t1.getInventory();
            }
        });
    }

    /**
     * Reversing leaves the list descending, which is not the ascending order that mIsSort marks,
     * so the flag is cleared.
     */
    private void reverseList() {
        Collections.reverse(mData);
        mIsSort = false;
    }

    /**
     * EventBus calls this on the main thread for each posted String. Only one exact string reloads
     * page 1 with a progress dialog; all others are ignored.
     */
    public void onEventMainThread(String result) {
        if ("报货成功".equals(result)) {
            PageIndex = 1;
            netWorkData(true);
        }

    }

    @Override
    public void onClick(View v) {
        // The filter button first fetches whichever list is missing, brands before types, with a
        // progress dialog. It shows the dialog only when both lists are loaded; a fetch does not
        // open it, so another tap is needed.
        switch (v.getId()) {
            case R.id.find_back_moon_product_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_moon_product_baohuo:
                if (mProductBrand == null) {
                    getProductBrand(true);
                } else if (mProductSort == null) {
                    getProductSort(true);
                } else {
                    mShaiXuanDialog.show();
                }
                break;
            case R.id.tv_hint_moon_product_baohuo:
                // Opens a fixed help page in WebViewActivity, passing its address in the url
                // extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://shop.example/shop/web.html#/web/mooncaketip";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_chaXun_moon_product_baohuo:
                startActivity(new Intent(this, MoonProductRecordActivity.class));
                break;
            // Searches with the typed text, so an empty box clears the current search.
            case R.id.btn_souSuo_moon_product_baohuo:
                seek(mEdtSaoMiao.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
