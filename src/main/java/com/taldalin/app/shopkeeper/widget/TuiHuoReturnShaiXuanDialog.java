/*
 * Shows a filter form with an order-number field, begin and end date fields and three drop-down
 * choices, and hands the chosen values to a TuiHuoListShaiXuanListener when the confirm view is
 * tapped. onCreate inflates the layout, binds the views through the generated binder, then wires
 * the click listeners. Each drop-down click builds a new PopupWindow whose rows write their text
 * into the field. Each date click resets the picker's start date to today and opens a
 * DatePickerDialog. Dates are kept as yyyy-MM-dd text in the fields and compared by parsing them
 * to milliseconds. Neither confirm nor cancel dismisses the dialog here; that is left to the
 * listener.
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

import com.taldalin.app.shopkeeper.bean.OrderTypeBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TuiHuoReturnShaiXuanDialog extends Dialog {
    private Context mContext;
    /**
     * The state and delivery drop-downs; each is rebuilt on every click of its field, so a
     * reference here is only the latest one.
     */
    private PopupWindow mPopupWindow,mPopupWindowExpress;
    private PopupWindow mClassTypePopupWindow;
    private TuiHuoListShaiXuanListener mInteface;
    /**
     * Replaced by the constructor argument, which may be null; the order-type adapter's count
     * checks for that.
     */
    private List<OrderTypeBean.ResultBean> mList = new ArrayList<>();
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @Bind(R.id.tuihuo_baobiao_orderno)
    EditText mTuihuoBaobiaoOrderno;
    @Bind(R.id.tuihuo_baobiao_begin_time)
    TextView mTuihuoBaobiaoBeginTime;
    @Bind(R.id.tuihuo_baobiao_end_time)
    TextView mTuihuoBaobiaoEndTime;
    @Bind(R.id.tuihuo_baobiao_order_type)
    TextView mTuihuoBaobiaoOrderType;
    @Bind(R.id.tuihuo_baobiao_order_state)
    TextView mTuihuoBaobiaoOrderState;
    @Bind(R.id.tuihuo_baobiao_order_express)
    TextView mTuihuoBaobiaoOrderExpress;
    @Bind(R.id.tuihuo_baobiao_cancel)
    TextView mTuihuoBaobiaoCancel;
    @Bind(R.id.tuihuo_baobiao_sure)
    TextView mTuihuoBaobiaoSure;
    /**
     * Start date handed to both date pickers; date() refreshes it to today before each picker
     * opens. mMonth is 0-based, as Calendar.MONTH gives it and DatePickerDialog expects it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public TuiHuoReturnShaiXuanDialog(Context context, TuiHuoListShaiXuanListener inteface, List<OrderTypeBean.ResultBean> list) {

        super(context, R.style.agree_dialog);
        mContext = context;
        mList = list;
        mInteface = inteface;
        // A tap outside the dialog cancels it without going through the listener's
        // dismissApplyDialog.
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, since the binder finds every field by id in
        // it.
        setContentView(R.layout.tuihuo_baobiao_shaixuan_dialog);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        Drawable drawable = this.getContext().getResources().getDrawable(
                R.drawable.daosanjiao);
        int dimension = (int) this.getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a square
        // of the x20dp dimension first; without this the arrow would have empty bounds. One
        // drawable instance is shared by all three fields.
        drawable.setBounds(0, 0, dimension, dimension);
        mTuihuoBaobiaoOrderType.setCompoundDrawables(null, null, drawable, null);
        mTuihuoBaobiaoOrderState.setCompoundDrawables(null, null, drawable, null);
        mTuihuoBaobiaoOrderExpress.setCompoundDrawables(null, null, drawable, null);
    }

    private void initData() {

    }

    private void initListener() {
        mTuihuoBaobiaoOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built at the field's measured width so the list lines up under it;
                // a fresh window is made each click, so the isShowing check sees that new window.
                initOrderTypeClass(mTuihuoBaobiaoOrderType.getMeasuredWidth());
                if (!mClassTypePopupWindow.isShowing()) {
                    mClassTypePopupWindow.showAsDropDown(mTuihuoBaobiaoOrderType);
                }
            }
        });
        mTuihuoBaobiaoSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // Order type is sent as the field text exactly as shown, with no mapping of
                    // the placeholder.
                    String orderType = mTuihuoBaobiaoOrderType.getText().toString();

                    String status = mTuihuoBaobiaoOrderState.getText().toString();
                    // The text that the drop-down's empty row writes becomes an empty string; the
                    // other two states pass through unchanged.
                    if ("请选择".equals(status)) {
                        status = "";
                    } else if ("未审核".equals(status)) {
                        status = "未审核";
                    } else if ("已审核".equals(status)) {
                        status = "已审核";
                    }

                    String ExpressStatus = mTuihuoBaobiaoOrderExpress.getText().toString();
                    // Same mapping for the delivery field: the empty row's text turns into an
                    // empty string, and any other text is kept.
                    if ("请选择".equals(ExpressStatus)) {
                        ExpressStatus = "";
                    } else if ("冷链".equals(ExpressStatus)) {
                        ExpressStatus = "冷链";
                    } else if ("常温".equals(ExpressStatus)) {
                        ExpressStatus = "常温";
                    }
                    String beginTime = mTuihuoBaobiaoBeginTime.getText().toString();
                    String endTime = mTuihuoBaobiaoEndTime.getText().toString();

                    // Same begin and end day: push the end to the following day
                    if ( !"".equals(beginTime)   && beginTime.equals(endTime)){
                        // One calendar day, so a 23- or 25-hour day still lands on the next date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        // Uses the same yyyy-MM-dd layout that format() writes, so the new end
                        // date reads like the others.
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);

                    }
                    // Order number is passed as typed, untrimmed; an empty field gives an empty
                    // string.
                    String orderNo = mTuihuoBaobiaoOrderno.getText().toString();


                    // Argument order matches the interface: type, state, delivery, begin, end,
                    // number. beginTime is never shifted, only endTime.
                    mInteface.setSure(orderType, status, ExpressStatus, beginTime, endTime, orderNo);

                }
            }
        });
        mTuihuoBaobiaoOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindow(mTuihuoBaobiaoOrderState.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTuihuoBaobiaoOrderState);
                }

            }
        });
        mTuihuoBaobiaoOrderExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindowExpress(mTuihuoBaobiaoOrderExpress.getMeasuredWidth());
                if (!mPopupWindowExpress.isShowing()) {
                    mPopupWindowExpress.showAsDropDown(mTuihuoBaobiaoOrderExpress);
                }
            }
        });
        mTuihuoBaobiaoBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to today first, so the picker always opens on the current date, not on the
                // last chosen one.
                date();

                beginTimePickerDialog();
            }
        });
        mTuihuoBaobiaoEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });
        mTuihuoBaobiaoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInteface != null) {
                    // The dialog only reports the cancel; closing it is up to the listener.
                    mInteface.dismissApplyDialog();
                }

            }
        });
    }

    /**
     * Opens a picker for the end date and checks the choice against the begin field. A begin time
     * of 0 stands for no begin date, which also happens when the begin text fails to parse. Equal
     * dates pass because only a strictly earlier end is rejected.
     */
    private void endTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                long beginTime = 0;
                String time = mTuihuoBaobiaoBeginTime.getText().toString();
                if ("".equals(time)){
                    beginTime = 0 ;
                }else{
                    beginTime = getMilliseconds(time);
                }

                long endTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                if (beginTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    // A rejected choice clears the end field instead of keeping the previous
                    // value.
                    mTuihuoBaobiaoEndTime.setText("");
                } else {
                    mTuihuoBaobiaoEndTime.setText(format(year, monthOfYear, dayOfMonth));
                }
            }
        }, mYear, mMonth, mDay) {
            // Empty onStop replaces the superclass's stop handling, which on some platform
            // versions passes the date to the listener when the picker closes; here closing the
            // picker does not go through that path.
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
     * Mirror of the end-date picker: the new begin date is rejected only when an end date is set
     * and the begin date falls strictly after it.
     */
    private void beginTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                long endTime = 0;
                String time = mTuihuoBaobiaoEndTime.getText().toString();
                if ("".equals(time)){
                    endTime = 0;
                }else{
                    // getMilliseconds strips dashes as well, so pre-stripping here does not
                    // change the result.
                    endTime  = getMilliseconds(time.replaceAll("-",""));
                }
                long beginTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                if (endTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTuihuoBaobiaoBeginTime.setText("");
                } else {
                    mTuihuoBaobiaoBeginTime.setText(format(year, monthOfYear, dayOfMonth));
                }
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
     * Builds the same yyyy-MM-dd text the fields hold and parses it, so picker values and field
     * text are compared on one scale.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Returns 0 for an empty string and also when parsing fails, since the exception is caught and
     * milliseconds stays 0; callers treat 0 as no date.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                // Dashes are stripped and "0000" is appended as hour and minute, so the yyyy-MM-dd
                // text becomes yyyyMMdd0000 to fit the twelve-digit pattern below.
                String paddedTime = time.replaceAll("-", "") + "0000";
                // The pattern has no zone, so the result is that local moment in the device's
                // default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(paddedTime).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * Turns picker values into yyyy-MM-dd text; monthOfYear is 0-based, so 1 is added. For example
     * monthOfYear 2 and dayOfMonth 7 give month "3" and day "7", which are padded to "03" and
     * "07".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            // The int 0 plus a String concatenates, so "3" becomes "03"; a two-digit value is left
            // as is.
            month = 0 + month;
        }
        if (day.length() == 1) {
            day = 0 + day;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * Reads today's date from the default Calendar into the picker start fields; called right
     * before each picker is shown.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }


    private void initOrderTypeClass(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The fourth argument makes the window focusable, so it takes touches and back presses
        // while open.
        mClassTypePopupWindow = new PopupWindow(popupWindowView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A background drawable is set because PopupWindow needs one on older platform versions to
        // dismiss on an outside touch.
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mClassTypePopupWindow.setBackgroundDrawable(dw);

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the list and the window still
                // handle them.
                return false;
            }
        });

        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list shows an empty drop-down, so no item click can reach mList in that
                // case.
                return mList != null ? mList.size() : 0;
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

                // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only
                // when a row is first inflated.
                ViewHolder holder = null;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.text.setText(mList.get(i).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the chosen item's name into the field; that name is what confirm later
                // sends as orderType.
                mTuihuoBaobiaoOrderType.setText(mList.get(i).getName());
                mClassTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the state drop-down: two rows write the two state texts into the state field and a
     * third writes the text that confirm turns into an empty string.
     */
    private void initPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.shaixuan_pop_state, null);
        mPopupWindow = new PopupWindow(popupWindowView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The row ids come from the shaixuan_pop_state layout; the delivery popup reuses the same
        // ids in its own layout.
        TextView tv1 = (TextView) popupWindowView.findViewById(R.id.tv1_shaixuan_popup_window);
        TextView tv2 = (TextView) popupWindowView.findViewById(R.id.tv2_shaixuan_popup_window);
        TextView null_tv = (TextView) popupWindowView.findViewById(R.id.null_shaixuan_popup_window);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTuihuoBaobiaoOrderState.setText("已审核");
                mPopupWindow.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTuihuoBaobiaoOrderState.setText("未审核");
                mPopupWindow.dismiss();
            }
        });
        null_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTuihuoBaobiaoOrderState.setText("请选择");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the delivery drop-down the same way as the state one, with the two delivery texts and
     * the same empty row.
     */
    private void initPopupWindowExpress(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.shaixuan_pop_express, null);
        mPopupWindowExpress = new PopupWindow(popupWindowView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindowExpress.setBackgroundDrawable(dw);

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        TextView null_tv = (TextView) popupWindowView.findViewById(R.id.null_shaixuan_popup_window);
        TextView tv1 = (TextView) popupWindowView.findViewById(R.id.tv1_shaixuan_popup_window);
        TextView tv2 = (TextView) popupWindowView.findViewById(R.id.tv2_shaixuan_popup_window);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTuihuoBaobiaoOrderExpress.setText("冷链");
                mPopupWindowExpress.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTuihuoBaobiaoOrderExpress.setText("常温");
                mPopupWindowExpress.dismiss();
            }
        });
        null_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTuihuoBaobiaoOrderExpress.setText("请选择");
                mPopupWindowExpress.dismiss();
            }
        });
    }

    /**
     * Implemented by the dialog's owner: setSure receives the six filter strings on confirm, and
     * dismissApplyDialog is called on cancel.
     */
    public interface TuiHuoListShaiXuanListener {
        public void setSure(String orderType, String state, String express, String beginTime, String endTime, String orderno);
       public void dismissApplyDialog();
    }


}
