/*
 * Extends the SoundRenderer binding for PlaySoundRenderer. The parent constructor binds the shared
 * optional views first. Then the required settings button is looked up and its clicks routed to
 * onSettingsBtClicked. unbind clears this part before delegating to the parent.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class PlaySoundRenderer_ViewBinding extends SoundRenderer_ViewBinding {
  private PlaySoundRenderer target;

  private View settingsBtView;

  @UiThread
  public PlaySoundRenderer_ViewBinding(final PlaySoundRenderer target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This lookup is required: a layout without settingsBt throws here, so settingsBtView is never
    // null afterwards and unbind skips the null check.
    view = Utils.findRequiredView(source, R.id.settingsBt, "method 'onSettingsBtClicked'");
    settingsBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsBtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settingsBtView.setOnClickListener(null);
    settingsBtView = null;

    super.unbind();
  }
}
