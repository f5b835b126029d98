/*
 * Shows review images from a list of paths or URLs followed by one extra add slot, for either
 * uploading or only viewing. The list is held by reference, so removals through the badge change
 * the caller's list too. In edit mode, tapping the add slot passes its position to the ImageSelect
 * callback, with at most five images.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * 类描述：上传和查看评论图片<br>
 */
public class OrderEvaluteImageAdapter extends RecyclerView.Adapter<OrderEvaluteImageAdapter.ViewHolder> {
	private Context context;
	private List<String> imagelist;
	private  ImageSelect lisiten;
	private boolean islook;

	public OrderEvaluteImageAdapter(Context context, List<String> list, ImageSelect lisiten, boolean islook) {
		super();
		this.context = context;
		imagelist = list;
		this.lisiten=lisiten;
		this.islook=islook;
	}

	/**
	 * Swaps the list and mode but makes no notify call, so rows change only when they are next
	 * bound.
	 */
	public void setData(List<String> list, boolean islook) {
		imagelist = list;
		this.islook=islook;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);
		ViewHolder viewHolder = new ViewHolder(inflate);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Positions at or past the list size are the add slot. With 3 images, positions 0 to 2
		// show images and position 3 shows the add icon.
		if (position + 1 > imagelist.size() || imagelist.size() == 0) {
			holder.mIvSub.setVisibility(View.INVISIBLE);
			// Cancels any Glide load still pending for this recycled view, so it cannot replace
			// the add icon later.
			Glide.clear(holder.mIv);
			holder.mIv.setImageResource(R.drawable.addimg);
			// With five images the add slot sits at position 5 and is hidden, which keeps the
			// five-image limit on screen.
			if(position==5){
				holder.mIv.setVisibility(View.GONE);
			}else if(!islook){
				holder.mIv.setVisibility(View.VISIBLE);
			}else {
				holder.mIv.setVisibility(View.GONE);
			}
			holder.mIvSub.setVisibility(View.INVISIBLE);
		} else {
			if(islook) {
				holder.mIvSub.setVisibility(View.INVISIBLE);
			}else {
				holder.mIvSub.setVisibility(View.VISIBLE);
			}
			holder.mIv.setVisibility(View.VISIBLE);
			// Loaded as a bitmap so it can be wrapped in a drawable with a 10-pixel corner radius
			// before display.
			Glide.with(context).load(imagelist.get(position)).asBitmap().into(new BitmapImageViewTarget (holder.mIv) {
				@Override
				protected void setResource(Bitmap resource) {
					super.setResource(resource);
					RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					circularBitmapDrawable.setCornerRadius(Float.valueOf("10"));
					holder.mIv.setImageDrawable(circularBitmapDrawable);
				}
			});
		}
		holder.mIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (position + 1 > imagelist.size() || imagelist.size() == 0) {
					if(imagelist.size()==5){
						Toast.makeText(context, "最多只能上传5张图片", Toast.LENGTH_SHORT).show();
					}else {
						lisiten.ImageSelect(position);
					}
				}
			}
		});
		holder.mIvSub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes the entry at the position captured at bind time, then rebinds every row
				// so the add slot moves up.
				imagelist.remove(position);
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getItemCount() {
		// One row more than the list, for the trailing add slot.
		return imagelist.size() + 1;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.iv)
		ImageView mIv;
		@Bind(R.id.iv_sub)
		ImageView mIvSub;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	public interface ImageSelect{
		void ImageSelect(int position);
	}

}
