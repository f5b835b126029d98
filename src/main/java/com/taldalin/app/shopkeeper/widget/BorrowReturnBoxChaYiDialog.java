/*
 * Shows a read-only popup with the details of one box borrow or return record and closes it when
 * the submit view is tapped. A caller passes the record to show(bean), which stores it and opens
 * the dialog. On the first show, the Dialog runs onCreate, which sets the layout, binds the views,
 * fills them from the stored record and attaches the click listener. The record's type field picks
 * the rows: the borrow layout shows a computed free-use end date, and the return layout also
 * reveals the return details container.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.BorrowReturnBoxOrdersBean;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.sylanix.takeout.merchant.R;

import java.util.Calendar;
import java.util.Date;

public class BorrowReturnBoxChaYiDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.CreateDate)
    TextView mCreateDate;
    @Bind(R.id.StoreCode)
    TextView mStoreCode;
    @Bind(R.id.ApplyBoxs)
    TextView mApplyBoxs;
    @Bind(R.id.ActualBoxs)
    TextView mActualBoxs;
    @Bind(R.id.danhao)
    TextView mDanhao;
    @Bind(R.id.ActualDate)
    TextView mActualDate;
    @Bind(R.id.FreeUseDateTitle)
    TextView mFreeUseDateTitle;
    @Bind(R.id.FreeUseDate)
    TextView mFreeUseDate;
    @Bind(R.id.ApplyReturnDate)
    TextView mApplyReturnDate;
    @Bind(R.id.ActualReturnBoxs)
    TextView mActualReturnBoxs;
    @Bind(R.id.ActualLoseBoxs)
    TextView mActualLoseBoxs;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.submit)
    TextView mSubmit;
    /**
     * This is the record to display. It must be set through show(bean) before onCreate runs,
     * because initData reads it without a null check.
     */
    private BorrowReturnBoxOrdersBean.ResultBean.TableBean bean;

    public BorrowReturnBoxChaYiDialog(Context context) {
        super(context, R.style.agree_dialog);
        // Taps outside the dialog do not close it, which leaves the submit view as the in-layout
        // way to dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_borrow_return_box_chayi);

        // Order matters: the views must be bound before initData writes to them and before
        // initListener attaches to mSubmit.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mCreateDate.setText(bean.getCreateDate());
        mStoreCode.setText(bean.getStoreCode());
        mApplyBoxs.setText(String.valueOf(bean.getApplyBoxs()));
        Integer actualBoxs = bean.getActualBoxs();
        // A missing count or date shows placeholder text instead of the string "null".
        mActualBoxs.setText(actualBoxs == null ? "暂无数据" : String.valueOf(actualBoxs));
        mDanhao.setText(bean.getDanhao());
        String actualDate = bean.getActualDate();
        // Replaces the T separator between the date and time parts with a space for display.
        mActualDate.setText(actualDate == null ? "暂无数据" : actualDate.replace("T", " "));
        // Hidden by default, so a record of any other type shows only the shared rows; only the
        // return branch makes it visible.
        mLinearLayout.setVisibility(View.GONE);
        if ("借筐单".equals(bean.getType())) {//第一种情况  借筐单
            mFreeUseDateTitle.setText("免费截止日期: ");
            if (actualDate == null || "".equals(actualDate)) {
                mFreeUseDate.setText("暂无数据");
            } else {
                Date date = DateUtil.dateUtil1(actualDate);
                // Adds 15 calendar days. The result is formatted back to text with
                // DateUtil.stringDateUtil.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // free period ends 15 days after the actual date
                calendar.add(Calendar.DAY_OF_MONTH, 15);
                mFreeUseDate.setText(DateUtil.stringDateUtil(calendar.getTime()));
            }
        } else if ("还筐单".equals(bean.getType())) {//第二种情况  还筐单
            mFreeUseDateTitle.setText("免费日期: ");
            mFreeUseDate.setText(bean.getFreeUseDate().replace("T", " "));
            mLinearLayout.setVisibility(View.VISIBLE);
            String applyReturnDate = bean.getApplyReturnDate();
            // Drops any fractional seconds: a value ending in ':05.123' is shown ending in ':05',
            // and a value without a dot is kept whole.
            if (applyReturnDate.contains(".")) {
                applyReturnDate = applyReturnDate.substring(0, applyReturnDate.indexOf("."));
            }
            mApplyReturnDate.setText(applyReturnDate);
            Integer actualReturnBoxs = bean.getActualReturnBoxs();
            mActualReturnBoxs.setText(actualReturnBoxs == null ? "暂无数据" :
                    String.valueOf(actualReturnBoxs));
            Integer actualLoseBoxs = bean.getActualLoseBoxs();
            mActualLoseBoxs.setText(actualLoseBoxs == null ? "暂无数据" :
                    String.valueOf(actualLoseBoxs));
        }

    }

    private void initListener() {
        mSubmit.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    public void show(BorrowReturnBoxOrdersBean.ResultBean.TableBean bean) {
        this.bean = bean;
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                dismiss();
                break;
            default:
                break;
        }
    }
}
