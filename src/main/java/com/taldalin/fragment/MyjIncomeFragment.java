/*
 * Shows the shop's daily income as a paged, pull-to-refresh list below a header row, fetched
 * through AppAction. onCreateView builds the widgets in initView and calls lazyLoad. Once the view
 * exists and the fragment is visible, lazyLoad sets the title texts, loads page 1 through refresh
 * and registers the click listeners. refresh shares the page counter with the pull handlers: a
 * pull-down reloads page 1 and clears the list, and a pull-up appends the next page. Tapping a row
 * opens MyjDailyIncomeActivity for that row's date, and the underlined header text opens
 * IncomeIntroducActivity.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.adapter.MyjIncomeAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.IncomeIntroducActivity;
import com.taldalin.app.activity.MainActivity;
import com.taldalin.app.activity.MyjDailyIncomeActivity;
import com.taldalin.app.entity.MyjIncomeEntity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyjIncomeFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, MyjIncomeAdapter.OnItemClickListener {
    private static MyjIncomeFragment mMyjIncomeFragment = null;
    private View container;
    private boolean isPrepared;
    private boolean mHasLoadedOnce = false;
    /**
     * Backing list shared with mMyjIncomeAdapter; refresh changes it in place, so the adapter
     * always reads the same list object.
     */
    private List<MyjIncomeEntity> incomeList;

    private ListView incomeListView;
    private PullToRefreshListView pullToRefreshListView;
    private TextView right_head_textview;
    private TextView center_head_textview;


    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
    private int request_Code = 1010;
    private int page = 1;
    /**
     * Page size sent with every request. page starts at 1, and refresh treats page 1 as a full
     * reload.
     */
    private int perpage = 15;

    private ProgressDialog progressDialog;

    /**
     * Read once, when the instance is created; refresh reads the shop id from the preferences on
     * each call instead.
     */
    private ShopEntity shop = o2oApplicationSPF.getShop();

    private MyjIncomeAdapter mMyjIncomeAdapter;

    private LinearLayout income_info_layout = null;

    private MyjIncomeEntity mMyjIncomeEntity;

    /**
     * Shared instance, so the page counter carries over between uses; each new view loads again.
     */
    public static MyjIncomeFragment getInstance() {
        if (mMyjIncomeFragment == null) {
            synchronized (ShopIncomeFragment.class) {
                if (mMyjIncomeFragment == null) {
                    mMyjIncomeFragment = new MyjIncomeFragment();
                }
            }
        }
        return mMyjIncomeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.myj_income_fragment, container, false);
        isPrepared = true;
        // Reset for every new view so that lazyLoad loads into the fresh widgets even if an
        // earlier view already loaded.
        mHasLoadedOnce = false;
        initView();
        lazyLoad();
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {

        // 收入标识未设置时允许重新加载
        if (!o2oApplicationSPF.readISINCOME()) {
            mHasLoadedOnce = false;
        }


        // Stops unless initView has run and the fragment is visible; a second call on the same
        // view does nothing.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();

        // 标记收入页已加载
        if (!o2oApplicationSPF.readISINCOME()) {
            o2oApplicationSPF.saveISINCOME(true);
        }


        mHasLoadedOnce = true;

    }

    @Override
    protected void initView() {

        center_head_textview = (TextView) container.findViewById(R.id.center_head_textview);
        right_head_textview = (TextView) container.findViewById(R.id.right_head_textview);

        incomeList = new ArrayList<>();
        progressDialog = new ProgressDialog(getActivity());

        pullToRefreshListView = (PullToRefreshListView) container.findViewById(R.id.order_day_income_list_view);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setPullLoadEnabled(true);
        pullToRefreshListView.setScrollLoadEnabled(true);
        incomeListView = pullToRefreshListView.getRefreshableView();
        // Transparent divider, so no line shows between rows.
        incomeListView.setDivider(getActivity().getResources().getDrawable(com.fenrilio.asmack.R.color.transparent));

        // The header row is inflated with the list as layout parent but not attached;
        // addHeaderView then places it above the data rows.
        income_info_layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.myj_day_income_item_layout, incomeListView, false);

        incomeListView.addHeaderView(income_info_layout);

        // 设置ListView滚动条
        incomeListView.setScrollbarFadingEnabled(true);
        incomeListView.setScrollingCacheEnabled(true);
        incomeListView.setVerticalScrollBarEnabled(true);

        mMyjIncomeAdapter = new MyjIncomeAdapter(getActivity(), incomeList);
        incomeListView.setAdapter(mMyjIncomeAdapter);

        ImageView back = (ImageView) container.findViewById(R.id.left_head_image);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole MainActivity, not just this fragment.
                MainActivity.getInstance().finish();
            }
        });
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initInfo() {
        center_head_textview.setText("收 入");
        right_head_textview.setText("说明");
        // Underlines the header text so it reads as a link to the explanation screen.
        right_head_textview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        refresh(1);
    }

    @Override
    protected void initListener() {
        right_head_textview.setOnClickListener(this);
        mMyjIncomeAdapter.addOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each recognised view gets its own target screen and a NUM extra: 1 for the explanation
        // screen and 2 for the daily income screen. In initListener only right_head_textview is
        // given this listener.
        Intent intent = null;
        Bundle bundle = new Bundle();
        int id = v.getId();
        if (id == R.id.right_head_textview) {
            bundle.putInt("NUM", 1);
            intent = new Intent(getActivity(), IncomeIntroducActivity.class);
        } else if (id == R.id.left_head_textview) {
            bundle.putInt("NUM", 2);
            intent = new Intent(getActivity(), MyjDailyIncomeActivity.class);
        }

        intent.putExtras(bundle);
        startActivityForResult(intent, request_Code);
    }

    private void refresh(int pageToLoad) {

        // Shows a dialog that cannot be cancelled; the success or failure callback dismisses it.
        progressDialog.setMessage("获取收入信息……");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Stores the requested page so that the callbacks and the next pull-up use it.
        page = pageToLoad;

        AppAction.getInstance().getDailyIncomeList(getActivity(), O2oApplication.getO2oApplicationSPF().readShopId(), page, perpage, new HttpResponseHandler() {
            @Override
            public void onResponeseSucess(int statusCode, BaseJsonEntity baseJson) {

                List<MyjIncomeEntity> list = FastJsonUtils.getObjectsList(baseJson.getObj(), MyjIncomeEntity.class);

                // The adapter is invalidated before incomeList changes and notified only after all
                // the changes, so it redraws from the finished list.
                mMyjIncomeAdapter.notifyDataSetInvalidated();

                // Page 1 replaces the list and any later page appends to it; for example, a
                // pull-down after three full pages clears 45 rows before adding the new 15.
                if (page == 1) {
                    incomeList.clear();
                }
                if (list.size() > 0) {
                    incomeList.addAll(list);
                    pullToRefreshListView.setHasMoreData(true);
                } else {
                    // An empty page leaves the rows as they are and marks the list as having no
                    // more data, while the page counter stays on the empty page.
                    pullToRefreshListView.setHasMoreData(false);
                    Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                mMyjIncomeAdapter.notifyDataSetChanged();
                // Dismisses only while the fragment is still attached; a response that arrives
                // after detach leaves the dialog as it is.
                if (isAdded())
                    progressDialog.dismiss();
            }


            @Override
            public void onResponeseFail(Throwable error, String content) {
                // Steps back after a failed pull-up so that the next pull-up asks for the same
                // page again; a failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                progressDialog.dismiss();
                if (isAdded())
                    Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponesefinish() {

                // Ends both the pull-down and the pull-up indicator, whichever one started the
                // request, and stamps the time of this load.
                pullToRefreshListView.onPullDownRefreshComplete();
                pullToRefreshListView.onPullUpRefreshComplete();

                pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances before the request. For example, after page 1 a pull-up asks for page 2 with
        // perpage 15. An empty page does not step the counter back; a failed one does.
        page++;
        this.refresh(page);
    }

    @Override
    public void onItemClick(MyjIncomeEntity mMyjIncomeEntity, final int listPosition) {

        // Only the row's date is passed on, under the extra key date.
        final String date = mMyjIncomeEntity.getDate();

        // The dialog is dismissed right after the intent is built, before the activity starts; no
        // request runs while it shows.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("获取单日收入信息……");
        dialog.setCancelable(false);
        dialog.show();

        Intent intent = new Intent(getActivity(), MyjDailyIncomeActivity.class);
        intent.putExtra("date", date);
        dialog.dismiss();
        startActivity(intent);

    }
}
