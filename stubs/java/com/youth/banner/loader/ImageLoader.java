// Stand-in for the Banner library (com.youth.banner), which the registry does not serve: only the members the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image into an ImageView; the app's loader says how.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
