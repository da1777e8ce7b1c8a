/*
 * Provides ViewPager pages: one ImageView per URL, made on demand, loaded with Glide and removed
 * again in destroyItem. The ImageView itself is the page key, which isViewFromObject compares by
 * identity. Tapping any page finishes the host activity.
 */
package com.cg.baseproject.view.pictureviewer;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 看大图的ViewPager适配器：每页一个用Glide加载的ImageView，点击图片关闭页面
 */
class ImagePagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> list;
    private int placeHolder;

    ImagePagerAdapter(Activity activity, List<String> list, int placeHolder) {
        this.activity = activity;
        this.list = list;
        this.placeHolder = placeHolder;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        RequestOptions options = new RequestOptions();
        // 0 means no placeholder was set, so Glide gets none.
        if (placeHolder != 0) {
            options = options.placeholder(placeHolder);
        }
        Glide.with(activity).load(list.get(position)).apply(options).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Returned as the key that ViewPager passes back to isViewFromObject and destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
