/*
 * Adapter that feeds a list of GetDuiTouSign.ResultBean entries into rows of
 * item_podium_display_bm. The owning activity hands in rows through setData, and getView inflates
 * or recycles a row, fills its holder from the entry at that position, and attaches two tap
 * handlers. Tapping the picture posts a "showDialog_BM" event and loads the full picture through
 * Picasso into the shared mTarget field. It then writes the bitmap to the cache directory as a PNG
 * on a new thread, opens a one-image preview and dismisses the dialog given to the constructor.
 * Tapping the button either shows a toast when the entry's surplus shop code is "0" or starts the
 * detail activity for a result.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_BM;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayDetailActivity_BM;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSign;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PodiumDisplayAdapter_BM extends BaseAdapter
{
    /**
     * Used as the Context for inflating rows, for Picasso, for the cache directory and for toasts,
     * and as the activity that receives the detail screen's result.
     */
    private PodiumDisplayActivity_BM mActivity;
    private List<GetDuiTouSign.ResultBean> mData;
    /**
     * Only the picture-tap path dismisses this dialog, and the adapter never shows it itself.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The dialog passed in is dismissed here once a tapped image has been saved and its preview
     * started, or once the image fails to load.
     */
    public PodiumDisplayAdapter_BM(PodiumDisplayActivity_BM activity, ProgressDialog dialog)
    {
        super();
        this.mProgressDialog = dialog;
        this.mActivity = activity;
    }

    /**
     * One holder is created per inflated row and kept in the row's tag, so recycled rows skip the
     * id lookups; the generated ViewBinder fills the fields.
     */
    static class ViewHolder extends Object
    {
        @Bind(R.id.iv_item_podium_display_bm)
        ImageView mIv;
        @Bind(R.id.tv_SumBM_item_podium_display_bm)
        TextView mTvSumBM;
        @Bind(R.id.tv_Recommend_item_podium_display_bm)
        TextView mTvRecommend;
        @Bind(R.id.tv_DTname_item_podium_display_bm)
        TextView mTvDTname;
        @Bind(R.id.tv_CLmoney_item_podium_display_bm)
        TextView mTvCLmoney;
        @Bind(R.id.tv_SurplusShopCode_item_podium_display_bm)
        TextView mTvSurplusShopCode;
        @Bind(R.id.tv_CLposition_item_podium_display_bm)
        TextView mTvCLposition;
        @Bind(R.id.tv_FHmoney_item_podium_display_bm)
        TextView mTvFHmoney;
        @Bind(R.id.tv_Standard_item_podium_display_bm)
        TextView mTvStandard;
        @Bind(R.id.tv_Creator_item_podium_display_bm)
        TextView mTvCreator;
        @Bind(R.id.tv_BMendTime_item_podium_display_bm)
        TextView mTvBMendTime;
        @Bind(R.id.tv_Remarks_item_baohuo_seek_result)
        TextView mTvRemarks;
        @Bind(R.id.btn_BaoMing_item_baohuo_seek_result)
        Button mBtnBaoMing;
        @Bind(R.id.tv_CLTime_item_baohuo_seek_result)
        TextView mTvCLTime;
        @Bind(R.id.tv_monthImportGood)
        TextView mTvMonthImportGood;
        @Bind(R.id.tv_monthExportGood)
        TextView mTvMonthExportGood;
        @Bind(R.id.tv_monthTarGet)
        TextView mTvMonthTarGet;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.ll_BH_item_podium_display_bm)
        LinearLayout mLlBH;

        ViewHolder(View view)
        {
            super();
            ButterKnife.bind(this, view);
        }


    }


    @Override
    public int getCount()
    {
        // Until setData supplies a non-null list, the list reports no rows, so getView is not
        // reached with a null mData.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_podium_display_bm, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
        {
            // A recycled row reuses its holder. Every view below is either set again or hidden for
            // the new entry, so no text from the previous entry stays visible.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The two click listeners capture this entry. New listeners are attached on each call, so
        // a recycled row acts on its current position.
        GetDuiTouSign.ResultBean resultBean = mData.get(position);

        // Loading into an ImageView makes Picasso cancel any earlier pending load for the same
        // view, so a recycled row does not end up with the previous entry's picture.
        Picasso.with(mActivity).load(resultBean.getPic())
                .into(viewHolder.mIv);

        viewHolder.mIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String url = resultBean.getPic();
                resultBean.getID();
                // With a null or empty picture URL the tap does nothing: no event is posted and no
                // load starts.
                if (url == null || "".equals(url))
                {
                    return;
                }

                EventBus.getDefault()
                        .post(new EventBusDTUploadImg("showDialog_BM", "", 0, 0));

                // Picasso holds a Target only weakly, so it is kept in this field to survive until
                // a callback runs. The field is shared by all rows, so a second tap before the
                // first finishes replaces it.
                mTarget = new Target()
                {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from)
                    {
                        // The file write runs on a separate thread rather than in the callback,
                        // which Picasso delivers on the main thread.
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // The file name is the current time in milliseconds, so a tap
                                    // at millis 1234 writes "1234.png". Two saves in the same
                                    // millisecond would share one file.
                                    String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                    File dcimFile = new File(mActivity.getCacheDir(), path);
                                    FileOutputStream ostream = new FileOutputStream(dcimFile);
                                    // PNG is lossless, so the quality argument of 100 has no
                                    // effect on the output.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);// 保存为 PNG
                                    ostream.close();
                                    ArrayList<com.is.model.Image> images = new ArrayList<>();
                                    images.add(new com.is.model.Image(dcimFile.getPath(), 0L));
                                    ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                                    mProgressDialog.dismiss();
                                    mTarget = null;
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                    ToastUtil.showToast(mActivity, "图片打开失败");
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                        // A failed load also closes the dialog and releases the target, so the
                        // list is not left behind a dialog that never closes.
                        mProgressDialog.dismiss();
                        mTarget = null;
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable)
                    {

                    }
                };
                Picasso.with(mActivity).load(url).into(mTarget);
            }
        });

        String sumBM = resultBean.getSumBM();
        // When the sum is empty, INVISIBLE hides the block but keeps its space, unlike the
        // recommend text below, which collapses with GONE.
        if (sumBM != null && !"".equals(sumBM))
        {
            viewHolder.mTvSumBM.setText(sumBM);
            viewHolder.mLlBH.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.mLlBH.setVisibility(View.INVISIBLE);
        }

        String recommend = resultBean.getRecommend();
        //画龙点睛一句话
        if (!"".equals(recommend))
        {
            viewHolder.mTvRecommend.setText(recommend);
            viewHolder.mTvRecommend.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.mTvRecommend.setVisibility(View.GONE);
        }

        viewHolder.mTvDTname.setText(resultBean.getDTname());
        viewHolder.mTvCLmoney.setText(String.valueOf(resultBean.getCLmoney()));
        viewHolder.mTvSurplusShopCode.setText(resultBean.getSurplusShopCode());
        viewHolder.mTvCLposition.setText(resultBean.getCLposition());
        viewHolder.mTvFHmoney.setText(String.valueOf(resultBean.getFHmoney()));
        viewHolder.mTvStandard.setText(resultBean.getStandard());
        viewHolder.mTvCreator.setText(resultBean.getCreator());
        //陈列时间段
        String clbegTime = resultBean.getCLbegTime();
        // A value containing a space is cut at the first space, so a date-and-time string keeps
        // only its date part; a value with no space is shown whole.
        if (clbegTime.contains(" "))
        {
            clbegTime = clbegTime.substring(0, clbegTime.indexOf(" "));
        }
        String clendTime = resultBean.getCLendTime();
        if (clendTime.contains(" "))
        {
            clendTime = clendTime.substring(0, clendTime.indexOf(" "));

        }
        // The shown range is the begin date, then "至", then the end date.
        viewHolder.mTvCLTime.setText(clbegTime + "至" + clendTime);

        //报名截止时间
        viewHolder.mTvBMendTime.setText(resultBean.getBMendTime());
        viewHolder.mTvRemarks.setText(resultBean.getRemarks());

        viewHolder.mBtnBaoMing.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the exact string "0" blocks the tap. Null or any other value, even "00",
                // opens the detail screen.
                if ("0".equals(resultBean.getSurplusShopCode()))
                {
                    ToastUtil.showToast(mActivity, "抱歉，本堆头陈列名额已满");
                } else
                {
                    Intent intent = new Intent(mActivity, PodiumDisplayDetailActivity_BM.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("DTnumber", resultBean.getDTnumber());
                    bundle.putString("DTname", resultBean.getDTname());
                    intent.putExtras(bundle);
                    // The detail screen receives the entry's DTnumber and DTname under those keys.
                    // Request code 1000 lets the activity tell this result apart in
                    // onActivityResult.
                    mActivity.startActivityForResult(intent, 1000);
                }
            }
        });
        // The monthly block is shown only for entries flagged true and set to GONE otherwise, so a
        // recycled row never keeps another entry's figures visible.
        if (resultBean.isJiShengYongPin())
        {
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvMonthExportGood.setText(String.valueOf(resultBean.getMonthExportGood()));
            viewHolder.mTvMonthImportGood.setText(String.valueOf(resultBean.getMonthImportGood()));
            viewHolder.mTvMonthTarGet.setText(String.valueOf(resultBean.getMonthTarGet()));
        } else
        {
            viewHolder.mLinearLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    private Target mTarget;

    /**
     * Stores the given list reference as the row source and calls notifyDataSetChanged so the list
     * re-queries getCount and redraws. Passing null empties the list.
     */
    public void setData(List<GetDuiTouSign.ResultBean> data)
    {
        this.mData = data;
        this.notifyDataSetChanged();
    }
}
