/*
 * Wraps a File for the file selector list and forwards name, type and extension queries to it.
 */
package com.fs;

import com.fs.utils.FileUtils;

import java.io.File;

/**
 * 文件选择器列表中的一项（对 File 的包装）。
 */
public class FSFile {
    private final File file;

    /**
     * Private, so wrap is the only way to create an instance.
     */
    private FSFile(File file) {
        this.file = file;
    }

    public static FSFile wrap(File file) {
        return new FSFile(file);
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    /**
     * 扩展名，没有点时为 null
     */
    public String getFileExtension() {
        return FileUtils.getFileExtension(file);
    }
}
