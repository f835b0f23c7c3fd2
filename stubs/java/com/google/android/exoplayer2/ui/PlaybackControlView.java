/*
 * Stand-in for ExoPlayer 2.8's PlaybackControlView: previous, play/pause and next buttons acting on
 * the player that is set. It hides itself after the show timeout when that is positive; there is
 * no shuffle control in this stand-in.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.Player;

public class PlaybackControlView extends LinearLayout implements Player.EventListener {
    private final ImageButton previousButton;
    private final ImageButton playPauseButton;
    private final ImageButton nextButton;
    private Player player;
    /**
     * Defaults to 0, so the view never hides; ExoPlayer defaults to 5000 ms.
     */
    private int showTimeoutMs;
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        previousButton = addButton(android.R.drawable.ic_media_previous, "Previous");
        playPauseButton = addButton(android.R.drawable.ic_media_play, "Play");
        nextButton = addButton(android.R.drawable.ic_media_next, "Next");
        previousButton.setOnClickListener(v -> seekBy(-1));
        nextButton.setOnClickListener(v -> seekBy(1));
        playPauseButton.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        });
    }

    private ImageButton addButton(int icon, String description) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setContentDescription(description);
        addView(button);
        return button;
    }

    /**
     * Previous always goes to the earlier window; ExoPlayer's view first seeks to the start of the
     * current window when playback is a few seconds in.
     */
    private void seekBy(int windows) {
        if (player != null) {
            int window = player.getCurrentWindowIndex() + windows;
            if (window >= 0 && window < player.getCurrentTimeline().getWindowCount()) {
                player.seekTo(window, 0);
            }
        }
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    /**
     * Ignored: this stub has no shuffle button, while ExoPlayer's view shows one when true.
     */
    public void setShowShuffleButton(boolean showShuffleButton) {
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
        updatePlayPauseButton();
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        updatePlayPauseButton();
    }

    private void updatePlayPauseButton() {
        boolean playing = player != null && player.getPlayWhenReady();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPauseButton.setContentDescription(playing ? "Pause" : "Play");
    }
}
