/*
 * Loads a network address or local path into an ImageView through Glide, and returns early without
 * loading when the context or view is null or the host Activity is already destroyed.
 */
package com.cg.baseproject.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片（网络地址或本地路径）
 */
public class GlideUtil {

    private GlideUtil() {
    }

    /**
     * 已关闭的 Activity 不再加载
     */
    public static void load(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide rejects loads for a destroyed Activity, so such calls stop here.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
