/*
 * A ViewGroup that lays out image thumbnails as squares, four per row. setImageList replaces all
 * children with one ImageView per address loaded through Glide. onMeasure derives the square size
 * from the width and sets the height to fit the rows, and onLayout places each child by its index
 * using the same size. A tap goes to OnItemClick when one is set, and otherwise opens
 * ImagePagerActivity at the tapped position.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.cg.baseproject.view.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格：每行4张正方形缩略图，高度随图片数变化；
 * 点击默认打开看大图（ImagePagerActivity），设置了OnItemClick时交给它处理
 */
public class ImageGridView extends ViewGroup {

    private static final int COLUMN = 4;

    private List<String> imageList = new ArrayList<>();
    private OnItemClick onItemClick;
    private int spacing;

    public ImageGridView(Context context) {
        this(context, null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * 设置图片地址，null按空列表处理
     */
    public void setImageList(List<String> list) {
        // A copy is kept, so later changes to the caller's list do not shift the positions the
        // click listeners use.
        imageList = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClickItem(v, position);
                    } else {
                        // Opens the viewer with the whole list, starting at the tapped image.
                        ImagePagerActivity.startActivity(getContext(), new PictureConfig.Builder()
                                .setListData(imageList).setPosition(position).setIsShowNumber(true).build());
                    }
                }
            });
            Glide.with(getContext()).load(imageList.get(i)).into(imageView);
            addView(imageView);
        }
        requestLayout();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private int getCellSize(int width) {
        // For width 400, no padding and spacing 8: (400 − 24) / 4 = 94 px per cell; integer
        // division drops any remainder at the right edge.
        return (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMN - 1)) / COLUMN;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Clamped at 0, so very narrow widths never build negative sizes into the exact measure
        // specs.
        int cellSize = Math.max(0, getCellSize(width));
        int count = getChildCount();
        // Ceiling division: 5 images give (5 + 3) / 4 = 2 rows, and 0 images give 0 rows and a
        // height of padding only.
        int rows = (count + COLUMN - 1) / COLUMN;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 94 with spacing 8 give 196 plus padding; resolveSize lets an exact or
        // at-most parent limit change this.
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cellSize + (rows - 1) * spacing);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellSize = Math.max(0, getCellSize(r - l));
        for (int i = 0; i < getChildCount(); i++) {
            // Column comes from i % 4 and row from i / 4, so child 5 sits at column 1, row 1.
            int left = getPaddingLeft() + (i % COLUMN) * (cellSize + spacing);
            int top = getPaddingTop() + (i / COLUMN) * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    public interface OnItemClick {
        void onClickItem(View view, Integer positon);
    }
}
