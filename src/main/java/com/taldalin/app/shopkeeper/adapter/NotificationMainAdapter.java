/*
 * Shows notification articles as list rows with title, article type, creation time and a title
 * picture. The list can arrive in the constructor or through setData, which, unlike the other
 * adapters here, also calls notifyDataSetChanged. getView recycles rows through a
 * ButterKnife-bound ViewHolder. Unread items get a black title followed by a red dot, and read
 * ones a plain grey title.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.bean.NotificationMainBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class NotificationMainAdapter extends BaseAdapter {

    private Context context;
    /**
     * HTML fragment appended to unread titles; it renders as a red dot only because that title
     * goes through Html.fromHtml.
     */
    private static final String RED = "<font color='#FF0000' size='6'>●</font>";
    private List<NotificationMainBean.DataBean> mList;

    public NotificationMainAdapter(Context context, List<NotificationMainBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setData(List<NotificationMainBean.DataBean> mList) {
        // Replaces the reference and redraws at once; passing null makes getCount report 0.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notification_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // mList is read without a null check, which holds because getCount returns 0 for a null
        // list.
        NotificationMainBean.DataBean dataBean = mList.get(position);
        String title = dataBean.getTitle();

        //文章类型
        viewHolder.mTv_ArticleTypeName.setText(dataBean.getArticleTypeName());
        //文章名称
        if (dataBean.isIsRead()) {
            //已读
            viewHolder.mTv_Title
                    .setTextColor(context.getResources()
                            .getColor(com.fenrilio.asmack.R.color.grey));
            // Both branches set colour and text, so a recycled row drops the styling of its
            // previous item.
            viewHolder.mTv_Title.setText(title);
        } else {
            //未读
            viewHolder.mTv_Title
                    .setTextColor(context.getResources()
                            .getColor(com.fenrilio.asmack.R.color.black));
            // Only the unread title goes through Html.fromHtml, which lets RED render as a
            // coloured dot; the read title is set as plain text.
            viewHolder.mTv_Title.setText(Html.fromHtml(title + RED));
        }

        // A null or empty creation time clears the field so a recycled row shows no stale time.
        // Otherwise the text comes from SystemUtils.processTime, wrapped in String.valueOf.
        if (dataBean.getCreateTime() != null && dataBean.getCreateTime().length() > 0) {
            viewHolder.mTv_CreateTime
                    .setText(String.valueOf(SystemUtils
                            .processTime(dataBean.getCreateTime())));
        } else {
            viewHolder.mTv_CreateTime.setText("");
        }

        // Glide shows the launcher icon while loading, when loading fails and, through fallback,
        // when the URL is null. Loading into the same ImageView also replaces the request a
        // recycled row started for its previous item.
        Glide.with(context)
                .load(dataBean.getTitlePicUrl())
                .error(R.drawable.icon_launcher)
                .placeholder(R.drawable.icon_launcher)
                .fallback(R.drawable.icon_launcher)
                .into(viewHolder.mImg_TitlePicUrl);

        return convertView;
    }

    /**
     * Widgets for one row, filled by the ViewBinder above when ButterKnife.bind runs in the
     * constructor. The fields stay package-private so that binder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_Title)
        TextView mTv_Title;
        @Bind(R.id.tv_ArticleTypeName)
        TextView mTv_ArticleTypeName;
        @Bind(R.id.tv_CreateTime)
        TextView mTv_CreateTime;
        @Bind(R.id.img_TitlePicUrl)
        ImageView mImg_TitlePicUrl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
