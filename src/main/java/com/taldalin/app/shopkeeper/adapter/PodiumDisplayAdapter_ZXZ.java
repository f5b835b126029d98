/*
 * Renders a list of display entries: setData supplies the result list and a store code, and
 * getView draws one entry per row. Rows are recycled through a ViewHolder kept in the row's tag,
 * so each bind resets visibilities, rebuilds the per-picture sub-rows and reattaches click
 * listeners for the entry now shown. Upload taps are posted on the default EventBus. Zoom taps go
 * through downloadImg, which loads the picture with Picasso into mTarget, saves it as a PNG in the
 * cache directory and opens ImagePreviewActivity. The cancel tap sends a request through
 * BaseActivity.retrofitUtil using the stored store code.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_ZXZ;
import com.taldalin.app.shopkeeper.bean.CancelDuiTouSend;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDuiTouimplementNew;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PodiumDisplayAdapter_ZXZ extends BaseAdapter {
    /**
     * Serves as the Context for inflation, Picasso, toasts, the cache directory and the preview
     * launch, and is handed to ProgressSubscriber.
     */
    private PodiumDisplayActivity_ZXZ mActivity;
    /**
     * Null until setData runs; getCount then reports 0, so the list requests no rows.
     */
    private List<GetDuiTouimplementNew.ResultBean> mData;
    /**
     * Sent as storeCode in the cancel request; if cancel runs before setData, StringBuilder writes
     * the text null in its place.
     */
    private String mStoreCode;

    /**
     * The dialog is created by the caller; this adapter never shows it and only dismisses it when
     * a zoomed image finishes loading or fails.
     */
    public PodiumDisplayAdapter_ZXZ(PodiumDisplayActivity_ZXZ activity, ProgressDialog progressDialog) {
        this.mActivity = activity;
        this.mProgressDialog = progressDialog;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public GetDuiTouimplementNew.ResultBean getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and bound once, while a recycled row reuses the holder stored in
        // its tag; that is why every row-level view state below is set on both branches.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_podium_display_zxz, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GetDuiTouimplementNew.ResultBean resultBean = getItem(position);

        // Comparing from the literal means a null status simply hides the cancel button; only the
        // exact text "0" shows it.
        String status = resultBean.getSHzhuangtai();
        // 撤销对投（审核状态为 0 时）
        if ("0".equals(status)) {
            viewHolder.mCancelDuiTouSend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCancelDuiTouSend.setVisibility(View.GONE);
        }

        // Reset to hidden on every bind. The loop below shows it again if any picture in this
        // entry has a customer upload; for example, three pictures with one uploaded leave it
        // visible.
        viewHolder.mLlInstructorStaus.setVisibility(View.GONE);

        /**
         * 动态添加item
         */
        viewHolder.mLinearLayoutPositionPics.removeAllViews();
        // The container was emptied just above, so a recycled row ends with exactly one child per
        // PositionPicsBean (two beans give two sub-rows) and none left from the previous entry.
        List<GetDuiTouimplementNew.ResultBean.PositionPicsBean> positionPics = resultBean.getPositionPics();
        for (final GetDuiTouimplementNew.ResultBean.PositionPicsBean positionPicsBean : positionPics) {
            // Each sub-row is freshly inflated, so, unlike the row-level views, its visibilities
            // and listeners start from the layout defaults and need no reset.
            View item = LayoutInflater.from(mActivity).inflate(R.layout.item_podium_display_zxz_positionpics, null);

            RelativeLayout mRelativeLayout_noIma = (RelativeLayout) item.findViewById(R.id.RelativeLayout_noIma);
            RelativeLayout mRelativeLayout_Ima = (RelativeLayout) item.findViewById(R.id.RelativeLayout_Ima);
            ImageView mPicSituation_item_podium_display_zxz = (ImageView) item.findViewById(R.id.PicSituation_item_podium_display_zxz);
            ImageView mZoom_item_podium_display_zxz = (ImageView) item.findViewById(R.id.zoom_item_podium_display_zxz);
            ImageView mPicSituation_item_podium_display_zxz_reference = (ImageView) item.findViewById(R.id.reference_PicSituation_item_podium_display_zxz);
            ImageView mZoom_item_podium_display_zxz_reference = (ImageView) item.findViewById(R.id.reference_zoom_item_podium_display_zxz);
            TextView mTextView_CLName = (TextView) item.findViewById(R.id.CLName);
            final TextView mTextView_UploadImg = (TextView) item.findViewById(R.id.DTUploadImg_item_podium_display_zxz);
            TextView mTextView_UploadTime = (TextView) item.findViewById(R.id.PicUploadTime_item_podium_display_zxz);

            // 商品品项的名称
            mTextView_CLName.setText(positionPicsBean.getCLName());

            // A null or empty customPic counts as not uploaded. The button then reads 上传 (upload)
            // instead of 重新上传 (re-upload), the image block stays hidden and the zoom view gets no
            // listener.
            final String customPic = positionPicsBean.getCustomPic();
            // 客户上传
            if (customPic != null && !"".equals(customPic)) {

                viewHolder.mLlInstructorStaus.setVisibility(View.VISIBLE);

                mRelativeLayout_noIma.setVisibility(View.GONE);
                mRelativeLayout_Ima.setVisibility(View.VISIBLE);
                // Picasso loads into the view asynchronously; the zoom listener fetches the same
                // URL again through downloadImg rather than reusing this bitmap.
                Picasso.with(mActivity).load(customPic).into(mPicSituation_item_podium_display_zxz);

                mTextView_UploadImg.setText("重新上传");
                mTextView_UploadTime.setText("图片上传时间:" + positionPicsBean.getPicUploadTime());

                mZoom_item_podium_display_zxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadImg(customPic);
                    }
                });
            } else {
                mRelativeLayout_noIma.setVisibility(View.VISIBLE);
                mRelativeLayout_Ima.setVisibility(View.GONE);
                mTextView_UploadImg.setText("上传");
            }

            // 顾客是否上传  IsCanUpload 0不允许 1允许
            if (resultBean.getIsCanUpload() == 1) {
                // Only the exact value 1 enables the button with the red background. 0 and any
                // other value disable it and grey it out, and a disabled view does not deliver the
                // click set below.
                mTextView_UploadImg.setEnabled(true);
                mTextView_UploadImg.setBackgroundColor(Color.parseColor("#CC0C0C"));
            } else {
                mTextView_UploadImg.setEnabled(false);
                mTextView_UploadImg.setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
            // Copied into a final local so each sub-row's listener carries its own picture's id,
            // while the entry-level values are read from resultBean when the click happens.
            final int checkPicId = positionPicsBean.getCheckPicId();
            mTextView_UploadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries the entry's DTnumber, DTmonth and ID plus this picture's
                    // checkPicId; the upload itself is left to subscribers of the default bus.
                    EventBus.getDefault().post(new EventBusDTUploadImg((resultBean.getDTnumber()),
                            resultBean.getDTmonth(), resultBean.getID(), checkPicId));
                    Log.d("1111111111111", "onClick: DTUploadImgBtn");

                }

            });

            // The reference picture is optional; when it is null or empty, the reference image
            // keeps its layout default and its zoom view gets no listener.
            final String standardPic = positionPicsBean.getStandardPic();
            if (standardPic != null && !"".equals(standardPic)) {
                Picasso.with(mActivity).load(standardPic).into(mPicSituation_item_podium_display_zxz_reference);

                mZoom_item_podium_display_zxz_reference.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadImg(standardPic);
                    }
                });
            }

            viewHolder.mLinearLayoutPositionPics.addView(item);
        }

        // 推荐 item_podium_display_zxz
        final String recommend = resultBean.getRecommend();
        // Only the exact empty string hides the recommendation; a null value takes the else branch
        // and leaves the view visible with no text.
        if ("".equals(recommend)) {
            viewHolder.mRecommend.setVisibility(View.GONE);
        } else {
            viewHolder.mRecommend.setVisibility(View.VISIBLE);
            viewHolder.mRecommend.setText(recommend);
        }

        // Hidden first on every bind, because a recycled row may still show remarks from the entry
        // it displayed before.
        viewHolder.mLlInstructorRemarks.setVisibility(View.GONE);
        String instructorStatusStr = "";
        int mInstructorStaus = resultBean.getInstructorStaus(); // 合格   1; 不合格   2;  待审核    0;
        String instructorRemarks = resultBean.getInstructorRemarks();
        // Status 0 shows remarks only when there are some, status 2 always shows the remarks line
        // (blank if empty), and status 1 keeps it hidden. An unlisted value such as 3 also leaves
        // the status text empty.
        switch (mInstructorStaus) {
            case 0:
                instructorStatusStr = "待审核";
                if (!TextUtils.isEmpty(instructorRemarks)) {
                    viewHolder.mLlInstructorRemarks.setVisibility(View.VISIBLE);
                    viewHolder.mTvInstructorRemarks.setText(instructorRemarks);
                }

                break;
            case 1:
                instructorStatusStr = "合格";
                break;
            case 2:
                instructorStatusStr = "不合格";
                viewHolder.mLlInstructorRemarks.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(instructorRemarks)) {
                    viewHolder.mTvInstructorRemarks.setText(instructorRemarks);
                } else {
                    viewHolder.mTvInstructorRemarks.setText("");
                }

                break;
            default:
                break;
        }
        // 审核状态
        viewHolder.mTvInstructorStaus.setText(instructorStatusStr);

        if (resultBean.getIsKeyDisplays()) {
            viewHolder.mTvIsKeyDisplays.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvIsKeyDisplays.setVisibility(View.GONE);
        }

        // 商品名称
        viewHolder.mDTname.setText(resultBean.getDTname());
        // 费用
        viewHolder.mCLmoney.setText(String.valueOf(resultBean.getCLmoney()));
        // 月份
        viewHolder.mDTmonth.setText(resultBean.getDTmonth());
        // 对投开始时间至结束时间
        viewHolder.mCLTime.setText(resultBean.getCLbegTime() + "至" + resultBean.getCLendTime());
        // 首次上传截至时间
        viewHolder.mFirstUploadDeadline.setText(resultBean.getFirstUploadDeadline());
        // 本期上传截至时间
        viewHolder.mIMGendTime.setText(resultBean.getIMGendTime());
        // 撤销对投
        viewHolder.mCancelDuiTouSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true so the progress subscriber shows its dialog; DTnumber comes from the
                // entry bound when this listener was attached, which is replaced on every bind.
                cancelDuiTouSend(true, resultBean.getDTnumber());
            }
        });

        // 计生用品对投
        // 本月出货、本月进货、本月目标
        if (resultBean.isJiShengYongPin()) {
            // Shown only for entries flagged by isJiShengYongPin; String.valueOf turns each
            // monthly figure into text for its view.
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvMonthExportGood.setText(String.valueOf(resultBean.getMonthExportGood()));
            viewHolder.mTvMonthImportGood.setText(String.valueOf(resultBean.getMonthImportGood()));
            viewHolder.mTvMonthTarGet.setText(String.valueOf(resultBean.getMonthTarGet()));
        } else {
            viewHolder.mLinearLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Kept in a field because Picasso holds a Target only weakly, so a Target referenced nowhere
     * else could be collected before its callback runs. It is reset to null after a successful
     * preview start or a failed load.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;

    /**
     * Each call replaces mTarget, so this field holds only the most recent load request.
     */
    private void downloadImg(String customPic) {

        // A marker event with the text showIMG, an empty month and zero ids is posted before the
        // load starts, on the same bus the upload taps use.
        EventBus.getDefault().post(new EventBusDTUploadImg("showIMG", "", 0, 0));

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // Compression and file writing run on a new thread instead of the main thread,
                // where Picasso delivers onBitmapLoaded.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The millisecond timestamp gives each save its own name, such as
                            // 123456789.png; earlier files are not deleted here.
                            String IMGNAME = System.currentTimeMillis() + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), IMGNAME);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            // PNG is lossless, so the quality value 100 does not change the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            // The same one-element list is passed as both image lists, so the
                            // preview holds just the saved file.
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            // On success the dialog is dismissed after the preview has been
                            // started.
                            mProgressDialog.dismiss();
                            mTarget = null;
                        } catch (final Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load ends the wait the same way a successful one does, only without a
                // preview.
                mProgressDialog.dismiss();
                mTarget = null;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(mActivity).load(customPic).into(mTarget);
    }

    /**
     * 撤销对投
     */
    private void cancelDuiTouSend(boolean isShowDialog, final String DTnumber) {
        // 创建回调
        final SubscriberOnNextListener<CancelDuiTouSend> subscriberOnNextListener = new SubscriberOnNextListener<CancelDuiTouSend>() {
            @Override
            public void onNext(CancelDuiTouSend jsonData) {
                // A null body becomes an APIException with an empty code and the message 连接超时，请重试
                // (connection timed out, please retry).
                if (jsonData == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // Otherwise the server's message is shown as is; nothing here refreshes the list
                // after a cancel.
                ToastUtil.showToast(mActivity, jsonData.getMsg());
            }

            @Override
            public void onError(String code, String msg) {
                // Shows the code and message separated by two spaces, so code E1 with message busy
                // gives "E1  busy".
                ToastUtil.showToast(mActivity, code + "  " + msg);
            }
        };

        // 组装请求数据
        StringBuilder sb = new StringBuilder("{");
        // Builds the body by hand. Store code S1 and DTnumber D9 give
        // {"storeCode":"S1","num":"D9",Version:"1"}, with the last key unquoted exactly as
        // appended.
        sb.append("\"storeCode\":\"")
                .append(mStoreCode).append("\",")
                .append("\"num\":\"")
                .append(DTnumber).append("\",")
                .append("Version:\"1\"}");
        String netWorkData = sb.toString();
        Log.d("netWorkData", "netWorkData: " + netWorkData);

        // 执行请求
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "ShopApp.Service.CancelDuiTouSend", netWorkData,
                CancelDuiTouSend.class);
    }

    /**
     * Holds the views of one row; it is created once per inflated row and stored in the row's tag,
     * so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.Recommend_item_podium_display_zxz)
        TextView mRecommend;

        @Bind(R.id.DTname_item_podium_display_zxz)
        TextView mDTname;

        @Bind(R.id.CLmoney_item_podium_display_zxz)
        TextView mCLmoney;

        @Bind(R.id.DTmonth_item_podium_display_zxz)
        TextView mDTmonth;

        @Bind(R.id.CLTime_item_podium_display_zxz)
        TextView mCLTime;

        @Bind(R.id.tv_firstUploadDeadline)
        TextView mFirstUploadDeadline;

        @Bind(R.id.IMGendTime_item_podium_display_zxz)
        TextView mIMGendTime;

        @Bind(R.id.CancelDuiTouSend_item_podium_display_zxz)
        TextView mCancelDuiTouSend;

        @Bind(R.id.LinearLayout_PositionPics)
        LinearLayout mLinearLayoutPositionPics;

        @Bind(R.id.tv_monthImportGood)
        TextView mTvMonthImportGood;

        @Bind(R.id.tv_monthTarGet)
        TextView mTvMonthTarGet;

        @Bind(R.id.tv_monthExportGood)
        TextView mTvMonthExportGood;

        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;

        @Bind(R.id.tv_IsKeyDisplays)
        TextView mTvIsKeyDisplays;

        @Bind(R.id.ll_InstructorStaus)
        LinearLayout mLlInstructorStaus;

        @Bind(R.id.tv_InstructorStaus)
        TextView mTvInstructorStaus;

        @Bind(R.id.ll_InstructorRemarks)
        LinearLayout mLlInstructorRemarks;

        @Bind(R.id.tv_InstructorRemarks)
        TextView mTvInstructorRemarks;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the backing list and the store code together, then redraws; a null list shows as
     * empty because getCount then returns 0.
     */
    public void setData(List<GetDuiTouimplementNew.ResultBean> results, String storeCode) {
        mData = results;
        mStoreCode = storeCode;
        // Tells the list its data changed, so getView runs again for the visible rows with the new
        // entries.
        notifyDataSetChanged();
    }
}
