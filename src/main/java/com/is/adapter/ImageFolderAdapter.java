/*
 * RecyclerView adapter over ImageFolder rows that marks the row at checkedIndex. A tap moves the
 * mark to the tapped row, redraws every row, then passes that folder's name and images to the
 * listener. bindFolder keeps the given list itself rather than a copy.
 */
package com.is.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.is.model.Image;
import com.is.model.ImageFolder;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹列表：封面、名称、张数；点一项回调它的名称与图片。
 */
public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.ViewHolder> {

    private final Context context;
    private List<ImageFolder> folders = new ArrayList<>();
    /**
     * Starts on the first folder and is not reset by bindFolder, so a new list keeps the same
     * marked index.
     */
    private int checkedIndex = 0;

    private OnItemClickListener onItemClickListener;

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    public void bindFolder(List<ImageFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_item_folder, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ImageFolder folder = folders.get(position);
        // Glide loads the cover only when the folder has a first image path, cropped to fill the
        // view.
        if (folder.getFirstImagePath() != null) {
            Glide.with(context)
                    .load(new File(folder.getFirstImagePath()))
                    .centerCrop()
                    .into(holder.firstImage);
        }
        holder.folderName.setText(folder.getName());
        holder.imageNum.setText(folder.getTotal() + "张");
        holder.isSelected.setVisibility(checkedIndex == position ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position, not the position captured at bind
                // time, which can be stale after the list changes. The full refresh redraws both
                // the old and the new marked rows.
                checkedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The name and images come from the folder captured when this row was bound.
                    onItemClickListener.onItemClick(folder.getName(), folder.getImages());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView firstImage;
        TextView folderName;
        TextView imageNum;
        ImageView isSelected;

        ViewHolder(View itemView) {
            super(itemView);
            firstImage = (ImageView) itemView.findViewById(R.id.first_image);
            folderName = (TextView) itemView.findViewById(R.id.folder_name);
            imageNum = (TextView) itemView.findViewById(R.id.image_num);
            isSelected = (ImageView) itemView.findViewById(R.id.is_selected);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String folderName, ArrayList<Image> images);
    }
}
