/*
 * Shows one day's income for the current shop: the day comes from the "date" intent extra, the
 * day's totals fill four text views, and pages of income rows are fetched and appended to a
 * pull-to-refresh list. onCreate runs initView, initInfo and initLis in that order, because
 * initLis attaches listeners to, and starts the first request with, the views and adapter that
 * initView builds. The page field is shared by refresh and the pull callbacks, and a successful
 * non-empty response advances it so that the next pull-up asks for the following page. Tapping a
 * row fetches that order's details and opens the order detail screen.
 */
package com.taldalin.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.adapter.MyjDailyIncomeAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.MyjDailyEntity;
import com.taldalin.app.entity.MyjDailyListEntity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyjDailyIncomeActivity extends BaseFragmentActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>,MyjDailyIncomeAdapter.OnItemClickListener{

	/**
	 * Request code passed to startActivityForResult when the explanation screen is opened.
	 */
	private int request_Code = 1011;
	private int ComeBackHere = 2222;//标记从此页面进入的订单详情信号
	
	private ImageView left_head_image;
	private TextView center_head_textview;
	private TextView right_head_textview;
	
	private TextView sum_money_text;// 订单金额总价
	private TextView sum_fee_text;// 服务费
	private TextView sum_income_text;// 收入总金额
	private TextView sum_subsidy_text;
	
	private PullToRefreshListView pullRefreshLayout;
	private ListView OneDayincomeListView;
	private MyjDailyIncomeAdapter mMyjDailyIncomeAdapter;
	private List<MyjDailyListEntity> OnedayIncomeList;

	private int page = 1;// 当前页数
	private int perpage = 15;// 当前页数的加载数
	private ProgressDialog progressDialog;

	/**
	 * Only a default: onCreate overwrites it with the "date" extra, and getStringExtra returns
	 * null when that extra is absent.
	 */
	private String dateStr = "2015-01-01";

	private Context context;

	private int listPosition = 0;

	private RelativeLayout oneday_income_info_layout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An exception from reading the extra or from setting the layout is swallowed here, and
		// initialization continues regardless.
		try {
			dateStr = getIntent().getStringExtra("date");
			setContentView(R.layout.myj_one_day_income_layout);

		} catch (Exception e) {
		}

		initView();
		initInfo();
		initLis();

	}

	/**
	 * // 初始化控件
	 */
	public void initView() {
		center_head_textview = (TextView) findViewById(R.id.center_head_textview);
		left_head_image = (ImageView) findViewById(R.id.left_head_image);
		right_head_textview = (TextView) findViewById(R.id.right_head_textview);
		sum_money_text = (TextView) findViewById(R.id.sum_money_text);
		sum_fee_text = (TextView) findViewById(R.id.sum_fee_text);
		sum_income_text = (TextView) findViewById(R.id.sum_income_text);
		sum_subsidy_text = (TextView) findViewById(R.id.sum_subsidy_text);

		// The same list object is handed to the adapter and later cleared and appended to by
		// refresh, which then notifies the adapter.
		OnedayIncomeList = new ArrayList<MyjDailyListEntity>();

		progressDialog = new ProgressDialog(this);

		pullRefreshLayout = (PullToRefreshListView) findViewById(R.id.myj_oneday_income_list_view);
		pullRefreshLayout.setOnRefreshListener(this);
		pullRefreshLayout.setPullLoadEnabled(true);
		// Scroll loading stays off until the first response shows a full page.
		pullRefreshLayout.setScrollLoadEnabled(false);
		OneDayincomeListView = pullRefreshLayout.getRefreshableView();
		OneDayincomeListView.setDivider(getResources().getDrawable(
				com.fenrilio.asmack.R.color.transparent));
		pullRefreshLayout.getFooterLoadingLayout().setPullLabel("上拉加载更多");
		pullRefreshLayout.getFooterLoadingLayout().setReleaseLabel("松开后加载更多");
		pullRefreshLayout.getFooterLoadingLayout().setRefreshingLabel("正在加载更多");
		// Inflated with the ListView as parent but not attached, so layout params come from the
		// list. It is added as a header before setAdapter, which older platform versions require.
		oneday_income_info_layout = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.myj_one_day_income_item, OneDayincomeListView,false);
		OneDayincomeListView.addHeaderView(oneday_income_info_layout);

		OneDayincomeListView.setScrollbarFadingEnabled(true);
		OneDayincomeListView.setScrollingCacheEnabled(true);
		OneDayincomeListView.setVerticalScrollBarEnabled(true);

		mMyjDailyIncomeAdapter = new MyjDailyIncomeAdapter(this,
				OnedayIncomeList);
		OneDayincomeListView.setAdapter(mMyjDailyIncomeAdapter);
	}

	/**
	 * // 初始化信息
	 */
	public void initInfo() {
		center_head_textview.setText(dateStr);
		left_head_image.setVisibility(View.VISIBLE);

		right_head_textview.setText("说明");
		right_head_textview.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);

		mTintManager.setStatusBarTintEnabled(true);
		// 状态栏颜色
		mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
		resetBarLayoutParameter();

	}

	/**
	 * // 初始化监听
	 */
	public void initLis() {
		left_head_image.setOnClickListener(this);
		right_head_textview.setOnClickListener(this);
		
		mMyjDailyIncomeAdapter.addOnItemClickListener(this);

		// Starts the first load; page 1 also fills in the day's totals.
		refresh(1);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		int id = v.getId();
		if (id == R.id.left_head_image) {
			finish();
		} else if (id == R.id.right_head_textview) {

			bundle.putInt("NUM", 3);
			Intent intent = new Intent(this, IncomeIntroducActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, request_Code);
		}
	}

	/**
	 * Loads one page for dateStr. A pageToLoad of 1 clears the rows and rewrites the totals, while
	 * any other value only appends. page is set before the request so the callback knows which
	 * case applies. page is incremented only when the response has rows. Example: page 1 returns
	 * 15 rows, so scroll loading is turned on and page becomes 2, and a pull-up then calls
	 * refresh(2).
	 */
	private void refresh(int pageToLoad) {

		page = pageToLoad;

		progressDialog.setMessage("获取单日收入信息……");
		progressDialog.setCancelable(false);
		// Not cancelable, so input is blocked until the success or failure callback dismisses it.
		progressDialog.show();

		LogUtils2.d("load_page=>" + page);

		AppAction.getInstance().getDailyViewList(this,
				O2oApplication.getO2oApplicationSPF().readShopId(), dateStr, page,
				perpage, new HttpResponseHandler() {

					@Override
					public void onResponeseSucess(int code,
							BaseJsonEntity baseJson) {

						MyjDailyEntity dailyEntity = FastJsonUtils
								.parseObject(baseJson.getObj(),
										MyjDailyEntity.class);

						// The adapter is invalidated before the list is changed below, then
						// notified once the changes are done.
						mMyjDailyIncomeAdapter.notifyDataSetInvalidated();

						if (page == 1) {

							OnedayIncomeList.clear();

							sum_money_text.setText(dailyEntity.getSum_money()+"元");
							sum_fee_text.setText(dailyEntity.getSum_fee()+"元");
							sum_income_text.setText(dailyEntity.getSum_income()+"元");

							// Concatenating a null subsidy would display "null元", so "0元" is shown
							// instead.
							if(dailyEntity.getSum_subsidy() != null)
							{
								sum_subsidy_text.setText(dailyEntity.getSum_subsidy()+"元");
							}
							else
							{
								sum_subsidy_text.setText("0元");
							}
							// 15 or more rows (perpage) means another page may exist; fewer means
							// this was the last page.
							if (dailyEntity.getList().size() >= perpage) {
								pullRefreshLayout.setScrollLoadEnabled(true);
							} else {
								pullRefreshLayout.setScrollLoadEnabled(false);
							}

						}

						// An empty page leaves page unchanged, stops further loading and shows the
						// no-more-data toast.
						if (dailyEntity.getList().size() > 0) {
							OnedayIncomeList.addAll(dailyEntity.getList());
							pullRefreshLayout.setHasMoreData(true);
							page++;
						} else {
							pullRefreshLayout.setHasMoreData(false);
							pullRefreshLayout.setScrollLoadEnabled(false);

							Toast.makeText(MyjDailyIncomeActivity.this, "没有更多数据了",
									Toast.LENGTH_SHORT).show();
						}

						mMyjDailyIncomeAdapter.notifyDataSetChanged();

						progressDialog.dismiss();
					}

					@Override
					public void onResponeseFail(Throwable reason,
							String errorInfo) {
						progressDialog.dismiss();
						Toast.makeText(MyjDailyIncomeActivity.this, errorInfo,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponesefinish() {
						// Both indicators are reset because this runs after success or failure,
						// whichever pull direction started the load.
						pullRefreshLayout.onPullDownRefreshComplete();
						pullRefreshLayout.onPullUpRefreshComplete();

						pullRefreshLayout.setLastUpdatedLabel(TimeUtil
								.getTime());
					}

				});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refresh(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// After a successful load, page already holds the next page number, so this appends rather
		// than reloading.
		refresh(page);
	}


	@Override
	public void onItemClick(MyjDailyListEntity mMyjDailyListEntity, int listPosition) {

		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("获取订单详情中……");
		dialog.setCancelable(false);
		dialog.show();

		AppAction.getInstance().getOrderDetail(this, mMyjDailyListEntity.getOrder_id(),
				new HttpResponseHandler() {

					@Override
					public void onResponeseSucess(int code,
							BaseJsonEntity baseJson) {
						OrderEntity orderEntity = FastJsonUtils.parseObject(
								baseJson.getObj(), OrderEntity.class);
						Intent intent = new Intent(
								MyjDailyIncomeActivity.this,
								OrderDetailActitity.class);
						intent.putExtra("OrderEntity", orderEntity);
						intent.putExtra("listPosition", -1);
						intent.putExtra("ComeBackHere", ComeBackHere);
						dialog.dismiss();
						startActivity(intent);
					}

					@Override
					public void onResponeseFail(Throwable reason,
							String errorInfo) {
						dialog.dismiss();
					}
				});
	}
}
