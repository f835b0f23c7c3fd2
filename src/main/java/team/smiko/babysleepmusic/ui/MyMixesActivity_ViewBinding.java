/*
 * Binds the three views that MyMixesActivity marks with @BindView, after the superclass has bound
 * the inherited views. Each view is looked up by id under the given root, and the binding fails if
 * one is missing or has the wrong type. unbind nulls these fields before the superclass clears its
 * own.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.BannerActivity_ViewBinding;

public class MyMixesActivity_ViewBinding extends BannerActivity_ViewBinding {
  private MyMixesActivity target;

  @UiThread
  public MyMixesActivity_ViewBinding(MyMixesActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMixesActivity_ViewBinding(MyMixesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mixesRV = Utils.findRequiredViewAsType(source, R.id.mixes_rv, "field 'mixesRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyMixesActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mixesRV = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    super.unbind();
  }
}
