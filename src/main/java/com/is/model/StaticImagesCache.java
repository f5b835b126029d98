/*
 * Process-wide singleton that holds the picker's image list, the current selection, the folder
 * list and a list of titles. Callers share the lists returned by the getters. The update methods
 * replace the contents of those lists in place, so every holder of a list sees the new data.
 */
package com.is.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:单例模式有限获取图片
 */
public class StaticImagesCache {
    private static StaticImagesCache instance;
    private ArrayList<Image> images;
    private ArrayList<Image> selectImages;
    private ArrayList<ImageFolder> localMediaFolder;
    private List<String> imageTitles;
    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static StaticImagesCache getInstance() {
        if (instance == null) {
            synchronized (StaticImagesCache.class) {
                if (instance == null) {
                    instance = new StaticImagesCache();
                }
            }
        }
        return instance;
    }
    private StaticImagesCache() {
        images = new ArrayList<>();
        selectImages = new ArrayList<>();
        localMediaFolder = new ArrayList<>();
        imageTitles = new ArrayList<>();

    }
    public List<String> getImageTitles() {
        return imageTitles;
    }
    /**
     * Unlike the update methods, this replaces the list reference. A list obtained earlier from
     * getImageTitles no longer reflects the cache.
     */
    public void setImageTitles(List<String> titles) {
        this.imageTitles = titles;

    }
    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Clears the list and then copies into it. Passing the list returned by getImages itself
     * leaves it empty, because addAll runs after the clear.
     */
    public void updateImages(ArrayList<Image> images) {
        this.images.clear();
        this.images.addAll(images);

    }

    public ArrayList<Image> getSelectImages() {
        return selectImages;
    }

    /**
     * Same clear-then-copy rule as updateImages, applied to the selected images.
     */
    public void updateSelectImage(ArrayList<Image> arrayList) {
        this.selectImages.clear();
        this.selectImages.addAll(arrayList);
    }


    public ArrayList<ImageFolder> getLocalMediaFolder() {
        return localMediaFolder;
    }

    /**
     * Same in-place replacement for the folder list.
     */
    public void updateLocalMediaFolder(ArrayList<ImageFolder> localMediaFolder) {
        this.localMediaFolder.clear();
        this.localMediaFolder.addAll(localMediaFolder);
    }
}
