/*
 * Shows a store's goods self-check counts in three two-column grids and drives the check-in flow.
 * onCreate binds views, builds the adapters around three lists, builds two response listeners and
 * immediately requests the current month's totals. Both listeners rewrite those same lists in
 * place and refresh the adapters. Buttons can request the totals again, or request counts for
 * today or for a picked date. The self-check button fetches a check list, walks it through daily,
 * weekly and monthly dialogs in turn, posts the ticked item IDs and then reloads today's counts.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.SelfTestAdapter;
import com.taldalin.app.shopkeeper.bean.GetDayCheckListBean;
import com.taldalin.app.shopkeeper.bean.GetGoodsChkupShopBean;
import com.taldalin.app.shopkeeper.bean.GetGoodsChkupShopTotalBean;
import com.taldalin.app.shopkeeper.bean.PostDayCheckBean;
import com.taldalin.app.shopkeeper.bean.TypeCountBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.widget.EveryDayCheckDialog;
import com.taldalin.app.shopkeeper.widget.EveryMonthCheckDialog;
import com.taldalin.app.shopkeeper.widget.EveryWeekCheckDialog;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自检
 */
public class SelfTestActivity extends BaseActivity {
    /**
     * Filled by the view binder when ButterKnife.bind runs in onCreate and nulled on unbind, so
     * these fields are only usable between those two points.
     */
    @Bind(R.id.iv_back_)
    FrameLayout ivBack;
    @Bind(R.id.tv_shop_code)
    TextView tvShopCode;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.rlv1)
    RecyclerView rlv1;
    @Bind(R.id.rlv2)
    RecyclerView rlv2;
    @Bind(R.id.search_today)
    Button searchToday;
    @Bind(R.id.btn_search_month)
    Button btnSearchMonth;
    @Bind(R.id.btn_start_check)
    Button btnStartCheck;
    /**
     * Today's year, zero-based month and day, read once in initView and used only as the date the
     * picker opens on. Picking a date does not change them, so the picker always reopens on the
     * day the screen was created.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar calendar;
    private SelfTestAdapter adapter;
    private SelfTestAdapter adapter1;
    private SelfTestAdapter adapter2;
    /**
     * Each list is handed to its adapter in initView, so the response listeners must clear and
     * refill these same instances. Assigning a new list would leave the grids showing the old one.
     */
    private List<TypeCountBean> data = new ArrayList<>();
    private List<TypeCountBean> data1 = new ArrayList<>();
    private List<TypeCountBean> data2 = new ArrayList<>();
    /**
     * Handles per-day count responses: today, a picked date, and the reload after a successful
     * submit. It maps a response exactly as onNextListener does.
     */
    private SubscriberOnNextListener<GetGoodsChkupShopBean> mSubscriberOnNextListener;
    /**
     * Held in fields because each dialog's own next-button callback dismisses it through this
     * reference before the next dialog is built.
     */
    private EveryDayCheckDialog everyDayCheckDialog;
    private EveryWeekCheckDialog weekCheckDialog;
    private EveryMonthCheckDialog everyMonthCheckDialog;
    private Map<String, List<GetDayCheckListBean.DataBean>> map = new HashMap<>();
    private SubscriberOnNextListener<GetGoodsChkupShopTotalBean> onNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test);
        // Must run before initView, which reads tvShopCode and the three RecyclerViews.
        ButterKnife.bind(this);
        // initView creates the adapters that initData's response listeners refresh, so it has to
        // come first.
        initView();
        initData();
        taskInput_AddLog("MB0003", 1);
    }

    private void initData() {
        // Month-total listener. On code 0 it rebuilds all three lists from the response; any other
        // code shows the response message and leaves the grids unchanged.
        onNextListener = new SubscriberOnNextListener<GetGoodsChkupShopTotalBean>() {
            @Override
            public void onNext(GetGoodsChkupShopTotalBean getGoodsChkupShopBean) {
                if (getGoodsChkupShopBean.getCode() == 0) {
                    // Clearing first makes each response replace the previous one instead of
                    // appending to it.
                    data.clear();
                    data1.clear();
                    data2.clear();
                    // Each record yields six name/count pairs: pairs 1 and 2 go to the first grid,
                    // 3 and 4 to the second, and 5 and 6 to the third. With two records every list
                    // ends with four entries, which in a two-column grid is two rows, one row per
                    // record. An empty data list leaves all three grids empty.
                    for (int i = 0; i < getGoodsChkupShopBean.getData().size(); i++) {
                        data.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_1(), getGoodsChkupShopBean.getData().get(i).getCount_1()));
                        data.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_2(), getGoodsChkupShopBean.getData().get(i).getCount_2()));
                        data1.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_3(), getGoodsChkupShopBean.getData().get(i).getCount_3()));
                        data1.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_4(), getGoodsChkupShopBean.getData().get(i).getCount_4()));
                        data2.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_5(), getGoodsChkupShopBean.getData().get(i).getCount_5()));
                        data2.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_6(), getGoodsChkupShopBean.getData().get(i).getCount_6()));
                    }
                    // The adapters hold references to these lists, so a notify is enough to redraw
                    // them.
                    adapter.notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                } else {
                    Toast.makeText(SelfTestActivity.this, getGoodsChkupShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(SelfTestActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        // Loads the current month's totals as soon as the screen opens. The request body is a JSON
        // string built by concatenating the month from DateUtil with the company and store codes.
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this, true), "HDStoreApp.Service.GetGoodsChkupShopTotal",
                "{\"DateMonth\": \"" + DateUtil.stringDateUtilMonth() + "\",\"CompanyCode\": \"" + mCompanyCode + "\",\"StoreCode\": \"" + mStoreCode + "\"}",
                GetGoodsChkupShopTotalBean.class);
        // Assigned after the month request is sent, but it is only used from click handlers, which
        // cannot fire before onCreate returns.
        mSubscriberOnNextListener = new SubscriberOnNextListener<GetGoodsChkupShopBean>() {
            @Override
            public void onNext(GetGoodsChkupShopBean getGoodsChkupShopBean) {
                // Uses the same success rule and the same six-way split as the month listener
                // above; only the response type differs.
                if (getGoodsChkupShopBean.getCode() == 0) {
                    data.clear();
                    data1.clear();
                    data2.clear();
                    for (int i = 0; i < getGoodsChkupShopBean.getData().size(); i++) {
                        data.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_1(), getGoodsChkupShopBean.getData().get(i).getCount_1()));
                        data.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_2(), getGoodsChkupShopBean.getData().get(i).getCount_2()));
                        data1.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_3(), getGoodsChkupShopBean.getData().get(i).getCount_3()));
                        data1.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_4(), getGoodsChkupShopBean.getData().get(i).getCount_4()));
                        data2.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_5(), getGoodsChkupShopBean.getData().get(i).getCount_5()));
                        data2.add(new TypeCountBean(getGoodsChkupShopBean.getData().get(i).getName_6(), getGoodsChkupShopBean.getData().get(i).getCount_6()));
                    }
                    adapter.notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                } else {
                    Toast.makeText(SelfTestActivity.this, getGoodsChkupShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(SelfTestActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        };
    }

    private void initView() {
        tvShopCode.setText("门店信息：" + mStoreCode);
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Each grid has two columns, so the two pairs taken from one record sit side by side on
        // one row.
        adapter = new SelfTestAdapter(this, data);
        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        rlv.setAdapter(adapter);
        adapter1 = new SelfTestAdapter(this, data1);
        rlv1.setLayoutManager(new GridLayoutManager(this, 2));
        rlv1.setAdapter(adapter1);
        adapter2 = new SelfTestAdapter(this, data2);
        rlv2.setLayoutManager(new GridLayoutManager(this, 2));
        rlv2.setAdapter(adapter2);
    }

    /**
     * One handler serves all seven clickable ids, and the switch picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back_, R.id.btn_search, R.id.tv_start_time, R.id.search_today, R.id.btn_search_month, R.id.btn_start_check, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            // Shows a fixed text dialog listing how often each of the six goods categories is to
            // be checked. It sends no request.
            case R.id.tv_hint:
                new AlertDialog.Builder(this)
                        .setMessage("检查标准：\n1.短保商品类：每日检查;\n2.酒水饮料类：每周检查;\n3.休闲食品类：每周检查;\n" +
                                "4.冲调饮品类：每周检查;\n5.粮油副食类：每周检查;\n6.用品类：每月最少检查一次;\n\n" +
                                "注:每日检查,检查一次记录一次结果;\n     每周检查,每个自然周算一次结果;\n     每月检查,每个自然月算一次结果;")
                        .show();
                break;
            // An empty date text means no date was picked or the picker's clear button was used,
            // so no request is sent in that case.
            case R.id.btn_search:
                //查询
                if (tvStartTime.getText().length() == 0) {
                    Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picked yyyy-MM-dd text is sent as ChkupDate with a midnight time appended.
                // The reply goes through the same per-day listener as the today query.
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, this, true), "HDStoreApp.Service.GetGoodsChkupShop",
                        "{ \"ChkupDate\": \"" + tvStartTime.getText().toString() + " 00:00:00\",\"CompanyCode\": \"" + mCompanyCode + "\",\"StoreCode\": \"" + mStoreCode + "\"}",
                        GetGoodsChkupShopBean.class);
                break;
            case R.id.tv_start_time:
                // The picker opens on the date captured in initView, not on the date currently
                // shown in tvStartTime.
                final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1, and month and day are
                        // zero-padded to two digits. For example, monthOfYear 2 with dayOfMonth 5
                        // gives year-03-05, while monthOfYear 10 with dayOfMonth 21 gives
                        // year-11-21.
                        if (monthOfYear + 1 < 10) {
                            if (dayOfMonth < 10) {
                                tvStartTime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                tvStartTime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                // The neutral button empties the text, after which btn_search refuses to query
                // until a date is picked again.
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvStartTime.setText("");
                    }
                });
                dialog.show();
                break;
            // Queries today's counts using DateUtil's date string, with no time part appended,
            // unlike the picked-date query.
            case R.id.search_today:
                //查询当日商品数量
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, this, true), "HDStoreApp.Service.GetGoodsChkupShop",
                        "{ \"ChkupDate\": \"" + DateUtil.stringDateUtil() + "\",\"CompanyCode\": \"" + mCompanyCode + "\",\"StoreCode\": \"" + mStoreCode + "\"}",
                        GetGoodsChkupShopBean.class);
                break;
            // Reloads the same month totals that were fetched in initData.
            case R.id.btn_search_month:
                //查询本月商品数量
                retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this, true), "HDStoreApp.Service.GetGoodsChkupShopTotal",
                        "{\"DateMonth\": \"" + DateUtil.stringDateUtilMonth() + "\",\"CompanyCode\": \"" + mCompanyCode + "\",\"StoreCode\": \"" + mStoreCode + "\"}",
                        GetGoodsChkupShopTotalBean.class);
                break;
            // Self-check begins by fetching today's check list for this user and store. The three
            // dialogs below are only built once that reply arrives.
            case R.id.btn_start_check:
                //自检
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<GetDayCheckListBean>() {
                    @Override
                    public void onNext(GetDayCheckListBean getDayCheckListBean) {
                        // If the reply's error flag is set, no dialog opens and no message is
                        // shown.
                        if (!getDayCheckListBean.isIsError()) {

                            // Each dialog hands its possibly edited bean to the next through
                            // btnNext: day, then week, then month. The current dialog is dismissed
                            // before the next is created, so only one is on screen at a time.
                            everyDayCheckDialog = new EveryDayCheckDialog(SelfTestActivity.this, getDayCheckListBean, new EveryDayCheckDialog.buttonListen() {
                                @Override
                                public void btnNext(GetDayCheckListBean bean) {
                                    everyDayCheckDialog.dismiss();
                                    weekCheckDialog = new EveryWeekCheckDialog(SelfTestActivity.this, bean, new EveryWeekCheckDialog.buttonListen() {
                                        @Override
                                        public void btnNext(GetDayCheckListBean dayCheckListBean) {
                                            weekCheckDialog.dismiss();
                                            everyMonthCheckDialog = new EveryMonthCheckDialog(SelfTestActivity.this, dayCheckListBean, new EveryMonthCheckDialog.buttonListen() {
                                                @Override
                                                public void btnNext(GetDayCheckListBean list) {
                                                    everyMonthCheckDialog.dismiss();
                                                    // Only items marked as checked contribute their IDs,
                                                    // each followed by a comma.
                                                    StringBuilder sb = new StringBuilder();
                                                    for (GetDayCheckListBean.DataBean bean : list.getData()) {
                                                        if (bean.isIsCheckUp()) {
                                                            sb.append(bean.getCheckupDateID()).append(",");
                                                        }
                                                    }
                                                    // A non-empty builder means at least one item was
                                                    // appended, so list.getData() has an element and
                                                    // get(0) below cannot run past the end.
                                                    if (sb.toString().length() > 0) {
                                                        // Drops the trailing comma: IDs 12 and 40 build
                                                        // "12,40," and this keeps "12,40".
                                                        String strings = sb.toString().substring(0, sb.toString().length() - 1);
                                                        // Posts the comma-separated IDs together with the
                                                        // month ID taken from the first item.
                                                        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<PostDayCheckBean>() {
                                                            @Override
                                                            public void onNext(PostDayCheckBean postDayCheckBean) {
                                                                // On success, today's counts are reloaded through
                                                                // the per-day listener. The grids then switch to
                                                                // today's figures even if a month or another date
                                                                // was shown before.
                                                                if (!postDayCheckBean.isIsError()) {
                                                                    Toast.makeText(SelfTestActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                                                    retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, SelfTestActivity.this, true), "HDStoreApp.Service.GetGoodsChkupShop",
                                                                            "{ \"ChkupDate\": \"" + DateUtil.stringDateUtil() + "\",\"CompanyCode\": \"" + mCompanyCode + "\",\"StoreCode\": \"" + mStoreCode + "\"}",
                                                                            GetGoodsChkupShopBean.class);
                                                                } else {
                                                                    Toast.makeText(SelfTestActivity.this, postDayCheckBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(String code, String message) {
                                                                Toast.makeText(SelfTestActivity.this, message, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }, SelfTestActivity.this, true), "HDStoreApp.Service.PostDayCheck", "{\"ids\":\"" + strings + "\",\"ChkupMonthID\":\"" + list.getData().get(0).getChkupMonthID() + "\"}", PostDayCheckBean.class);
                                                    } else {
                                                        // Nothing is posted when no item was ticked. The
                                                        // month dialog is already dismissed, so the user has
                                                        // to start the check again.
                                                        Toast.makeText(SelfTestActivity.this, "请至少选择一项", Toast.LENGTH_SHORT).show();
                                                    }


                                                }
                                            });
                                            everyMonthCheckDialog.show();
                                        }
                                    });
                                    weekCheckDialog.show();
                                }
                            });
                            everyDayCheckDialog.show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // A failed list request only shows the message; no dialog opens.
                        Toast.makeText(SelfTestActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, this, true), "HDStoreApp.Service.GetDayCheckList", "{\"date\":\"" + DateUtil.stringDateUtil1() + "\",\"daqu\":\"\",\"UserID\":\"" + mPhone + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\"" + mStoreCode + "\"}", GetDayCheckListBean.class);
                break;
        }
    }
}
