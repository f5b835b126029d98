/*
 * Shows a list dialog with an optional title bar and button row, and reports the user's choice
 * through SelectOnClickListener. onCreate sets the layout, binds the views, and then pushes the
 * title, visibility and selection state into NoTitleSelectDialogAdapter. Rows 0 and 1 toggle flag1
 * and flag2, and the confirm button reports them. Rows 3 and 4 report and close at once. The clear
 * text resets both flags and reports 1000.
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

import com.taldalin.app.shopkeeper.adapter.NoTitleSelectDialogAdapter;
import com.sylanix.takeout.merchant.R;

public class BackgroundSelectDialog extends Dialog
{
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
	 * Toggled by taps on rows 0 and 1 and mirrored into the adapter so the list shows their state.
	 */
	private boolean flag1=false;
	private boolean flag2=false;
	private int pos;
	/**
	 * Keeps the opening position and is read only once, to set the adapter's first selection,
	 * while pos follows taps.
	 */
	private int mPos = 0;
	private SelectOnClickListener mOnClickListener;

	private final String[] mStrings;
	private NoTitleSelectDialogAdapter mSelectDialogAdapter;
	private Context mContext;
	private String mTitle;
	private boolean mShowBtn;
	private boolean mShowTitle;

	public BackgroundSelectDialog(Context context, String[] strings, String title, boolean showTitle, boolean showBtn,boolean flag1,boolean flag2, int pos, SelectOnClickListener selectOnClickListener)
	{
		super(context, R.style.agree_dialog);
		mOnClickListener = selectOnClickListener;

		// Tapping outside closes the dialog without any callback.
		setCanceledOnTouchOutside(true);

		mStrings = strings;
		mContext = context;
		mTitle = title;
		mShowBtn = showBtn;
		mShowTitle = showTitle;
		this.flag1=flag1;
		this.flag2=flag2;
		mPos = pos;
		this.pos = pos;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notitle_select_dialog);

		// initView must come first: initData and initListener dereference the bound fields, which
		// stay null until ButterKnife.bind runs.
		initView();
		initData();
		initListener();
	}

	private void initData()
	{
		mTvTitleSelect.setText(mTitle);

		mLinearLayoutSelect.setVisibility(mShowBtn ? View.VISIBLE : View.GONE);

		llTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

		mSelectDialogAdapter = new NoTitleSelectDialogAdapter(mStrings,mContext);
		mLvSelect.setAdapter(mSelectDialogAdapter);
		mSelectDialogAdapter.setFlag1(flag1);
		mSelectDialogAdapter.setFlag2(flag2);
		// The flags and selection are set after setAdapter, so notifyDataSetChanged is needed to
		// redraw rows with them.
		mSelectDialogAdapter.setSelectedPosition(mPos);
		mSelectDialogAdapter.notifyDataSetChanged();

	}

	private void initListener()
	{
		mLvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// pos holds the last tapped row and is what the confirm button reports. Before any
				// tap it is the row the dialog was opened with.
				pos = position;

				// Each tap on row 0 flips flag1, so tapping it twice goes false, true, false, and
				// row 0 stays selected both times.
				if (position==0) {
					flag1=!flag1;
					mSelectDialogAdapter.setFlag1(flag1);

				}
				if (position==1) {
					flag2=!flag2;
					mSelectDialogAdapter.setFlag2(flag2);

				}


				mSelectDialogAdapter.setSelectedPosition(position);
				mSelectDialogAdapter.notifyDataSetChanged();


				// Rows 3 and 4 skip the confirm button. They report the tapped position through
				// the one-argument callback and close the dialog.
				if (position == 3)
				{
					if (mOnClickListener != null)
					{
						mOnClickListener.onClickListener(pos);
					}
					dismiss();
				}

				if (position == 4)
				{
					if (mOnClickListener != null)
					{
						mOnClickListener.onClickListener(pos);
					}
					dismiss();
				}



			}
		});

		mTvCleanSelect.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The flags and the selection are reset only when a listener exists, but the
				// dialog closes either way.
				if (mOnClickListener != null)
				{
					flag1=false;
					flag2=false;
					mSelectDialogAdapter.setFlag1(flag1);
					mSelectDialogAdapter.setFlag2(flag2);
					mSelectDialogAdapter.setSelectedPosition(0);
					mSelectDialogAdapter.notifyDataSetChanged();

					// Both flags are false at this point, so this call always reports them as
					// false.
					mOnClickListener.onClickListener(1000,flag1,flag2);
				}

				dismiss();
			}
		});

		mBtnSelect.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mOnClickListener != null)
				{

					// Example: opened with pos 2 and no taps, confirming calls onClickListener(2).
					// After tapping row 1 it calls onClickListener(1, flag2) instead.
					if (pos==0) {

						mOnClickListener.onClickListener(pos,flag1);
					}else if (pos==1) {

						mOnClickListener.onClickListener(pos,flag2);
					} else {
						mOnClickListener.onClickListener(pos);
					}

				}
				dismiss();
			}
		});
	}

	private void initView()
	{
		ButterKnife.bind(this);
	}

	/**
	 * Replaces the listener given to the constructor; with null, every callback is skipped but the
	 * dialog still closes.
	 */
	public void setListener(SelectOnClickListener onClickListener)
	{
		mOnClickListener = onClickListener;
	}

	/**
	 * Which overload fires depends on the path: rows 0 and 1 on confirm pass one flag, clear
	 * passes both flags, and every other path passes only the position.
	 */
	public interface SelectOnClickListener
	{
		void onClickListener(int position);

		void onClickListener(int position, boolean flag);

		void onClickListener(int position, boolean flag1, boolean flag2);
	}
}
