/*
 * Binds TipListActivity's list and refresh views by id, after the superclass has bound the banner
 * placeholder, and clears them again on unbind.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.BannerActivity_ViewBinding;

public class TipListActivity_ViewBinding extends BannerActivity_ViewBinding {
  private TipListActivity target;

  @UiThread
  public TipListActivity_ViewBinding(TipListActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipListActivity_ViewBinding(TipListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the layout lacks the view or the view has another type.
    target.tipsRV = Utils.findRequiredViewAsType(source, R.id.tips_rv, "field 'tipsRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TipListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsRV = null;
    target.swipeRefreshLayout = null;

    // The superclass unbind runs last and clears the banner placeholder.
    super.unbind();
  }
}
