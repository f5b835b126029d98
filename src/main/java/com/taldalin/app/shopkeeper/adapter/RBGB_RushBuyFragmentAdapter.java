/*
 * Shows rush-buy products in a RecyclerView and checks a typed quantity before passing it to the
 * host. setData stores the rows and a status string and refreshes the list; onBindViewHolder fills
 * each row, picks the one button to show from that status and the row's group quantity, and
 * attaches listeners. The step controls move the quantity field by multiples of ALCQTY, and the
 * submit button validates the text before calling OnItemClickListener.onClickBaoHuo. Tapping the
 * image area loads the picture with Picasso, writes it to the cache directory on a worker thread
 * and opens ImagePreviewActivity. mTarget and mProgressDialog track the newest pending preview.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.bean.GetRushBuysProductBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SaleProgressView;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RBGB_RushBuyFragmentAdapter extends RecyclerView.Adapter<RBGB_RushBuyFragmentAdapter.ViewHolder> {


    /**
     * Serves as the context for inflating rows, Glide, Picasso, toasts, the cache directory and
     * the preview screen.
     */
    private final RushBuy_GroupBuyActivity mActivity;

    //--------------------/ setter /--------------------//
    private List<GetRushBuysProductBean.DataBean.RowsBean> mData;
    /**
     * Compared in onBindViewHolder against two fixed status texts. Any other value, including
     * null, takes the branch where the row can be submitted.
     */
    private String mBuysStatus;

    //--------------------/ listener & callback /--------------------//

    private OnItemClickListener onItemClickListener;
    /**
     * Holds the Picasso target of the newest preview, so the next tap can cancel it. Only the
     * worker thread resets it, and only after a successful save when it still holds that same
     * target.
     */
    private Target mTarget;
    /**
     * Points at the dialog of the newest preview. A new tap dismisses it before creating another
     * dialog.
     */
    private ProgressDialog mProgressDialog;

    /**
     * mData stays null until setData is called, and until then getItemCount reports 0 rows.
     */
    public RBGB_RushBuyFragmentAdapter(RushBuy_GroupBuyActivity activity) {
        mActivity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_fragment_rbgb_rush_buy, parent, false);

        return new ViewHolder(view);
    }

    /**
     * 设置列表数据
     */
    public void setData(List<GetRushBuysProductBean.DataBean.RowsBean> list, String buysStatus) {
        // The list is stored as passed in. Later changes to it appear only after another notify
        // call.
        this.mData = list;
        this.mBuysStatus = buysStatus;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are not reused, so each bind works on a fresh holder. This keeps the TextWatcher
        // added in initListener from stacking on one EditText. It also stops a typed quantity from
        // showing up in another row.
        holder.setIsRecyclable(false);  //设置ViewHolder不复用

        // mData is non-null here, because getItemCount returns a positive count only when mData is
        // set.
        GetRushBuysProductBean.DataBean.RowsBean bean = mData.get(position);

        Glide.with(mActivity).load(bean.getThumbnailAddress()).into(holder.mIvThumbnailAddress);//缩略图
        holder.mTvNAME.setText(bean.getNAME());//name
        holder.mTvCODE.setText(bean.getCODE());//barcode
        holder.mTvALCQTY.setText(String.valueOf(bean.getALCQTY()));//pickingUnits

        // setFlags replaces every paint flag with strike-through alone. Anti-aliasing is therefore
        // turned back on in the next line.
        holder.mTvWHSPRC.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mTvWHSPRC.getPaint().setAntiAlias(true);
        holder.mTvWHSPRC.setText("￥" + bean.getWHSPRC());//原价
        holder.mTvNOWPRC.setText("￥" + bean.getNOWPRC());//秒抢价
        holder.mTvNOTE.setText(bean.getNOTE());//说明
        //进度
        int groupNeedProgress = bean.getGroupNeedProgress();
        // The total is fixed at 100, so groupNeedProgress is drawn as a percentage.
        holder.mSaleProgressView.setTotalAndCurrentCount(100, groupNeedProgress);

        // The thresholds are doubles, about 33.33 and 66.67. So 33 takes the first color, 34 the
        // second, 66 the second and 67 the third. With integer division, 100/3 would be 33 and a
        // value of 33 would move to the second color.
        if (groupNeedProgress < 100 / 3d) {//第一阶段
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#84D2FD"));
        } else if (groupNeedProgress >= 100 / 3d && groupNeedProgress < 100 / 3d * 2) {//第二阶段
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#FD9E0D"));
        } else {//第三阶段
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#e02c1f"));
        }

        holder.mTvGroupNeedProgress.setText(groupNeedProgress + "%");
        //报货数量
        int baoHuoNum = bean.getBaoHuoNum();
        // Only exactly 0 hides the count. Any other value, including a negative one, is shown.
        if (baoHuoNum == 0) {
            holder.mLlBaoHuoNum.setVisibility(View.GONE);
        } else {
            holder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            holder.mTvBaoHuoNum.setText(String.valueOf(baoHuoNum));//报货数量
        }

        // All four buttons are hidden first, so exactly one of them is visible after the branch
        // below.
        holder.mBtnBaoHuo.setVisibility(View.GONE);
        holder.mBtnNone.setVisibility(View.GONE);
        holder.mBtnNotStarted.setVisibility(View.GONE);
        holder.mBtnStop.setVisibility(View.GONE);

        //按钮
        if ("即将开抢".equals(mBuysStatus)) {
            // The status is compared with equals on the literal, so a null mBuysStatus falls
            // through to the last branch instead of throwing.
            holder.mBtnNotStarted.setVisibility(View.VISIBLE);
        } else if ("已结束".equals(mBuysStatus)) {
            holder.mBtnStop.setVisibility(View.VISIBLE);
        } else {
            // In that last branch, a GroupNeedQty of 0 or less shows mBtnNone; a positive value
            // shows the submit button mBtnBaoHuo.
            if (bean.getGroupNeedQty() <= 0) {//成团数 <=0 表示 这商品已经成立
                holder.mBtnNone.setVisibility(View.VISIBLE);
            } else {
                holder.mBtnBaoHuo.setVisibility(View.VISIBLE);
            }
        }


        // Listeners are attached on every bind and read the row's bean at click time, not at bind
        // time.
        initListener(holder);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    //--------------------/ listener & callback 方法组  /--------------------//
    private void initListener(final ViewHolder viewHolder) {

        /**
         * 增加
         */
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position comes from getAdapterPosition when the click happens, so the bean
                // matches the row's current place in mData.
                GetRushBuysProductBean.DataBean.RowsBean bean = mData.get(viewHolder.getAdapterPosition());

                String value = viewHolder.mValue.getText().toString();

                // An empty field counts as 0, so the first tap sets one picking unit.
                if ("".equals(value)) {
                    value = "0";
                }
                int num;
                try {
                    num = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                //整除

                int pickingUnits = bean.getALCQTY();

                // This moves up to the next multiple above the integer quotient. With a unit of 6,
                // a value of 20 gives 20/6=3 and becomes 24. A value of 24 gives 4 and becomes 30.
                // A value of 0 becomes 6.
                int currenGTcount = num / pickingUnits;
                viewHolder.mValue.setText(String.valueOf((currenGTcount + 1) * pickingUnits));


            }
        });
        /**
         * 减少
         */
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GetRushBuysProductBean.DataBean.RowsBean bean = mData.get(viewHolder.getAdapterPosition());


                String value = viewHolder.mValue.getText().toString();

                if ("".equals(value)) {
                    value = "0";
                }
                int num;
                try {
                    num = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }

                //整除
                int pickingUnits = bean.getALCQTY();

                // Any value below one unit drops to 0. Otherwise the value goes one multiple below
                // the quotient. With a unit of 6, 24 gives 4 and becomes 18, while 20 gives 3 and
                // becomes 12.
                if (num < pickingUnits) {//小于基数，设置为0
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {

                    int currenGTcount = num / pickingUnits;

                    viewHolder.mValue.setText(String.valueOf((currenGTcount - 1) * pickingUnits));
                }
            }
        });
        /**
         * 发起报货
         */
        viewHolder.mBtnBaoHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: empty text, not an int, zero, the minimum, the maximum,
                // then the picking-unit multiple. Only the first failure is shown. A minQty or
                // maxQty of 0 or less means no limit. Example with min 12, max 60 and unit 6: 18
                // is sent, 20 fails the multiple check, 6 fails the minimum.
                String value = viewHolder.mValue.getText().toString();

                if ("".equals(value)) {//报货数不能为空
                    ToastUtil.showToast(mActivity, "报货数量不能为空");
                    return;
                }
                int productTotalCount;
                try {
                    productTotalCount = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                // Zero ends the checks here. The bean is looked up only for non-zero values.
                if (productTotalCount == 0) {//报货数不能为0
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                } else {
                    GetRushBuysProductBean.DataBean.RowsBean bean = mData.get(viewHolder.getAdapterPosition());

                    //最小拨货数
                    int minQty = bean.getMinQty();
                    //最大拨货数
                    int maxQty = bean.getMaxQty();

                    if (minQty > 0 && productTotalCount < minQty) {//限制最小报货数

                        ToastUtil.showToast(mActivity, "您好！此商品限最小报货量" + minQty + "，请修改您的报货数量再提交，谢谢！");

                    } else if (maxQty > 0 && productTotalCount > maxQty) {//限制最大报货数

                        ToastUtil.showToast(mActivity, "您好！此商品限最大报货量" + maxQty + "，请修改您的报货数量再提交，谢谢！");

                    } else if (productTotalCount % bean.getALCQTY() != 0) {//判断配货单位
                        ToastUtil.showToast(mActivity, "您好！商品报货数量必须为配货单位的整倍数，请修改您的报货数量再提交，谢谢！");

                    } else if (onItemClickListener != null) {
                        // The listener receives the raw field text, not the parsed int, so "018"
                        // is passed as typed. With no listener set, a valid quantity does nothing.
                        onItemClickListener.onClickBaoHuo(viewHolder.getAdapterPosition(), value);
                    }


                }

            }
        });
        /**
         * EditText
         */
        viewHolder.mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including the setText calls from
                // the step buttons.
                viewHolder.mValue.setSelection(s.length());
            }
        });

        /**
         * 图片放大
         */
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GetRushBuysProductBean.DataBean.RowsBean bean = mData.get(viewHolder.getAdapterPosition());

                String thumbnailAddress = bean.getThumbnailAddress();

                // A null or empty address does nothing: no dialog is shown and no request is made.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }

            }
        });
    }

    /**
     * 用 Picasso 加载图片，保存到缓存目录后用 ImagePreviewActivity 预览
     * thumbnailAddress 图片路径
     */
    private void showImage(String thumbnailAddress) {

        // A pending preview is dropped when another image is tapped.
        if (mTarget != null) {
            // Cancelling the older target stops its callbacks from running, so only the latest tap
            // saves and opens a preview.
            Picasso.with(mActivity).cancelRequest(mTarget);
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // A new dialog is created for each preview. It is dismissed once the file is written,
        // the save throws or the load fails.
        final ProgressDialog dialog = new ProgressDialog(mActivity);
        mProgressDialog = dialog;
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Captured so the worker can later check whether this target is still the newest
                // one.
                final Target self = this;


                //在新的线程中保存图片，不阻塞主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A timestamp name gives each preview its own file in the cache
                            // directory.
                            String filename = System.currentTimeMillis() + ".png";

                            File dcimFile = new File((mActivity).getCacheDir(), filename);

                            FileOutputStream os = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                            os.close();


                            ArrayList<Image> images = new ArrayList<>();//1.图片地址

                            images.add(new Image(dcimFile.getPath(), 0));

                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);

                            // Clears mTarget only if no newer preview has replaced it since this
                            // load began.
                            if (mTarget == self) {
                                mTarget = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        // Reached after both a successful save and a caught exception, so the
                        // dialog closes either way.
                        dialog.dismiss();
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load only closes the dialog, with no toast.
                dialog.dismiss();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // mTarget is assigned before the load starts, so a following tap can cancel this request.
        Picasso.with(mActivity)
                .load(thumbnailAddress)
                .into(mTarget);
    }


    //--------------------/ 供 宿主activity 和 宿主fragment 中调用的方法组 /--------------------//


    /**
     * 设置条目事件回调
     *
     * @see OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        // Passing null is allowed; a valid submission then does nothing.
        this.onItemClickListener = l;
    }

    //--------------------/ ViewHolder /--------------------//

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ThumbnailAddress)  //缩略图
                ImageView mIvThumbnailAddress;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tv_NAME)      //商品名
                TextView mTvNAME;
        @Bind(R.id.tv_CODE)      //商品条形码
                TextView mTvCODE;
        @Bind(R.id.tv_ALCQTY)    //配货单位
                TextView mTvALCQTY;
        @Bind(R.id.tv_WHSPRC)    //原价
                TextView mTvWHSPRC;
        @Bind(R.id.tv_NOWPRC)    //秒抢价
                TextView mTvNOWPRC;
        @Bind(R.id.tv_GroupNeedProgress)  //进度百分比
                TextView mTvGroupNeedProgress;
        @Bind(R.id.SaleProgressView)  //进度
                SaleProgressView mSaleProgressView;
        @Bind(R.id.tv_NOTE)      //说明
                TextView mTvNOTE;
        @Bind(R.id.tv_BaoHuoNum) //报货数量
                TextView mTvBaoHuoNum;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        EditText mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.btn_baoHuo) //发起报货
                Button mBtnBaoHuo;
        @Bind(R.id.btn_none)  //成团
                Button mBtnNone;
        @Bind(R.id.btn_NotStarted) //即将开抢
                Button mBtnNotStarted;
        @Bind(R.id.btn_Stop) //已结束
                Button mBtnStop;
        @Bind(R.id.View)
        View mView;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view, so every field is set before
            // onBindViewHolder uses the holder.
            ButterKnife.bind(this, view);
        }
    }

    //--------------------/ interface /--------------------//

    public interface OnItemClickListener {
        /**
         * rv 的条目，item 的 点击事件回调
         */
        void onClickItem(int position);

        /**
         * productTotalCount is the field text as typed, after the adapter's checks have passed.
         */
        void onClickBaoHuo(int position, String productTotalCount);

        void onClickEdit(int position);

        void onClickDelete(int position, String orderCode);
    }
}
