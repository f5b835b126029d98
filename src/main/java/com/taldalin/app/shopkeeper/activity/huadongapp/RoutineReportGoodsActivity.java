/*
 * Screen for placing a quantity of one product for the current store. A product code arrives from
 * the launching intent, from the scanner or from the search field. findShopOne looks it up, and
 * showGoodsInfo stores the first match in mGoodsInfoBean, fills the static details and starts four
 * parallel requests for the seven-day history, the suggested quantity, current stock and the
 * quantity already reported. Pressing Enter in the quantity field sends reportGoods for that
 * product. A MaxDaily error opens a dialog, and on confirmation maxToReport resends the same data
 * flagged with IsMaxDaily 1. Shared state comes from the intent: mBaoHuoModule and mBaoHuoType go
 * into every report, and mResource decides whether a successful report closes the screen or resets
 * it for the next scan. Store, company, user, retrofitUtil and the icon size are inherited fields.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.bean.huadongapp.CurrentStoreBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.GetProductProposeNumBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.HaveReportGoodsNumBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsResultBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportTableBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportWeatherBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.SearchGoodsBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.obveria.network.utils.MD5Utils;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class RoutineReportGoodsActivity extends BaseActivity {


    /**
     * Code input. Its right compound drawable works as the scan button (see initListener), and its
     * text is cleared after every lookup, whether the lookup succeeds or fails.
     */
    @Bind(R.id.activity_routinereportgoods_edt_scan)
    EditText mActivityRoutinereportgoodsEdtScan;
    @Bind(R.id.activity_routinereportgoods_btn_record)
    Button mActivityRoutinereportgoodsBtnRecord;
    @Bind(R.id.activity_routinereportgoods_btn_suggest)
    Button mActivityRoutinereportgoodsBtnSuggest;
    @Bind(R.id.activity_routinereportgoods_tv_goodsname)
    TextView mActivityRoutinereportgoodsTvGoodsname;
    @Bind(R.id.activity_routinereportgoods_tv_goodscode)
    TextView mActivityRoutinereportgoodsTvGoodscode;
    @Bind(R.id.activity_routinereportgoods_tv_unit2)
    TextView mActivityRoutinereportgoodsTvUnit2;
    @Bind(R.id.activity_routinereportgoods_tv_todaysale)
    TextView mActivityRoutinereportgoodsTvTodaysale;
    @Bind(R.id.activity_routinereportgoods_tv_monthsale)
    TextView mActivityRoutinereportgoodsTvMonthsale;
    @Bind(R.id.activity_routinereportgoods_tv_storetime2)
    TextView mActivityRoutinereportgoodsTvStoretime2;
    @Bind(R.id.activity_routinereportgoods_tv_inputprice)
    TextView mActivityRoutinereportgoodsTvInputprice;
    @Bind(R.id.activity_routinereportgoods_tv_currentstore)
    TextView mActivityRoutinereportgoodsTvCurrentstore;
    @Bind(R.id.activity_routinereportgoods_tv_suggestreport)
    TextView mActivityRoutinereportgoodsTvSuggestreport;
    @Bind(R.id.activity_routinereportgoods_tv_havereport)
    TextView mActivityRoutinereportgoodsTvHavereport;
    @Bind(R.id.hubei_shop_suggest_report)
    TextView mHubeiShopSuggestReport;
    /**
     * Quantity input. Enter submits its text for mGoodsInfoBean; after a report it is cleared.
     */
    @Bind(R.id.activity_routinereportgoods_edt_inputtoreport)
    EditText mActivityRoutinereportgoodsEdtInputtoreport;
    /**
     * Details block. It is visible only while a product is shown; setBaoHuoInfoNull makes it
     * INVISIBLE.
     */
    @Bind(R.id.activity_routinereportgoods_ll_morethan7)
    LinearLayout mActivityRoutinereportgoodsLlMorethan7;
    @Bind(R.id.activity_routinereportgoods_tv_atload)
    TextView mActivityRoutinereportgoodsTvAtload;
    @Bind(R.id.activity_routinereportgoods_tv_arrive)
    TextView mActivityRoutinereportgoodsTvArrive;
    /**
     * History table header cells. Column n shows the data for day offset -n, and the column equal
     * to the reply's SelCol gets highlighted.
     */
    @Bind(R.id.title1)
    TextView mTitle1;
    @Bind(R.id.title2)
    TextView mTitle2;
    @Bind(R.id.title3)
    TextView mTitle3;
    @Bind(R.id.title4)
    TextView mTitle4;
    @Bind(R.id.title5)
    TextView mTitle5;
    @Bind(R.id.title6)
    TextView mTitle6;
    @Bind(R.id.title7)
    TextView mTitle7;
    @Bind(R.id.orod1)
    TextView mOrod1;
    @Bind(R.id.orod2)
    TextView mOrod2;
    @Bind(R.id.orod3)
    TextView mOrod3;
    @Bind(R.id.orod4)
    TextView mOrod4;
    @Bind(R.id.orod5)
    TextView mOrod5;
    @Bind(R.id.orod6)
    TextView mOrod6;
    @Bind(R.id.orod7)
    TextView mOrod7;
    @Bind(R.id.sale1)
    TextView mSale1;
    @Bind(R.id.sale2)
    TextView mSale2;
    @Bind(R.id.sale3)
    TextView mSale3;
    @Bind(R.id.sale4)
    TextView mSale4;
    @Bind(R.id.sale5)
    TextView mSale5;
    @Bind(R.id.sale6)
    TextView mSale6;
    @Bind(R.id.sale7)
    TextView mSale7;
    @Bind(R.id.destory1)
    TextView mDestory1;
    @Bind(R.id.destory2)
    TextView mDestory2;
    @Bind(R.id.destory3)
    TextView mDestory3;
    @Bind(R.id.destory4)
    TextView mDestory4;
    @Bind(R.id.destory5)
    TextView mDestory5;
    @Bind(R.id.destory6)
    TextView mDestory6;
    @Bind(R.id.destory7)
    TextView mDestory7;
    /**
     * Search button. It triggers findShopOne with the trimmed code typed into the scan field.
     */
    @Bind(R.id.tv_search)
    Button mTvSearch;
    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBackBaohuoRecord;
    /**
     * Search row. It is hidden when the intent supplies a goodsCode, since the product is then
     * fixed.
     */
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Product code from the intent extra goodsCode, or null when the screen was opened without
     * one.
     */
    private String mGoodsCode;
    /**
     * The product currently shown; every report uses its product code and GID. It is null until a
     * lookup returns at least one match, and set back to null when a lookup returns an empty list,
     * in which case Enter sends nothing.
     */
    private SearchGoodsBean.DataBean mGoodsInfoBean;
    /**
     * Launch source from the intent extra resource, 0 when absent. The value 100 makes a
     * successful report finish the screen instead of clearing it for another product.
     */
    private int mResource;
    /**
     * Data of the last non-empty search reply; only element 0 is ever shown.
     */
    private List<SearchGoodsBean.DataBean> mSearchGoodsBeanList = new ArrayList<>();
    /**
     * Module and type codes sent with every report. They keep these defaults unless the intent's
     * baohuotype is freshtype.
     */
    private String mBaoHuoModule = "1011";
    private String mBaoHuoType = "01";
    /**
     * Seconds since the epoch, set just before the factor page opens. The same value goes into the
     * URL and into the signed text.
     */
    private long timeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initView and initData use the view
        // fields, and initData may already start a lookup whose reply writes to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routinereportgoods);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }



    private void initView() {

        // Starts the factor check right away; its reply may open a web page on top of this screen.
        getWeather();

        Drawable saomiao = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws a drawable only with explicit bounds, so the icon is sized to
        // an mDimenSaoMiao square first.
        saomiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        // The icon goes into slot 2, the right side, which is the slot onTouch reads back to find
        // the tap area.
        mActivityRoutinereportgoodsEdtScan.setCompoundDrawables(null, null, saomiao, null);

    }

    private void initData() {
        getGoodsCodeFromMateriel();
    }


    /**
     * Decides what Back does in dispatchKeyEvent: true finishes the screen, false moves focus to
     * the scan field. It starts as true.
     */
    private boolean isFocus = true;

    /*
    * 从物料管理商品列表进来时，获取intent携带的商品code并查询商品信息，同时隐藏搜索栏
    * 读取来源和报货类型（生鲜报货使用单独的报货模块和类型）
    * */

    private void getGoodsCodeFromMateriel() {
        // A present code starts the lookup at once and hides the search row; a missing extra
        // leaves the row for manual entry.
        mGoodsCode = getIntent().getStringExtra("goodsCode");
        if (mGoodsCode != null) {
            findShopOne(mGoodsCode.trim());
            mLinearLayout.setVisibility(View.GONE);
        }
        // Read after the lookup has started; the lookup reply does not use mResource, which is
        // read only after a report succeeds.
        mResource = getIntent().getIntExtra("resource", 0);
        String baohuotype = getIntent().getStringExtra("baohuotype");
        // Only the exact text freshtype switches module and type; null or any other value keeps
        // 1011 and 01. These fields are read only when a report is sent, so setting them after
        // findShopOne has started does not affect that lookup.
        if (baohuotype != null && baohuotype.equals("freshtype")) {
            mBaoHuoModule = "100802";
            mBaoHuoType = "09";
        }
    }

    /*
       * 商品报货处理
        *
       *    报货通过输入框，点击回车的方式触发，
        *    报货数量为1到5位的正整数，否则清空输入框并提示
       *
       * */

    private void initListener() {

        /**
         * 扫码
         */
        mActivityRoutinereportgoodsEdtScan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Slot 2 is the right drawable set in initView; without it the touch is left to
                // the EditText.
                Drawable drawable = mActivityRoutinereportgoodsEdtScan.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                //手指离开的时候才触发这个事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    // A lift counts as a scan tap only to the right of width minus right padding
                    // minus icon width. For example, width 400, padding 10 and icon 40 give a
                    // threshold of 350: a lift at x 360 opens the scanner, one at x 300 falls
                    // through to normal editing.
                    if (event.getX() > mActivityRoutinereportgoodsEdtScan.getWidth() - mActivityRoutinereportgoodsEdtScan.getPaddingRight() - drawable.getBounds().width()) {

                        Intent it = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        it.putExtra("from_where", "baohuo");
                        // Request code 1; the scanned text comes back as the result extra through
                        // onActivityResult.
                        startActivityForResult(it, 1);

                    } else {
                        return false;
                    }
                    // Returning true keeps the EditText from also handling this lift, so the tap
                    // does not move the cursor.
                    return true;
                }
                return false;
            }

        });

        /**
         * 报货输入框，点击回车报货，如果没有查询到商品数据，暂不处理
         */
        mActivityRoutinereportgoodsEdtInputtoreport.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down acts, so one Enter press submits once and its key-up is not
                // consumed here.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String reportnum = mActivityRoutinereportgoodsEdtInputtoreport.getText().toString();
                        // The length is checked before parsing. Empty text or more than five
                        // characters clears the field with a toast; for example 123456 is
                        // rejected. Five digits at most means any accepted number fits in an int.
                        if (reportnum.length() <= 0 || reportnum.length() > 5) {
                            mActivityRoutinereportgoodsEdtInputtoreport.setText(null);
                            Toast.makeText(RoutineReportGoodsActivity.this, "报货数量输入异常,请重新输入!", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Text of one to five characters is parsed next. Non-numeric text
                                // throws and is only logged, leaving the field as typed. Zero or a
                                // negative value such as -12 gives the cannot-be-zero toast.
                                if (Integer.parseInt(reportnum) > 0) {
                                    // Without a looked-up product the Enter is consumed but no
                                    // request is sent.
                                    if (mGoodsInfoBean != null) {
                                        reportGoods(mGoodsInfoBean.getProductCode(), mGoodsInfoBean.getGID(), reportnum);
                                    }
                                } else {
                                    ToastUtil.showToast(RoutineReportGoodsActivity.this, "报货数量不能为0!");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Enter is consumed in every branch, so the field never adds a line break
                        // or moves focus on Enter.
                        return true;
                    }
                    //上下左右
                    else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Arrow keys are swallowed on key-down so focus cannot leave the quantity
                        // field by d-pad.
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * 报货
     *
     * @param goodsCode
     * @param gid
     * @param reportNum
     */
    private void reportGoods(final String goodsCode, final int gid, final String reportNum) {

        // The body is a JSON object with one key named by the empty string. Its value is a JSON
        // string that holds the real request, so every quote is written as a backslashed quote.
        // ProductGID and IsMaxDaily are unquoted numbers, and Number is the typed text in quotes.
        // For store S01, product P9 and GID 42 the inner text begins
        // {"ShopCode":"S01","ProductCode":"P9","ProductGID":42. IsMaxDaily is 0 here, and
        // maxToReport sends 1.
        String json = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ProductCode\\\":\\\"" + goodsCode
                + "\\\",\\\"ProductGID\\\":" + gid + ",\\\"BaoHuoModule\\\":\\\"" + mBaoHuoModule
                + "\\\",\\\"BaoHuoType\\\":\\\"" + mBaoHuoType + "\\\",\\\"Number\\\":\\\"" + reportNum
                + "\\\",\\\"IsMaxDaily\\\":0,\\\"Orderno\\\":\\\"\\\",\\\"UserID\\\":\\\"" + mPhone + "\\\",\\\"UserIP\\\":\\\""
                + SystemUtils.getIPAddress(this) + "\\\"}\"}";
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsResultBean>() {

            @Override
            public void onNext(ReportGoodsResultBean rr) {
                if (rr != null) {
                    //有异常
                    if (rr.isIsError()) {
                        // The message text MaxDaily opens the confirmation dialog with the same
                        // code, GID and quantity; any other error message is shown as a toast. The
                        // field is cleared in both cases, while the dialog keeps the quantity in
                        // its own arguments.
                        if (rr.getMessage().equals("MaxDaily")) {
                            showSureToMaxReportGoods(goodsCode, gid, reportNum);
                        } else {
                            ToastUtil.showToast(RoutineReportGoodsActivity.this, rr.getMessage());
                        }
                        mActivityRoutinereportgoodsEdtInputtoreport.setText(null);
                    }
                    //报货成功
                    else {
                        ToastUtil.showToast(RoutineReportGoodsActivity.this, "" + rr.getMessage());
                        //来源物料
                        if (mResource == 100) {
                            finish();
                        } else {
                            mActivityRoutinereportgoodsEdtScan.requestFocus();//重新聚焦,进行下次报货
                            hideKeyboard();//隐藏键盘
                            setBaoHuoInfoNull();
                            mActivityRoutinereportgoodsEdtInputtoreport.setText(null);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String err) {
                // Network or parse failure only shows the error text; the typed quantity stays in
                // the field, so Enter can resend it.
                ToastUtil.showToast(RoutineReportGoodsActivity.this, err);
            }
        };
        // retrofitUtil parses the reply as ReportGoodsResultBean and hands it to the listener
        // through ProgressSubscriber.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.AddShopCart",
                json, ReportGoodsResultBean.class);

    }

    /**
     * 弹窗，确认是否最大量报货
     *
     * @param gid
     * @param reportNum
     */
    private void showSureToMaxReportGoods(final String goodsCode, final int gid, final String reportNum) {
        // The message repeats the quantity so the user confirms the exact number. Confirm resends
        // it through maxToReport; Cancel only clears the quantity field, which the caller has
        // already cleared.
        new AlertDialog.Builder(RoutineReportGoodsActivity.this).setTitle("温馨提示")
                .setMessage("超大量报货,报货数量为" + reportNum + ",请您确认报货数量!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The values captured from the original report are reused unchanged, so
                        // the confirmed request names the same product and quantity.
                        maxToReport(goodsCode, gid, reportNum);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                mActivityRoutinereportgoodsEdtInputtoreport.setText(null);
            }
        }).show();
    }


    /**
     * 最大报货
     *
     * @param goodsCode
     * @param gid
     * @param reportNum
     */
    private void maxToReport(final String goodsCode, final int gid, final String reportNum) {

        // Same body as reportGoods except that IsMaxDaily is 1. Only the dialog's confirm button
        // reaches this method, so the flag is sent only after the user has confirmed.
        String json = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ProductCode\\\":\\\"" + goodsCode
                + "\\\",\\\"ProductGID\\\":" + gid + ",\\\"BaoHuoModule\\\":\\\"" + mBaoHuoModule
                + "\\\",\\\"BaoHuoType\\\":\\\"" + mBaoHuoType + "\\\",\\\"Number\\\":\\\"" + reportNum
                + "\\\",\\\"IsMaxDaily\\\":1,\\\"Orderno\\\":\\\"\\\",\\\"UserID\\\":\\\"" + mPhone + "\\\",\\\"UserIP\\\":\\\""
                + SystemUtils.getIPAddress(this) + "\\\"}\"}";
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsResultBean>() {

            @Override
            public void onNext(ReportGoodsResultBean rr) {
                if (rr != null) {
                    //有异常
                    if (rr.isIsError()) {
                        ToastUtil.showToast(RoutineReportGoodsActivity.this, rr.getMessage());
                        mActivityRoutinereportgoodsEdtInputtoreport.setText(null);
                    }
                    //报货成功
                    else {
                        ToastUtil.showToast(RoutineReportGoodsActivity.this, "" + rr.getMessage());
                        //来源物料
                        if (mResource == 100) {
                            finish();
                        } else {
                            mActivityRoutinereportgoodsEdtScan.requestFocus();//重新聚焦,进行下次报货
                            hideKeyboard();//隐藏键盘
                            setBaoHuoInfoNull();
                            mActivityRoutinereportgoodsEdtInputtoreport.setText(null);
                        }

                    }
                }
            }

            @Override
            public void onError(String code, String err) {
                ToastUtil.showToast(RoutineReportGoodsActivity.this, err);
            }
        };
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.AddShopCart",
                json, ReportGoodsResultBean.class);


    }

    // A scan result can be null.
    private static String escapeJson(String s) {
        if (s == null) return null;
        // Backslashes are doubled before quotes are escaped. The other order would also double the
        // backslash added in front of each quote. For example, a"b\ becomes a\"b\\.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /*
    * 根据商品code查询商品信息，查询到之后展示给用户
    * */
    private void findShopOne(String goodsCode) {
        // The reply handling is built first and the request is sent at the end of the method.
        SubscriberOnNextListener<SearchGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<SearchGoodsBean>() {
            @Override
            public void onNext(SearchGoodsBean searchGoodsBeen) {
                mActivityRoutinereportgoodsEdtScan.setText("");//每次搜索结束都清空已输入内容,防止以前旧的code焦点一直存在
                // The field is cleared before the reply is checked, so even a null reply leaves
                // the code field empty and the keyboard hidden.
                hideKeyboard();
                if(searchGoodsBeen!=null){
                    // A non-empty list replaces mSearchGoodsBeanList and is shown. An empty list
                    // clears the details and drops mGoodsInfoBean, so Enter can no longer report
                    // the previous product.
                    if(!searchGoodsBeen.getData().isEmpty()){
                        mSearchGoodsBeanList=searchGoodsBeen.getData();
                        showGoodsInfo(mSearchGoodsBeanList);
                    }else{
                        Toast.makeText(RoutineReportGoodsActivity.this, "未查询到商品数据!", Toast.LENGTH_LONG).show();
                        setBaoHuoInfoNull();
                        mGoodsInfoBean = null;
                    }
                }
            }
            @Override
            public void onError(String code, String err) {
                // On failure only the code field is cleared; the product already shown and
                // mGoodsInfoBean stay as they were.
                mActivityRoutinereportgoodsEdtScan.setText("");
                ToastUtil.showToast(RoutineReportGoodsActivity.this, "网络异常或数据解析异常!");
            }
        };
        // Unlike the other requests, this body nests a real object under jsonRequest with single
        // escaping. It asks for page 1 with page size 1, sorted by ProductClassID ascending. Only
        // KeyWord passes through escapeJson, so a quote in a typed or scanned code stays inside
        // the KeyWord string.
        String json = "{\"jsonRequest\":{\"Page\":\"1\",\"PageSize\":\"1\",\"SortName\":\"ProductClassID\",\"SortOrder\":\"ASC\",\"ShopCode\":\"" + mStoreCode + "\",\"KeyWord\":\"" + escapeJson(goodsCode) + "\",\"CompanyCode\":\"" + mCompanyCode + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.AdjustPrice.BaoHuoProductSearch",
                json, SearchGoodsBean.class);
    }

    /*
    *   根据商品信息查询到之后，先填充基本信息
    *   再根据商品code获取报货建议数量并展示给用户
    *   根据商品gId查询商品库存，并展示给用户
    *   根据商品code查询已经报货的数量，如果已报货数量不为0就展示给用户
    *
    * */

    private String mProductCode = "";
    /**
     * Copy of the shown product's getPickingUnits value, set in showGoodsInfo.
     */
    private int mPickingUnits;

    /**
     * Takes element 0 as the current product, clears the table's old cells and highlight, and
     * starts four independent requests. Their replies fill separate labels in whatever order they
     * arrive, while the name, code, unit, shelf life and price are written at once.
     */
    private void showGoodsInfo(List<SearchGoodsBean.DataBean> data) {
        if (!data.isEmpty()) {
            mGoodsInfoBean = data.get(0);
            // This must run before getTable's reply arrives. Without it, cells and highlight from
            // the previous product would stay wherever the new reply has no row.
            cleanTableColor();
            // The product code and GID are converted to text here; getTable writes the GID
            // unquoted into the body.
            getTable(String.valueOf(mGoodsInfoBean.getProductCode()), String.valueOf(mGoodsInfoBean.getGID()));//查询近7天
            getSuggestGoodsNum(String.valueOf(mGoodsInfoBean.getProductCode()));   //建议报货数量
            getGoodsCurrentStore(String.valueOf(mGoodsInfoBean.getGID()));   //当前库存
            mProductCode = String.valueOf(mGoodsInfoBean.getProductCode());
            getHaveReportGoodsNum(mProductCode);         //已经报货数量
            mPickingUnits = mGoodsInfoBean.getPickingUnits();         //出库单位
            mActivityRoutinereportgoodsTvGoodsname.setText(mGoodsInfoBean.getProductName() + mGoodsInfoBean.getProductSpecifications());
            // Shown here; setBaoHuoInfoNull hides it again after a report or an empty lookup.
            mActivityRoutinereportgoodsLlMorethan7.setVisibility(View.VISIBLE);
            mActivityRoutinereportgoodsTvStoretime2.setText("保质期 : " + String.valueOf(mGoodsInfoBean.getValidPeriod()) + "天");
            mActivityRoutinereportgoodsTvUnit2.setText(String.valueOf(mGoodsInfoBean.getPickingUnits())); //出库单位
            mActivityRoutinereportgoodsTvGoodscode.setText(String.valueOf(mGoodsInfoBean.getProductCode()));
            mActivityRoutinereportgoodsTvInputprice.setText("批发价 : " + String.valueOf(mGoodsInfoBean.getNowGrantPrice()));
            // Focus moves to the quantity field, so the number typed next and the Enter that
            // follows reach the report listener.
            mActivityRoutinereportgoodsEdtInputtoreport.requestFocus();
        }

    }


    @OnClick({R.id.find_back_baohuo_record, R.id.tv_search})
    public void onViewClicked(View view) {
        // One handler for both bound views, chosen by view id; any other id does nothing.
        switch (view.getId()) {
            //返回
            case R.id.find_back_baohuo_record:
                finish();
                break;
            //根据输入code查询商品信息
            case R.id.tv_search:
                // The text is trimmed, and blank input sends no request.
                String goodsCode = mActivityRoutinereportgoodsEdtScan.getText().toString().trim();
                if (!goodsCode.isEmpty()) {
                    findShopOne(goodsCode);
                }
                break;

        }
    }

    /**
     * 查询近7日销量
     *
     * @param goodsCode
     * @param gid
     */
    private void getTable(final String goodsCode, final String gid) {
        SubscriberOnNextListener<ReportTableBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportTableBean>() {

            @Override
            public void onNext(ReportTableBean rr) {
                // A null or error reply leaves the table as cleanTableColor left it: empty and
                // without highlight.
                if (rr != null && !rr.isIsError()) {
                    // On-way quantity and arrival text are filled before the rows; an error reply
                    // leaves these two labels unchanged.
                    mActivityRoutinereportgoodsTvAtload.setText("在途:" + String.valueOf(rr.getData().getOnWay()));//在途
                    mActivityRoutinereportgoodsTvArrive.setText("达:" + rr.getData().getFromTo());//预约提示
                    List<ReportTableBean.DataBean.RowsBean> rowsBeen = rr.getData().getRows();
                    if(!rowsBeen.isEmpty()){
                        int size=rowsBeen.size();
                        // Each row picks its column by T_day: -1 fills column 1, down to -7 for
                        // column 7. Rows with other offsets are ignored, and when two rows share
                        // an offset the later one wins. For example, T_day -3 with Outqty 12,
                        // Saleqty 9 and Lsqty 1 writes 12, 9 and 1 into mOrod3, mSale3 and
                        // mDestory3.
                        for (int i = 0; i < size; i++) {
                            if (rowsBeen.get(i).getT_day() == -1) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod1.setText(String.valueOf(rowsBean.getOutqty()));//报货数量
                                    mSale1.setText(String.valueOf(rowsBean.getSaleqty())); //销售数量
                                    mDestory1.setText(String.valueOf(rowsBean.getLsqty())); //耗损数量
                                }
                            } else if (rowsBeen.get(i).getT_day() == -2) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod2.setText(String.valueOf(rowsBean.getOutqty()));
                                    mSale2.setText(String.valueOf(rowsBean.getSaleqty()));
                                    mDestory2.setText(String.valueOf(rowsBean.getLsqty()));
                                }
                            } else if (rowsBeen.get(i).getT_day() == -3) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod3.setText(String.valueOf(rowsBean.getOutqty()));
                                    mSale3.setText(String.valueOf(rowsBean.getSaleqty()));
                                    mDestory3.setText(String.valueOf(rowsBean.getLsqty()));
                                }
                            } else if (rowsBeen.get(i).getT_day() == -4) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod4.setText(String.valueOf(rowsBean.getOutqty()));
                                    mSale4.setText(String.valueOf(rowsBean.getSaleqty()));
                                    mDestory4.setText(String.valueOf(rowsBean.getLsqty()));
                                }
                            } else if (rowsBeen.get(i).getT_day() == -5) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod5.setText(String.valueOf(rowsBean.getOutqty()));
                                    mSale5.setText(String.valueOf(rowsBean.getSaleqty()));
                                    mDestory5.setText(String.valueOf(rowsBean.getLsqty()));
                                }
                            } else if (rowsBeen.get(i).getT_day() == -6) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod6.setText(String.valueOf(rowsBean.getOutqty()));
                                    mSale6.setText(String.valueOf(rowsBean.getSaleqty()));
                                    mDestory6.setText(String.valueOf(rowsBean.getLsqty()));
                                }
                            } else if (rowsBeen.get(i).getT_day() == -7) {
                                ReportTableBean.DataBean.RowsBean rowsBean = rowsBeen.get(i);
                                if (rowsBean != null){
                                    mOrod7.setText(String.valueOf(rowsBean.getOutqty()));
                                    mSale7.setText(String.valueOf(rowsBean.getSaleqty()));
                                    mDestory7.setText(String.valueOf(rowsBean.getLsqty()));
                                }
                            }
                        }
                    }
                    //设置背景色
                    if (rr.getData().getSelCol() == -1) {
                        table2Background1();
                    } else if (rr.getData().getSelCol() == -2) {
                        table2Background2();
                    } else if (rr.getData().getSelCol() == -3) {
                        table2Background3();
                    } else if (rr.getData().getSelCol() == -4) {
                        table2Background4();
                    } else if (rr.getData().getSelCol() == -5) {
                        table2Background5();
                    } else if (rr.getData().getSelCol() == -6) {
                        table2Background6();
                    } else if (rr.getData().getSelCol() == -7) {
                        table2Background7();
                    }
                }
            }

            // Failures are ignored, and the table stays cleared.
            @Override
            public void onError(String code, String err) {
            }
        };
        // GDGID is unquoted, so gid must be numeric text; showGoodsInfo passes String.valueOf of
        // an int.
        String json = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GDCODE\\\":\\\"" + goodsCode + "\\\",\\\"GDGID\\\":" + gid + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetProductReport_V2", json, ReportTableBean.class);
    }

    /**
     * 查询建议报货量
     */

    public void getSuggestGoodsNum(String GDCode) {
        SubscriberOnNextListener<GetProductProposeNumBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductProposeNumBean>() {

            @Override
            public void onNext(GetProductProposeNumBean gp) {

                // Any exception while reading the reply, such as a missing data object, is
                // swallowed and the label is reset to its blank text. An empty suggestion is shown
                // as 0.
                try {
                    String suggestNum = gp.getData().getProposeNum();
                    if (suggestNum.length() > 0) {
                        mActivityRoutinereportgoodsTvSuggestreport.setText("建议报: " + suggestNum);
                    } else {
                        mActivityRoutinereportgoodsTvSuggestreport.setText("建议报: 0");
                    }
                } catch (Exception e) {
                    mActivityRoutinereportgoodsTvSuggestreport.setText("建议报货量 : ");
                }
            }

            // Request failures leave the suggestion label unchanged.
            @Override
            public void onError(String code, String err) {
            }
        };
        // Only store and product code are sent, in the same wrapped, double-escaped form as the
        // other requests.
        String json = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GDCODE\\\":\\\"" + GDCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.GetProductProposeNum",
                json, GetProductProposeNumBean.class);
    }

    /*
        请求当前库存
     */

    public void getGoodsCurrentStore(String goodsGid) {
        SubscriberOnNextListener<CurrentStoreBean> subscriberOnNextListener = new SubscriberOnNextListener<CurrentStoreBean>() {

            @Override
            public void onNext(CurrentStoreBean cs) {

                // Only the first row's Qty is shown; an empty row list leaves the stock label
                // unchanged.
                if (cs != null) {
                    List<CurrentStoreBean.DataBean.RowsBean> rows = cs.getData().getRows();
                    if (!rows.isEmpty()) {
                        CurrentStoreBean.DataBean.RowsBean currentStoreBean = rows.get(0);
                        mActivityRoutinereportgoodsTvCurrentstore.setText("当前库存:" + String.valueOf(currentStoreBean.getQty()));
                    }
                }
            }

            @Override
            public void onError(String code, String err) {
            }
        };
        // GoodList is a one-element array holding the GID as quoted text; GID 42 gives GoodList
        // ["42"] inside the wrapped string.
        String json = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":["
                + "\\\"" + goodsGid + "\\\"]}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQueryInvs",
                json, CurrentStoreBean.class);
    }

    /*
    *请求已经报货数量
    * */

    public void getHaveReportGoodsNum(String goodsCode) {
        SubscriberOnNextListener<HaveReportGoodsNumBean> subscriberOnNextListener = new SubscriberOnNextListener<HaveReportGoodsNumBean>() {

            @Override
            public void onNext(HaveReportGoodsNumBean havereport) {

                // Error replies and failures leave the label unchanged.
                if (havereport != null && !havereport.isIsError()) {
                    List<HaveReportGoodsNumBean.DataBean.RowsBean> rows = havereport.getData().getRows();
                    if (!rows.isEmpty()) {
                        HaveReportGoodsNumBean.DataBean.RowsBean data = rows.get(0);
                        // A count of 0 resets the label to its blank text, so only a nonzero count
                        // is shown and coloured.
                        if (data.getBaoHuoNum() != 0) {
                            // Visibility and colour are set only in the nonzero branch; the zero
                            // branch changes just the text.
                            mActivityRoutinereportgoodsTvHavereport.setVisibility(View.VISIBLE);
                            mActivityRoutinereportgoodsTvHavereport.setText("已报: " + String.valueOf(data.getBaoHuoNum()));
                            mActivityRoutinereportgoodsTvHavereport.setTextColor(getApplicationContext().getResources().getColor(R.color.primary_dark));
                        } else {
                            mActivityRoutinereportgoodsTvHavereport.setText("已报: ");
                        }


                    }
                }
            }

            @Override
            public void onError(String code, String err) {
            }
        };
        // Sends CompanyCode as well as ShopCode, with the product code as the only element of
        // GoodList.
        String json = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":["
                + "\\\"" + goodsCode + "\\\"]}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQuery_ShopCartNumber",
                json, HaveReportGoodsNumBean.class);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of Back acts, so holding the key does not repeat the action.
        // That event is consumed, and every other event goes to normal dispatch.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            if (isFocus) {
                finish();
            } else {
                // With isFocus false, Back returns focus to the code field instead of leaving.
                mActivityRoutinereportgoodsEdtScan.requestFocus();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides nothing unless the input method is active and some view has focus with a window
        // token.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    // HIDE_NOT_ALWAYS leaves the keyboard up when the user opened it explicitly.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    //清空当前商品的报货信息
    private void setBaoHuoInfoNull() {
        // Clears the product details and resets the three counter labels to their blank captions.
        // The history table is left alone; cleanTableColor empties it when the next product is
        // shown. mGoodsInfoBean is not changed here.
        mActivityRoutinereportgoodsTvGoodsname.setText(null);
        mActivityRoutinereportgoodsTvGoodscode.setText(null);
        mActivityRoutinereportgoodsTvUnit2.setText(null);   //出库单位
        mActivityRoutinereportgoodsTvTodaysale.setText(null);
        mActivityRoutinereportgoodsTvMonthsale.setText(null);
        mActivityRoutinereportgoodsTvStoretime2.setText(null);   //保质期
        // INVISIBLE rather than GONE keeps the block's space in the layout, so the screen does not
        // shift between products.
        mActivityRoutinereportgoodsLlMorethan7.setVisibility(View.INVISIBLE);
        mActivityRoutinereportgoodsTvHavereport.setText("已报: ");
        mActivityRoutinereportgoodsTvCurrentstore.setText("当前库存 : ");
        mActivityRoutinereportgoodsTvSuggestreport.setText("建议报货量 : ");
    }


    /*
    *获取报货因素
    * */
    public void getWeather() {
        SubscriberOnNextListener<ReportWeatherBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportWeatherBean>() {

            @Override
            public void onNext(ReportWeatherBean getwea) {
                // Only a code of 0 with at least one row counts. Row 0 with IsDefault 1 shows a
                // toast and opens the factor web page; any other reply does nothing.
                if (getwea != null && getwea.getCode().equals("0") && !getwea.getResult().getRows().isEmpty()) {
                    ReportWeatherBean.ResultBean.RowsBean rowsBean = getwea.getResult().getRows().get(0);
                    if (rowsBean.getIsDefault() == 1) {
                        ToastUtil.showToast(RoutineReportGoodsActivity.this, "请先填写今日报货天气因素!");
                        Intent intent = new Intent(RoutineReportGoodsActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "报货因素");
                        // Seconds, not milliseconds. The same value goes into the query and into
                        // the signed text so that both match.
                        timeStamp = System.currentTimeMillis() / 1000;
                        // sign is the MD5Utils digest of the same four fields in the same order,
                        // followed by a key. Changing a field in the URL without changing it in
                        // the signed text makes the two disagree.
                        intent.putExtra("url", "https://pad.store-portal.example/default/index?companycode=" + mCompanyCode + "&storecode=" + mStoreCode + "&userid=" + mPhone + "&timestamp=" + timeStamp + "&sign=" + MD5Utils.getMd5("companycode=" + mCompanyCode + "&storecode=" + mStoreCode + "&userid=" + mPhone + "&timestamp=" + timeStamp +
                                "&key=YOUR_SIGN_KEY")+"&url=/Weather/");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(String code, String err) {

            }
        };
        // Requests page 1 of up to 20 rows sorted by OrderID descending, with isHistory 0 and
        // empty dates; only row 0 of the reply is read.
        String json = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"isHistory\\\":\\\"0\\\",\\\"beginDate\\\":\\\"\\\",\\\"endDate\\\":\\\"\\\"," +
                "\\\"sortname\\\":\\\"OrderID\\\",\\\"sortorder\\\":\\\"desc\\\",\\\"page\\\":\\\"1\\\",\\\"pagesize\\\":\\\"20\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.GetBHYS",
                json, ReportWeatherBean.class);
    }


    //字体背景色修改,只变色当前选中的
    private void table2Background1() {
        // Column 1 is highlighted: header, ordered, sold and loss cells get primary_dark text on
        // collectmoney_yellow. The other columns keep the plain look cleanTableColor gave them.
        mTitle1.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle1.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod1.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod1.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale1.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale1.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory1.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory1.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }

    private void table2Background2() {
        // Column 2 gets the same highlight as column 1.
        mTitle2.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle2.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod2.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod2.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale2.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale2.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory2.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory2.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }

    private void table2Background3() {
        // Column 3 gets the same highlight as column 1.
        mTitle3.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle3.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod3.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod3.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale3.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale3.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory3.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory3.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }

    private void table2Background4() {
        // Column 4 gets the same highlight as column 1.
        mTitle4.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle4.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod4.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod4.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale4.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale4.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory4.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory4.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }

    private void table2Background5() {
        // Column 5 gets the same highlight as column 1.
        mTitle5.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle5.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod5.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod5.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale5.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale5.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory5.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory5.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }

    private void table2Background6() {
        // Column 6 gets the same highlight as column 1.
        mTitle6.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle6.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod6.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod6.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale6.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale6.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory6.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory6.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }

    private void table2Background7() {
        // Column 7 gets the same highlight as column 1.
        mTitle7.setTextColor(getResources().getColor(R.color.primary_dark));
        mTitle7.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mOrod7.setTextColor(getResources().getColor(R.color.primary_dark));
        mOrod7.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mSale7.setTextColor(getResources().getColor(R.color.primary_dark));
        mSale7.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));

        mDestory7.setTextColor(getResources().getColor(R.color.primary_dark));
        mDestory7.setBackgroundColor(getResources().getColor(R.color.collectmoney_yellow));
    }


    //清除前面商品颜色
    private void cleanTableColor() {
        // All seven columns go back to black on white. The header keeps its text while the three
        // data rows are emptied, because getTable writes only the cells for the rows it receives.
        mTitle1.setTextColor(getResources().getColor(R.color.black));
        mTitle1.setBackgroundColor(getResources().getColor(R.color.white));
        mTitle2.setTextColor(getResources().getColor(R.color.black));
        mTitle2.setBackgroundColor(getResources().getColor(R.color.white));
        mTitle3.setTextColor(getResources().getColor(R.color.black));
        mTitle3.setBackgroundColor(getResources().getColor(R.color.white));
        mTitle4.setTextColor(getResources().getColor(R.color.black));
        mTitle4.setBackgroundColor(getResources().getColor(R.color.white));
        mTitle5.setTextColor(getResources().getColor(R.color.black));
        mTitle5.setBackgroundColor(getResources().getColor(R.color.white));
        mTitle6.setTextColor(getResources().getColor(R.color.black));
        mTitle6.setBackgroundColor(getResources().getColor(R.color.white));
        mTitle7.setTextColor(getResources().getColor(R.color.black));
        mTitle7.setBackgroundColor(getResources().getColor(R.color.white));

        // Ordered cells are emptied as well as recoloured, so a product with fewer rows shows
        // blanks instead of old numbers.
        mOrod1.setTextColor(getResources().getColor(R.color.black));
        mOrod1.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod1.setText(null);
        mOrod2.setTextColor(getResources().getColor(R.color.black));
        mOrod2.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod2.setText(null);
        mOrod3.setTextColor(getResources().getColor(R.color.black));
        mOrod3.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod3.setText(null);
        mOrod4.setTextColor(getResources().getColor(R.color.black));
        mOrod4.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod4.setText(null);
        mOrod5.setTextColor(getResources().getColor(R.color.black));
        mOrod5.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod5.setText(null);
        mOrod6.setTextColor(getResources().getColor(R.color.black));
        mOrod6.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod6.setText(null);
        mOrod7.setTextColor(getResources().getColor(R.color.black));
        mOrod7.setBackgroundColor(getResources().getColor(R.color.white));
        mOrod7.setText(null);

        mSale1.setTextColor(getResources().getColor(R.color.black));
        mSale1.setBackgroundColor(getResources().getColor(R.color.white));
        mSale1.setText(null);
        mSale2.setTextColor(getResources().getColor(R.color.black));
        mSale2.setBackgroundColor(getResources().getColor(R.color.white));
        mSale2.setText(null);
        mSale3.setTextColor(getResources().getColor(R.color.black));
        mSale3.setBackgroundColor(getResources().getColor(R.color.white));
        mSale3.setText(null);
        mSale4.setTextColor(getResources().getColor(R.color.black));
        mSale4.setBackgroundColor(getResources().getColor(R.color.white));
        mSale4.setText(null);
        mSale5.setTextColor(getResources().getColor(R.color.black));
        mSale5.setBackgroundColor(getResources().getColor(R.color.white));
        mSale5.setText(null);
        mSale6.setTextColor(getResources().getColor(R.color.black));
        mSale6.setBackgroundColor(getResources().getColor(R.color.white));
        mSale6.setText(null);
        mSale7.setTextColor(getResources().getColor(R.color.black));
        mSale7.setBackgroundColor(getResources().getColor(R.color.white));
        mSale7.setText(null);

        mDestory1.setTextColor(getResources().getColor(R.color.black));
        mDestory1.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory1.setText(null);
        mDestory2.setTextColor(getResources().getColor(R.color.black));
        mDestory2.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory2.setText(null);
        mDestory3.setTextColor(getResources().getColor(R.color.black));
        mDestory3.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory3.setText(null);
        mDestory4.setTextColor(getResources().getColor(R.color.black));
        mDestory4.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory4.setText(null);
        mDestory5.setTextColor(getResources().getColor(R.color.black));
        mDestory5.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory5.setText(null);
        mDestory6.setTextColor(getResources().getColor(R.color.black));
        mDestory6.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory6.setText(null);
        mDestory7.setTextColor(getResources().getColor(R.color.black));
        mDestory7.setBackgroundColor(getResources().getColor(R.color.white));
        mDestory7.setText(null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result that carries data is handled as a scan, and its result extra is looked up
        // directly.
        if (data != null) {
            String code = data.getStringExtra("result");

            // findShopOne clears the code field and then shows the match or a not-found message.
            findShopOne(code);
        }
    }


}
