/*
 * Shows a goods-report analysis for one store as a scrollable table plus two totals, filtered by a
 * date range, a product category and a unit class chosen on screen. onCreate binds the views.
 * initView then fills both dates with today, requests the categories for the spinner, builds the
 * seven table columns and the response listener, and sends a first query for today. The radio
 * group, spinner and date pickers only update cls, mTypeSubString or the date TextViews; nothing
 * is queried again until search is tapped, when onViewClicked reads those values and calls
 * initData. Each successful response rebuilds the table, turns subtotal rows red and writes the
 * first total row.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.app.DatePickerDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.huadongapp.InventClassTypeBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsAnlysicBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * mStoreCode, mCompanyCode and retrofitUtil are not declared here and are inherited from
 * BaseActivity; initData and showTip read them.
 */
public class ReportGoodsAnlysicActivity extends BaseActivity {


    @Bind(R.id.activity_reportgoodsanlysic_startdate)
    TextView mActivityReportgoodsanlysicStartdate;
    @Bind(R.id.activity_reportgoodsanlysic_enddate)
    TextView mActivityReportgoodsanlysicEnddate;
    @Bind(R.id.activity_reportgoodsanlysic_total1)
    TextView mActivityReportgoodsanlysicTotal1;
    @Bind(R.id.activity_reportgoodsanlysic_total2)
    TextView mActivityReportgoodsanlysicTotal2;
    @Bind(R.id.activity_reportgoodsanlysic_smarttable)
    SmartTable mActivityReportgoodsanlysicSmarttable;
    @Bind(R.id.activity_reportgoodsanlysic_sp)
    Spinner mActivityReportgoodsanlysicSp;
    @Bind(R.id.activity_reportgoodsanlysic_search)
    TextView mActivityReportgoodsanlysicSearch;
    @Bind(R.id.activity_reportgoodsanlysic_radio_xs)
    RadioButton mActivityReportgoodsanlysicRadioXs;
    @Bind(R.id.activity_reportgoodsanlysic_radio_cg)
    RadioButton mActivityReportgoodsanlysicRadioCg;
    @Bind(R.id.activity_reportgoodsanlysic_rg)
    RadioGroup mActivityReportgoodsanlysicRg;
    @Bind(R.id.activity_reportgoodsanlysic_tip)
    TextView mActivityReportgoodsanlysicTip;
    @Bind(R.id.activity_reportgoodsanlysic_none)
    TextView mActivityReportgoodsanlysicNone;
    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBackBaohuoRecord;

    /**
     * Wraps allItems itself, so entries added to that list in the category callback show up in the
     * spinner once the adapter is attached.
     */
    private ArrayAdapter<String> mStringArrayAdapter;

    private Calendar calendar;
    /**
     * mYear, mMonth and mDay are captured once in initView and used as the starting selection of
     * both date pickers; mMonth keeps Calendar's zero-based month, which DatePickerDialog also
     * expects.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Each column's second argument names the AnalyseTbBean field it reads; all seven columns are
     * built once and reused for every response.
     */
    private Column<String> mDate;
    private Column<String> mType;
    private Column<String> mReportCount;
    private Column<String> mSuggestReportCount;
    private Column<String> mT6SaleCount;
    private Column<String> mReportPrice;
    private Column<String> mSuggestReportPrice;
    /**
     * Rows of the current table; cleared at the start of every response and refilled only when the
     * response is not an error.
     */
    private List<ReportGoodsAnlysicBean.DataBean.AnalyseTbBean> mList = new ArrayList<>();
    /**
     * Category id picked in the spinner, or empty when the first "=全部=" entry is selected; sent as
     * productSort.
     */
    private String mTypeSubString = "";
    /**
     * Row indexes of subtotal rows, collected while the table colours its cells and used to colour
     * the rest of those rows.
     */
    private List<Integer> mRowList = new ArrayList<>();
    /**
     * Unit class sent as BigProType: "1" for the radio_xs button, "2" for radio_cg; starts at "1".
     */
    private String cls = "1";
    /**
     * Holds the last built tip dialog so that its close button can dismiss it.
     */
    private NormalAlertDialog mTipDialog;
    /**
     * Spinner entries: position 0 is "=全部=" and each later entry has the form ID-Name.
     */
    private List<String> allItems = new ArrayList<String>();

    /**
     * One listener serves both the first query and every search, so both render their results the
     * same way.
     */
    private SubscriberOnNextListener<ReportGoodsAnlysicBean> mSubscriberOnNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportgoodsanlysic);
        // Binding must come before initView, which reads the bound fields straight away.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        // Both date TextViews start with this value, and the first query uses it as both start and
        // end.
        String currentData = SystemUtils.getCurrentData();
        mActivityReportgoodsanlysicStartdate.setText(currentData);
        mActivityReportgoodsanlysicEnddate.setText(currentData);

        getType4Net();

        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);//Calendar.MONTH:An integer used to represent a month. 是从0到11
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        //日期
        mDate = new Column<>("日期", "CalcDate");
        // The date column is fixed, so it stays visible while the other columns scroll sideways.
        mDate.setFixed(true);
        //类别
        mType = new Column<>("类别", "ProductType");
        //报货数量
        mReportCount = new Column<>("报货数量", "BaoHuoCount");
        //建议报货量
        mSuggestReportCount = new Column<>("建议报货量", "SuggestBaoHuoCount");
        //T-6销量
        mT6SaleCount = new Column<>("T-6销量", "T6SaleCount");
        //报货金额
        mReportPrice = new Column<>("报货金额", "BaoHuoTotalPrice");
        //建议报货额
        mSuggestReportPrice = new Column<>("建议报货额", "SuggestBHTotalPrice");

        // This must be assigned before initData runs, because each query builds its
        // ProgressSubscriber from this field.
        mSubscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsAnlysicBean>() {

            @Override
            public void onNext(ReportGoodsAnlysicBean reportGoodsAnlysicBean) {
                // mList is emptied before the error check, so an error response leaves it empty
                // while the table and totals are not updated here.
                mList.clear();
                if (!reportGoodsAnlysicBean.isIsError()) {
                    mRowList.clear();
                    List<ReportGoodsAnlysicBean.DataBean.AnalyseTbBean> analyseTb = reportGoodsAnlysicBean.getData().getAnalyseTb();
                    for (int i = 0; i < analyseTb.size(); i++) {
                        ReportGoodsAnlysicBean.DataBean.AnalyseTbBean analyseTbBean = analyseTb.get(i);
                        String calcDate = analyseTbBean.getCalcDate();
                        // Everything before "T" is kept, so "YYYY-MM-DDThh:mm:ss" becomes
                        // "YYYY-MM-DD"; the next line drops the part up to the first "-" to leave
                        // "MM-DD".
                        String dateSub = calcDate.substring(0, calcDate.indexOf("T"));
                        analyseTbBean.setCalcDate(dateSub.substring(dateSub.indexOf("-") + 1, dateSub.length()));
                        String productType = analyseTbBean.getProductType();
                        // The trimmed type is what the table shows and what getTextColor compares
                        // against "小计".
                        analyseTbBean.setProductType(productType.trim());
                        mList.add(analyseTbBean);
                    }

                    // A new TableData is built for each response. It uses the seven columns in
                    // this order and wraps mList, which the next response clears and refills.
                    TableData<ReportGoodsAnlysicBean.DataBean.AnalyseTbBean> tableData = new TableData<ReportGoodsAnlysicBean.DataBean.AnalyseTbBean>("报货分析", mList,
                            mDate, mType, mReportCount, mSuggestReportCount, mT6SaleCount, mReportPrice, mSuggestReportPrice);

                    mActivityReportgoodsanlysicSmarttable.setTableData(tableData);
                    // Content, column titles and the table title all use the same font size 35 and
                    // colour.
                    mActivityReportgoodsanlysicSmarttable.getConfig().setContentStyle(new FontStyle(35, Color.parseColor("#80000000")));
                    mActivityReportgoodsanlysicSmarttable.getConfig().setColumnTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));//列标题文字样式
                    mActivityReportgoodsanlysicSmarttable.getConfig().setTableTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));//表格标题文字样式
                    mActivityReportgoodsanlysicSmarttable.getConfig().setShowYSequence(false);//隐藏序号列
                    mActivityReportgoodsanlysicSmarttable.getConfig().setFixedYSequence(true);//序号列固定
                    mActivityReportgoodsanlysicSmarttable.getConfig().setShowXSequence(false);//隐藏列序号行
                    // A new format replaces the previous one on each response. getTextColor runs
                    // as cells are drawn, so its results depend on the order in which the table
                    // visits cells.
                    mActivityReportgoodsanlysicSmarttable.getConfig().setContentCellBackgroundFormat(new ICellBackgroundFormat<CellInfo>() {
                        @Override
                        public int getTextColor(CellInfo cellInfo) {
                            if (null != cellInfo) {
                                // A "小计" cell is red and records its row, so later cells of that
                                // row can be matched.
                                if ("小计".equals(cellInfo.value)) {
                                    mRowList.add(cellInfo.row);
                                    return Color.parseColor("#FF0000");
                                } else {
                                    // Cells containing "-", such as the MM-DD dates, are never
                                    // turned red by row. Other cells are red only if their row is
                                    // already recorded, which needs the subtotal cell to be drawn
                                    // first. For example, in a row whose type cell is "小计", the
                                    // count and price cells turn red but the date cell does not.
                                    if (!cellInfo.value.contains("-")) {
                                        // The same row can be recorded many times across redraws;
                                        // the loop only tests membership, so duplicates do not
                                        // change the result.
                                        for (int i = 0; i < mRowList.size(); i++) {
                                            if (cellInfo.row == mRowList.get(i)) {
                                                return Color.parseColor("#FF0000");
                                            }
                                        }
                                    }
                                }
                            }
                            return 0;
                        }

                        @Override
                        public void drawBackground(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {

                        }
                    });

                    // Only the first total row is shown; if the list is empty, both total labels
                    // keep their earlier text.
                    final List<ReportGoodsAnlysicBean.DataBean.TotalDataBean> totalData = reportGoodsAnlysicBean.getData().getTotalData();
                    if (!totalData.isEmpty()) {
                        ReportGoodsAnlysicBean.DataBean.TotalDataBean totalDataBean = totalData.get(0);
                        mActivityReportgoodsanlysicTotal1.setText("合计: " + String.valueOf(totalDataBean.getTalBaoHuo()));
                        mActivityReportgoodsanlysicTotal2.setText("金额: " + String.valueOf(totalDataBean.getTalBaoHuoTotalPrice()));
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Request failures only show a toast; the table and totals stay as they were.
                Toast.makeText(ReportGoodsAnlysicActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // The first query runs from today to today, with no category and unit class "1".
        initData(currentData, currentData, mTypeSubString, cls);
    }

    /**
     * Builds the request body and sends the analysis request; the result arrives in
     * mSubscriberOnNextListener.
     */
    private void initData(String stTime, String endTime, String productSort, String BigProType) {
        String proType = "";
        // A chosen category takes priority: when productSort is non-empty, BigProType is sent
        // blank, otherwise the radio class is sent. For example, category "12" with cls "2" sends
        // productSort 12 and an empty BigProType.
        if (productSort.length() > 0) {
            proType = "";
        } else {
            proType = BigProType;
        }
        // The inner request is a JSON string embedded as the value of jsonRequest, hence the
        // escaped quotes; the values are concatenated in as they are.
        String tbBiz = "{\"jsonRequest\":\"{\\\"stTime\\\":\\\"" + stTime + "\\\"" +
                ",\\\"endTime\\\":\\\"" + endTime + "\\\"" +
                ",\\\"productSort\\\":\\\"" + productSort + "\\\"" +
                ",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"" +
                ",\\\"BigProType\\\":\\\"" + proType + "\\\"" +
                ",\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"}\"}";
        //请求报货分析数据
        retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetCalcBaoHuoAnalyse", tbBiz, ReportGoodsAnlysicBean.class);

    }

    /**
     * The radio group listener only records the class for the next search and sends no request.
     */
    private void initListener() {
        //报货单位类别的筛选
        mActivityReportgoodsanlysicRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Two separate ifs compare checkedId with each button's id; any other id leaves
                // cls unchanged.
                if (mActivityReportgoodsanlysicRadioXs.getId() == checkedId) {
                    cls = "1";
                }
                if (mActivityReportgoodsanlysicRadioCg.getId() == checkedId) {
                    cls = "2";
                }

            }
        });
        //开始时间的选择
        mActivityReportgoodsanlysicStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers open at the date captured in initView, not at the date currently
                // shown in the TextView.
                final DatePickerDialog mDatePickerDialog = new DatePickerDialog(ReportGoodsAnlysicActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //在此处输出月份和日期时需要考虑到本身的数值加1和加0的问题
                        if ((monthOfYear + 1) < 10) {
                            // Months arrive zero-based, so one is added, and a month or day below
                            // 10 gets a leading zero. For example, monthOfYear 8 with dayOfMonth 5
                            // gives year + "-09-05", and monthOfYear 10 with dayOfMonth 12 gives
                            // year + "-11-12".
                            if (dayOfMonth < 10) {
                                mActivityReportgoodsanlysicStartdate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityReportgoodsanlysicStartdate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                mActivityReportgoodsanlysicStartdate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityReportgoodsanlysicStartdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                mDatePickerDialog.show();
            }
        });
        //结束时间的选择
        mActivityReportgoodsanlysicEnddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same formatting as the start picker but writes into the end date view;
                // search sends this text unchanged as endTime.
                DatePickerDialog mDatePickerDialog2 = new DatePickerDialog(ReportGoodsAnlysicActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //在此处输出月份和日期时需要考虑到本身的数值加1和加0的问题
                        if ((monthOfYear + 1) < 10) {
                            if (dayOfMonth < 10) {
                                mActivityReportgoodsanlysicEnddate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityReportgoodsanlysicEnddate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                mActivityReportgoodsanlysicEnddate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityReportgoodsanlysicEnddate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                mDatePickerDialog2.show();
            }
        });

    }

    private void getType4Net() {
        mStringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, allItems);
        //请求分类信息
        SubscriberOnNextListener<InventClassTypeBean> subscriberOnNextListener = new SubscriberOnNextListener<InventClassTypeBean>() {
            @Override
            public void onNext(InventClassTypeBean inventClassTypeBean) {
                // Position 0 holds "=全部=", which the spinner listener treats as no category
                // filter.
                allItems.add("=全部=");
                for (int i = 0; i < inventClassTypeBean.getData().size(); i++) {
                    // Each entry is ID-Name with the name trimmed; the selection handler takes the
                    // ID from the text before the first "-".
                    allItems.add(inventClassTypeBean.getData().get(i).getID() + "-" + inventClassTypeBean.getData().get(i).getName().trim());
                }
                // The adapter is attached only in this callback, so the spinner has no adapter
                // until the category response arrives, and an error leaves it without one.
                mActivityReportgoodsanlysicSp.setAdapter(mStringArrayAdapter);//显示在布局文件当中
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        String tbBiz = "{\"\":\"{\\\"ClassType\\\":\\\"1\\\",\\\"ParentID\\\":\\\"\\\"}\"}";

        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetProductClass", tbBiz, InventClassTypeBean.class);

        // Selecting a category only stores its id for the next search.
        mActivityReportgoodsanlysicSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {

                    String item = allItems.get(position);
                    System.out.println(item);
                    // Keeps the text before the first "-", so the entry "12-Name" gives "12".
                    mTypeSubString = item.substring(0, item.indexOf("-"));
                    System.out.println(mTypeSubString);
                } else {
                    mTypeSubString = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 返回、提示与查询
     */
    @OnClick({R.id.find_back_baohuo_record, R.id.activity_reportgoodsanlysic_tip, R.id.activity_reportgoodsanlysic_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.find_back_baohuo_record:
                finish();
                break;
            case R.id.activity_reportgoodsanlysic_tip:
                showTip();
                break;
            //查询
            case R.id.activity_reportgoodsanlysic_search:
                // The dates are read back from the TextViews, so whatever initView or the pickers
                // wrote there is sent unchanged; cls and mTypeSubString hold the latest radio and
                // spinner choices.
                String reportGoodsStartTime = mActivityReportgoodsanlysicStartdate.getText().toString();
                String reportGoodsEndTime = mActivityReportgoodsanlysicEnddate.getText().toString();
                initData(reportGoodsStartTime, reportGoodsEndTime, mTypeSubString, cls);
                break;
        }
    }

    private void showTip() {
        // A company code of "GD" or "gd" gets the five-line tip text; every other code gets the
        // two-line text.
        if (mCompanyCode.equals("GD") || mCompanyCode.equals("gd")) {
            // The dialog can only be closed with its single button, because touching outside it is
            // disabled.
            mTipDialog = new NormalAlertDialog.Builder(ReportGoodsAnlysicActivity.this)
                    .setHeight(0.5f)
                    .setWidth(0.7f)
                    .setTitleVisible(true)
                    .setTitleText("温馨提示")
                    .setTitleTextColor(R.color.colorPrimary)
                    .setContentText("1.门店鲜食报货截止时间为当天10点\n2.门店熟食报货截止时间为当天15点\n3.门店常规报货截止时间为当天21点\n4.门店面包报货截止时间为当天21点\n5.门店冷冻品报货截止时间为当天21点")
                    .setContentTextColor(R.color.colorPrimaryDark)
                    .setSingleMode(true)
                    .setSingleButtonText("关闭")
                    .setSingleButtonTextColor(R.color.colorAccent)
                    .setCanceledOnTouchOutside(false)
                    .setSingleListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mTipDialog is reassigned on each tip tap, so this dismisses the most
                            // recently built dialog.
                            mTipDialog.dismiss();
                        }
                    })
                    .build();
            mTipDialog.show();
        } else {
            // Same dialog settings as the branch above; only the content text differs.
            mTipDialog = new NormalAlertDialog.Builder(ReportGoodsAnlysicActivity.this)
                    .setHeight(0.5f)
                    .setWidth(0.7f)
                    .setTitleVisible(true)
                    .setTitleText("温馨提示")
                    .setTitleTextColor(R.color.colorPrimary)
                    .setContentText("1.门店鲜食报货超过当天15点算在第二天报货记录\n2.常温商品报货超过当天10点算在第二天报货记录")
                    .setContentTextColor(R.color.colorPrimaryDark)
                    .setSingleMode(true)
                    .setSingleButtonText("关闭")
                    .setSingleButtonTextColor(R.color.colorAccent)
                    .setCanceledOnTouchOutside(false)
                    .setSingleListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipDialog.dismiss();
                        }
                    })
                    .build();
            mTipDialog.show();
        }
    }
}
