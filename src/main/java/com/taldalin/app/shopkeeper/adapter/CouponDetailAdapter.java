/*
 * Shows a list of coupon entries, each row with a name, a write-off time, a nested goods list and
 * a vertical bar image. getView reuses rows through a tag-held ViewHolder, fills the texts from
 * the CouponInfoEntity at that position, and takes the size of the entry's goods list as len. That
 * count is then passed to BitmapUtil.creatRepaterY to build the bar image. mlist is the same list
 * handed to the ArrayAdapter superclass, and getCount and getItem read it directly.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.entity.CouponGoodsEntity;
import com.taldalin.app.shopkeeper.entity.CouponInfoEntity;
import com.taldalin.app.shopkeeper.utils.BitmapUtil;
import com.taldalin.app.widget.MListView;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailAdapter extends ArrayAdapter<CouponInfoEntity> {

	private Context context;
	private List<CouponInfoEntity> mlist;
	private List<CouponInfoEntity> mlistCouponInfoEntity;
	private List<CouponGoodsEntity> mlistCouponGoods=new ArrayList<CouponGoodsEntity>();
	private CouponGoodsAdapter  mCouponGoodsAdapter;
	private Bitmap bitmap;
	private Point point=new Point();
	private String TAG="hhhh";
	/**
	 * Kept as a field, so a row whose goods list is null, or whose entry is null, reuses the count
	 * left by the row bound before it; it starts at 1.
	 */
	private int len=1;
	public CouponDetailAdapter(Context context,List<CouponInfoEntity> list) {
		super(context, 0, list);
		this.context = context;
		mlist=list;
	}

	@Override
	public int getCount() {

		// Null and empty lists both give 0 rows.
		return (mlist != null && mlist.size() > 0) ? mlist.size() : 0;
	}

	@Override
	public CouponInfoEntity getItem(int position) {

		// Returns null for a null list or an out-of-range position instead of throwing, and
		// getView skips the text setup when it gets null.
		return (mlist != null && mlist.size() > 0 && position >= 0 && position < mlist.size()) ? mlist.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a freshly inflated row runs findViewById; a recycled row gets its holder back from
		// the tag set here.
		if (null == convertView) {
			holder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_goods_mlist, parent, false);
			holder.blue_bar_img=(ImageView)convertView.findViewById(R.id.blue_bar_img);
			holder.coupon_goods_name=(TextView)convertView.findViewById(R.id.coupon_goods_name);
			holder.write_off_time=(TextView)convertView.findViewById(R.id.write_off_time);
			holder.coupon_mlist=(MListView)convertView.findViewById(R.id.coupon_mlist);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// Clears the image left by the recycled row before the new bar bitmap is built.
		bitmap=null;
		holder.blue_bar_img.setImageBitmap(bitmap);
		final CouponInfoEntity mCouponInfoEntity=getItem(position);
		if(mCouponInfoEntity!=null){
			holder.coupon_goods_name.setText(mCouponInfoEntity.getCoupon_name());
			holder.write_off_time.setText(mCouponInfoEntity.getCoupon_time());
			mlistCouponGoods=mCouponInfoEntity.getMlistCouponGoods();
			if(mlistCouponGoods!=null){
				
				mCouponGoodsAdapter.notifyDataSetChanged();
				len=mlistCouponGoods.size();
			}else{
				// With no goods list, the nested list is detached from any adapter, so a recycled
				// row does not show goods from an earlier coupon.
				holder.coupon_mlist.setAdapter(null) ;
				
			}
			
			
		}
		
		// Runs for every row, including rows whose entry is null, and decodes the blue_bar
		// drawable again each time before passing 10, len and that bitmap to
		// BitmapUtil.creatRepaterY.
		bitmap=BitmapUtil.creatRepaterY(10, len,BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_bar));
		holder.blue_bar_img.setImageBitmap(bitmap);
		return convertView;
	}
	private class ViewHolder {
		private ImageView blue_bar_img;
		private TextView coupon_goods_name;
		private TextView write_off_time;
		private MListView coupon_mlist;
		
		
	}
}
