/*
 * Shows the caller's sort labels in a list. On each tap it works out a sort key and direction,
 * rewrites the arrow labels, reports all three to the listener and closes. The key and direction
 * stay in fields between showings of the same instance. Tapping the same row again flips between
 * DESC and ASC. Tapping a different row starts that key at DESC and resets every label to its down
 * arrow. The inner adapter reads the same array and the selected position to draw and highlight
 * the rows.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * 选择排序方式，再次点击同一项切换升降序
 */
public class SelectSortDialog extends Dialog {

    @Bind(R.id.ListView)
    ListView mListView;

    /**
     * Starts at 0, so the first row is highlighted before any tap. It changes only after a tap has
     * been reported.
     */
    private int mSelectPosition = 0;//选择条目
    private SelectSortDialog.OnClickListener mClickListener;//回调接口

    /**
     * Both fields start null, so the first tap on any row takes the else branch and yields DESC.
     */
    private String mSortName;
    private String mSortOrder;
    private final Context mContext;
    private SelectSortAdapter mAdapter;
    /**
     * This is the caller's own array, and the click handler writes new labels into indexes 0 to 2,
     * so the caller sees the changed labels. It needs at least three elements for those writes.
     */
    private String[] mStrings;


    public SelectSortDialog(Context context, String [] strings,SelectSortDialog.OnClickListener listener) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mClickListener = listener;
        mStrings = strings;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sort);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        // The adapter is created during onCreate, so mAdapter stays null until the dialog has been
        // shown.
        mListView.setAdapter(mAdapter = new SelectSortAdapter());
    }

    private void initLister() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example on a fresh dialog: tapping row 2 sets NOWPRC and DESC and reports row
                // 2's label with a down arrow. Tapping row 2 again on the next showing sets ASC
                // and an up arrow. Tapping row 0 after that switches to SortOrder with DESC and
                // resets all labels to down arrows. A position above 2 matches no case and reports
                // the previous key and order unchanged.
                switch (position) {
                    case 0:
                        String sortName = "SortOrder";
                        if (sortName.equals(mSortName)) {
                            if ("DESC".equals(mSortOrder)) {
                                mSortOrder = "ASC";
                                mStrings[0] = "默认排序↑";
                            } else {
                                mSortOrder = "DESC";
                                mStrings[0] = "默认排序↓";
                            }
                        } else {
                            // Switching keys resets all three labels, which clears any up arrow
                            // left on the previously chosen row.
                            mSortName = sortName;
                            mSortOrder = "DESC";
                            mStrings[0] = "默认排序↓";
                            mStrings[1] = "按本店销量排序↓";
                            mStrings[2] = "按价格排序↓";
                        }
                        break;
                    case 1:
                         // Row 0 is the callers' default key SortOrder; this row sorts by the
                         // shop's MonthlySales, so moving here from row 0 starts again at DESC.
                         sortName = "MonthlySales";
                        if (sortName.equals(mSortName)) {
                            if ("DESC".equals(mSortOrder)) {
                                mSortOrder = "ASC";
                                mStrings[1] = "按本店销量排序↑";
                            } else {
                                mSortOrder = "DESC";
                                mStrings[1] = "按本店销量排序↓";
                            }
                        } else {
                            mSortName = sortName;
                            mSortOrder = "DESC";
                            mStrings[0] = "默认排序↓";
                            mStrings[1] = "按本店销量排序↓";
                            mStrings[2] = "按价格排序↓";
                        }
                        break;
                    case 2:
                        sortName = "NOWPRC";
                        if (sortName.equals(mSortName)) {
                            if ("DESC".equals(mSortOrder)) {
                                mSortOrder = "ASC";
                                mStrings[2] = "按价格排序↑";
                            } else {
                                mSortOrder = "DESC";
                                mStrings[2] = "按价格排序↓";
                            }
                        } else {
                            mSortName = sortName;
                            mSortOrder = "DESC";
                            mStrings[0] = "默认排序↓";
                            mStrings[1] = "按本店销量排序↓";
                            mStrings[2] = "按价格排序↓";
                        }
                        break;

                }

                // The label passed is read after the rewrite above, so it already shows the new
                // arrow.
                if (mClickListener != null) {
                    mClickListener.clickSort(mSortName, mSortOrder,mStrings[position]);
                }
                // The position is stored and the list refreshed before dismiss, so the highlight
                // is correct the next time this instance is shown.
                mSelectPosition = position;
                mAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }


    /**
     * Receives the key, either DESC or ASC, and the label now shown for the tapped row.
     */
    public interface OnClickListener {
        void clickSort(String sortName, String sortOrder, String sortStr);
    }

    private class SelectSortAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null array yields an empty list instead of an exception.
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
            // Rows are recycled, and a view is inflated only when none is passed in. Text and
            // color are set on every call, so a reused row never keeps another row's state.
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_sort_dialog, null);
            TextView textView = (TextView) convertView.findViewById(R.id.TextView);
            textView.setText(mStrings[position]);
            // The selected row gets one fixed color and every other row gets a second, so exactly
            // one row stands out.
            if (mSelectPosition == position) {
                textView.setTextColor(Color.parseColor("#FD9E0D"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            return convertView;
        }
    }
}
