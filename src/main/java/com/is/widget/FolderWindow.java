/*
 * A dropdown of picture folders: the window owns an ImageFolderAdapter shown in a vertical list,
 * and its two public methods only pass folders and the click listener on to that adapter. Width
 * matches the parent and height is 60% of the screen height, e.g. a 1920 px tall screen gives 1152
 * px.
 */
package com.is.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.is.adapter.ImageFolderAdapter;
import com.is.model.ImageFolder;
import com.quavitia.frame.dept.R;

import java.util.List;

/**
 * 选图页的文件夹弹窗，铺满宽度、高度为屏幕的 0.6。
 */
public class FolderWindow extends PopupWindow {

    private final ImageFolderAdapter adapter;

    public FolderWindow(Context context) {
        View window = LayoutInflater.from(context).inflate(R.layout.is_window_folder, null);
        setContentView(window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The int cast drops any fraction.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6));
        // Focusable plus outside-touchable lets Back and a tap outside close the window; older
        // platform versions only dismiss a PopupWindow on an outside touch when it has a
        // background drawable.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.folder_list);
        adapter = new ImageFolderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pass-through; the adapter decides how the list refreshes.
     */
    public void bindFolder(List<ImageFolder> folders) {
        adapter.bindFolder(folders);
    }

    public void setOnItemClickListener(ImageFolderAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }
}
