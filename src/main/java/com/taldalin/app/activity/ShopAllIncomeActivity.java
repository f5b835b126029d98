/*
 * Shows the shop's balance log as a paged pull-to-refresh list. onCreate tints the status bar and
 * builds the views, with fixListCount sizing perpage from the screen height. The adapter is
 * attached over balanceLogList, page 1 is requested, and then the refresh listener is registered.
 * A pull-down resets page to 1 and a pull-up increments it; both call refresh, which sends
 * shop_id, page and perpage to getBalanceLog. Its success callback clears the shared list on page
 * 1, appends the new rows and ends both refresh indicators, while a failure rolls a pull-up's page
 * back. The page counter and balanceLogList are shared state between these callbacks and the
 * adapter.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.finance.BalanceLog;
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
 * @function 交易记录
 * 
 */
public class ShopAllIncomeActivity extends
		CommonActivity<O2oApplication> implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	// 记录listview
	private ListView balanceLogListView;
	// listview集合
	private List<BalanceLog> balanceLogList = new ArrayList<BalanceLog>();

	/**
	 * Wraps balanceLogList itself, so clearing or appending to that list shows on screen after
	 * notifyDataSetChanged.
	 */
	private IncomeRecordAdapter incomeRecordAdapter;
	// 下拉刷新listview
	private PullToRefreshListView pullToRefreshListView;
	
	/**
	 * page is 1-based; perpage starts at 10 and is replaced by fixListCount before the first
	 * request.
	 */
	private int page = 1, perpage = 10;
	// 商家编号
	private int shop_id = O2oApplication.getO2oApplicationSPF().readShopId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_shop_income_record);
		// 激活状态栏着色
		mTintManager.setStatusBarTintEnabled(true);
		resetBarLayoutParameter();
		mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
		initView();
	}

	@SuppressWarnings("unchecked")
	private void initView() {
		// 初始化头部
		initHeadBar();
		// 设置刷新个数
		fixListCount();
		// 获取下拉刷新控件
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.income_record_refresh_list_view);
		// 开启上拉加载
		pullToRefreshListView.setPullLoadEnabled(true);
		// 得到ListView
		balanceLogListView = pullToRefreshListView.getRefreshableView();
		// 获取适配器
		incomeRecordAdapter = new IncomeRecordAdapter(ShopAllIncomeActivity.this, balanceLogList);
		// 设置adapter
		balanceLogListView.setAdapter(incomeRecordAdapter);
		// 设置分割线
		balanceLogListView.setDivider(getResources().getDrawable(
				com.fenrilio.asmack.R.color.cBBBBBB));
		// 设置分割线的高度
		balanceLogListView.setDividerHeight(PixelsUtil.Dp2Px(
				ShopAllIncomeActivity.this, 1));
		// Must come after the adapter and pullToRefreshListView are set above, since refresh and
		// its callbacks use both.
		initInfo();
	}

	private void initInfo() {
		// The first load runs with page 1 before the listener exists, so no gesture can change
		// page while it is pending.
		refresh();
		initListener();
	}

	private void initListener() {
		pullToRefreshListView.setOnRefreshListener(this);
	}

	/** 请求数据 */
	@SuppressWarnings("unchecked")
	private void refresh() {
		AppAction.getInstance().getBalanceLog(ShopAllIncomeActivity.this,
				shop_id, page, perpage, new HttpResponseHandler() {
					@Override
					public void onResponeseSucess(int code,
							BaseJsonEntity baseJson) {

						List<BalanceLog> list = FastJsonUtils
								.getObjectsList(baseJson.getObj(),
										BalanceLog.class);
						// 通知adapter列表数据发生改变
						incomeRecordAdapter.notifyDataSetInvalidated();
						// Page 1 replaces the whole list; any later page is appended, e.g. pages 1
						// and 2 with perpage 14 give 28 rows.
						if (page == 1) {
							// 清空集合
							balanceLogList.clear();
						}
						// An empty page turns pull-up off, so no further page is asked for until a
						// pull-down brings rows that turn it back on; page stays at the empty
						// page's number until then.
						if (list.size() > 0) {
							balanceLogList.addAll(list);
							pullToRefreshListView.setHasMoreData(true);
							pullToRefreshListView.setPullLoadEnabled(true);
						} else {
							pullToRefreshListView.setPullLoadEnabled(false);
						}
						// 更新数据
						incomeRecordAdapter.notifyDataSetChanged();
						// Both indicators are ended whichever gesture started the request, so the
						// same callback serves pull-down and pull-up.
						pullToRefreshListView.onPullDownRefreshComplete();
						pullToRefreshListView.onPullUpRefreshComplete();
						pullToRefreshListView
								.setLastUpdatedLabel(TimeUtil.getTime());
					}

					@Override
					public void onResponeseFail(Throwable reason, String message) {
						// Also reached by a server error code. A failed pull-up gives back the page
						// it advanced, so the next pull-up asks for it again; both indicators end.
						if (page > 1) {
							page--;
						}
						pullToRefreshListView.onPullDownRefreshComplete();
						pullToRefreshListView.onPullUpRefreshComplete();
					}
				});
	}

	/** 该适配器仅供本类使用。 */
	private class IncomeRecordAdapter extends ArrayAdapter<BalanceLog> {
		private Context context;

		/**
		 * Passes 0 as the row layout because getView inflates balance_log_item_layout itself.
		 */
		public IncomeRecordAdapter(Context context, List<BalanceLog> mList) {
			super(context, 0, mList);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.balance_log_item_layout, parent, false);
				holder.balance_log_date = (TextView) convertView
						.findViewById(R.id.balance_log_date);
				holder.balance_log_amount = (TextView) convertView
						.findViewById(R.id.balance_log_amount);
				// Keeps the layout's own text colours and row background when a row is first
				// built, so a recycled row can be restored; without them a row reused from a
				// negative entry would stay red, and an even row's white would carry over to an
				// odd position.
				holder.amount_colors = holder.balance_log_amount.getTextColors();
				holder.row_background = convertView.getBackground();
				holder.balance_log_balance = (TextView) convertView
						.findViewById(R.id.balance_log_balance);
				holder.balance_log_explain = (TextView) convertView
						.findViewById(R.id.balance_log_explain);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			BalanceLog balanceLog = getItem(position);
			holder.balance_log_date.setText(balanceLog.getFormatLogDate());
			// A negative amount such as "-12.50" is shown as given, in red; any other value such
			// as "12.50" is shown as "+12.50" in the saved original colour.
			if (balanceLog.getChanged_money().startsWith("-")) {
				holder.balance_log_amount.setTextColor(getResources().getColor(
						com.fenrilio.asmack.R.color.red));
				holder.balance_log_amount.setText(balanceLog.getChanged_money());
			} else {
				holder.balance_log_amount.setTextColor(holder.amount_colors);
				holder.balance_log_amount.setText("+"
						+ balanceLog.getChanged_money());
			}
			holder.balance_log_balance.setText(balanceLog.getBalance());
			holder.balance_log_explain.setText(balanceLog.getChd_type());

			// Rows alternate in colour: positions 0, 2, 4 get white and odd positions get back the
			// layout's own background.
			if (position % 2 == 0) {
				convertView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
						com.fenrilio.asmack.R.color.white)));
			} else {
				convertView.setBackgroundDrawable(holder.row_background);
			}

			return convertView;
		}

		/**
		 * Stored as each row view's tag, so a recycled row skips the findViewById lookups.
		 */
		private class ViewHolder {
			TextView balance_log_date;
			TextView balance_log_amount;
			TextView balance_log_balance;
			TextView balance_log_explain;
			ColorStateList amount_colors;
			Drawable row_background;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Going back to page 1 makes the success callback clear the list before adding the fresh
		// rows.
		page = 1;
		refresh();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is advanced before the request; onResponeseFail steps it back if the request
		// fails.
		page++;
		refresh();
	}

	private void initHeadBar() {
		TextView headTextView = (TextView) findViewById(R.id.center_head_textview);
		headTextView.setText("财务记录");
		headTextView.setVisibility(View.VISIBLE);
		View view = findViewById(R.id.left_head_image);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) {

				// Closes this screen and returns to the previous one.
				finish();
			}
		});

	}

	// 设置刷新数据的个数
	@SuppressWarnings("deprecation")
	private void fixListCount() {
		// 获取窗口的属性：
		DisplayMetrics dm = new DisplayMetrics();
		// 取得窗口属性
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 窗口的高度
		int height = dm.heightPixels;
		// item布局的高度
		int item_height = PixelsUtil.Dp2Px(ShopAllIncomeActivity.this, 45);
		// 得到布局控件能存放的个数
		if ((int) (height / item_height) > 10) {
			// The page size fills one screen of 45dp rows. For example, a height of 1920 px with a
			// 135 px row gives 14; a quotient of 10 or less falls back to 10, so perpage is never
			// below 10.
			perpage = (int) (height / item_height);
		} else {
			perpage = 10;
		}
	}

}
