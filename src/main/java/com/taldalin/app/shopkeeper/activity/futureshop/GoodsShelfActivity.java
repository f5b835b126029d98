/*
 * Shows a screen of numbered text views and opens ProductManagerActivity for whichever one is
 * tapped. onCreate inflates the layout and then binds it, which fills the annotated fields and
 * routes clicks from the back button, the refresh text and each tv_NNN view into onViewClicked.
 * That method switches on the clicked view's id: the back button closes this screen, and each
 * numbered view starts ProductManagerActivity with a string extra "num" holding its three-digit
 * code. No state is kept between clicks; each tap builds a fresh Intent.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.takeout.merchant.R;

/**
 * Each bound field is package-visible because the binder assigns it directly, so making one
 * private would break that assignment. The fields are filled in onCreate and set to null again
 * when the binder's unbind runs.
 */
public class GoodsShelfActivity extends AppCompatActivity {

    /**
     * FrameLayout rather than TextView: the declared type must match the view that the layout
     * holds under this id, because the binder casts to it.
     */
    @Bind(R.id.orderquery_back)
    FrameLayout orderqueryBack;
    @Bind(R.id.orderquery_tv_name)
    TextView orderqueryTvName;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.orderquery_top)
    RelativeLayout orderqueryTop;
    /**
     * From tv099 on there is one TextView per numbered id, declared in the same order the binder
     * looks them up. The order is not numeric and has no effect, since each id maps to its own
     * field.
     */
    @Bind(R.id.tv_099)
    TextView tv099;
    @Bind(R.id.tv_028)
    TextView tv028;
    @Bind(R.id.tv_029)
    TextView tv029;
    @Bind(R.id.tv_030)
    TextView tv030;
    @Bind(R.id.tv_031)
    TextView tv031;
    @Bind(R.id.tv_001)
    TextView tv001;
    @Bind(R.id.tv_005)
    TextView tv005;
    @Bind(R.id.tv_004)
    TextView tv004;
    @Bind(R.id.tv_009)
    TextView tv009;
    @Bind(R.id.tv_008)
    TextView tv008;
    @Bind(R.id.tv_002)
    TextView tv002;
    @Bind(R.id.tv_003)
    TextView tv003;
    @Bind(R.id.tv_006)
    TextView tv006;
    @Bind(R.id.tv_007)
    TextView tv007;
    @Bind(R.id.tv_026)
    TextView tv026;
    @Bind(R.id.tv_017)
    TextView tv017;
    @Bind(R.id.tv_016)
    TextView tv016;
    @Bind(R.id.tv_013)
    TextView tv013;
    @Bind(R.id.tv_012)
    TextView tv012;
    @Bind(R.id.tv_014)
    TextView tv014;
    @Bind(R.id.tv_015)
    TextView tv015;
    @Bind(R.id.tv_010)
    TextView tv010;
    @Bind(R.id.tv_011)
    TextView tv011;
    @Bind(R.id.tv_027)
    TextView tv027;
    @Bind(R.id.tv_021)
    TextView tv021;
    @Bind(R.id.tv_020)
    TextView tv020;
    @Bind(R.id.tv_025)
    TextView tv025;
    @Bind(R.id.tv_024)
    TextView tv024;
    @Bind(R.id.tv_018)
    TextView tv018;
    @Bind(R.id.tv_019)
    TextView tv019;
    @Bind(R.id.tv_022)
    TextView tv022;
    @Bind(R.id.tv_023)
    TextView tv023;
    @Bind(R.id.tv_035)
    TextView tv035;
    @Bind(R.id.tv_036)
    TextView tv036;
    @Bind(R.id.tv_037)
    TextView tv037;
    @Bind(R.id.tv_038)
    TextView tv038;
    @Bind(R.id.tv_039)
    TextView tv039;
    @Bind(R.id.tv_040)
    TextView tv040;
    @Bind(R.id.tv_032)
    TextView tv032;
    @Bind(R.id.tv_033)
    TextView tv033;
    /**
     * This is the last bound field. Because every lookup is required, all 45 fields are non-null
     * after onCreate until unbind clears them.
     */
    @Bind(R.id.tv_034)
    TextView tv034;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up every id in the
        // inflated layout and each lookup is required; swapping the two lines would fail on the
        // first id, orderquery_back.
        setContentView(R.layout.activity_goods_shelf);
        // This runs GoodsShelfActivity$$ViewBinder.bind for this activity, filling the fields and
        // attaching the click listeners that lead to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The id list here and the switch below are kept separately. An id must appear in both for a
     * tap to have an effect, and a case whose id is missing from this list is never reached.
     */
    @OnClick({R.id.orderquery_back,R.id.tv_refresh,R.id.tv_099,R.id.tv_028,R.id.tv_029,R.id.tv_030,R.id.tv_031,R.id.tv_001,R.id.tv_005,R.id.tv_004,R.id.tv_009,R.id.tv_008,R.id.tv_002,
                R.id.tv_003,R.id.tv_006,R.id.tv_007,R.id.tv_026,R.id.tv_017,R.id.tv_016,R.id.tv_013,R.id.tv_012,R.id.tv_014,R.id.tv_015,R.id.tv_010,
                R.id.tv_011,R.id.tv_027,R.id.tv_021,R.id.tv_020,R.id.tv_025,R.id.tv_024,R.id.tv_018,R.id.tv_019,R.id.tv_022,R.id.tv_023,R.id.tv_035,R.id.tv_036,R.id.tv_037,
                R.id.tv_038,R.id.tv_039,R.id.tv_040,R.id.tv_032,R.id.tv_033,R.id.tv_034})
    public void onViewClicked(View view) {
        // Dispatch is by view id, so the view passed in must be the one clicked. The ids are
        // distinct resource constants, so at most one case runs and case order does not matter; an
        // id with no case leaves the switch without action.
        switch (view.getId()) {
            case R.id.orderquery_back:
                // finish closes this activity; nothing is passed back to the caller, as no result
                // is set.
                finish();
                break;
            case R.id.tv_099:
                // Each numbered case builds an explicit Intent for ProductManagerActivity with a
                // single extra under the key "num" and starts it. This activity is not finished,
                // so Back returns here.
                Intent intent099 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                // The code travels as a String, not a number, so leading zeros survive: tapping
                // tv_001 sends "001", whereas an int would have become 1. Any reader of this extra
                // has to fetch it as a string under the same key.
                intent099.putExtra("num","099");
                startActivity(intent099);
                break;
            // tv_014 is handled here, out of numeric order; only the id decides which case runs,
            // so a case's position in the switch has no effect.
            case R.id.tv_014:
                Intent intent014 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent014.putExtra("num","014");
                startActivity(intent014);
                break;
            case R.id.tv_028:
                Intent intent028 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent028.putExtra("num","028");
                startActivity(intent028);
                break;
            case R.id.tv_029:
                Intent intent029 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent029.putExtra("num","029");
                startActivity(intent029);
                break;
            case R.id.tv_030:
                Intent intent030 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent030.putExtra("num","030");
                startActivity(intent030);
                break;
            case R.id.tv_031:
                Intent intent031 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent031.putExtra("num","031");
                startActivity(intent031);
                break;
            case R.id.tv_001:
                // For tv_001 the string is "001". In every case the string equals the digits of
                // its id, and nothing checks this, so the two must be kept in step by hand.
                Intent intent001 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent001.putExtra("num","001");
                startActivity(intent001);
                break;
            case R.id.tv_005:
                Intent intent005 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent005.putExtra("num","005");
                startActivity(intent005);
                break;
            case R.id.tv_004:
                Intent intent004 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent004.putExtra("num","004");
                startActivity(intent004);
                break;
            case R.id.tv_009:
                Intent intent009 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent009.putExtra("num","009");
                startActivity(intent009);
                break;
            case R.id.tv_008:
                Intent intent008 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent008.putExtra("num","008");
                startActivity(intent008);
                break;
            case R.id.tv_002:
                Intent intent002 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent002.putExtra("num","002");
                startActivity(intent002);
                break;
            case R.id.tv_003:
                Intent intent003 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent003.putExtra("num","003");
                startActivity(intent003);
                break;
            case R.id.tv_006:
                Intent intent006 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent006.putExtra("num","006");
                startActivity(intent006);
                break;
            case R.id.tv_007:
                Intent intent007 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent007.putExtra("num","007");
                startActivity(intent007);
                break;
            case R.id.tv_026:
                Intent intent026 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent026.putExtra("num","026");
                startActivity(intent026);
                break;

            case R.id.tv_017:
                Intent intent017 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent017.putExtra("num","017");
                startActivity(intent017);
                break;
            case R.id.tv_016:
                Intent intent016 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent016.putExtra("num","016");
                startActivity(intent016);
                break;
            case R.id.tv_013:
                Intent intent013 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent013.putExtra("num","013");
                startActivity(intent013);
                break;
            case R.id.tv_012:
                Intent intent012 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent012.putExtra("num","012");
                startActivity(intent012);
                break;
            case R.id.tv_015:
                Intent intent015 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent015.putExtra("num","015");
                startActivity(intent015);
                break;
            case R.id.tv_010:
                Intent intent010 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent010.putExtra("num","010");
                startActivity(intent010);
                break;
            case R.id.tv_011:
                Intent intent011 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent011.putExtra("num","011");
                startActivity(intent011);
                break;
            case R.id.tv_027:
                Intent intent027 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent027.putExtra("num","027");
                startActivity(intent027);
                break;
            case R.id.tv_021:
                Intent intent021 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent021.putExtra("num","021");
                startActivity(intent021);
                break;
            case R.id.tv_020:
                Intent intent020 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent020.putExtra("num","020");
                startActivity(intent020);
                break;
            case R.id.tv_025:
                Intent intent025 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent025.putExtra("num","025");
                startActivity(intent025);
                break;
            case R.id.tv_024:
                Intent intent024 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent024.putExtra("num","024");
                startActivity(intent024);
                break;
            case R.id.tv_018:
                Intent intent018 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent018.putExtra("num","018");
                startActivity(intent018);
                break;
            case R.id.tv_019:
                Intent intent019 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent019.putExtra("num","019");
                startActivity(intent019);
                break;
            case R.id.tv_022:
                Intent intent022 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent022.putExtra("num","022");
                startActivity(intent022);
                break;
            case R.id.tv_023:
                Intent intent023 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent023.putExtra("num","023");
                startActivity(intent023);
                break;
            // tv_035 to tv_040 come before tv_032 to tv_034 here, as in the binder; each still
            // maps one-to-one to its own code string.
            case R.id.tv_035:
                Intent intent035 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent035.putExtra("num","035");
                startActivity(intent035);
                break;
            case R.id.tv_036:
                Intent intent036 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent036.putExtra("num","036");
                startActivity(intent036);
                break;
            case R.id.tv_037:
                Intent intent037 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent037.putExtra("num","037");
                startActivity(intent037);
                break;
            case R.id.tv_038:
                Intent intent038 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent038.putExtra("num","038");
                startActivity(intent038);
                break;
            case R.id.tv_039:
                Intent intent039 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent039.putExtra("num","039");
                startActivity(intent039);
                break;
            case R.id.tv_040:
                Intent intent040 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent040.putExtra("num","040");
                startActivity(intent040);
                break;
            case R.id.tv_032:
                Intent intent032 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent032.putExtra("num","032");
                startActivity(intent032);
                break;
            case R.id.tv_033:
                Intent intent033 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent033.putExtra("num","033");
                startActivity(intent033);
                break;
            // Adding a numbered view takes a matching field with @Bind, a block in the binder's
            // bind and unbind, an entry in the @OnClick list, and a case here with its code
            // string.
            case R.id.tv_034:
                Intent intent034 = new Intent(GoodsShelfActivity.this,ProductManagerActivity.class);
                intent034.putExtra("num","034");
                startActivity(intent034);
                break;

        }
    }
}
