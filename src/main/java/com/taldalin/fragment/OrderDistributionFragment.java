/*
 * Shows the orders flagged for the distribution tab in a pull-to-refresh list that is fed by the
 * shared OrderFragment. Once the view exists and the tab is visible, lazyLoad registers this
 * fragment as the adapter's item-click listener and as an OrderFragment list listener.
 * OrderFragment replays its current list at once and pushes the list again after each fetch. Each
 * pushed list is filtered, sorted and copied into the adapter's backing list. Tapping an order
 * fetches its details and opens the detail screen with the order's list index, the index that
 * removeOrder takes.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taldalin.adapter.OrderDistributionAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.ComparatorOrderByTime;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OrderDistributionFragment extends BaseFragment implements
		OrderFragment.OnOrderListInitListener, PullToRefreshBase.OnRefreshListener<ListView>,
		OrderDistributionAdapter.OnItemClickListener {

	private boolean mHasLoadedOnce = false;

	private static OrderDistributionFragment instance = null;

	private View container;
	private boolean isPrepared;

	private RadioGroup select_radiogroup_platform;

	private RadioButton select_radiobutton_all;
	private RadioButton select_radiobutton_elm;
	private RadioButton select_radiobutton_mt;

	private LinearLayout transfer_order_select_layout;

	private LinearLayout clear_distribution_remind_layout;

	// 订单列表
	private ListView orderListView = null;
	// 上拉下拉刷新列表
	private PullToRefreshListView pullToRefreshListView = null;
	// 订单列表的适配器
	private OrderDistributionAdapter orderdistributionadapter;

	/**
	 * Backing list given to the adapter; it is cleared and refilled in place so the adapter keeps
	 * the same object.
	 */
	private List<OrderEntity> orderList = new ArrayList<>();

	private RadioButton checkedRadioButton;

	private List<OrderEntity> neworderList = new ArrayList<>();
	private List<OrderEntity> get_neworderList = new ArrayList<>();

	private String platform_str = "所有";

	private boolean isRefresh = false;

	private OrderFragment orderFragment = OrderFragment.getInstance();

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static OrderDistributionFragment getInstance() {
		if (instance == null) {
			synchronized (OrderDistributionFragment.class) {
				if (instance == null) {
					instance = new OrderDistributionFragment();
				}
			}
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.container = inflater.inflate(
				R.layout.derdistribution_order_fragment_layout, container,
				false);
		isPrepared = true;
		initView();
		lazyLoad();
		// A view that already has a parent cannot be added to another, so any parent is detached
		// before returning.
		ViewGroup parent = (ViewGroup) this.container.getParent();
		if (parent != null) {
			parent.removeView(this.container);
		}
		return this.container;
	}

	@Override
	protected void lazyLoad() {
		// Runs only after onCreateView has set isPrepared and while BaseFragment reports the tab
		// visible; otherwise it waits for a later call.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		initInfo();
		initListener();
	}

	@Override
	protected void initView() {
		orderFragment = OrderFragment.getInstance();

		pullToRefreshListView = (PullToRefreshListView) container
				.findViewById(R.id.new_order_refresh_list_view);
		pullToRefreshListView.setOnRefreshListener(this);
		// get listview
		orderListView = pullToRefreshListView.getRefreshableView();
		orderListView.setDivider(getActivity().getResources().getDrawable(
				com.fenrilio.asmack.R.color.transparent));
		// The 10dp gap is converted to pixels, e.g. 20 px at density 2.0.
		orderListView.setDividerHeight(Dp2Px(getActivity(), 10f));
		orderdistributionadapter = new OrderDistributionAdapter(getActivity(),
				orderList);
		orderListView.setAdapter(orderdistributionadapter);
	}

	@Override
	protected void initInfo() {
	}

	@Override
	protected void initListener() {
		// Registration order matters: addOnOrderListInitListener calls onOrderListInit at once,
		// which needs the adapter and list views built in initView. Each call adds another
		// registration, so repeated calls deliver each list repeatedly.
		orderdistributionadapter.addOnItemClickListener(this);
		orderFragment.addOnOrderListInitListener(this);
	}

	private int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 1.5 gives
		// 15.5, stored as 15.
		return (int) (dp * scale + 0.5f);
	}

	@Override
	public void onOrderListInit(List<OrderEntity> list) {
		// Works on a copy so the list shared with OrderFragment and its other listeners is not
		// changed.
		List<OrderEntity> tempList = new ArrayList<>();
		tempList.addAll(list);
		// Removing through the list invalidates the iterator, so it restarts from the front after
		// each removal, e.g. [A keep, B drop, C keep] removes B, rescans A, then reaches C.
		for (Iterator<OrderEntity> iterator = tempList.iterator(); iterator
				.hasNext();) {
			OrderEntity entity = iterator.next();
			if (entity.getBelongToOrderDistributionFragment() == false) {
				tempList.remove(entity);
				iterator = tempList.iterator();
			}
		}

		Collections.sort(tempList, new ComparatorOrderByTime());

		// The adapter is told its data is invalid before the list is emptied, then told it changed
		// once refilled.
		orderdistributionadapter.notifyDataSetInvalidated();
		orderList.clear();
		orderList.addAll(tempList);
		orderdistributionadapter.notifyDataSetChanged();
		// Ends the refresh indicator on every push, including the immediate replay at
		// registration.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reload is asynchronous; its result arrives through onOrderListInit, which closes the
		// refresh.
		orderFragment.refreshOrderList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	public void doPullRefreshing() {
		pullToRefreshListView.doPullRefreshing(true, 0);
	}

	@Override
	public void onItemClick(OrderEntity orderEntity, final int listPosition) {
		// tempNum is taken from the list entry because the freshly parsed detail object does not
		// carry it; it is copied across below.
		final int tempNum = orderEntity.getTempNum();

		// Not cancelable, so it stays up until one of the two callbacks dismisses it.
		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage("获取订单详情中……");
		dialog.setCancelable(false);
		dialog.show();
		AppAction.getInstance().getOrderDetail(getActivity(),
				orderEntity.getOrder_id(), new HttpResponseHandler() {
					@Override
					public void onResponeseSucess(int code,
							BaseJsonEntity baseJson) {
						OrderEntity orderEntity = FastJsonUtils.parseObject(
								baseJson.getObj(), OrderEntity.class);
						orderEntity.setTempNum(tempNum);

						Intent intent = new Intent(getActivity(),
								OrderDetailActitity.class);

						intent.putExtra("OrderEntity", orderEntity);
						// The position is an index into orderList, the form removeOrder takes.
						intent.putExtra("listPosition", listPosition);
						dialog.dismiss();
						getActivity().startActivity(intent);
					}

					@Override
					public void onResponeseFail(Throwable reason,
							String errorInfo) {
						dialog.dismiss();
					}
				});
	}

	/**
	 * 从列表中移除指定位置的订单
	 */
	public void removeOrder(int listPosition) {
		// listPosition must be within 0 to size minus 1, or remove throws
		// IndexOutOfBoundsException.
		orderdistributionadapter.notifyDataSetInvalidated();
		orderList.remove(listPosition);
		orderdistributionadapter.notifyDataSetChanged();
	}
}
