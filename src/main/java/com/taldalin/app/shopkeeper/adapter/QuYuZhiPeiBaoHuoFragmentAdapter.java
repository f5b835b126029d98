/*
 * Fills a RecyclerView with goods rows, each showing an image loaded by Glide with a fallback
 * drawable on error, the name with code and spec, prices, stock, sales, vendor and a quantity
 * counter. setData hands in the list and redraws all rows, and onBindViewHolder copies each row
 * bean into the holder's views and attaches click listeners. The two counter buttons move the
 * quantity in whole multiples of the row's ALCQTY and store it both in the bean via setValue and
 * in the mValue text. Detail and add-to-cart clicks are passed on, with the row's adapter
 * position, to the listener set through setOnItemClickListener.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsListBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuYuZhiPeiBaoHuoFragmentAdapter extends RecyclerView.Adapter<QuYuZhiPeiBaoHuoFragmentAdapter.ViewHolder> {

    private QuYuZhiPeiActivity mActivity;

    /**
     * Null until setData runs. The caller's list is kept as is, so quantities written through
     * setValue change beans the caller also holds.
     */
    private List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> mData;
    private ProgressDialog mProgressDialog;
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called; both click handlers check for null and
     * then ignore the click.
     */
    private OnItemClickListener onItemClickListener;  //向外暴露的监听

    public QuYuZhiPeiBaoHuoFragmentAdapter(QuYuZhiPeiActivity activity,ProgressDialog progressDialog) {
        mActivity=activity;
        mProgressDialog=progressDialog;
    }

    public QuYuZhiPeiBaoHuoFragmentAdapter(QuYuZhiPeiActivity activity) {
        mActivity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout root's XML layout params apply.
        View view= LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_qu_yu_zhi_pei_bao_huo,parent,false);
                return  new ViewHolder(view);
    }

   /**
    * Swaps in the new list reference and redraws every row; passing null empties the list because
    * getItemCount then reports 0.
    */
   public  void  setData(List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> list){
       mData=list;
       notifyDataSetChanged();
   }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // RecyclerView only binds positions below getItemCount, so mData is non-null here.
        final StoreAllocationShoppingGoodsListBean.DataBean.RowsBean result = mData.get(position);

        //商品的图片
        Glide.with(mActivity).load(result.getImageUrl()).error(R.drawable.baohuo).into(viewHolder.mImageView);
        //商品的简介
        viewHolder.mTvGoodsName.setText(result.getGoodsName() + " (" + result.getGoodsCode() + ")  " + result.getSPEC());
        //最小起订量
        viewHolder.mTvMUnit.setText(String.valueOf(result.getALCQTY()));
        //销售价
        viewHolder.mTvRtlPrc.setText("￥" + result.getRtlPrc());
        //库存
        viewHolder.mTvCurrentStock.setText(result.getCurrentStock());
        //进货价
        viewHolder.mTvWhsPrc.setText("￥" + result.getWhsPrc());
        //月销量
        viewHolder.mTvMonthlySales.setText(result.getMonthlySales());
        //推荐/淘汰商品
        viewHolder.mTvRecommendGoods.setText(result.getRecommendGoods());
        //周转库存
        viewHolder.mTvBakStore.setText(result.getBckStore());
        //供应商/大区
        viewHolder.mTvVendorName.setText(result.getVendorName());
        //宝贝
        viewHolder.mValue.setText(String.valueOf(result.getValue()));
        //客户商品明细
      viewHolder.mBtnDetail.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if(onItemClickListener != null) {
                  // getAdapterPosition is read at click time rather than captured at bind time, so
                  // it follows the row if it moves. It can be RecyclerView.NO_POSITION (-1) while
                  // the row is being removed, and the listener gets that value unchanged.
                  onItemClickListener.onClickProductDetail(viewHolder.getAdapterPosition());
              }
          }
      });

        //加入购物车
        viewHolder.mBtnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    onItemClickListener.onClickAddCart(viewHolder.getAdapterPosition());
                }
            }
        });
        // Runs on every bind because holders are recycled. The new listeners capture this row's
        // bean, so quantity clicks update the bean now shown rather than one the holder displayed
        // earlier.
        initListener(viewHolder,result);
    }

    private void initListener(final ViewHolder viewholder, final StoreAllocationShoppingGoodsListBean.DataBean.RowsBean result) {
        viewholder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //宝贝加:
                String after = viewholder.mValue.getText().toString();//上次的值
                // An empty counter counts as 0; any other text that is not an integer makes
                // Integer.parseInt throw NumberFormatException.
                if ("".equals(after)) {
                    after = "0";
                }
                int value = Integer.parseInt(after);
                //起订量:
                int pickingUnits =Math.max(1, (int) result.getALCQTY());
                // Math.max(1, ...) above keeps the divisor at least 1 when ALCQTY truncates to
                // zero or less. Integer division rounds down, so the new value is the next
                // multiple strictly above the current one: with ALCQTY 6, 8 gives i = 1 and num
                // 12, and 12 gives i = 2 and num 18.
                int i = value / pickingUnits;

                int num = pickingUnits * (i + 1);

                // The bean is updated along with the text so the quantity survives recycling,
                // since onBindViewHolder restores mValue from getValue.
                result.setValue(num);
                viewholder.mValue.setText(String.valueOf(num));


            }
        });


        viewholder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //宝贝减:
                String after = viewholder.mValue.getText().toString();//上次的值
                if ("".equals(after)) {
                    after = "0";//设置为0
                }
                int value = Integer.parseInt(after);
                //起订量:
                int pickingUnits = Math.max(1, (int) result.getALCQTY());
                // Anything below one ALCQTY drops to 0, so the counter never goes negative.
                if (value < pickingUnits) {
                    viewholder.mValue.setText(String.valueOf(0));
                    result.setValue(0);
                    return;
                }
                int i = value / pickingUnits;
                // Steps down to the multiple below the current rounded-down multiple. With ALCQTY
                // 6, 14 gives i = 2 and num 6, while 8 gives i = 1 and num 0, so a value that is
                // not a multiple loses its remainder plus one step.
                int num = pickingUnits * (i - 1);
                result.setValue(num);
                viewholder.mValue.setText(String.valueOf(num));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 before setData, so no binding reaches the null list.
        return mData!=null?mData.size():0;
    }

    private void downloadImage(final int index, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        if(positionPics==null||positionPics.size()==0){
            if (mProgressDialog!=null){
                mProgressDialog.dismiss();
            }
            return;
        }
        if (index == positionPics.size()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if(images.size()==0){
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            }else {
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }
            return;
        }
        final String url = positionPics.get(index).getCustomPic();
        if(url==null||url.isEmpty()){
            downloadImage(index + 1, positionPics);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<File> future = Glide.with(mActivity).load(url).downloadOnly(1000, 1000);
                    File cacheFile = future.get();
                    if (cacheFile != null) {
                        images.add(new Image(cacheFile.getPath(), 0L));
                        downloadImage(index + 1, positionPics);
                    } else {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtil.showToast(mActivity, "图片打开失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    ToastUtil.showToast(mActivity, "图片打开失败");
                }
            }
        }).start();
    }

    static class ViewHolder extends   RecyclerView.ViewHolder {
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.iv_isoperate)
        ImageView mIvIsoperate;
        @Bind(R.id.tv_GoodsName)
        TextView mTvGoodsName;
        @Bind(R.id.tv_MUnit)
        TextView mTvMUnit;
        @Bind(R.id.tv_RtlPrc)
        TextView mTvRtlPrc;
        @Bind(R.id.tv_CurrentStock)
        TextView mTvCurrentStock;
        @Bind(R.id.tv_WhsPrc)
        TextView mTvWhsPrc;
        @Bind(R.id.tv_MonthlySales)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_RecommendGoods)
        TextView mTvRecommendGoods;
        @Bind(R.id.tv_BakStore)
        TextView mTvBakStore;
        @Bind(R.id.tv_VendorName)
        TextView mTvVendorName;
        @Bind(R.id.btn_detail)
        TextView mBtnDetail;
        @Bind(R.id.tv_YiBaoLiang)
        TextView mTvYiBaoLiang;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        TextView mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.btn_addCart)
        Button mBtnAddCart;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    // 定义点击回调接口
    public interface OnItemClickListener {
        /**
         * Receives the row's adapter position when the add-to-cart button is clicked.
         */
        void onClickAddCart(int position);
        /**
         * Receives the row's adapter position when the detail view is clicked.
         */
        void onClickProductDetail(int position);
    }

    // 对外公开设置回调接口的方法
    public void setOnItemClickListener(OnItemClickListener l) {
        // Replaces any earlier listener; passing null turns both callbacks off.
        this.onItemClickListener = l;
    }
}
