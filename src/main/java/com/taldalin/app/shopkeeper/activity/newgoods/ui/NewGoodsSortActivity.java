/*
 * Shows a screen with two swipeable pages, a local sort fragment and an area sort fragment, under
 * a two-tab header. onCreate inflates the layout and binds views, then runs initView, initListener
 * and initData in that order. initListener must come before initData, because initData fills the
 * fragment list and notifies the adapter that initListener creates. Page changes slide an
 * indicator bar, restyle the tabs through handleTitle and post the selected index as a SortPosBean
 * on EventBus. The intent extra "sort" picks the starting page, and the record button opens a
 * dialog that leads to one of two record screens.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaoHuoBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.BaseSwipActivity;
import com.taldalin.app.shopkeeper.activity.MaxReportRecordActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.SortPosBean;
import com.taldalin.app.shopkeeper.activity.newgoods.fragment.NewGoodsAreaSortFragment;
import com.taldalin.app.shopkeeper.activity.newgoods.fragment.NewGoodsLocalSortFragment;
import com.taldalin.app.shopkeeper.adapter.MainViewpagerAdapter;
import com.taldalin.app.shopkeeper.widget.NotTitleSelectDialog;
import com.taldalin.app.shopkeeper.widget.ReturnMessDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class NewGoodsSortActivity extends BaseSwipActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.main_return)
    TextView mMainReturn;

    @Bind(R.id.main_refect)
    TextView mMainRefectReturn;

    @Bind(R.id.main_mark)
    View mMainMarkIndector;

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
    @Bind(R.id.activitynewgoods_shopinfo)
    TextView activitynewgoodsShopinfo;
    @Bind(R.id.activitynewgoods_record)
    TextView activitynewgoodsRecord;

    private int windowW;
    private MainViewpagerAdapter adapter;
    //data
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int blue, white, red, halfWhite, green;
    private int pos;
    private ReturnMessDialog mReturnMessDialog;
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        mSwipeBackLayout = getSwipeBackLayout();
        // Restricts the swipe-back gesture to the left screen edge.
        mSwipeBackLayout.setEdgeTrackingEnabled(mSwipeBackLayout.EDGE_LEFT);
        // mStoreCode is inherited from BaseSwipActivity and is shown after the label prefix.
        activitynewgoodsShopinfo.setText("门店信息: " + mStoreCode);
    }

    private void initData() {
        // Clearing first means a repeated call does not stack duplicate pages; the list filled
        // here is the one handed to the adapter in initListener.
        fragments.clear();
        // Insertion order fixes the page indexes: local sort is page 0 and area sort is page 1,
        // matching setDisplay and the tab click cases.
        fragments.add(new NewGoodsLocalSortFragment());
        fragments.add(new NewGoodsAreaSortFragment());
        adapter.notifyDataSetChanged();
        //处理指示线宽度
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // The display width in pixels, for example 1080 on a 1080-pixel-wide screen.
        windowW = point.x;
        //动态修改指示器宽度为1/2
        mMainMarkIndector.getLayoutParams().width = windowW / 2;
        mMainMarkIndector.requestLayout();

        //标题颜色
        blue = getResources().getColor(R.color.blue_00aaee);
        white = getResources().getColor(com.fenrilio.asmack.R.color.white);
        red = getResources().getColor(com.fenrilio.asmack.R.color.red);
        green = getResources().getColor(R.color.dayday);
        halfWhite = getResources().getColor(R.color.primary_text);
        //指定显示的页面
        String sort = getIntent().getStringExtra("sort");

        // A null extra, or any value other than "local", opens the area sort page.
        if (sort != null && sort.equals("local")) {
            //本地排序
            setDisplay(0);
        } else {
            //区域排序
            setDisplay(1);
        }

        // The dialog's listener closes that same dialog instance.
        mReturnMessDialog = new ReturnMessDialog(this, new ReturnMessDialog.MessDialogListener() {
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
        mLabelApplyIvGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewGoodsSortActivity.this.finish();
            }
        });
        activitynewgoodsRecord.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //viewpager滑动监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //指示器跟随滑动 往前或者往后滑
        int startX;

        // Moves the indicator in step with the swipe. With a width of 540: position 0 at offset
        // 0.5 gives 0 + 270 = 270, and position 1 at offset 0 gives 540, the second tab.
        int offsetX = (int) (mMainMarkIndector.getWidth() * positionOffset);

        startX = position * mMainMarkIndector.getWidth();
        int finalX = startX + offsetX;

        ViewCompat.setTranslationX(mMainMarkIndector, finalX);
        // Records the page index reported by the latest scroll callback.
        pos = position;

    }

    //viewpager选择页面监听
    @Override
    public void onPageSelected(int position) {
            // The selected index is kept in flagPos and posted as a SortPosBean, so EventBus
            // subscribers learn which sort page is active.
            flagPos = position;
            Log.d("lcx", "onPageSelected:>>>>>>>>>>>>> " + flagPos);
            handleTitle(position);
      EventBus.getDefault().post(new SortPosBean(flagPos));
    }

    private int flagPos;

    private void handleTitle(int position) {
        // The active tab gets white text on red at full scale, and the other gets the primary text
        // color on white, shrunk to 0.8. Any index other than 0 or 1 changes nothing.
        if (position == 0) {
            mMainReturn.setTextColor(white);
            item1.setBackgroundColor(red);
            mMainRefectReturn.setTextColor(halfWhite);
            item2.setBackgroundColor(white);
            ViewCompat.animate(mMainReturn).scaleX(1F).scaleY(1F);
            ViewCompat.animate(mMainRefectReturn).scaleX(0.8F).scaleY(0.8F);
        } else if (position == 1) {
            mMainRefectReturn.setTextColor(white);
            item2.setBackgroundColor(red);
            mMainReturn.setTextColor(halfWhite);
            item1.setBackgroundColor(white);
            ViewCompat.animate(mMainRefectReturn).scaleX(1F).scaleY(1F);
            ViewCompat.animate(mMainReturn).scaleX(0.8F).scaleY(0.8F);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int getLayoutId() {
        return R.layout.activity_newgoodssort;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; the two tab cases switch pages, and ViewPager then calls
        // onPageSelected if the page actually changes.
        switch (v.getId()) {
            case R.id.label_apply_iv_goback:
                //返回
                finish();
                break;
            case R.id.main_refect:
                //第二页
                mMainViewpager.setCurrentItem(1);
                break;
            case R.id.main_return:
                //第一页
                mMainViewpager.setCurrentItem(0);
                break;
            case R.id.activitynewgoods_record:
                //显示记录的选择按钮
                showSelectRecord();
                break;
        }

    }

    private void showSelectRecord() {
        // Each label's array index is the tag handed back to onClickListener below.
        String[] strings = {"报货记录", "超大量报货记录"};
        NotTitleSelectDialog selectDialog = new NotTitleSelectDialog(this, strings, "", false, false, new NotTitleSelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(NewGoodsSortActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(NewGoodsSortActivity.this, MaxReportRecordActivity.class));
                        break;

                    // Tags other than 0 and 1 open nothing.
                    default:
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * Held only for other callers through the getter and setter; nothing in this class reads or
     * changes it.
     */
    private int callBackNum;

    public int getCallBackNum() {
        return callBackNum;
    }

    public void setCallBackNum(int num) {
        this.callBackNum = num;
    }

    /**
     * 设置显示部分
     *
     * @param pos
     */
    public void setDisplay(int pos) {
        // handleTitle is called directly because setCurrentItem reports no page selection when the
        // requested page is already current, for example page 0 on a new pager; without this call
        // the tabs would stay unstyled.
        handleTitle(pos);
        mMainViewpager.setCurrentItem(pos);
    }
}
