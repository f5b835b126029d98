/*
 * Builds a dialog with two 24-hour time pickers for a shop's opening and closing time, seeded from
 * the strings given to the constructor. Each picker change, and the dialog's first display,
 * rewrites startTime and endTime as "HH:mm" from the pickers and shows them in the dialog title.
 * On confirm, the pair is checked for order and, if valid, sent to setShopTime. On success, "start
 * ~ end" goes into the caller's TextView and the cached shop is updated. spliteString is a
 * separate static helper that uses no instance state.
 */
package com.taldalin.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastOnly;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 营业时间选择控件：弹出开始/结束时间选择框，确认后提交店铺营业时间，
 * 成功后把 "开始 ~ 结束" 写入传入的文本框。
 */
public class DateTimePickDialogUtil implements TimePicker.OnTimeChangedListener {
	/**
	 * Assigned only once dateTimePicKDialog has shown the dialog; onDateChanged calls setTitle on
	 * it, so it must not run before then.
	 */
	private AlertDialog dateTimePickDialog;
	/**
	 * Closing-time picker; start_timePicker below holds the opening time.
	 */
	private TimePicker timePicker;
	private TimePicker start_timePicker;
	private Context context;
	/**
	 * Hold the constructor's strings until onDateChanged first runs, then the "HH:mm" values the
	 * confirm handler sends.
	 */
	private String startTime;
	private String endTime;

	private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();

	/**
	 * 日期时间弹出选择框构造函数
	 * 
	 * @param context
	 *            ：调用的父类
	 * @param initStratTime
	 *            ：初始化的开始时间
	 * @param initEndTime
	 *            ：初始化的结束时间
	 */
	public DateTimePickDialogUtil(Context context, String initStratTime, String initEndTime) {
		this.context = context;
		this.startTime = initStratTime;
		this.endTime = initEndTime;

	}

	private void init(TimePicker start_timePicker, TimePicker timePicker) {
		// Expects "hour:minute"; the pickers fall back to 8:00 when a part fails to parse.
		String[] startTimeTempStr = startTime.split(":");
		String[] endTimeTempStr = endTime.split(":");

		int startHour = 8;
		int startMinute = 0;
		int endHour = 8;
		int endMinute = 0;
		// Parsing stops at the first bad number, so earlier values are kept: "09:30" with "xx:00"
		// gives start 9:30 and end 8:00.
		try {
			startHour = Integer.valueOf(startTimeTempStr[0]);
			startMinute = Integer.valueOf(startTimeTempStr[1]);
			endHour = Integer.valueOf(endTimeTempStr[0]);
			endMinute = Integer.valueOf(endTimeTempStr[1]);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		start_timePicker.setCurrentHour(startHour);
		start_timePicker.setCurrentMinute(startMinute);
		timePicker.setCurrentHour(endHour);
		timePicker.setCurrentMinute(endMinute);

	}

	// 弹出日期时间选择框方法
	@SuppressLint("InflateParams")
	public AlertDialog dateTimePicKDialog(final TextView inputDate) {

		LinearLayout dateTimeLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_datetime,
				null);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		start_timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.start_timepicker);
		// Seeding runs before the listeners are attached, so setting the pickers cannot call
		// onDateChanged while dateTimePickDialog is still null.
		init(start_timePicker, timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		start_timePicker.setIs24HourView(true);
		start_timePicker.setOnTimeChangedListener(this);

		dateTimePickDialog = new AlertDialog.Builder(context).setView(dateTimeLayout)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						// Hours are compared first, then minutes when the hours match, so a span
						// crossing midnight is rejected. For example, 22:00 to 02:00 fails here,
						// and 09:30 to 09:15 fails in the third branch.
						if (start_timePicker.getCurrentHour() > timePicker.getCurrentHour()) {
							Toast.makeText(context, "营业时间不能比打烊时间大,请重新设置", Toast.LENGTH_SHORT).show();

						} else if (start_timePicker.getCurrentHour() == timePicker.getCurrentHour()
								&& start_timePicker.getCurrentMinute() == timePicker.getCurrentMinute()) {
							Toast.makeText(context, "营业时间不能等于打烊时间,请重新设置", Toast.LENGTH_SHORT).show();
						} else if (start_timePicker.getCurrentHour() == timePicker.getCurrentHour()
								&& start_timePicker.getCurrentMinute() > timePicker.getCurrentMinute()) {
							Toast.makeText(context, "营业时间不能比打烊时间大,请重新设置", Toast.LENGTH_SHORT).show();
						} else {
							// Sends the fields, not the pickers directly; onDateChanged has kept
							// them in step with every picker change.
							AppAction.getInstance().setShopTime(context, o2oApplicationSPF.readShopId(), startTime,
									endTime, new HttpResponseHandler() {
										@Override
										public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
											ToastOnly.show(context, "设置成功！", Toast.LENGTH_SHORT);

											inputDate.setText(startTime + " ~ " + endTime);

											// Only the in-memory shop is changed, and only if one
											// is cached; the update flag is set either way.
											ShopEntity shop = o2oApplicationSPF.getShop();
											if (shop != null) {
												shop.setBusiness_start(startTime);
												shop.setBusiness_end(endTime);
											}
											o2oApplicationSPF.saveIsUpdate(true);
										}

										@Override
										public void onResponeseFail(Throwable reason, String e) {
											ToastOnly.show(context, "设置失败：" + e, Toast.LENGTH_LONG);
										}
									});
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).show();
		// Fills the title straight away and normalises the fields, e.g. an initial "8:5" becomes
		// "08:05".
		onDateChanged(null, 0, 0, 0);

		return dateTimePickDialog;
	}

	/**
	 * 实现时间监听事件
	 * 
	 * @param view
	 * @param hourOfDay
	 * @param minute
	 */
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// Any change to either picker recomputes both times.
		onDateChanged(null, 0, 0, 0);
	}

	/**
	 * Ignores all its parameters and reads only the two pickers. The zero year, month and day do
	 * not affect the "HH:mm" output, so hour 9 and minute 5 give "09:05".
	 */
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		Calendar startCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		startCalendar.set(0, 0, 0, start_timePicker.getCurrentHour(), start_timePicker.getCurrentMinute());
		endCalendar.set(0, 0, 0, timePicker.getCurrentHour(), timePicker.getCurrentMinute());

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		startTime = sdf.format(startCalendar.getTime());
		endTime = sdf.format(endCalendar.getTime());
		dateTimePickDialog.setTitle(startTime + "~" + endTime);
	}

	/**
	 * @function 按指定模式在字符串查找
	 * @param srcStr
	 *            ：需要查找的字符串
	 * @param pattern
	 *            ：模式
	 * @param indexOrLast
	 *            :"index"为取pattern 在srcStr里正向(.indexOf)第一次出现的位置; 否则为逆向(.lastIndexOf)
	 *            第一次出现的位置.
	 * @param frontOrBack
	 *            "front",则从源串起始至index;否则从index至末尾
	 * @return index前或后的子串
	 */

	public static String spliteString(String srcStr, String pattern, String indexOrLast, String frontOrBack) {
		// Returns "" when pattern is absent. With a one-character pattern, "a:b:c" split on ":"
		// gives "a" for "index" with "front", and "c" for any other mode with any other side.
		String result = "";
		int loc = -1;
		if (indexOrLast.equalsIgnoreCase("index")) {
			loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
		} else {
			loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
		}
		if (frontOrBack.equalsIgnoreCase("front")) {
			if (loc != -1)
				result = srcStr.substring(0, loc); // 截取子串
		} else {
			if (loc != -1)
				result = srcStr.substring(loc + 1, srcStr.length()); // 截取子串
		}
		return result;
	}
}
