/*
 * Shows a store's daily and monthly sales on two swipeable pages, each holding a SmartTable filled
 * from a server query. onCreate binds the header views, then initView inflates both pages, builds
 * the column definitions and the two response listeners. initData then sends one day query and one
 * month query and wires the search buttons to send them again with the date text the user picked.
 * The listeners and the search buttons share the column fields and the dataDay and dataMonth
 * lists, so initView must run before initData. The header tabs and the pager keep each other's
 * highlight in step.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.taldalin.app.shopkeeper.adapter.ViewPageAdapter;
import com.taldalin.app.shopkeeper.bean.DaySalesQuery;
import com.taldalin.app.shopkeeper.bean.MonthSalesQuery;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 销售查询（日销售 / 月销售）
 */
public class SaleQueryActivity extends BaseActivity {


    @Bind(R.id.label_apply_iv_goback)
    FrameLayout labelApplyIvGoback;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.return_report_top)
    RelativeLayout returnReportTop;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_xian_day)
    TextView tvXianDay;
    @Bind(R.id.ll_day)
    LinearLayout llDay;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_xian_month)
    TextView tvXianMonth;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Today's date, read once in initView. mMonth is zero-based, as Calendar.MONTH returns it.
     * Nothing updates these fields later, so the day picker always opens on today.
     */
    private Calendar calendar;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The inflated day page (pager index 0) and month page (pager index 1).
     */
    View view1;
    View view2;
    private SmartTable tableDay;
    private SmartTable tableMonth;
    private TextView tvShopCodeDay;
    private TextView tvDayTime;
    private TextView tvSearchDay;
    private TextView tvShopCodeMonth;
    ViewPageAdapter mViewPageAdapter;
    private TextView tvMonthTime;
    private TextView tvSearchMonth;
    /**
     * Day table columns. The second constructor argument names the field each column reads from
     * DaySalesQuery.DataBean.RowsBean.
     */
    private Column<String> riQi;
    private Column<String> xingQi;
    private Column<Double> zongXiaoShouE;
    private Column<Double> xiaoShouE;
    private Column<Double> maoLiE;
    private Column<Double> maoLiLv;
    private Column<Double> feiYanXiaoShou;
    private Column<Double> feiYanMaoLi;
    private Column<Double> feiYanMaoLiLv;
    private Column<Double> laiKeShu;
    private Column<Double> keDanJia;
    private Column<Double> yanXiaoShou;
    private Column<Double> yinLiaoXiaoShou;
    private Column<Double> xianShiXiaoShou;
    private Column<Double> huiYuanXiaoShou;
    private Column<Double> qitaxiaoshou;
    ArrayList viewList;
    private Column<Double> day_dde;
    private Column<Double> day_mle;
    private Column<Double> kaXiaoShou;
    private Column<Double> caiPiao;
    private Column<Double> chongZhang;
    /**
     * Built once in initView and reused by the first day request and by every search click.
     */
    private SubscriberOnNextListener<DaySalesQuery> subscriberDay;
    /**
     * The rows behind each table. Each response clears and refills this same list object.
     */
    private List<DaySalesQuery.DataBean.RowsBean> dataDay = new ArrayList<>();
    private List<MonthSalesQuery.DataBean.RowsBean> dataMonth = new ArrayList<>();
    private SubscriberOnNextListener<MonthSalesQuery> subscriberMonth;
    /**
     * Month table columns, read from MonthSalesQuery.DataBean.RowsBean. They are separate objects
     * from the day columns even where the field names are the same.
     */
    private Column<String> yueFen;
    private Column<Double> zongXiaoShouEmonth;
    private Column<String> xiaoShouEmonth;
    private Column<String> maoLiEmonth;
    private Column<String> maoLiLvmonth;
    private Column<String> feiYanXiaoShoumonth;
    private Column<String> feiYanMaoLimonth;
    private Column<String> feiYanMaoLiLvmonth;
    private Column<String> riXiaoShou;
    private Column<String> feiYanRiXiaoShou;
    private Column<String> yanXiaoShoumonth;
    private Column<String> yinLiaoXiaoShoumonth;
    private Column<String> xianShiXiaoShoumonth;
    private Column<String> huiYuanXiaoShoumonth;
    private Column<Double> qitaxiaoshoumonth;
    private Column<String> ljdde;
    private Column<String> ljmle;
    private Column<String> kaXiaoShoumonth;
    private Column<String> chongZhangmonth;



    /**
     * ButterKnife.bind must follow setContentView so the header views exist. initView must come
     * before initData, because initData uses the page views and listeners that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_search);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(this);
        // Both pages are inflated with no parent and reach the pager only through viewList.
        view1 = lf.inflate(R.layout.viewpager_day_sale, null);
        view2 = lf.inflate(R.layout.viewpager_month_sale, null);


        //3,日销售viewpager1初始化
        tvShopCodeDay = (TextView) view1.findViewById(R.id.tv_shop_code_day);
        // This tv_day is looked up inside the day page, so tvDayTime is a different view from the
        // header tab field tvDay, even though both use the same id name.
        tvDayTime = (TextView) view1.findViewById(R.id.tv_day);
        tvSearchDay = (TextView) view1.findViewById(R.id.tv_search_day);
        tableDay = (SmartTable) view1.findViewById(R.id.table_day);


        //4,月销售viewpager2初始化
        tvShopCodeMonth = (TextView) view2.findViewById(R.id.tv_shop_code_month);
        // As with the day page, this tv_month belongs to the month page, not to the header tab
        // tvMonth.
        tvMonthTime = (TextView) view2.findViewById(R.id.tv_month);
        tvSearchMonth = (TextView) view2.findViewById(R.id.tv_search_month);
        tableMonth = (SmartTable) view2.findViewById(R.id.table_month);


        // A view's position in this list is the page index used by setCurrentItem and
        // onPageSelected: 0 is day, 1 is month.
        viewList = new ArrayList();// 将要分页显示的View装入数组中
        viewList.add(view1);
        viewList.add(view2);

        mViewPageAdapter = new ViewPageAdapter(viewList);
        viewpager.setAdapter(mViewPageAdapter);


        // The pager starts on the day page.
        viewpager.setCurrentItem(0);

        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DATE);


        // The date column is fixed, so it stays visible while the wide table scrolls sideways.
        riQi = new Column<>("日期", "RiQi");
        riQi.setFixed(true);

        xingQi = new Column<>("星期", "XingQi");
        zongXiaoShouE = new Column<>("总销售额", "ZongXiaoShouE");
        xiaoShouE = new Column<>("销售额", "XiaoShouE");
        maoLiE = new Column<>("毛利额", "MaoLiE");
        maoLiLv = new Column<>("毛利率", "MaoLiLv");
        feiYanXiaoShou = new Column<>("非烟销售", "FeiYanXiaoShou");
        feiYanMaoLi = new Column<>("非烟毛利", "FeiYanMaoLi");
        feiYanMaoLiLv = new Column<>("非烟毛利率", "FeiYanMaoLiLv");
        laiKeShu = new Column<>("来客数", "LaiKeShu");
        keDanJia = new Column<>("客单价", "KeDanJia");
        yanXiaoShou = new Column<>("烟销售", "YanXiaoShou");
        yinLiaoXiaoShou = new Column<>("饮料销售", "YinLiaoXiaoShou");
        xianShiXiaoShou = new Column<>("鲜食销售", "XianShiXiaoShou");
        huiYuanXiaoShou = new Column<>("会员销售", "HuiYuanXiaoShou");
        // This column reads the lowercase field qitaxiaoshou, unlike the capitalised names around
        // it.
        qitaxiaoshou = new Column<>("其他销售", "qitaxiaoshou");
        // Unlike the other day columns, these two read the snake-case fields day_dde and day_mle.
        day_dde = new Column<>("线上销售额", "day_dde");
        day_mle = new Column<>("线上毛利额(不含补差)", "day_mle");
        kaXiaoShou = new Column<>("卡销售", "KaXiaoShou");
        caiPiao = new Column<>("彩票", "CaiPiao");
        chongZhang = new Column<>("冲账", "ChongZhang");

        //3.1请求当日销售闭包
        subscriberDay = new SubscriberOnNextListener<DaySalesQuery>() {
            // Runs for each day response. It clears dataDay first, so rows from an earlier search
            // never mix with the new ones. On success it refills the list and builds a new
            // TableData with the day columns in display order. On a flagged error it shows the
            // server's message instead.
            @Override
            public void onNext(DaySalesQuery daySalesQuery) {
                dataDay.clear();
                if (!daySalesQuery.isIsError()) {

                    dataDay.addAll(daySalesQuery.getData().getRows());
                    TableData<DaySalesQuery.DataBean.RowsBean> tableData = new TableData<>("", dataDay, riQi, xingQi, zongXiaoShouE,
                            xiaoShouE, maoLiE, maoLiLv, feiYanXiaoShou, feiYanMaoLi, feiYanMaoLiLv, laiKeShu, keDanJia,
                            yanXiaoShou, yinLiaoXiaoShou, xianShiXiaoShou, huiYuanXiaoShou, qitaxiaoshou, day_dde, day_mle, kaXiaoShou, caiPiao, chongZhang);

                    // The style settings are applied after setTableData on every successful
                    // response. All three text styles use size 35 and the same color, and the row
                    // numbers, column letters and table title are switched off.
                    tableDay.setTableData(tableData);
                    tableDay.getConfig().setContentStyle(new FontStyle(35, Color.parseColor("#80000000")));
                    tableDay.getConfig().setColumnTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                    tableDay.getConfig().setTableTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));

                    tableDay.getConfig().setShowYSequence(false);
                    tableDay.getConfig().setFixedYSequence(true);
                    tableDay.getConfig().setShowXSequence(false);
                    tableDay.getConfig().setShowTableTitle(false);

                } else {
                    Toast.makeText(SaleQueryActivity.this, daySalesQuery.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // Request failures are shown as a toast. The table and dataDay are not touched here,
            // so the last successful result stays on screen.
            @Override
            public void onError(String code, String message) {
                Toast.makeText(SaleQueryActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        //3.1.1请求月销售闭包


        yueFen = new Column<>("月份", "YueFen");
        // The month table fixes YueFen the same way the day table fixes RiQi.
        yueFen.setFixed(true);
        zongXiaoShouEmonth = new Column<>("总销售额", "ZongXiaoShouE");
        xiaoShouEmonth = new Column<>("销售额", "XiaoShouE");
        maoLiEmonth = new Column<>("毛利额", "MaoLiE");
        maoLiLvmonth = new Column<>("毛利率", "MaoLiLv");
        feiYanXiaoShoumonth = new Column<>("非烟销售", "FeiYanXiaoShou");
        feiYanMaoLimonth = new Column<>("非烟毛利", "FeiYanMaoLi");
        feiYanMaoLiLvmonth = new Column<>("非烟毛利率", "FeiYanMaoLiLv");
        riXiaoShou = new Column<>("日销售", "RiXiaoShou");
        feiYanRiXiaoShou = new Column<>("非烟日销售", "FeiYanRiXiaoShou");
        yanXiaoShoumonth = new Column<>("烟销售", "YanXiaoShou");
        yinLiaoXiaoShoumonth = new Column<>("饮料销售", "YinLiaoXiaoShou");
        xianShiXiaoShoumonth = new Column<>("鲜食销售", "XianShiXiaoShou");
        huiYuanXiaoShoumonth = new Column<>("会员销售", "HuiYuanXiaoShou");
        qitaxiaoshoumonth = new Column<>("其他销售额", "qitaxiaoshou");
        // The month page's online columns read the cumulative fields ljdde and ljmle, not day_dde
        // and day_mle.
        ljdde = new Column<>("线上销售额", "ljdde");
        ljmle = new Column<>("线上毛利额(不含补差)", "ljmle");
        kaXiaoShoumonth = new Column<>("卡销售", "KaXiaoShou");
        chongZhangmonth = new Column<>("冲账", "ChongZhang");


        // Mirrors subscriberDay for month rows. Its parameter is named daySalesQuery but holds the
        // MonthSalesQuery response.
        subscriberMonth = new SubscriberOnNextListener<MonthSalesQuery>() {

            @Override
            public void onNext(MonthSalesQuery daySalesQuery) {
                dataMonth.clear();
                if (!daySalesQuery.isIsError()) {

                    dataMonth.addAll(daySalesQuery.getData().getRows());
                    TableData<MonthSalesQuery.DataBean.RowsBean> tableData = new TableData<>("", dataMonth, yueFen, zongXiaoShouEmonth,
                            xiaoShouEmonth, maoLiEmonth, maoLiLvmonth, feiYanXiaoShoumonth, feiYanMaoLimonth, feiYanMaoLiLvmonth, riXiaoShou, feiYanRiXiaoShou, yanXiaoShoumonth,
                            yinLiaoXiaoShoumonth, xianShiXiaoShoumonth, huiYuanXiaoShoumonth, qitaxiaoshoumonth, ljdde, ljmle, kaXiaoShoumonth, chongZhangmonth);

                    // Same styling as the day table, so both pages look alike.
                    tableMonth.setTableData(tableData);
                    tableMonth.getConfig().setContentStyle(new FontStyle(35, Color.parseColor("#80000000")));
                    tableMonth.getConfig().setColumnTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                    tableMonth.getConfig().setTableTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));

                    tableMonth.getConfig().setShowYSequence(false);
                    tableMonth.getConfig().setFixedYSequence(true);
                    tableMonth.getConfig().setShowXSequence(false);
                    tableMonth.getConfig().setShowTableTitle(false);

                } else {
                    Toast.makeText(SaleQueryActivity.this, daySalesQuery.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // Same as the day handler: shows a toast and leaves the month table as it was.
            @Override
            public void onError(String code, String message) {
                Toast.makeText(SaleQueryActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Keeps the header in step when the user swipes. The selected tab's text and its tvXian
        // view's background turn #0099FF, and the other tab's turn gray.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. Calling setCurrentItem with the position already
                // selected leaves the pager where it is.
                if (position == 0) {
                    tvDay.setTextColor(Color.parseColor("#0099FF"));
                    tvXianDay.setBackgroundColor(Color.parseColor("#0099FF"));
                    tvMonth.setTextColor(Color.GRAY);
                    tvXianMonth.setBackgroundColor(Color.GRAY);
                    viewpager.setCurrentItem(0);
                } else if (position == 1) {
                    tvDay.setTextColor(Color.GRAY);
                    tvXianDay.setBackgroundColor(Color.GRAY);
                    tvMonth.setTextColor(Color.parseColor("#0099FF"));
                    tvXianMonth.setBackgroundColor(Color.parseColor("#0099FF"));
                    viewpager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens a date picker on today's date. The chosen date is written back as yyyyMMdd, with
        // month and day zero-padded; this is the text the day request sends as RiQi1.
        tvDayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(SaleQueryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {


                        // monthOfYear is zero-based, so 1 is added before the padding check.
                        // Example: year 2016, monthOfYear 0, day 5 takes the first branch and
                        // gives 20160105. Year 2016, monthOfYear 11, day 12 takes the last branch
                        // and gives 20161212.
                        if (monthOfYear + 1 < 10) {

                            if (dayOfMonth < 10) {
                                tvDayTime.setText(year + "" + "0" + (monthOfYear + 1) + "" + "0" + dayOfMonth);
                            } else {
                                tvDayTime.setText(year + "" + "0" + (monthOfYear + 1) + "" + "" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                tvDayTime.setText(year + "" + "" + (monthOfYear + 1) + "" + "0" + dayOfMonth);
                            } else {
                                tvDayTime.setText(year + "" + "" + (monthOfYear + 1) + "" + "" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                // The neutral Clear button empties the field. The picked date is stored nowhere
                // else, so the next search sends whatever text the field holds.
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvDayTime.setText("");
                    }
                });
                dialog.show();

            }
        });
        tvMonthTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The month field uses its own year-and-month picker.
                showMonPicker();
            }
        });

    }


    /**
     * Fills both store-code labels, then sends the first day and month queries. Each query goes
     * through a ProgressSubscriber that wraps the shared listener. The body is a JSON string built
     * by hand from the inherited mCompanyCode and mStoreCode. It asks for page 1 with up to 100
     * rows sorted descending by RiQi or YueFen, plus the date text currently in the page's field.
     */
    private void initData() {

        tvShopCodeDay.setText("店号:" + mStoreCode);
        tvShopCodeMonth.setText("店号:" + mStoreCode);


        //月份日期：date  例如：20161212

        retrofitUtil.getHttpBean(new ProgressSubscriber<DaySalesQuery>
                        (subscriberDay, this, true),
                "HDStoreApp.Service.DaySalesQuery",
                "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"sortname\":\"RiQi\",\"sortorder\":\"desc\",\"page\":1,\"pagesize\":100,\"RiQi1\":\"" + tvDayTime.getText().toString() + "\"}",
                DaySalesQuery.class
        );

        // The month query uses the same shape, sorting by YueFen and passing tvMonthTime's text as
        // YueFen.
        retrofitUtil.getHttpBean(new ProgressSubscriber<MonthSalesQuery>
                        (subscriberMonth, this, true),
                "HDStoreApp.Service.MonthSalesQuery",
                "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"sortname\":\"YueFen\",\"sortorder\":\"desc\",\"page\":1,\"pagesize\":100,\"YueFen\":\"" + tvMonthTime.getText().toString() + "\"}",
                MonthSalesQuery.class
        );

        // Each search click sends the query again with the date text in the field at that moment.
        // SaleQueryActivity.this is used because plain this inside the listener would mean the
        // listener itself.
        tvSearchDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrofitUtil.getHttpBean(new ProgressSubscriber<DaySalesQuery>
                                (subscriberDay, SaleQueryActivity.this, true),
                        "HDStoreApp.Service.DaySalesQuery",
                        "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"sortname\":\"RiQi\",\"sortorder\":\"desc\",\"page\":1,\"pagesize\":100,\"RiQi1\":\"" + tvDayTime.getText().toString() + "\"}",
                        DaySalesQuery.class
                );

            }
        });
        tvSearchMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrofitUtil.getHttpBean(new ProgressSubscriber<MonthSalesQuery>
                                (subscriberMonth, SaleQueryActivity.this, true),
                        "HDStoreApp.Service.MonthSalesQuery",
                        "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"sortname\":\"YueFen\",\"sortorder\":\"desc\",\"page\":1,\"pagesize\":100,\"YueFen\":\"" + tvMonthTime.getText().toString() + "\"}",
                        MonthSalesQuery.class
                );
            }
        });
    }

    /**
     * Opens the month picker on the current month every time, because localCalendar is created
     * anew on each call. The chosen value goes into tvMonthTime as yyyyMM.
     */
    public void showMonPicker() {
        //  选择的月份  格式 例如：201505
        final Calendar localCalendar = Calendar.getInstance();

        // The argument 3 is passed through as the dialog's theme.
        DatePickerDialog dialog = new MonPickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int
                    monthOfYear, int dayOfMonth) {
                localCalendar.set(Calendar.YEAR, year);
                localCalendar.set(Calendar.MONTH, monthOfYear);
                // Example: year 2015 with monthOfYear 4 gives 201505. Year 2015 with monthOfYear
                // 10 gives 201511 with no padding.
                if (monthOfYear + 1 < 10) {
                    tvMonthTime.setText(year + "0" + (monthOfYear + 1));
                } else {
                    tvMonthTime.setText(year + "" + (monthOfYear + 1));
                }

            }
        }, localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH),
                localCalendar.get(Calendar.DAY_OF_MONTH));

        // Clear logs the action and empties the month field, just as Clear does on the day picker.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "清除!");
                tvMonthTime.setText("");
            }
        });
        // The dialog can't be cancelled, so the back key and outside taps don't close it; the user
        // must press one of its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Wired to the back button and both header tabs through SaleQueryActivity$$ViewBinder. Back
     * finishes the activity. A tab click sets the same colors as onPageSelected and then moves the
     * pager. When that changes the page, onPageSelected applies the same colors again.
     */
    @OnClick({R.id.label_apply_iv_goback, R.id.ll_day, R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.label_apply_iv_goback:
                finish();
                break;
            case R.id.ll_day:
                tvDay.setTextColor(Color.parseColor("#0099FF"));
                tvXianDay.setBackgroundColor(Color.parseColor("#0099FF"));
                tvMonth.setTextColor(Color.GRAY);
                tvXianMonth.setBackgroundColor(Color.GRAY);
                viewpager.setCurrentItem(0);
                break;
            case R.id.ll_month:
                tvDay.setTextColor(Color.GRAY);
                tvXianDay.setBackgroundColor(Color.GRAY);
                tvMonth.setTextColor(Color.parseColor("#0099FF"));
                tvXianMonth.setBackgroundColor(Color.parseColor("#0099FF"));
                viewpager.setCurrentItem(1);

                break;
        }
    }

    /**
     * A DatePickerDialog whose title shows only the year and month. Example: year 2015 with
     * zero-based month 4 gives 2015年5月.
     */
    private class MonPickerDialog extends DatePickerDialog {

        /**
         * The title is set here so the dialog opens with the year and month it was given.
         */
        MonPickerDialog(Context context, @StyleRes int theme, OnDateSetListener listener, int year, int month, int dayOfMonth) {
            super(context, theme, listener, year, month, dayOfMonth);

            setTitle(year + "年" + (month + 1) + "月");

        }

        /**
         * Calls super first and then sets the title, so the year-and-month title replaces anything
         * the base class does here as the user scrolls.
         */
        @Override
        public void onDateChanged(@NonNull DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            setTitle(year + "年" + (month + 1) + "月");

        }
    }

}
