/*
 * Implements pull-to-refresh by moving the content child with translationY instead of resizing it.
 * Touch events pick a drag direction, the drag distance becomes an offset, and moveTo keeps the
 * header and footer spinners just outside the moved content. Releasing past headHeight enters a
 * refreshing or loading state that holds the offset and turns touch handling off until the
 * matching finish method animates back to 0. dragMode, mTouchY and the two busy flags are shared
 * by the intercept and touch paths, and only one ValueAnimator runs at a time.
 */
package com.cg.baseproject.refreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载更多的容器，包住一个可滑动的子View（RecyclerView、ListView、ScrollView...）。
 * 子View已滑到顶部时下拉、滑到底部时上拉（需setLoadMore(true)），拉过头部高度松手即开始刷新或加载，
 * 顶部或底部显示转圈，直到调用finishRefresh()或finishRefreshLoadMore()。
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    /**
     * Content moves half the finger distance: a 200px finger move gives a 100px offset.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 200;

    private View mChildView;
    private View headerView;
    private View footerView;

    private float headHeight;
    private float maxDragHeight;
    private int touchSlop;

    private float mTouchY;
    private int dragMode = DRAG_NONE;

    private boolean isRefreshing;
    private boolean isLoadMoreing;
    private boolean isLoadMore = false;

    private ValueAnimator animator;
    private MaterialRefreshListener refreshListener;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes in pixels: at density 3, headHeight is 180px and maxDragHeight is 420px.
        headHeight = 60 * density;
        maxDragHeight = 140 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViews();
    }

    /**
     * 第一个子View是内容，头部和底部的转圈加在它之后
     */
    private void setupViews() {
        // Runs on every attach, so the headerView check stops the indicators being added twice;
        // with no child at attach, mChildView stays null and isBusy() turns touch handling off.
        if (headerView != null || getChildCount() == 0) {
            return;
        }
        mChildView = getChildAt(0);

        headerView = createIndicator();
        // Added after the content so the indicators are drawn above it.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        footerView = createIndicator();
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.BOTTOM));
        // Moves the indicators to match any translation the content already has.
        moveTo(mChildView.getTranslationY());
    }

    private View createIndicator() {
        FrameLayout indicator = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        // The spinner is 60% of headHeight, 36dp at the default 60dp.
        int size = (int) (headHeight * 0.6f);
        indicator.addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        indicator.setVisibility(GONE);
        return indicator;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 是否可以上拉加载更多，默认不可以
     */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * 结束下拉刷新，内容回到原位
     */
    public void finishRefresh() {
        if (isRefreshing) {
            isRefreshing = false;
            animateTo(0);
        }
    }

    /**
     * 结束加载更多，内容回到原位
     */
    public void finishRefreshLoadMore() {
        if (isLoadMoreing) {
            isLoadMoreing = false;
            animateTo(0);
        }
    }

    private boolean isBusy() {
        return isRefreshing || isLoadMoreing || mChildView == null;
    }

    /**
     * 按手指移动的距离判断是否开始拖动，开始时记下方向
     */
    private boolean checkStartDrag(float y) {
        float dy = y - mTouchY;
        // canScrollVertically(-1) being false means the child is at its top; 1 checks the bottom.
        if (dy > touchSlop && !mChildView.canScrollVertically(-1)) {
            dragMode = DRAG_DOWN;
        } else if (isLoadMore && dy < -touchSlop && !mChildView.canScrollVertically(1)) {
            dragMode = DRAG_UP;
        } else {
            return false;
        }
        // The drag restarts from where the slop was crossed, so the content does not jump by
        // touchSlop.
        mTouchY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBusy()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkStartDrag(ev.getY())) {
                    // Returning true takes over the gesture: later events come to onTouchEvent and
                    // the child receives a cancel.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While busy, default FrameLayout handling is used, so the content keeps its refresh
        // offset.
        if (isBusy()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = event.getY();
                dragMode = DRAG_NONE;
                // Returning true keeps the following events coming here when no child consumed the
                // down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    checkStartDrag(event.getY());
                    return true;
                }
                float dy = (event.getY() - mTouchY) * DRAG_RATE;
                if (dragMode == DRAG_DOWN) {
                    // Each side is clamped on its own: moving back past the start pins the content
                    // at 0 instead of switching direction. At density 2, a 400px pull gives 200px,
                    // under the 280px cap.
                    moveTo(Math.max(0, Math.min(maxDragHeight, dy)));
                } else {
                    moveTo(Math.min(0, Math.max(-maxDragHeight, dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = mChildView.getTranslationY();
                // The threshold is headHeight of content movement, which is twice that in finger
                // movement because of DRAG_RATE.
                if (dragMode == DRAG_DOWN && offset >= headHeight) {
                    startRefresh();
                } else if (dragMode == DRAG_UP && -offset >= headHeight) {
                    startLoadMore();
                } else if (offset != 0) {
                    // Short drags spring back; a drag that ended at 0 starts no animation.
                    animateTo(0);
                }
                dragMode = DRAG_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so a finishRefresh called inside onRefresh
        // still sees it and animates back to 0, cancelling the headHeight animation.
        isRefreshing = true;
        animateTo(headHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        isLoadMoreing = true;
        // A negative target keeps the content lifted by headHeight so the footer spinner stays
        // visible.
        animateTo(-headHeight);
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            // The field is cleared before cancel() because cancel calls onAnimationEnd
            // immediately; with the field already null, the old animator does not jump to its own
            // target.
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        if (mChildView == null) {
            return;
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(mChildView.getTranslationY(), target);
        anim.setDuration(ANIM_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 被后一个动画取消时不跳到自己的终点
                if (animator == anim) {
                    moveTo(target);
                    animator = null;
                }
            }
        });
        animator = anim;
        anim.start();
    }

    /**
     * 内容下移（正）或上移（负）offset，头部/底部跟着露出
     */
    private void moveTo(float offset) {
        mChildView.setTranslationY(offset);
        if (headerView == null) {
            return;
        }
        // The header sits one headHeight above the content's top: at an offset of 60dp its
        // translation is 0 and it is fully visible. The footer mirrors this below the content.
        headerView.setTranslationY(offset - headHeight);
        // Both are hidden at offset 0, so no spinner shows while idle.
        headerView.setVisibility(offset > 0 ? VISIBLE : GONE);
        footerView.setTranslationY(offset + headHeight);
        footerView.setVisibility(offset < 0 ? VISIBLE : GONE);
    }
}
