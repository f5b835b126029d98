/*
 * Shows a paged list of daily bills for the current shop under a "待结算" header. onCreate sets up
 * the status bar and header, sizes the page from the screen height, binds the list to its adapter
 * and loads page 1. Pull-down resets page to 1 and reloads; pull-up increments page and requests
 * the next page. The request callback clears the list for page 1, appends each page's results and
 * records whether more data came back. A failed request rolls page back, and every request ends by
 * closing both refresh indicators.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.finance.DailyBill;
import com.taldalin.app.util.PixelsUtil;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.activity.CommonActivity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待结算
 */
public class IncomeCheckActivity extends CommonActivity<O2oApplication>
		implements PullToRefreshBase.OnRefreshListener<ListView> {

	private ListView incomeCheckListView;
	/**
	 * The adapter is built on this same list, so the callbacks change it in place and then notify
	 * the adapter.
	 */
	private List<DailyBill> incomeCheckList = new ArrayList<DailyBill>();// 每日账单列表
	private IncomeCheckAdapter incomeCheckAdapter;
	private PullToRefreshListView pullToRefreshListView;

	/**
	 * 1-based number of the page most recently requested.
	 */
	private int page = 1;
	/**
	 * Replaced by fixListCount before the first request.
	 */
	private int perpage = 10;
	/**
	 * Read once when the activity is constructed.
	 */
	private int shop_id = O2oApplication.getO2oApplicationSPF().readShopId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_shop_income_check);
		// 透明状态栏
		mTintManager.setStatusBarTintEnabled(true);
		resetBarLayoutParameter();
		// 自定义颜色
		mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
		initView();
	}

	private void initView() {
		initHeadBar();
		// Must run before initInfo so the first request already uses the screen-based page size.
		fixListCount();
		fixListHead();
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.income_check_refresh_list_view);
		// Enables loading the next page by pulling up.
		pullToRefreshListView.setPullLoadEnabled(true); // 上拉刷新
		incomeCheckListView = pullToRefreshListView.getRefreshableView();

		incomeCheckAdapter = new IncomeCheckAdapter(this, incomeCheckList);
		incomeCheckListView.setAdapter(incomeCheckAdapter);
		incomeCheckListView.setDivider(this.getResources().getDrawable(com.fenrilio.asmack.R.color.cBBBBBB));
		incomeCheckListView.setDividerHeight(PixelsUtil.Dp2Px(this, 1f));
		initInfo();
	}

	private void initInfo() {
		refresh();
		initListener();
	}

	private void initListener() {
		pullToRefreshListView.setOnRefreshListener(this);
	}

	/**
	 * 请求数据
	 */
	private void refresh() {
		AppAction.getInstance().getDailyBill(IncomeCheckActivity.this, shop_id, 0, page, perpage,
				new HttpResponseHandler() {
					@Override
					public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
						// Parses the response object into a list of DailyBill.
						List<DailyBill> list = FastJsonUtils.getObjectsList(baseJson.getObj(), DailyBill.class);
						incomeCheckAdapter.notifyDataSetInvalidated();
						// Page 1 replaces the list; later pages append to it.
						if (page == 1) {
							incomeCheckList.clear();
						}
						// An empty page marks the list as having no more data; a non-empty page
						// marks more as available.
						if (list.size() > 0) {
							incomeCheckList.addAll(list);
							pullToRefreshListView.setHasMoreData(true);
						} else {
							pullToRefreshListView.setHasMoreData(false);
						}
						incomeCheckAdapter.notifyDataSetChanged();
					}

					@Override
					public void onResponeseFail(Throwable reason, String e) {
						Toast.makeText(IncomeCheckActivity.this, e, Toast.LENGTH_SHORT).show();
						// Undoes the increment from a pull-up, so the next pull-up asks for the
						// same page again: a failed page 3 leaves page at 2.
						if (page > 1) {
							page--;
						}
					}

					@Override
					public void onResponesefinish() {
						pullToRefreshListView.onPullDownRefreshComplete();
						pullToRefreshListView.onPullUpRefreshComplete();
						pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());
					}
				});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 1;
		refresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page++;
		refresh();
	}

	/**
	 * 加载适配器
	 */
	private class IncomeCheckAdapter extends ArrayAdapter<DailyBill> {
		private Context context;

		/**
		 * Caches a row's three text views so recycled rows skip findViewById.
		 */
		private class ViewHolder {
			TextView income_date;
			TextView income_confirmed_orderNumOrAmount;
			TextView income_unconfirmed_orderNumOrAmount;
		}

		public IncomeCheckAdapter(Context context, List<DailyBill> list) {
			super(context, 0, list);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means no recycled row is available, so a new one is inflated and
			// its holder stored as the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.income_check_item_layout, parent, false);
				holder.income_date = (TextView) convertView.findViewById(R.id.income_date);
				holder.income_confirmed_orderNumOrAmount = (TextView) convertView
						.findViewById(R.id.income_confirmed_orderNumOrAmount);
				holder.income_unconfirmed_orderNumOrAmount = (TextView) convertView
						.findViewById(R.id.income_unconfirmed_orderNumOrAmount);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			DailyBill dailyBill = getItem(position);
			holder.income_date.setText(dailyBill.getFormatBillDate());
			holder.income_confirmed_orderNumOrAmount.setText(dailyBill.getConfirmedOrderNumOrAmount());
			holder.income_unconfirmed_orderNumOrAmount.setText(dailyBill.getUnConfirmedOrderNumOrAmount());
			// Even rows get a white background and odd rows are transparent.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(com.fenrilio.asmack.R.color.white));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}
			return convertView;
		}
	}

	/**
	 * 初始化头部Bar
	 */
	private void initHeadBar() {
		TextView headTextView = (TextView) findViewById(R.id.center_head_textview);
		headTextView.setText("待结算");
		headTextView.setVisibility(View.VISIBLE);
		View view = findViewById(R.id.left_head_image);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 设置列表头的内边距
	 */
	private void fixListHead() {
		View view = findViewById(R.id.income_check_list_head);
		// Pads the list header by 8 dp on all sides.
		int top_bottom = PixelsUtil.Dp2Px(this, 8.0f);
		int left_right = PixelsUtil.Dp2Px(this, 8.0f);
		view.setPadding(left_right, top_bottom, left_right, top_bottom);
	}

	/**
	 * 适配大于10条时item的数量，小于10条时，为10，大于10条时item占满整个屏幕
	 */
	private void fixListCount() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获得整个屏幕高度
		int height = dm.heightPixels;
		// 获得每个item的高度
		int item_height = PixelsUtil.Dp2Px(this, 45f);
		// Rows that fit on screen, but never fewer than 10. For example, a 1920 px screen with 135
		// px rows gives 14, while an 800 px screen with 90 px rows gives 8, which becomes 10.
		perpage = (height / item_height) > 10 ? (height / item_height) : 10;
	}
}
