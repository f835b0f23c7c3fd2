/*
 * Binds MusicActivity's annotated view fields and click handlers against a root view, and clears
 * them all again on unbind. Required views throw if they are missing. The optional ones (sliding
 * panel, its chevron, favorite button and loading bar) are left null instead. The superclass
 * binding handles the banner activity's own views first, and clicks reach favoriteBtClicked and
 * timerBtClicked through debouncing listeners.
 */
package team.smiko.babysleepmusic.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ui.base.BannerActivity_ViewBinding;

public class MusicActivity_ViewBinding extends BannerActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MusicActivity target;

  /**
   * Kept so unbind can remove the click listener; it stays null when the layout has no favorite
   * button.
   */
  private View favoriteBtView;

  private View timerBtView;

  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.songsRV = Utils.findRequiredViewAsType(source, R.id.songs_rv, "field 'songsRV'", RecyclerView.class);
    target.musicImageView = Utils.findRequiredViewAsType(source, R.id.musicImageView, "field 'musicImageView'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", ViewGroup.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'simpleExoPlayerView'", PlaybackControlView.class);
    target.songNameTextView = Utils.findRequiredViewAsType(source, R.id.songNameTextView, "field 'songNameTextView'", TextView.class);
    target.minutesTextView = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutesTextView'", TextView.class);
    target.secondsTextView = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'secondsTextView'", TextView.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", ViewGroup.class);
    target.slidingUpPanelLayout = Utils.findOptionalViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.slidingImageView = Utils.findOptionalViewAsType(source, R.id.slidingImageView, "field 'slidingImageView'", ImageView.class);
    // The favorite button is optional, so it is looked up directly and gets a listener only when
    // it exists.
    view = source.findViewById(R.id.favoriteBt);
    target.favoriteBt = Utils.castView(view, R.id.favoriteBt, "field 'favoriteBt'", ImageButton.class);
    if (view != null) {
      favoriteBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.favoriteBtClicked();
        }
      });
    }
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // The timer button is required, but it has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.timerBt, "method 'timerBtClicked'");
    timerBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerBtClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songsRV = null;
    target.musicImageView = null;
    target.playerLayout = null;
    target.simpleExoPlayerView = null;
    target.songNameTextView = null;
    target.minutesTextView = null;
    target.secondsTextView = null;
    target.countdownLayout = null;
    target.slidingUpPanelLayout = null;
    target.slidingImageView = null;
    target.favoriteBt = null;
    target.loading = null;

    // Only the optional button needs a null check; the timer button was required at bind time.
    if (favoriteBtView != null) {
      favoriteBtView.setOnClickListener(null);
      favoriteBtView = null;
    }
    timerBtView.setOnClickListener(null);
    timerBtView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
