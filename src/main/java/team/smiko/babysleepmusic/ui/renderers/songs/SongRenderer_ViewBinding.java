/*
 * Connects a SongRenderer to an inflated row. The constructor looks up the four optional views
 * into the renderer's fields and, when the row layout exists, routes its clicks to
 * onRowLayoutClicked. unbind reverses this once and drops the reference to the renderer.
 */
package team.smiko.babysleepmusic.ui.renderers.songs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class SongRenderer_ViewBinding implements Unbinder {
  private SongRenderer target;

  private View songRowLayoutView;

  @UiThread
  public SongRenderer_ViewBinding(final SongRenderer target, View source) {
    this.target = target;

    // Optional lookups give null when the id is absent rather than throwing.
    target.songNumber = Utils.findOptionalViewAsType(source, R.id.songNumber, "field 'songNumber'", TextView.class);
    target.songName = Utils.findOptionalViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    target.durationTextView = Utils.findOptionalViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.playingImage = Utils.findOptionalViewAsType(source, R.id.playingImage, "field 'playingImage'", ImageView.class);
    View view;
    view = source.findViewById(R.id.songRowLayout);
    // Without a row layout no click handler is set and songRowLayoutView stays null, which unbind
    // checks for.
    if (view != null) {
      songRowLayoutView = view;
      // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRowLayoutClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SongRenderer target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songNumber = null;
    target.songName = null;
    target.durationTextView = null;
    target.playingImage = null;

    if (songRowLayoutView != null) {
      songRowLayoutView.setOnClickListener(null);
      songRowLayoutView = null;
    }
  }
}
