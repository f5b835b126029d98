/*
 * Shows a bottom bar of reject-order reasons and returns the choice to the caller as an activity
 * result. Reason texts and their codes come from two resource arrays matched by position, and
 * selecting an item records both. Closing the bar sets a cancel flag, and the end of the hide
 * animation then finishes with cancel=true. The confirm button finishes with the order ID, reason
 * text and code once a reason is picked.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.adapter.ReasonAdapter;
import com.raldavik.shandiangou.lib.utils.Utils;
import com.raldavik.shandiangou.lib.view.BarAnimation;
import com.raldavik.shandiangou.lib.view.CustomBottomBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogActivity extends BaseActivity {

    private List<String> mReasonListString = new ArrayList<String>();

    private CustomBottomBar mRejectReasonBar;
    private ImageView mRejectBarClose;
    private TextView mRejectConfirm;
    private ListView mReasonList;
    private ReasonAdapter mAdapter;
    /**
     * Parallel to the reason strings: the code at index i belongs to the reason at index i.
     */
    private int[] rejectCodeArray;
    private int reasonCode = 0;
    private String reasonChoose = null;
    /**
     * Stays -1 when the launching intent carries no orderId extra.
     */
    private long mRejectOrderId = -1;
    private boolean isCancel = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        mRejectOrderId = getIntent().getLongExtra("orderId", -1);
        String[] reasons = getResources().getStringArray(R.array.reject_order_reasons);
        rejectCodeArray = getResources().getIntArray(R.array.reject_order_reasons_values);
        mReasonListString.addAll(Arrays.asList(reasons));
        mAdapter = new ReasonAdapter(this, mReasonListString);
        mAdapter.setListener(new ReasonAdapter.ListViewListener() {
            @Override
            public void onSelected(int position) {

                // If the code array is shorter than the list, reasonCode keeps its previous value,
                // which is 0 before any selection.
                if (position < rejectCodeArray.length) {
                    reasonCode = rejectCodeArray[position];
                }
                reasonChoose = mReasonListString.get(position);
            }
        });

        mRejectReasonBar = (CustomBottomBar) findViewById(R.id.reject_reason_bar_layout);
        mRejectBarClose = (ImageView) findViewById(R.id.reject_bar_close_icon);
        mReasonList = (ListView) findViewById(R.id.reason_list);
        mRejectConfirm = (TextView) findViewById(R.id.reject_confirm_btn);

        mReasonList.setAdapter(mAdapter);

        mRejectReasonBar.setOnAnimationListener(new BarAnimation.OnAnimationListener() {
            @Override
            public void onAnimationEnd(boolean isShow) {
                // Only a close tap sets isCancel, so the end of any other animation leaves the
                // activity open.
                if (isCancel) {
                    Intent intent = new Intent();
                    intent.putExtra("cancel", isCancel);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        mRejectBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                mRejectReasonBar.hide();
            }
        });

        mRejectConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm only warns until a reason is selected. isCancel is false here unless
                // close was tapped first.
                if (reasonChoose == null) {
                    Utils.toast(DialogActivity.this, "请选择拒单理由！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cancel", isCancel);
                    intent.putExtra("orderId", mRejectOrderId);
                    intent.putExtra("reason", reasonChoose);
                    intent.putExtra("reason_code", reasonCode);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, so the bar appears again when the user returns to this activity.
        mRejectReasonBar.show();
    }


}
