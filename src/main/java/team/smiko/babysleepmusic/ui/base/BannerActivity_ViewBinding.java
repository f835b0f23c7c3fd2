/*
 * Binds BannerActivity's optional ad placeholder from a root view and clears it on unbind.
 * Subclass bindings build on this class and call its unbind last.
 */
package team.smiko.babysleepmusic.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // Looks the view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    // Optional lookup: leaves the field null when the layout has no such view, instead of
    // throwing.
    target.adPlaceholder = Utils.findOptionalViewAsType(source, R.id.adPlaceholder, "field 'adPlaceholder'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPlaceholder = null;
  }
}
