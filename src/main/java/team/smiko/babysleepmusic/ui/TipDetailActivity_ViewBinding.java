/*
 * Links TipDetailActivity's four fields to their views by id and clears them in unbind. No click
 * listeners are set, so unbinding only sets the fields to null.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
  private TipDetailActivity target;

  @UiThread
  public TipDetailActivity_ViewBinding(TipDetailActivity target) {
    // The decor view serves as the search root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDetailActivity_ViewBinding(TipDetailActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the field named in its
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description1 = Utils.findRequiredViewAsType(source, R.id.description1, "field 'description1'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description2, "field 'description2'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDetailActivity target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description1 = null;
    target.description2 = null;
    target.headerImage = null;
  }
}
