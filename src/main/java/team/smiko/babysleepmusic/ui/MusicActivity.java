/*
 * Plays either one category's songs or the user's saved favorites as a single ExoPlayer playlist.
 * onCreate picks the presenter from whether a Category extra arrived. initUi sets up the list and
 * asks the presenter for data, and showSongs takes the result, rebuilds the adapter and replaces
 * the player with one built over every song URL. Player position changes come back through
 * onPositionDiscontinuity into fillSongData, which moves the playing flag, updates the title,
 * cycles the cover image and refreshes the favorite star. A sleep timer counts down on screen and
 * pauses playback when it ends, and a media notification follows the player until the screen is
 * destroyed.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.utils.SnackbarHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ddbb.SongsDBHelper;
import team.smiko.babysleepmusic.interactors.GetFavoritesInteractorImpl;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.models.SongCollection;
import team.smiko.babysleepmusic.models.TimerModel;
import team.smiko.babysleepmusic.player.PlayerNotificationManager;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;
import team.smiko.babysleepmusic.ui.base.BannerActivity;
import team.smiko.babysleepmusic.ui.dialogs.TimerSettingsDialog;
import team.smiko.babysleepmusic.ui.presenters.MusicPresenter;
import team.smiko.babysleepmusic.ui.renderers.songs.SongRenderer;
import team.smiko.babysleepmusic.ui.renderers.songs.SongRendererBuilder;
import team.smiko.babysleepmusic.ui.views.MusicView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

/**
 * Serves as the presenter's MusicView, the click target for song rows, the ExoPlayer event
 * listener and the timer dialog listener; of the player callbacks, only onPositionDiscontinuity
 * does any work.
 */
@SuppressLint("ParcelCreator")
public class MusicActivity extends BannerActivity implements SongRenderer.OnSongClicked,
        MusicView, SwipeRefreshLayout.OnRefreshListener,
        Player.EventListener, TimerSettingsDialog.TimerSettingsDialogListener {

    /**
     * Used both as the notification id and as the request code of the notification's content
     * PendingIntent.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Extra key for the Category parcel; when it is absent, onCreate switches to favorites mode.
     */
    private static final String CATEGORY_KEY = "category_key";

    @Nullable @BindView(R.id.loading) ProgressBar loading;
    @BindView(R.id.songs_rv) RecyclerView songsRV;
    @BindView(R.id.musicImageView) ImageView musicImageView;
    @BindView(R.id.playerLayout) ViewGroup playerLayout;
    @BindView(R.id.player_view) PlaybackControlView simpleExoPlayerView;
    @BindView(R.id.songNameTextView) TextView songNameTextView;
    @BindView(R.id.minutes) TextView minutesTextView;
    @BindView(R.id.seconds) TextView secondsTextView;
    @BindView(R.id.countdownLayout) ViewGroup countdownLayout;
    @Nullable
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingUpPanelLayout;
    @Nullable
    @BindView(R.id.slidingImageView) ImageView slidingImageView;
    @Nullable @BindView(R.id.favoriteBt) ImageButton favoriteBt;

    private MusicPresenter presenter;
    private PositionableRVRendererAdapter<Song> adapter;
    private SimpleExoPlayer player;
    private Category category;
    private PlayerNotificationManager playerNotificationManager;
    private CountDownTimer countDownTimer;
    /**
     * The same list backs the adapter's SongCollection and the playlist, and the code relies on
     * index i naming the same song here, in player window i and at adapter position i.
     */
    private ArrayList<Song> songs;
    /**
     * Index of the row currently flagged as playing; fillSongData clears the flag at this index
     * before it sets the new one.
     */
    private int currentPlayingPosition;
    /**
     * True while the cover image is shown in place of the song list; the change-view menu item
     * flips it.
     */
    private boolean showImage;

    /**
     * Intent for category mode: the category travels as a Parcelable extra under CATEGORY_KEY.
     */
    public static Intent getCallingIntent(Context context, Category category) {
        Intent callingIntent = new Intent(context, MusicActivity.class);
        callingIntent.putExtra(CATEGORY_KEY, category);
        return callingIntent;
    }

    /**
     * Intent without the extra, which makes onCreate load favorites instead of a category.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MusicActivity.class);
    }

    @Override
    protected String getBannerUnitId() {
        return AdmobHelper.getAdUnitId(this,  "musicBannerId");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no category, and that selects the favorites branch below.
        category = getIntent().getParcelableExtra(CATEGORY_KEY);
        // Starts at 0 so that the first fillSongData clears row 0 before any other row has been
        // flagged.
        currentPlayingPosition = 0;
        if (category != null) {
            setTitle(category.getTitle());
            presenter = new MusicPresenter(category);
            presenter.attachView(this);
            showImage = true;
            musicImageView.setVisibility(View.VISIBLE);
             Picasso.with(this).load(category.getImage()).into(musicImageView);
            prepareSlidingUpPanel();
        } else {
            setTitle(R.string.favorites);
            JobExecutor jobExecutor = JobExecutor.getInstance();
            UIThread uiThread = UIThread.getInstance();
            // Favorites mode: the presenter gets an interactor built on the shared JobExecutor and
            // UIThread instances, and category stays null until fillCategory supplies one.
            presenter = new MusicPresenter(new GetFavoritesInteractorImpl(jobExecutor, uiThread));
            presenter.attachView(this);
            prepareSlidingUpPanel();
        }
    }

    @Override protected int getActivityLayoutResourceId() {
        return R.layout.activity_music;
    }

    /**
     * Points the handle's chevron down while the panel is expanded and up in every other state.
     */
    private void prepareSlidingUpPanel() {
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingImageView.setImageResource(R.drawable.ic_chevron_down);
                } else {
                    slidingImageView.setImageResource(R.drawable.ic_chevron_up);
                }
            }
        });
    }

    @Override protected String getScreenName() {
        return "Music Screen";
    }

    @Override protected void onDestroy() {
        // The player is released first so the notification manager is detached from it before
        // cancelAll removes this app's notifications.
        releasePlayer();
        // timer is null unless imageSwitcher has run.
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.detachView();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        super.onDestroy();
    }

    /**
     * Detaches the notification before releasing the player; the fields keep their old references,
     * so a new player must come from preparePlayer before playback can resume.
     */
    private void releasePlayer() {
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
        }
        if (player != null) {
            player.release();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_change_view) {
            // The icon set in each branch shows the view the user would switch to next, not the
            // one now on screen.
            showImage = !showImage;
            if (showImage) {
                item.setIcon(R.drawable.ic_accessible_playlist_24dp);
                musicImageView.setVisibility(View.VISIBLE);
                songsRV.setVisibility(View.GONE);
            } else {
                item.setIcon(R.drawable.ic_accessible_image_24dp);
                musicImageView.setVisibility(View.GONE);
                songsRV.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void showLoading() {
        // While loading, the player controls are hidden; hideLoading shows them again.
        playerLayout.setVisibility(View.GONE);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideLoading() {
        playerLayout.setVisibility(View.VISIBLE);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the category used for the notification text and the cover images; in favorites mode
     * this is the only place category gets set.
     */
    @Override public void fillCategory(Category category) {
        this.category = category;
    }

    /**
     * Each new list resets the playing index, rebuilds the adapter and replaces the player, so a
     * refresh starts again from the first song.
     */
    @Override public void showSongs(ArrayList<Song> songs) {
        currentPlayingPosition = 0;
        this.songs = songs;
        SongRendererBuilder songRendererBuilders = new SongRendererBuilder(this, this);
        adapter = new PositionableRVRendererAdapter<>(songRendererBuilders, new SongCollection(this.songs));
        songsRV.setAdapter(adapter);
        // Release must come before preparePlayer, which overwrites player and
        // playerNotificationManager; otherwise the old instance would be left running with no
        // reference to it.
        releasePlayer();
        preparePlayer();
    }

    @Override public void showTimerDialog() {
        TimerSettingsDialog timerSettingsDialog = new TimerSettingsDialog();
        timerSettingsDialog.setListener(this);
        timerSettingsDialog.show(getSupportFragmentManager(), "timer_tag");
    }

    @Override public void showNoFavoritesDialogAndFinish() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.no_favorites);
        builder.setMessage(R.string.no_favorites_text);
        // Not cancelable, so OK is the only way out, and it always finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.show();
    }

    @Override public void initUi() {
        // Rows don't change the RecyclerView's own size; the divider follows the layout manager's
        // vertical orientation, and loading starts only after the list is set up.
        songsRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(songsRV.getContext(),
                        layoutManager.getOrientation());
        songsRV.addItemDecoration(dividerItemDecoration);
        songsRV.setLayoutManager(layoutManager);
        loadData();
    }

    @Override public void showError(int errorMessageRes) {
        SnackbarHelper.showErrorMessage(this, errorMessageRes);
    }

    /**
     * Swipe-to-refresh reloads through the same presenter path as the first load.
     */
    @Override public void onRefresh() {
        loadData();
    }

    private void loadData() {
        presenter.loadData();
    }

    /**
     * The row position doubles as the window index in the concatenated source. Tapping the third
     * row seeks to window 2 at 0 ms; the seek raises a position discontinuity, and that callback
     * then marks the row through fillSongData.
     */
    @Override public void onSongClicked(Song song, int songPosition) {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        player.seekTo(songPosition, 0);
        player.setPlayWhenReady(true);
    }

    @OnClick(R.id.timerBt) public void timerBtClicked() {
        presenter.timerButtonClicked();
    }

    private void preparePlayer() {
        // A non-positive timeout keeps the playback controls visible at all times instead of
        // hiding them.
        simpleExoPlayerView.setShowTimeoutMs(-1);
        simpleExoPlayerView.setShowShuffleButton(true);

        Handler mainHandler = new Handler();
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The track selector and the data source factory below share one bandwidth meter, which is
        // why the meter is cast back to DefaultBandwidthMeter there.
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // The notification manager must exist before the player is attached to it.
        createNotificationManager();
        playerNotificationManager.setPlayer(player);
        simpleExoPlayerView.setPlayer(player);
        simpleExoPlayerView.show();

        DataSource.Factory mediaDataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MusicToSleep"),
                        (DefaultBandwidthMeter) bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        List<MediaSource> mediaSources = new ArrayList<>();
        // One extractor source per song, in list order; an empty list yields a concatenated source
        // with no windows.
        for (Song song : songs) {
            ExtractorMediaSource.Factory factory =
                    new ExtractorMediaSource.Factory(mediaDataSourceFactory);
            MediaSource mediaSource = factory
                    .createMediaSource(Uri.parse(song.getUrl()), null, null);
            mediaSources.add(mediaSource);
        }
        MediaSource[] mediaSourceArray = mediaSources.toArray(new MediaSource[mediaSources.size()]);
        // Concatenation keeps every song as its own window, so window i is song i.
        ConcatenatingMediaSource concatenatedSource =
                new ConcatenatingMediaSource(mediaSourceArray);
        player.prepare(concatenatedSource);
        player.addListener(this);
        // Shows the first song right away, since preparing the player raises no position
        // discontinuity.
        fillSongData(0);
    }

    /**
     * Moves the playing flag from the old row to the new one and redraws only those two rows;
     * going from 2 to 5 rebinds rows 2 and 5, and repeating the same index clears the row and sets
     * it again.
     */
    private void fillSongData(int position) {
        adapter.getItem(currentPlayingPosition).setPlaying(false);
        adapter.notifyItemChanged(currentPlayingPosition);
        Song song = songs.get(position);
        songNameTextView.setText(song.getName());

        adapter.getItem(position).setPlaying(true);
        adapter.notifyItemChanged(position);
        currentPlayingPosition = position;
        // page wraps to 0 once it passes the last image, and the post-increment leaves it on the
        // next image; with 3 images the cover goes 0, 1, 2, 0 as songs change.
        if (page > category.getImages().size() -1) {
            page = 0;
        }
        Picasso.with(this).load(category.getImages().get(page++)).into(musicImageView);
        // The star always reflects the database state for the newly shown song.
        boolean isInFavorites = SongsDBHelper.isFavorite(song);
        if (isInFavorites) {
            favoriteBt.setImageResource(R.drawable.ic_star_filled);
        } else {
            favoriteBt.setImageResource(R.drawable.ic_star);
        }
    }

    private void createNotificationManager() {
        // The description adapter supplies the notification's title, text, icon and tap intent
        // from this activity's state.
        playerNotificationManager = new PlayerNotificationManager(
                this,
                new DescriptionAdapter(),
                getString(R.string.player_notification_channel_id),
                NOTIFICATION_ID);
        playerNotificationManager.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        playerNotificationManager.setFastForwardIncrementMs(0);
        playerNotificationManager.setRewindIncrementMs(0);
        playerNotificationManager.setStopAction("com.google.android.exoplayer.stop");
        playerNotificationManager.setOngoing(false);
    }

    @OnClick(R.id.favoriteBt) @Optional public void favoriteBtClicked() {
        Song song = songs.get(currentPlayingPosition);
        boolean isInFavorites = SongsDBHelper.isFavorite(song);
        if (isInFavorites) {
            presenter.deleteSong(song);
            favoriteBt.setImageResource(R.drawable.ic_star);
        } else {
            presenter.saveSong(song);
            favoriteBt.setImageResource(R.drawable.ic_star_filled);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Called on track transitions and seeks; the player's current window index is the new song
        // position.
        fillSongData(player.getCurrentWindowIndex());
    }

    /**
     * Reads the activity's songs and category at the moment the notification asks, so it always
     * shows the song at the player's current window.
     */
    private class DescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

        @Override
        public String getCurrentContentTitle(Player player) {
            int window = player.getCurrentWindowIndex();
            // Gives an empty title until a song list has been loaded.
            if (songs != null && songs.size() > 0) {
                return songs.get(window).getName();
            } else {
                return "";
            }
        }

        @Nullable
        @Override
        public String getCurrentContentText(Player player) {
            return category.getTitle();
        }

        @Nullable
        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            // The bitmap is returned directly, so the callback is never used.
            return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        @Nullable
        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            Intent intent = new Intent(MusicActivity.this, MusicActivity.class);
            // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
            // stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            return PendingIntent
                    .getActivity(MusicActivity.this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * The remaining Player.EventListener callbacks are required by the interface and do nothing
     * here.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTimerChanged(TimerModel timerModel) {
        // Any running countdown is canceled first, so two timers never drive the display at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A positive duration shows the countdown and starts playback; zero or less only hides the
        // countdown.
        if (timerModel.getTimeSeconds() > 0) {
            countdownLayout.setVisibility(View.VISIBLE);
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            setupTimer(timerModel.getTimeSeconds());
        } else {
            countdownLayout.setVisibility(View.GONE);
        }
    }

    private void setupTimer(int timeSeconds) {
        // Shows the starting value before the countdown begins.
        setTimerValues(timeSeconds * 1000);
        startCountdown(timeSeconds);
    }

    private void startCountdown(int timeSeconds) {
        // Ticks once per second; onFinish zeros the display, hides it and pauses the player
        // without releasing it, so playback can resume from the same point.
        countDownTimer = new CountDownTimer(timeSeconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                setTimerValues(millisUntilFinished);
            }

            public void onFinish() {
                setTimerValues(0);
                countdownLayout.setVisibility(View.GONE);
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Only minutes and seconds are displayed, each padded to two digits; 125,000 ms gives 125 s,
     * minutes (125 - 0) / 60 = 2 and seconds 125 % 60 = 5, shown as "02" and "05".
     */
    private void setTimerValues (long millis) {
        final long seconds = millis / 1000;
        final long days = seconds / 86400;
        final int hours = (int) ((seconds - (days * 86400)) / 3600);
        final int minutes = (int) ((seconds - (hours * 3600 + days * 86400)) / 60);
        final int remainingSeconds = (int) (seconds % 60);
        minutesTextView.setText(String.format("%02d",minutes));
        secondsTextView.setText(String.format("%02d",remainingSeconds));
    }

    /**
     * Set only by imageSwitcher and canceled in onDestroy.
     */
    Timer timer;

    /**
     * Changes the cover image every given number of seconds, the first time at once; a TimerTask
     * runs on a background thread, so the image load is posted to the UI thread.
     */
    public void imageSwitcher(final int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new ImageChangerTask(), 0, seconds * 1000);
    }

    /**
     * Index of the next cover image, shared by fillSongData and ImageChangerTask; both run on the
     * UI thread and both wrap it at the end of the list.
     */
    int page = 0;

    class ImageChangerTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (page > category.getImages().size() -1) {
                        page = 0;
                    }
                    Picasso.with(MusicActivity.this).load(category.getImages().get(page++)).into(musicImageView);
                }
            });
        }
    }

    @Override
    public Context getViewContext() {
        // The presenter gets the activity itself as its context.
        return this;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        // Asks the base activity to show the toolbar's back button.
        return true;
    }
}
