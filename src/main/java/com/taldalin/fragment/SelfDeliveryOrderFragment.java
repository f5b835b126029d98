/*
 * Shows, in a pull-to-refresh list, the orders whose transfer flag is set, sorted by
 * ComparatorOrder, and opens an order's detail screen when it is tapped. OrderFragment supplies
 * lists through onOrderListInit once lazyLoad has registered this fragment. lazyLoad sets
 * mHasLoadedOnce, so it registers at most once per instance. orderList, the list given to the
 * adapter, is cleared and refilled in place. Pulling down or calling doPullRefreshing asks
 * OrderFragment to reload, and removeOrder drops a row by position.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taldalin.adapter.SelfDeliveryOrderAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.ComparatorOrder;
import com.taldalin.app.util.PixelsUtil;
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

public class SelfDeliveryOrderFragment extends BaseFragment implements
		OrderFragment.OnOrderListInitListener, PullToRefreshBase.OnRefreshListener<ListView>,
		SelfDeliveryOrderAdapter.OnItemClickListener {
	private static SelfDeliveryOrderFragment instance;
	private View container;
	private boolean isPrepared;
	/**
	 * Becomes true at the end of the first full lazyLoad, so listener registration happens only
	 * once per instance.
	 */
	private boolean mHasLoadedOnce;
	private ListView orderListView = null;
	private PullToRefreshListView pullToRefreshListView = null;
	private SelfDeliveryOrderAdapter selfDeliveryOrderAdapter;
	private List<OrderEntity> orderList = new ArrayList<OrderEntity>();

	private OrderFragment orderFragment = OrderFragment.getInstance();

	public static SelfDeliveryOrderFragment getInstance() {
		if (instance == null) {
			synchronized (SelfDeliveryOrderFragment.class) {
				if (instance == null) {
					instance = new SelfDeliveryOrderFragment();
				}
			}
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated without attaching; if the kept view still has a parent, it is detached below
		// before being returned.
		this.container = inflater.inflate(R.layout.new_order_fragment_layout,
				container, false);

		isPrepared = true;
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
		// Skips until the view is inflated and the fragment is visible; after the first pass,
		// mHasLoadedOnce keeps listeners from being registered again.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		initInfo();
		initListener();
		mHasLoadedOnce = true;
	}

	@Override
	protected void initView() {
		orderFragment = OrderFragment.getInstance();

		pullToRefreshListView = (PullToRefreshListView) container
				.findViewById(R.id.new_order_refresh_list_view);
		pullToRefreshListView.setOnRefreshListener(this);
		orderListView = pullToRefreshListView.getRefreshableView();
		orderListView.setDivider(getActivity().getResources().getDrawable(com.fenrilio.asmack.R.color.transparent));
		// The 10 dp divider height, converted to pixels, shows as a gap because the divider is
		// transparent.
		orderListView.setDividerHeight(PixelsUtil.Dp2Px(getActivity(), 10));

		selfDeliveryOrderAdapter = new SelfDeliveryOrderAdapter(getActivity(),
				orderList);
		// When the view is recreated after the first load, lazyLoad returns early, so the new
		// adapter gets its click listener here instead.
		if (mHasLoadedOnce) {
			selfDeliveryOrderAdapter.addOnItemClickListener(this);
		}
		orderListView.setAdapter(selfDeliveryOrderAdapter);
	}

	@Override
	protected void initInfo() {
	}

	@Override
	protected void initListener() {
		selfDeliveryOrderAdapter.addOnItemClickListener(this);
		orderFragment.addOnOrderListInitListener(this);
	}

	@Override
	public void onOrderListInit(List<OrderEntity> list) {
		// Works on a copy so the caller's list is unchanged; each removal is followed by a fresh
		// iterator to avoid ConcurrentModificationException, which restarts the scan from the
		// head.
		List<OrderEntity> tempList = new ArrayList<OrderEntity>();
		tempList.addAll(list);
		for (Iterator<OrderEntity> iterator = tempList.iterator(); iterator
				.hasNext();) {
			OrderEntity entity = iterator.next();

			if (!entity.getBelongToOrderTransferFragment()) {
				tempList.remove(entity);
				iterator = tempList.iterator();
			}
		}
		Collections.sort(tempList, new ComparatorOrder());

		// The adapter is marked invalid before orderList is emptied and refilled, then told the
		// contents changed.
		selfDeliveryOrderAdapter.notifyDataSetInvalidated();
		orderList.clear();
		orderList.addAll(tempList);

		selfDeliveryOrderAdapter.notifyDataSetChanged();

		// Completes the pull-down begun in onPullDownToRefresh and updates its timestamp label.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		orderFragment.refreshOrderList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	/**
	 * Triggers the list's pull-down refresh from code rather than by a user gesture.
	 */
	public void doPullRefreshing() {
		pullToRefreshListView.doPullRefreshing(true, 0L);
	}

	/**
	 * A non-cancellable dialog shows while the order is fetched by id; the tapped entry's tempNum
	 * is copied onto the parsed order before the detail screen opens with the row position.
	 */
	@Override
	public void onItemClick(OrderEntity orderEntity, int listPosition) {
		final int tempNum = orderEntity.getTempNum();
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

						Intent intent = new Intent(
								SelfDeliveryOrderFragment.this.getActivity(),
								OrderDetailActitity.class);
						intent.putExtra("OrderEntity", orderEntity);
						intent.putExtra("listPosition", listPosition);
						dialog.dismiss();
						SelfDeliveryOrderFragment.this.getActivity().startActivity(intent);
					}

					@Override
					public void onResponeseFail(Throwable reason,
							String errorInfo) {
						// On failure only the dialog closes.
						dialog.dismiss();
					}
				});
	}

	/**
	 * listPosition indexes orderList, the only cached list here; an index outside it throws
	 * IndexOutOfBoundsException.
	 */
	public void removeOrder(int listPosition) {
		selfDeliveryOrderAdapter.notifyDataSetInvalidated();

		orderList.remove(listPosition);

		selfDeliveryOrderAdapter.notifyDataSetChanged();
	}
}
