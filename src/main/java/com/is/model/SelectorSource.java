/*
 * Groups loaded images into folders for an image picker. Every image goes into one catch-all
 * folder created in the constructor, and also into a folder for its parent directory. The
 * catch-all folder starts at index 0 of the folder list, and sortFolder can reorder it. The object
 * also carries a Cursor, so whoever closes the result can close the query it came from.
 */
package com.is.model;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 选择器资源类
 */
public class SelectorSource {

    /**
     * The cursor the images were read from, attached by the loader. This class never reads or
     * closes it.
     */
    private Cursor cursor;
    private ImageFolder allImage;
    private ArrayList<ImageFolder> allFolders;

    public SelectorSource() {
        allImage = new ImageFolder();
        allFolders = new ArrayList<>();
        allImage.setName("所有图片");
        allFolders.add(allImage);
    }

    public ImageFolder getAllImage() {
        return allImage;
    }

    public ArrayList<ImageFolder> getAllFolders() {
        return allFolders;
    }

    /**
     * Adds one image to the catch-all folder and to the folder for its directory. The first image
     * added becomes the cover of the catch-all folder, and the first image of each new folder
     * becomes that folder's cover.
     */
    public void addImage(Image img) {
        if (allImage.getImages().isEmpty()) {
            allImage.setFirstImagePath(img.getPath());
        }
        allImage.getImages().add(img);
        File parent = new File(img.getPath()).getParentFile();
        // A path with no parent directory still counts in the catch-all folder, but it joins no
        // other folder.
        if (parent == null) {
            return;
        }
        boolean find = false;
        for (ImageFolder folder : allFolders) {
            // Folders are matched on the directory's name alone, not its full path. A second
            // directory with the same name shares the first folder and keeps that folder's stored
            // path.
            if (parent.getName().equals(folder.getName())) {
                folder.getImages().add(img);
                find = true;
                break;
            }
        }
        if (!find) {
            ImageFolder folder = new ImageFolder();
            folder.setName(parent.getName());
            folder.setPath(parent.getPath());
            folder.getImages().add(img);
            folder.setFirstImagePath(img.getPath());
            allFolders.add(folder);
        }
    }

    /**
     * 对文件夹进行排序
     * 按照数量降序
     */
    public void sortFolder() {
        // Sorts folders by getTotal in descending order, so totals 3 and 7 put the 7-image folder
        // first. Equal totals, or a folder whose image list is null, compare as 0.
        // Collections.sort is stable, so those folders keep their insertion order.
        Collections.sort(allFolders, new Comparator<ImageFolder>() {
            @Override
            public int compare(ImageFolder lhs, ImageFolder rhs) {
                if (lhs.getImages() == null || rhs.getImages() == null) {
                    return 0;
                }
                int lsize = lhs.getTotal();
                int rsize = rhs.getTotal();
                return (lsize == rsize) ? 0 : ((lsize < rsize) ? 1 : -1);
            }
        });
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }
}
