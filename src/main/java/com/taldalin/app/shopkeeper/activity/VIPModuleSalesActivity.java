/*
 * Shows a shop's member sales figures on two switchable panels: one with three day rows and one
 * with three month groups. onCreate inflates the layout, binds the view fields, wires three click
 * targets and starts a single network request keyed by the store code. When the response arrives,
 * setData copies values from fixed positions in the day and month lists into the bound TextViews.
 * onClick either closes the screen or swaps the visible panel, using isDayShow to remember the
 * current tab.
 */
package com.taldalin.app.shopkeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetMemberSaleData;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class VIPModuleSalesActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back_vip_module_sales)
    FrameLayout mFindBack;
    @Bind(R.id.day_vip_module_sales)
    TextView mDay;
    @Bind(R.id.ll_day_vip_module_sales)
    LinearLayout mLlDay;
    @Bind(R.id.month_vip_module_sales)
    TextView mMonth;
    @Bind(R.id.ll_month_vip_module_sales)
    LinearLayout mLlMonth;
    @Bind(R.id.ll_day_detail_vip_module_sales)
    LinearLayout mLlDayDetail;
    @Bind(R.id.ll_month_detail_vip_module_sales)
    LinearLayout mLlMonthDetail;
    /**
     * Starts true, so a first tap on the day tab does nothing and a first tap on the month tab
     * switches. Only onClick changes it, and only on a real switch.
     */
    private boolean isDayShow = true;

    @Bind(R.id.SaleDay_vip_module_sales)
    TextView mSaleDay;
    @Bind(R.id.MemberSaleMoney0_vip_module_sales)
    TextView mMemberSaleMoney0;
    @Bind(R.id.MemberSaleRatio0_vip_module_sales)
    TextView mMemberSaleRatio0;
    @Bind(R.id.MemberCome0_vip_module_sales)
    TextView mMemberCome0;
    @Bind(R.id.MemberComeRatio0_vip_module_sales)
    TextView mMemberComeRatio0;
    @Bind(R.id.BaoHuoScore0_vip_module_sales)
    TextView mBaoHuoScore0;
    @Bind(R.id.SaleDay1_vip_module_sales)
    TextView mSaleDay1;
    @Bind(R.id.MemberSaleMoney1_vip_module_sales)
    TextView mMemberSaleMoney1;
    @Bind(R.id.MemberSaleRatio1_vip_module_sales)
    TextView mMemberSaleRatio1;
    @Bind(R.id.MemberCome1_vip_module_sales)
    TextView mMemberCome1;
    @Bind(R.id.MemberComeRatio1_vip_module_sales)
    TextView mMemberComeRatio1;
    @Bind(R.id.BaoHuoScore1_vip_module_sales)
    TextView mBaoHuoScore1;
    @Bind(R.id.SaleDay2_vip_module_sales)
    TextView mSaleDay2;
    @Bind(R.id.MemberSaleMoney2_vip_module_sales)
    TextView mMemberSaleMoney2;
    @Bind(R.id.MemberSaleRatio2_vip_module_sales)
    TextView mMemberSaleRatio2;
    @Bind(R.id.MemberCome2_vip_module_sales)
    TextView mMemberCome2;
    @Bind(R.id.MemberComeRatio2_vip_module_sales)
    TextView mMemberComeRatio2;
    @Bind(R.id.BaoHuoScore2_vip_module_sales)
    TextView mBaoHuoScore2;
    @Bind(R.id.SaleMonth_vip_module_sales)
    TextView mSaleMonth;
    @Bind(R.id.MemberSaleMoney_vip_module_sales)
    TextView mMemberSaleMoney;
    @Bind(R.id.MemberCome_vip_module_sales)
    TextView mMemberCome;
    @Bind(R.id.BaoHuoScore_vip_module_sales)
    TextView mBaoHuoScore;
    @Bind(R.id.MemberNum_vip_module_sales)
    TextView mMemberNum;
    @Bind(R.id.SaleMonth_sy_vip_module_sales)
    TextView mSaleMonthSy;
    @Bind(R.id.Member_rjcs_vip_module_sales)
    TextView mMemberRjcs;
    @Bind(R.id.MemberSaleMoney_sy_vip_module_sales)
    TextView mMemberSaleMoneySy;
    @Bind(R.id.MemberCome_sy_vip_module_sales)
    TextView mMemberComeSy;
    @Bind(R.id.BaoHuoScore_sy_vip_module_sales)
    TextView mBaoHuoScoreSy;
    @Bind(R.id.SaleMonth_hbzz_vip_module_sales)
    TextView mSaleMonthHbzz;
    @Bind(R.id.MemberNum_sy_vip_module_sales)
    TextView mMemberNumSy;
    @Bind(R.id.member_rjcs_sy_vip_module_sales)
    TextView mMemberRjcsSy;
    @Bind(R.id.MemberSaleMoney_hbzz_vip_module_sales)
    TextView mMemberSaleMoneyHbzz;
    @Bind(R.id.MemberCome_hbzz_vip_module_sales)
    TextView mMemberComeHbzz;
    @Bind(R.id.BaoHuoScore_hbzz_vip_module_sales)
    TextView mBaoHuoScoreHbzz;
    @Bind(R.id.MemberNum_hbzz_vip_module_sales)
    TextView mMemberNumHbzz;
    @Bind(R.id.Member_rjcs_hbzz_vip_module_sales)
    TextView mMemberRjcsHbzz;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before ButterKnife.bind searches it, and
        // listeners can only be attached after bind has filled the fields.
        setContentView(R.layout.activity_vip_module_sales);
        ButterKnife.bind(this);
        AddUserOpLogUtil.addUserOpLog(this,"会员销售");
        // All three listeners route to this activity's onClick, which tells them apart by view id.
        mFindBack.setOnClickListener(this);
        mLlDay.setOnClickListener(this);
        mLlMonth.setOnClickListener(this);
        // true is passed through as isShowDialog to ProgressSubscriber. This is the only call in
        // the shown code, so the figures are loaded once per creation.
        getMemberSaleData(true);
    }

    /**
     * Sends the store-code body to retrofitUtil along with a listener. The listener's onNext is
     * the only path into setData.
     */
    private void getMemberSaleData(boolean isShowDialog) {
        SubscriberOnNextListener<GetMemberSaleData> subscriberOnNextListener = new SubscriberOnNextListener<GetMemberSaleData>() {
            @Override
            public void onNext(GetMemberSaleData bean) {
                // A null bean becomes an APIException with an empty code and a timeout message, so
                // setData is not reached with no bean.
                if (bean==null){
                    throw new APIException("","连接超时，请重试");
                }
                setData(bean.getResult());
            }

            // On error this listener leaves every view as it is and starts no retry.
            @Override
            public void onError(String code, String message) {
            }
        };

        // The body is built by string concatenation; with mStoreCode equal to A01, it reads
        // {"shopCode":"A01"}.
        String tbBiz = "{\"shopCode\":\""+mStoreCode+"\"}";
        Log.d("netWorkData", "netWorkData: "+tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetMemberSaleData", tbBiz, GetMemberSaleData.class);
    }

    /**
     * Reads fixed list positions, so each list needs at least three entries, or get throws. The
     * day rows are written first, so a short month list still leaves the day panel filled.
     */
    private void setData(GetMemberSaleData.ResultBean result) {
        List<GetMemberSaleData.ResultBean.DaySaleBean> daySale = result.getDaySale();
        List<GetMemberSaleData.ResultBean.MonthSaleBean> monthSale = result.getMonthSale();


        // Day rows are not filled in list order. Entry 2 goes to the first row (suffix 0), entry 0
        // to the second (suffix 1) and entry 1 to the third (suffix 2).
        GetMemberSaleData.ResultBean.DaySaleBean daySaleBean = daySale.get(2);
        String saleDay1 = daySaleBean.getSaleDay();
        // Only the exact value Average is replaced with a fixed Chinese label; any other SaleDay,
        // null included, is shown unchanged.
        if ("Average".equals(saleDay1)){
            saleDay1 = "平均值";
        }
        mSaleDay.setText(saleDay1);
        mMemberSaleMoney0.setText(String.valueOf(daySaleBean.getMemberSaleMoney()));
        // Ratios get a percent sign appended to String.valueOf of the getter, so a ratio of 12.5
        // shows as 12.5%. Money, visit counts and BaoHuoScore have no suffix.
        mMemberSaleRatio0.setText(String.valueOf(daySaleBean.getMemberSaleRatio())+"%");
        mMemberCome0.setText(String.valueOf(daySaleBean.getMemberCome()));
        mMemberComeRatio0.setText(String.valueOf(daySaleBean.getMemberComeRatio())+"%");
        mBaoHuoScore0.setText(String.valueOf(daySaleBean.getBaoHuoScore()));


        daySaleBean = daySale.get(0);
        String saleDay2 = daySaleBean.getSaleDay();
        if ("Average".equals(saleDay2)){
            saleDay2 = "平均值";
        }
        mSaleDay1.setText(saleDay2);
        mMemberSaleMoney1.setText(String.valueOf(daySaleBean.getMemberSaleMoney()));
        mMemberSaleRatio1.setText(String.valueOf(daySaleBean.getMemberSaleRatio())+"%");
        mMemberCome1.setText(String.valueOf(daySaleBean.getMemberCome()));
        mMemberComeRatio1.setText(String.valueOf(daySaleBean.getMemberComeRatio())+"%");
        mBaoHuoScore1.setText(String.valueOf(daySaleBean.getBaoHuoScore()));

        daySaleBean = daySale.get(1);
        String saleDay3 = daySaleBean.getSaleDay();
        if ("Average".equals(saleDay3)){
            saleDay3 = "平均值";
        }
        mSaleDay2.setText(saleDay3);
        mMemberSaleMoney2.setText(String.valueOf(daySaleBean.getMemberSaleMoney()));
        mMemberSaleRatio2.setText(String.valueOf(daySaleBean.getMemberSaleRatio())+"%");
        mMemberCome2.setText(String.valueOf(daySaleBean.getMemberCome()));
        mMemberComeRatio2.setText(String.valueOf(daySaleBean.getMemberComeRatio())+"%");
        mBaoHuoScore2.setText(String.valueOf(daySaleBean.getBaoHuoScore()));


        // Month entries are used in list order: entry 0 fills the unsuffixed group, entry 1 the Sy
        // group and entry 2 the Hbzz group. No ratio fields exist for months.
        GetMemberSaleData.ResultBean.MonthSaleBean monthSaleBean = monthSale.get(0);
        String saleMonth = monthSaleBean.getSaleMonth();
        // The label comes from the entry's own SaleMonth, not its position. LastMonth and HBZZ map
        // to their own labels, and any other value, null included, falls to a third label.
        if ("LastMonth".equals(saleMonth)){
            saleMonth = "上月";
        }else if ("HBZZ".equals(saleMonth)){
            saleMonth = "环比增长";
        }else {
            saleMonth = "本月累计";

        }
        mSaleMonth.setText(saleMonth);
        mMemberSaleMoney.setText(String.valueOf(monthSaleBean.getMemberSaleMoney()));
        mMemberCome.setText(String.valueOf(monthSaleBean.getMemberCome()));
        mBaoHuoScore.setText(String.valueOf(monthSaleBean.getBaoHuoScore()));
        mMemberNum.setText(String.valueOf(monthSaleBean.getMemberNum()));
        mMemberRjcs.setText(String.valueOf(monthSaleBean.getMember_rjcs()));


        monthSaleBean = monthSale.get(1);
        String saleMonth3 = monthSaleBean.getSaleMonth();
        if ("LastMonth".equals(saleMonth3)){
            saleMonth3 = "上月";
        }else if ("HBZZ".equals(saleMonth3)){
            saleMonth3 = "环比增长";
        }else {
            saleMonth3 = "本月累计";

        }
        mSaleMonthSy.setText(saleMonth3);
        mMemberSaleMoneySy.setText(String.valueOf(monthSaleBean.getMemberSaleMoney()));
        mMemberComeSy.setText(String.valueOf(monthSaleBean.getMemberCome()));
        mBaoHuoScoreSy.setText(String.valueOf(monthSaleBean.getBaoHuoScore()));
        mMemberNumSy.setText(String.valueOf(monthSaleBean.getMemberNum()));
        mMemberRjcsSy.setText(String.valueOf(monthSaleBean.getMember_rjcs()));



        // Because the else branch catches everything, an unexpected SaleMonth still gets a label
        // instead of its raw text.
        monthSaleBean = monthSale.get(2);
        String saleMonth2 = monthSaleBean.getSaleMonth();
        if ("LastMonth".equals(saleMonth2)){
            saleMonth2 = "上月";
        }else if ("HBZZ".equals(saleMonth2)){
            saleMonth2 = "环比增长";
        }else {
            saleMonth2 = "本月累计";

        }
        mSaleMonthHbzz.setText(saleMonth2);
        mMemberSaleMoneyHbzz.setText(String.valueOf(monthSaleBean.getMemberSaleMoney()));
        mMemberComeHbzz.setText(String.valueOf(monthSaleBean.getMemberCome()));
        mBaoHuoScoreHbzz.setText(String.valueOf(monthSaleBean.getBaoHuoScore()));
        mMemberNumHbzz.setText(String.valueOf(monthSaleBean.getMemberNum()));
        mMemberRjcsHbzz.setText(String.valueOf(monthSaleBean.getMember_rjcs()));

    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate reach this switch; other ids match no case
        // and have no effect.
        switch (v.getId()) {
            case R.id.find_back_vip_module_sales:
                finish();
                break;
            case R.id.ll_day_vip_module_sales:
                // The guard skips the repaint when the day tab is already selected. Otherwise the
                // day header gets #0099FF with white text and the month header turns unselected.
                // The month panel is set to GONE, so it takes no space.
                if (!isDayShow) {
                    mLlDay.setBackgroundColor(Color.parseColor("#0099FF"));
                    mDay.setBackgroundColor(Color.parseColor("#0099FF"));
                    mDay.setTextColor(Color.parseColor("#ffffff"));
                    mLlMonth.setBackgroundColor(Color.parseColor("#8f8f8f"));
                    mMonth.setBackgroundColor(Color.parseColor("#ffffff"));
                    mMonth.setTextColor(Color.parseColor("#000000"));
                    mLlDayDetail.setVisibility(View.VISIBLE);
                    mLlMonthDetail.setVisibility(View.GONE);
                    // Flipped only inside the guard, so isDayShow tracks the panel this handler
                    // last made visible.
                    isDayShow = !isDayShow;
                }
                break;
            case R.id.ll_month_vip_module_sales:
                // Mirrors the day case: the month header gets #0099FF with white text, and the day
                // container turns #8f8f8f with a white label and black text.
                if (isDayShow) {
                    mLlDay.setBackgroundColor(Color.parseColor("#8f8f8f"));
                    mDay.setBackgroundColor(Color.parseColor("#ffffff"));
                    mDay.setTextColor(Color.parseColor("#000000"));
                    mLlMonth.setBackgroundColor(Color.parseColor("#0099FF"));
                    mMonth.setBackgroundColor(Color.parseColor("#0099FF"));
                    mMonth.setTextColor(Color.parseColor("#ffffff"));
                    mLlDayDetail.setVisibility(View.GONE);
                    mLlMonthDetail.setVisibility(View.VISIBLE);
                    isDayShow = !isDayShow;
                }
                break;
        }
    }
}
