/*
 * Backs the picker's three-column grid, optionally putting a camera cell before the pictures,
 * which Glide loads from their file paths. When the camera cell is shown, adapter positions are
 * one ahead of the image list, so images are read at position minus one. In multiple mode the
 * check area adds or removes images in the selected list, up to maxSelectNum. Taps on the picture
 * and on the camera cell are only forwarded to the OnItemSelectListener. Each selection change,
 * from a tap or from bindSelectImages, is reported through onImageSelectChange with the live list.
 */
package com.is.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.is.model.Image;
import com.is.model.SelectMode;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图网格：可选的第一格为拍照，其余为图片。多选模式下点右上角勾选；点图片本身交给 onImageClick（预览、裁剪或直接选定，由选图页决定）。
 */
public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch on
     * them to build and fill either a camera cell or a picture cell.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final boolean showCamera;
    private final int maxSelectNum;
    private final SelectMode selectMode;
    private final int itemSize;

    /**
     * Images of the folder now shown; changeFolder replaces the reference rather than copying.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Current selection in the order images were added; membership goes by Image.equals, that is
     * by path, so the same file from another folder's list still counts as selected.
     */
    private ArrayList<Image> selectImages = new ArrayList<>();

    private OnItemSelectListener onItemSelectListener;

    /**
     * A null image list leaves the empty list in place. Cell height is a third of the screen
     * width, e.g. a 1080 px wide screen gives 360 px cells to fit three columns.
     */
    public ImageRecyclerViewAdapter(Context context, ArrayList<Image> images, boolean showCamera, boolean enablePreview,
                                    int maxSelectNum, SelectMode selectMode) {
        this.context = context;
        this.showCamera = showCamera;
        this.maxSelectNum = maxSelectNum;
        this.selectMode = selectMode;
        if (images != null) {
            this.images = images;
        }
        // 三列等宽的正方形格子
        this.itemSize = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    /**
     * 换一个文件夹的图片
     */
    public void changeFolder(ArrayList<Image> images) {
        // Null becomes an empty list so getItemCount and binding never see null; the selection is
        // kept when switching folders.
        this.images = images == null ? new ArrayList<Image>() : images;
        notifyDataSetChanged();
    }

    /**
     * 用给定的选择替换当前选择（例如预览页改过勾选之后）
     */
    public void bindSelectImages(ArrayList<Image> images) {
        // The given list is stored as is, so later check taps add to and remove from the caller's
        // own list.
        this.selectImages = images;
        notifyDataSetChanged();
        if (onItemSelectListener != null) {
            onItemSelectListener.onImageSelectChange(selectImages);
        }
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Image> getSelectedImages() {
        return selectImages;
    }

    @Override
    public int getItemViewType(int position) {
        // Only adapter position 0 can be the camera cell, and only when showCamera is set.
        if (showCamera && position == 0) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // The camera cell adds one slot, e.g. 10 images give 11 items.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_CAMERA) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_item_camera, parent, false);
            // The height is set after inflation so each cell is itemSize tall, matching a third of
            // the screen width.
            view.getLayoutParams().height = itemSize;
            return new HeaderViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_item_picture, parent, false);
        view.getLayoutParams().height = itemSize;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Camera cells carry no data; their click is only passed to the listener.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onCameraClick();
                    }
                }
            });
            return;
        }
        final ViewHolder contentHolder = (ViewHolder) holder;
        // Maps the adapter position back to the image list: with the camera shown, position 1 is
        // image 0.
        final int displayPosition = showCamera ? position - 1 : position;
        final Image image = images.get(displayPosition);

        Glide.with(context)
                .load(new File(image.getPath()))
                .centerCrop()
                .into(contentHolder.picture);

        // Single mode hides both the checkbox and its tap area, so the only way to pick is the
        // picture click handed to the listener.
        if (selectMode == SelectMode.SINGLE) {
            contentHolder.check.setVisibility(View.GONE);
            contentHolder.checkArea.setVisibility(View.GONE);
        } else {
            contentHolder.check.setVisibility(View.VISIBLE);
            contentHolder.checkArea.setVisibility(View.VISIBLE);
            // The check state is recomputed from the selection on every bind because holders are
            // reused for other images.
            contentHolder.check.setChecked(isSelected(image));
            contentHolder.checkArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCheckboxState(contentHolder, image);
                }
            });
        }
        contentHolder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // Both the adapter position and the image index are passed, since they differ
                    // by one when the camera cell is shown.
                    onItemSelectListener.onImageClick(image, position, displayPosition);
                }
            }
        });
    }

    /**
     * Uses the checkbox's current state to choose between adding and removing. The cap applies
     * only when adding, so at the limit an unchecked image shows a toast and nothing changes,
     * while a checked one can still be removed.
     */
    private void changeCheckboxState(ViewHolder contentHolder, Image image) {
        boolean isChecked = contentHolder.check.isChecked();
        if (!isChecked && selectImages.size() >= maxSelectNum) {
            Toast.makeText(context, "你最多可以选择" + maxSelectNum + "张图片", Toast.LENGTH_LONG).show();
            return;
        }
        if (isChecked) {
            selectImages.remove(image);
        } else {
            selectImages.add(image);
        }
        // The box is flipped directly instead of rebinding the row, then the listener gets the
        // updated live list.
        contentHolder.check.setChecked(!isChecked);
        if (onItemSelectListener != null) {
            onItemSelectListener.onImageSelectChange(selectImages);
        }
    }

    /**
     * An image counts as selected when any selected image has the same path.
     */
    public boolean isSelected(Image image) {
        return selectImages.contains(image);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        CheckBox check;
        View checkArea;

        ViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.picture);
            check = (CheckBox) itemView.findViewById(R.id.check);
            checkArea = itemView.findViewById(R.id.check_area);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Callbacks for camera taps, picture taps and selection changes; the adapter skips them while
     * no listener is set.
     */
    public interface OnItemSelectListener {
        void onCameraClick();

        void onImageClick(Image image, int position, int displayPosition);

        void onImageSelectChange(ArrayList<Image> selectImages);
    }
}
