/*
 * Hosts two fragment pages, a return list and a refect return list, in a `ViewPager` with two
 * title tabs and a sliding indicator beneath them. `onCreate` binds the views, then `initView`
 * shows the store code. `initListener` creates the pager adapter over the `fragments` list and
 * wires the clicks, and `initData` fills that list and sizes the indicator. Scrolling slides the
 * indicator and records the page in `pos`, and selecting a page restyles the titles. The search
 * icon posts an EventBus event whose class is chosen by `pos`.
 */
package com.taldalin.app.shopkeeper.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.adapter.MainViewpagerAdapter;
import com.taldalin.app.shopkeeper.bean.CurrentPageBean;
import com.taldalin.app.shopkeeper.bean.RefectCurrentPageBean;
import com.taldalin.app.shopkeeper.fragment.RefectReturnFragment;
import com.taldalin.app.shopkeeper.fragment.ReturnFragment;
import com.taldalin.app.shopkeeper.widget.ReturnMessDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class ReturnReportActivity extends BaseSwipActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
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
    @Bind(R.id.return_shopcode)
    TextView mReturnShopcode;
    @Bind(R.id.return_search)
    ImageView mReturnSearch;
    @Bind(R.id.return_soft_mess)
    TextView mReturnSoftMess;
    @Bind(R.id.activity_main)
    RelativeLayout mActivityMain;
    private MainViewpagerAdapter adapter;
    /**
     * Handed to the adapter in `initListener` and filled afterwards in `initData`, which then
     * notifies the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private SwipeBackLayout mSwipeBackLayout;
    private int windowW;
    /**
     * The page index last reported by `onPageScrolled`; the search click uses it to pick which
     * event to post.
     */
    private int pos;
    private ReturnMessDialog mReturnMessDialog;
    private int callBackNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        // `initListener` must run before `initData`, because `initData` calls
        // `adapter.notifyDataSetChanged` on the adapter created here; in the other order that call
        // would hit a null adapter.
        initListener();
        initData();

    }

    private void initView() {
        ButterKnife.bind(this);
        mReturnShopcode.setText(mStoreCode);
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
    }

    private void initData() {
        //------开始设置viewpager----------------------
        fragments.clear();
        // The list is cleared just above, so a second call does not add duplicate pages;
        // `ReturnFragment` becomes page 0 and `RefectReturnFragment` page 1.
        fragments.add(new ReturnFragment());
        fragments.add(new RefectReturnFragment());
        adapter.notifyDataSetChanged();

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        windowW = point.x;
        // The indicator spans one tab, half the screen width; on a 1080-pixel-wide display it is
        // 540 pixels.
        mMainMarkIndector.getLayoutParams().width = windowW / 2;
        mMainMarkIndector.requestLayout();

        // These colors must be loaded before `handleTitle` first runs, since it reads `blue` and
        // `halfWhite`.
        blue = getResources().getColor(R.color.blue_00aaee);
        halfWhite = getResources().getColor(R.color.primary_text);
        mReturnMessDialog = new ReturnMessDialog(this, new ReturnMessDialog.MessDialogListener() {
            @Override
            public void dismissApplyDialog() {
                mReturnMessDialog.dismiss();
            }
        });


    }

    private int blue;
    private int halfWhite;

    private void initListener() {
        adapter = new MainViewpagerAdapter(getSupportFragmentManager(), fragments);
        mMainViewpager.setAdapter(adapter);

        mMainReturn.setOnClickListener(this);
        mMainRefectReturn.setOnClickListener(this);
        mMainViewpager.addOnPageChangeListener(this);
        mReturnSearch.setOnClickListener(this);
        mReturnSoftMess.setOnClickListener(this);

        mLabelApplyIvGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 我们的animator从当前选中的item相对于第一个item的x位移开始动画

        // 将滚动过的偏移量转换成动画数值
        int offsetX = (int) ((mMainMarkIndector.getWidth()) * positionOffset);

        int startX = position * mMainMarkIndector.getWidth();

        // The indicator moves one full width per page. With a width of 540, position 0 and an
        // offset of 0.5, the result is 0 + 270 = 270; position 1 at offset 0 gives 540.
        int finalX = startX + offsetX;
        ViewCompat.setTranslationX(mMainMarkIndector, finalX);
        // Position here is the leftmost page being displayed, so during a drag `pos` can differ
        // from the page that ends up selected.
        pos = position;
    }

    @Override
    public void onPageSelected(int position) {
        handleTitle(position);
    }


    private void handleTitle(int position) {
        // The selected title turns blue at full scale, and the other takes the `primary_text`
        // color held in `halfWhite`, shrunk to 0.8. Positions other than 0 and 1 change nothing.
        if (position == 0) {
            mMainReturn.setTextColor(blue);
            mMainRefectReturn.setTextColor(halfWhite);
            ViewCompat.animate(mMainReturn).scaleX(1f).scaleY(1f);
            ViewCompat.animate(mMainRefectReturn).scaleX(0.8f).scaleY(0.8f);

        } else if (position == 1) {
            mMainReturn.setTextColor(halfWhite);
            mMainRefectReturn.setTextColor(blue);
            ViewCompat.animate(mMainRefectReturn).scaleX(1f).scaleY(1f);
            ViewCompat.animate(mMainReturn).scaleX(0.8f).scaleY(0.8f);

        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private int getLayoutId() {
        return R.layout.activity_return_report;
    }


    @Override
    public void onClick(View v) {
        // Tab clicks only switch pages; the pager's `onPageSelected` then restyles the titles.
        switch (v.getId()) {
            case R.id.main_return:
                mMainViewpager.setCurrentItem(0);
                break;
            case R.id.main_refect:
                mMainViewpager.setCurrentItem(1);
                break;
            //----------软件说明-----------
            case R.id.return_soft_mess:
                mReturnMessDialog.show();
                break;
            //----------搜索-----------
            case R.id.return_search:
                // EventBus delivers events by class, so posting `CurrentPageBean` for page 0 and
                // `RefectCurrentPageBean` for page 1 reaches only the subscribers registered for
                // that page's event type.
                if (pos == 0) {
                    CurrentPageBean currentPageBean = new CurrentPageBean(pos);
                    EventBus.getDefault().post(currentPageBean);
                } else if (pos == 1) {
                    RefectCurrentPageBean refectCurrentPageBean = new RefectCurrentPageBean(pos);
                    EventBus.getDefault().post(refectCurrentPageBean);

                }
                break;
        }
    }

    public int getCallBackNum() {
        return callBackNum;
    }

    public void setCallBackNum(int i) {
        callBackNum = i;
    }
}
