/*
 * Shows a single picture by turning the INTENT_IMAGE_URL extra into a one-item list (an empty list
 * when the extra is missing) and passing it to ImagePagerActivity as a PictureConfig.
 */
package com.cg.baseproject.activity;

import android.os.Bundle;

import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.cg.baseproject.view.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 看单张大图，图片地址由 intent_image_url 传入；显示方式同ImagePagerActivity
 */
public class ImgBrowseActivity extends ImagePagerActivity {

    public static final String INTENT_IMAGE_URL = "intent_image_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        List<String> list = new ArrayList<>();
        String url = getIntent().getStringExtra(INTENT_IMAGE_URL);
        if (url != null) {
            list.add(url);
        }
        // Written before super.onCreate so the config is already in the intent when the parent's
        // onCreate runs.
        getIntent().putExtra(ImagePagerActivity.INTENT_CONFIG, new PictureConfig.Builder().setListData(list).build());
        super.onCreate(savedInstanceState);
    }
}
