/*
 * Binds FirstBannerActivity's optional ad placeholder by id and clears it on unbind. Bindings of
 * subclasses extend this class and call this unbind at their end.
 */
package team.smiko.babysleepmusic.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class FirstBannerActivity_ViewBinding implements Unbinder {
  private FirstBannerActivity target;

  @UiThread
  public FirstBannerActivity_ViewBinding(FirstBannerActivity target) {
    // The decor view of the activity's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstBannerActivity_ViewBinding(FirstBannerActivity target, View source) {
    this.target = target;

    // Because the lookup is optional, a layout without this id leaves the field null rather than
    // throwing.
    target.adPlaceholder = Utils.findOptionalViewAsType(source, R.id.adPlaceholder, "field 'adPlaceholder'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstBannerActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPlaceholder = null;
  }
}
