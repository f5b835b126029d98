package com.taldalin.app.shopkeeper.utils;

import android.content.Context;

import com.taldalin.app.shopkeeper.bean.Guanggao;

import java.io.File;

/**
 * Helpers for the cached welcome ads: the image of an ad is a local file whose path is the ad's
 * ImgUrl.
 */
public class WelcomeUtil {

    public static long getCurrentDateMil() {
        return System.currentTimeMillis();
    }

    public static void deleteCachedAdverImg(Context context, Guanggao.ResultBean adver) {
        if (adver == null || adver.getImgUrl() == null) {
            return;
        }
        File file = new File(adver.getImgUrl());
        if (file.exists()) {
            file.delete();
        }
    }
}
