/*
 * Shows the detail lines of one difference order. The intent supplies the ID, order number,
 * logistics name and number, and fill time; initView writes these into the header and attaches a
 * ChangeDifferenceAdapter over the data list. initData then requests the lines for that ID and
 * appends them to that same list, so the adapter must exist before the response arrives, which the
 * call order in onCreate ensures. onViewClicked closes the screen, scrolls to a product code the
 * user typed, or asks the server to print the order.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.ChangeDifferenceAdapter;
import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceDetailBean;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryDifferenceDetailActivity extends BaseActivity {

	@Bind(R.id.orderquery_back)
	FrameLayout mOrderqueryBack;
	@Bind(R.id.orderquery_tv_name)
	TextView mOrderqueryTvName;
	@Bind(R.id.orderquery_top)
	RelativeLayout mOrderqueryTop;
	@Bind(R.id.tv_orderNo)
	TextView mTvOrderNo;
	@Bind(R.id.tv_shenhe)
	TextView mTvShenhe;
	@Bind(R.id.tv_WMSName)
	TextView mTvWMSName;
	@Bind(R.id.tv_wmsNum)
	TextView mTvWmsNum;
	@Bind(R.id.tv_time)
	TextView mTvTime;
	@Bind(R.id.et_code)
	EditText mEtCode;
	@Bind(R.id.btn_search)
	Button mBtnSearch;
	@Bind(R.id.btn_print)
	Button mBtnPrint;
	@Bind(R.id.rlv)
	RecyclerView mRlv;
	private String id;
	private String orderNo;
	private String num;
	private String wsName;
	private String time;
	/**
	 * Shared by reference with the adapter; response rows are appended here instead of replacing
	 * the list, and the adapter shows them after notifyDataSetChanged.
	 */
	private List<OrderQueryDifferenceDetailBean.ResultBean> data = new ArrayList<>();
	
	private ChangeDifferenceAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_query_difference_detail);
		// Fields must be bound before initView, which writes text into them.
		ButterKnife.bind(this);
		initView();
		
		// Runs after initView because onNext calls adapter.notifyDataSetChanged, which needs the
		// adapter to exist.
		initData();

	}

	/**
	 * Calls the GetSingDtl service with a body whose jsonRequest value is itself a JSON object
	 * written as an escaped string, carrying the store code and the intent ID.
	 */
	private void initData() {
		
		// Fetches a single page of at most 200 rows, sorted by DistributionID descending; later
		// rows are never requested. Errors are shown as a toast and the list stays empty.
		retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderQueryDifferenceDetailBean>() {
			@Override
			public void onError(String code, String message) {
				Toast.makeText(OrderQueryDifferenceDetailActivity.this, message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNext(OrderQueryDifferenceDetailBean orderQueryDifferenceDetailBean) {

				// Rows are added only when the response code is the string "0"; any other code
				// leaves the list unchanged and shows no message.
				if (orderQueryDifferenceDetailBean.getCode().equals("0")) {

					data.addAll(orderQueryDifferenceDetailBean.getResult());

					adapter.notifyDataSetChanged();
				}
			}
		}, OrderQueryDifferenceDetailActivity.this, true), "SmartStoreMP.Service.GetSingDtl",
				"{\"jsonRequest\":\"{\n" +
						"\\\"shopcode\\\":\\\""+mStoreCode+"\\\",\n" +
						"\\\"sortname\\\":\\\"DistributionID\\\",\n" +
						"\\\"sortorder\\\":\\\"DESC\\\",\n" +
						"\\\"page\\\":1,\n" +
						"\\\"pagesize\\\":200,\n" +
						"\\\"ID\\\":\\\""+id+"\\\"}\"}",OrderQueryDifferenceDetailBean.class);
	}

	private void initView() {
		// getStringExtra returns null for an absent extra; only num is checked, with both null and
		// the text "null" shown as an empty number.
		id = getIntent().getStringExtra("ID");
		orderNo = getIntent().getStringExtra("OrderNo");
		num = getIntent().getStringExtra("num");
		wsName = getIntent().getStringExtra("wsName");
		time = getIntent().getStringExtra("time");
		
		
		mTvOrderNo.setText("单号:"+orderNo);
		mTvWMSName.setText("物流:"+wsName);
		mTvWmsNum.setText("物流单号:"+((num==null||num.equals("null"))?"":num));
		
		
		// Trims the server timestamp for display: a T becomes a space and everything from the
		// first dot on is cut, so dayT10:20:30.500 shows as day 10:20:30. Without a T only the
		// fraction is removed, and a value with neither is shown unchanged.
		String orignCreateTime = time;
		String  secondString = orignCreateTime;
		
		if (orignCreateTime.contains("T")) {
			String firstOperateString = orignCreateTime.replace("T"," ");
			if (firstOperateString.contains(".")) {
				secondString = firstOperateString.substring(0,firstOperateString.indexOf("."));
			}else{
				secondString = firstOperateString;
			}
		}else if(orignCreateTime.contains(".")){
			secondString = orignCreateTime.substring(0,orignCreateTime.indexOf("."));
		}
		mTvTime.setText("填单时间:"+secondString);

		
		adapter = new ChangeDifferenceAdapter(this,data,2);
		mRlv.setLayoutManager(new LinearLayoutManager(this));
		mRlv.setAdapter(adapter);
	}

	@OnClick({ R.id.btn_search, R.id.orderquery_back,R.id.btn_print })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.orderquery_back:
			finish();
			break;

		case R.id.btn_search:
			// An empty code only raises a toast; otherwise each row's product code is compared
			// exactly, case-sensitive and untrimmed, with the typed text.
			if (mEtCode.getText().length()==0) {
				Toast.makeText(this,"请输入商品代码",Toast.LENGTH_SHORT).show();
			}else{
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).getProductCode().equals(mEtCode.getText().toString())) {
						// The loop does not stop at a match, so with duplicate codes the list ends
						// scrolled to the last one; with no match the list does not move.
						mRlv.scrollToPosition(i);
					}
				}
			}
			break;
		case R.id.btn_print:
			// Sends a print request for this order's ID with the company and store codes and a
			// fixed PTCode of 5; onNext shows the returned message without checking any result
			// code.
			retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<PrintBean>() {
				@Override
				public void onError(String code, String message) {
					Toast.makeText(OrderQueryDifferenceDetailActivity.this, message, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onNext(PrintBean printBean) {
					Toast.makeText(OrderQueryDifferenceDetailActivity.this, printBean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}, OrderQueryDifferenceDetailActivity.this, false),"SmartStoreMP.Service.PrintReturnOrder"
					,"{\"jsonRequest\":\"{\n" +
							"\\\"CompanyCode\\\":\\\""+mCompanyCode+"\\\",\n" +
							"\\\"ShopCode\\\":\\\""+mStoreCode+"\\\",\n" +
							"\\\"PTCode\\\":\\\"5\\\",\n" +
							"\\\"Num\\\":\\\""+id+"\\\",\n" +
							"\\\"srcOrg\\\":\\\"\\\"\n}\"}"
					,PrintBean.class);

			break;
		}
	}
}
