/*
 * Binds a list of FSFile entries to rows showing a thumbnail, the name and, for files, the
 * formatted size. Rows are recycled through a ViewHolder kept in the view's tag. Each bind
 * attaches a click listener that reports that row's file and position to a single
 * OnItemClickListener.
 */
package com.fs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fs.FSFile;
import com.fs.FileThumb;
import com.fs.utils.FileUtils;
import com.quavitia.frame.dept.R;

import java.util.ArrayList;

/**
 * 文件列表：图标、名称与大小；点一项回调 OnItemClickListener。
 */
public class FileListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<FSFile> list;
    private OnItemClickListener onItemClickListener;

    public FileListAdapter(Context context, ArrayList<FSFile> list) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so changes show after notifyDataSetChanged.
        this.list = list;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FSFile getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and findViewById run only for new rows; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fs_item_file, parent, false);
            holder = new ViewHolder();
            holder.thumb = (FileThumb) convertView.findViewById(R.id.file_thumb);
            holder.name = (TextView) convertView.findViewById(R.id.file_name);
            holder.size = (TextView) convertView.findViewById(R.id.file_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still shows the item it last
        // displayed.
        final FSFile fsFile = list.get(position);
        holder.thumb.setFileThumb(fsFile);
        holder.name.setText(fsFile.getName());
        // Directories get an empty size so recycled rows do not keep a previous file's size.
        holder.size.setText(fsFile.isDirectory() ? "" : FileUtils.getFormatFileSizeString(fsFile.getFile()));
        // The listener is replaced on each bind, so a recycled row reports its current item. The
        // adapter listener is read at click time, so it may be set after binding.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(fsFile, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        FileThumb thumb;
        TextView name;
        TextView size;
    }

    /**
     * Only one listener is kept; addOnItemClickListener replaces any earlier one.
     */
    public interface OnItemClickListener {
        void onItemClick(FSFile wrapper, int listPosition);
    }
}
