/*
 * Hosts two low-price pages in a ViewPager, a single-item fragment at index 0 and a combination
 * fragment at index 1, with two title tabs and an indicator bar that follows the swipe. Page
 * changes, taps and resumes are turned into EventBus posts. A page selection posts RefreshBean
 * with the selected index, and so does every resume after the first. The filter button posts
 * SingleItemBean(99) on page 0 and on other pages opens a dialog that posts CombinateShaixuanBean.
 * onCreate binds the views first, then initListener creates the adapter that initData later fills.
 */
package com.taldalin.app.shopkeeper.activity.dayday.ui;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseSwipActivity;
import com.taldalin.app.shopkeeper.activity.dayday.domain.CombinateShaixuanBean;
import com.taldalin.app.shopkeeper.activity.dayday.domain.SingleItemBean;
import com.taldalin.app.shopkeeper.activity.dayday.fragment.CombinateItemLowPriceFragment;
import com.taldalin.app.shopkeeper.activity.dayday.fragment.SingleItemLowPriceFragment;
import com.taldalin.app.shopkeeper.adapter.MainViewpagerAdapter;
import com.taldalin.app.shopkeeper.bean.RefreshBean;
import com.taldalin.app.shopkeeper.widget.ReturnMessDialog;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class DayDayLowPriceActivity extends BaseSwipActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.main_return)
    TextView mMainReturn;
    @Bind(R.id.main_refect)
    TextView mMainRefectReturn;
    @Bind(R.id.main_mark)
    View mMainMarkIndector;
    @Bind(R.id.tv_shaiXuan_daily)
    TextView mShuaiXuan;
    @Bind(R.id.main_viewpager)
    ViewPager mMainViewpager;
    @Bind(R.id.label_apply_iv_goback)
    FrameLayout mLabelApplyIvGoback;
    @Bind(R.id.return_report_top)
    RelativeLayout mReturnReportTop;
    @Bind(R.id.activity_main)
    RelativeLayout mActivityMain;
    @Bind(R.id.item_1)
    LinearLayout item1;
    @Bind(R.id.item_2)
    LinearLayout item2;

    private SwipeBackLayout mSwipeBackLayout;

    private ReturnMessDialog mReturnMessDialog;
    private MainViewpagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Screen width in pixels; half of it becomes the indicator width, one half per tab.
     */
    private int windowW;
    /**
     * Tab colours are resolved in initData: red is the background of a selected tab 0, green of a
     * selected tab 1, and halfWhite is the text colour of the tab that is not selected.
     */
    private int red;
    private int green;

    private int white;
    private int halfWhite;
    private int pos;
    /**
     * Index of the selected page; it starts at 0 and changes only in onPageSelected. It decides
     * what the filter button does and which index the refresh events carry.
     */
    private int flagPos;
    private int blue;

    private int callBackNum;
    /**
     * Counts onResume calls, so the first resume, which follows creation, does not post a refresh.
     */
    private int isLoad=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must happen before the init methods, which all touch @Bind fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        mSwipeBackLayout = getSwipeBackLayout();
        // Swipe-to-go-back is enabled only from the left edge of the screen.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    private void initData() {
        mCalendarInstance = Calendar.getInstance();
        // The adapter was built over this list in initListener, which has to run before this
        // method because adapter is still null until then.
        fragments.clear();
        fragments.add(new SingleItemLowPriceFragment());
        fragments.add(new CombinateItemLowPriceFragment());
        adapter.notifyDataSetChanged();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // On a 1080-pixel-wide screen the indicator becomes 540 px wide, covering exactly one of
        // the two tabs.
        windowW = point.x;
        mMainMarkIndector.getLayoutParams().width = windowW / 2;
        mMainMarkIndector.requestLayout();
        blue = getResources().getColor(R.color.blue_00aaee);
        white = getResources().getColor(com.fenrilio.asmack.R.color.white);
        red = getResources().getColor(com.fenrilio.asmack.R.color.red);
        green = getResources().getColor(R.color.dayday);
        halfWhite = getResources().getColor(R.color.primary_text);
        // Highlights tab 0 and selects page 0 before the user can interact.
        setDisplay();
        mReturnMessDialog = new ReturnMessDialog(DayDayLowPriceActivity.this, new ReturnMessDialog.MessDialogListener() {

            @Override
            public void dismissApplyDialog() {
                mReturnMessDialog.dismiss();
            }
        });
    }

    private void initListener() {
        adapter = new MainViewpagerAdapter(getSupportFragmentManager(), fragments);
        mMainViewpager.setAdapter(adapter);
        mMainReturn.setOnClickListener(this);
        mMainRefectReturn.setOnClickListener(this);
        mMainViewpager.addOnPageChangeListener(this);
        mShuaiXuan.setOnClickListener(this);
        mLabelApplyIvGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The bar moves by one bar width per page. With a width of 540, position 0 and an offset
        // of 0.5, the translation is 270; position 1 with offset 0 gives 540, under the second
        // tab.
        int offsetX = (int) (mMainMarkIndector.getWidth() * positionOffset);
        int startX = position * mMainMarkIndector.getWidth();
        int finalX = startX + offsetX;
        ViewCompat.setTranslationX(mMainMarkIndector, finalX);
        pos = position;
    }

    @Override
    public void onPageSelected(int position) {
        this.flagPos = position;
        handleTitle(position);//处理title
        // The event carries the newly selected index, so each page change announces which page is
        // showing.
        EventBus.getDefault().post(new RefreshBean(flagPos));
    }

    /**
     * Only indices 0 and 1 are handled, and any other value leaves the titles unchanged. The
     * selected tab gets white text, its coloured background and full scale. The other tab gets
     * halfWhite text, a white background and a scale of 0.8.
     */
    private void handleTitle(int position) {
        if (position == 0) {
            mMainReturn.setTextColor(white);
            item1.setBackgroundColor(red);
            mMainRefectReturn.setTextColor(halfWhite);
            item2.setBackgroundColor(white);
            ViewCompat.animate(mMainReturn).scaleX(1).scaleY(1);
            ViewCompat.animate(mMainRefectReturn).scaleX(0.8f).scaleY(0.8f);
        } else if (position == 1) {
            mMainRefectReturn.setTextColor(white);
            item2.setBackgroundColor(green);
            mMainReturn.setTextColor(halfWhite);
            item1.setBackgroundColor(white);
            ViewCompat.animate(mMainRefectReturn).scaleX(1).scaleY(1);
            ViewCompat.animate(mMainReturn).scaleX(0.8f).scaleY(0.8f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private int getLayoutId() {
        return R.layout.activity_daydaylowprice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The action depends on flagPos: page 0 posts the marker bean with 99, and any other
            // page opens the combination filter dialog.
            case R.id.tv_shaiXuan_daily:
                Log.d("lcxsaoma", "flag: "+flagPos);
                if (flagPos == 0) {
                    EventBus.getDefault().post(new SingleItemBean(99));
                } else {
                    showShaixuanDialog();
                }
                break;
            case R.id.main_return:
                // setCurrentItem fires onPageSelected only when the page actually changes, so
                // tapping the title of the page already showing posts nothing.
                mMainViewpager.setCurrentItem(0);
                break;
            case R.id.main_refect:
                mMainViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    //刷新
    public int getCallBackNum() {
        return callBackNum;
    }

    //刷新
    public void setCallBackNum(int callBackNum) {
        this.callBackNum = callBackNum;
    }

    public void setDisplay() {
        // handleTitle is called directly because setCurrentItem(0) on a pager already at page 0
        // does not fire onPageSelected.
        handleTitle(0);
        //切换到首页
        mMainViewpager.setCurrentItem(0);
    }

    public String getWeek() {
        String weekName = "";
        // Calendar numbers the days SUNDAY=1 through SATURDAY=7, so one of the seven cases matches
        // today's value.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                weekName = "星期日";
                break;
            case Calendar.MONDAY:
                weekName = "星期一";
                break;
            case Calendar.TUESDAY:
                weekName = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekName = "星期三";
                break;
            case Calendar.THURSDAY:
                weekName = "星期四";
                break;
            case Calendar.FRIDAY:
                weekName = "星期五";
                break;
            case Calendar.SATURDAY:
                weekName = "星期六";
                break;
        }
        return weekName;
    }

    /**
     * Created in initData and passed to all four date pickers in the filter dialog.
     */
    private Calendar mCalendarInstance;

    private void showShaixuanDialog() {
        // A fresh view is inflated on every call, so picks from an earlier dialog are not carried
        // over.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.sytle_dayday_package_dialog_shaixuan, null);

        final EditText goodsName = (EditText) dialogView.findViewById(R.id.style_package_dialog_goods_name);
        final TextView reportStartTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_report_starttime);
        final TextView reportEndTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_report_endtime);
        final TextView arriveStartTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_arrive_starttime);
        final TextView arriveEndTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_arrive_endtime);

        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        alerDialog.setTitle("筛选");
        alerDialog.setView(dialogView);
        reportStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four date fields opens TimeUtil's picker with the tapped TextView
                // and the shared calendar.
                TimeUtil.showTimeDialog(DayDayLowPriceActivity.this, 3, reportStartTime, mCalendarInstance);
            }
        });
        reportEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(DayDayLowPriceActivity.this, 3, reportEndTime, mCalendarInstance);
            }
        });
        arriveStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(DayDayLowPriceActivity.this, 3, arriveStartTime, mCalendarInstance);
            }
        });
        arriveEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(DayDayLowPriceActivity.this, 3, arriveEndTime, mCalendarInstance);
            }
        });

        alerDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d("datePickDialog", goodsName.getText().toString().trim() + "\r\n" +
                        reportStartTime.getText() + "\r\n" +
                        reportEndTime.getText() + "\r\n" +
                        arriveStartTime.getText() + "\r\n" +
                        arriveEndTime.getText() + "\r\n");
                // Values are passed in constructor order: goods, report start, report end, arrival
                // start, arrival end. No check is made that a range is ordered or that any field
                // is filled in.
                EventBus.getDefault().post(new CombinateShaixuanBean(goodsName.getText().toString().trim(),
                        reportStartTime.getText().toString().trim(),
                        reportEndTime.getText().toString().trim(),
                        arriveStartTime.getText().toString().trim(),
                        arriveEndTime.getText().toString().trim()));
            }
        });
        alerDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        // With cancelable set to false, the back key and taps outside do not close the dialog;
        // only the two buttons do.
        alerDialog.setCancelable(false);
        alerDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate and leaves isLoad at 1. Coming back from
        // another screen takes it to 2 or more and posts a refresh for the page currently
        // selected.
        isLoad++;
        if (isLoad>1){
            EventBus.getDefault().post(new RefreshBean(flagPos));
        }
    }
}
