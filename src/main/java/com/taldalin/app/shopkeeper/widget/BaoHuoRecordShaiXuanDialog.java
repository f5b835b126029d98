/*
 * Shows a filter dialog for records and reports the chosen filters through a callback. The user
 * picks begin and end dates in date pickers, a status from a popup list of the supplied labels,
 * and a type from a second popup built from module beans, and can type an operator. onCreate
 * inflates the layout, binds the views and then attaches the listeners, which read those bound
 * fields. The views themselves hold the state: the date views hold yyyy-MM-dd text and the type
 * view's tag holds the chosen code. The confirm button turns this state into strings for the
 * callback, and the clear button resets it.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetBaoHuoModuleBean;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaoHuoRecordShaiXuanDialog extends Dialog {

  /**
   * Passed to the date pickers as their context.
   */
  private final Context mContext;

  @Bind(R.id.tv_BeginTime_shaixuan_dialog)   TextView mTvBeginTime;
  @Bind(R.id.tv_EndTime_shaixuan_dialog)     TextView mTvEndTime;
  @Bind(R.id.tv_Status_shaixuan_dialog)      TextView mTvStatus;
  @Bind(R.id.edt_Operator_shaixuan_dialog)   EditText mEdtOperator;
  @Bind(R.id.btn_shaixuan_dialog)            Button   mBtnShaixuanDialog;
  @Bind(R.id.ll_Operator_shaixuan_dialog)    LinearLayout mLlOperator;
  @Bind(R.id.tv_BaoHuoTypeName) TextView      mTvBaoHuoType;
  @Bind(R.id.tv_clear) TextView     mTvClear;

  /**
   * May be null, in which case the confirm button does nothing.
   */
  private BaoHuoShaiXuanInteface mInteface;
  /**
   * Rows of the status popup. Only labels that match the texts checked in the confirm handler
   * become numeric codes; any other label is sent as shown.
   */
  private final String[]   mStrings;

  /**
   * Tapping outside the dialog closes it.
   */
  public BaoHuoRecordShaiXuanDialog(Context context,BaoHuoShaiXuanInteface inteface,String[] strings
                                  ,List<GetBaoHuoModuleBean.DataBean> baoHuoModule) {
    super(context, R.style.agree_dialog);
    mContext = context;
    mInteface = inteface;
    mStrings = strings;
    mBaoHuoModule = baoHuoModule;
    setCanceledOnTouchOutside(true);
  }

  /**
   * The layout must be set before initView binds views from it, and binding must happen before
   * initLister, whose listeners use the bound fields.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_baohuo_record_shaixuan);
    initView();
    initLister();
  }

  /**
   * setCompoundDrawables draws each drawable at its own bounds, so each icon is given an x20dp
   * square first. The status and type views share one arrow instance, and the two date views share
   * one close icon. The close icon marks the area that the touch listeners treat as a clear
   * button.
   */
  private void initView() {
    ButterKnife.bind(this);
    Drawable drawable =
        getContext().getResources().getDrawable(R.drawable.daosanjiao);
    int dp20 = (int) getContext().getResources().getDimension(R.dimen.x20dp);
    drawable.setBounds(0, 0, dp20, dp20);
    mTvStatus.setCompoundDrawables(null, null, drawable, null);
    mTvBaoHuoType.setCompoundDrawables(null, null, drawable, null);
    Drawable dishClose =
        getContext().getResources().getDrawable(R.drawable.dish_close);
    dishClose.setBounds(0, 0, dp20, dp20);
    mTvBeginTime.setCompoundDrawables(null, null, dishClose, null);
    mTvEndTime.setCompoundDrawables(null, null, dishClose, null);
  }

  /**
   * Both popups are built again on every tap of their view.
   */
  private PopupWindow mPopupWindow;
  private PopupWindow mPopupWindow1;
  /**
   * Refreshed by date() before each picker opens, so a picker always starts on today.
   */
  private int mYear;
  private int mMonth;
  private int mDay;
  /**
   * Popup rows and click positions index into this list in the same order.
   */
  private List<GetBaoHuoModuleBean.DataBean> mBaoHuoModule;

  private void initLister() {
    mTvStatus.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A new popup is built at the status view's measured width, so the list is as wide as the
        // field.
        initPopupWindow(mTvStatus.getMeasuredWidth());
        if(!mPopupWindow.isShowing()){
          mPopupWindow.showAsDropDown(mTvStatus);
        }
      }
    });
    mTvBaoHuoType.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        initPopupWindow1(mTvBaoHuoType.getMeasuredWidth());
        if(!mPopupWindow1.isShowing()){
          mPopupWindow1.showAsDropDown(mTvBaoHuoType);
        }
      }
    });
    mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(mInteface !=null){
          String status = mTvStatus.getText().toString();
          // Turns the shown label into the code that is sent: the placeholder label becomes "",
          // and the four status labels become "0", "1", "2" and "-1".
          if("请选择".equals(status)){
            status ="";
          }
          else if("待处理".equals(status)){
            status ="0";
          }else if("已处理".equals(status)){
            status ="1";
          }else if("不通过".equals(status)){
            status ="2";
          }else if("已删除".equals(status)){
            status ="-1";
          }
          String beginTime = mTvBeginTime.getText().toString();
          String endTime = mTvEndTime.getText().toString();
          // A range with the same non-empty begin and end is widened by one calendar day, so
          // the end is sent as the next day. Different or empty dates pass through as typed.
          if(!"".equals(beginTime) && beginTime.equals(endTime)){
            // The end text is parsed to midnight of that day, one day is added and the result is
            // formatted again. Calendar carries the month over, so the last day of a month becomes
            // the first day of the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getMilliseconds(endTime));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date nowTime = calendar.getTime();
            SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
            endTime = sdFormatter.format(nowTime);

          }
          // The tag is null before any type is picked and after a clear, so the code sent is empty
          // in those cases.
          Object tag = mTvBaoHuoType.getTag();
           String moduleCode ;
            if(tag==null){
              moduleCode = "";
          }else{
              moduleCode= (String) tag;
          }

          mInteface.setSure(beginTime,endTime,status,moduleCode,mEdtOperator.getText().toString());
        }
      }
    });
    mTvBeginTime.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // date() runs first so the picker opens on the current date.
        date();
        beginTimePickerDialog();
      }
    });
    mTvEndTime.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        date();
        endTimePickerDialog();
      }
    });
    // A finger-up inside the right strip clears the text and returns true, so the click listener
    // does not open the picker. With a width of 300, right padding of 10 and x30dp of 30, any x
    // above 260 clears the text. Returning false in every other case lets the normal click
    // handling run.
    mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // mEdt.getCompoundDrawables()[0] 是mEdt控件左边的图标
        // mEdt.getCompoundDrawables()[1] 是mEdt控件上边的图标
        // mEdt.getCompoundDrawables()[2] 是mEdt控件右边的图标
        // mEdt.getCompoundDrawables()[3] 是mEdt控件下边的图标
        Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
        if (drawable == null)
          return result;
        // Down and move events are not consumed, so the view can still detect a click.
        if (event.getAction() != MotionEvent.ACTION_UP)
          return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          if (event.getX() > mTvBeginTime.getWidth()
              - mTvBeginTime.getPaddingRight()
              - (int)getContext().getResources().getDimension(R.dimen.x30dp)) {
            mTvBeginTime.setText("");
            result = true;
          }
        }
        return result;
      }
    });
    // Works the same way as the begin-date listener, but acts on the end date.
    mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // mEdt.getCompoundDrawables()[0] 是mEdt控件左边的图标
        // mEdt.getCompoundDrawables()[1] 是mEdt控件上边的图标
        // mEdt.getCompoundDrawables()[2] 是mEdt控件右边的图标
        // mEdt.getCompoundDrawables()[3] 是mEdt控件下边的图标
        Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
        if (drawable == null)
          return result;
        if (event.getAction() != MotionEvent.ACTION_UP)
          return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          if (event.getX() > mTvEndTime.getWidth()
              - mTvEndTime.getPaddingRight()
              - (int)getContext().getResources().getDimension(R.dimen.x30dp)) {
            mTvEndTime.setText("");
            result = true;
          }
        }

        return result;
      }
    });
    // Puts back the placeholder labels that the confirm handler maps to "". It also nulls the tag,
    // so no stale type code is sent.
    mTvClear.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mTvBeginTime.setText("");
        mTvEndTime.setText("");
        mTvStatus.setText("请选择");
        mTvBaoHuoType.setText("请选择");
        mTvBaoHuoType.setTag(null);
        mEdtOperator.setText("");
      }
    });

  }
  /**
   * The chosen date is written to the begin view as zero-padded yyyy-MM-dd text, so the confirm
   * handler can compare it with the end date as a string.
   */
  private void beginTimePickerDialog() {
    DatePickerDialog mDateTimePickerDialog =
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mTvBeginTime
                .setText(format(year, monthOfYear, dayOfMonth));
          }
        }, mYear, mMonth, mDay) {
          protected void onStop() {
            // 屏蔽掉super.onStop();来去除OnDateSet()回调
          }
        };
    mDateTimePickerDialog.setCancelable(true);
    mDateTimePickerDialog.setCanceledOnTouchOutside(true);
    mDateTimePickerDialog.setTitle("请选择日期");
    mDateTimePickerDialog.show();
  }
  /**
   * Matches the begin picker but writes to the end view.
   */
  private void endTimePickerDialog() {
    DatePickerDialog mDateTimePickerDialog =
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mTvEndTime
                .setText(format(year, monthOfYear, dayOfMonth));
          }
        }, mYear, mMonth, mDay) {
          protected void onStop() {
            // 屏蔽掉super.onStop();来去除OnDateSet()回调
          }
        };
    mDateTimePickerDialog.setCancelable(true);
    mDateTimePickerDialog.setCanceledOnTouchOutside(true);
    mDateTimePickerDialog.setTitle("请选择日期");
    mDateTimePickerDialog.show();
  }
  /**
   * Removes the dashes and appends "0000" for hour and minute, giving 12 digits that match the
   * pattern, and parses them. Empty text returns 0 without parsing. A text that fails to parse
   * prints the stack trace and also returns 0.
   */
  private long getMilliseconds(String dateString) {
    long startTime = 0;
    try {
      String startDate;
      if("".equals(dateString)){
          return startTime;
      }
      startDate = dateString.replaceAll("-", "") + "0000";
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
      startTime = sdf.parse(startDate).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return startTime;
  }
  /**
   * Builds the same text the pickers produce and parses it through the string overload.
   */
  private long getMilliseconds(int year, int monthOfYear,int dayOfMonth) {
    return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
  }
  /**
   * DatePicker months start at zero, so one is added; a monthOfYear of 8 becomes "09". One-digit
   * months and days get a leading zero, while a dayOfMonth of 12 stays "12".
   */
  private String format(int year, int monthOfYear,int dayOfMonth) {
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
  /**
   * Fills the fields used as the pickers' starting year, zero-based month and day.
   */
  private void date() {
    Calendar c = Calendar.getInstance();
    mYear = c.get(Calendar.YEAR); // 获取当前年份
    mMonth = c.get(Calendar.MONTH);// 获取当前月份
    mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
  }
  /**
   * The window is focusable and given a solid background, and it wraps its content in height.
   */
  private void initPopupWindow(int itemWidth) {

    View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
    mPopupWindow = new PopupWindow(view,
        itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

    ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
    mPopupWindow.setBackgroundDrawable(dw);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
      }
    });
    ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
    BaseAdapter adapter = new BaseAdapter() {
      @Override public int getCount() {
        // A null label array shows an empty list rather than failing.
        return mStrings != null ? mStrings.length : 0;
      }

      @Override public Object getItem(int position) {
        return null;
      }

      @Override public long getItemId(int position) {
        return 0;
      }

      @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its holder, which avoids looking up the text view again.
        if (null == convertView) {
          convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item,
              null);
          holder = new ViewHolder();
          holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
          convertView.setTag(holder);
        } else {
          holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(mStrings[position]);
        return convertView;
      }

      class ViewHolder {
        TextView text;
      }
    };

    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The label is stored as shown and mapped to its code only when the user confirms.
        mTvStatus.setText(mStrings[position]);
        mPopupWindow.dismiss();
      }
    });
  }
  /**
   * Built like the status popup, but its rows show module names.
   */
  private void initPopupWindow1(int measuredWidth) {
    View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
    mPopupWindow1 = new PopupWindow(view,
        measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

    ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
    mPopupWindow1.setBackgroundDrawable(dw);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
      }
    });
    ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
    BaseAdapter adapter = new BaseAdapter() {
      @Override public int getCount() {
        // A null module list shows an empty list.
        return mBaoHuoModule != null ? mBaoHuoModule.size() : 0;
      }

      @Override public Object getItem(int position) {
        return null;
      }

      @Override public long getItemId(int position) {
        return 0;
      }

      @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
          convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item,
              null);
          holder = new ViewHolder();
          holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
          convertView.setTag(holder);
        } else {
          holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(mBaoHuoModule.get(position).getName());
        return convertView;

      }

      class ViewHolder {
        TextView text;
      }
    };

    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetBaoHuoModuleBean.DataBean dataBean = mBaoHuoModule.get(position);
        // The name is shown to the user, while the code goes into the tag that the confirm handler
        // reads.
        mTvBaoHuoType.setText(dataBean.getName());
        mTvBaoHuoType.setTag(dataBean.getCode());
        mPopupWindow1.dismiss();
      }
    });
  }

  /**
   * mLlOperator is assigned only during onCreate, so this works only after the dialog has been
   * created.
   */
  public void setOperatorVisibility(int visible) {
    mLlOperator.setVisibility(visible);
  }

  /**
   * Receives the dates as yyyy-MM-dd text, the status code, the type code and the operator text.
   * Any filter left unset arrives as an empty string.
   */
  public interface BaoHuoShaiXuanInteface{
    void setSure(String beginTime, String endTime, String status,String baoHuoType, String operator);
  }
}
