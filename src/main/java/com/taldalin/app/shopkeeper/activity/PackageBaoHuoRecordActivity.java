/*
 * Shows a store's package report records in a pull-to-refresh list, with filtering and paging
 * against one remote service method. onCreate binds views, registers for EventBus events and loads
 * page 1. Pull-down clears every filter and reloads page 1, pull-up appends the page held in
 * PageIndex, and the filter dialog stores new criteria and reloads page 1. Both request methods
 * build the same nested JSON body from the shared filter fields. They differ only in the page
 * number and in whether results replace mList or extend it. Events carrying either of two strings
 * trigger a fresh page-1 load.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PackageBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PackageBaoHuoRecordActivity extends BaseSwipActivity {
	
	
	@Bind(R.id.package_baohuo_record_back)
	FrameLayout mPackageBaohuoRecordBack;
	@Bind(R.id.package_baohuo_record_tv_shaixuan)
	TextView mPackageBaohuoRecordTvShaixuan;												// 筛选
	@Bind(R.id.package_baohuo_record_tv_shopid)
	TextView mPackageBaohuoRecordTvShopid;													// 店铺id
	@Bind(R.id.package_baohuo_record_tv_softmessage)										// 软件功能介绍
	TextView mPackageBaohuoRecordTvSoftmessage;
	@Bind(R.id.package_baohuo_record_lv)
	ListView mPackageBaohuoRecordLv;
	@Bind(R.id.package_baohuo_record_refresh)
	TwinklingRefreshLayout mPackageBaohuoRecordRefresh;
	/**
	 * Holds the rows given to the adapter. A page-1 load replaces this reference with the response
	 * list, while a load-more appends to whichever list it holds at that time.
	 */
	private List<PackageBaoHuoRecordBean.ResultBean> mList = new ArrayList<>();				// 套餐报货列表
	/**
	 * Service method name sent with every request from this screen.
	 */
	private final String GETPACKAGEBAOHUORECORD = "ShopApp.Service.SelPackageCart_ByCode_Extra";
	private PackageBaoHuoRecordAdapter mPackageBaoHuoRecordAdapter;
	private Calendar mCalendarInstance;
	/**
	 * Choices for the status filter. The blank first entry means no status filter, and the confirm
	 * handler maps the other two texts to the codes 0 and 1.
	 */
	private String[] popContents={" ","已完成","未处理"};
	private PopupWindow mPopupWindow;

	/** 筛选条件 **/
	private String mPackagename = "";   //套餐名称
	/**
	 * The filter fields start empty. The filter dialog's confirm button writes them and pull-down
	 * refresh clears them. Both request builders read them, so a load-more keeps the filter used
	 * for page 1.
	 */
	private String mQiHao = "";   //期号
	private String mShopid = "";   //商品id
	private String mShopname = "";   //商品名称
	private String mReportStartTime = "";   //报货开始时间
	private String mReportEndTime = "";   //报货结束时间
	private String mStatus = "";
	/**
	 * Page number the next load-more asks for. It starts at 2 because the first load fetches page
	 * 1, and each non-empty load-more adds one. A filter confirm sets it to 1, and a page-1
	 * response resets it to 2 unless it was 1 and no rows came back.
	 */
	private int PageIndex= 2;   //当前刷新页
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		ButterKnife.bind (this);
		// Registered here and unregistered in onDestroy, so onEventMainThread receives events only
		// between those two calls.
		EventBus.getDefault ().register (this);
		// initView must run before initData, because initData calls setData on the adapter that
		// initView creates.
		initView();
		initData();
		initListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy ();
		EventBus.getDefault ().unregister (this);
	}

	private void initView() {
		mPackageBaohuoRecordTvShopid.setText (mStoreCode);									//显示店铺id
		initRefresh();
		// Loads page 1 with the progress dialog shown. The filter fields are still empty at this
		// point, so the request is unfiltered.
		netWorkData(true);																//对接网络数据
		mPackageBaoHuoRecordAdapter = new PackageBaoHuoRecordAdapter (this, mStoreCode, mJobName);//实例化适配器
		mPackageBaohuoRecordLv.setAdapter (mPackageBaoHuoRecordAdapter);
	}

	private void initData() {
		mCalendarInstance = Calendar.getInstance ( );		//获取当前时间
		mPackageBaoHuoRecordAdapter.setData (mList);
		mPackageBaoHuoRecordAdapter.notifyDataSetChanged ();
	}

	private void initListener() {

	}

	private int getLayoutId() {
		return R.layout.activity_package_baohuorecord;
	}

	/**
	 * One handler serves three ids, matching the click listeners the generated binder attaches.
	 */
	@OnClick({R.id.package_baohuo_record_back, R.id.package_baohuo_record_tv_shaixuan,R.id.package_baohuo_record_tv_softmessage})
	public void onViewClicked(View view) {
		switch (view.getId ()) {
			case R.id.package_baohuo_record_back:											//返回按钮
				finish ();
				break;
			case R.id.package_baohuo_record_tv_shaixuan:									//筛选按钮
				showShaixuanDialog();
				break;
			case R.id.package_baohuo_record_tv_softmessage:									//软件功能介绍
				// Opens the feature introduction page in a web view, building the Intent with the
				// context returned by MainActivity.getInstance().
				Intent intentTeJi = new Intent(MainActivity.getInstance(), WebViewActivity.class);
				intentTeJi.putExtra("url", "https://shopapp.example/shop/web.html#/web/packagetip");
				startActivity(intentTeJi);

				break;
			default:
				break;
		}
	}


	private void initRefresh() {
		final BezierLayout headerView2 = new BezierLayout(this);
		mPackageBaohuoRecordRefresh.setHeaderView(headerView2);
		mPackageBaohuoRecordRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
			// Fetches the next page only when the list is empty or its size is a multiple of 10. A
			// count that is not a multiple of 10 is treated as the end of the data. For example,
			// 20 rows fetch more, while 25 rows just end the load-more animation.
			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				//上拉刷新
				if (mList == null || mList.size() == 0 || mList.size() % 10 == 0){
					getRefreshNetWorkData();
				}else {
					mPackageBaohuoRecordRefresh.finishLoadmore();
				}

			}

			// Pull-down clears every filter before reloading page 1, so a filtered view returns to
			// the full list. PageIndex is left for the response handler to reset.
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				mPackagename = "";//套餐名称
				mQiHao = "";//期号
				mShopid = "";//商品id
				mShopname = "";//商品名称
				mReportStartTime = "";//报货开始时间
				mReportEndTime = "";//报货结束时间
				mStatus = "";
				netWorkData(false);
			}
		});
	}

	/**
	 * 转义筛选值：它先写进内层JSON，内层JSON又作为字符串放进requestParam
	 */
	private static String escapeParam(String value) {
		// Escapes the value twice because it sits in a JSON string that is itself held as a string
		// value in the outer JSON. Each backslash becomes four, and each quote becomes three
		// backslashes plus a quote. For example, a"b becomes a\\\"b. The outer parse turns that
		// into a\"b, and the inner parse gives back a"b.
		return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
	}

	/**
	 * Load-more request: asks for page PageIndex with the current filters and appends the returned
	 * rows to mList.
	 */
	private void getRefreshNetWorkData() {
		SubscriberOnNextListener<PackageBaoHuoRecordBean> result = new SubscriberOnNextListener<PackageBaoHuoRecordBean>() {
			@Override
			public void onNext(PackageBaoHuoRecordBean s) {
				// A null body or a null result list is turned into an APIException, carrying the
				// response's code and message when there is a body, instead of reaching the list
				// code.
				if (s == null){
					throw new APIException("","连接超时，请重试");
				}
				List<PackageBaoHuoRecordBean.ResultBean> result = s.getResult();
				if (result == null ){
					throw new APIException(s.getCode(),s.getMsg());
				}
				// An empty page only shows a toast and leaves PageIndex unchanged, so the next
				// pull-up asks for the same page again.
				if ( result.size() == 0) {
					ToastUtil.showToast (PackageBaoHuoRecordActivity.this,"没有更多数据了");
				} else {
    					// The page number advances only after rows arrive, and the new rows are
    					// added after the existing ones.
    					PageIndex = PageIndex+1;
						mList.addAll(mList.size(), result); //list添加一个子集合
						mPackageBaoHuoRecordAdapter.notifyDataSetChanged();
					}
				mPackageBaohuoRecordRefresh.finishLoadmore();
				}


			@Override
			public void onError( String code,String message) {
				ToastUtil.showToast (PackageBaoHuoRecordActivity.this, code+"  "+message);
				// Also stops the load-more indicator when the request fails.
				mPackageBaohuoRecordRefresh.finishLoadmore();
			}
		};
		// The body is a JSON object whose requestParam is a string holding a second JSON object,
		// which is why the quotes are escaped. It sorts by CreateDate in descending order, asks
		// for 20 rows per page, and always sends packageNo and userID empty. Text filters go
		// through escapeParam, while mStoreCode and mStatus are inserted as they are.
		String TbBiz = "{\"requestParam\":\" {\\\"sortName\\\":\\\"CreateDate\\\"" +		//排序字段
						",\\\"sortOrder\\\":\\\"DESC\\\"" +						//排序方式 降序
						",\\\"page\\\":"+PageIndex+		//页数
						",\\\"pageSize\\\":20" +									//每一页多少条数据
						",\\\"shopCode\\\":\\\""+mStoreCode+"\\\"" +				//店铺id
						",\\\"QiHao\\\":\\\""+escapeParam(mQiHao)+"\\\"" +						//期号
						",\\\"packageNo\\\":\\\""+""+"\\\"" +						//套餐编码
						",\\\"packageName\\\":\\\""+escapeParam(mPackagename)+"\\\"" +			//套餐名称
						",\\\"productCode\\\":\\\""+escapeParam(mShopid)+"\\\"" +				//商品id
						",\\\"productName\\\":\\\""+escapeParam(mShopname)+"\\\"" +				//商品名称
						",\\\"userID\\\":\\\""+""+"\\\"" +							//人员id
						",\\\"CarateTimeBegin\\\":\\\""+escapeParam(mReportStartTime)+"\\\"" +	//开始时间
						",\\\"CarateTimeEnd\\\":\\\""+escapeParam(mReportEndTime)+"\\\"" +		//结束时间
						",\\\"operateId\\\":\\\""+mStatus+"\\\"" +						//报货状态
						"}\"}";
		Log.d ("netWorkData", "getRefreshNetWorkData: "+TbBiz);
		// The third argument is false here, while netWorkData passes its isShowdialog flag in the
		// same position.
		retrofitUtil.getHttpBean (new ProgressSubscriber (result,PackageBaoHuoRecordActivity.this,false),GETPACKAGEBAOHUORECORD,TbBiz,PackageBaoHuoRecordBean.class);
	}

	/**
	 * 网络请求
	 */
	private void netWorkData(boolean isShowdialog) {
		// Page-1 load used at startup, by pull-down, by filter confirm and by the two events. Its
		// results replace mList instead of being appended.
		SubscriberOnNextListener<PackageBaoHuoRecordBean> listener = new SubscriberOnNextListener<PackageBaoHuoRecordBean> ( ) {
			@Override
			public void onNext(PackageBaoHuoRecordBean s) {
				if (s == null){
					throw new APIException("","连接超时，请重试");
				}
				List<PackageBaoHuoRecordBean.ResultBean> records = s.getResult();
				if (records == null ){
					throw new APIException(s.getCode(),s.getMsg());
				}
				// Replaces the list reference, so rows added by earlier load-mores are dropped.
				mList = records;
				// After a filter confirm (PageIndex 1) that returns no rows, the empty list is
				// shown and PageIndex stays 1. Every other case resets PageIndex to 2, so the next
				// pull-up asks for the page after this one, and makes the refresh layout visible.
				if (PageIndex == 1 && mList.size() == 0) {
					mPackageBaoHuoRecordAdapter.setData (mList);
					mPackageBaoHuoRecordAdapter.notifyDataSetChanged ();
				} else {
					PageIndex = 2;
					mPackageBaohuoRecordRefresh.setVisibility(View.VISIBLE);
					mPackageBaoHuoRecordAdapter.setData (mList);
					mPackageBaoHuoRecordAdapter.notifyDataSetChanged ();
				}

				// Stops the pull-down header on success; onError does the same on failure.
				mPackageBaohuoRecordRefresh.finishRefreshing ();
			}

			@Override
			public void onError( String code,String message) {
				mPackageBaohuoRecordRefresh.finishRefreshing ();
				ToastUtil.showToast (PackageBaoHuoRecordActivity.this, code+"  "+message);
			}
		};
		String TbBiz = "{\"requestParam\":\" {\\\"sortName\\\":\\\"CreateDate\\\"" +		//排序字段
						",\\\"sortOrder\\\":\\\"DESC\\\"" +						//排序方式 降序
						",\\\"page\\\":"+1+		//页数
						",\\\"pageSize\\\":20" +									//每一页多少条数据
						",\\\"shopCode\\\":\\\""+mStoreCode+"\\\"" +				//店铺id
						",\\\"QiHao\\\":\\\""+escapeParam(mQiHao)+"\\\"" +						//期号
						",\\\"packageNo\\\":\\\""+""+"\\\"" +						//套餐编码
						",\\\"packageName\\\":\\\""+escapeParam(mPackagename)+"\\\"" +			//套餐名称
						",\\\"productCode\\\":\\\""+escapeParam(mShopid)+"\\\"" +				//商品id
						",\\\"productName\\\":\\\""+escapeParam(mShopname)+"\\\"" +				//商品名称
						",\\\"userID\\\":\\\""+""+"\\\"" +							//人员id
						",\\\"CarateTimeBegin\\\":\\\""+escapeParam(mReportStartTime)+"\\\"" +	//开始时间
						",\\\"CarateTimeEnd\\\":\\\""+escapeParam(mReportEndTime)+"\\\"" +		//结束时间
						",\\\"operateId\\\":\\\""+mStatus+"\\\"" +						//报货状态
						"}\"}";
		Log.d ("YearGoodsBaoHuoActivit", "netWorkData: "+TbBiz);
		retrofitUtil.getHttpBean (new ProgressSubscriber (listener,PackageBaoHuoRecordActivity.this,isShowdialog),GETPACKAGEBAOHUORECORD,TbBiz,PackageBaoHuoRecordBean.class);
	}
	/**
	 * Main-thread EventBus handler for String events. Either of the two matching strings reloads
	 * page 1 with the dialog and keeps the current filter; any other string is ignored.
	 */
	public void onEventMainThread(String result) {
		if ("套餐删除".equals(result)){
			netWorkData (true);
		}
		if ("报货成功".equals(result)){
			netWorkData (true);
		}
	}

	/**
	 * 筛选弹出框
	 */
	private void showShaixuanDialog() {
		// Inflates a new dialog view on each call, so the fields show the layout's defaults rather
		// than the filter now in effect.
		View inflate = LayoutInflater.from (this).inflate (R.layout.style_package_record_dialog_shaixuan, null);
		final TextView status = (TextView) inflate.findViewById (R.id.style_package_dialog_staus_record);

		// setCompoundDrawables uses the drawable's bounds, so the bounds are first set to an x20dp
		// square.
		Drawable daoshanjiao = getApplicationContext().getResources().getDrawable(R.drawable.daosanjiao);
		int x20dp = (int) getApplicationContext().getResources().getDimension(R.dimen.x20dp);
		daoshanjiao.setBounds(0,0,x20dp,x20dp);
		//状态的倒三角
		status.setCompoundDrawables(null,null,daoshanjiao,null);

		final EditText goodsPackageName = (EditText) inflate.findViewById (R.id.style_package_dialog_goods_packagename_record);
		final TextView goodsQiHao = (TextView) inflate.findViewById (R.id.style_package_dialog_goods_qiaho_record);
		final TextView goodsId = (TextView) inflate.findViewById (R.id.style_package_dialog_goods_id_record);
		final TextView goodsName = (TextView) inflate.findViewById (R.id.style_package_dialog_goods_name_record);
		final TextView reportStartTime = (TextView) inflate.findViewById (R.id.style_package_dialog_report_starttime_record);
		final TextView reportEndTime = (TextView) inflate.findViewById (R.id.style_package_dialog_report_endtime_record);

		AlertDialog.Builder alerDialog = new AlertDialog.Builder (this);
		alerDialog.setTitle("筛选");
		alerDialog.setView (inflate);
		// Opens the status choices below the status view, as wide as that view's measured width.
		// Picking one writes its text back into the view, where the confirm handler reads it.
		status.setOnClickListener (new View.OnClickListener ( ) {
			@Override
			public void onClick(View v) {
				//初始化第二个弹出框
				initPopupWindow (status.getMeasuredWidth(),popContents,status);
				// initPopupWindow has just replaced mPopupWindow with a new window, so this check
				// is made on that new window.
				if ( !mPopupWindow.isShowing ( ) ) {
					//显示弹出框 指定一个位置  与控件并列的位置
					mPopupWindow.showAsDropDown (status);
				}
			}
		});
		reportStartTime.setOnClickListener (new View.OnClickListener ( ) {
			@Override
			public void onClick(View v) {
				// Both date pickers pass mCalendarInstance, captured once in initData, together
				// with the text view that the confirm handler later reads.
				TimeUtil.showTimeDialog( PackageBaoHuoRecordActivity.this,3,reportStartTime,mCalendarInstance);
			}
		});
		reportEndTime.setOnClickListener (new View.OnClickListener ( ) {
			@Override
			public void onClick(View v) {
				TimeUtil.showTimeDialog( PackageBaoHuoRecordActivity.this,3,reportEndTime,mCalendarInstance);
			}
		});
		//确定
		alerDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				//套餐名称  开始时间  结束时间
				Log.d("datePickDialog", goodsPackageName.getText().toString().trim() + "\r\n"
						+ reportStartTime.getText() + "\r\n" + reportEndTime.getText() + "\r\n");
				// Maps the status text to the service's operateId: the blank entry becomes empty
				// (no filter), 未处理 becomes 0 and 已完成 becomes 1. Any other text is sent unchanged.
				String sta = status.getText().toString ( ); //选择的状态
				if (" ".equals (sta)){sta = "";}
				else if ("未处理".equals (sta)){sta = "0";}
				else if ("已完成".equals (sta)){sta = "1";}
				Log.d ("datePickDialog", "status"+sta);
				mPackagename = goodsPackageName.getText().toString().trim();
				mQiHao = goodsQiHao.getText ().toString ().trim ();
				mShopid = goodsId.getText ().toString ().trim ();
				mShopname = goodsName.getText ().toString ().trim ();
				mReportStartTime = reportStartTime.getText().toString().trim();
				mReportEndTime = reportEndTime.getText().toString().trim();
				mStatus = sta;
				// Setting PageIndex to 1 lets netWorkData tell a filter with no matches apart from
				// other loads.
				PageIndex= 1;
				netWorkData (true);
			}
		});
		alerDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		// Not cancelable, so the dialog closes only through its two buttons.
		alerDialog.setCancelable (false);
		alerDialog.show ();
	}
	/**
	 * Creates a new focusable popup listing content, as wide as measuredWidth and wrapping its
	 * height. Picking a row copies that row's text into textView and closes the popup.
	 */
	private void initPopupWindow(int measuredWidth, final String content[], final TextView textView ) {
		View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
		// 内容，宽度，高度
		mPopupWindow = new PopupWindow(popupWindowView, measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
   		//背景图片
		ColorDrawable dw = new ColorDrawable(0xfffdffff);
		mPopupWindow.setBackgroundDrawable(dw);
		// Returning false leaves touches unconsumed, so they still reach the list rows.
		popupWindowView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// The row count is the length of content, or 0 when the array is null.
				return null != content ? content.length : 0;
			}
			@Override
			public Object getItem(int position) {
				return null;
			}
			@Override
			public long getItemId(int position) {
				return 0;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses row views through the ViewHolder tag, so findViewById runs only once per
				// inflated row.
				ViewHolder holder = null;
				if (convertView == null) {
					convertView = getLayoutInflater ( ).inflate(R.layout.filtrate_popup_window_item, null);
					holder = new ViewHolder();
					holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.text.setText(content[position]);

				return convertView;
			}
			class ViewHolder {
				TextView text;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				textView.setText(content[position]);
				mPopupWindow.dismiss();
			}

		});
	}
}
