/*
 * Shows a filter dialog for records, with begin and end dates, a status picked from a dropdown
 * list and an operator name, and hands the choices to a callback. onCreate sets the layout, binds
 * the views, then wires the listeners. Tapping a date opens a date picker that starts on today,
 * and tapping the icon at the right of a date clears it. Tapping the status opens a popup list
 * built from the labels given to the constructor. The filter button turns the status label into a
 * code, moves the end date one day forward and passes all four values to the callback.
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
import java.util.Locale;

public class FreshFoodRecordShaiXuanDialog extends Dialog {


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
    private Context mContext;
    /**
     * May be null, in which case the filter button does nothing.
     */
    private BaoHuoShaiXuanInteface mInteface;
    private PopupWindow mPopupWindow;
    /**
     * Labels shown in the status popup; a null array gives an empty list.
     */
    private String[] mStrings;
    /**
     * Starting values for the date pickers, refreshed by date() just before each picker opens;
     * mMonth is zero-based, as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    @Bind(R.id.ll_Operator_shaixuan_dialog)
    LinearLayout mLlOperator;

    /**
     * Keeps the context for the date pickers, the callback and the status labels; the views exist
     * only after onCreate runs.
     */
    public FreshFoodRecordShaiXuanDialog(Context context, BaoHuoShaiXuanInteface l, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = l;
        mStrings = strings;
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fresh_food_record_shaixuan_dialog);
        // initView must come before initLister, since the listeners are attached to the views it
        // binds.
        initView();
        initLister();
    }

    private void initView() {
        // Binding has to follow setContentView so the ids can be found in the dialog's layout.
        ButterKnife.bind(this);

        Drawable sanjiao = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimension = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        sanjiao.setBounds(0, 0, dimension, dimension);//必须设置图片大小，否则不显示
        mTvStatus.setCompoundDrawables(null, null, sanjiao, null);

        // The same drawable object goes on both date views; the touch listeners below read it back
        // from slot 2, the right side.
        Drawable close = getContext().getResources().getDrawable(R.drawable.dish_close);
        close.setBounds(0, 0, dimension, dimension);//必须设置图片大小，否则不显示
        mTvBeginTime.setCompoundDrawables(null, null, close, null);
        mTvEndTime.setCompoundDrawables(null, null, close, null);
    }

    private void initLister() {
        //设置状态
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap and takes the status view's current measured
                // width, so the list lines up under it.
                initPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });
        //筛选按钮
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    String status = mTvStatus.getText().toString();
                    // Each of the five fixed labels maps to a code: the placeholder to empty, the
                    // others to 0, 1, 2 and -1. Any other text, such as a label from the
                    // constructor's array that is not among these, is passed unchanged.
                    if ("请选择".equals(status)) {
                        status = "";
                    } else if ("待处理".equals(status)) {
                        status = "0";
                    } else if ("已处理".equals(status)) {
                        status = "1";
                    } else if ("不通过".equals(status)) {
                        status = "2";
                    } else if ("已删除".equals(status)) {
                        status = "-1";
                    }

                    String beginTime = mTvBeginTime.getText().toString();
                    //结束时间 +1天
                    String endTime = mTvEndTime.getText().toString();
                    if (!"".equals(endTime)) {
                        // Moves the end date forward one calendar day,
                        // so day 05 becomes day 06. An empty end date is sent as empty.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        // Adding to DAY_OF_MONTH rolls over month and year, so the last day of a
                        // month becomes day 01 of the next month.
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        endTime = sdFormatter.format(nowTime);
                    }
                    // The begin date goes out as shown, the end date one day later, and the
                    // operator text as typed, possibly empty.
                    mInteface.setSure(beginTime,endTime,status,mEdtOperator.getText().toString());
                }
            }
        });
        //开始时间
        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() runs first so the picker opens on today rather than on the last chosen
                // date.
                date();
                beginTimePickerDialog();
            }
        });
        //结束时间
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                Log.d("onTouch", "onTouch: " + "motionEvent.getX() " + motionEvent.getX() + ",   " + mTvBeginTime.getWidth()
                        + ",   " + mTvBeginTime.getPaddingRight() + ",   " + drawable.getIntrinsicWidth());
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The tap hits the clear icon when its x lies in the x30dp-wide strip just
                    // left of the right padding; for example, width 300, padding 10 and a 30-pixel
                    // strip give a threshold of 260. Returning true consumes the event so the
                    // click listener does not also open the picker, while false lets the click
                    // through.
                    if (motionEvent.getX() > mTvBeginTime.getWidth()
                            - mTvBeginTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mTvBeginTime.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Same clear test as for the begin date.
                    if (motionEvent.getX() > mTvEndTime.getWidth()
                            - mTvEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mTvEndTime.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    //开始时间
    private void beginTimePickerDialog() {
        // The chosen date is written as yyyy-MM-dd through format(), the form the filter button
        // parses back.
        final DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }

        }, mYear, mMonth, mDay) {
            // onStop gets an empty body, so stopping the picker runs none of the inherited stop
            // handling and the text changes only through onDateSet.
            @Override
            protected void onStop() {
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    //结束时间
    private void endTimePickerDialog() {
        // Works like the begin picker but writes into the end date view.
        final DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
            }

        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    //将 yyyy-MM-dd 转换为毫秒数
    private long getMilliseconds(String format) {
        // Returns 0 for an empty string, and also when parsing fails, after printing the stack
        // trace.
        long time = 0;
        try {
            if (!"".equals(format)) {
                // Dashes are removed and four zeros appended for hours and minutes, so yyyy-MM-dd
                // text becomes twelve digits matching the pattern below.
                format = format.replaceAll("-", "") + "0000";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmm");
                time = simpleDateFormat.parse(format).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    //将 year,month,dayOfMonth 转换为毫秒数，转换精确到天
    private long getMilliseconds(int year, int month, int dayOfMonth) {
        return getMilliseconds(format(year, month, dayOfMonth).replaceAll("-", ""));
    }

    //将年月日转换为 yyyy-MM-dd
    private String format(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added; for example, monthOfYear 2 and dayOfMonth 7
        // give month "03" and day "07".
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
        // Calendar.getInstance uses the device's default time zone and locale.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
    }

    private void initPopupWindow(int width) {
        View inflate = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Passing true makes the popup focusable, so it takes touches and key presses while it is
        // open.
        mPopupWindow = new PopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

        // Returning false leaves touches to the list rows.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // 如果有其他的处理每个Item的事件，这里要返回false
                return false;

            }
        });

        ListView listView = (ListView) inflate.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null label array yields an empty list instead of failing.
                return mStrings != null ? mStrings.length : 0;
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
                ViewHolder vh;
                // Rows are recycled: a new row is inflated only when none is offered, and its text
                // view is cached in the tag for reuse.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    vh = new ViewHolder();
                    vh.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(vh);
                } else {
                    vh = (ViewHolder) convertView.getTag();
                }
                vh.text.setText(mStrings[position]);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label becomes the status text that the filter button later maps to a
                // code.
                mTvStatus.setText(mStrings[position]);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置经营员一栏的可见性
     */
    public void setOperatorVisibility(int visibility){
        // mLlOperator is bound in onCreate, so call this only after the dialog has been created,
        // for example after show().
        mLlOperator.setVisibility(visibility);
    }

    /**
     * The callback receives the begin date, the end date already moved one day forward, the status
     * code and the operator text.
     */
    public interface BaoHuoShaiXuanInteface {
        void setSure(String beginTime, String endTime, String status, String edtName);
    }

}
