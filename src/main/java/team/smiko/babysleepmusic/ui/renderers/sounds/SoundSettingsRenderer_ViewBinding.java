/*
 * Extends the SoundRenderer binding for SoundSettingsRenderer. After the parent binds the shared
 * views, the seek bar and the delete button are looked up as required views, and delete taps are
 * routed to onDeleteBtClicked. unbind clears these before calling the parent's unbind.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class SoundSettingsRenderer_ViewBinding extends SoundRenderer_ViewBinding {
  private SoundSettingsRenderer target;

  private View deleteBtView;

  @UiThread
  public SoundSettingsRenderer_ViewBinding(final SoundSettingsRenderer target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the layout lacks the id. Both fields are therefore non-null
    // afterwards, and unbind removes the delete listener without a check.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);

    View view;
    view = Utils.findRequiredView(source, R.id.deleteBt, "method 'onDeleteBtClicked'");
    deleteBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteBtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SoundSettingsRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeSeekBar = null;

    deleteBtView.setOnClickListener(null);
    deleteBtView = null;

    super.unbind();
  }
}
