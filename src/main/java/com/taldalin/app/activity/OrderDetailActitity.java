package com.taldalin.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.service.GpPrintService;
import com.taldalin.adapter.GoodsListAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.GoodsEntity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.entity.PrintFormat;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.manager.MyPrintManager;
import com.taldalin.app.util.PixelsUtil;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.app.widget.AcceptOrderDialog;
import com.taldalin.app.widget.AgreeDialog;
import com.taldalin.app.widget.CallServerPhoneDialog;
import com.taldalin.app.widget.CancelOrderReasonDialog;
import com.taldalin.app.widget.CancelReasonDialog;
import com.taldalin.app.widget.GoodsDishDetailDialog;
import com.taldalin.app.widget.JDAcceptOrderDialog;
import com.taldalin.app.widget.JDCancelOrderDialog;
import com.taldalin.app.widget.JDNoAcceptOrderDialog;
import com.taldalin.app.widget.MListView;
import com.taldalin.app.widget.RejectReasonDialog;
import com.taldalin.fragment.NewOrderFragment;
import com.taldalin.fragment.OrderTransferFragment;
import com.quavitia.frame.dept.utils.PermissionsActivity;
import com.quavitia.frame.dept.utils.PermissionsChecker;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.activity.CommonActivity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

/**
 * 订单详情_Layer
 */
public class OrderDetailActitity extends
		CommonActivity<O2oApplication> implements GoodsListAdapter.SelectItemClick {
	/**
	 * Action the status receiver is registered for; the connection status travels as an int extra
	 * under CONNECT_STATUS.
	 */
	public static final String ACTION_CONNECT_STATUS = "action.connect.status";
	public static final String CONNECT_STATUS = "connect.status";
	private static final String DEBUG_TAG = "MainActivity";
	/**
	 * Request code passed to PermissionsActivity; onActivityResult finishes the screen only when
	 * this code comes back with PERMISSIONS_DENIED.
	 */
	private static final int REQUEST_CODE = 9999;
	/**
	 * Only the call permission is checked, on every onResume, because every phone link here starts
	 * an ACTION_CALL intent.
	 */
	static final String[] PERMISSIONS = new String[]{ Manifest.permission.CALL_PHONE };
	/**
	 * Taken from the order in initView and handed to GoodsListAdapter; it is not reloaded when the
	 * order changes, since refresh starts a new instance instead.
	 */
	private List<GoodsEntity> goodsList;
	private GoodsListAdapter goodsListAdapter;
	private MListView goodsListView;
	private TextView headTextView;
	private ImageView leftHeadImageView;
	private TextView numTextView;
	private TextView orderNoAndFromTextView;
	private TextView orderStatusTextView;
	private TextView timeTextView;
	private TextView timeLabelTextView;
	private TextView orderMobileTextView;
	private TextView order_receiver_name;
	private TextView orderAddressTextView;
	private TextView deliveryInfoTextView;
	private TextView goodsCountTextView;
	private TextView orderTotalTextView;
	private TextView order_get_money_total;
	private TextView orderNoteTextView;// 顾客订单留言
	private TextView order_detail_know;// 已知晓订单状态
	private TextView cancel_order_deilt_know;// 已知晓订单状态
	private TextView order_refun_message;// 拒绝退款原因
	/**
	 * Its measured height becomes the bottom margin of order_detail_scrollview so the scrolling
	 * part is not covered by the buttons.
	 */
	private RelativeLayout order_detail_layout_bottom;// 底部布局
	private RelativeLayout delivery_info_aera;
	private LinearLayout get_delivery_info_lay;
	private LinearLayout order_refun_message_lay;// 拒绝退款原因布局
	private ScrollView order_detail_scrollview;// 需要移动的部分

	private Button acceptButton;
	private Button rejectButton;// 拒绝订单
	private Button jd_get_goods_button;// 确认获取订单
	private Button jd_no_goods_button;// 未取到订单

	private Button reject_refund_button;// 拒绝退款
	private Button accept_refund_button;// 同意退款
	private Button cancel_order_button;// 取消订单

	private View newOrderButtonLayout;
	private View refundOrderButtonLayout;

	private LinearLayout jd_refund_order_button_layout;// 退款
	private LinearLayout cancel_order_btn_layout;// 取消配送订单

	private ImageView delivery_info_image_btn;
	private TextView sendgoos_name;// 配送人员名字
	private TextView sendgoos_phone;// 配送人员电话
	private TextView sendgoos_getgoods_time;// 取货时间
	private TextView sendgoos_complete_time;// 送达时间

	private ProgressDialog progressDialog;
	private RejectReasonDialog rejectReasonDialog;
	// 取消订单
	private CancelReasonDialog cancelReasonDialog;
	private CancelOrderReasonDialog mCancelOrderReasonDialog;
	// 京东取消订单
	private JDCancelOrderDialog mJdCancelOrderDialog;
	// 接受订单
	private AcceptOrderDialog mAcceptOrderDialog;
	private AgreeDialog agreeDialog;

	/**
	 * Index of this order in NewOrderFragment's list, or -1 when the launching Intent has no such
	 * extra; accept and reject use it to drop the row after success.
	 */
	private int listPosition = 0;

	/**
	 * Read from the Intent with -1 as default; only the value 2222 sends back navigation to
	 * MyjDailyIncomeActivity, any other value goes to MainActivity.
	 */
	private int ComeBackHere; /* 判断是不是从今日营业额那个页面整合过来的 */
	
	/**
	 * Fetched when the instance is constructed, before onCreate runs.
	 */
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication
			.getO2oApplicationSPF();
	private ShopEntity shop = o2oApplicationSPF.getShop();

	/**
	 * Starts collapsed, matching the courier panel before its first toggle; delivery_info_aera
	 * clicks flip it together with the arrow rotation.
	 */
	private boolean courierInfoCollapsed = true;

	/**
	 * Both singletons are captured at construction; refresh_new_order calls getInstance again
	 * rather than using this field.
	 */
	private NewOrderFragment newOrderFragment = NewOrderFragment.getInstance();
	private OrderTransferFragment mOrderTransferFragment = OrderTransferFragment.getInstance();

	/**
	 * 权限监测
	 */
	private PermissionsChecker mPermissionsChecker;

	// 打印机连接服务
	private GpService mGpService = null;
	/**
	 * Set in connection(); onDestroy unbinds only when it is non-null, so an activity destroyed
	 * before binding skips unbindService.
	 */
	private PrinterServiceConnection conn = null;
	/**
	 * Printer slot used for both the status query and sendEscCommand; openPort uses its own local
	 * id of the same value.
	 */
	private int mPrinterIndex = 0;

	// 打印机连接状态 广播
	private BroadcastReceiver MyPrinterStatusBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any other action is ignored. A status of 5 prints immediately, 4 shows the offline
			// dialog, and every other value, including the default 0 when the extra is missing,
			// does nothing.
			if (ACTION_CONNECT_STATUS.equals(intent.getAction())) {
				int type = intent.getIntExtra(CONNECT_STATUS, 0);
				intent.getIntExtra("printer.id", 0);
				if (type == 5) {
					printOrder();
				} else if (type == 4) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							OrderDetailActitity.this)
							.setMessage("打印机脱机,请到设置页面连接打印机");
					builder.create().show();
				}
			}
		}
	};

	/**
	 * Setup order matters: the order extra must be read before initView because initInfo
	 * dereferences it, and the receiver registered here must stay registered until onDestroy
	 * unregisters it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("", "");
		Intent intent = getIntent();
		// Must be present; initView reads its goods list and initInfo its status, so a missing
		// extra fails as soon as the views are built.
		order = (OrderEntity) intent.getSerializableExtra("OrderEntity");

		listPosition = intent.getIntExtra("listPosition", -1);
		ComeBackHere = intent.getIntExtra("ComeBackHere", -1);

		setContentView(R.layout.order_detail_layout);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
		resetBarLayoutParameter();
		initView();

		// Starting the service as well as binding keeps it running after onDestroy unbinds;
		// mGpService stays null until onServiceConnected arrives asynchronously.
		startService(); // 启动服务
		connection(); // 绑定服务
		registerBroadcast(); // 打印机连接状态 广播

		mPermissionsChecker = new PermissionsChecker(this);
	}

	/**
	 * Replaced in refresh with the reloaded order just before this screen restarts itself with it.
	 */
	private OrderEntity order;

	// 启动服务
	private void startService() {
		startService(new Intent(this, GpPrintService.class));
	}

	// 绑定服务
	private void connection() {
		conn = new PrinterServiceConnection();

		Intent intent = new Intent(this, GpPrintService.class);
		// BIND_AUTO_CREATE creates the service if the startService call above has not yet done so.
		bindService(intent, conn, Context.BIND_AUTO_CREATE); // bindService
	}

	private void initView() {
		// The right header icon acts as the print button; initLis attaches queryPrinterStatus to
		// it.
		right_head_image = (ImageView) findViewById(R.id.right_head_image);
		right_head_image.setVisibility(View.VISIBLE);
		right_head_image
				.setBackgroundResource(R.drawable.jd_print_image_selector);

		headTextView = (TextView) findViewById(R.id.center_head_textview);
		leftHeadImageView = (ImageView) findViewById(R.id.left_head_image);
		leftHeadImageView.setVisibility(View.VISIBLE);
		delivery_info_image_btn = (ImageView) findViewById(R.id.delivery_info_image_btn);

		numTextView = (TextView) findViewById(R.id.num_text);
		orderNoAndFromTextView = (TextView) findViewById(R.id.order_no_and_from);
		orderStatusTextView = (TextView) findViewById(R.id.order_status);
		timeTextView = (TextView) findViewById(R.id.time_text);
		timeLabelTextView = (TextView) findViewById(R.id.time_label);
		orderMobileTextView = (TextView) findViewById(R.id.order_mobile);
		order_receiver_name = (TextView) findViewById(R.id.order_receiver_name);
		orderAddressTextView = (TextView) findViewById(R.id.order_address);
		orderAddressTextView = (TextView) findViewById(R.id.order_address);
		deliveryInfoTextView = (TextView) findViewById(R.id.delivery_info);
		goodsCountTextView = (TextView) findViewById(R.id.goods_count);
		orderTotalTextView = (TextView) findViewById(R.id.order_total);
		order_get_money_total = (TextView) findViewById(R.id.order_get_money_total);
		orderNoteTextView = (TextView) findViewById(R.id.order_note);
		order_detail_know = (TextView) findViewById(R.id.order_detail_know);
		cancel_order_deilt_know = (TextView) findViewById(R.id.cancel_order_deilt_know);

		order_refun_message = (TextView) findViewById(R.id.order_refun_message);
		order_detail_layout_bottom = (RelativeLayout) findViewById(R.id.order_detail_layout_bottom);
		delivery_info_aera = (RelativeLayout) findViewById(R.id.delivery_info_aera);

		acceptButton = (Button) findViewById(R.id.accept_button);
		rejectButton = (Button) findViewById(R.id.reject_button);

		jd_get_goods_button = (Button) findViewById(R.id.jd_get_goods_button);
		jd_no_goods_button = (Button) findViewById(R.id.jd_no_goods_button);

		reject_refund_button = (Button) findViewById(R.id.reject_refund_button);
		accept_refund_button = (Button) findViewById(R.id.accept_refund_button);
		cancel_order_button = (Button) findViewById(R.id.cancel_order_button);

		jd_refund_order_button_layout = (LinearLayout) findViewById(R.id.jd_refund_order_button_layout);// 京东的退单按钮
		get_delivery_info_lay = (LinearLayout) findViewById(R.id.get_delivery_info_lay);// 配送员的信息

		order_refun_message_lay = (LinearLayout) findViewById(R.id.order_refun_message_lay);// 拒绝退款原因布局
		order_detail_scrollview = (ScrollView) findViewById(R.id.order_detail_scrollview);// 中间部分
																							// 移动

		newOrderButtonLayout = findViewById(R.id.new_order_button_layout);
		refundOrderButtonLayout = findViewById(R.id.refund_order_button_layout);

		// One shared progress dialog serves every network call; it cannot be cancelled, so it
		// stays up until a callback dismisses it or onDestroy closes it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		rejectReasonDialog = new RejectReasonDialog(this);
		// 取消订单
		cancelReasonDialog = new CancelReasonDialog(this);
		mCancelOrderReasonDialog = new CancelOrderReasonDialog(this);

		// 京东取消订单
		mJdCancelOrderDialog = new JDCancelOrderDialog(this);

		goodsListView = (MListView) findViewById(R.id.order_detail_goods_list_View);
		// The adapter receives the order's own list reference.
		goodsList = order.getGoods_list();
		goodsListAdapter = new GoodsListAdapter(this, goodsList);
		goodsListView.setAdapter(goodsListAdapter);

		sendgoos_name = (TextView) findViewById(R.id.sendgoos_name);
		sendgoos_phone = (TextView) findViewById(R.id.sendgoos_phone);
		sendgoos_getgoods_time = (TextView) findViewById(R.id.sendgoos_getgoods_time);
		sendgoos_complete_time = (TextView) findViewById(R.id.sendgoos_complete_time);
		cancel_order_btn_layout = (LinearLayout) findViewById(R.id.cancel_order_btn_layout);

		// Runs last because it writes into every view found above and then wires listeners through
		// initLis.
		initInfo();
	}

	/**
	 * The title and button groups depend on the trimmed status text; a status matching none of
	 * these branches keeps the visibility defined in the layout.
	 */
	private void initInfo() {

		headTextView.setText("订单详情");

		// A new order shows the accept and reject buttons.
		if (order.getOrder_status().trim().equals("新订单")) {
			headTextView.setText("处理新订单");
			newOrderButtonLayout.setVisibility(View.VISIBLE);
		} else if (order.getOrder_status().trim().equals("待配送")) {
			headTextView.setText("订单详情");
			cancel_order_btn_layout.setVisibility(View.VISIBLE);// 取消订单
			cancel_order_deilt_know.setVisibility(View.VISIBLE);// 订单已知晓 按钮
		} else if (order.getOrder_status().trim().equals("已完成")) {
			headTextView.setText("订单详情");
			newOrderButtonLayout.setVisibility(View.GONE);
			order_detail_layout_bottom.setVisibility(View.GONE);
		} else if (order.getOrder_status().trim().equals("已送达")) {
			headTextView.setText("订单详情");
			newOrderButtonLayout.setVisibility(View.GONE);
			order_detail_layout_bottom.setVisibility(View.GONE);
		} else if (order.getOrder_status().trim().equals("配送中")) {
			if (order.getOrder_form().trim().equals("百度")) {
				headTextView.setText("订单详情");
				cancel_order_btn_layout.setVisibility(View.VISIBLE);// 取消订单
				cancel_order_deilt_know.setVisibility(View.VISIBLE);// 订单已知晓 按钮
			} else {
				headTextView.setText("订单详情");
				order_detail_layout_bottom.setVisibility(View.GONE);
				order_detail_know.setVisibility(View.VISIBLE);// 订单已知晓 按钮
			}

		} else if (order.getOrder_status().trim().equals("已取消")) {
			headTextView.setText("订单详情");
			order_detail_layout_bottom.setVisibility(View.GONE);
			order_refun_message_lay.setVisibility(View.VISIBLE);

		} else if (order.getOrder_status().trim().equals("退款已取消")) {
			headTextView.setText("订单详情");
			order_detail_layout_bottom.setVisibility(View.GONE);
			order_refun_message_lay.setVisibility(View.VISIBLE);
		} else if (order.getOrder_status().trim().equals("退款待确认")) {
			headTextView.setText("确认退单申请");

			if (order.getOrder_form().trim().equals("京东")) {
				jd_refund_order_button_layout.setVisibility(View.VISIBLE);
				newOrderButtonLayout.setVisibility(View.GONE);
				order_refun_message_lay.setVisibility(View.VISIBLE);
			} else {
				newOrderButtonLayout.setVisibility(View.GONE);
				refundOrderButtonLayout.setVisibility(View.VISIBLE);
				order_refun_message_lay.setVisibility(View.VISIBLE);
			}

		} else if (order.getOrder_status().trim().equals("订单已锁定")) {
			headTextView.setText("确认退单申请");
			if (order.getOrder_form().trim().equals("京东")) {
				jd_refund_order_button_layout.setVisibility(View.VISIBLE);
				newOrderButtonLayout.setVisibility(View.GONE);
				order_refun_message_lay.setVisibility(View.VISIBLE);
			}

		}

		// getTimeMark returns at least two strings: index 0 fills the time field and index 1 the
		// label next to it.
		String[] timeMark = TimeUtil.getTimeMark(order.getOrder_time());
		// The "00" pattern pads to two digits, so daily number 7 shows as "07" while 123 stays
		// "123".
		numTextView
				.setText(new DecimalFormat("00").format(order
						.getToday_order_no()));
		orderNoAndFromTextView.setText(order.getOrderFromName() + ":"
				+ order.getOrder_third_no());
		// The refund-pending status is displayed with a different wording; every other status is
		// shown as received.
		if (order.getOrder_status().equals("退款待确认")) {
			orderStatusTextView.setText("退单申请");
		} else {
			orderStatusTextView.setText(order.getOrder_status());
		}

		timeTextView.setText(timeMark[0]);
		timeLabelTextView.setText(timeMark[1]);
		orderMobileTextView.setText(order.getOrder_mobile());
		// 给电话号码加下画线
		orderMobileTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		orderMobileTextView.getPaint().setAntiAlias(true);

		order_receiver_name.setText(order.getReceiver_name());
		orderAddressTextView.setText(order.getOrder_address());
		deliveryInfoTextView.setText(order.getDeliver_info()
				.getDeliverFromName());
		goodsCountTextView.setText(String.valueOf(order.getAll_goods_count()));
		// pay_type 1 puts the total in orderTotalTextView and "0" in order_get_money_total, 2 does
		// the reverse, and any other value leaves both as in the layout.
		if (order.getPay_type() == 1) {
			order_get_money_total.setText("0");
			orderTotalTextView.setText(String.valueOf(order.getOrder_total()));
		} else if (order.getPay_type() == 2) {
			orderTotalTextView.setText("0");
			order_get_money_total
					.setText(String.valueOf(order.getOrder_total()));
		}

		orderNoteTextView.setText(order.getOrder_note());

		/**
		 * 获取配送员信息
		 */
		try {
			// Courier fields are filled only once a take time exists, meaning neither empty nor
			// the literal text "null"; any exception, such as a missing deliver_info, is swallowed
			// so the screen still reaches initLis.
			if (!order.getDeliver_info().getTake_time().equals("")
					&& !order.getDeliver_info().getTake_time().equals("null")) {
				sendgoos_name.setText(order.getDeliver_info().getCourier_name());
				sendgoos_phone.setText(order.getDeliver_info()
						.getCourier_mobile());
				sendgoos_getgoods_time.setText(""
						+ order.getDeliver_info().getTake_time());
				sendgoos_complete_time.setText(""
						+ order.getDeliver_info().getDeliver_time());
			}
		} catch (Exception e) {
		}
		// Listeners are attached after the texts are set because the phone click handlers dial
		// whatever text the views hold.
		initLis();
	}

	private void initLis() {
		orderMobileTextView.setFocusable(true);
		orderMobileTextView.setClickable(true);
		sendgoos_phone.setFocusable(true);
		sendgoos_phone.setClickable(true);

		// The adapter calls back onItemClickImage on this activity when a goods image is tapped.
		goodsListAdapter.setSelectTextOnClickListener(this);

		/*
		 * 打印
		 */
		right_head_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				queryPrinterStatus();
			}
		});

		/*
		 * 京东的确认收货
		 */

		jd_get_goods_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming pickup calls JDGetGoodsSure; on success the screen finishes and the
				// new-order list refreshes, and the progress dialog is closed by onDestroy rather
				// than here.
				JDAcceptOrderDialog mJDAcceptOrderDialog = new JDAcceptOrderDialog(
						OrderDetailActitity.this,
						new JDAcceptOrderDialog.OnItemClickListener() {

							@Override
							public void onAcceptOrderClick() {
								progressDialog.setMessage("确定已经收到货……");
								progressDialog.show();
								AppAction.getInstance().JDGetGoodsSure(
										OrderDetailActitity.this,
										order.getOrder_id(),
										new HttpResponseHandler() {

											@Override
											public void onResponeseSucess(
													int code,
													BaseJsonEntity baseJson) {
												finish();
												refresh_new_order();
											}

											@Override
											public void onResponeseFail(
													Throwable reason, String e) {
												progressDialog.dismiss();
												Toast.makeText(
														OrderDetailActitity.this,
														e, Toast.LENGTH_SHORT)
														.show();
											}

										});

							}

							@Override
							public void setBtnInfo(TextView text) {
								text.setText(R.string.ok);
							}

							@Override
							public void setMessageInfo_1(TextView text) {
								text.setText(R.string.jd_get_goods_info_1);
							}

							@Override
							public void setMessageInfo_2(TextView text) {
								text.setText(R.string.jd_get_goods_info_2);
							}
						});
				mJDAcceptOrderDialog.show();
			}
		});
		/*
		 * 京东的未获取到产品
		 */
		jd_no_goods_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog shows the courier's name and phone plus a fixed service number; each
				// phone text becomes a link that opens CallServerPhoneDialog, whose confirm issues
				// ACTION_CALL.
				JDNoAcceptOrderDialog mJDNoAcceptOrderDialog = new JDNoAcceptOrderDialog(
						OrderDetailActitity.this,
						new JDNoAcceptOrderDialog.OnItemClickListener() {

							@Override
							public void setUserPhoneInfo(TextView text) {
								text.setText(order.getDeliver_info()
										.getCourier_mobile());
								text.getPaint().setFlags(
										Paint.UNDERLINE_TEXT_FLAG);
								text.getPaint().setAntiAlias(true);

								// 配送员打电话
								text.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										CallServerPhoneDialog mCallServerPhoneDialog = new CallServerPhoneDialog(
												OrderDetailActitity.this,
												new CallServerPhoneDialog.OnItemClickListener() {

													@Override
													public void onCallPhoneClick() {
														// The mobile number is trimmed because surrounding
														// spaces would end up inside the tel: URI.
														Intent intent = new Intent(
																Intent.ACTION_CALL,
																Uri.parse("tel:"
																		+ order.getDeliver_info()
																				.getCourier_mobile()
																				.trim()));
														startActivity(intent);
													}

													@Override
													public void setTextInfo(
															TextView strTextView) {
														strTextView
																.setText("联系配送员:"
																		+ order.getDeliver_info()
																				.getCourier_mobile()
																				.toString());
													}
												});
										mCallServerPhoneDialog.show();

									}
								});
							}

							@Override
							public void setUserNameInfo(TextView text) {
								text.setText(order.getDeliver_info()
										.getCourier_name());
							}

							@Override
							public void setJDPhoneInfo(TextView text) {
								// The text shows the number with hyphens, while the call intent
								// below dials the same digits with the hyphens removed.
								text.setText("400-656-8833");
								text.getPaint().setFlags(
										Paint.UNDERLINE_TEXT_FLAG);
								text.getPaint().setAntiAlias(true);

								// 客服打电话操作
								text.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										CallServerPhoneDialog mCallServerPhoneDialog = new CallServerPhoneDialog(
												OrderDetailActitity.this,
												new CallServerPhoneDialog.OnItemClickListener() {

													@Override
													public void onCallPhoneClick() {
														Intent intent = new Intent(
																Intent.ACTION_CALL,

																Uri.parse("tel:"
																		+ "4006568833"));
														startActivity(intent);
													}

													@Override
													public void setTextInfo(
															TextView strTextView) {
														strTextView
																.setText("联系京东客服:400-656-8833");
													}
												});
										mCallServerPhoneDialog.show();

									}
								});

							}

						});
				mJDNoAcceptOrderDialog.show();
			}
		});
		// 配送员 打电话
		sendgoos_phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				CallServerPhoneDialog mCallServerPhoneDialog = new CallServerPhoneDialog(
						OrderDetailActitity.this,
						new CallServerPhoneDialog.OnItemClickListener() {

							@Override
							public void onCallPhoneClick() {
								// Dials the text initInfo placed in sendgoos_phone; when no take
								// time was recorded that text is empty and the URI is just "tel:".
								Intent intent = new Intent(
										Intent.ACTION_CALL,
										Uri.parse("tel:"
												+ sendgoos_phone.getText()
														.toString().trim()));
								startActivity(intent);
							}

							@Override
							public void setTextInfo(TextView strTextView) {
								strTextView.setText("联系配送员:"
										+ sendgoos_phone.getText().toString());
							}
						});
				mCallServerPhoneDialog.show();

			}
		});
		// 订单详情 顾客打电话
		orderMobileTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				CallServerPhoneDialog mCallServerPhoneDialog = new CallServerPhoneDialog(
						OrderDetailActitity.this,
						new CallServerPhoneDialog.OnItemClickListener() {

							@Override
							public void onCallPhoneClick() {
								// Uses the displayed customer mobile, trimmed, so the call always
								// matches what the screen shows.
								Intent intent = new Intent(
										Intent.ACTION_CALL,
										Uri.parse("tel:"
												+ orderMobileTextView.getText()
														.toString().trim()));
								startActivity(intent);
							}

							@Override
							public void setTextInfo(TextView strTextView) {
								strTextView
										.setText("联系顾客:"
												+ orderMobileTextView.getText()
														.toString());
							}
						});
				mCallServerPhoneDialog.show();

			}
		});

		/*
		 * 左上角的图标点击返回
		 */

		leftHeadImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();

				// Same routing as the back key in onKeyDown, so both exits lead to the same
				// screen.
				if (ComeBackHere == 2222) {
					intent = new Intent(OrderDetailActitity.this,
							MyjDailyIncomeActivity.class);
				} else {
					intent = new Intent(OrderDetailActitity.this,
							MainActivity.class);
				}
				startActivity(intent);
				finish();
			}
		});

		/*
		 * 获取配送员信息点击展开
		 */
		delivery_info_aera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An arrow rotated to 90 degrees marks the panel as open; the flag and the
				// rotation change together so the next tap reverses both.
				if (courierInfoCollapsed) {
					delivery_info_image_btn.setRotation(90);
					get_delivery_info_lay.setVisibility(View.VISIBLE);
					courierInfoCollapsed = false;
				} else {
					delivery_info_image_btn.setRotation(0);
					get_delivery_info_lay.setVisibility(View.GONE);
					courierInfoCollapsed = true;
				}
			}
		});

		/*
		 * 获取底部布局高度
		 */
		order_detail_layout_bottom.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {
							@SuppressWarnings("deprecation")
							@Override
							public void onGlobalLayout() {
								// Removing the listener first makes this run only once, after the
								// first layout pass when the bar height is known.
								order_detail_layout_bottom
										.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) order_detail_scrollview
										.getLayoutParams();

								// The bottom margin is the bar height plus PixelsUtil.Dp2Px(this,
								// 5); a 120 px bar with a 10 px result gives 130, and a hidden bar
								// of height 0 leaves only the 10.
								rllp.setMargins(
										0,
										0,
										0,
										order_detail_layout_bottom.getHeight()
												+ PixelsUtil.Dp2Px(
														OrderDetailActitity.this,
														5));
								order_detail_scrollview.setLayoutParams(rllp);

							}
						});

		/**
		 * 取消配送员配送的订单
		 */

		cancel_order_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// JD-source orders always get JDCancelOrderDialog; other sources get the
				// four-reason CancelOrderReasonDialog while awaiting delivery and the two-reason
				// CancelReasonDialog in any other status.
				if (order.getOrder_status().trim().equals("待配送")) {
					if (order.getOrder_form().trim().equals("京东")) {
						mJdCancelOrderDialog.show();
					} else {
						mCancelOrderReasonDialog.show();
					}
				} else {
					if (order.getOrder_form().trim().equals("京东")) {
						mJdCancelOrderDialog.show();
					} else {
						cancelReasonDialog.show();
					}
				}
			}
		});

		/**
		 * 京东取消配送
		 */
		mJdCancelOrderDialog
				.setJdCancelOrderClickListener(new JDCancelOrderDialog.JDcancel_OnItemClickListener() {

					@Override
					public void onJDUserNameClick(TextView jd_user_name) {
						// With an order id of 0 the name and phone fields stay blank and the phone
						// gets no call link.
						if (!(order.getOrder_id() == 0)) {
							jd_user_name.setText(""
									+ order.getReceiver_name());
						}

					}

					@Override
					public void onJDUserPhoneClick(TextView jd_user_numberphone) {
						if (!(order.getOrder_id() == 0)) {
							jd_user_numberphone.setText(""
									+ order.getOrder_mobile());// 给电话号码加下画线
							jd_user_numberphone.getPaint().setFlags(
									Paint.UNDERLINE_TEXT_FLAG);
							jd_user_numberphone.getPaint().setAntiAlias(true);

							// 设置用户打电话
							jd_user_numberphone
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {

											CallServerPhoneDialog mCallServerPhoneDialog = new CallServerPhoneDialog(
													OrderDetailActitity.this,
													new CallServerPhoneDialog.OnItemClickListener() {

														@Override
														public void setTextInfo(
																TextView strTextView) {
															strTextView
																	.setText("联系顾客:"
																			+ order.getOrder_mobile());
														}

														@Override
														public void onCallPhoneClick() {
															Intent intent = new Intent(
																	Intent.ACTION_CALL,
																	Uri.parse("tel:"
																			+ order.getOrder_mobile()
																					.trim()));
															startActivity(intent);
														}

													});
											mCallServerPhoneDialog.show();

										}
									});
						}
					}
				});

		/**
		 * 取消订单
		 */
		mCancelOrderReasonDialog
				.setCancelOnItemClickListener(new CancelOrderReasonDialog.cancel_OnItemClickListener_order() {

					@Override
					public void onOtherReasonClick() {
						// Each reason text is sent to the server as the rejection reason through
						// rejectOrder; the dialog closes right after the request starts.
						rejectOrder("其他原因");
						mCancelOrderReasonDialog.dismiss();
					}

					@Override
					public void noPersionClick() {
						rejectOrder("配送员没来取货");
						mCancelOrderReasonDialog.dismiss();
					}

					@Override
					public void noStockClick() {
						rejectOrder("库存不够");
						mCancelOrderReasonDialog.dismiss();
					}

					@Override
					public void PersionRejectClick() {
                        rejectOrder("顾客不要了");
                        mCancelOrderReasonDialog.dismiss();
					}
				});

		cancelReasonDialog
				.setCancelOnItemClickListener(new CancelReasonDialog.cancel_OnItemClickListener() {

					@Override
					public void onLowStockClick() {
						// Same reasons and flow as the reject dialog below, used for cancellation
						// outside the awaiting-delivery state.
						rejectOrder("库存不足");
						cancelReasonDialog.dismiss();

					}

					@Override
					public void onOtherReasonClick() {
						rejectOrder("其它理由");
						cancelReasonDialog.dismiss();
					}
				});
		/*
		 * 拒单
		 */
		rejectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// JD-source new orders are refused through the same dialog used to cancel them;
				// other sources get the two-reason reject dialog.
				if (order.getOrder_form().trim().equals("京东")) {

					mJdCancelOrderDialog.show();
				} else {

					rejectReasonDialog.show();
				}

			}
		});

		rejectReasonDialog
				.setOnItemClickListener(new RejectReasonDialog.OnItemClickListener() {

					@Override
					public void onLowStockClick() {
						rejectOrder("库存不足");
						rejectReasonDialog.dismiss();
					}

					@Override
					public void onOtherReasonClick() {
						rejectOrder("其它理由");
						rejectReasonDialog.dismiss();
					}

				});
		/*
		 * 拒绝退款
		 */
		reject_refund_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Declining sends 0 to orderRefundProcess and agreeing sends 1; both reload
				// through refresh on success so the screen shows the new status.
				AcceptOrderDialog mAcceptOrderDialog = new AcceptOrderDialog(
						OrderDetailActitity.this,
						new AcceptOrderDialog.OnItemClickListener() {

							@Override
							public void onAcceptOrderClick() {
								progressDialog.setMessage("拒绝退款中……");
								progressDialog.show();
								AppAction.getInstance().orderRefundProcess(
										OrderDetailActitity.this,
										order.getOrder_id(), 0,
										new HttpResponseHandler() {

											@Override
											public void onResponeseSucess(
													int code,
													BaseJsonEntity baseJson) {
												// The progress dialog stays up here; refresh
												// dismisses it on failure, and on success finishing
												// the screen leads onDestroy to close it.
												refresh();
											}

											@Override
											public void onResponeseFail(
													Throwable reason, String e) {
												progressDialog.dismiss();
												Toast.makeText(
														OrderDetailActitity.this,
														e, Toast.LENGTH_SHORT)
														.show();
											}

											@Override
											public void onResponesefinish() {
											}
										});

							}

							@Override
							public void setBtnInfo(TextView text) {
								text.setText(R.string.disagree_back_money_to_user);
							}

							@Override
							public void setMessageInfo(TextView text) {
								text.setText(R.string.disagree_back_money_to_user_message);
							}
						});
				mAcceptOrderDialog.show();
			}
		});

		/*
		 * 同意退款
		 */
		accept_refund_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				AcceptOrderDialog mAcceptOrderDialog = new AcceptOrderDialog(
						OrderDetailActitity.this,
						new AcceptOrderDialog.OnItemClickListener() {

							@Override
							public void onAcceptOrderClick() {
								progressDialog.setMessage("正在退款中……");
								progressDialog.show();
								AppAction.getInstance().orderRefundProcess(
										OrderDetailActitity.this,
										order.getOrder_id(), 1,
										new HttpResponseHandler() {

											@Override
											public void onResponeseSucess(
													int code,
													BaseJsonEntity baseJson) {
												Toast.makeText(OrderDetailActitity.this, "同意退款成功", Toast.LENGTH_SHORT).show();
												refresh();
											}

											@Override
											public void onResponeseFail(
													Throwable reason, String e) {
												progressDialog.dismiss();
												Toast.makeText(
														OrderDetailActitity.this,
														e, Toast.LENGTH_SHORT)
														.show();
											}
										});

							}

							@Override
							public void setBtnInfo(TextView text) {
								text.setText(R.string.back_money_to_user);
							}

							@Override
							public void setMessageInfo(TextView text) {
								text.setText(R.string.back_money_to_user_message);
							}
						});
				mAcceptOrderDialog.show();

			}
		});

		/*
		 * 接受订单
		 */
		acceptButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				AcceptOrderDialog mAcceptOrderDialog = new AcceptOrderDialog(
						OrderDetailActitity.this,
						new AcceptOrderDialog.OnItemClickListener() {

							@Override
							public void onAcceptOrderClick() {
								progressDialog.setMessage("正在接单……");
								progressDialog.show();
								AppAction.getInstance().orderAccept(
										OrderDetailActitity.this,
										order.getOrder_id(),
										new HttpResponseHandler() {

											@Override
											public void onResponeseSucess(
													int code,
													BaseJsonEntity baseJson) {
												// The row is removed from NewOrderFragment only when
												// a list position came with the Intent.
												if (!(listPosition == -1)) {
													newOrderFragment
															.removeOrder(listPosition);
												}
												// The same broadcast action is sent after a
												// rejection, so listeners for it see both outcomes.
												Intent intent = new Intent(
														"com.taldalin.app.shopkeeper.neworder");
												sendBroadcast(intent);

												finish();
												refresh_new_order();

												progressDialog.dismiss();

											}

											@Override
											public void onResponeseFail(
													Throwable reason, String e) {
												progressDialog.dismiss();
												Toast.makeText(
														OrderDetailActitity.this,
														"接单失败",
														Toast.LENGTH_SHORT)
														.show();
											}
										});
							}

							@Override
							public void setBtnInfo(TextView text) {
								text.setText(R.string.accept_order);
							}

							@Override
							public void setMessageInfo(TextView text) {
								text.setText(R.string.accept_order_message);
							}
						});

				mAcceptOrderDialog.show();

			}
		});

	}

	/*
	 * 注册打印机连接状态广播
	 */
	private void registerBroadcast() {
		// Registered once in onCreate; onDestroy unregisters this same receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_CONNECT_STATUS);
		registerReceiver(MyPrinterStatusBroadcastReceiver, filter);
	}

	/*
	 * 查看打印机状态
	 */

	private ImageView right_head_image;

	private void queryPrinterStatus() {
		AcceptOrderDialog mAcceptOrderDialog = new AcceptOrderDialog(OrderDetailActitity.this,
				new AcceptOrderDialog.OnItemClickListener() {

					public void onAcceptOrderClick() {

						// Confirming starts the check: a status of 0 prints at once; otherwise the
						// bits are tested in the order 0x01, 0x02, 0x04, 0x08 and only the first
						// set one is reported, so a status of 6 shows only the out-of-paper toast.
						progressDialog.setMessage("正在打印中……");
						progressDialog.setCancelable(false);
						progressDialog.show();

						/**
						 * 与打印机服务建立连接后，获取服务实例，调用服务内方法进行打印
						 */
						try {
							// Throws if the binder has not connected yet, since mGpService is
							// still null; the catch below turns that and any remote failure into
							// the print-failed toast.
							int status = mGpService.queryPrinterStatus(mPrinterIndex, 500);

							// 空闲
							if (status == 0) {
								String statusText = "打印机正常";
								if (order != null) {
									Toast.makeText(OrderDetailActitity.this,
											"打印机状态:" + statusText,
											Toast.LENGTH_SHORT).show();
									// printOrder also dismisses the progress dialog, so the
									// dismiss after this chain runs on an already closed dialog.
									printOrder();
								}
							}
							// 异常
							else if ((byte) (status & 0x01) > 0) {
								checkHasSetupPrinter();
							} else if ((byte) (status & 0x02) > 0) {
								String statusText = "打印机缺纸";
								Toast.makeText(OrderDetailActitity.this,
										"打印机状态:" + statusText,
										Toast.LENGTH_SHORT).show();
							} else if ((byte) (status & 0x04) > 0) {
								String statusText = "打印机开盖";
								Toast.makeText(OrderDetailActitity.this,
										"打印机状态:" + statusText,
										Toast.LENGTH_SHORT).show();
							} else if ((byte) (status & 0x08) > 0) {
								String statusText = "打印机出错";
								Toast.makeText(OrderDetailActitity.this,
										"打印机状态:" + statusText,
										Toast.LENGTH_SHORT).show();
							}
							progressDialog.dismiss();
						} catch (Exception e) {
							progressDialog.dismiss();
							Toast.makeText(OrderDetailActitity.this,
									"打印失败. ", Toast.LENGTH_SHORT)
									.show();
						}
					}

					public void setBtnInfo(TextView text) {
						text.setText("打 印");
					}

					public void setMessageInfo(TextView text) {
						text.setText("准备打印该订单.");
					}
				});

		mAcceptOrderDialog.show();
	}

	/*
	 * 判断是不是存在蓝牙打印机
	 */
	void checkHasSetupPrinter() {

		// Without a stored printer address there is nothing to connect to, so the user is sent to
		// the settings page instead.
		String mac = MyPrintManager.getInstance().mac;

		if (mac == null || mac.equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setMessage("打印机脱机,请到设置页面连接打印机"); // 打印机脱机
			builder.create().show();
		} else {
			openPort();
		}
	}

	/*
	 * 链接打印机
	 */
	private void openPort() {
		// The port type value is marked as Bluetooth in the code, and rel stays 0 if openPort
		// throws. The result indexes ERROR_CODE.values(), so it must be a valid ordinal.
		int rel = 0;
		int type = 4; // 蓝牙
		int PrinterId = 0;

		String mac = MyPrintManager.getInstance().mac;
		try {
			rel = mGpService.openPort(PrinterId, type, mac, 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		GpCom.ERROR_CODE errorCode = GpCom.ERROR_CODE.values()[rel];
		// Success and already-open need no message; every other code shows the offline dialog and
		// no print is attempted.
		if (errorCode == GpCom.ERROR_CODE.SUCCESS
				|| errorCode == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setMessage("打印机脱机"); // 打印机脱机
			builder.create().show();
		}
	}

	/*
	 * 打印功能
	 */
	private void printOrder() {
		// 数据转码
		EscCommand esc = new EscCommand();
		// Sets the print defaults: font, plain print modes, left alignment, HRI text below
		// barcodes, barcode width 1 and height 60, then three feed lines before the content.
		esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
		esc.addSelectPrintModes(EscCommand.FONT.FONTA,
				EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
				EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
		esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
		// Set to ON to print HRI characters below the barcode.
		esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);
		// Set the HRI character printing position
		esc.addSetBarcodeWidth((byte) 1); // Set bar- code width
		esc.addSetBarcodeHeight((byte) 60); // Set bar-code
		// height
		esc.addPrintAndFeedLines((byte) 3);

		// PrintFormat writes the order's print bills into the same esc buffer, between the two
		// three-line feeds.
		new PrintFormat(esc, "printBarCode/").setPrint(order.getPrint_bills()); // 设置订单结构内容

		esc.addPrintAndFeedLines((byte) 3);

		Vector<Byte> datas = esc.getCommand();
		// 发送数据
		byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
		String command = Base64.encodeToString(bytes, Base64.DEFAULT);
		int rel;
		try {
			rel = mGpService.sendEscCommand(mPrinterIndex, command);
			// A non-success result shows the library's error text for that code, and the progress
			// dialog is dismissed on every path.
			GpCom.ERROR_CODE errorCode = GpCom.ERROR_CODE.values()[rel];
			if (errorCode != GpCom.ERROR_CODE.SUCCESS) {
				Toast.makeText(getApplicationContext(),
						GpCom.getErrorText(errorCode), Toast.LENGTH_SHORT).show();
			}
			progressDialog.dismiss();
		} catch (RemoteException e) {
			e.printStackTrace();
			progressDialog.dismiss();
			Toast.makeText(OrderDetailActitity.this, "打印失败. ",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Serves both rejection of new orders and cancellation of accepted ones, and only the progress
	 * text differs. On success the row is removed when the order was new and a list position is
	 * known, the new-order broadcast is sent, the list refreshes and the screen closes.
	 */
	private void rejectOrder(String reason) {
		if (order.getOrder_status().equals("新订单")) {
			progressDialog.setMessage("正在拒绝订单……");
			progressDialog.show();
		} else {
			progressDialog.setMessage("正在取消订单……");
			progressDialog.show();
		}
		AppAction.getInstance().orderReject(this, order.getOrder_id(), reason,
				new HttpResponseHandler() {

					@Override
					public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
						if (!(listPosition == -1)) {
							if (order.getOrder_status().equals("新订单")) {
								newOrderFragment.removeOrder(listPosition);
							}
						}
						Intent intent = new Intent("com.taldalin.app.shopkeeper.neworder");
						sendBroadcast(intent);
						refresh_new_order();
						finish();
					}

					@Override
					public void onResponeseFail(Throwable reason, String e) {
						progressDialog.dismiss();
						Toast.makeText(OrderDetailActitity.this, e,
								Toast.LENGTH_SHORT).show();
					}

				});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, since repeats are ignored. It mirrors the header
		// back icon and returns true so the default back handling does not also run.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent intent = new Intent();
			if (ComeBackHere == 2222) {
				intent = new Intent(OrderDetailActitity.this,
						MyjDailyIncomeActivity.class);
			} else {
				intent = new Intent(OrderDetailActitity.this, MainActivity.class);
			}
			startActivity(intent);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Reloads the order from the server and restarts this screen with it. The new Intent carries
	 * only the order, so listPosition and ComeBackHere fall back to -1 in the restarted screen.
	 */
	private void refresh() {

		AppAction.getInstance().getOrderDetail(this, order.getOrder_id(),
				new HttpResponseHandler() {

					@Override
					public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
						// The response obj is parsed into a fresh OrderEntity before it is put
						// into the new Intent.
						order = FastJsonUtils.parseObject(baseJson.getObj(),
								OrderEntity.class);
						Intent intent = new Intent(OrderDetailActitity.this,
								OrderDetailActitity.class);
						intent.putExtra("OrderEntity", order);
						finish();
						startActivity(intent);
						refresh_new_order();

					}

					@Override
					public void onResponeseFail(Throwable reason, String e) {
						progressDialog.dismiss();
						Toast.makeText(OrderDetailActitity.this, "刷新无响应，请稍后再试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Asks NewOrderFragment to pull-refresh so its list reflects the server after any change made
	 * here.
	 */
	private void refresh_new_order() {
		// 刷新新订单 界面
		NewOrderFragment.getInstance().doPullRefreshing();
	}

	@Override
	protected void onDestroy() {
		// Closes the progress dialog, refreshes the new-order list, unregisters the status
		// receiver and unbinds the print service; the service keeps running because it was also
		// started.
		super.onDestroy();
		progressDialog.cancel();
		progressDialog.dismiss();

		// 关闭各种服务
		refresh_new_order();

		if (MyPrinterStatusBroadcastReceiver != null) {
			unregisterReceiver(MyPrinterStatusBroadcastReceiver);
		}

		if (conn != null) {
			unbindService(conn); // unBindService
		}
	}

	/**
	 * Holds the only reference to the print service binder: every printer call goes through
	 * mGpService, which is null before connection and after disconnection.
	 */
	class PrinterServiceConnection implements ServiceConnection {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i("ServiceConnection", "onServiceDisconnected() called");
			mGpService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mGpService = GpService.Stub.asInterface(service);
		}
	}

	@Override
	public void onItemClickImage(GoodsEntity mGoodsEntity) {
		GoodsDishDetailDialog dialog = new GoodsDishDetailDialog(this);
		dialog.setCanceledOnTouchOutside(true);
		if (!mGoodsEntity.getGoods_thumb_url().equals("")) {
			dialog.loadUrl(mGoodsEntity.getGoods_thumb_url(),
					mGoodsEntity.getErp_code(), mGoodsEntity.getGoods_name(),
					mGoodsEntity.getGoods_price(), mGoodsEntity.getGoods_spec()
							+ "/" + mGoodsEntity.getGoods_unit(),
					mGoodsEntity.getUpc_code());

		} else {
			dialog.loadUrl(mGoodsEntity.getGoods_pic_url(),
					mGoodsEntity.getErp_code(), mGoodsEntity.getGoods_name(),
					mGoodsEntity.getGoods_price(), mGoodsEntity.getGoods_spec()
							+ "/" + mGoodsEntity.getGoods_unit(),
					mGoodsEntity.getUpc_code());
		}
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);

		// Checked on every resume, so a permission revoked while the app was in the background is
		// asked for again.
		if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
			startPermissionsActivity();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void startPermissionsActivity() {
		PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 拒绝时, 关闭页面, 缺少主要权限, 无法运行
		if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
			finish();
		}
	}
}
