/*
 * Links SoundsActivity's annotated fields to views found under a root view and routes five button
 * taps to the activity's click methods; unbind undoes all of it. Taps go through
 * DebouncingOnClickListener, which ignores further taps that arrive while one is still being
 * handled.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.BannerActivity_ViewBinding;

public class SoundsActivity_ViewBinding extends BannerActivity_ViewBinding {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private SoundsActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View viewPlayBt;

  private View viewAddSoundBt;

  private View viewMyMixesBt;

  private View viewSaveMixBt;

  private View viewTimerBt;

  @UiThread
  public SoundsActivity_ViewBinding(SoundsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundsActivity_ViewBinding(final SoundsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so no field is ever left null.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ViewGroup.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
    target.soundsRV = Utils.findRequiredViewAsType(source, R.id.sounds_rv, "field 'soundsRV'", RecyclerView.class);
    View view;
    // playBt is both a field and a click target, so it is found once as a View, cast for the field
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.playBt, "field 'playBt' and method 'onPlayBtClicked'");
    target.playBt = Utils.castView(view, R.id.playBt, "field 'playBt'", ImageButton.class);
    viewPlayBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayBtClicked();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", ViewGroup.class);
    target.minutesTextView = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutesTextView'", TextView.class);
    target.secondsTextView = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'secondsTextView'", TextView.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", ViewGroup.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.addSoundBt, "method 'addSoundBtClicked'");
    viewAddSoundBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSoundBtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myMixesBt, "method 'myMixesBtClicked'");
    viewMyMixesBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myMixesBtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveMixBt, "method 'saveMixBtClicked'");
    viewSaveMixBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMixBtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.timerBt, "method 'timerBtClicked'");
    viewTimerBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerBtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SoundsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.contentView = null;
    target.soundsRV = null;
    target.playBt = null;
    target.playerView = null;
    target.minutesTextView = null;
    target.secondsTextView = null;
    target.countdownLayout = null;
    target.loading = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // handlers.
    viewPlayBt.setOnClickListener(null);
    viewPlayBt = null;
    viewAddSoundBt.setOnClickListener(null);
    viewAddSoundBt = null;
    viewMyMixesBt.setOnClickListener(null);
    viewMyMixesBt = null;
    viewSaveMixBt.setOnClickListener(null);
    viewSaveMixBt = null;
    viewTimerBt.setOnClickListener(null);
    viewTimerBt = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
