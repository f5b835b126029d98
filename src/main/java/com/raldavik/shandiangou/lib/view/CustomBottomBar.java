/*
 * A LinearLayout that hands its show and hide requests to a BarAnimation bound to itself.
 * setNeedShowView registers a listener on that same BarAnimation that sets another view VISIBLE
 * when a show finishes and GONE when a hide finishes. setOnAnimationListener passes listeners to
 * that same BarAnimation.
 */
package com.raldavik.shandiangou.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CustomBottomBar extends LinearLayout {
	private BarAnimation mAnimation = null;
	public CustomBottomBar(Context context) {
		this(context, null);		
		
	}

	public CustomBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Created here, not in the one-argument constructor, because that constructor delegates to
		// this one.
		mAnimation = new BarAnimation(this, 1, false);
	}

	@Override
	protected void onFinishInflate() {
		
		super.onFinishInflate();

	}
	public void show() {
		// Animates by default.
		this.show(true);
	}
	public void show(boolean animation) {
		this.mAnimation.show(animation);
	}
	
	public void hide(){
		this.hide(true);
	}
	public void hide(boolean animation){
		this.mAnimation.hide(animation);
	}
	public void setOnAnimationListener(BarAnimation.OnAnimationListener listener){
		this.mAnimation.setOnAnimationListener(listener);
	}

	private View needShowView;
	public void setNeedShowView(View v){
		needShowView = v;
		// GONE, unlike INVISIBLE, also takes the view out of layout.
		mAnimation.setOnAnimationListener(new BarAnimation.OnAnimationListener() {
			@Override
			public void onAnimationEnd(boolean isShow) {
				if (isShow) {
					needShowView.setVisibility(VISIBLE);
				} else {
					needShowView.setVisibility(GONE);
				}
			}
		});
	}
}
