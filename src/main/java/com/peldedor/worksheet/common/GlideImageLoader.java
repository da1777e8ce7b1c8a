/*
 * Loads each banner image with Glide.
 */
package com.peldedor.worksheet.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldedor.worksheet.common.model.Picture;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器：图片项为 Picture 或图片地址
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Picture items are unwrapped to their url field; any other object is handed to Glide
        // unchanged.
        Object url = path instanceof Picture ? ((Picture) path).getUrl() : path;
        Glide.with(context).load(url).into(imageView);
    }
}
