/*
 * Dispatches requests that a web page makes through JSBridge: each Message's what picks a native
 * action, and msg.obj carries the JSCallback that answers the page. Actions that open another
 * screen (scanner, image or file picker, camera) store their callback in callbackMap under its
 * identifier and pass that identifier in a Bundle. A later result message then finds the callback
 * again through msg.arg1. Downloads run on the shared OkHttpClient's background threads, so
 * toasts, progress updates and most callback replies are posted back to a UI thread. Screen jumps
 * that the host owns go out through OnActivityResultListener.
 */
package com.quavitia.frame.dept;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fs.FileSelector;
import com.is.activity.ImageSelectorActivity2;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.activity.WebActivity;
import com.quavitia.frame.dept.listener.UploadFileListener;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;
import com.obveria.network.application.BaseApplication;
import com.obveria.network.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSHandler extends Handler {
	protected JSBridge bridge;
	/**
	 * Holds pending callbacks keyed by JSCallback identifier, so result messages carrying that
	 * identifier in arg1 can be matched to the call that started them.
	 */
	protected Map<Integer,JSCallback> callbackMap;
	private Activity activity;
	private ProgressDialog mProgressDialog;
	private Context context;
	/**
	 * Returns the title-bar container; the hide and show title-bar messages need it to have been
	 * set through setFramLaout first.
	 */
	public FrameLayout getFramLaout() {
		return mFramLaout;
	}
	public void setFramLaout(FrameLayout framLaout) {
		this.mFramLaout = framLaout;
	}

	public FrameLayout mFramLaout;
	private String TAG = "imgdown";
	private String cameraPath;
	private UploadFileListener uploadFileListener;
	/**
	 * One client serves every image and video download, so their requests share its connection
	 * pool and dispatcher threads.
	 */
	private OkHttpClient okHttpClient = new OkHttpClient();
	public JSHandler(Activity activity, UploadFileListener uploadFileListener, Context context){
		this.context = context;
		this.activity = activity;
		this.uploadFileListener = uploadFileListener;
		callbackMap = new HashMap<Integer,JSCallback>();
		bridge = JSBridge.getInstance(context);
	}

	/**
	 * Runs on this Handler's Looper. It returns at once when no activity is attached, because
	 * nearly every branch needs one to start intents, show toasts or request permissions.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (activity == null) {
			return ;
		}
		Bundle bundle;
		JSCallback callback;
		switch (msg.what){
			//授权唤起扫描页面
			case JSBridge.JS_CALL_SCAN:
				// The callback is stored before the scanner starts, and its identifier is passed
				// as the "Identifier" extra, so the scan result can come back as arg1 and find it.
				callback = (JSCallback) msg.obj;
				callbackMap.put(callback.getIdentifier(), callback);
				Intent intentScan = new Intent(activity, CaptureActivity.class);
				bundle = new Bundle();
				bundle.putInt("Identifier", callback.getIdentifier());
				intentScan.putExtras(bundle);
				activity.startActivityForResult(intentScan, 1);
				break;

			//扫描
			case JSBridge.JS_SCAN_RESULT_SUCCESS:
				// arg1 carries the identifier stored when the scan started, and obj carries the
				// scanned text or the error text.
				bridge.scanHandle(callbackMap.get(msg.arg1), (String)msg.obj, true);
				break;

			case JSBridge.JS_SCAN_RESULT_ERROR:
				bridge.scanHandle(callbackMap.get(msg.arg1), (String)msg.obj, false);
				break;
			//拨打电话
			case JSBridge.JS_CALL_PHONE_PERMISSION:
				callback = (JSCallback) msg.obj;
				String phone_num = null;
				try {
					// A missing or non-string phone_num answers the page with an error and leaves
					// through the break in the catch, so no call is placed.
					phone_num = callback.getCall().getParams().getString("phone_num");
				} catch (JSONException e) {
					callback.error("参数错误");
					callback.loadJS();
					break;
				}
				if ((ActivityCompat.checkSelfPermission(activity,
						Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
							Manifest.permission.CALL_PHONE)) {
					} else {
						Toast.makeText(activity, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
					}
					// The callback is parked on the bridge singleton while the permission dialog
					// is up, so whoever handles the permission result can reply to the page later.
					JSBridge.getInstance(context).setBridgeJSCallback(callback);
					ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.CALL_PHONE }, 11);
				} else {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_num));
					activity.startActivity(intent);
					callback.success();
					callback.loadJS();
				}
				break;
			case JSBridge.JS_CALL_PHONE:
				callback = (JSCallback) msg.obj;
				String phone_num2 = null;
				try {
					phone_num2 = callback.getCall().getParams().getString("phone_num");
				} catch (JSONException e) {
					callback.error("参数错误");
					callback.loadJS();;
				}
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_num2));
				activity.startActivity(intent);
				callback.success();
				callback.loadJS();
				break;
			case JSBridge.JS_CALL_IMAGE_SELECTOR:
				bundle = new Bundle();
				callback = (JSCallback) msg.obj;
				bundle.putInt("Identifier", callback.getIdentifier());
				callbackMap.put(callback.getIdentifier(), callback);
				// arg1 decides the mode: a value of 1 gives SINGLE, while 3 gives MULTIPLE. The
				// same value is passed as the first selector argument.
				ImageSelectorActivity2.start(activity, msg.arg1, msg.arg1 > 1 ? SelectMode.MULTIPLE : SelectMode.SINGLE, true, true, true, 5, bundle);
				break;
			case JSBridge.JS_IMAGE_SELECTOR_RESULT:
				// arg1 finds the stored callback, and arg2 is passed through to the bridge's image
				// result handling.
				bridge.chooseImageResult(callbackMap.get(msg.arg1), msg.arg2);
				break;
			case JSBridge.JS_CALL_FILE_SELECTOR:
				bundle = new Bundle();
				callback = (JSCallback) msg.obj;
				bundle.putInt("Identifier", callback.getIdentifier());

				callbackMap.put(callback.getIdentifier(), callback);
				FileSelector.open(activity,  8, bundle);
				break;
			case JSBridge.JS_FILE_SELECTOR_RESULT:
				bridge.chooseFileResult(callbackMap.get(msg.arg1), msg.arg2);
				break;

			case JSBridge.JS_CALL_CHOOSE_LOCATION:
			case JSBridge.JS_CALL_SHOW_LOCATION:
				callback = (JSCallback) msg.obj;
				// Both location requests are refused right away with an error message, so no
				// picker opens from here.
				callback.error("如需坐标修改，请您前往飞书-经营指导~");
				callback.loadJS();
				break;

			case JSBridge.JS_CHOOSE_LOCATION_RESULT_SUCCESS:
				// Location result messages still go to the bridge through the stored callback,
				// looked up by arg1.
				bridge.chooseLocationResult(callbackMap.get(msg.arg1), (String)msg.obj, true);
				break;
			case JSBridge.JS_CHOOSE_LOCATION_RESULT_ERROR:
				bridge.chooseLocationResult(callbackMap.get(msg.arg1), (String)msg.obj, false);
				break;
			case JSBridge.JS_TIAOZHUAN:
				callback = (JSCallback) msg.obj;
				try {
					// Opens the given url in a new WebActivity. A parse failure is only logged,
					// and the callback gets no reply in this branch.
					String url = callback.getCall().getParams().getString("url");
					WebActivity.start(activity, url, 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case JSBridge.JS_CLOSEWINDOW:
				activity.finish();
				break;
			case JSBridge.JS_TAKEPHOTO:
				bundle = new Bundle();
				callback = (JSCallback) msg.obj;
				bundle.putInt("Identifier", callback.getIdentifier());
				callbackMap.put(callback.getIdentifier(), callback);
				ImageSelectorActivity2.startCamera(activity,true,5,true,bundle);
				break;
			case JSBridge.JS_BMSIGN:
				callback = (JSCallback) msg.obj;
				try {
					String jsonData = callback.getCall().getParams().getString("jsonData");
					// The signature is the MD5 of the page's jsonData string with a constant
					// appended, and it goes back to the page as the callback result.
					String md5 = MD5Utils.getMd5(jsonData + "YOUR_SIGN_SALT");
					callback.setResult(md5);
					callback.loadJS();
				} catch (JSONException e) {
					e.printStackTrace();
					callback.error("参数错误");
					callback.loadJS();
				}
				break;
			case JSBridge.JS_CALL_UPLOAD_IMAGE:
				// Both upload messages share uploadFile; only the default key differs, "images"
				// here and "files" below.
				uploadFile((JSCallback) msg.obj, "images");
				break;

			case JSBridge.JS_CALL_UPLOAD_FILE:
				uploadFile((JSCallback) msg.obj, "files");
				break;

			case JSBridge.JS_HIDETITLEBAR:
				getFramLaout().setVisibility(View.GONE);
				break;

			case JSBridge.JS_APPEARTITLEBAR:
				getFramLaout().setVisibility(View.VISIBLE);
				break;

			case JSBridge.JS_START_SDG:
				// These two messages pass fixed request codes to the host listener and do nothing
				// when no listener is set.
				if (mOnActivityResultListener!=null) {
					mOnActivityResultListener.onActivityResult(34);
				}
				break;
			case JSBridge.JS_START_ZY:
				if (mOnActivityResultListener!=null) {
					mOnActivityResultListener.onActivityResult(35);
				}
				break;

			case JSBridge.JS_START_BAOHUORECORD:
				if (mOnActivityResultListener!=null) {
					mOnActivityResultListener.intentBaohuo();
				}
				break;
			case JSBridge.JS_START_BAOHUODetail:
				callback = (JSCallback) msg.obj;
				String productId = "";
				try {
					// A missing productCode is only logged, and the listener is not called in that
					// case.
					productId = callback.getCall().getParams().getString("productCode");
					if (mOnActivityResultListener!=null) {
						mOnActivityResultListener.intentBaohuoDetail(productId);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			case JSBridge.JS_DOWN_LOAD_IMAGE:
				callback = (JSCallback) msg.obj;
				try {
					JSONArray array = callback.getCall().getParams().getJSONArray("imgs");
					// Shows the progress dialog, then starts the chain at index 0, which fetches
					// the images one after another.
					showDialog(array.length());
					download(0,array,callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case JSBridge.JS_OPEN_WEIXIN:

				try {
					// Launches another app by its package name. If that app is missing, the launch
					// intent is null and the start throws, which the catch turns into a toast.
					Intent appIntent=activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
					activity.startActivity(appIntent);
				} catch (Exception e) {
					Toast.makeText(activity,"没有安装微信，请安装之后再使用该功能",Toast.LENGTH_LONG).show();
				}
				break;

			case JSBridge.JS_DOWNLOAD_VIDEO:
				callback = (JSCallback) msg.obj;
				try {
					String videourl = callback.getCall().getParams().getString("videoUrl");
					downloadVideo(videourl,callback);
				} catch (Exception e) {
					callback.error("参数错误");
					callback.loadJS();
				}
				break;
			case JSBridge.JS_OPEN_WXWORK:
				callback = (JSCallback) msg.obj;
				JSONObject params = callback.getCall().getParams();

				try {
					// url is the only required key, and leaving it out shows the parse-failure
					// toast. type, title and summary each default to an empty string when missing.
					String shareurl = params.getString("url");
					String shareType = "";
					try {
						shareType = params.getString("type");
					}catch (Exception e){
						e.printStackTrace();
					}
					String title = "";
					// Only the exact type string compared here picks the session share; any other
					// type, empty included, uses the work share.
					if ("WeChat".equals(shareType)){
						try {
							title =params.getString("title");
						}catch (Exception e){
							e.printStackTrace();
						}
						String summary = "";
						try {
							summary =params.getString("summary");
						}catch (Exception e){
							e.printStackTrace();
						}
						Share.getShare(activity).shareToWeixinSessionWithUrl(shareurl,title,summary);
					} else {
						try {
							title =params.getString("title");
						}catch (Exception e){
							e.printStackTrace();
						}
						String summary = "";
						try {
							summary =params.getString("summary");
						}catch (Exception e){
							e.printStackTrace();
						}
						Share.getShare(activity).shareToWorkWXWithUrl(shareurl,title,summary);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(activity,"分享失败，数据解析出错",Toast.LENGTH_LONG).show();
				}
				break;
			case JSBridge.JS_JUMP_2_PAGE_OR_WEBVIEW:
				try {
					// The callback is read only when a listener exists. A missing taskName or url
					// throws, is caught and logged, and the jump does not happen.
					if (mOnActivityResultListener!=null) {
						callback = (JSCallback) msg.obj;
						params = callback.getCall().getParams();
						String taskName = params.getString("taskName");
						String url = params.getString("url");
						mOnActivityResultListener.jump2PageOrWebview(taskName,url);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:

				break;
		}
	}
	/**
	 * Streams the video at videoUrl into the download folder, named after the URL's last path
	 * segment. It answers the page with code 0 on success and code 1 on failure.
	 */
	private void downloadVideo(String videoUrl,final JSCallback callback){
		Request request = new Request.Builder().url(videoUrl).build();
		okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				JSONObject object = new JSONObject();
				try {
					object.put("code",1);
					object.put("msg","失败");
					callback.setResult(object);
				} catch (JSONException e1) {
				}
				callback.loadJS();
				showToast("下载失败,请稍后重新下载!");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				InputStream is = null;
				byte[] buf = new byte[2048];
				int len = 0;
				FileOutputStream fos = null;
				// Called outside the try: if the folder lookup throws, the exception leaves
				// onResponse and neither catch branch answers the page.
				String savePath = isExistDir("myj_download");
				try {
					is = response.body().byteStream();
					File file = new File(savePath,videoUrl.substring(videoUrl.lastIndexOf("/")+1));
					fos = new FileOutputStream(file);


						while ((len = is.read(buf)) != -1) {
							fos.write(buf, 0, len);
						}
						fos.flush();
						// 下载完成
						Log.d(TAG, "downloadImage:下载完成 ");
						Uri uri = Uri.fromFile(file);
						// The media-scanner broadcast makes the saved file appear in gallery-style
						// apps.
						activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
						// The success reply is posted to the UI thread because onResponse runs on
						// an OkHttp worker thread.
						BaseApplication.runOnUiThread(new Runnable() {
							@Override
							public void run() {
									JSONObject object = new JSONObject();
									try {
										object.put("code",0);
										object.put("msg","成功");
										callback.setResult(object);
									} catch (JSONException e1) {
									}
									callback.loadJS();
							}
						});

				} catch (Exception e) {
					Log.d(TAG, "downloadImage:下载异常   " + e.getMessage());
					dimissDialog();
					BaseApplication.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							JSONObject object = new JSONObject();
							try {
								object.put("code",1);
								object.put("msg","失败");
								callback.setResult(object);
							} catch (JSONException e1) {
							}
							callback.loadJS();
						}
					});
					showToast("下载异常,请稍后重新下载!");

				} finally {
					if (is != null)
						try {
							is.close();
						} catch (IOException e) {
						}
					if (fos != null)
						try {
							fos.close();
						} catch (IOException e) {
						}
				}
			}
		});
	}

	/**
	 * Builds upload arguments from the page's params and hands them to the listener. The callback
	 * is stored first so the upload result can find it by identifier.
	 */
	private void uploadFile(JSCallback callback, String defFileKey) {
		callbackMap.put(callback.getIdentifier(), callback);
		JSONObject jsonParams = callback.getCall().getParams();
		if (jsonParams != null) {
			try {
				// fileType is written into the page's own params object, so it is part of
				// jsonParams for the rest of this call.
				jsonParams.put("fileType",defFileKey);
			}catch (Exception e) {
				e.printStackTrace();
			}
			Params params = new Params();
			JSONObject data = jsonParams.optJSONObject("data");
			if (data != null) {
				Iterator<String> iterator = data.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// A key whose value is empty after trimming is left out. For example, "a":"  "
					// is dropped, while "b":" x " is kept as " x " with no trimming.
					String value = data.optString(key, "").trim();
					if (!"".equals(value)) {
						params.put(key, data.optString(key));
					}
				}
			}
			if (uploadFileListener != null) {
				// The listener gets localId (0 when missing), the file key (the default key when
				// files_key is missing) and server_url (empty when missing).
				uploadFileListener.uploadFile(callback, params, jsonParams.optInt("localId"), jsonParams.optString("files_key", defFileKey), jsonParams.optString("server_url"));
			}
		}
	}
	/**
	 * The dialog is created once and then reused, so its style, title and max are set only by the
	 * first call. Later calls just show it again if it is hidden.
	 */
	private void showDialog(int size){
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(activity);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setTitle("正在下载图片...");
			mProgressDialog.setIcon(android.R.drawable.ic_menu_rotate);
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMax(size);
		}
		if (!mProgressDialog.isShowing()){
			mProgressDialog.show();
		}
	}

	private void dimissDialog(){
		if (mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}

	}


	/**
	 * Downloads arr one entry at a time: each successful save calls this again with index+1 from
	 * the OkHttp thread. With 3 URLs, indexes 0, 1 and 2 are fetched, and the call with index 3
	 * reports success.
	 */
	private void download(final int index, final JSONArray arr, final JSCallback callback) throws JSONException {
		// An empty or null list only closes the dialog; the page gets no reply.
		if(arr == null || arr.length() == 0){
			dimissDialog();
			return;
		}
		// Reaching the end means every earlier entry was saved, so this is the only place that
		// reports code 0.
		if (index == arr.length()) {
			dimissDialog();
			BaseApplication.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					JSONObject object = new JSONObject();
					try {
						object.put("code", 0);
						object.put("msg", "成功");
						callback.setResult(object);
					} catch (JSONException e1) {
					}
					callback.loadJS();
				}
			});
			showToast("下载完成!");
			return;
		}
		// Shows the 1-based position, so the first image reads as number 1 of the total.
		setDailog(arr.length(),index+1);
		// Each entry must be a String URL, since it is cast directly.
		String url = (String) arr.get(index);
		Log.d(TAG, "downloadImage:准备下载  " + url);
		Request request = new Request.Builder().url(url).build();
		okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				BaseApplication.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JSONObject object = new JSONObject();
						try {
							object.put("code",1);
							object.put("msg","失败");
							callback.setResult(object);
						} catch (JSONException e1) {
						}
						callback.loadJS();
					}
				});
				// A network failure stops the chain, and the remaining entries are not tried.
				dimissDialog();
				showToast("下载失败,请稍后重新下载!");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				InputStream is = null;
				byte[] buf = new byte[2048];
				int len = 0;
				FileOutputStream fos = null;
				String savePath = isExistDir("myj_download");
				try {
					// Non-2xx answers are turned into an IOException, so they take the same
					// failure path as a broken stream.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					is = response.body().byteStream();
					// A random UUID name keeps images from overwriting one another, even when
					// their URLs end the same way.
					File file = new File(savePath,UUID.randomUUID().toString()+".jpg");
					fos = new FileOutputStream(file);


					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fos.flush();
					// 下载完成
					Log.d(TAG, "downloadImage:下载完成 ");
					Uri uri = Uri.fromFile(file);
					activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
					// The next download starts only after this file is flushed and scanned, so the
					// images are saved in list order.
					download(index+1,arr,callback);
				} catch (Exception e) {
					Log.d(TAG, "downloadImage:下载异常   " + e.getMessage());
					dimissDialog();
					BaseApplication.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							JSONObject object = new JSONObject();
							try {
								object.put("code",1);
								object.put("msg","失败");
								callback.setResult(object);
							} catch (JSONException e1) {
							}
							callback.loadJS();
						}
					});
					showToast("下载异常,请稍后重新下载!");

				} finally {
					if (is != null)
						try {
							is.close();
						} catch (IOException e) {
						}
					if (fos != null)
						try {
							fos.close();
						} catch (IOException e) {
						}
				}
			}
		});
	}

	/**
	 * Posted to the activity's UI thread, since callers include OkHttp worker threads.
	 */
	private void showToast(final String message){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}




	// 更新下载进度
	private void setDailog(final int size,final int index) {
		// Progress is set on the UI thread because this is called from download, which can run on
		// an OkHttp thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mProgressDialog.setProgress(index);
				mProgressDialog.setMessage("共" + size + "张,当前正在下载第"+index+"张");
			}
		});
	}


	private OnActivityResultListener mOnActivityResultListener;
	public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
		mOnActivityResultListener = onActivityResultListener;
	}
	/**
	 * Callbacks the host screen supplies for the actions this handler passes on: fixed request
	 * codes, the two product screens and the task-or-webview jump.
	 */
	public interface OnActivityResultListener {
		void onActivityResult(int requestCode);
		void intentBaohuo();
		void intentBaohuoDetail(String productCode);

		void jump2PageOrWebview(String taskName, String url);
	}

	/**
	 * 判断文件夹是否存在,如果不存在则创建文件夹
	 * @param dirName 根目录下的文件夹名
	 */
	private String isExistDir(String dirName) throws IOException {
		// 下载位置
		File downloadFile = new File(Environment.getExternalStorageDirectory(), dirName);
		// mkdirs returns false when the folder already exists, and then createNewFile is tried.
		// Either way, the absolute path is returned.
		if (!downloadFile.mkdirs()) {
			downloadFile.createNewFile();
		}
		return downloadFile.getAbsolutePath();
	}

}
