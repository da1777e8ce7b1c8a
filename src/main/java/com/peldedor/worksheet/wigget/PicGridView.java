/*
 * A photo picker block: a title with a count out of 5, a camera button and a grid of thumbnails.
 * The pics list is shared by reference with RecyclerViewImageAdapter, so each addition here is
 * followed by notifyDataSetChanged and a title refresh, and the adapter's INotify callback
 * rebuilds the same title text. The camera button starts capture through PicMgr. dealPhoto takes
 * the resulting activity results: it first routes a photo through ImageDoodleActivity, then adds
 * the returned path to the grid.
 */
package com.peldedor.worksheet.wigget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.TagTextView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.adapter.RecyclerViewImageAdapter;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.common.INotify;
import com.peldedor.worksheet.common.controler.PicMgr;
import com.peldedor.worksheet.common.listener.OnViewClickListener;
import com.peldedor.worksheet.common.model.Picture;

import java.util.ArrayList;
import java.util.List;

public class PicGridView extends LinearLayout {

    RecyclerView imageRV;
    Context mContext;
    /**
     * Number of grid columns, 4 unless the styleable attribute at index 0 sets it.
     */
    private int row = 4;
    private TagTextView titleTV;
    private String titleStr;
    private ImageView picTV;
    private List<Picture> pics = new ArrayList<>();
    private RecyclerViewImageAdapter adapter;
    /**
     * Passed to PicMgr.takePicNew on each camera click.
     */
    private boolean isUseAblum = true;

    public PicGridView(Context context) {
        this(context, null);
    }

    public PicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PicGridView);
        row = a.getInt(0, row);
        titleStr = a.getString(1);
        a.recycle();
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_pic_grid, this);
        titleTV = (TagTextView) view.findViewById(R.id.tv_pic_title);
        // Asterisks in the title are drawn in red; a null title is shown as empty text.
        titleTV.setSpecifiedTextsColor(StringUtils.nullToEmpty(titleStr), "*", getResources().getColor(R.color.red));
        picTV = (ImageView) view.findViewById(R.id.iv_pic);

        picTV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // With 5 pictures a toast is shown instead of opening the camera. The cast
                // requires the view's context to be a FragmentActivity.
                if (pics.size() == 5) {
                    ToastUtils.showShort("最多支持5张");
                } else
                    PicMgr.getInstance().takePicNew((FragmentActivity) getContext(), isUseAblum, 1);// 调用相机
            }
        });

        imageRV = (RecyclerView) view.findViewById(R.id.recyclerview_pic);
        imageRV.setLayoutManager(new GridLayoutManager(mContext, row));
        adapter = new RecyclerViewImageAdapter(getContext(), pics);
        adapter.setOnViewClickListener(new OnViewClickListener<Picture>() {
            @Override
            public void onClick(View view, Picture obj) {
                // The preview gets a one-item list holding only the tapped picture, opened at
                // index 0.
                List<String> images = new ArrayList<>();
                images.add(obj.url);
                PicMgr.getInstance().showBigImage(getContext(), 0, images);
            }
        });

        adapter.setiNotify(new INotify() {
            @Override
            public void notify(Object content) {
                // Produces, for example, "3/5" with no title, or "Photos(3/5)" for the title
                // "Photos". The same expression is repeated in setList and setPicList.
                titleTV.setText(StringUtils.isEmpty(titleStr) ? (pics.size() + "/5") : (titleStr + "(" + pics.size() + "/5)"));
            }
        });
        imageRV.setAdapter(adapter);
        ButterKnife.bind(this, view);

    }

    public void setTitleStr(String title) {
        titleStr = title;
        titleTV.setSpecifiedTextsColor(title, "*", getResources().getColor(R.color.red));
    }

    public void setIsUseAblum(boolean isUseAblum) {
        this.isUseAblum = isUseAblum;
    }

    /**
     * Appends rather than replaces, so two calls add both lists. A null or empty list changes
     * nothing, not even the title.
     */
    public void setList(List<Picture> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        pics.addAll(list);
        titleTV.setText(StringUtils.isEmpty(titleStr) ? (pics.size() + "/5") : (titleStr + "(" + pics.size() + "/5)"));
        adapter.notifyDataSetChanged();
    }

    public void setPicList(String path, String name) {
        pics.add(new Picture(path, name));
        titleTV.setText(StringUtils.isEmpty(titleStr) ? (pics.size() + "/5") : (titleStr + "(" + pics.size() + "/5)"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list shared with the adapter, so changes made through it reach the grid
     * only after the adapter is notified.
     */
    public List<Picture> getPicList() {
        return pics;
    }

    /**
     * 图片的相关处理的实现
     *
     * @param requestCode 请求码
     * @param data        图片返回的结果
     */
    public void dealPhoto(int requestCode, Intent data) {
        // 拍照返回
        if (requestCode == 10000) {
            // A result with 10000 starts the doodle step, passing 10001, the code the next branch
            // handles.
            ImageDoodleActivity.DoodleImage((Activity) getContext(), data, 10001);
            return;
        }
        // 涂鸦裁剪返回
        if (requestCode == 10001) {
            String path = data.getStringExtra("key_image_path");
            String imgName = data.getStringExtra("img_name");
            // A result without an image path is ignored; a missing name is still accepted.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            setPicList(path, imgName);
        }
    }

}
