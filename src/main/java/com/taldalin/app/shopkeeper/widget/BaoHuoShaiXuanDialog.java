/*
 * Shows a filter dialog where the user picks a begin and end date, a status from a dropdown list
 * and an operator text, then hands them to a callback on confirm. onCreate inflates the layout,
 * binds the views and installs the listeners. A date tap opens a DatePickerDialog set to today,
 * and a tap on the clear icon at a date field's right edge empties that field. The status field
 * opens a PopupWindow that lists the constructor's strings. On confirm the status label becomes a
 * code, a same-day range is widened by one day, and setSure receives the four strings.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaoHuoShaiXuanDialog extends Dialog {
    private final Context mContext;
    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatus;
    @Bind(R.id.edt_Operator_shaixuan_dialog)
    EditText mEdtOperator;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    @Bind(R.id.ll_Operator_shaixuan_dialog)
    LinearLayout mLlOperator;
    /**
     * Receives the confirmed filter; when it is null, the confirm button does nothing.
     */
    private BaoHuoShaiXuanInteface mInteface;
    /**
     * Labels shown in the status dropdown, one list row per entry.
     */
    private final String[] mStrings;
    /**
     * Year, zero-based month and day that the next date picker opens on. date() refreshes them
     * right before each picker is built.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Rebuilt by initPopupWindow on every status tap; the item click handler uses it to dismiss
     * the list.
     */
    private PopupWindow mPopupWindow;

    public BaoHuoShaiXuanDialog(Context context, BaoHuoShaiXuanInteface inteface, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        mStrings = strings;
        // Touching outside the dialog closes it without calling the callback.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baohuo_shaixuan_dialog);

        initView();
        initLister();
    }

    /**
     * Must run after setContentView, since ButterKnife.bind finds the views in the content view.
     */
    private void initView() {
        ButterKnife.bind(this);

        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int x20dp = (int) getContext().getResources().getDimension(R.dimen.x20dp);

        // setCompoundDrawables draws the drawable at its own bounds, so without setBounds the icon
        // would have no size. Both icons are sized x20dp square.
        drawable.setBounds(0, 0, x20dp, x20dp);
        mTvStatus.setCompoundDrawables(null, null, drawable, null);

        Drawable drawableDate = getContext().getResources().getDrawable(R.drawable.dish_close);
        drawableDate.setBounds(0, 0, x20dp, x20dp);
        // One drawable object serves as the clear icon of both date fields.
        mTvBeginTime.setCompoundDrawables(null, null, drawableDate, null);
        mTvEndTime.setCompoundDrawables(null, null, drawableDate, null);
    }

    private void initLister() {
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new window is built on each tap, so its width matches the status field's
                // current measured width.
                initPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) mPopupWindow.showAsDropDown(mTvStatus);
            }
        });

        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {

                    // 0待处理，1已处理，2不通过，-1已删除，未选择时为空
                    String status = mTvStatus.getText().toString();
                    // Any label other than these five, such as an extra entry in the dropdown
                    // strings, is sent unchanged as the status.
                    if ("请选择".equals(status)) status = "";
                    else if ("待处理".equals(status)) status = "0";
                    else if ("已处理".equals(status)) status = "1";
                    else if ("不通过".equals(status)) status = "2";
                    else if ("已删除".equals(status)) status = "-1";

                    // 获取开始结束时间
                    String beginTime = mTvBeginTime.getText().toString();
                    String endTime = mTvEndTime.getText().toString();

                    // 开始和结束为同一天时，结束时间顺延一天
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        // For equal non-empty dates, the end is parsed, moved one calendar day on
                        // and reformatted as yyyy-MM-dd. Calendar.add rolls day 31 of a 31-day
                        // month over to day 01 of the next month. Two empty strings skip this step
                        // and pass through empty.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);
                    }

                    // The callback gets begin and end as yyyy-MM-dd or empty, the status code or
                    // empty, and the operator text as typed.
                    mInteface.setSure(beginTime, endTime, status, mEdtOperator.getText().toString());
                }
            }
        });

        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() runs first so the picker opens on today's date. Before its first call the
                // stored fields are all 0.
                date();
                beginTimePickerDialog();
            }
        });

        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });

        // 点击右侧关闭图标时清空日期
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the clear icon set
                // in initView.
                Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
                if (drawable == null) return false;
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) return false;

                Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " +
                        mTvBeginTime.getWidth() + ",   " +
                        mTvBeginTime.getPaddingRight() + ",   " +
                        drawable.getIntrinsicWidth());

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release within x30dp of the inner right edge (width minus right padding)
                    // counts as a tap on the icon. The text is cleared and true is returned, which
                    // consumes the touch so the click listener does not open a picker. Any other
                    // touch returns false and goes on to normal click handling.
                    if (motionEvent.getX() > (mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight()
                            - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mTvBeginTime.setText("");
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
                return true;
            }

        });

        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same clear-icon handling as for the begin date, applied to the end date field.
                Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
                if (drawable == null) return false;
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) return false;

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getX() > (mTvEndTime.getWidth() - mTvEndTime.getPaddingRight()
                            - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mTvEndTime.setText("");
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    private void beginTimePickerDialog() {
        // The chosen date is written as yyyy-MM-dd text through format, and the confirm handler
        // later reads that text back.
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            // onStop is overridden with an empty body, so DatePickerDialog's own onStop code does
            // not run when this picker stops.
            @Override
            protected void onStop() {
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    private void endTimePickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            // Same empty onStop override as in the begin picker.
            @Override
            protected void onStop() {
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    /**
     * Parses a yyyy-MM-dd or yyyyMMdd string by stripping the dashes and appending "0000" for hour
     * and minute. An empty string or a parse failure yields 0.
     */
    private long getMilliseconds(String date) {
        long timestmp = 0;
        try {
            if (!"".equals(date)) {
                date = date.replaceAll("-", "");
                String dateString = date + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                timestmp = sdf.parse(dateString).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestmp;
    }

    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        // Turns picker values into milliseconds by formatting them and reusing the string parser.
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * monthOfYear is zero-based, as Calendar and DatePicker supply it, so one is added. Month and
     * day are zero-padded to two digits, so month 0 and day 5 end in "-01-05".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    private void date() {
        // Reads today's date in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

    }

    private void initPopupWindow(int width) {
        View rootView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The popup is created focusable, so it takes focus while it is shown.
        mPopupWindow = new PopupWindow(rootView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView mListview = (ListView) rootView.findViewById(R.id.ll_popup_window);

        mListview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null label array shows an empty list instead of failing.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
//                不等于空的是获取过后被回收的，而等于空的需要重新获取。
                ViewHolder holder;
                // A recycled row carries its ViewHolder in the tag, so findViewById runs only when
                // a row is first inflated.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);

                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder); //view和holder关联
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.text.setText(mStrings[i]);
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen label replaces the status text, and the confirm handler maps it to a
                // code later.
                mTvStatus.setText(mStrings[i]);

                //隐藏popwindow
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * mLlOperator is bound in onCreate, so call this only after the dialog has been shown; before
     * that the field is null.
     */
    public void setOperatorVisibility(int visibility) {
        mLlOperator.setVisibility(visibility);
    }

    /**
     * Implemented by the caller to receive the confirmed filter values.
     */
    public interface BaoHuoShaiXuanInteface {
        void setSure(String beginTime, String endTime, String status, String operator);
    }

}
