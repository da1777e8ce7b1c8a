/*
 * Butter Knife binding that assigns the activity's search box, search image and list view from the
 * layout and clears them again on unbind. The one-argument constructor looks the views up in the
 * activity window's decor view.
 */
package com.peldedor.worksheet.app.backlog.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldedor.worksheet.R;

public class SelectBusUserActivity_ViewBinding implements Unbinder {
  private SelectBusUserActivity target;

  @UiThread
  public SelectBusUserActivity_ViewBinding(SelectBusUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBusUserActivity_ViewBinding(SelectBusUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBusUserActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.imgSearch = null;
    target.listView = null;
  }
}
