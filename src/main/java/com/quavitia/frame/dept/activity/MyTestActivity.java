/*
 * Wires a test screen's buttons to a bottom-sheet share menu, to image picking and map opening
 * through JS_SDK, and to a log dump of every sensor, and vibrates the device when ShakeListener
 * reports a shake. The accelerometer listener is registered in onResume and removed in onPause, so
 * shakes are only detected while the screen is in the foreground. The public methods send text or
 * web-page messages to the WeChat timeline through the api created in onCreate, post a Weibo
 * status after SSO authorization, and share to Qzone through Tencent. onActivityResult forwards
 * every result to this screen's SsoHandler and to the one held by Share, which lets the Weibo
 * authorization finish.
 */
package com.quavitia.frame.dept.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.quavitia.frame.dept.JS_SDK;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.ShakeListener;
import com.quavitia.frame.dept.Share;
import com.quavitia.frame.dept.utils.Utils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class MyTestActivity extends AppCompatActivity {
	private static final String TAG = "MyTestActivity";
	/**
	 * WeChat API handle created and registered in onCreate; shareToWeixinWithText and
	 * shareToWeixinWithUrl call sendReq on it, so they depend on onCreate having run.
	 */
	private IWXAPI api;
	/**
	 * Set in onResume and read in onPause, which the activity lifecycle always calls after
	 * onResume.
	 */
	private SensorManager mSensorManager;
	private ShakeListener shakeListener;
	/**
	 * Stays null until shareToWeibo runs, so onActivityResult forwards to it only after a Weibo
	 * authorization has been started from this screen.
	 */
	private SsoHandler mSsoHandler;

	/**
	 * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
	 */
	private Oauth2AccessToken mAccessToken;

	/**
	 * 微博授权类，提供登陆等功能
	 */
	private AuthInfo mAuthInfo;

	private Button Qzone;
	private Button Weibo;
	private Button Weixin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_test);

		// Created once here, but it gets accelerometer readings only while it is registered
		// between onResume and onPause.
		shakeListener = new ShakeListener(this);
		shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			@Override
			public void onShake() {
				Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				// The duration is in milliseconds, so each reported shake gives a half-second
				// vibration.
				vibrator.vibrate(500);
			}
		});

		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
		// The app is registered with the same id used to create the handle, before any request is
		// sent through it.
		api.registerApp("YOUR_WEIXIN_APP_ID");

		findViewById(R.id.Share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sheet layout is inflated again on every tap, so each dialog gets its own
				// views and listeners, and every option below only shows a toast and then
				// dismisses that dialog.
				View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
				final Dialog mBottomSheetDialog = new Dialog(MyTestActivity.this, R.style.MaterialDialogSheet);
				mBottomSheetDialog.setContentView(view);
				mBottomSheetDialog.setCancelable(true);
				// A full width, a height that wraps the content and bottom gravity make the dialog
				// appear as a sheet along the bottom edge.
				mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
				mBottomSheetDialog.show();

				view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(MyTestActivity.this, "朋友圈分享", Toast.LENGTH_SHORT).show();
						mBottomSheetDialog.dismiss();
					}
				});
				view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(MyTestActivity.this, "QQ空间分享", Toast.LENGTH_SHORT).show();
						mBottomSheetDialog.dismiss();
					}
				});
				view.findViewById(R.id.share_weibo).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(MyTestActivity.this, "微博分享", Toast.LENGTH_SHORT).show();
						mBottomSheetDialog.dismiss();
					}
				});
				view.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(MyTestActivity.this, "短信", Toast.LENGTH_SHORT).show();
						mBottomSheetDialog.dismiss();
					}
				});
			}
		});

		Qzone = (Button) findViewById(R.id.Qzone);
		Qzone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		Weibo = (Button) findViewById(R.id.Weibo);
		Weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		Weixin = (Button) findViewById(R.id.WeiXin);
		Weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});



		findViewById(R.id.getImg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new JS_SDK bound to this activity; the flag and number are
				// passed as they are.
				new JS_SDK(MyTestActivity.this).selectImage(true,123);
			}
		});

		findViewById(R.id.getImgs).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new JS_SDK(MyTestActivity.this).selectImages(7,231);
			}
		});


		findViewById(R.id.openMap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new JS_SDK(MyTestActivity.this).openBDMap("23.031347", "113.751597","bd09ll");
			}
		});


		findViewById(R.id.sensor).setOnClickListener(new View.OnClickListener() {
			// getStringType and getReportingMode below need API level 21; the annotation adds no
			// version check at runtime.
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onClick(View v) {
				SensorManager sensoManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				//获取当前设备上的传感器
				List<Sensor> sensors = sensoManager.getSensorList(Sensor.TYPE_ALL);//全部传感器

				// Output goes only to the log at error level, starting with the number of sensors
				// found for TYPE_ALL.
				Log.e(TAG, "传感器个数：" + sensors.size());
				for (Sensor sensor:sensors) {
					String nameLine = "传感器名字：" + sensor.getName() + "\n";
					String versionLine = "传感器版本：" + sensor.getVersion() + "\n";
					String vendorLine = "传感器供应商：" + sensor.getVendor() + "\n";
					String typeLine = "传感器StringType：" + sensor.getStringType() + "\n";
					String powerLine = "传感器Power：" + sensor.getPower() + "\n";
					String reportingModeLine = "传感器ReportingMode：" + sensor.getReportingMode() + "\n";
					// The six lines for one sensor are joined into a single log entry, so each
					// sensor's details stay together.
					Log.e(TAG, nameLine + versionLine + vendorLine + typeLine + powerLine + reportingModeLine);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		//获得传感器管理器
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		//注册监听
		mSensorManager.registerListener(shakeListener,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//取消监听
		mSensorManager.unregisterListener(shakeListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Weibo的", "requestCode--"+requestCode+"  resultCode--"+resultCode);
		// The SSO result goes to this screen's handler and to the handler returned by
		// Share.getShare. Each null check skips forwarding when no authorization was started
		// through that handler.
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		if (Share.getShare(MyTestActivity.this).getSsoHandler() != null) {
			// getShare is called twice, once for the null check and once to forward the result.
			Share.getShare(MyTestActivity.this).getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Builds the auth info from an app key, a redirect URL and a comma-separated list of scopes,
	 * then starts SSO. The result comes back through onActivityResult and authorizeCallBack to
	 * AuthListener.
	 */
	public void shareToWeibo() {
		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// The handler is stored in the field before authorize so that onActivityResult can forward
		// the result to it.
		mSsoHandler = new SsoHandler(this, mAuthInfo);
		mSsoHandler.authorize(new AuthListener());
	}

	class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// The token is parsed from the bundle that the authorization returned and kept in
			// mAccessToken.
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);

			// The request carries the app key, the parsed token as access_token and a fixed status
			// text, and it is sent as an asynchronous POST.
			WeiboParameters wp = new WeiboParameters("YOUR_WEIBO_APP_KEY");
			wp.put("access_token", mAccessToken.getToken());
			wp.put("status", "通过API发送微博-upload");

			// 异步调用
			new AsyncWeiboRunner(MyTestActivity.this).requestAsync("https://api.weibo.com/2/statuses/update.json", wp, "POST", new RequestListener() {
				@Override
				public void onComplete(String response) {
					// The raw response body is logged and not parsed.
					Log.e("ShareWeibo---", response);
				}

				@Override
				public void onWeiboException(WeiboException e) {
					// String.valueOf turns a null message into the text "null" before it is
					// logged.
					Log.e("ShareWeibo---", String.valueOf(e.getMessage()));
				}
			});
			// This branch only logs, either that the session is valid or the "code" value taken
			// from the bundle.
			if (mAccessToken.isSessionValid()) {
				Log.e("WeiboWeibo", "isSessionValid");
			} else {
				String code = values.getString("code", "");
				Log.e("WeiboWeibo", "code---"+code);
			}
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onWeiboException(WeiboException e) {
		}
	}

	/**
	 * The parameter named context holds the text to share, and the description is a fixed literal.
	 */
	public void shareToWeixinWithText(String context) {
		//初始化一个WXTextObject对象，填写分享的文本内容
		WXTextObject textObj = new WXTextObject();
		textObj.text = context;
		//用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = "description";

		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction id is a type prefix plus the current time in milliseconds, so two calls
		// in the same millisecond get the same id.
		req.transaction = "text"+System.currentTimeMillis();
		req.message = msg;
		// WXSceneTimeline sends the message to the WeChat timeline, not to a single chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	public void shareToWeixinWithUrl(String url, String title, String des) {
		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpageObject);
		msg.title = title;
		msg.description = des;
		// The thumbnail is a bundled drawable decoded and turned into bytes by
		// Utils.bmpToByteArray, which gets true as its second argument.
		msg.thumbData = Utils.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_qzone), true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage"+System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	public void shareToQzone() {
		ArrayList<String> imagelist = new ArrayList<>();
		imagelist.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");

		// Each call makes a Tencent instance with the application context and not the activity.
		final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		Bundle params=new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", "分享标题");
		params.putString("summary", "分享摘要");
		params.putString("targetUrl","https://www.baidu.com/");
		params.putStringArrayList("imageUrl",imagelist);
		// The listener is null, so this screen gets no callback about how the share turned out.
		mTencent.shareToQzone(this, params, null);
	}
}
