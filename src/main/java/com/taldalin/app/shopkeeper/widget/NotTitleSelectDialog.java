/*
 * A dialog showing a list of strings, with an optional title row and an optional bottom button
 * row, that reports the user's choice through one int callback and then closes. The constructor
 * only stores its arguments. onCreate sets the layout, binds the views, applies the stored data
 * and attaches the listeners, in that order, because initData and initListener use fields that are
 * null until ButterKnife.bind runs. The callback receives a list position, 1000 for the clean text
 * or 2000 for the button, so a list position can only be told apart from these codes while the
 * list has fewer than 1000 entries.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.adapter.SelectDialogAdapter;
import com.sylanix.takeout.merchant.R;

public class NotTitleSelectDialog extends Dialog {

    @Bind(R.id.lv_select)
    ListView mLvSelect;
    @Bind(R.id.tv_title_select)
    TextView mTvTitleSelect;
    @Bind(R.id.tv_clean_select)
    TextView mTvCleanSelect;
    @Bind(R.id.btn_select)
    Button mBtnSelect;
    @Bind(R.id.LinearLayout_select)
    LinearLayout mLinearLayoutSelect;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * May be null. Each click handler checks it at click time, so a listener set later through
     * setListener is used by dialogs already showing.
     */
    private SelectOnClickListener mOnClickListener;
    private final String[] mStrings;
    private Context mContext;
    private String mTitle;
    private boolean mShowBtn;
    private boolean mShowTitle;

    public NotTitleSelectDialog(Context context, String[] strings, String title, boolean showTitle,
                                boolean showBtn, SelectOnClickListener onclickListener) {
        // Tapping outside the dialog cancels it without calling the listener.
        super(context, R.style.agree_dialog);
        mOnClickListener = onclickListener;
        setCanceledOnTouchOutside(true);
        mStrings = strings;
        mContext = context;
        mTitle = title;
        mShowBtn = showBtn;
        mShowTitle = showTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notitle_select_dialog);
        // Binding must come before initData and initListener, which dereference the bound views.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mTvTitleSelect.setText(mTitle);
        // GONE rather than INVISIBLE, so the hidden button row or title row takes no space in the
        // layout.
        mLinearLayoutSelect.setVisibility(mShowBtn ? View.VISIBLE : View.GONE);
        llTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        // The adapter is rebuilt from mStrings each time onCreate runs, so the list shows whatever
        // array was passed to the constructor.
        mLvSelect.setAdapter(new SelectDialogAdapter(mStrings, mContext));
    }

    private void initListener() {
        mLvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is passed unchanged: tapping the third row gives 2.
                if (mOnClickListener != null)
                    mOnClickListener.onClickListener(position);
                // The dialog closes even when no listener is set.
                dismiss();
            }
        });
        mTvCleanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1000: clear selection
                if (mOnClickListener != null)
                    mOnClickListener.onClickListener(1000);
                dismiss();
            }
        });
        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2000: bottom button clicked
                if (mOnClickListener != null)
                    mOnClickListener.onClickListener(2000);
                dismiss();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);

    }

    /**
     * Replaces the constructor's listener, which can be null.
     */
    public void setListener(SelectOnClickListener itemListener) {
        mOnClickListener = itemListener;
    }

    /**
     * Receives a list position or one of the codes 1000 and 2000 used by the clean text and the
     * button.
     */
    public interface SelectOnClickListener {
        void onClickListener(int position);
    }
}
