/*
 * Shows a titled single-choice list in a dialog and reports the user's choice through one int
 * callback. The constructor only stores its inputs. onCreate inflates the layout, binds the views,
 * fills them from the stored values and wires three click paths. Each path calls the listener, if
 * one is set, and then dismisses. A tapped row reports its zero-based position, the cancel text
 * reports 1000 and the confirm button reports 2000.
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

public class SelectDialog extends Dialog {

    @Bind(R.id.lv_select)
    ListView mLvSelect;
    @Bind(R.id.tv_title_select)
    TextView mTvTitleSelect;
    @Bind(R.id.tv_clean_select)
    TextView mTvCleanSelect;
    @Bind(R.id.LinearLayout_select)
    LinearLayout mLinearLayoutSelect;
    @Bind(R.id.btn_select)
    Button mBtnSelect;

    private final String[] mStrings;
    private Context mContext;
    private boolean mShowBtn;
    private String mTitle;

    private SelectOnClickListener mOnClickListener;

    /**
     * Outside taps cancel the dialog, which closes it without any call to the listener. The list
     * is kept by reference and is only read when onCreate builds the adapter.
     */
    public SelectDialog(Context context, String[] list, String title, boolean showBtn, SelectOnClickListener selectOnClickListener) {
        super(context, R.style.agree_dialog);
        this.mOnClickListener = selectOnClickListener;
        setCanceledOnTouchOutside(true);
        this.mStrings = list;
        this.mContext = context;
        this.mTitle = title;
        this.mShowBtn = showBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_dialog);
        // Binding must follow setContentView, because the binder searches the inflated content. It
        // must also come before initData and initListener, which both use the bound fields.
        initView();
        initData();
        initListener();
    }

    private void initData() {

        mTvTitleSelect.setText(mTitle);
        // When showBtn is false the whole bar holding the confirm button is hidden, so the 2000
        // callback cannot occur.
        mLinearLayoutSelect.setVisibility(mShowBtn ? View.VISIBLE : View.GONE);
        mLvSelect.setAdapter(new SelectDialogAdapter(mStrings, mContext));
    }

    private void initListener() {
        //列表条目点击，回调条目位置
        mLvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SelectDialog.this.mOnClickListener != null) {
                    SelectDialog.this.mOnClickListener.onClickListener(position);
                }
                SelectDialog.this.dismiss();
            }
        });

        //取消
        mTvCleanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectDialog.this.mOnClickListener != null) {
                    SelectDialog.this.mOnClickListener.onClickListener(1000);
                }
                SelectDialog.this.dismiss();
            }
        });

        //确定
        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectDialog.this.mOnClickListener != null) {
                    SelectDialog.this.mOnClickListener.onClickListener(2000);
                }
                SelectDialog.this.dismiss();
            }
        });
    }


    private void initView() {
        ButterKnife.bind(this);
    }

    /**
     * A replaced listener takes effect on the next click, because every handler reads the field at
     * click time.
     */
    public void setListener(SelectOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface SelectOnClickListener {
        void onClickListener(int typeCheck);
    }

}
