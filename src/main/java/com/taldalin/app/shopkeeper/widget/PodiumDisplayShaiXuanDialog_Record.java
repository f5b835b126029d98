/*
 * A filter dialog in which the user picks a check result from a drop-down list, types two text
 * values and chooses begin and end dates; Confirm then hands all five values to a callback.
 * onCreate sets the layout, binds the views, adds the icons and then attaches the listeners. The
 * date listeners share mYear, mMonth and mDay, which date() fills before each picker opens. The
 * result field rebuilds mRefundStatusPopupWindow on every tap. Confirm turns the result labels
 * into codes and stretches the dates to whole days before calling setSure, and the dialog itself
 * stays open.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PodiumDisplayShaiXuanDialog_Record extends Dialog {
    private final Context mContext;
    /**
     * Options shown in the result drop-down; when null, the list shows no rows because getCount
     * returns 0.
     */
    private String [] mStrings;
    @Bind(R.id.CheckResult_podium_display_record_dialog)
    TextView mCheckResult;
    @Bind(R.id.DTname_podium_display_record_dialog)
    EditText mDTname;
    @Bind(R.id.QiHao_podium_display_record_dialog)
    EditText mQiHao;
    @Bind(R.id.BeginUpTime_podium_display_record_dialog)
    TextView mBeginUpTime;
    @Bind(R.id.EndUpTime_podium_display_record_dialog)
    TextView mEndUpTime;
    @Bind(R.id.cancel_podium_display_record_dialog)
    TextView mCancel;
    @Bind(R.id.confirm_podium_display_record_dialog)
    TextView mConfirm;
    /**
     * Receiver of the confirmed filter; when it is null, Confirm does nothing.
     */
    private PodiumDisplayRecordInteface mInteface;

    public PodiumDisplayShaiXuanDialog_Record(Context context,PodiumDisplayRecordInteface inteface,String[] strings){
        super(context, R.style.agree_dialog);
        mContext =context;
        mStrings=strings;
        mInteface=inteface;
        setCanceledOnTouchOutside(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.podium_display_record_dialog);
        initView();
        // initView must run first because the listeners are attached to fields that
        // ButterKnife.bind assigns there.
        initLister();
    }

    private void initView() {
        // Fills the @Bind fields through the generated ViewBinder; every line below reads those
        // fields.
        ButterKnife.bind(this);
        //右侧图标
        Drawable dropDownArrow=getContext().getResources().getDrawable(R.drawable.daosanjiao);
        // Both icons get this square size through setBounds, which setCompoundDrawables needs
        // because it draws a drawable only within the bounds already set on it.
        int iconSize = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        dropDownArrow.setBounds(0,0,iconSize,iconSize);//图标的大小
        mCheckResult.setCompoundDrawables(null,null,dropDownArrow,null);
        Drawable closeDrawable=getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0,0,iconSize,iconSize);//图标的大小
        mBeginUpTime.setCompoundDrawables(null,null,closeDrawable,null);
        mEndUpTime.setCompoundDrawables(null,null,closeDrawable,null);
    }
    private void initLister() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCheckResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and sized to the field's measured width, so the
                // list lines up under the field.
                initPopupWindow(mCheckResult.getMeasuredWidth());
                if (!mRefundStatusPopupWindow.isShowing()){
                    mRefundStatusPopupWindow.showAsDropDown(mCheckResult);
                }
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface!=null){
                    // The label 合格 becomes "1" and 不合格 becomes "0"; any other text, including
                    // empty, is passed on unchanged.
                    String check_result = mCheckResult.getText().toString();
                    if ("合格".equals(check_result)){
                        check_result="1";
                    }else if ("不合格".equals(check_result)){
                        check_result="0";
                    }
                    String DTname = mDTname.getText().toString();
                    String qiHao = mQiHao.getText().toString();
                    String beginUptime = mBeginUpTime.getText().toString();
                    // An empty date stays empty so no bound is sent; otherwise a picked day D
                    // becomes "D 00:00:00" here and "D 23:59:59" for the end, so the range covers
                    // both whole days.
                    if ("".equals(beginUptime))
                        beginUptime="";
                    else
                        beginUptime=beginUptime+" 00:00:00";
                    String endUptime= mEndUpTime.getText().toString();
                    if ("".equals(endUptime))
                        endUptime="";
                    else
                        endUptime=endUptime+" 23:59:59";
                    // The callback gets the result code, the two typed strings and two timestamps
                    // that may be empty; the dialog is not dismissed here.
                    mInteface.setSure(check_result,DTname,qiHao,beginUptime,endUptime);
                }
            }
        });
        mBeginUpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() resets the start to today on every tap, so the picker opens on the
                // current date, not on the date already in the field.
                date();
                timePickerDialog(mBeginUpTime);
            }
        });
        mEndUpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mEndUpTime);
            }
        });
        mBeginUpTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the close icon set
                // in initView.
                Drawable right = mBeginUpTime.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (right == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                //如果点击位置不在右边图片的范围内，不再处理
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();
                    //抬起的位置要大于 右边图片显示的开始位置
                    if (x > (mBeginUpTime.getWidth() - mBeginUpTime.getPaddingRight() - ((int) getContext().getResources().getDimension(R.dimen.x30dp)))) {
                        //把文本变为空
                        mBeginUpTime.setText("");
                    }else{
                        // Releases left of the zone return false, so the view's own handling runs
                        // and the click opens the date picker.
                        return false;
                    }
                }else{
                    return false;
                }
                return true;
            }
        });
        mEndUpTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same clearing logic as the begin field, applied to the end field and its own
                // width and padding.
                Drawable right = mEndUpTime.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (right == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                //如果点击位置不在右边图片的范围内，不再处理
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();
                    //抬起的位置要大于 右边图片显示的开始位置
                    if (x > (mEndUpTime.getWidth() - mEndUpTime.getPaddingRight() - ((int) getContext().getResources().getDimension(R.dimen.x30dp)))) {
                        //把文本变为空
                        mEndUpTime.setText("");
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
                return true;
            }
        });
    }
    /**
     * Callback for the confirmed filter; each date bound is either empty or a full "yyyy-MM-dd
     * HH:mm:ss" string.
     */
    public interface PodiumDisplayRecordInteface{
        void setSure(String CheckResult,String dtName,String qiHao,String beginUpTime,String endUpTime);
    }
    /**
     * Start date for the picker; mMonth is zero-based, like Calendar.MONTH and DatePickerDialog's
     * month argument.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Opens a date picker and writes the chosen day into whichever field was passed in, so one
     * method serves both date fields.
     */
    private void timePickerDialog(final TextView textView) {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(mContext,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The chosen date goes in as yyyy-MM-dd, the form Confirm later appends the time
                // of day to.
                textView.setText(format(year, monthOfYear, dayOfMonth));

            }
        }, mYear, mMonth, mDay)
        {
            @Override
            protected void onStop() {
            }
        };
        // The picker can be closed by back or by an outside touch, leaving the field unchanged.
        mDatePickerDialog.setCancelable(true);
        mDatePickerDialog.setCanceledOnTouchOutside(true);
        mDatePickerDialog.setTitle("请选择日期");
        mDatePickerDialog.show();
    }
    private long getMilliseconds(String timeHHmmss) {
        long milionSeconds=0;
        try {
            if (!"".equals(timeHHmmss)){
                timeHHmmss = timeHHmmss.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milionSeconds = sdf.parse(timeHHmmss).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milionSeconds;
    }
    private long getMilliseconds(int year,int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }
    /**
     * Converts the picker's zero-based month to a padded one-based month; monthOfYear 0 and
     * dayOfMonth 7 give month "01" and day "07".
     */
    private String format(int year,int monthOfYear, int dayOfMonth){
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if(month.length() == 1){
            month = "0" + month;
        }
        if(day.length() == 1){
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * Must run before timePickerDialog, which reads these three fields as the start date.
     */
    private void date(){
        // 取当前日期作为DatePickerDialog的初始日期
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }
    private PopupWindow mRefundStatusPopupWindow;
    private void initPopupWindow(int Width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The last argument makes the window focusable, so it takes touches and keys ahead of the
        // dialog while it is open.
        mRefundStatusPopupWindow = new PopupWindow(popupWindowView, Width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 在弹出窗口之外触摸仅仅使它消失
        // 还需要设置背景
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mRefundStatusPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //true ：事件结束
                //false ：继续处理
                return false;
            }
        });
        ListView ll_popup = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        // The adapter reads mStrings directly, so it shows the options given to the constructor.
        ll_popup.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mStrings!=null?mStrings.length:0;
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
                // Rows are recycled: a row is inflated and its holder stored in the tag only when
                // view is null, otherwise the holder is read back from the tag.
                ViewHolder holder = null;
                if (view==null){
                    view= getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder=new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                }else{
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mStrings[i]);
                return view;
            }
            class ViewHolder{
                TextView text;
            }
        });
        ll_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the picked option into the result field, where Confirm later maps it to a
                // code, then closes the list.
                mCheckResult.setText(mStrings[i]);
                mRefundStatusPopupWindow.dismiss();
            }
        });
    }
}
