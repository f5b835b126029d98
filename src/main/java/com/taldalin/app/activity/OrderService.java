/*
 * Runs as an unbound, sticky service that plays voice prompts for order events. onCreate registers
 * two receivers for the push library's notification-received broadcast, a CommandReceiver for
 * OrderService.ACTION_CONTROL, and a push notification builder. A control broadcast names a
 * "voice", which is mapped to a raw sound resource and appended to the plays queue. The head of
 * that queue is the clip now playing, and the completion listener removes it and starts the next
 * clip, so clips play one after another. onDestroy cancels all timers, releases the player and
 * unregisters all three receivers.
 */
package com.taldalin.app.activity;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.taldalin.app.shopkeeper.manager.NewOrderSoundBadgeManager;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;
import com.obveria.o2omerchant.push.MyReceiver;
import com.obveria.o2omerchant.push.PushMessageReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderService extends Service {

	private boolean flag;
	private int status;

	private CommandReceiver receiver;
	public static final String BROADCAST_MUSICSERVICE_CONTROL = "OrderService.ACTION_CONTROL";
	public static final String BROADCAST_MUSICSERVICE_UPDATE_STATUS = "OrderService.ACTION_UPDATE";

	// 自定义状态
	public static final int STATUS_PLAYING = 10;// 正在播放
	public static final int STATUS_PAUSED = 11;// 暂停播放
	public static final int STATUS_STOPPED = 12;// 停止播放
	public static final int STATUS_COMPLETED = 13;

	// 自定义命令
	public static final int COMMAND_PLAY = 0;// 从暂停状态到播放，或者重新播放
	public static final int COMMAND_PAUSE = 1;// 从播放状态到暂停
	public static final int COMMAND_STOP = 2;// 从播放或者暂停到停止
	public static final int COMMAND_UNKNOWN = -1;// 未知状态

	/**
	 * Incremented before each timer is created, so every timer and its task share an id starting
	 * at 1; the id is used only in the cancel logs.
	 */
	private int taskId = 0;// 用于标识定时任务
	private List<MyTimerTask> myTimerTasks = new ArrayList<>();
	private List<MyTimer> myTimers = new ArrayList<>();
	// 待播放的语音资源队列
	private List<Integer> plays = new ArrayList<>();
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication
			.getO2oApplicationSPF();

	// 语音提醒
	private MediaPlayer player;

	private MyReceiver mMyReceiver;

	private PushMessageReceiver mPushMessageReceiver;
	private static final String NEW_BACK = "cn.jpush.android.intent.NOTIFICATION_RECEIVED"; // 收到消息广播

	@Override
	public IBinder onBind(Intent intent) {
		Log.i("--------", "onBind");
		// Returning null means clients cannot bind; the service only runs when started.
		return null;
	}

	@Override
	public void onCreate() {
		Log.i("--------", "onCreate");
		bindCommandReceiver();
		bindCommandReceiver2();

		setNotification();
		super.onCreate();
	}

	/**
	 * 注册推送通知广播接收器
	 */
	private void bindCommandReceiver() {
		Log.i("--------", "bindCommandReceiver");
		mMyReceiver = new MyReceiver();
		mPushMessageReceiver = new PushMessageReceiver();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NEW_BACK);

		registerReceiver(mMyReceiver, intentFilter);
		registerReceiver(mPushMessageReceiver, intentFilter);

	}

	private void bindCommandReceiver2() {
		Log.i("--------", "bindCommandReceiver2");
		this.receiver = new CommandReceiver();
		IntentFilter filter = new IntentFilter(BROADCAST_MUSICSERVICE_CONTROL);
		registerReceiver(receiver, filter);
	}

	/**
	 * Schedules only when the shared status is not STATUS_PLAYING. The first run comes after 500
	 * ms and then repeats every 2 * 60 * 1000 = 120000 ms, which is two minutes. Each timer and
	 * task are kept in lists so that stop can cancel them all.
	 */
	private void runSoundBadge() {
		// 新开一个定时器循环定时播放语音
		if (NewOrderSoundBadgeManager.getInstance()
				.getNewOrderSoundBadgeStatus() != STATUS_PLAYING) {

			taskId++;

			MyTimerTask task = new MyTimerTask(taskId);
			myTimerTasks.add(task);
			MyTimer timer = new MyTimer(taskId);
			myTimers.add(timer);
			timer.schedule(task, 500, 2 * 60 * 1000);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("--------", "onStartCommand");
		// 1：说明Service被终止，系统会重新启动Service
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	public void doJob() {
		new Thread() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	public void setNotification() {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				this);
		builder.notificationDefaults = Notification.DEFAULT_ALL;// 设置为铃声、震动、呼吸灯闪烁的多种结合
		// Registers the builder under id 1 with Notification.DEFAULT_ALL, which combines default
		// sound, vibration and lights.
		JPushInterface.setPushNotificationBuilder(1, builder);
	}

	/**
	 * 读取播放对应的语音
	 * 
	 */
	private MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Drops the clip that just finished. Example: with plays = [receive, refund], receive
			// is removed and refund starts, and when refund ends the queue is empty and playback
			// stops.
			plays.remove(0);
			if (plays.size() != 0) {
				int nextClip = plays.get(0);
				play(nextClip);
			}
		}
	};

	private void play(int rawResId) {
		// The previous player is released before a new one is created, so the service holds at
		// most one player.
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(this, rawResId);
		player.setOnCompletionListener(mListener);
		player.start();
		player.setVolume(1.0f, 1.0f);
	}

	/**
	 * 停止语音播放
	 */
	private void stop() {
		// 音乐播放
		if (player != null) {
			player.pause();
		}
		// Cancelling every task and timer and then clearing both lists leaves nothing scheduled
		// for a later runSoundBadge to collide with.
		for (int i = 0; i < myTimerTasks.size(); i++) {
			myTimerTasks.get(i).cancel();
			LogUtils2.d("task " + myTimerTasks.get(i).getTaskId() + " cancel");
		}
		myTimerTasks.clear();

		for (int i = 0; i < myTimers.size(); i++) {
			myTimers.get(i).cancel();
			LogUtils2.d("task " + myTimers.get(i).getMyTimerId() + " cancel");
		}
		myTimers.clear();

		// Resetting the status to STATUS_STOPPED lets runSoundBadge's check pass again.
		NewOrderSoundBadgeManager.getInstance().setNewOrderSoundBadgeStatus(
				STATUS_STOPPED);
		sendBroadcastOnStatusChanged(STATUS_STOPPED);
	}

	// 提供外部调用接口
	class CommandReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing "command" extra yields COMMAND_UNKNOWN, which matches no branch below.
			int cmd = intent.getIntExtra("command", COMMAND_UNKNOWN);
			String voice = intent.getStringExtra("voice");
			int temp = -1;
			if (voice != null) {
				// The mapping has two steps, from voice name to index and then from index to raw
				// resource. An unrecognised name leaves temp at -1, which falls to the default
				// case and becomes 0.
				switch (voice) {
				case "receive":
					temp = 0;
					break;
				case "wm":
					temp = 4;
					break;
				case "prepar":
					temp = 5;
					break;
				case "third_receive":
					temp = 10;
					break;
				case "robbed":
					temp = 3;
					break;
				case "rob":
					temp = 2;
					break;
				case "refund":
					temp = 1;
					break;
				case "experienceCode":
					temp = 7;
					break;
				case "redelivery":
					temp = 6;
					break;
				case "largeAmount":
					temp = 8;
					break;
				case "notPay":
					temp = 9;
					break;
				case "third_refund":
					temp = 11;
					break;
				case "third_remind":
					temp = 12;
					break;
				case "acceptOrderAuto":
					temp = 13;
					break;
				}
				switch (temp) {
				case 0:
					temp = R.raw.receive;
					break;
				case 1:
					temp = R.raw.refund;
					break;
				case 2:
					temp = R.raw.rob;
					break;
				case 3:
					temp = R.raw.robbed;
					break;
				case 4:
					temp = R.raw.wm;
					break;
				case 5:
					temp = R.raw.prepar;
					break;
				case 6:
					temp = R.raw.redelivery;
					break;
				case 7:
					temp = R.raw.tym;
					break;
				case 8:
					temp = R.raw.ded;
					break;
				case 9:
					temp = R.raw.wzf;
					break;
				case 10:
					temp = R.raw.third_receive;
					break;
				case 11:
					temp = R.raw.third_refund;
					break;
				case 12:
					temp = R.raw.third_remind;
					break;
				case 13:
					temp = R.raw.accept_order_auto;
					break;
				default:
					temp = 0;
					break;
				}
				// 0 means no clip was found. Returning here also skips the stop handling below for
				// this intent.
				if (temp == 0) {
					return;
				}

				plays.add(temp);
				// Playback starts only when the queue was empty; otherwise the completion listener
				// starts this clip after the clips ahead of it.
				if (plays.size() == 1) {
					play(temp);
				}
			}
			// Stopping clears the queue and pauses the player. Pausing fires no completion, so the
			// next voice finds an empty queue and starts at once through play, which releases the
			// paused player.
			if (cmd == COMMAND_STOP) {
				if (player != null) {
					if (plays.size() > 0) {
						plays.clear();
					}
					player.pause();
				}
			}
		}

	}

	/**
	 * Send a broadcast indicating that the play/pause/stop status has changed.
	 * 
	 * @param status
	 *            one of the following integers: {@link #STATUS_PLAYING},
	 *            {@link #STATUS_PAUSED}, {@link #STATUS_STOPPED}
	 */
	private void sendBroadcastOnStatusChanged(int status) {
		Intent intent = new Intent(BROADCAST_MUSICSERVICE_UPDATE_STATUS);
		intent.putExtra("status", status);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		Log.i("--------", "onDestroy");
		stop();
		// stop() only pauses the player, so it is stopped and released here.
		if (player != null) {
			player.stop();// 停止音乐
			player.release();// 释放资源
			player = null;
		}
		NewOrderSoundBadgeManager.getInstance().setNewOrderSoundBadgeStatus(
				STATUS_STOPPED);
		// Unregisters each of the three receivers registered in onCreate.
		unregisterReceiver(mMyReceiver);
		unregisterReceiver(mPushMessageReceiver);
		unregisterReceiver(receiver);
		this.stopSelf();// 停止service
		super.onDestroy();
	}

	/**
	 * A Timer that carries its creation id so the cancel logs can name it.
	 */
	private class MyTimer extends Timer {
		private int myTimerId;

		public MyTimer(int taskId) {
			this.myTimerId = taskId;
		}

		public int getMyTimerId() {
			return myTimerId;
		}
	}

	/**
	 * A task carrying the same id as its timer; each run logs that id before calling play.
	 */
	private class MyTimerTask extends TimerTask {
		private int myTaskId;

		public MyTimerTask(int taskId) {
			this.myTaskId = taskId;
		}

		public int getTaskId() {
			return myTaskId;
		}

		@Override
		public void run() {
			LogUtils2.d("task" + myTaskId + "run");
			play(0);
		}
	}

}
