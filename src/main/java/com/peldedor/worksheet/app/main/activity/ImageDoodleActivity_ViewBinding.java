/*
 * Connects ImageDoodleActivity's annotated fields to views in its layout and routes clicks on the
 * three colour swatches and the cancel view to onViewClick. The constructor looks up each view in
 * the given root, failing when a required one is missing or of the wrong type. It keeps the
 * clicked views so unbind can detach their listeners and clear the activity's fields.
 */
package com.peldedor.worksheet.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class ImageDoodleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ImageDoodleActivity target;

  private View redTVView;
  private View yellowTVView;
  private View blueTVView;
  private View cancelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  @UiThread
  public ImageDoodleActivity_ViewBinding(ImageDoodleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDoodleActivity_ViewBinding(final ImageDoodleActivity target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    View view;
    // The view is found once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'redTV' and method 'onViewClick'");
    target.redTV = Utils.castView(view, R.id.tv_red, "field 'redTV'", TextView.class);
    redTVView = view;
    // Debouncing listeners drop repeat clicks in quick succession, so a fast double tap runs
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yellow, "field 'yellowTV' and method 'onViewClick'");
    target.yellowTV = Utils.castView(view, R.id.tv_yellow, "field 'yellowTV'", TextView.class);
    yellowTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'blueTV' and method 'onViewClick'");
    target.blueTV = Utils.castView(view, R.id.tv_blue, "field 'blueTV'", TextView.class);
    blueTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The cancel view gets no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDoodleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.r = null;
    target.redTV = null;
    target.yellowTV = null;
    target.blueTV = null;

    redTVView.setOnClickListener(null);
    redTVView = null;
    yellowTVView.setOnClickListener(null);
    yellowTVView = null;
    blueTVView.setOnClickListener(null);
    blueTVView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
