/*
 * ViewPager that installs its own adapter over a list of image URLs. setDatas replaces the list
 * contents and notifies the adapter, which builds a center-cropped ImageView per page and loads
 * its URL with Glide.
 */
package com.peldedor.worksheet.wigget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮换：每页显示一张网络图片
 */
public class MyViewPager extends ViewPager {
    /**
     * Shared with the adapter, and only changed in place, never reassigned.
     */
    private List<String> datas = new ArrayList<>();

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, which setDatas relies on when it calls getAdapter().
        setAdapter(new ImagePagerAdapter());
    }

    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        getAdapter().notifyDataSetChanged();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(datas.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so each notify removes and rebuilds all pages, showing
            // new URLs even at unchanged positions.
            return POSITION_NONE;
        }
    }
}
