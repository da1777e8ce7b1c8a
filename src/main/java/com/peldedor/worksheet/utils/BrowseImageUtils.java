/*
 * Shows one image URL in PicMgr's large-image viewer by wrapping it in a one-item list opened at
 * index 0.
 */
package com.peldedor.worksheet.utils;

import android.content.Context;

import com.peldedor.worksheet.common.controler.PicMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class BrowseImageUtils {

    public static void lookBigImg(Context context, String url) {
        List<String> images = new ArrayList<>();
        images.add(url);
        PicMgr.getInstance().showBigImage(context, 0, images);
    }
}
