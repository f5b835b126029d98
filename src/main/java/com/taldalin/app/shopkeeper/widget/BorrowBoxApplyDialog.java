/*
 * A dialog that takes a request to borrow boxes. It shows a count given to show(int), collects a
 * typed quantity, a reason chosen from a dropdown popup and an arrival date from a date picker,
 * and then hands them to an OnClickListener on submit. The caller constructs it with a listener
 * and calls show(int); the first show runs onCreate, which binds views, fills them and wires
 * clicks. Every click goes through the single onClick switch on view id.
 */
package com.taldalin.app.shopkeeper.widget;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.Calendar;

/**
 * @className BorrowBoxApplyDialog
 * @Description 借筐申请弹窗
 */
public class BorrowBoxApplyDialog extends Dialog implements View.OnClickListener {
    /**
     * The five reason options. The popup list shows them, and a picked one is copied verbatim into
     * mReason.
     */
    private final String[] mStrings = {"退出", "搬迁", "升级", "装修", "其他"};
    /**
     * When this is null, submit still validates the fields but notifies no one. setListener can
     * replace it.
     */
    private BorrowBoxApplyDialog.OnClickListener mOnClickListener;
    /**
     * A new popup is built on every tap of the reason field.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;
    /**
     * Defaults to 0. It is shown in mTextViewNumber and returned to the listener as total.
     */
    private int number;

    public BorrowBoxApplyDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = onClickListener;
        this.mContext = context;
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_borrow_box_apply);

        // Binding must come first, because initData and initListener dereference the bound fields
        // and would throw on null views.
        initView();
        initData();
        initListener();
    }

    /**
     * Called only from onCreate, which runs on the first show, so the colour comes from the
     * number given to the first show(int); later calls to show(int) refresh the count.
     */
    private void initData() {
        if (this.number != 0) {
            mTextViewNumber.setTextColor(Color.parseColor("#FF0000"));
        }

        mTextViewNumber.setText(String.valueOf(number));
        // 设置图片
        Drawable image = mContext.getResources().getDrawable(R.drawable.daosanjiao);
        // The arrow drawable is sized to a square of the x20dp dimension. setCompoundDrawables
        // draws using the drawable's own bounds, so without setBounds it would not appear at the
        // intended size.
        int imgDimen = (int) (mContext.getResources().getDimension(R.dimen.x20dp));
        image.setBounds(0, 0, imgDimen, imgDimen);
        // 设置图片位置
        mReason.setCompoundDrawables(null, null, image, null);
    }

    private void initListener() {
        // All four clickable views route to this dialog's onClick.
        mReason.setOnClickListener(this);
        mReachDate.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Bind(R.id.TextView_num)
    TextView mTextViewNumber;

    @Bind(R.id.number)
    EditText mNumber;

    @Bind(R.id.reason)
    TextView mReason;

    @Bind(R.id.ReachDate)
    TextView mReachDate;

    @Bind(R.id.submit)
    TextView mSubmit;

    @Bind(R.id.cancel)
    TextView mCancel;

    private void initView() {
        ButterKnife.bind(this);
    }

    public void show(int number) {
        this.number = number;
        // Before the first show the fields are still unbound (null), so initData sets the text
        // instead. Once bound, the count is updated here directly.
        if (mTextViewNumber != null) {
            mTextViewNumber.setText(String.valueOf(number));
        }
        show();
    }

    public void setListener(BorrowBoxApplyDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit: {
                // Submit checks quantity, reason and date in that order. The first empty one shows
                // a toast and stops. Trimming makes a spaces-only entry count as empty.
                String strNumber = mNumber.getText().toString().trim();
                if ("".equals(strNumber)) {
                    ToastUtil.showToast(getContext(), "预借筐数不能为空");
                    return;
                }
                String strReason = mReason.getText().toString().trim();
                if ("".equals(strReason)) {
                    ToastUtil.showToast(getContext(), "借筐理由不能为空");
                    return;
                }
                String strReachDate = mReachDate.getText().toString().trim();
                if ("".equals(strReachDate)) {
                    ToastUtil.showToast(getContext(), "要求到店时间不能为空");
                    return;
                }
                if (null != mOnClickListener) {
                    // Passes the stored count, not a parsed quantity. The dialog stays open after
                    // submit.
                    mOnClickListener.onClickListener(this.number, strNumber, strReason, strReachDate);
                }

                break;
            }
            case R.id.reason:
                // Matching the measured width of mReason makes the dropdown as wide as the field
                // it drops from.
                initStatusPopupWindow(mReason.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mReason);
                }
                break;
            case R.id.ReachDate:
                // date() resets mYear, mMonth and mDay to today before each picker opens, so the
                // picker starts on the current date rather than on the last chosen one.
                date();
                timePickerDialog();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * 初始化借筐理由弹窗
     *
     * @param measuredWidth 弹窗宽
     */
    private void initStatusPopupWindow(int measuredWidth) {
        View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The final true makes the popup focusable.
        mPopupWindow = new PopupWindow(view, measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);
        // Returning false leaves touches unconsumed, so they still reach the list.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return null != mStrings ? mStrings.length : 0;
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
                ViewHolder holder;
                // Row views are reused when offered. The tagged holder keeps their TextView so
                // findViewById runs only once per row.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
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
        //listView  ItemClick
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes mStrings directly, e.g. position 1 writes the
                // second option.
                mReason.setText(mStrings[i]);

                mPopupWindow.dismiss();
            }
        });

    }


    private void timePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, like Calendar.MONTH, and is passed to DateUtil.format
                // unchanged.
                mReachDate.setText(DateUtil.format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用 super.onStop()
            }
        };

        // Dismissing the picker by back key or outside tap leaves mReachDate unchanged.
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);

        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * Today's date, filled by date() and used as the picker's starting date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private void date() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Receives the shown count plus the three trimmed, non-empty field texts.
     */
    public interface OnClickListener {
        /**
         * @param total     显示的筐数
         * @param number    借筐数量
         * @param reason    借筐理由
         * @param ReachDate 要求到店时间
         */
        void onClickListener(int total, String number, String reason, String ReachDate);
    }
}
