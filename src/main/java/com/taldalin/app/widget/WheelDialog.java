/*
 * Shows three linked wheels for year, month and day and reports the confirmed choice as a
 * dash-separated year-month-day string. Two date strings are kept: date is the last confirmed
 * value, and tempDate follows the wheels while the user scrolls. Each scroll listener rebuilds
 * tempDate, and changing the year or the month resets the lower wheels to their first entry and
 * reloads the day count. Confirm copies tempDate into date and notifies WheelDialogListener.
 * Dismiss, reached on both confirm and cancel, drops any unconfirmed tempDate and splits date back
 * into its parts.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.taldalin.app.util.PixelsUtil;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;

import java.text.DecimalFormat;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelDialog extends Dialog {

	/**
	 * First year on the year wheel: wheel index i stands for YEAR + i, and initData sets the index
	 * to the current year minus YEAR.
	 */
	private static final int YEAR = 2015;

	private Context context;
	private WheelView yearWheelView;
	private WheelView monthWheelView;
	private WheelView daysWheelView;

	private Button confirmBotton;
	private Button cancelButton;

	private YearArrayAdapter yearArrayAdapter;
	private MonthArrayAdapter monthArrayAdapter;
	private DaysArrayAdapter daysArrayAdapter;

	private String year;
	private String month;
	private String day;
	private String date;
	/**
	 * Pending value built from the wheel positions; it becomes date only when confirm is pressed.
	 */
	private String tempDate;

	private WheelDialogListener listener;

	public WheelDialog(Context context) {
		super(context, R.style.WheelDialogStyle);
		this.context = context;
		setCanceledOnTouchOutside(false);
		int padding = PixelsUtil.Dp2Px(context, 20);
		// The padding keeps a 20 dp margin on each side while the window spans the full width.
		getWindow().getDecorView().setPadding(padding, 0, padding, 0);
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(wmlp);

		year = String.valueOf(TimeUtil.getYear());
		month = new DecimalFormat("00").format(TimeUtil.getMonth(true));
		day = new DecimalFormat("00").format(TimeUtil.getDay());
		// Both strings start as today with month and day padded to two digits, the same format the
		// adapters' getMonth and getDay return.
		date = tempDate = year + "-" + month + "-" + day;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_wheel_dialog_layout);
		initView();
	}

	@Override
	public void show() {
		super.show();

		if (yearWheelView != null && monthWheelView != null && daysWheelView != null) {
			yearWheelView.refreshDrawableState();
			monthWheelView.refreshDrawableState();
			daysWheelView.refreshDrawableState();
		}

	}

	@Override
	public void dismiss() {
		// This also runs after confirm, which has already copied tempDate into date, so the reset
		// keeps the confirmed value; after cancel it drops scrolled changes. The split relies on
		// date always holding three dash-separated parts.
		super.dismiss();
		tempDate = date;
		String[] dateParts = date.split("-");
		year = dateParts[0];
		month = dateParts[1];
		day = dateParts[2];
	}

	public String getFormatDate() {
		return date;
	}

	public String getNormalizeDate(boolean isStartDay) {
		// Appends the first or last moment of the day with a fixed +08:00 offset, so a start day
		// gives date followed by T00:00:00.00+08:00.
		return isStartDay ? date + "T00:00:00.00+08:00" : date + "T23:59:59.99+08:00";
	}

	private void initView() {
		yearWheelView = (WheelView) findViewById(R.id.year_whell_view);
		yearArrayAdapter = this.new YearArrayAdapter(context, YEAR);
		yearArrayAdapter.setTextSize(18);
		monthWheelView = (WheelView) findViewById(R.id.month_whell_view);
		monthArrayAdapter = this.new MonthArrayAdapter(context);
		monthArrayAdapter.setTextSize(18);
		daysWheelView = (WheelView) findViewById(R.id.days_whell_view);
		// The day adapter starts on the current year and month so that its count matches the day
		// wheel's starting position.
		daysArrayAdapter = this.new DaysArrayAdapter(context, TimeUtil.getYear(), TimeUtil.getMonth(true));
		daysArrayAdapter.setTextSize(18);
		cancelButton = (Button) findViewById(R.id.filter_cancel_button);
		confirmBotton = (Button) findViewById(R.id.filter_confirm_button);
		initData();
	}

	private void initData() {
		yearWheelView.setViewAdapter(yearArrayAdapter);
		yearWheelView.setCurrentItem(TimeUtil.getYear() - YEAR);
		yearWheelView.refreshDrawableState();
		monthWheelView.setViewAdapter(monthArrayAdapter);
		// getMonth(false) is used directly as a zero-based wheel index, while the constructor
		// formats getMonth(true) as the month text. The day index is the day of the month minus
		// one.
		monthWheelView.setCurrentItem(TimeUtil.getMonth(false));
		monthWheelView.refreshDrawableState();
		daysWheelView.setViewAdapter(daysArrayAdapter);
		daysWheelView.setCurrentItem(TimeUtil.getDay() - 1);
		daysWheelView.refreshDrawableState();
		initLis();
	}

	private void initLis() {
		yearWheelView.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}

			public void onScrollingFinished(WheelView wheel) {
				year = yearArrayAdapter.getYear(yearWheelView.getCurrentItem());
				int year = Integer.valueOf(WheelDialog.this.year);
				monthWheelView.setCurrentItem(0, true);
				monthWheelView.refreshDrawableState();
				// A new year always restarts at the first of January, so the day adapter is
				// reloaded for month 1 and tempDate gets 01 for both month and day.
				daysArrayAdapter.setYM(year, 1);
				daysWheelView.setCurrentItem(0, true);
				daysWheelView.refreshDrawableState();
				tempDate = WheelDialog.this.year + "-" + "01" + "-" + "01";
			}
		});

		monthWheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				year = yearArrayAdapter.getYear(yearWheelView.getCurrentItem());
				int year = Integer.valueOf(WheelDialog.this.year);
				month = monthArrayAdapter.getMonth(monthWheelView.getCurrentItem());
				int month = Integer.valueOf(WheelDialog.this.month);
				daysArrayAdapter.setYM(year, month);
				daysWheelView.setCurrentItem(0, true);
				daysWheelView.refreshDrawableState();
				// Picking a month restarts the day wheel at the first, since the old day may not
				// exist in the new month.
				tempDate = WheelDialog.this.year + "-" + WheelDialog.this.month + "-" + "01";
			}

		});

		daysWheelView.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {

			}

			public void onScrollingFinished(WheelView wheel) {
				year = yearArrayAdapter.getYear(yearWheelView.getCurrentItem());
				month = monthArrayAdapter.getMonth(monthWheelView.getCurrentItem());
				day = daysArrayAdapter.getDay(daysWheelView.getCurrentItem());
				// Only this listener takes the day from the wheel; the other two set it to 01.
				tempDate = WheelDialog.this.year + "-" + WheelDialog.this.month + "-" + WheelDialog.this.day;
			}
		});

		confirmBotton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// tempDate must be copied before dismiss, because dismiss rebuilds year, month and
				// day from date.
				date = tempDate;
				if (null != listener) {
					listener.onConfirm(getFormatDate());
				}
				dismiss();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setWheelDialogListener(WheelDialogListener listener) {
		this.listener = listener;
	}

	public interface WheelDialogListener {
		void onConfirm(String date);
	}

	// 年
	private class YearArrayAdapter extends AbstractWheelTextAdapter {

		protected YearArrayAdapter(Context context, int startYear) {
			super(context);
			start = startYear;
		}

		private int start = 2012;
		private int end = TimeUtil.getYear();

		@Override
		public int getItemsCount() {
			// Both ends are included, so the count is one more than the difference; end is read
			// once, when the adapter is built.
			return end - start + 1;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return (start + index) + "年";
		}

		public String getYear(int index) {
			return String.valueOf(start + index);
		}
	};

	// 月
	private class MonthArrayAdapter extends AbstractWheelTextAdapter {

		protected MonthArrayAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemsCount() {
			return 12;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return new DecimalFormat("00").format(index + 1) + "月";
		}

		public String getMonth(int index) {
			return new DecimalFormat("00").format(index + 1);
		}
	}

	// 日
	private class DaysArrayAdapter extends AbstractWheelTextAdapter {

		private int year = YEAR;
		private int month = TimeUtil.getMonth(true);

		protected DaysArrayAdapter(Context context, int year) {
			super(context);
			this.year = year;
		}

		protected DaysArrayAdapter(Context context, int year, int month) {
			super(context);
			this.year = year;
			this.month = month;
		}

		public void setYM(int year, int month) {
			// The invalidated event is sent before the new year and month are stored and the
			// changed event after, so the wheel redraws with the new day count.
			notifyDataInvalidatedEvent();
			this.year = year;
			this.month = month;
			notifyDataChangedEvent();
		}

		@Override
		public int getItemsCount() {
			// The day count comes from TimeUtil for the stored year and month, which is why setYM
			// must run whenever either of them changes.
			return TimeUtil.getActualMonthDays(this.year, this.month);
		}

		@Override
		protected CharSequence getItemText(int index) {
			return new DecimalFormat("00").format(index + 1) + "日";
		}

		public String getDay(int index) {
			return new DecimalFormat("00").format(index + 1);
		}

	};

}
