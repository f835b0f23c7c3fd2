/*
 * Connects a SoundRenderer to an inflated row. The constructor fills the name, play button and
 * checkbox fields, routes play and row clicks and checkbox changes to the renderer's handlers, and
 * keeps each wired view so unbind can detach it. Every view here is optional, and unbind may run
 * only once. The play and settings bindings call this constructor first and this unbind last.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class SoundRenderer_ViewBinding implements Unbinder {
  private SoundRenderer target;

  private View playBtView;

  private View selectCheckboxView;

  private View songRowLayoutView;

  @UiThread
  public SoundRenderer_ViewBinding(final SoundRenderer target, View source) {
    this.target = target;

    target.songName = Utils.findOptionalViewAsType(source, R.id.songName, "field 'songName'", TextView.class);
    View view;
    view = source.findViewById(R.id.playBt);
    // The field is cast from the lookup result; the null check below only decides whether a
    // listener is attached.
    target.playBt = Utils.castView(view, R.id.playBt, "field 'playBt'", ImageButton.class);
    if (view != null) {
      playBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlayBtClicked();
        }
      });
    }
    view = source.findViewById(R.id.selectCheckbox);
    target.selectCheckbox = Utils.castView(view, R.id.selectCheckbox, "field 'selectCheckbox'", CheckBox.class);
    if (view != null) {
      selectCheckboxView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onSoundCheckboxChanged();
        }
      });
    }
    view = source.findViewById(R.id.songRowLayout);
    if (view != null) {
      songRowLayoutView = view;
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
    SoundRenderer target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.playBt = null;
    target.selectCheckbox = null;

    // A saved view is null when its id was absent, so each one is checked before its listener is
    // removed.
    if (playBtView != null) {
      playBtView.setOnClickListener(null);
      playBtView = null;
    }
    if (selectCheckboxView != null) {
      ((CompoundButton) selectCheckboxView).setOnCheckedChangeListener(null);
      selectCheckboxView = null;
    }
    if (songRowLayoutView != null) {
      songRowLayoutView.setOnClickListener(null);
      songRowLayoutView = null;
    }
  }
}
