/*
 * Shows a dialog listing sort names and reports the user's action through one callback that takes
 * an int code. The constructor stores the list, title, button flag and listener, and onCreate then
 * inflates, binds, fills and wires the views in that order. Each of the three click paths calls
 * the listener if one is set and then dismisses the dialog, so the dialog keeps no selection of
 * its own.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.YearGoodsAllBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class YearGoodsSelectSortDialog extends Dialog {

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
    private Context mContext;
    private List<YearGoodsAllBean.DataBean.SortBean> mSortBeanList;
    private SelectOnClickListener mOnClickListener;
    private boolean mShowBtn;
    private String mTitle;

    /**
     * Receives the tapped row index from 0 for a list pick, 1000 for the clean text, or 2000 for
     * the button.
     */
    public interface SelectOnClickListener {
        void onClickListener(int position);
    }

    /**
     * The listener may be null, in which case every click only dismisses the dialog.
     */
    public YearGoodsSelectSortDialog(Context context, List<YearGoodsAllBean.DataBean.SortBean> sortBeanList, String title,
                                     boolean showBtn, SelectOnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = onClickListener;
        setCanceledOnTouchOutside(true);
        mSortBeanList = sortBeanList;
        this.mContext = context;
        this.mTitle = title;
        this.mShowBtn = showBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView binds the fields, and binding must precede
        // initData and initListener, which both use those fields.
        setContentView(R.layout.select_dialog);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mTvTitleSelect.setText(mTitle);
        // GONE removes the layout from measuring as well as drawing, so it takes no space when
        // showBtn is false.
        mLinearLayoutSelect.setVisibility(mShowBtn ? View.VISIBLE : View.GONE);
        SelectDialogAdapter selectDialogAdapter = new SelectDialogAdapter();
        mLvSelect.setAdapter(selectDialogAdapter);

    }

    private void initListener() {
        mLvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnClickListener != null) {
                    // position is the row index in mSortBeanList, e.g. tapping the third row sends
                    // 2.
                    mOnClickListener.onClickListener(position);
                }
                dismiss();
            }
        });

        mTvCleanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(1000);
                }
                dismiss();
            }
        });

        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(2000);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);

    }

    public class SelectDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows as empty instead of failing; the ListView asks getView only for
            // indexes below this count.
            return mSortBeanList != null ? mSortBeanList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // No item objects or ids are exposed; callers work from the position handed to the
            // click listener.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Reuses a recycled row when the ListView passes one, so the holder stored in its tag
            // saves a fresh inflate and bind.
            if (convertView == null) {
                // Passing parent with attachToRoot false keeps the row's layout params while
                // letting the ListView add the row itself.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_dialog, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            YearGoodsAllBean.DataBean.SortBean sortBean = mSortBeanList.get(position);
            viewHolder.mTvSelectDialog.setText(sortBean.getName());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_select_dialog)
            TextView mTvSelectDialog;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Replaces the callback given to the constructor; the click handlers read the field on each
     * click, so the new listener applies from the next click.
     */
    public void setListener(SelectOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
