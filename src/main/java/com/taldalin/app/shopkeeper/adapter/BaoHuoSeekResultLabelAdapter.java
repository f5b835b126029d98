/*
 * Shows a list of strings as tag views built in code. setList swaps in the list and redraws,
 * onCreateViewHolder builds each tag through TagViews.newTag with a small right gap, and
 * onBindViewHolder writes the string at that position into the tag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels of one product in the ordering search results, side by side.
 */
public class BaoHuoSeekResultLabelAdapter extends RecyclerView.Adapter<BaoHuoSeekResultLabelAdapter.ViewHolder> {

    private final Context mContext;
    private List<String> mList = new ArrayList<>();

    public BaoHuoSeekResultLabelAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        // A null list becomes an empty one, so getItemCount and binding never see null. A non-null
        // list is kept by reference, so a caller's later changes show only after another notify.
        mList = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tag = TagViews.newTag(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // The gap is 4 dp, multiplied by the screen density: a density of 2.0 gives an 8-pixel
        // margin, and the int cast truncates any fraction.
        lp.rightMargin = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        tag.setLayoutParams(lp);
        return new ViewHolder(tag);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
