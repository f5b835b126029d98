/*
 * A filter dialog that collects a date range and three pick-list values, then hands them to a
 * callback supplied by the caller. onCreate sets the layout, binds the views and then wires the
 * listeners. The two arrays and the list passed to the constructor each feed a drop-down popup,
 * which writes the picked entry into its text view. Date fields open a date picker on click and
 * clear themselves when their right-hand icon is tapped. The query button reads back all five text
 * views, turning the placeholder text into empty strings, and the clear label resets them all.
 */
package com.taldalin.app.shopkeeper.widget;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.util.List;

public class RushBuy_GroupBuyRecordDialog extends Dialog {

    @Bind(R.id.tv_BeginTime)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime)
    TextView mTvEndTime;
    @Bind(R.id.tv_Status)
    TextView mTvStatus;
    @Bind(R.id.Button)
    Button mButton;
    @Bind(R.id.tv_BaoHuoTypeName)
    TextView mTvBaoHuoType;
    @Bind(R.id.tv_QiHao)
    TextView mTvQiHao;
    @Bind(R.id.tv_clear)
    TextView mTvClear;

    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Year, zero-based month and day used as the starting date of both pickers; date() sets them
     * to today before each picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Entries listed by the status popup; null gives an empty list.
     */
    private String[] mOperateId;
    /**
     * Entries listed by the mTvBaoHuoType popup; null gives an empty list.
     */
    private String[] mCLS;
    /**
     * Entries listed by the mTvQiHao popup; null gives an empty list.
     */
    private List<String> mQiHao;
    /**
     * Each popup field gets a fresh window every time its anchor is tapped, so it stays null until
     * the first tap.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow1;
    private PopupWindow mPopupWindow2;

    /**
     * Only stores its arguments; the views do not exist until onCreate runs, and the entries are
     * read later, each time a popup list is drawn or clicked.
     */
    public RushBuy_GroupBuyRecordDialog(Context context, OnClickListener onClickListener, String[] operateId, String[] CLS, List<String> QiHao) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mOnClickListener = onClickListener;
        mOperateId = operateId;
        mCLS = CLS;
        mQiHao = QiHao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks the annotated
        // views up in it and initLister then uses them.
        setContentView(R.layout.dialog_rush_buy_group_buy_record);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

        // One triangle drawable instance, sized to a square of x20dp, is shared by all three
        // pick-list fields; setCompoundDrawables uses the drawable's own bounds, so setBounds is
        // what gives it a size.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int len = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, len, len);
        mTvStatus.setCompoundDrawables(null, null, drawable, null);
        mTvBaoHuoType.setCompoundDrawables(null, null, drawable, null);
        mTvQiHao.setCompoundDrawables(null, null, drawable, null);

        // The close icon goes in the right-hand slot (index 2) of both date fields; the touch
        // listeners below check that slot and treat taps over it as clear requests.
        Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, len, len);
        mTvBeginTime.setCompoundDrawables(null, null, closeDrawable, null);
        mTvEndTime.setCompoundDrawables(null, null, closeDrawable, null);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLister() {
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the popup each time at the anchor's current measured width, so the list
                // is as wide as the field; isShowing is checked on the newly built window.
                initPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });

        mTvBaoHuoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindow1(mTvBaoHuoType.getMeasuredWidth());
                if (!mPopupWindow1.isShowing()) {
                    mPopupWindow1.showAsDropDown(mTvBaoHuoType);
                }
            }
        });

        mTvQiHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindow2(mTvQiHao.getMeasuredWidth());
                if (!mPopupWindow2.isShowing()) {
                    mPopupWindow2.showAsDropDown(mTvQiHao);
                }
            }
        });


        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, pressing the button does nothing.
                if (mOnClickListener != null) {
                    String beginTime = mTvBeginTime.getText().toString();
                    String endTime = mTvEndTime.getText().toString();
                    // When both dates are the same day, the end date is moved one day later so the
                    // range covers that whole day. For example, begin and end both Y-03-05 sends
                    // end Y-03-06, one calendar day later. An empty begin date is left alone.
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);
                    }
                    // "请选择" is the placeholder the clear label puts back, so an unpicked field is
                    // sent as an empty string; empty date fields are sent as they are.
                    String status = mTvStatus.getText().toString();
                    String baoHuoType = mTvBaoHuoType.getText().toString();
                    String qiHao = mTvQiHao.getText().toString();
                    mOnClickListener.query(beginTime, endTime,
                            status.equals("请选择") ? "" : status,
                            baoHuoType.equals("请选择") ? "" : baoHuoType,
                            qiHao.equals("请选择") ? "" : qiHao);
                }
            }
        });

        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the picker start to today first, so each picker opens on the current date
                // rather than on the last pick.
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

        // Handles taps on the clear icon. Events other than ACTION_UP return false, so normal
        // press handling, and with it the click that opens the picker, goes on. An UP whose x lies
        // past width minus right padding minus x30dp clears the text and returns true, which
        // consumes it so no click fires. For example, width 300, padding 10 and x30dp of 45 put
        // the edge at 245: an UP at 260 clears the field, while one at 200 falls through to the
        // click.
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getX() > mTvBeginTime.getWidth()
                            - mTvBeginTime.getPaddingRight()
                            - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mTvBeginTime.setText("");
                    } else {
                        return false;
                    }
                }
                return true;
            }
        });

        // Same clear-icon handling as the begin field, applied to the end field.
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getX() > mTvEndTime.getWidth()
                            - mTvEndTime.getPaddingRight()
                            - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mTvEndTime.setText("");
                    } else {
                        return false;
                    }
                }
                return true;
            }
        });

        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both dates and puts the placeholder back in each pick-list field, which
                // the query button then sends as an empty string.
                mTvBeginTime.setText("");
                mTvEndTime.setText("");
                mTvStatus.setText("请选择");
                mTvBaoHuoType.setText("请选择");
                mTvQiHao.setText("请选择");
            }
        });

    }

    private void beginTimePickerDialog() {
        // The chosen date is written as yyyy-MM-dd through format; picking a date does not send a
        // query by itself.
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            // onStop is replaced with an empty body, so the inherited stop behaviour does not run
            // when the picker closes.
            @Override
            protected void onStop() {

            }
        };
        // A back press or a touch outside dismisses the picker and leaves the field unchanged.
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Mirror of beginTimePickerDialog, writing into the end field.
     */
    private void endTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Turns a yyyy-MM-dd string into epoch milliseconds in the default time zone. It removes the
     * dashes, appends "0000" for hour and minute, and parses the result with yyyyMMddhhmm. An
     * empty string returns 0, and a ParseException is printed and also leaves 0.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliseconds;
    }

    /**
     * Builds the date with format and strips its dashes before passing it on, so the string
     * overload finds no dashes to remove and only appends the hour and minute.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        String time = format(year, monthOfYear, dayOfMonth).replaceAll("-", "");
        return getMilliseconds(time);
    }

    /**
     * monthOfYear is zero-based, as Calendar and DatePicker give it, so it is raised by one, and
     * month and day are padded to two digits: monthOfYear 2 and day 5 give the year followed by
     * "-03-05".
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
        // Reads the device's current date in the default time zone; MONTH stays zero-based, which
        // is what DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the status drop-down: a focusable popup with the given width and the height of its
     * content, listing mOperateId. Picking an entry writes it into mTvStatus and dismisses the
     * popup.
     */
    private void initPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mPopupWindow = new PopupWindow(popupWindowView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mPopupWindow.setBackgroundDrawable(dw);
        // Returns false, so touches on the popup's root are not consumed and still reach the list.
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
                // A null array shows an empty list rather than failing.
                return mOperateId != null ? mOperateId.length : 0;
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId return fixed values; the item click reads the array by
                // position directly instead.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // Reuses a recycled row and its holder when one is passed in, and inflates and
                // tags a new row only when none is.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.text.setText(mOperateId[position]);
                return view;

            }

            class ViewHolder {
                TextView text;
            }
        });

        //popupWindow点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the same array the adapter drew from, so the text matches the
                // tapped row.
                mTvStatus.setText(mOperateId[position]);
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Same construction as initPopupWindow, but it lists mCLS and writes the pick into
     * mTvBaoHuoType.
     */
    private void initPopupWindow1(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mPopupWindow1 = new PopupWindow(popupWindowView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mPopupWindow1.setBackgroundDrawable(dw);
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
                return mCLS != null ? mCLS.length : 0;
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
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.text.setText(mCLS[position]);
                return view;

            }

            class ViewHolder {
                TextView text;
            }
        });

        //popupWindow点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mTvBaoHuoType.setText(mCLS[position]);
                mPopupWindow1.dismiss();
            }
        });

    }

    /**
     * Same construction again, listing the mQiHao list and writing the pick into mTvQiHao.
     */
    private void initPopupWindow2(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mPopupWindow2 = new PopupWindow(popupWindowView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mPopupWindow2.setBackgroundDrawable(dw);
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
                // A null list shows an empty popup rather than failing.
                return mQiHao != null ? mQiHao.size() : 0;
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
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.text.setText(mQiHao.get(position));
                return view;

            }

            class ViewHolder {
                TextView text;
            }
        });

        //popupWindow点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mTvQiHao.setText(mQiHao.get(position));
                mPopupWindow2.dismiss();
            }
        });

    }

    /**
     * Receives the five filter values when the query button is pressed. Unpicked selections arrive
     * as empty strings, and a same-day range arrives with the end date already moved one day
     * later.
     */
    public interface OnClickListener {
        void query(String startTime, String endTime, String status, String baoHuo, String qihao);
    }
}
