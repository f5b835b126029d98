/*
 * Shows a member profile for the store: a hot-sale ranking list, male and female percentages, and
 * an age breakdown drawn as a pie chart. onCreate binds the views, logs the visit and fires one
 * request with empty begin and end dates. The two date fields open date pickers and can be cleared
 * by tapping their right-hand close icon. The search icon checks that the chosen range is between
 * one and thirty days, stores it in beginDate and endDate, and repeats the request. A successful
 * response is rendered by setData and reveals the result views. An error hides them again with
 * INVISIBLE.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetShopMemberSummary;
import com.taldalin.app.shopkeeper.entity.PieDataEntity;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.PieChart;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门店会员模块-会员画像
 */
public class VIPModulePortraitActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_vip_module_portrait)
    FrameLayout mFindBack;
    @Bind(R.id.begTime_vip_module_portrait)
    TextView mBegTime;
    @Bind(R.id.endTime_vip_module_portrait)
    TextView mEndTime;
    @Bind(R.id.search_vip_module_portrait)
    ImageView mSearch;
    @Bind(R.id.PieChart_vip_module_portrait)
    PieChart mPieChart;
    @Bind(R.id.MaleRatio_vip_module_portrait)
    TextView mMaleRatio;
    @Bind(R.id.FemaleRatio_vip_module_portrait)
    TextView mFemaleRatio;
    @Bind(R.id.After50Ratio_vip_module_portrait)
    TextView mAfter50Ratio;
    @Bind(R.id.After60Ratio_vip_module_portrait)
    TextView mAfter60Ratio;
    @Bind(R.id.After70Ratio_vip_module_portrait)
    TextView mAfter70Ratio;
    @Bind(R.id.After80Ratio_vip_module_portrait)
    TextView mAfter80Ratio;
    @Bind(R.id.After90Ratio_vip_module_portrait)
    TextView mAfter90Ratio;
    @Bind(R.id.After00Ratio_vip_module_portrait)
    TextView mAfter00Ratio;
    @Bind(R.id.After10Ratio_vip_module_portrait)
    TextView mAfter10Ratio;
    @Bind(R.id.AfterRatio_vip_module_portrait)
    LinearLayout mAfterRatio;
    @Bind(R.id.LinearLayout_vip_module_portrait)
    LinearLayout mLinearLayout;

    /**
     * Picker start date, refreshed by date() before each dialog opens; mMonth is zero-based,
     * matching both Calendar.MONTH and DatePickerDialog.
     */
    private int mMonth;
    private int mYear;
    private int mDay;
    /**
     * Request dates sent to the server; both stay empty until a search passes validation, so the
     * first request carries no range.
     */
    private String endDate = "";
    private String beginDate = "";

    /**
     * Seven colors, one per age slice, used by index 0 to 6 in setData in the same order as the
     * age labels.
     */
    private int[] colors = new int[]{-2351321, -1668318, -1327098, -8079042, -13917997, -13684086, -7657337};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_module_portrait);
        ButterKnife.bind(this);
        AddUserOpLogUtil.addUserOpLog(VIPModulePortraitActivity.this,"会员画像");
        initView();
        initListener();

        //默认请求
        getShopMemberSummary(true);

    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mBegTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mSearch.setOnClickListener(this);

        // Tapping the close icon clears the date text. The icon area is a strip at the right edge:
        // x must exceed width minus right padding minus the x30dp dimension. For example, width
        // 300, padding 10 and dimension 30 clear the field for taps past x 260.
        mBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right compound drawable; without it the touch is left to normal
                // handling.
                if (mBegTime.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getX() > mBegTime.getWidth()
                                - mBegTime.getPaddingRight()
                                - (int) getResources().getDimension(R.dimen.x30dp)) {
                            // Returning true on ACTION_UP keeps the view's own touch handling from
                            // running, so the click that would open the date picker never fires.
                            // Every other event returns false and is handled as usual.
                            mBegTime.setText("");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Same clear-on-icon behaviour as the begin field, applied to the end field.
        mEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mEndTime.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getX() > mEndTime.getWidth()
                                - mEndTime.getPaddingRight()
                                - (int) getResources().getDimension(R.dimen.x30dp)) {
                            mEndTime.setText("");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Puts the same close icon on the right of both date fields. setCompoundDrawables draws with
     * the drawable's current bounds, so the bounds are set first to a square of the x20dp size.
     */
    private void initView() {
        Drawable drawable = getResources().getDrawable(R.drawable.dish_close);
        //设置Drawable的尺寸
        int px = (int) getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, px, px);
        mBegTime.setCompoundDrawables(null, null, drawable, null);
        mEndTime.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Requests the member summary for mStoreCode and the current beginDate and endDate, and
     * renders the reply. The flag decides whether ProgressSubscriber shows a progress dialog while
     * the request runs.
     */
    private void getShopMemberSummary(boolean showProgressDialog) {
        SubscriberOnNextListener<GetShopMemberSummary> onNextListener = new SubscriberOnNextListener<GetShopMemberSummary>() {
            @Override
            public void onNext(GetShopMemberSummary getShopMemberSummary) {
                // A null body is turned into an APIException carrying a timeout message, instead
                // of being passed to setData.
                if (getShopMemberSummary == null)
                    throw new APIException("", "连接超时，请重试");
                setData(getShopMemberSummary.getResult());
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String code, String message) {
                // INVISIBLE hides the stale or empty results but keeps their layout space, so the
                // screen does not reflow.
                setVisibility(View.INVISIBLE);
            }
        };

        // The JSON body is built by string concatenation, so the values are inserted exactly as
        // they are, with no escaping.
        String netWorkData = "{\"shopCode\":\"" + mStoreCode + "\",\"beginDate\":\"" + beginDate + "\",\"endDate\":\"" + endDate + "\"}";
        Log.d("netWorkData", "netWorkData: " + netWorkData);
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this, showProgressDialog), "ShopApp.Service.GetShopMemberSummary", netWorkData, GetShopMemberSummary.class);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_vip_module_portrait:
                finish();
                break;
            case R.id.begTime_vip_module_portrait:
                // date() resets the picker start to today on every open, rather than to the date
                // already in the field.
                date();
                begTimePickerDialog();
                break;
            case R.id.endTime_vip_module_portrait:
                date();
                endTimePickerDialog();
                break;
            case R.id.search_vip_module_portrait:
                String begTime = mBegTime.getText().toString();
                String endTime = mEndTime.getText().toString();
                // The range check needs both dates. Their difference in milliseconds must be at
                // least 86,400,000, which is one day. So the same day, or an end date before the
                // begin date, is rejected.
                if ("".equals(begTime) || "".equals(endTime)) {
                    ToastUtil.showToast_LONG(this, "开始日期或结束日期不能为空");
                } else if ((getMilliseconds(endTime) - getMilliseconds(begTime)) < 24 * 60 * 60 * 1000) {
                    ToastUtil.showToast_LONG(this, "搜索时间范围不能小于一天");
                } else if ((getMilliseconds(endTime) - getMilliseconds(begTime)) > 30 * 24 * 60 * 60 * 1000.00f) {
                    ToastUtil.showToast_LONG(this, "搜索时间范围最多不能超过30天");
                } else {
                    // The dates are stored only after validation, so a failed search leaves the
                    // previous request range unchanged.
                    beginDate = begTime;
                    endDate = endTime;
                    getShopMemberSummary(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders one summary into the views. It rebuilds the hot-sale list and fills the two gender
     * percentages. It also turns the seven age ratios into both labels and pie slices.
     */
    public void setData(GetShopMemberSummary.ResultBean data) {
        List<GetShopMemberSummary.ResultBean.HotSaleBaohuoBean> list = data.getHotSale();
        // Clearing first means a repeat search replaces the rows instead of adding to them; an
        // empty list leaves the container empty.
        mLinearLayout.removeAllViews();
        for (GetShopMemberSummary.ResultBean.HotSaleBaohuoBean bean : list) {
            // Each row is inflated without a parent and added immediately, so it takes the
            // container's default layout parameters.
            View view = LayoutInflater.from(this).inflate(R.layout.item_vip_module_portrait, null);
            mLinearLayout.addView(view);
            TextView Ranking = (TextView) view.findViewById(R.id.Ranking_vip_module_portrait);
            TextView SortName = (TextView) view.findViewById(R.id.SortName_vip_module_portrait);

            // A ranking of 3, for example, is shown as "TOP 3".
            Ranking.setText("TOP " + String.valueOf(bean.getRanking()));
            SortName.setText(bean.getSortName());
        }

        GetShopMemberSummary.ResultBean.SexBean sex = data.getSex();
        mMaleRatio.setText(String.valueOf(sex.getMaleRatio()) + "%");
        mFemaleRatio.setText(String.valueOf(sex.getFemaleRatio()) + "%");

        GetShopMemberSummary.ResultBean.AgeBean age = data.getAge();
        // Slices are added in age order, and each uses the color with the same index; the chart
        // receives the complete list once, after all seven are added.
        List<PieDataEntity> slices = new ArrayList<>();
        float after50Ratio = age.getAfter50Ratio();
        mAfter50Ratio.setText(String.valueOf(after50Ratio) + "%");
        slices.add(new PieDataEntity("After50Ratio", after50Ratio, colors[0]));

        float after60Ratio = age.getAfter60Ratio();
        mAfter60Ratio.setText(String.valueOf(after60Ratio) + "%");
        slices.add(new PieDataEntity("After60Ratio", after60Ratio, colors[1]));

        float after70Ratio = age.getAfter70Ratio();
        mAfter70Ratio.setText(String.valueOf(after70Ratio) + "%");
        slices.add(new PieDataEntity("After70Ratio", after70Ratio, colors[2]));

        float after80Ratio = age.getAfter80Ratio();
        mAfter80Ratio.setText(String.valueOf(after80Ratio) + "%");
        slices.add(new PieDataEntity("After80Ratio", after80Ratio, colors[3]));

        float after90Ratio = age.getAfter90Ratio();
        mAfter90Ratio.setText(String.valueOf(after90Ratio) + "%");
        slices.add(new PieDataEntity("After90Ratio", after90Ratio, colors[4]));

        float after00Ratio = age.getAfter00Ratio();
        mAfter00Ratio.setText(String.valueOf(after00Ratio) + "%");
        slices.add(new PieDataEntity("After00Ratio", after00Ratio, colors[5]));

        float after10Ratio = age.getAfter10Ratio();
        mAfter10Ratio.setText(String.valueOf(after10Ratio) + "%");
        slices.add(new PieDataEntity("After10Ratio", after10Ratio, colors[6]));

        //设置数据
        mPieChart.setDataList(slices);
    }

    /**
     * Shows or hides every result view together; the date fields and search icon are untouched, so
     * a new search stays possible.
     */
    private void setVisibility(int visibility) {
        mMaleRatio.setVisibility(visibility);
        mFemaleRatio.setVisibility(visibility);
        mPieChart.setVisibility(visibility);
        mAfterRatio.setVisibility(visibility);
        mLinearLayout.setVisibility(visibility);
    }

    private void begTimePickerDialog() {
        // Opens at mYear, mMonth and mDay, which date() has just set. A chosen date is written to
        // the begin field as yyyy-MM-dd.
        DatePickerDialog pickerDialog = new DatePickerDialog(VIPModulePortraitActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    // 绑定监听器
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mBegTime.setText(format(year, monthOfYear, dayOfMonth));
                    }
                }
                // 设置初始日期
                , mYear, mMonth, mDay) {
            // onStop is overridden with an empty body, so stopping this dialog runs none of the
            // superclass's stop logic.
            @Override
            protected void onStop() {
            }
        };
        // The dialog can be dismissed by back or an outside tap, which leaves the field's text
        // unchanged.
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setTitle("请选择日期");
        pickerDialog.show();
    }

    private void endTimePickerDialog() {
        // Same dialog as for the begin date, but the chosen date goes to the end field.
        DatePickerDialog pickerDialog = new DatePickerDialog(VIPModulePortraitActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    // 绑定监听器
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mEndTime.setText(format(year, monthOfYear, dayOfMonth));
                    }
                }
                // 设置初始日期
                , mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
            }
        };
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setTitle("请选择日期");
        pickerDialog.show();
    }


    /**
     * Builds yyyy-MM-dd text from picker values. The zero-based month gets 1 added, and single
     * digits are zero-padded. For example, month 0 and day 7 become "01" and "07".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);

        if (month.length() == 1) month = "0" + month;
        if (day.length() == 1) day = "0" + day;
        return year + "-" + month + "-" + day;
    }

    /**
     * Captures today's year, zero-based month and day from the default Calendar as the starting
     * point for the next picker.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Converts a yyyy-MM-dd string to epoch milliseconds for the range checks. The dashes are
     * removed, and "0000" is appended as hour and minute. The resulting twelve digits are then
     * parsed with the yyyyMMddhhmm pattern in the default time zone.
     */
    private long getMilliseconds(String time) {
        long returnMillis = 0;
        try {
            if (!"".equals(time)) {
                String dateTimeText = time.replaceAll("-", "") + "0000";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmm");
                Date date = simpleDateFormat.parse(dateTimeText);
                returnMillis = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Empty text or a parse failure yields 0, so the caller's range checks then work with 0 as
        // that date.
        return returnMillis;
    }
}
