/*
 * Lists the songs of one Category, lets the user preview each with ExoPlayer, and returns the
 * category when the save menu item is used. The Category arrives in the starting intent under
 * CATEGORY_KEY; without it the activity finishes at once and no presenter is created.
 * SoundSelectorPresenter drives loading, the song list and the result through the
 * SoundSelectorView callbacks. Playback state lives here: one SimpleExoPlayer at a time, plus the
 * adapter position of the row being played, so that row can be re-rendered when another preview
 * starts, playback ends or an error occurs.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.cyletec.framework.utils.SnackbarHelper;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.models.SongCollection;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;
import team.smiko.babysleepmusic.ui.base.BannerActivity;
import team.smiko.babysleepmusic.ui.presenters.SoundSelectorPresenter;
import team.smiko.babysleepmusic.ui.renderers.sounds.SoundRenderer;
import team.smiko.babysleepmusic.ui.renderers.sounds.SoundRendererBuilder;
import team.smiko.babysleepmusic.ui.views.SoundSelectorView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class SoundSelectorActivity extends BannerActivity
    implements SoundRenderer.OnSoundClicked,
    SwipeRefreshLayout.OnRefreshListener, SoundSelectorView, Player.EventListener {

  /**
   * The same key carries the incoming category and the category returned in the result intent.
   */
  public static final String CATEGORY_KEY = "category_key";
  @BindView(R.id.sounds_rv) RecyclerView soundsRV;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

  private PositionableRVRendererAdapter<Song> adapter;
  private SoundSelectorPresenter presenter;
  /**
   * Only one player exists at a time; playSound releases the old one before building the next.
   */
  private SimpleExoPlayer player;
  private Song playingSound;
  /**
   * Adapter position of the row last played, -1 until a first preview starts.
   */
  private int playingSoundPosition;

  /**
   * onCreate reads this extra back with getParcelableExtra, so Category must be Parcelable.
   */
  public static Intent getCallingIntent(Context context, Category category) {
    Intent intent = new Intent(context, SoundSelectorActivity.class);
    intent.putExtra(CATEGORY_KEY, category);
    return intent;
  }

  @Override protected String getBannerUnitId() {
    return AdmobHelper.getAdUnitId(this, "soundSelectorBannerId");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The -1 marker stops onPlayClicked from refreshing a row before anything has played.
    playingSoundPosition = -1;

    // With no category the activity finishes and presenter stays null, which onDestroy checks
    // before detaching.
    Category category = getIntent().getParcelableExtra(CATEGORY_KEY);
    if (category != null) {
      setTitle(category.getTitle());
      presenter = new SoundSelectorPresenter(category);
      presenter.attachView(this);
    } else {
      finish();
    }
  }

  @Override protected void onDestroy() {
    // A player exists only if a preview was started, and releasing it frees its playback
    // resources.
    if (player != null) {
      player.release();
    }
    // No presenter exists when the activity was started without a category
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_sound_selector_activity, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The save item goes to the presenter; finishActivityWithResult is the view callback that
    // delivers the result. Other items, such as the toolbar back button, fall through to the base
    // class.
    if (item.getItemId() == R.id.action_save) {
      presenter.saveActionClicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Returns RESULT_OK with the category under CATEGORY_KEY and closes the screen.
   */
  @Override public void finishActivityWithResult(Category category) {
    Intent intent = new Intent();
    intent.putExtra(CATEGORY_KEY, category);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * Builds a fresh player for each preview. The old one is released first. The new one uses an
   * adaptive track selector that shares a single bandwidth meter with the data source. The song
   * URL is prepared as an extractor media source, and playback starts as soon as it is ready.
   */
  private void playSound(Song song) {
    if (player != null) {
      player.release();
    }
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    TrackSelection.Factory videoTrackSelectionFactory =
        new AdaptiveTrackSelection.Factory(bandwidthMeter);
    TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
    player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

    // Util.getUserAgent combines the given name with the app version and device details for the
    // HTTP user agent.
    DataSource.Factory dataSourceFactory =
        new DefaultDataSourceFactory(this,
            Util.getUserAgent(this, "SoundsToSleep"), bandwidthMeter);
    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    // The two null arguments are the optional event handler and the media source listener.
    MediaSource mediaSource =
        new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(song.getUrl()),
            null, null);
    player.prepare(mediaSource);
    player.setPlayWhenReady(true);

    // Registers this activity so onPlayerStateChanged and onPlayerError can re-render the played
    // row.
    player.addListener(this);
  }

  @Override protected int getActivityLayoutResourceId() {
    return R.layout.activity_sound_selector;
  }

  @Override protected String getScreenName() {
    return "SoundSelectorScreen";
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override protected boolean hasBackToolbarButton() {
    return true;
  }

  @Override public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Builds a new selection-mode adapter over the loaded songs on each call, replacing the previous
   * one.
   */
  @Override public void showSounds(ArrayList<Song> soundArrayList) {

    SoundRendererBuilder builder =
        new SoundRendererBuilder(this, this, SoundRendererBuilder.TYPE_SELECTION);
    adapter = new PositionableRVRendererAdapter<>(builder, new SongCollection(soundArrayList));
    soundsRV.setAdapter(adapter);
  }

  @Override public void initUi() {
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
    swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
    soundsRV.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // The divider follows the layout manager's orientation, which is vertical by default.
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(soundsRV.getContext(), linearLayoutManager.getOrientation());
    soundsRV.addItemDecoration(dividerItemDecoration);
    soundsRV.setLayoutManager(linearLayoutManager);

    // The first load starts only after the list is fully configured.
    loadData();
  }

  @Override public void showError(int messageId) {
    SnackbarHelper.showErrorMessage(this, messageId);
  }

  @Override public void onRefresh() {
    loadData();
  }

  private void loadData() {
    presenter.loadData();
  }

  @Override public void onSoundSelected(Song song) {

  }

  @Override public void onSoundUnselected(Song song) {

  }

  @Override public void onDeleteSound(Song song, int position) {

  }

  /**
   * Re-renders the previously playing row, then records the new row and starts its preview. For
   * example, playing row 2 and then row 5 refreshes row 2 and sets playingSoundPosition to 5; on
   * the first play the stored value is -1, so no row is refreshed.
   */
  @Override public void onPlayClicked(Song song, int position) {
    if (playingSoundPosition >= 0) {
      adapter.notifyItemChanged(playingSoundPosition);
    }
    playingSoundPosition = position;
    playingSound = song;
    playSound(song);
  }

  @Override public void onSoundClicked(Song song, int position) {

  }

  @Override public void onVolumeChanged(Song song, float volume) {

  }

  @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onTimelineChanged");
  }

  @Override public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onTracksChanged" );
  }

  @Override public void onLoadingChanged(boolean isLoading) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onLoadingChanged" );
  }

  @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onPlayerStateChanged = " + playbackState );
    // When playback reaches STATE_ENDED, the played row is re-rendered.
    if(playbackState==Player.STATE_ENDED){
      adapter.notifyItemChanged(playingSoundPosition);
    }
  }

  @Override public void onRepeatModeChanged(int repeatMode) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onRepeatModeChanged" );
  }

  @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onShuffleModeEnabledChanged" );
  }

  /**
   * On a playback error, the played row is re-rendered and a generic error message is shown.
   */
  @Override public void onPlayerError(ExoPlaybackException error) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onPlayerError" );
    adapter.notifyItemChanged(playingSoundPosition);
    showError(R.string.error);
  }

  @Override public void onPositionDiscontinuity(int reason) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "sound finished" );
  }

  @Override public void onPlaybackParametersChanged(
      PlaybackParameters playbackParameters) {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onPlaybackParametersChanged" );
  }

  @Override public void onSeekProcessed() {
    Log.e(SoundSelectorActivity.class.getSimpleName(), "onSeekProcessed" );
  }
}
