package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Filter dialog of the commodity list: the take-down date range, the creation date range and
 * the user. It opens with the current filters; confirm passes the values on and closes.
 */
public class CommodityListShaiXuanDialog extends Dialog {

    public interface CommodityListShaiXuanListener {
        void confirm(String starttime, String endtime, String createStarttime, String createEndtime, String userid);
    }

    private final CommodityListShaiXuanListener mListener;
    private final String mStartTime, mEndTime, mCreateStartTime, mCreateEndTime, mUserId;

    public CommodityListShaiXuanDialog(Context context, CommodityListShaiXuanListener listener,
                                       String starttime, String endtime, String createStarttime,
                                       String createEndtime, String userid) {
        super(context);
        mListener = listener;
        mStartTime = starttime;
        mEndTime = endtime;
        mCreateStartTime = createStarttime;
        mCreateEndTime = createEndtime;
        mUserId = userid;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        DialogForm form = new DialogForm(getContext(), "筛选");
        final EditText start = form.date("下架开始日期", mStartTime);
        final EditText end = form.date("下架结束日期", mEndTime);
        final EditText createStart = form.date("创建开始日期", mCreateStartTime);
        final EditText createEnd = form.date("创建结束日期", mCreateEndTime);
        final EditText user = form.text("操作人", mUserId);
        form.buttons("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.confirm(start.getText().toString(), end.getText().toString(),
                            createStart.getText().toString(), createEnd.getText().toString(),
                            user.getText().toString().trim());
                }
                dismiss();
            }
        });
        setContentView(form.root);
    }
}
