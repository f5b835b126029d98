/*
 * Header view for pull-to-refresh that shows an arrow or spinner, a status label and the last
 * refresh time. Callers step it through reset, pullToRefresh, releaseToRefresh and refreshing,
 * then pullToShowSuccess or pullToShowFailed, or noMoretoLoad at the end of data. The arrow flips
 * with two 150 ms rotations that hold their end pose. refreshing records the time that later
 * states display.
 */
package com.raldavik.shandiangou.lib.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.pulltorefresh.utils.DateUtils;

/**
 * Purpose: 下拉刷新组件的头部布局
 */

public class LoadingLayout extends FrameLayout {

	static final int DEFAULT_ROTATION_ANIMATION_DURATION = 150;

    private Context mContext;
	private TextView mHeaderText;
	private TextView mHeaderTime;
	private ImageView mHeaderImage;
	private RotateAnimationImageView mHeaderProgress;
	private Animation rotateAnimation;
	private Animation resetRotateAnimation;
	private String mPullLabel;
	private String mRefreshingLabel;
	private String mReleaseLabel;
	/**
	 * Built by refreshing; it is null before the first refresh, so earlier states show an empty
	 * time line.
	 */
	private String mRefreshingTime;

	/**
	 * Inflates nothing and leaves every view field null, so the state methods need the
	 * five-argument constructor.
	 */
	public LoadingLayout(Context context) {
		super(context);
	}

	public LoadingLayout(Context context, final int mode,
			String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
        mContext = context;
		// Inflating into this attaches the layout and returns this, so the lookups below search
		// the header just added.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_new, this);
		mHeaderText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		mHeaderTime = (TextView) header.findViewById(R.id.pull_to_refresh_time);
		mHeaderImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		mHeaderProgress = (RotateAnimationImageView) header.findViewById(R.id.pull_to_refresh_progress);
		final Interpolator interpolator = new LinearInterpolator();
		// Turns the arrow half a turn about its centre; fill-after keeps it flipped once the
		// rotation ends.
		rotateAnimation = new RotateAnimation(0,-180,
                										Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		
	    rotateAnimation.setInterpolator(interpolator);
	    rotateAnimation.setDuration(150);
	    rotateAnimation.setFillAfter(true);
	    // The reverse turn, from the flipped pose back to upright.
	    resetRotateAnimation = new RotateAnimation(-180,0,
					Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		resetRotateAnimation.setInterpolator(interpolator);
		resetRotateAnimation.setDuration(150);
		resetRotateAnimation.setFillAfter(true); 
		
		mReleaseLabel = releaseLabel;
		mPullLabel = pullLabel;
		mRefreshingLabel = refreshingLabel;

		// mode 2 为上拉，其余为下拉
		switch (mode) {
		// Mode 2 shows the up arrow. reset always restores the down arrow, so an up-mode header
		// shows down after its first reset.
		case 2:
			mHeaderImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		default:
			mHeaderImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	/**
	 * 重置
	 */
	public void reset() {
		mHeaderText.setText(mPullLabel);
		// Restores gray because pullToShowFailed switches the label to the failure colour.
		mHeaderText.setTextColor(getContext().getResources().getColor(R.color.gray));
		mHeaderTime.setText(mRefreshingTime);
		mHeaderTime.setVisibility(View.VISIBLE);
		mHeaderImage.setVisibility(View.VISIBLE);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
	}
	
	/**
	 * 释放刷新
	 */
	public void releaseToRefresh() {
		mHeaderText.setText(mReleaseLabel);
		mHeaderTime.setText(mRefreshingTime);
		// Clearing drops the held pose of the previous rotation before the flip starts.
		mHeaderImage.clearAnimation();
		mHeaderImage.startAnimation(rotateAnimation);
	}


	/**
	 * 设置下拉刷新文案
	 */
	public void setPullLabel(String pullLabel) {
		mPullLabel = pullLabel;
	}

	
	/**
	 * 正在刷新
	 */
	public void refreshing() {
		String refreshTime = DateUtils.getCurrentTimeString();
        // Builds the refreshing_time text followed by the formatted current time and keeps it for
        // later states. The time line itself is hidden while refreshing.
        mRefreshingTime = getContext().getString(R.string.refreshing_time) + DateUtils.getRefreshDate(getContext(), refreshTime);
		mHeaderText.setText(mRefreshingLabel);
		mHeaderTime.setText(mRefreshingTime);
		mHeaderImage.clearAnimation();
		// The arrow is hidden and the spinner shown until success, failure or reset.
		mHeaderImage.setVisibility(View.GONE);
		mHeaderProgress.setVisibility(View.VISIBLE);
		mHeaderTime.setVisibility(View.GONE);
	}

	/**
	 * 设置正在刷新文案
	 */
	public void setRefreshingLabel(String refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	/**
	 * 设置释放刷新文案
	 */
	public void setReleaseLabel(String releaseLabel) {
		mReleaseLabel = releaseLabel;
	}


    /**
     * 下拉返回
     */
    public void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
        mHeaderTime.setText(mRefreshingTime);
        mHeaderTime.setVisibility(View.VISIBLE);
        mHeaderImage.clearAnimation();
        mHeaderImage.startAnimation(resetRotateAnimation);
    }

    /**
     * 刷新成功
     */
    public void pullToShowSuccess() {
        // Leaves the label colour alone, unlike pullToShowFailed.
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderImage.setImageResource(R.drawable.pull_success_icon);
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderText.setText(getContext().getString(R.string.pull_to_refresh_success));
    }

    /**
     * 刷新失败
     */
    public void pullToShowFailed(){
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderImage.setImageResource(R.drawable.pull_failed_icon);
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderText.setText(getContext().getString(R.string.pull_to_refresh_failed));
        // This colour stays until reset or setTextColor changes it.
        mHeaderText.setTextColor(getContext().getResources().getColor(R.color.failed_text_color));
    }

    /**
     * 没有更多的了
     */
    public void noMoretoLoad(){
        mHeaderTime.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.GONE);
        mHeaderProgress.setVisibility(View.GONE);
        // Uses mContext, which only the five-argument constructor sets.
        mHeaderText.setText(mContext.getString(R.string.no_more_load));
    }

    public void setTextColor(int mTextColor){
        // Overrides the label colour until the next reset or failure state.
        mHeaderText.setTextColor(mTextColor);
    }

}
