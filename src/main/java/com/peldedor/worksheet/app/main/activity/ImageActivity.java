/*
 * Full-screen viewer that shows one or more pictures in a swipeable banner. Callers use either
 * start method, which packs the pictures into the intent under "pics". Once the base class has
 * loaded the layout, the list is read back and handed to the banner. Autoplay is then started and
 * stopped with the activity's visibility, and a close button on the right finishes the screen.
 */
package com.peldedor.worksheet.app.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.GlideImageLoader;
import com.peldedor.worksheet.common.base.BaseActivity;
import com.peldedor.worksheet.common.model.Picture;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void onCreating(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
    }


    /**
     * The list goes into the intent as a Serializable, so it must be a serializable
     * implementation; the viewer reads it back as an ArrayList.
     */
    public static void startImageActivity(Context context, List<Picture> pictures) {
        Intent intent = new Intent();
        intent.setClass(context, ImageActivity.class);
        intent.putExtra("pics", (Serializable) pictures);
        context.startActivity(intent);
    }

    /**
     * Wraps a single path into a one-item list with an empty second field; an empty path starts
     * nothing.
     */
    public static void startImageActivity(Context context, String path) {
        if (StringUtils.isNotEmpty(path)) {
            List<Picture> pictures = new ArrayList<>();
            pictures.add(new Picture(path, ""));
            startImageActivity(context, pictures);
        }
    }


    @Override
    protected void onLoadAfter(Bundle savedInstanceState) {
        super.onLoadAfter(savedInstanceState);
        // The right-hand "X" button simply finishes the viewer.
        showRightButton("X", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Without extras the banner is left unconfigured and nothing is shown.
        Bundle savedInstance = getIntent().getExtras();
        if (savedInstance != null) {
            ArrayList<Picture> pictures = (ArrayList<Picture>) savedInstance.getSerializable("pics");
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(pictures);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播，默认为true
            banner.isAutoPlay(false);
            //设置轮播时间
            banner.setDelayTime(1500);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
