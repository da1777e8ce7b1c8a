/*
 * Item decoration that reserves a strip of mDividerHeight pixels after every child in
 * getItemOffsets, then paints that strip in onDraw. The strip goes below each child in a vertical
 * list and to its right otherwise. The two methods must agree: the offsets make the room, and
 * onDraw fills it starting at the child's edge plus its margin. The orientation is fixed at
 * construction, and any value other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.cg.baseproject.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分割线，每个条目之后画一条1px的浅灰色线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * Thickness is in raw pixels, not dp, and is used both for the reserved offset and for the
     * drawn rectangle.
     */
    private int mDividerHeight = 1;
    private int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 LinearLayoutManager.HORIZONTAL
     */
    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge gets space, so the last item gets a divider under it too.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childSize = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The line spans the parent's content width, from the left padding to the measured
            // width minus the right padding, whatever the child's own width is.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                // The cast holds because RecyclerView children carry RecyclerView.LayoutParams.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just past the child's bottom margin, inside the space reserved
                // by getItemOffsets. For example, child bottom 200 with margin 0 and height 1
                // paints y from 200 to 201.
                int top = child.getBottom() + layoutParams.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // This mirrors the vertical case: x starts at the child's right edge plus its
                // right margin, and the strip is mDividerHeight wide across the padded height.
                int left = child.getRight() + layoutParams.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
