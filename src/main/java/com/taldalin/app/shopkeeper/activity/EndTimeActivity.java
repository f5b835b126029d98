/*
 * Lets the user enter a product code or barcode, typed or scanned, pick a production date and ask
 * the server for that product's shelf-life data, then shows it with a computed end date. onCreate
 * records today's date for the picker and builds the search listener. Clicks go through
 * onViewClicked, whose calculate branch validates input and sends a ProductUseValidCalc request
 * whose reply lands in search.onNext or onError. The scanner returns its code through
 * onActivityResult into mEtCode, and reset hides the whole result block again.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.bean.EndTime;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EndTimeActivity extends BaseActivity {

    /**
     * These fields are package-private so the view binder in this package can assign them during
     * ButterKnife.bind(this); they are null until onCreate binds them.
     */
    @Bind(R.id.iv_back_)
    FrameLayout mIvBack;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @Bind(R.id.et_date)
    TextView mTvDate;
    @Bind(R.id.btn_jisuan)
    TextView mBtnJisuan;
    @Bind(R.id.btn_reset)
    TextView mBtnReset;
    @Bind(R.id.tv_jisuan)
    TextView mTvJisuan;
    @Bind(R.id.tv_result_null)
    TextView mTvResultNull;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_barCode)
    TextView mTvBarCode;
    @Bind(R.id.tv_productCode)
    TextView mTvProductCode;
    @Bind(R.id.tv_MUnit)
    TextView mTvMUnit;
    @Bind(R.id.tv_newDate)
    TextView mTvCreateDate;
    @Bind(R.id.tv_residue)
    TextView mTvResidue;
    @Bind(R.id.tv_limitDay)
    TextView mTvLimitDay;
    @Bind(R.id.tv_validDays)
    TextView mTvValidDays;
    @Bind(R.id.tv_validDays1)
    TextView mTvValidDays1;
    @Bind(R.id.tv_residue1)
    TextView mTvResidue1;
    @Bind(R.id.tv_endTime1)
    TextView mTvEndTime1;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;


    private Calendar mCalendar;
    /**
     * mYear, mMonth and mDay hold the date at onCreate and seed the picker each time it opens;
     * mMonth is zero-based as Calendar returns it, which DatePickerDialog also expects.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Shared handler for every calculate request, created once in onCreate and wrapped in a new
     * ProgressSubscriber per request.
     */
    private SubscriberOnNextListener<EndTime> search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because binding looks the ids up
        // in this layout and fails on any missing one.
        setContentView(R.layout.activity_end_time);
        ButterKnife.bind(this);
        // 获取到当前的系统时间
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);// 获取当前年份
        mMonth = mCalendar.get(Calendar.MONTH);// 获取当前月份
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当天
        //当前门店信息
        mTvShop.setText("门店信息：" + mStoreCode);
        search = new SubscriberOnNextListener<EndTime>() {
            @Override
            public void onNext(EndTime endTime) {
                // A null result shows the header and the empty-result text and hides every detail
                // row, including rows left visible by an earlier successful search.
                if (endTime.getResult() == null) {
                    mTvJisuan.setVisibility(View.VISIBLE);
                    mTvResultNull.setVisibility(View.VISIBLE);
                    mTvName.setVisibility(View.GONE);
                    mTvBarCode.setVisibility(View.GONE);
                    mTvProductCode.setVisibility(View.GONE);
                    mTvMUnit.setVisibility(View.GONE);
                    mTvCreateDate.setVisibility(View.GONE);
                    mTvResidue.setVisibility(View.GONE);
                    mTvResidue1.setVisibility(View.GONE);
                    mTvValidDays.setVisibility(View.GONE);
                    mTvValidDays1.setVisibility(View.GONE);
                    mTvLimitDay.setVisibility(View.GONE);
                    mTvEndTime.setVisibility(View.GONE);
                    mTvEndTime1.setVisibility(View.GONE);

                } else {
                    mTvJisuan.setVisibility(View.VISIBLE);
                    mTvResultNull.setVisibility(View.GONE);
                    mTvName.setVisibility(View.VISIBLE);
                    mTvName.setText(endTime.getResult().getProductName().trim() + endTime.getResult().getProductSpecifications().trim());
                    mTvBarCode.setVisibility(View.VISIBLE);
                    mTvBarCode.setText("国际条码 " + endTime.getResult().getBarCode());
                    mTvProductCode.setVisibility(View.VISIBLE);
                    mTvProductCode.setText("商品代码 " + endTime.getResult().getProductCode());
                    mTvMUnit.setVisibility(View.VISIBLE);
                    mTvMUnit.setText("包装规格 " + endTime.getResult().getMUnit());
                    mTvCreateDate.setVisibility(View.VISIBLE);
                    // The production date shown is the picker text at the moment the reply
                    // arrives, not a value from the server.
                    mTvCreateDate.setText("生产日期 " + mTvDate.getText().toString());
                    mTvResidue.setVisibility(View.VISIBLE);
                    mTvResidue1.setVisibility(View.VISIBLE);
                    mTvResidue.setText(" " + endTime.getResult().getResidue());
                    mTvValidDays.setVisibility(View.VISIBLE);
                    mTvValidDays1.setVisibility(View.VISIBLE);
                    mTvValidDays.setText(" " + endTime.getResult().getValidDays());
                    mTvLimitDay.setVisibility(View.VISIBLE);
                    mTvLimitDay.setText("保质期(天) " + endTime.getResult().getLimitDay());
                    mTvEndTime.setVisibility(View.VISIBLE);
                    mTvEndTime1.setVisibility(View.VISIBLE);

                    // Parsing with yyyy-MM-dd accepts the unpadded month and day the picker
                    // writes, because SimpleDateFormat ignores the pattern letter count when
                    // parsing numbers separated by '-'.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date productionDate = null;
                    try {
                        productionDate = sdf.parse(mTvDate.getText().toString());
                        int limitDay = endTime.getResult().getLimitDay();
                        // The production day counts as day one, so the end date is limitDay - 1
                        // days later: for limitDay 30, 29 × 86400000 = 2505600000 ms are added. A
                        // limit of 0 or less is used unchanged.
                        if (limitDay > 0) {
                            limitDay -= 1;
                        }
                        mTvEndTime.setText(" " + sdf.format(new Date(productionDate.getTime() + mul(limitDay, 86400000))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error, String failMsg) {
                // Only failMsg is shown; the error argument is not used here.
                Toast.makeText(EndTimeActivity.this, failMsg, Toast.LENGTH_SHORT).show();
            }
        };

    }

    //乘法运算
    public long mul(long first, long second) {
        // Multiplies exactly in BigDecimal, then longValue keeps only the low 64 bits, so a
        // product beyond the long range wraps instead of failing.
        BigDecimal b1 = new BigDecimal(first);
        BigDecimal b2 = new BigDecimal(second);
        return b1.multiply(b2).longValue();
    }

    /**
     * Single dispatcher for the five bound click ids; the binder's debounced listeners route each
     * of them here.
     */
    @OnClick({R.id.iv_back_, R.id.iv_saomiao, R.id.et_date, R.id.btn_jisuan, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            case R.id.iv_saomiao:
                // The scanner starts with the tag EndTime and request code 1; its code comes back
                // through onActivityResult under the EndTime_result extra.
                Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                intent.putExtra("from_where", "EndTime");
                startActivityForResult(intent, 1);
                break;
            case R.id.et_date:
                // The dialog always opens at the date captured in onCreate, not at a previously
                // picked date.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month + 1 is written; month and day
                        // are not zero-padded.
                        mTvDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay).show();

                break;
            case R.id.btn_jisuan:
                // The code is checked before the date; the date is refused both when empty, as
                // after reset, and when it still reads the prompt 请选择生产日期.
                if (mEtCode.length() == 0) {
                    Toast.makeText(EndTimeActivity.this, "商品代码或条码不能为空", Toast.LENGTH_SHORT).show();
                } else if (mTvDate.length() == 0 || mTvDate.getText().toString().equals("请选择生产日期")) {
                    Toast.makeText(EndTimeActivity.this, "生产日期不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // 输入的代码需转义后再拼入JSON
                    retrofitUtil.getHttpBean(new ProgressSubscriber<EndTime>(search, EndTimeActivity.this, true), "ShopApp.Service.ProductUseValidCalc",
                            "{\"shopCode\":\"" + mStoreCode + "\",\"code\":" + JSONObject.quote(mEtCode.getText().toString()) + ",\"makeAt\":\"" + mTvDate.getText().toString() + "\"}", EndTime.class);
                }
                break;
            case R.id.btn_reset:
                // Clearing mTvDate leaves it empty rather than showing the prompt, which the
                // length check in calculate still rejects; the tv_jisuan header is hidden here
                // too, unlike in the null-result case.
                mEtCode.setText("");
                mTvDate.setText("");
                mTvJisuan.setVisibility(View.GONE);
                mTvResultNull.setVisibility(View.GONE);
                mTvName.setVisibility(View.GONE);
                mTvBarCode.setVisibility(View.GONE);
                mTvProductCode.setVisibility(View.GONE);
                mTvMUnit.setVisibility(View.GONE);
                mTvCreateDate.setVisibility(View.GONE);
                mTvResidue.setVisibility(View.GONE);
                mTvResidue1.setVisibility(View.GONE);
                mTvValidDays.setVisibility(View.GONE);
                mTvValidDays1.setVisibility(View.GONE);
                mTvLimitDay.setVisibility(View.GONE);
                mTvEndTime.setVisibility(View.GONE);
                mTvEndTime1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returning activity with data sets the
        // code field, and a return with no data clears it.
        if (data != null) {
            String result = data.getStringExtra("EndTime_result");
            mEtCode.setText(result);
            if (result.length() != 0) {
                mEtCode.setSelection(result.length());
            }
        } else {
            mEtCode.setText(null);
        }
    }

}
