/*
 * Takes a list of FSFile entries and drops those that FileUtils.isHideFile reports hidden. It
 * returns a new list with directories ahead of plain files, and each group ordered by
 * case-insensitive name.
 */
package com.fs.utils;

import com.fs.FSFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 文件列表过滤：去掉隐藏文件，文件夹在前，再按名称排序（不分大小写）。
 */
public class FileFilter {

    /**
     * list 为 null（目录不存在或不可读）时返回空列表
     */
    public ArrayList<FSFile> getFilterList(ArrayList<FSFile> list) {
        ArrayList<FSFile> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (FSFile fsFile : list) {
            if (!FileUtils.isHideFile(fsFile.getFile())) {
                result.add(fsFile);
            }
        }
        // Example: a directory "Zed" and files "b.txt" and "A.txt" come out as Zed, A.txt, b.txt.
        Collections.sort(result, new Comparator<FSFile>() {
            @Override
            public int compare(FSFile lhs, FSFile rhs) {
                if (lhs.isDirectory() != rhs.isDirectory()) {
                    return lhs.isDirectory() ? -1 : 1;
                }
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        return result;
    }
}
