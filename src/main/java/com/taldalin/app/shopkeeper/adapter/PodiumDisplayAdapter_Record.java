/*
 * Shows a list of display-record results, one row per bean, and lets the user open the photos
 * attached to a row. getView fills a recycled row holder with the bean's texts, derives an
 * audit-status label and a photo label, and hooks a click on the photo label. That click starts
 * downloadImage, which fetches each non-empty photo URL one at a time on background threads into
 * the shared images list, then dismisses the progress dialog passed in and opens the preview. The
 * mDownloading flag and the images list are shared by all rows, so only one photo chain runs at a
 * time.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_Record;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PodiumDisplayAdapter_Record extends BaseAdapter {
    private PodiumDisplayActivity_Record mActivity;
    private List<GetDuiTouSummary.ResultBean> mData;
    /**
     * Collects the downloaded photo files for the current chain; it is cleared on each accepted
     * click and handed to the preview when the chain ends.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Volatile because the click sets it on the main thread and download worker threads clear it;
     * while it is true, photo clicks on any row are ignored.
     */
    private volatile boolean mDownloading;
    /**
     * Only dismissed in this class, never shown; null is allowed and is checked before each
     * dismiss.
     */
    private ProgressDialog mProgressDialog;

    public PodiumDisplayAdapter_Record(PodiumDisplayActivity_Record mActivity, ProgressDialog mProgressDialog) {
        this.mActivity = mActivity;
        this.mProgressDialog = mProgressDialog;
    }

    @Override
    public int getCount() {
        // With no list yet there are zero rows, so getView is never asked for a position before
        // setData has supplied data.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Takes the holder from convertView's tag when a view is recycled, otherwise inflates the row
     * and creates one; all fourteen fields are then rewritten, so nothing from the row's previous
     * use survives.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            // Inflated without a parent, so the layout parameters of the row's root element are
            // not applied against the list.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_podium_display_record,null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetDuiTouSummary.ResultBean bean = mData.get(position);
        holder.mDTname.setText(bean.getDTname());
        holder.mQiHao.setText(bean.getQiHao());
        holder.mDTmonth.setText(bean.getDTmonth());
        holder.mSignNum.setText(String.valueOf(bean.getSignNum()));
        holder.mCLcost.setText(String.valueOf(bean.getCLcost()));
        holder.mCLtype.setText(bean.getCLtype());
        holder.mCLbegTime.setText(bean.getCLbegTime());
        holder.mFirstUploadDeadline.setText(bean.getFirstUploadDeadline());
        holder.mIMGendTime.setText(bean.getIMGendTime());
        holder.mCreator.setText(bean.getCreator());
        holder.mBMname.setText(bean.getBMname());

        String checkResult = bean.getCheckResult();
        // Only "1", "0" and "" show a status. Any other value, null included, clears the label, so a
        // recycled row does not keep the previous row's text and color.
        if ("1".equals(checkResult)){
            holder.mCheckResult.setTextColor(Color.parseColor("#FC2525"));
            holder.mCheckResult.setText("合格");
        }else {
            if ("0".equals(checkResult)){
                holder.mCheckResult.setTextColor(Color.parseColor("#666666"));
                holder.mCheckResult.setText("不合格");
            }else {
                if ("".equals(checkResult)){
                    holder.mCheckResult.setTextColor(Color.parseColor("#666666"));
                    holder.mCheckResult.setText("未审核");
                }else {
                    holder.mCheckResult.setTextColor(Color.parseColor("#666666"));
                    holder.mCheckResult.setText("");
                }
            }
        }

        holder.mCheckRemarks.setText(bean.getCheckRemarks());
        final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics = bean.getPositionPics();
        /**判断图片是否上传*/
        boolean isUpLoad = false;
        // isUpLoad ends up true only when every picture has a non-empty custom URL, and the first
        // missing one breaks out with false. Example: three pictures whose second URL is empty
        // give "未上传", even though the first and third exist.
        if (positionPics != null && positionPics.size() != 0){
            for (GetDuiTouSummary.ResultBean.PositionPicsBean positionPic:positionPics){
                String customPic = positionPic.getCustomPic();
                if (customPic == null || customPic.isEmpty()){
                    isUpLoad = false;
                    break;
                }
                isUpLoad = true;
            }
            if (isUpLoad) {
                holder.mPicSituation.setText("点击查看大图");
            } else {
                holder.mPicSituation.setText("未上传");
            }
        }else {
            holder.mPicSituation.setText("未上传");
        }

        // A copy for the anonymous listener, which can capture only final locals.
        final ViewHolder finalHolder = holder;
        // Set again on every getView, replacing the listener from the view's previous use, so a
        // recycled view acts on this bean's positionPics.
        holder.mPicSituation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decides from the label's text, so this check depends on "未上传" matching exactly
                // the string set above.
                if (!"未上传".equals(finalHolder.mPicSituation.getText().toString())){
                    // Drops the click while a chain started from any row is still running; the
                    // flag is reset only when downloadImage ends, fails or finds no pictures.
                    if (mDownloading){
                        return;
                    }
                    mDownloading = true;
                    // Cleared only after the busy check, so a chain that is still running never
                    // has its list emptied under it.
                    images.clear();
                    /**加载图片*/
                    EventBusDTUploadImg shopPic = new EventBusDTUploadImg("showDialog", "", 0, 0);
                    EventBus.getDefault().post(shopPic);
                    /**将下载的图片放入容器*/
                    downloadImage(0,positionPics);
                }
            }
        });

        return convertView;
    }

    /**
     * 递归添加图片
     * @param i 位置
     */
    private void downloadImage(final int i, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        // Walks the list by index. An empty URL skips straight to i + 1, while a non-empty one is
        // fetched on a new thread that recurses to i + 1 once the file arrives, so downloads run
        // one after another and later steps run on that worker thread. Example: URLs [a, "", b]
        // fetch a, skip index 1, fetch b, then at i == 3 open the preview with two images.
        if (positionPics != null && positionPics.size() != 0){
            // At the end of the list the dialog is dismissed, an empty collection shows a toast
            // instead of the preview, and the flag is freed for the next click.
            if (i == positionPics.size()){
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
                if (images.size() == 0){
                    ToastUtil.showToast(mActivity,"没有可查看的图片");
                }else {
                    ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
                }
                mDownloading = false;
            }else {
                final String url = positionPics.get(i).getCustomPic();
                if (url == null || url.isEmpty()){
                    downloadImage(i + 1,positionPics);
                }else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Blocks this worker thread until Glide has a file for url at 1000
                                // by 1000; any failure throws and lands in the catch below.
                                File file = Glide.with(mActivity)
                                        .load(url)
                                        .downloadOnly(1000,1000)
                                        .get();

                                if (file != null){
                                    images.add(new Image(file.getPath(), 0));
                                    downloadImage(i + 1,positionPics);
                                }else {
                                    // A null file ends the whole chain: the images gathered so far
                                    // are not shown, the flag and dialog are reset, and a failure
                                    // toast appears.
                                    mDownloading = false;
                                    if (mProgressDialog != null){
                                        mProgressDialog.dismiss();
                                    }
                                    ToastUtil.showToast(mActivity,"图片打开失败");
                                }
                            } catch (Exception e) {
                                // Ends the same way as a null file: the chain stops and nothing is
                                // previewed.
                                e.printStackTrace();
                                mDownloading = false;
                                if (mProgressDialog != null){
                                    mProgressDialog.dismiss();
                                }
                                ToastUtil.showToast(mActivity,"图片打开失败");
                            }
                        }
                    }).start();
                }
            }
        }else {
            // A null or empty list gives nothing to fetch, so only the flag and dialog are reset,
            // with no toast and no preview.
            mDownloading = false;
            if (mProgressDialog != null){
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Stores the caller's list reference without calling notifyDataSetChanged, so the caller must
     * refresh the list for new data to appear.
     */
    public void setData(List<GetDuiTouSummary.ResultBean> data) {
        mData = data;
    }

    /**
     * Caches one row's fourteen TextViews and is stored as the row's tag, so getView finds them
     * again when the row is recycled.
     */
    static class ViewHolder {
        @Bind(R.id.DTname_item_podium_display_record)
        TextView mDTname;
        @Bind(R.id.QiHao_item_podium_display_record)
        TextView mQiHao;
        @Bind(R.id.DTmonth_item_podium_display_record)
        TextView mDTmonth;
        @Bind(R.id.SignNum_item_podium_display_record)
        TextView mSignNum;
        @Bind(R.id.CLcost_item_podium_display_record)
        TextView mCLcost;
        @Bind(R.id.CLtype_item_podium_display_record)
        TextView mCLtype;
        @Bind(R.id.CLbegTime_item_podium_display_record)
        TextView mCLbegTime;
        @Bind(R.id.tv_firstUploadDeadline)
        TextView mFirstUploadDeadline;
        @Bind(R.id.IMGendTime_item_podium_display_record)
        TextView mIMGendTime;
        @Bind(R.id.Creator_item_podium_display_record)
        TextView mCreator;
        @Bind(R.id.CheckResult_item_podium_display_record)
        TextView mCheckResult;
        @Bind(R.id.CheckRemarks_item_podium_display_record)
        TextView mCheckRemarks;
        @Bind(R.id.PicSituation_item_podium_display_record)
        TextView mPicSituation;
        @Bind(R.id.BMname_item_podium_display_record)
        TextView mBMname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
