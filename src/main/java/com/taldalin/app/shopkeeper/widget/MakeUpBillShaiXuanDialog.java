/*
 * Shows a filter dialog for make-up bills, where the user picks a flag, fee name, fee type, date
 * range, refund bill number and refund status, and hands them all to a callback when confirm is
 * pressed. onCreate inflates the layout, binds the views through ButterKnife, puts arrow and clear
 * icons on the text fields, then attaches the listeners. Fee type and refund status are picked
 * from PopupWindow lists that are rebuilt on each tap, fed by the list from setListDate and by the
 * string array given to the constructor. Dates come from DatePickerDialog and are cleared by
 * tapping the right edge of their field. The choices live in the views plus mStatus and
 * mFeeTypePosition, which the confirm handler reads back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetBuChaFeeTypeBean;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MakeUpBillShaiXuanDialog extends Dialog {

    @Bind(R.id.iv_choose_make_up_bill)
    ImageView mIvChoose;
    @Bind(R.id.ll_choose_make_up_bill)
    LinearLayout mLlChoose;
    @Bind(R.id.edt_FeeName_make_up_bill)
    EditText mEdtFeeName;
    @Bind(R.id.tv_FeeType_make_up_bill)
    TextView mTvFeeType;
    /**
     * Parent context for the date picker dialogs.
     */
    private final Context mContext;
    @Bind(R.id.tv_BeginTime_make_up_bill)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_make_up_bill)
    TextView mTvEndTime;
    @Bind(R.id.edt_RefundBillNO_make_up_bill)
    EditText mEdtRefundBillNO;
    @Bind(R.id.tv_RefundStatus_make_up_bill)
    TextView mTvRefundStatus;
    @Bind(R.id.tv_cancel_make_up_bill)
    TextView mTvCancel;
    @Bind(R.id.btn_enter_make_up_bill)
    Button mBtnEnter;
    /**
     * Refund status options for the second popup; the entry picked there becomes the refund status
     * field's text.
     */
    private String[] mStrings;
    private PopupWindow mFeeTypePopupWindow;
    /**
     * Fee type entries from setListDate. While this is null the fee type popup has no rows and
     * confirm sends an empty fee type.
     */
    private List<GetBuChaFeeTypeBean.ResultBean> mBuChaFeeType;
    private PopupWindow mRefundStatusPopupWindow;
    private MakeUpBillShaiXuanInteface mInteface;
    /**
     * Index into mBuChaFeeType of the last fee type picked. It starts at 0, so with a non-empty
     * list and no pick yet, confirm still sends the first entry's name.
     */
    private int mFeeTypePosition;
    /**
     * Toggle state of the choose icon: the literal string "null" when off and "1" when on, passed
     * as-is as the status argument of setSure.
     */
    private String mStatus = "null";
    /**
     * Initial year, zero-based month and day for the date pickers; date() resets them to today
     * before each picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public MakeUpBillShaiXuanDialog(Context context, MakeUpBillShaiXuanInteface makeUpBillShaiXuanInteface, String[] strings) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        mStrings = strings;
        mInteface = makeUpBillShaiXuanInteface;
        // A touch outside the dialog closes it, the same as tapping the cancel text.
        setCanceledOnTouchOutside(true);
    }


    /**
     * The list is kept by reference, and each fee type popup is built from it when tapped, so it
     * must be set before the user opens that popup.
     */
    public void setListDate(List<GetBuChaFeeTypeBean.ResultBean> list) {
        mBuChaFeeType = list;

    }

    /**
     * Receives the filter on confirm; an empty begin or end time means no bound was chosen.
     */
    public interface MakeUpBillShaiXuanInteface {
        void setSure(String status, String feeName, String feeType, String beginTime, String endTime, String refundStatus, String refundBillNO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView because ButterKnife.bind finds the views in it,
        // and initLister needs those bound fields.
        setContentView(R.layout.make_up_bill_shaixuan_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        //箭头对象的大小
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);

        int size = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        //设置要显示图片的大小
        drawable.setBounds(0, 0, size, size);
        // One arrow drawable instance is shared by both selector fields.
        mTvFeeType.setCompoundDrawables(null, null, drawable, null);
        mTvRefundStatus.setCompoundDrawables(null, null, drawable, null);

        Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, size, size);
        // The close icon at the right of each date field marks the area that the touch listeners
        // below treat as clear.
        mTvBeginTime.setCompoundDrawables(null, null, closeDrawable, null);
        mTvEndTime.setCompoundDrawables(null, null, closeDrawable, null);
    }

    private void initLister() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        mIvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("null".equals(mStatus)) {
                    mIvChoose.setImageResource(R.drawable.choose);
                    mStatus = "1";
                } else {
                    mIvChoose.setImageResource(R.drawable.no_choose);
                    mStatus = "null";
                }
            }
        });

        mTvFeeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap, as wide as the field's measured width, so it
                // always reflects the current mBuChaFeeType.
                initFeeTypePopupWindow(mTvFeeType.getMeasuredWidth());
                if (!mFeeTypePopupWindow.isShowing()) {
                    mFeeTypePopupWindow.showAsDropDown(mTvFeeType);
                }
            }
        });


        mTvRefundStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRefundStatusPopupWindow(mTvRefundStatus.getMeasuredWidth());
                if (!mRefundStatusPopupWindow.isShowing()) {
                    mRefundStatusPopupWindow.showAsDropDown(mTvRefundStatus);
                }
            }
        });


        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is read when no callback was given, and the dialog stays open after
                // confirm, so closing it is left to the caller or the cancel text.
                if (mInteface != null) {
                    String feeName = mEdtFeeName.getText().toString();
                    String beginTime = mTvBeginTime.getText().toString();
                    // An empty field stays empty; otherwise the yyyy-MM-dd text from format gets
                    // the start of the day appended, so the range covers that whole day.
                    if ("".equals(beginTime)) {
                        beginTime = "";
                    } else {
                        beginTime = beginTime + " 00:00:00";
                    }

                    String endTime = mTvEndTime.getText().toString();
                    if ("".equals(endTime)) {
                        endTime = "";
                    } else {
                        // The end date likewise gets the last second of its day.
                        endTime = endTime + " 23:59:59";
                    }
                    String refundBillNO = mEdtRefundBillNO.getText().toString();
                    // The displayed text is sent as-is: either the layout's initial text or a
                    // string picked from mStrings.
                    String refundStatus = mTvRefundStatus.getText().toString();
                    // Only the name is sent, although the field shows code plus name; the size
                    // check stops a list that shrank after an earlier pick from throwing here.
                    String feeType = mBuChaFeeType != null && mFeeTypePosition < mBuChaFeeType.size() ? mBuChaFeeType.get(mFeeTypePosition).getName() : "";
                    mInteface.setSure(mStatus, feeName, feeType, beginTime, endTime, refundStatus, refundBillNO);
                }
            }
        });

        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() runs first so the picker opens on today, not on the date already in the
                // field.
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


        // Tapping the right end of the field clears the date. Returning true on that ACTION_UP
        // consumes it, so the click listener does not also open the picker; every other event
        // returns false and normal click handling goes on.
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable[] drawables = mTvBeginTime.getCompoundDrawables();
                Drawable drawableRight = drawables[2];
                // drawables[2] is the right compound drawable set in initView; without it there is
                // no clear zone.
                if (drawableRight == null || motionEvent.getAction() != motionEvent.ACTION_UP) {
                    return false;
                }

                Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " + mTvBeginTime.getWidth() + ",   " + mTvBeginTime.getPaddingRight() + ",   " + drawableRight.getIntrinsicWidth());

                //X是相对于控件左上角的坐标
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                    mTvBeginTime.setText("");
                    return true;
                } else {
                    return false;
                }

            }
        });
        // Same clear-on-right-edge handling as the begin date field, with the same threshold.
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable[] drawables = mTvEndTime.getCompoundDrawables();
                Drawable drawableRight = drawables[2];
                if (drawableRight == null || motionEvent.getAction() != motionEvent.ACTION_UP) { //ACTION_UP避免重复触发
                    return false;
                }

                //X是相对于控件左上角的坐标
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > mTvEndTime.getWidth() - mTvEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                    mTvEndTime.setText("");
                    return true;
                } else {
                    return false;
                }
            }

        });
    }

    private void beginTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month_of_year, int day_of_month) {
                // The chosen date replaces the field text in yyyy-MM-dd form.
                mTvBeginTime.setText(format(year, month_of_year, day_of_month));
            }
        }, mYear, mMonth, mDay) {
            // The empty override skips the superclass onStop, so only the OnDateSetListener writes
            // to the field.
            @Override
            protected void onStop() {

            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * Mirror of beginTimePickerDialog that writes to the end date field instead.
     */
    private void endTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month_of_year, int day_of_month) {
                mTvEndTime.setText(format(year, month_of_year, day_of_month));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    private long getMilliseconds(String time) {
        long sec = 0;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "") + "0000";
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmm");
                sec = df.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sec;
    }

    private long getMilliseconds(int year, int month_of_year, int day_of_month) {

        return getMilliseconds(format(year, month_of_year, day_of_month).replaceAll("-", ""));
    }

    /**
     * Builds the yyyy-MM-dd text shown in the date fields. month_of_year is zero-based as
     * DatePicker gives it, hence the +1, and single digits get a leading zero: year Y,
     * month_of_year 2 and day 5 give Y-03-05.
     */
    private String format(int year, int month_of_year, int day_of_month) {
        String month = String.valueOf(month_of_year + 1);
        String day = String.valueOf(day_of_month);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }


    //获取当前系统的日期
    private void date() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects back in mMonth.
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Builds a focusable popup of the given width listing every fee type as code followed by name.
     * Picking a row shows it in the fee type field, records its index in mFeeTypePosition and
     * dismisses the popup.
     */
    private void initFeeTypePopupWindow(int width) {
        //先将filtrate_popup_window.xml布局转成View对象
        View  popupWindowView=getLayoutInflater().inflate(R.layout.filtrate_popup_window,null);
        //创建popupwindow对象，并指定popupwindow的弹出框的宽和高
        mFeeTypePopupWindow=new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        //设置PopupWindow的背景
        mFeeTypePopupWindow.setBackgroundDrawable(dw);
        // Returning false lets touches on the popup view pass on to its list as usual.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        //得到listview控件对象，并初始化
        ListView listView=(ListView)popupWindowView.findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero rows, so getView never reads mBuChaFeeType before
                // setListDate has been called.
                return mBuChaFeeType != null ? mBuChaFeeType.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                // The click listener reads entries from the list by position, so this value and
                // the item id are not used.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Rows are recycled: a row is inflated only when none is passed in, and its
                // ViewHolder is kept as the tag so later calls skip findViewById.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                GetBuChaFeeTypeBean.ResultBean resultBean = mBuChaFeeType.get(position);
                // Code and name are joined with no separator.
                String type = resultBean.getCode() + resultBean.getName();
                holder.text.setText(type);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        //点击条目后显示选中项并关闭PopupWindow
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetBuChaFeeTypeBean.ResultBean resultBean = mBuChaFeeType.get(position);
                String type = resultBean.getCode() + resultBean.getName();
                mTvFeeType.setText(type);
                // This stored index, not the shown text, is what confirm maps back to a fee type
                // name.
                mFeeTypePosition = position;
                mFeeTypePopupWindow.dismiss();
            }
        });

    }


    /**
     * Built the same way as the fee type popup, but its rows come from mStrings and a pick only
     * sets the refund status text; no index is kept.
     */
    private void initRefundStatusPopupWindow(int width) {
        //先将filtrate_popup_window.xml布局转成View对象
        View  popupWindowView=getLayoutInflater().inflate(R.layout.filtrate_popup_window,null);
        //创建popupwindow对象，并指定popupwindow的弹出框的宽和高
        mRefundStatusPopupWindow=new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        //设置PopupWindow的背景
        mRefundStatusPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        //得到listview控件对象，并初始化
        ListView listView=(ListView)popupWindowView.findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null array gives an empty list instead of an exception.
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
                ViewHolder holder;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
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
        });
        //点击条目后显示选中项并关闭PopupWindow
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This displayed string is what confirm later sends as refundStatus.
                mTvRefundStatus.setText(mStrings[position]);
                mRefundStatusPopupWindow.dismiss();
            }
        });
    }
}
