/*
 * A RecyclerView adapter for DailyHotActivity that lists products of a buying event. Each row
 * shows the product's picture, name, code, prices, note and group progress, plus a quantity
 * editor. setData supplies the rows and an event status string. onBindViewHolder fills a row,
 * picks one of four buttons from that status and the row's group quantity, then calls initListener
 * to wire the row's controls. The step buttons move the quantity by multiples of ALCQTY, and the
 * submit button validates the quantity before passing it to the OnItemClickListener. Tapping the
 * picture downloads it with Picasso, saves it as a PNG in the cache directory and opens
 * ImagePreviewActivity.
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
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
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

/**
 * 抢购团购品
 */
public class RBGB_daily_RushBuyFragmentAdapter extends RecyclerView.Adapter<RBGB_daily_RushBuyFragmentAdapter.ViewHolder> {
    /**
     * The activity is used for inflating rows, Glide and Picasso loads, toasts, the cache
     * directory and starting the preview.
     */
    private final DailyHotActivity mActivity;
    /**
     * Stays null until setData is called; getItemCount reports 0 for null, so no row is bound
     * before then.
     */
    private List<GetRushBuysProductBean.DataBean.RowsBean> mData;
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target, and a target held
     * only locally could be collected before the image arrives.
     */
    private Target mTarget;
    /**
     * Recreated on every showImage call and dismissed from the Target callbacks.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Compared against two fixed status labels in onBindViewHolder. Any other value, including
     * null, is treated as an open event.
     */
    private String mBuysStatus;

    public RBGB_daily_RushBuyFragmentAdapter(DailyHotActivity activity) {
        mActivity = activity;
    }

    @Override
    public RBGB_daily_RushBuyFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params from the RecyclerView without
        // attaching it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_daily_rbgb_rush_buy, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rows and status are replaced together and every row is redrawn, because the status decides
     * which button each row shows.
     */
    public void setData(List<GetRushBuysProductBean.DataBean.RowsBean> data, String buysStatus) {
        mData = data;
        mBuysStatus = buysStatus;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RBGB_daily_RushBuyFragmentAdapter.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so the text typed into mValue and the listeners
        // attached here stay with this holder and do not move to another product.
        holder.setIsRecyclable(false);
        final GetRushBuysProductBean.DataBean.RowsBean rowsBean = mData.get(position);
        Glide.with(mActivity).load(rowsBean.getThumbnailAddress()).into(holder.mIvThumbnailAddress);
        holder.mTvNAME.setText(rowsBean.getNAME());
        holder.mTvCODE.setText(rowsBean.getCODE());
        holder.mTvALCQTY.setText(String.valueOf(rowsBean.getALCQTY()));
        // setFlags replaces every paint flag with strike-through alone, which clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        holder.mTvWHSPRC.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mTvWHSPRC.getPaint().setAntiAlias(true);
        holder.mTvWHSPRC.setText("￥" + rowsBean.getWHSPRC());
        holder.mTvNOWPRC.setText("￥" + rowsBean.getNOWPRC());
        holder.mTvNOTE.setText(rowsBean.getNOTE());

        // The progress is drawn against a fixed total of 100, so a value of 40 fills 40 of 100.
        int progress = rowsBean.getGroupNeedProgress();
        holder.mSaleProgressView.setTotalAndCurrentCount(100, progress);

        // The int progress is compared with decimal thresholds. For example, 33 gets the first
        // color, 34 through 66 get the second, and 67 or more get the third.
        if (progress < 33.3)
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#84D2FD"));
        else if (progress < 66.6)
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#FD9E0D"));
        else
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#e02c1f"));

        holder.mTvGroupNeedProgress.setText(progress + "%");

        int baoHuoNum = rowsBean.getBaoHuoNum();

        // A count of 0 hides the whole block rather than showing "0".
        if (baoHuoNum == 0)
            holder.mLlBaoHuoNum.setVisibility(View.GONE);
        else {
            holder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            holder.mTvBaoHuoNum.setText(String.valueOf(baoHuoNum));
        }

        // All four buttons are hidden first so that exactly one ends up visible on this row.
        holder.mBtnBaoHuo.setVisibility(View.GONE);
        holder.mBtnNone.setVisibility(View.GONE);
        holder.mBtnNotStarted.setVisibility(View.GONE);
        holder.mBtnStop.setVisibility(View.GONE);
        if ("即将开抢".equals(mBuysStatus)) {
            holder.mBtnNotStarted.setVisibility(View.VISIBLE);
        } else if ("已结束".equals(mBuysStatus)) {
            holder.mBtnStop.setVisibility(View.VISIBLE);
        } else {

            // Within an open event, a group need quantity of 0 or less shows mBtnNone in place of
            // the submit button.
            if (rowsBean.getGroupNeedQty() <= 0) {
                holder.mBtnNone.setVisibility(View.VISIBLE);
            } else {
                holder.mBtnBaoHuo.setVisibility(View.VISIBLE);
            }

        }

        // Listeners are attached on every bind; each one reads its row again at click time.
        initListener(holder);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    private void initListener(final ViewHolder viewHolder) {

        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time through getAdapterPosition, so the click acts
                // on the row the holder now shows.
                GetRushBuysProductBean.DataBean.RowsBean result = mData.get(viewHolder.getAdapterPosition());
                String thisTimeSaleQty = viewHolder.mValue.getText().toString();
                // An empty field counts as 0, so the first press moves straight to one ALCQTY.
                if ("".equals(thisTimeSaleQty)) {
                    thisTimeSaleQty = "0";
                }
                int thisTimeSaleQtyNum;
                try {
                    thisTimeSaleQtyNum = Integer.parseInt(thisTimeSaleQty);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }

                int itemPickingUnits = result.getALCQTY();
                // The value rounds down to whole units, then adds one unit. With ALCQTY 6: 14
                // gives 14/6=2, then (2+1)*6=18; 12 gives 18; and 0 gives 6.
                int toltalPackageNum = thisTimeSaleQtyNum / itemPickingUnits;
                viewHolder.mValue.setText(String.valueOf((toltalPackageNum + 1) * itemPickingUnits));
            }
        });

        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetRushBuysProductBean.DataBean.RowsBean result = mData.get(viewHolder.getAdapterPosition());
                String thisTimeSaleQty = viewHolder.mValue.getText().toString();
                if ("".equals(thisTimeSaleQty)) {
                    thisTimeSaleQty = "0";
                }
                int thisTimeSaleQtyNum;
                try {
                    thisTimeSaleQtyNum = Integer.parseInt(thisTimeSaleQty);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }

                int itemPickingUnits = result.getALCQTY();

                // Any value below one unit, including a negative one, becomes 0. With ALCQTY 6: 5
                // gives 0, and 12 gives 12/6=2, then (2-1)*6=6.
                if (thisTimeSaleQtyNum < itemPickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    int toltalPackageNum = thisTimeSaleQtyNum / itemPickingUnits;
                    viewHolder.mValue.setText(String.valueOf((toltalPackageNum - 1) * itemPickingUnits));
                }

            }
        });

        /**
         * 报货
         */
        viewHolder.mBtnBaoHuo.setOnClickListener(new View.OnClickListener() {
            // The listener receives the raw text from the field, not the parsed int, once every
            // check has passed.
            @Override
            public void onClick(View v) {
                // Checks run in this order: empty, not an int, zero, minimum, maximum, multiple of
                // ALCQTY. The first failure shows a toast and stops.
                String value = viewHolder.mValue.getText().toString();
                if ("".equals(value)) {
                    ToastUtil.showToast(mActivity, "报货数量不能为空");
                    return;
                }
                int baoHuoNum;
                try {
                    baoHuoNum = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                if (baoHuoNum == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                } else {
                    GetRushBuysProductBean.DataBean.RowsBean result = mData.get(viewHolder.getAdapterPosition());
                    int minQty = result.getMinQty();
                    int maxQty = result.getMaxQty();
                    // Limits apply only when they are above 0, so 0 means no limit. With minQty
                    // 10, a value of 6 shows the minimum toast.
                    if (minQty > 0 && baoHuoNum < minQty) {
                        ToastUtil.showToast(mActivity, "您好！此商品限最小报货量" + minQty + "，请修改您的报货数量再提交，谢谢！");
                    } else if (maxQty > 0 && baoHuoNum > maxQty) {
                        ToastUtil.showToast(mActivity, "您好！此商品限最大报货量" + maxQty + "，请修改您的报货数量再提交，谢谢！");
                    } else if (baoHuoNum % result.getALCQTY() != 0) {
                        ToastUtil.showToast(mActivity, "您好！商品报货数量必须为配货单位的整倍数，请修改您的报货数量再提交，谢谢！");
                    } else {
                        // With no listener set, a quantity that passes every check does nothing.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickBaoHuo(viewHolder.getAdapterPosition(), value);
                        }
                    }
                }
            }
        });

        viewHolder.mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after each change, including the text set by the
                // step buttons. setSelection does not change the text, so it does not fire this
                // watcher again.
                viewHolder.mValue.setSelection(s.length());
            }
        });

        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetRushBuysProductBean.DataBean.RowsBean rowsBean = mData.get(viewHolder.getAdapterPosition());
                String thumbnailAddress = rowsBean.getThumbnailAddress();
                // Rows with a null or empty thumbnail address ignore the tap, and no dialog is
                // shown.
                if (thumbnailAddress == null || thumbnailAddress.isEmpty()) {
                    return;
                }
                showImage(thumbnailAddress);
            }
        });

    }

    /**
     * Shows a progress dialog, loads the URL through Picasso into mTarget, and dismisses the
     * dialog from whichever callback runs.
     */
    private void showImage(String url) {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // The PNG is compressed and written on a new thread so the file work stays off the
                // thread that delivered the bitmap.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // A millisecond timestamp gives each preview its own file name in the
                            // cache directory.
                            String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), fileName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> list = new ArrayList<>();
                            list.add(new Image(dcimFile.getPath(), 0));
                            ImagePreviewActivity.startPreview(true, mActivity, list, list, 1, 0);
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }

                        // Reached after both the success path and the caught exception, so the
                        // dialog closes in either case.
                        mProgressDialog.dismiss();
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                // A failed download closes the dialog and shows the failure toast; no file is
                // written.
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }


            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };

        // Starts the load; the result arrives later through one of the Target callbacks.
        Picasso.with(mActivity).load(url).into(mTarget);
    }


    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int position);

        void onClickEdit(int position);

        void onClickDelete(int position, String NUM);

        /**
         * Receives the row position and the quantity text after the submit checks pass.
         */
        void onClickBaoHuo(int position, String baoHuoNum);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated ViewBinder, using the ids in
     * the annotations. Each annotated id must exist in the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ThumbnailAddress)
        ImageView mIvThumbnailAddress;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tv_NAME)
        TextView mTvNAME;
        @Bind(R.id.tv_CODE)
        TextView mTvCODE;
        @Bind(R.id.tv_ALCQTY)
        TextView mTvALCQTY;
        @Bind(R.id.tv_WHSPRC)
        TextView mTvWHSPRC;
        @Bind(R.id.tv_NOWPRC)
        TextView mTvNOWPRC;
        @Bind(R.id.tv_GroupNeedProgress)
        TextView mTvGroupNeedProgress;
        @Bind(R.id.SaleProgressView)
        SaleProgressView mSaleProgressView;
        @Bind(R.id.tv_NOTE)
        TextView mTvNOTE;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.tv_BaoHuoNum)
        TextView mTvBaoHuoNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        EditText mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.btn_baoHuo)
        Button mBtnBaoHuo;
        @Bind(R.id.btn_none)
        Button mBtnNone;
        @Bind(R.id.btn_NotStarted)
        Button mBtnNotStarted;
        @Bind(R.id.View)
        View mView;
        @Bind(R.id.btn_Stop)
        Button mBtnStop;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;

        ViewHolder(View view) {
            super(view);
            // The fields must be bound here, before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

}
