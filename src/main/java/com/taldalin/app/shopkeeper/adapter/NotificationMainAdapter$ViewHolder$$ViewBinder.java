/*
 * Fills and clears the four widget fields of NotificationMainAdapter's ViewHolder: bind finds each
 * id in source, casts it to the field's type and assigns it, and unbind nulls the same four
 * fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class NotificationMainAdapter$ViewHolder$$ViewBinder<T extends NotificationMainAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field, when the row layout lacks an id, and
     * castView fails on a type mismatch.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_Title, "field 'mTv_Title'");
        target.mTv_Title = (TextView) finder.castView(view, R.id.tv_Title, "field 'mTv_Title'");
        view = finder.findRequiredView(source, R.id.tv_ArticleTypeName, "field 'mTv_ArticleTypeName'");
        target.mTv_ArticleTypeName = (TextView) finder.castView(view, R.id.tv_ArticleTypeName, "field 'mTv_ArticleTypeName'");
        view = finder.findRequiredView(source, R.id.tv_CreateTime, "field 'mTv_CreateTime'");
        target.mTv_CreateTime = (TextView) finder.castView(view, R.id.tv_CreateTime, "field 'mTv_CreateTime'");
        view = finder.findRequiredView(source, R.id.img_TitlePicUrl, "field 'mImg_TitlePicUrl'");
        target.mImg_TitlePicUrl = (ImageView) finder.castView(view, R.id.img_TitlePicUrl, "field 'mImg_TitlePicUrl'");
    }

    /**
     * Clearing the fields lets a held ViewHolder stop keeping its row's views reachable.
     */
    @Override
    public void unbind(T target) {
        target.mTv_Title = null;
        target.mTv_ArticleTypeName = null;
        target.mTv_CreateTime = null;
        target.mImg_TitlePicUrl = null;
    }
}
