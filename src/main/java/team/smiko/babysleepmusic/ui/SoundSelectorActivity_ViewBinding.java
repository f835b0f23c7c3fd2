/*
 * Binds the song list and refresh layout that SoundSelectorActivity marks with @BindView, after
 * the superclass has bound its own views. Each view is looked up by id under the given root, and
 * the binding fails if one is missing or mistyped. unbind nulls both fields and throws if it is
 * called twice.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.BannerActivity_ViewBinding;

public class SoundSelectorActivity_ViewBinding extends BannerActivity_ViewBinding {
  private SoundSelectorActivity target;

  @UiThread
  public SoundSelectorActivity_ViewBinding(SoundSelectorActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundSelectorActivity_ViewBinding(SoundSelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.soundsRV = Utils.findRequiredViewAsType(source, R.id.sounds_rv, "field 'soundsRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SoundSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.soundsRV = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
