/*
 * Hosts the sound mixer screen. A presenter drives it through the SoundsView callbacks, and the
 * activity turns those into list rendering, dialogs and calls on the shared SoundManager.
 * showSounds rebuilds the SoundManager and the list adapter from a song list. Volume, delete and
 * play actions go straight to SoundManager, while button taps and selection changes go back
 * through the presenter. Adding sounds and opening saved mixes may first show an interstitial;
 * selectedOption tells showNextScreen which screen to open, and the results return in
 * onActivityResult. A CountDownTimer started from the timer dialog starts playback unless it is on
 * and pauses it when it finishes, unless it is off by then.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletec.autopromo.AutoPromoBuilder;
import com.cyletec.framework.utils.SnackbarHelper;

import java.util.ArrayList;

import team.smiko.babysleepmusic.Constants;
import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.models.SongCollection;
import team.smiko.babysleepmusic.models.TimerModel;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;
import team.smiko.babysleepmusic.ui.base.InterstitialBannerActivity;
import team.smiko.babysleepmusic.ui.dialogs.MixNameDialog;
import team.smiko.babysleepmusic.ui.dialogs.SoundsSettingsDialog;
import team.smiko.babysleepmusic.ui.dialogs.TimerSettingsDialog;
import team.smiko.babysleepmusic.ui.presenters.SoundsPresenter;
import team.smiko.babysleepmusic.ui.renderers.sounds.SoundRenderer;
import team.smiko.babysleepmusic.ui.renderers.sounds.SoundRendererBuilder;
import team.smiko.babysleepmusic.ui.views.SoundsView;
import team.smiko.babysleepmusic.utils.AdmobHelper;
import team.smiko.babysleepmusic.utils.SoundManager;

/**
 * Implements the renderer and dialog listener interfaces, so each row and dialog calls back into
 * this activity directly; several renderer callbacks have empty bodies.
 */
@SuppressLint("ParcelCreator")
public class SoundsActivity extends InterstitialBannerActivity implements SoundsView, SwipeRefreshLayout.OnRefreshListener,
        SoundRenderer.OnSoundClicked, SoundsSettingsDialog.SoundsSettingsDialogListener, MixNameDialog.MixNameDialogListener,
        TimerSettingsDialog.TimerSettingsDialogListener, SoundManager.SoundManagerCallback {

    @BindView(R.id.emptyView) ViewGroup emptyView;
    @BindView(R.id.contentView) ViewGroup contentView;
    @BindView(R.id.sounds_rv) RecyclerView soundsRV;
    @BindView(R.id.playBt) ImageButton playBt;
    @BindView(R.id.playerView) ViewGroup playerView;
    @BindView(R.id.minutes) TextView minutesTextView;
    @BindView(R.id.seconds) TextView secondsTextView;
    @BindView(R.id.countdownLayout) ViewGroup countdownLayout;
    @BindView(R.id.loading) ProgressBar loading;

    /**
     * Request codes tell onActivityResult whether a result came from the sound picker or from the
     * saved mixes screen.
     */
    private static final int SOUND_SELECTION_ACTIVITY_REQUEST_CODE = 6498;
    private static final int MIXES_ACTIVITY_REQUEST_CODE = 8965;
    /**
     * Values for selectedOption, which showNextScreen reads to choose the screen to open.
     */
    private static final int MY_MIXES_OPTION = 1;
    private static final int ADD_SOUND_OPTION = 2;

    private SoundsPresenter presenter;
    private PositionableRVRendererAdapter<Song> adapter;
    /**
     * Tracks whether playback is on; onPlayBtClicked flips it, and showSounds starts the new list
     * playing only when it is true.
     */
    private boolean playing;
    /**
     * Only one countdown is kept; onTimerChanged cancels the previous one before starting another.
     */
    private CountDownTimer countDownTimer;
    /**
     * Sounds handed to the category picker; set in showAddSoundScreen before showNextScreen reads
     * it.
     */
    private ArrayList<Song> selectedSounds;
    private int selectedOption;
    /**
     * Counts add-sound requests so the interstitial appears only on every n-th one, where n comes
     * from AdmobHelper.getAddSoundInterstitialConst.
     */
    private int adCounter;

    public static Intent getCallingIntent(Context mCtx) {
        return new Intent(mCtx,SoundsActivity.class);
    }

    @Override
    protected String getBannerUnitId() {
        return AdmobHelper.getAdUnitId(this, "soundsBannerId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sounds_to_sleep);
        // The spinner starts hidden; it shows only while sounds load after a play tap, and
        // onAllSoundsLoaded hides it again.
        loading.setVisibility(View.GONE);
        adCounter = AdmobHelper.getAddSoundInterstitialConst(this);
        // The counter starts at 0, so with add-sound interstitials enabled the first add-sound
        // request shows an ad, because 0 % n == 0.
        adCounter = 0;

        presenter = new SoundsPresenter();
        // Attaching lets the presenter call the SoundsView methods below; onDestroy detaches it
        // again.
        presenter.attachView(this);

        AutoPromoBuilder.showPromoDialog(this, getSupportFragmentManager(), Constants.AUTOPROMO_DIALOG_COUNT);
    }

    @Override
    protected String getInterstitialUnitId() {
        return AdmobHelper.getAdUnitId(this, "soundsInterstitialId");
    }

    /**
     * Opens the screen recorded in selectedOption, passing the current sounds to the picker; with
     * neither option set, nothing is started.
     */
    @Override
    protected void showNextScreen() {
        if (selectedOption == ADD_SOUND_OPTION) {
            Intent intent = CategoryListActivity.getSoundsCallingIntent(this, selectedSounds);
            startActivityForResult(intent, SOUND_SELECTION_ACTIVITY_REQUEST_CODE);
        } else if (selectedOption == MY_MIXES_OPTION) {
            startActivityForResult(MyMixesActivity.getCallingIntent(SoundsActivity.this), MIXES_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected boolean isInterstitialActivated() {
        return true;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_sounds;
    }

    @Override
    protected String getScreenName() {
        return "Sound Screen";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SoundManager.clear();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initUi() {
        // Rows form a vertical list with a divider between items; fixed size lets the RecyclerView
        // skip relayout of itself when the adapter contents change.
        soundsRV.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                soundsRV.getContext(),
                linearLayoutManager.getOrientation());
        soundsRV.addItemDecoration(mDividerItemDecoration);
        soundsRV.setLayoutManager(linearLayoutManager);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(int errorMessageId) {
        SnackbarHelper.showErrorMessage(this, errorMessageId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        playerView.setVisibility(View.GONE);
    }


    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSounds(ArrayList<Song> response) {
        // The shared manager is cleared before it is fetched, then loaded with this response, and
        // this activity becomes its callback, which is how onAllSoundsLoaded is reached.
        SoundManager.clear();
        SoundManager soundManager = SoundManager.getInstance(this);
        soundManager.setCallback(this);
        soundManager.loadSounds(response, this);

        // If playback was on when the list changed, the new set starts playing right away.
        if (playing) {
            soundManager.playSounds();
        }
        // A fresh adapter replaces the old one each time, so the list mirrors exactly the response
        // passed in.
        SoundRendererBuilder soundRendererBuilder = new SoundRendererBuilder(this, this, SoundRendererBuilder.TYPE_PLAY);
        adapter = new PositionableRVRendererAdapter<>(soundRendererBuilder, new SongCollection(response));
        soundsRV.setAdapter(adapter);
    }

    @Override
    public void showAddSoundScreen(ArrayList<Song> sounds) {
        selectedSounds = sounds;
        selectedOption = ADD_SOUND_OPTION;
        // An ad shows only if add-sound interstitials are enabled and adCounter is a multiple of
        // the interval. With an interval of 3, requests 0, 3 and 6 show an ad, and 1, 2, 4 and 5
        // go straight to the picker. The counter rises in both cases.
        if (AdmobHelper.showInterstitialAddSound(this) && (adCounter % AdmobHelper.getAddSoundInterstitialConst(this) == 0)) {
            showInterstitial();
        } else {
            showNextScreen();
        }
        adCounter++;
    }

    @Override
    public void playSounds(ArrayList<Song> sounds) {
        // Playback uses whatever showSounds last loaded into the shared SoundManager.
        SoundManager soundManager = SoundManager.getInstance(this);
        soundManager.playSounds();
    }

    @Override
    public void showSettingsDialog(ArrayList<Song> sounds) {
        SoundsSettingsDialog dialog = new SoundsSettingsDialog();
        dialog.showSounds(sounds);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(),"settings_tag");
    }

    @Override
    public void showMixNameDialog() {
        MixNameDialog dialog = new MixNameDialog();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(),"mix_name_tag");
    }

    @Override
    public void showMixSaved() {
        SnackbarHelper.showErrorMessage(this, R.string.mix_saved_message);
    }

    @Override
    public void showTimerDialog() {
        TimerSettingsDialog dialog = new TimerSettingsDialog();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(),"timer_tag");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker's result is read whenever data is present, whatever the resultCode, while a
        // mix is read only on RESULT_OK. Either list goes to the presenter through
        // saveSelectedSounds.
        if (requestCode == SOUND_SELECTION_ACTIVITY_REQUEST_CODE) {
            if (data != null) {
                ArrayList<Song> selectedSounds = data.getExtras().getParcelableArrayList("selected_sounds_key");
                presenter.saveSelectedSounds(selectedSounds);
            }
        } else if (requestCode == MIXES_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Mix mix = data.getExtras().getParcelable("mix_key");
                presenter.saveSelectedSounds(mix.getSounds());
            }
        } else {
            // Any other request code is left to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSoundClicked(Song sound, int position) {
        presenter.soundClicked();
    }

    @Override
    public void onSoundSelected(Song sound) {

    }

    @Override
    public void onSoundUnselected(Song sound) {

    }

    @Override
    public void onPlayClicked(Song sound, int position) {

    }

    @Override
    public void onDeleteSound(Song sound, int position) {

    }

    @Override
    public void onVolumeChanged(Song sound, float volume) {

    }

    @OnClick(R.id.playBt)
    public void onPlayBtClicked() {
        SoundManager soundManager = SoundManager.getInstance(this);
        // Each call flips the flag, so this one method both starts and pauses playback; the timer
        // code calls it to start playback and to pause it.
        playing = !playing;
        if (playing) {
            // While playback starts, the spinner replaces the play button until onAllSoundsLoaded
            // swaps them back.
            showLoadingSounds();
            soundManager.playSounds();
            playBt.setImageResource(R.drawable.ic_pause);
        } else {
            soundManager.pauseSounds();
            playBt.setImageResource(R.drawable.ic_play_white);
        }
    }

    @Override
    public void onSoundSettingsVolumeChanged(Song sound) {
        SoundManager soundManager = SoundManager.getInstance(this);
        soundManager.setVolume(sound);
    }

    @Override
    public void onSoundSettingsDelete(Song sound, int position) {
        // The presenter is told first, and then the sound is removed from the player.
        presenter.deleteSoundClicked(sound, position);
        SoundManager soundManager = SoundManager.getInstance(this);
        soundManager.removeSound(sound);
        // The list changes only if the position is still inside the adapter. notifyItemRemoved
        // animates the removal, and notifyItemChanged redraws the row that slides into that index;
        // deleting row 1 of 3 redraws the former row 2, which is now at index 1.
        if (position < adapter.getItemCount()) {
            adapter.remove(sound);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSaveClicked(String name) {
        presenter.saveMix(name);
    }

    @Override
    public void onTimerChanged(TimerModel timerModel) {
        // A running countdown is cancelled first, so any new setting, including zero, replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // A positive duration shows the countdown and starts playback through onPlayBtClicked
        // unless it is on; zero or less only hides the countdown.
        if (timerModel.getTimeSeconds() > 0) {
            countdownLayout.setVisibility(View.VISIBLE);
            if (!playing) {
                onPlayBtClicked();
            }
            setupTimer(timerModel.getTimeSeconds());
        } else {
            countdownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the full starting value before the countdown begins ticking.
     */
    private void setupTimer(int timeSeconds) {
        setTimerValues(1000 * timeSeconds);
        startCountdown(timeSeconds);
    }

    private void startCountdown(int timeSeconds) {
        // Ticks every 1000 ms, and each tick shows the remaining time. onFinish zeroes the
        // display, hides it and pauses playback through onPlayBtClicked unless it is off.
        countDownTimer = new CountDownTimer(1000 * timeSeconds, 1000) {

            public void onTick(long millisUntilFinished) {
                setTimerValues(millisUntilFinished);
            }

            public void onFinish() {
                setTimerValues(0);
                countdownLayout.setVisibility(View.GONE);
                if (playing) {
                    onPlayBtClicked();
                }
            }

        };
        countDownTimer.start();

    }

    /**
     * Formats the remaining milliseconds as two-digit minutes and seconds, and whole hours are not
     * shown. For 3725000 ms, time is 3725 s and 3725 % 60 = 5 gives "05". timeOfDay stays 3725
     * because it is under a day, and (3725 - 1*3600) / 60 = 2 gives "02".
     */
    private void setTimerValues(long millis) {
        long time = millis / 1000;
        String seconds = String.format("%02d", (int) (time % 60));
        int dayOfSeconds = 60 * 60 * 24;
        int hourOfSeconds = 60 * 60;
        // Removes whole days, leaving the seconds into the current day; for example, 90000 s
        // becomes 3600 s.
        long timeOfDay = time - ((int) (time / dayOfSeconds)) * dayOfSeconds;
        // Minutes within the current hour
        String minutes = String.format("%02d", ((int) ((timeOfDay - ((int) (timeOfDay / hourOfSeconds)) * hourOfSeconds) / 60)));

        minutesTextView.setText(minutes);
        secondsTextView.setText(seconds);
    }

    @OnClick(R.id.addSoundBt)
    public void addSoundBtClicked() {
        presenter.addSoundClicked();
    }

    @OnClick(R.id.myMixesBt)
    public void myMixesBtClicked() {
        // Must be set before showInterstitial or showNextScreen runs, since showNextScreen reads
        // it to pick the mixes screen.
        selectedOption = MY_MIXES_OPTION;
        if (AdmobHelper.showInterstitialMyMixes(this)) {
            showInterstitial();
        } else {
            showNextScreen();
        }
    }

    @OnClick(R.id.saveMixBt)
    public void saveMixBtClicked() {
        presenter.saveMixButtonClicked();
    }

    @OnClick(R.id.timerBt)
    public void timerBtClicked() {
        presenter.timerButtonClicked();
    }

    @Override
    public void onAllSoundsLoaded() {
        // Reached through the SoundManager callback registered in showSounds; it swaps the spinner
        // back for the play button.
        loading.setVisibility(View.GONE);
        playBt.setVisibility(View.VISIBLE);
    }

    private void showLoadingSounds() {
        loading.setVisibility(View.VISIBLE);
        playBt.setVisibility(View.GONE);

    }
}
