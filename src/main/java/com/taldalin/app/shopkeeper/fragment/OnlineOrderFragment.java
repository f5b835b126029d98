/*
 * Shows a shop's online orders in a pull-to-refresh list, fetched one page at a time from the
 * "ShopApp.Service.GetStoreOnlineOrders" service, either unfiltered or filtered by order number,
 * product name and time range. onCreateView builds the views and one shared response callback,
 * then lazyLoad fetches the first page once the fragment is both prepared and visible. Every
 * request goes through getKeepGoodList, which sends mCurrentIndex as the page, and the callback
 * advances mCurrentIndex after each non-empty page. mCurrentListType and
 * mSearchCouponConditionArray decide whether onLoadMore repeats the search or the unfiltered
 * query; searchCoupon, the clear-search link and onDestroyView switch and reset that state.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.adapter.OnlineOrderAdapter;
import com.taldalin.app.shopkeeper.entity.KeepGoodEntity;
import com.taldalin.app.shopkeeper.entity.OnlineOrderEntity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.listener.OnLoadMoreListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 线上订单
 */
public class OnlineOrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>, OnLoadMoreListener {

   public int mPageSize = 10;
   /**
    * One-based page number sent with the next request; it is reset to 1 for a new query and raised
    * only by a non-empty response, so after pages 1 and 2 have loaded it holds 3.
    */
   public int mCurrentIndex = 1;
   public boolean isLoadMoreIng = false;
   /**
    * 1 selects the unfiltered list and 2 the search; onLoadMore switches on this value.
    */
   public int mCurrentListType = 1;
   private boolean isSearch = false;
   private ListView listView = null;
   public PullToRefreshListView pullToRefreshListView = null;
   private OnlineOrderAdapter onlineOrderAdapter;
   private List<OnlineOrderEntity.ResultBean> onlineOrderEntity;
   private TextView tv_clear_search;
   private Context context;
   private View container;
   private static OnlineOrderFragment instance;
   /**
    * Holds order number, product name, begin time and end time in that order, and onLoadMore
    * replays them while in search mode.
    */
   private String[] mSearchCouponConditionArray;

   private KeepGoodEntity mKeepGoodEntity;

   /**
    * Double-checked locking lazily creates one shared fragment, which onDestroy clears again.
    */
   public static OnlineOrderFragment getInstance() {
      if (instance == null) {
         synchronized (OnlineOrderFragment.class) {
            if (instance == null) {
               instance = new OnlineOrderFragment();
            }
         }
      }
      return instance;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The root must be stored in the field before initView runs, because initView finds every
      // child view through it.
      this.container = inflater.inflate(R.layout.online_order_fragment, container, false);
      context = getContext();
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

      LogUtils2.d("isPrepared:" + isPrepared);
      LogUtils2.d("mHasLoadedOnce:" + mHasLoadedOnce);
      // Requires isPrepared, set in onCreateView, so the first fetch never runs before the views
      // exist; mHasLoadedOnce limits the fetch, listener setup and op log to one run.
      if (!isPrepared || !isVisible || mHasLoadedOnce) {
         return;
      } else {
         initInfo();
         initListener();
          AddUserOpLogUtil.addUserOpLog(context,"线上订单");
         mHasLoadedOnce = true;
      }

   }

   private TextView tv_load_error;
   SubscriberOnNextListener<OnlineOrderEntity> onlineSubscriber;

   @Override
   protected void initView() {
      pullToRefreshListView = (PullToRefreshListView) container.findViewById(R.id.online_order_list_view);
      tv_clear_search = (TextView) container.findViewById(R.id.tv_clear_search);
      tv_load_error = (TextView) container.findViewById(R.id.tv_load_error);
      pullToRefreshListView.setOnRefreshListener(this);
      listView = pullToRefreshListView.getRefreshableView();
      listView.setDivider(getActivity().getResources().getDrawable(com.fenrilio.asmack.R.color.transparent));
      listView.setScrollbarFadingEnabled(true);
      listView.setScrollingCacheEnabled(true);
      listView.setVerticalScrollBarEnabled(true);
      onlineOrderEntity = new ArrayList<>();
      onlineOrderAdapter = new OnlineOrderAdapter(getActivity(), onlineOrderEntity, this, this);
      listView.setAdapter(onlineOrderAdapter);
      onlineOrderAdapter.notifyDataSetChanged();
      // One callback serves every request, so paging, the error text and the refresh indicator are
      // all updated here.
      onlineSubscriber = new SubscriberOnNextListener<OnlineOrderEntity>() {
         @Override
         public void onNext(OnlineOrderEntity onlineOrder) {
            if (onlineOrder.getResult() != null && onlineOrder.getResult().size() > 0) {
               // Old rows are cleared on page 1 only when new rows arrive, so a refresh that
               // returns nothing keeps the previous list and shows the no-result toast.
               if (mCurrentIndex == 1) {
                  onlineOrderEntity.clear();
               }
               mCurrentIndex++;
               onlineOrderEntity.addAll(onlineOrder.getResult());
               onlineOrderAdapter.notifyDataSetChanged();
            } else {
               // getString and the toast need the fragment to still be attached when the response
               // arrives.
               if (isAdded()) {
                  ToastUtils.i(getContext(), getString(R.string.no_result));
               }
            }
            if (isLoadMoreIng) {
               isLoadMoreIng = false;
            }
            // Both success and error end the pull-down indicator, so it never stays spinning after
            // a response.
            if (pullToRefreshListView.isPullRefreshing()) {
               pullToRefreshListView.onPullDownRefreshComplete();
            }
         }

         @Override
         public void onError(String code, String message) {
            if (isAdded()) {
               ToastUtils.i(getContext(), message);
            }
            // A first-page failure outside a pull-down shows the tappable error text; tapping it
            // calls onLoadMore, which retries the same page because mCurrentIndex was not
            // advanced.
            if (mCurrentIndex == 1) {
               if (!pullToRefreshListView.isPullRefreshing())
                  tv_load_error.setVisibility(View.VISIBLE);
            }
            if (isLoadMoreIng) {
               isLoadMoreIng = false;
            }
            if (pullToRefreshListView.isPullRefreshing()) {
               pullToRefreshListView.onPullDownRefreshComplete();
            }
         }
      };
   }

   @Override
   protected void initInfo() {
      LogUtils2.d("", true);
      getAllKeepGoodList();
   }

   @Override
   protected void initListener() {
      tv_clear_search.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            tv_clear_search.setVisibility(View.GONE);
            resetStatus();
            mCurrentListType = 1;
            // Not read as search conditions: mCurrentListType is now 1 and isSearch false, so
            // onLoadMore replaces it with four empty strings first.
            mSearchCouponConditionArray = new String[]{"", ""};
            getAllKeepGoodList();
         }
      });

      tv_load_error.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            tv_load_error.setVisibility(View.GONE);
            onLoadMore();
         }
      });
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      // Pull-down restarts at page 1 in whichever mode is current, search or unfiltered.
      mCurrentIndex = 1;
      onLoadMore();
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

   }

   /**
    * Escapes a value for the inner JSON string, then again for the outer queryParams string.
    */
   private static String escapeQueryValue(String value) {
      // Two passes are needed because the value sits inside inner JSON that is itself a string in
      // outer JSON; for a"b the first pass gives a\"b and the second gives a\\\"b, which the two
      // parses turn back into a"b.
      if (value == null) {
         return null;
      }
      String escaped = value.replace("\\", "\\\\").replace("\"", "\\\"");
      return escaped.replace("\\", "\\\\").replace("\"", "\\\"");
   }

   private void getKeepGoodList(String type, String name, String beginTime, String endTime) {
      ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
      // queryParams is sent as a string holding escaped JSON. The page sent is mCurrentIndex
      // with PageSize 10.
      retrofitUtil.getHttpBean(new ProgressSubscriber(onlineSubscriber, getContext(), true),
              "ShopApp.Service.GetStoreOnlineOrders", "{queryParams:\"{" + "ShopCode" + ":\\\"" + currentShop.getShopId() + "\\\"" + "," + "OrderNo" + ":\\\"" + escapeQueryValue(type) + "\\\"" + ", " +
                      "ProductName:" + "\\\"" + escapeQueryValue(name) + "\\\",BeginTime:\\\"" + escapeQueryValue(beginTime) + "\\\",EndTime:\\\"" + escapeQueryValue(endTime) + "\\\",PageIndex:" + mCurrentIndex + ",PageSize:" + 10 + "}\"}"
              , OnlineOrderEntity.class);
   }

   /**
    * load more
    */
   @Override
   public void onLoadMore() {
      // Outside search mode the conditions are reset to four empty strings before any use.
      if (!isSearch) {
         mSearchCouponConditionArray = new String[]{"", "", "", ""};
      }
      switch (mCurrentListType) {
         case 1:
            getAllKeepGoodList();
            break;
         case 2:
            getSearchKeepGoodList(mSearchCouponConditionArray[0], mSearchCouponConditionArray[1],
                    mSearchCouponConditionArray[2], mSearchCouponConditionArray[3]);
            break;
      }
   }

   private void getAllKeepGoodList() {
      getKeepGoodList("", "", "", "");
   }

   private void getSearchKeepGoodList(String type, String content, String beginTime, String endTime) {
      getKeepGoodList(type, content, beginTime, endTime);
   }

   /**
    * 搜索优惠券后更改状态
    */
   public void searchCoupon(EditText input_good_bacCode, EditText input_good_name, EditText star_time, EditText end_time) {
      String type = input_good_bacCode.getText().toString().trim();
      String content = input_good_name.getText().toString().trim();
      String beginTime = star_time.getText().toString().trim();
      String endTime = end_time.getText().toString().trim();
      // Stored so that later pages and pull-down refreshes repeat the same filter through
      // onLoadMore.
      mSearchCouponConditionArray = new String[]{type, content, beginTime, endTime};
      // A new search starts from page 1 with an emptied list, so old results are not shown
      // alongside the filtered ones.
      mCurrentIndex = 1;
      onlineOrderEntity.clear();
      onlineOrderAdapter.notifyDataSetChanged();
      cancelNetWorkRequest();
      isSearch = true;
      mCurrentListType = 2;
      // Shows the clear-search link, whose handler returns to the unfiltered list.
      tv_clear_search.setVisibility(View.VISIBLE);
      getSearchKeepGoodList(type, content, beginTime, endTime);
   }

   /**
    * 重置状态
    */
   private void resetStatus() {
      // Only resets paging and list contents; the caller sets mCurrentListType and starts the next
      // request.
      mCurrentIndex = 1;
      onlineOrderEntity.clear();
      onlineOrderAdapter.notifyDataSetChanged();
      cancelNetWorkRequest();
      isSearch = false;
   }

   private void cancelNetWorkRequest() {

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The instance can be reused through getInstance, so a recreated view starts again from page
      // 1 in unfiltered mode.
      mCurrentIndex = 1;
      isLoadMoreIng = false;
      mCurrentListType = 1;
      mSearchCouponConditionArray = new String[]{"", ""};
      isSearch = false;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clears the shared reference only when it still points at this fragment, so a newer
      // instance created after this one is kept.
      if (instance == this) {
         instance = null;
      }
   }
}
