/*
 * Shows app menu groups as a vertical list, where each row holds a title and a nested 4-column
 * grid of that group's apps drawn by IconAdapter. onCreateViewHolder inflates a row, and the
 * holder's constructor binds its views and sets up the grid. onBindViewHolder then fills the row
 * according to the mode fixed at construction. In tap mode, a touch listener on the inner grid
 * logs each tap and routes it by the tapped app's exact name to an activity, a fragment, a mini
 * program or a web page. In the other mode, the row's grid gets an IconAdapter that shares the
 * caller's selection list and SortIconAdapter instead.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.AdjustmentActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.BorrowReturnBoxActivity;
import com.taldalin.app.shopkeeper.activity.ComponentsSort;
import com.taldalin.app.shopkeeper.activity.CouponActivity;
import com.taldalin.app.shopkeeper.activity.CutRateBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.activity.DailyLowPriceBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DailySpecialsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DianHuoActivity;
import com.taldalin.app.shopkeeper.activity.EndTimeActivity;
import com.taldalin.app.shopkeeper.activity.ExpirationDateManagerActivity;
import com.taldalin.app.shopkeeper.activity.FreshFoodBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.FrozenBreadBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.HolidayBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.LabelApplicationActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MakeUpBillActivity;
import com.taldalin.app.shopkeeper.activity.Member.MemberBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.NoCancelWebActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PatrolShopMainCheckActvitiy;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_BM;
import com.taldalin.app.shopkeeper.activity.PromotionBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.activity.ReturnReportActivity;
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.activity.SaleQueryActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.VIPModuleActivity;
import com.taldalin.app.shopkeeper.activity.WaitiingTaskActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.dayday.ui.DayDayLowPriceActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureShopMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.BusinessAnalysisMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.ReportGoodsMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.SalesAnalysisMainActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoods2ReportActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.bean.AppIconSortBean;
import com.taldalin.app.shopkeeper.fragment.InformationFragment;
import com.taldalin.app.shopkeeper.helper.OnRecyclerItemClickListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.sylanix.takeout.merchant.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Lists menu groups; each row shows a group title and an inner 4-column grid of that group's apps.
 * mSortMode picks the mode: 1 makes the apps tappable and routes each tap, 0 hands the shared selection
 * list and adapter to IconAdapter, and any other value only sets the title.
 */
public class NewSortIconAdapter extends RecyclerView.Adapter<NewSortIconAdapter.IconViewHolder> {

    /**
     * Used both to inflate rows and to start every activity that a tap opens.
     */
    private Context mContext;
    /**
     * Rows of the outer list, one per group. Each group's app list feeds that row's grid, and tap
     * routing reads from it too.
     */
    private List<AppIconSortBean.ResultBean> mAppMenusBean;
    /**
     * Set only by the five-argument constructor. It is passed to IconAdapter in mode 0 and is null
     * otherwise.
     */
    private List<AppIconSortBean.ResultBean.AppInfoListBean> mSpList;
    /**
     * Never changes after construction, so every row of one adapter follows the same branch in
     * onBindViewHolder.
     */
    private int mSortMode;
    /**
     * Passed to each row's IconAdapter in mode 0. It is null when the three-argument constructor
     * is used.
     */
    private SortIconAdapter mAdapter;

    /**
     * Leaves mSpList and mAdapter null, so this constructor suits any mode except 0, whose binding
     * branch passes those two fields on.
     */
    public NewSortIconAdapter(Context context, List<AppIconSortBean.ResultBean> appMenusBean, int sort) {
        mContext = context;
        mAppMenusBean = appMenusBean;
        mSortMode = sort;
    }

    /**
     * Stores the shared selection list and the adapter as given, so every row's IconAdapter refers
     * to the same two objects.
     */
    public NewSortIconAdapter(Context context, List<AppIconSortBean.ResultBean> appMenusBean, int sort, List<AppIconSortBean.ResultBean.AppInfoListBean> mSpList, SortIconAdapter adapter) {
        mContext = context;
        mAppMenusBean = appMenusBean;
        this.mSpList = mSpList;
        mAdapter = adapter;
        mSortMode = sort;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView can attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_recyclerview, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        // Mode 1 is the mode where apps can be tapped. Here each bind rebuilds the row's tap
        // handling and its inner adapter.
        if (mSortMode == 1) {
            // Only the first group row gets the button that opens ComponentsSort.
            if (position == 0) {
                holder.mSortButton.setVisibility(View.VISIBLE);
                holder.mSortButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ComponentsSort.class);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Holders are recycled, so a holder first bound at position 0 would keep a visible
                // button unless later rows hide it here.
                holder.mSortButton.setVisibility(View.GONE);
            }
            // A recycled holder still has the listener from its last bind. Without removing it,
            // one tap would fire the old and new handlers, and the old one would read the wrong
            // group.
            if (holder.mItemTouchListener != null) {
                holder.mContent.removeOnItemTouchListener(holder.mItemTouchListener);
            }
            // The listener captures the outer position of this bind, while vh.getAdapterPosition()
            // gives the tapped cell in the inner grid. For example, row 2 and the fourth cell
            // resolve to mAppMenusBean.get(2).getAppInfoList().get(3).
            holder.mItemTouchListener = new OnRecyclerItemClickListener(holder.mContent) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {

                    //记录操作日志
                    AddUserOpLogUtil.addUserOpLog(mContext, mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName());
                    // The same app record is looked up again in every step and every comparison
                    // below. Edits to the lookup must keep all of them consistent.
                    Log.d("acceptmess", mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getId() + "");

                    ((BaseActivity) mContext).taskInput_AddLogByName(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName(), 1);
                    // The branches compare the app name exactly, top to bottom, and the first
                    // match wins. Each intent is built with MainActivity.getInstance() as its
                    // context but started from mContext, and mContext must be a BaseActivity for
                    // the log call above not to throw ClassCastException.
                    if ("保管商品".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        // "保管商品" and "线上订单" both open CouponActivity with no extras, so nothing
                        // tells the two taps apart.
                        Intent vouchers = new Intent(MainActivity.getInstance(), CouponActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("商品报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), BaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("保质期计算".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), EndTimeActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("标签申请".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), LabelApplicationActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("商品优化".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), AdjustmentActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("年货报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        // The "title" extra is the only thing that separates this entry from
                        // "月饼报货", which opens the same YearGoodsBaoHuoActivity.
                        Intent vouchers = new Intent(MainActivity.getInstance(), YearGoodsBaoHuoActivity.class);
                        vouchers.putExtra("title", "年货报货");
                        mContext.startActivity(vouchers);

                    } else if ("套餐报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), PackageBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("天天套餐".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), PackageDailyBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("退货查询".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), ReturnReportActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("半月档报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), PromotionBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("折价区报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), CutRateBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("线上订单".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), CouponActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("月饼报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), YearGoodsBaoHuoActivity.class);
                        // This is the second caller of YearGoodsBaoHuoActivity; only the title
                        // value differs from "年货报货".
                        vouchers.putExtra("title", "月饼报货");
                        mContext.startActivity(vouchers);

                    } else if ("费用补差".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), MakeUpBillActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("门店会员".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), VIPModuleActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("堆头陈列".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), PodiumDisplayActivity_BM.class);
                        mContext.startActivity(vouchers);

                    } else if ("每日特价".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), DailySpecialsBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("天天低价".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), DailyLowPriceBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("天天超低价".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), DayDayLowPriceActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("自营外卖".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        // With no extra, TakeoutActivity runs in its default form. The "店员外卖接单"
                        // entry below opens the same class with isInvisibleTabLayout set to true.
                        Intent vouchers = new Intent(MainActivity.getInstance(), TakeoutActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("店员外卖接单".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), TakeoutActivity.class);
                        // The boolean extra is how TakeoutActivity tells the clerk entry from the
                        // "自营外卖" one.
                        vouchers.putExtra("isInvisibleTabLayout", true);
                        mContext.startActivity(vouchers);

                    } else if ("节假日报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), HolidayBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("会员报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), MemberBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("经营指导评价".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), PatrolShopMainCheckActvitiy.class);
                        mContext.startActivity(vouchers);

                    } else if ("冷藏面包报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), FrozenBreadBaoHuoActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("订单查询".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), OrderQueryActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("借还筐".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), BorrowReturnBoxActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("点货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), DianHuoActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("未来店".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), FutureShopMainActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("鲜食报货".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), FreshFoodBaoHuoActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("经营分析".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), BusinessAnalysisMainActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("报货检查".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), ReportGoodsMainActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("鲜食销售分析".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), SalesAnalysisMainActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("合同签署".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        // Unlike most named entries, this one takes its page address from the app
                        // record's link, like the fallback branch does, but opens
                        // NoCancelWebActivity.
                        Intent intent = new Intent(MainActivity.getInstance(), NoCancelWebActivity.class);
                        String url = mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getLink();
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);

                    } else if ("商品保质期管理".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), ExpirationDateManagerActivity.class);
                        // isShow is the only difference between this entry and "商品质量管理", which
                        // opens ExpirationDateManagerActivity with true.
                        vouchers.putExtra("isShow", false);
                        mContext.startActivity(vouchers);


                    } else if ("新品推荐".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), NewGoods2ReportActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("商品质量管理".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), ExpirationDateManagerActivity.class);
                        // The true value here pairs with the false value used for "商品保质期管理".
                        vouchers.putExtra("isShow", true);
                        mContext.startActivity(vouchers);

                    } else if ("消息".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), WaitiingTaskActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("团购抢购".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), RushBuy_GroupBuyActivity.class);
                        mContext.startActivity(vouchers);
                    } else if ("天天爆款".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent vouchers = new Intent(MainActivity.getInstance(), DailyHotActivity.class);
                        mContext.startActivity(vouchers);

                    } else if ("销售查询".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent intent = new Intent(MainActivity.getInstance(), SaleQueryActivity.class);
                        mContext.startActivity(intent);

                    } else if ("头条".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        // This is the only branch that starts no activity. It stacks
                        // InformationFragment onto MainActivity's frameLayout through
                        // MainActivity's own fragment manager, whatever mContext is.
                        FragmentManager fragmentManager = MainActivity.getInstance().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        InformationFragment fragment1 = InformationFragment.newInstance(true);
                        fragmentTransaction.add(R.id.frameLayout, fragment1);
                        // Putting the add on the back stack means Back removes the fragment
                        // instead of leaving the screen.
                        fragmentTransaction.addToBackStack(null);
                        // commitAllowingStateLoss does not throw if MainActivity has already saved
                        // its state; in that case the transaction may be lost on restore.
                        fragmentTransaction.commitAllowingStateLoss();

                    } else if ("区域直配".equals(mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getAppName())) {
                        Intent intent = new Intent(MainActivity.getInstance(), QuYuZhiPeiActivity.class);
                        mContext.startActivity(intent);
                    } else {     //其余功能按链接打开
                        // Any name not matched above falls through to here, so a new server-side
                        // app opens as a web page with no code change. The app record's link must
                        // be non-null, because contains is called on it.
                        Intent vouchers = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                        String url = mAppMenusBean.get(position).getAppInfoList().get(vh.getAdapterPosition()).getLink();

                        //判断是否是小程序
                        if (url.contains("https://miniapp-admin.example")) {
                            String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                            // The IWXAPI instance is created on every such tap, using MainActivity
                            // as its context.
                            IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.getInstance(), appId);

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);

                        } else {
                            // Only the web branch puts the link into the intent; WebViewActivity
                            // reads it under the "url" key.
                            vouchers.putExtra("url", url);
                            mContext.startActivity(vouchers);
                        }
                    }
                }
            };
            // The new listener is kept in the holder so the next bind of this holder can remove
            // it.
            holder.mContent.addOnItemTouchListener(holder.mItemTouchListener);
            // A new IconAdapter is set on every bind, so the grid always shows the current group's
            // app list.
            holder.mContent.setAdapter(new IconAdapter(mContext, mAppMenusBean.get(position).getAppInfoList(), 1));
        }
        // Mode 0 adds no touch listener and leaves the sort button's visibility as the layout
        // inflated it.
        if (mSortMode == 0) {
            // Every row shares the same mSpList and mAdapter, so changes made through one row's
            // grid are visible to every other row's grid.
            holder.mContent.setAdapter(new IconAdapter(mContext, mAppMenusBean.get(position).getAppInfoList(), 0, mSpList, mAdapter));
        }
        // The title is set in every mode, including modes other than 0 and 1, which leave the
        // inner grid without an adapter.
        holder.mTitle.setText(mAppMenusBean.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        // A null group list gives zero rows instead of throwing.
        return mAppMenusBean != null ? mAppMenusBean.size() : 0;
    }

    /**
     * The holder is an inner class, not a static nested one, so its constructor can read the outer
     * adapter's mContext for the grid's layout manager.
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.wang.avi.R.id.title)
        TextView mTitle;
        @Bind(R.id.content)
        RecyclerView mContent;
        @Bind(R.id.sort_button)
        TextView mSortButton;
        /**
         * Not bound to a view. It holds the last listener added to mContent so onBindViewHolder
         * can remove it before adding a new one.
         */
        OnRecyclerItemClickListener mItemTouchListener;

        public IconViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the next lines use mContent.
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, since its 4-column layout never changes.
            // Only the adapter is replaced on each bind.
            mContent.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Turning off nested scrolling lets the outer list handle all vertical scrolling, so
            // the grids scroll with their rows.
            mContent.setNestedScrollingEnabled(false);
        }
    }
}
