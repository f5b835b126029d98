/*
 * Lets a store user look up a product, pick its production date and a sold-out date, and post that
 * expiry record to a remote service. A product code is typed or scanned into the input, search
 * fetches the product and fills the read-only fields, and picking a production date asks a second
 * service for remaining days, validity and the expiration date. The sold-out picker is only
 * allowed once the validity field has a value, and submit needs both a production and a sold-out
 * date. Every network call goes through retrofitUtil with a ProgressSubscriber, and all steps
 * share state only through the text of the bound views, which reSet empties after a successful
 * submit.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.bean.EndTime;
import com.taldalin.app.shopkeeper.bean.GetGOODSByCodeANDCompanyBean;
import com.taldalin.app.shopkeeper.bean.PostChkupSignaDataBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.widget.UnderDateDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 效期管理
 */
public class ExpirationManagerActivity extends BaseActivity {
    /**
     * These fields are filled by ExpirationManagerActivity$$ViewBinder when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    @Bind(R.id.iv_back_)
    FrameLayout ivBack;
    @Bind(R.id.tv_shop_code)
    TextView tvShopCode;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.et_product)
    EditText etProduct;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_productName)
    TextView tvProductName;
    @Bind(R.id.tv_Code2)
    TextView tvCode2;
    @Bind(R.id.tv_productCode)
    TextView tvProductCode;
    @Bind(R.id.tv_productUnit)
    TextView tvProductUnit;
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_surplus_day)
    TextView tvSurplusDay;
    @Bind(R.id.tv_period_validity)
    TextView tvPeriodValidity;
    @Bind(R.id.tv_expiration_time)
    TextView tvExpirationTime;
    @Bind(R.id.tv_sold_out_time)
    TextView tvSoldOutTime;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.tv_spec)
    TextView tvSpec;
    /**
     * Captured once in initView; mYear, mMonth and mDay are the date the production-date picker
     * opens on. mMonth is zero-based as Calendar returns it, which is also what DatePickerDialog
     * expects.
     */
    private Calendar calendar;
    private int mYear, mMonth, mDay;
    private SubscriberOnNextListener<EndTime> search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expiration_manager);
        ButterKnife.bind(this);
        initView();
        // Runs after binding and initView, so the views are ready before anything else uses this
        // screen.
        taskInput_AddLog("MB0012", 1);
    }

    /**
     * Submit is hidden when mPhone contains an upper- or lower-case M; every other user sees it.
     */
    private void initView() {
        if (mPhone.contains("M") || mPhone.contains("m")) {
            btnSubmit.setVisibility(View.GONE);
        }
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // Sizes the scan icon to a square of mDimenSaoMiao on each side; compound drawables draw
        // nothing without bounds, and the touch test below reads this width.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        etProduct.setCompoundDrawables(null, null, drawable, null);
        tvShopCode.setText("门店信息：" + mStoreCode);

        // Handles taps on the scan icon drawn at the right end of the input; any other touch
        // returns false so the EditText still gets focus and cursor moves.
        etProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed=true;
                // Index 2 of getCompoundDrawables is the right-hand drawable, the one set in
                // initView.
                Drawable drawable = etProduct.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Only the finger-up event can open the scanner; returning false for down and move
                // leaves normal editing alone.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Counts a tap as on the icon when x falls past width minus right padding minus
                // icon width. For example, width 600, padding 20 and icon 60 gives a threshold of
                // 520, so x = 530 opens the scanner and x = 500 does not.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > etProduct.getWidth()
                        - etProduct.getPaddingRight() - drawable.getBounds().width()) {
                    Intent intent = new Intent(ExpirationManagerActivity.this, CaptureActivity.class);
                    // Request code 1 brings the scan back through onActivityResult, which reads
                    // the extra "EndTime_result".
                    intent.putExtra("from_where", "EndTime");
                    startActivityForResult(intent, 1);
                    consumed=true;
                } else {
                    consumed=false;
                }
                return consumed;
            }
        });
    }

    /**
     * Receives clicks for the seven ids wired in the binder; a branch that fails a check shows a
     * toast and breaks without doing more.
     */
    @OnClick({R.id.iv_back_, R.id.tv_search, R.id.btn_reset, R.id.tv_record, R.id.tv_start_time, R.id.tv_sold_out_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.btn_reset:
                reSet();
                break;
            case R.id.tv_record:
                intent = new Intent(this, CommodityListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_start_time:
                // The date lookup below sends tvProductCode, so a production date cannot be picked
                // until a search has filled that field.
                if (tvProductCode.getText().length() == 0) {
                    Toast.makeText(ExpirationManagerActivity.this, "请先搜索商品", Toast.LENGTH_LONG).show();
                    break;
                }
                DatePickerDialog datePicker = new DatePickerDialog(ExpirationManagerActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so one is added, and single digits
                                // get a leading zero to form yyyy-MM-dd. For example, monthOfYear
                                // 2 and dayOfMonth 5 give "-03-05".
                                if (monthOfYear + 1 < 10) {
                                    if (dayOfMonth < 10) {
                                        tvStartTime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                    } else {
                                        tvStartTime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    }
                                    // Any earlier sold-out date is cleared because it was chosen
                                    // against the old expiration date.
                                    tvSoldOutTime.setText("");
                                } else {
                                    if (dayOfMonth < 10) {
                                        tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                    } else {
                                        tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    }
                                    tvSoldOutTime.setText("");
                                }
                                // Runs only after tvStartTime is set above, so makeAt carries the
                                // date just picked.
                                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<EndTime>() {

                                    @Override
                                    public void onNext(EndTime s) {
                                        // A code of "0" counts as success; for any other code the
                                        // result fields keep their previous text.
                                        if (s.getCode().equals("0")) {
                                            tvSurplusDay.setText(s.getResult().getResidue() + "");
                                            tvPeriodValidity.setText(s.getResult().getValidDays());
                                            try {
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                Date startDate = null;
                                                startDate = dateFormat.parse(tvStartTime.getText()
                                                        .toString());
                                                // A positive limitDay is cut by one because the
                                                // production day counts as day one; zero or negative
                                                // values are used as they are. For example, limitDay
                                                // 30 moves the start date forward by 29 × 86400000
                                                // ms.
                                                int days = s.getResult().getLimitDay();
                                                if (days > 0) {//说明下架天数为负数的时候不用减
                                                    days--;
                                                }
                                                // The expiration text starts with a space; the
                                                // sold-out dialog reads it with trim, so the space
                                                // does not reach it.
                                                tvExpirationTime.setText(" "
                                                        + dateFormat.format(new Date(startDate.getTime() + mul((long)days,(long)86400000))));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String msg) {
                                        Toast.makeText(ExpirationManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                }, ExpirationManagerActivity.this, true), "ShopApp.Service.ProductUseValidCalc", "{\"shopCode\":\"" + mStoreCode + "\",\"code\":\"" +
                                        tvProductCode.getText().toString() + "\",\"makeAt\":\"" + tvStartTime.getText().toString() + "\"}", EndTime.class);

                            }
                        }, mYear, mMonth, mDay);
                // The neutral button only clears the production date; the result fields from the
                // last lookup stay filled.
                datePicker.setButton(DatePickerDialog.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvStartTime.setText("");
                    }
                });
                datePicker.show();
                break;
            case R.id.tv_sold_out_time:
                // tvPeriodValidity is only filled by a successful date lookup, so this check needs
                // a production date to have been picked and priced first.
                if (tvPeriodValidity.getText().length() == 0) {
                    Toast.makeText(ExpirationManagerActivity.this, "请先选择生产日期", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The dialog is given the expiration date as a string, and its confirm callback
                // writes the chosen date into tvSoldOutTime.
                UnderDateDialog underDateDialog = new UnderDateDialog(ExpirationManagerActivity.this, tvExpirationTime.getText().toString().trim(), new UnderDateDialog.buttonListen() {
                    @Override
                    public void btnConfirm(String date) {
                        tvSoldOutTime.setText(date);
                    }
                });
                underDateDialog.show();
                break;
            case R.id.btn_submit:
                // Both required dates are checked in order, and the first one missing produces the
                // only toast shown.
                if (tvStartTime.getText().length() == 0) {
                    Toast.makeText(ExpirationManagerActivity.this, "请选择生产日期", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvSoldOutTime.getText().length() == 0) {
                    Toast.makeText(ExpirationManagerActivity.this, "请选择下架时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                // ValidPeriod is inserted without quotes, so it goes out as a JSON number, or null
                // when the lookup gave none. Every other value is sent as a string.
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<PostChkupSignaDataBean>() {

                    @Override
                    public void onNext(PostChkupSignaDataBean s) {
                        // On success the form is emptied so a new product can be entered; on an
                        // error flag the fields stay for correction.
                        if (!s.isIsError()) {
                            Toast.makeText(ExpirationManagerActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                            reSet();
                        } else {
                            Toast.makeText(ExpirationManagerActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(ExpirationManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }, this, true), "HDStoreApp.Service.PostChkupSignaData", "{\"ProductCode\":\""
                        + tvProductCode.getText().toString() + "\",\"ProductName\":\"" + tvProductName.getText().toString() + "\",\"MUNIT\":\"" + tvProductUnit.getText().toString()
                        + "\",\"SPEC\":\"" + tvSpec.getText().toString() + "\",\"ProduceDate\":\"" + tvStartTime.getText().toString() + "\",\"ValidPeriod\":" + (tvEndtime.getText().length() == 0 ? "null" : tvEndtime.getText().toString())
                        + ",\"UndercarriageDate\":\"" + tvSoldOutTime.getText().toString() + "\",\"UserID\":\"" + mPhone + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\""
                        + mStoreCode + "\"}", PostChkupSignaDataBean.class);
                break;
        }
    }

    /**
     * Empties the input and every result field, but not tvSpec, which keeps its text until the
     * next search overwrites it; field visibility is also left as it is.
     */
    private void reSet() {
        etProduct.setText("");
        tvProductName.setText("");
        tvCode2.setText("");
        tvProductCode.setText("");
        tvProductUnit.setText("");
        tvEndtime.setText("");
        tvStartTime.setText("");
        tvSurplusDay.setText("");
        tvPeriodValidity.setText("");
        tvExpirationTime.setText("");
        tvSoldOutTime.setText("");
    }

    /**
     * EditText.length() is the number of characters typed, so an empty input shows a toast and
     * sends no request.
     */
    private void search() {
        if (etProduct.length() == 0) {
            Toast.makeText(ExpirationManagerActivity.this, "商品代码或条码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<GetGOODSByCodeANDCompanyBean>() {
                @Override
                public void onNext(GetGOODSByCodeANDCompanyBean s) {
                    if (!s.isIsError()) {
                        etProduct.setText("");
                        tvProductName.setVisibility(View.VISIBLE);
                        GetGOODSByCodeANDCompanyBean.DataBean dataBean = s.getData();
                        // The shown name is NAME followed directly by the trimmed SPEC, with null
                        // parts turned into empty text. For example, NAME "Milk" and SPEC " 250ml
                        // " show "Milk250ml".
                        tvProductName.setText((dataBean.getNAME() == null ? "" : dataBean.getNAME()) + (dataBean.getSPEC() == null ? "" : dataBean.getSPEC().trim()));
                        tvCode2.setVisibility(View.VISIBLE);
                        tvCode2.setText(dataBean.getCODE2() == null ? "" : dataBean.getCODE2());
                        tvProductCode.setVisibility(View.VISIBLE);
                        // The product code is trimmed because it is later sent to both services
                        // inside JSON strings.
                        tvProductCode.setText(dataBean.getCODE() == null ? "" : dataBean.getCODE().trim());
                        tvProductUnit.setVisibility(View.VISIBLE);
                        tvProductUnit.setText(dataBean.getMUNIT() == null ? "" : dataBean.getMUNIT());
                        tvEndtime.setVisibility(View.VISIBLE);
                        // tvEndtime holds VALIDPERIOD, which submit sends as an unquoted value or
                        // null when this text is empty.
                        tvEndtime.setText(dataBean.getVALIDPERIOD() == null ? "" : dataBean.getVALIDPERIOD());
                        tvSpec.setText(dataBean.getSPEC() == null ? "" : dataBean.getSPEC());
                        // A success reply with no NAME still fills the fields with empty text, and
                        // this toast is what tells the user the product was not found.
                        if (dataBean.getNAME() == null) {
                            Toast.makeText(ExpirationManagerActivity.this, "该商品不存在", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ExpirationManagerActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    Toast.makeText(ExpirationManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }, this, true), "HDStoreApp.Service.GetGOODSByCodeANDCompany", "{\"InputVal\":\"" + etProduct.getText().toString()
                    + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"StoreCode\":\""
                    + mStoreCode + "\"}", GetGOODSByCodeANDCompanyBean.class);
        }
    }

    /**
     * Multiplies through BigDecimal; longValue keeps only the low 64 bits when the product is too
     * big for a long, so the result is not range-checked.
     */
    public long mul(long num1, long num2) {
        BigDecimal b1 = new BigDecimal(num1);
        BigDecimal b2 = new BigDecimal(num2);
        return b1.multiply(b2).longValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any result with data fills the input and
        // runs a search at once.
        if (data != null) {
            String result = data.getStringExtra("EndTime_result");
            etProduct.setText(result);
            // Puts the cursor after the scanned text; an empty result skips this.
            if (result.length() != 0) {
                etProduct.setSelection(result.length());
            }
            // search reads the input just set, and clears it again after a successful lookup.
            search();
        } else {
            etProduct.setText(null);
        }
    }
}
