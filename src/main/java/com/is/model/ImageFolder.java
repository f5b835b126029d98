/*
 * Mutable holder for one folder's name, path, cover path and images, filled through setters and by
 * adding to the list getImages returns. That list is handed out directly, so callers change the
 * folder's own list, and getTotal counts it.
 */
package com.is.model;

import java.util.ArrayList;

/**
 * 图片文件夹：名称、路径、封面（第一张图片）和其中的图片。
 */
public class ImageFolder {
    private String name;
    private String path;
    private String firstImagePath;
    /**
     * Starts empty and has no setter; callers fill it in place.
     */
    private ArrayList<Image> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public int getTotal() {
        // Current size of the list, 0 if it is null.
        return images == null ? 0 : images.size();
    }
}
