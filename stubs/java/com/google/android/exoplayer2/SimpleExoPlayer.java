/*
 * Stand-in for ExoPlayer's SimpleExoPlayer. There is no audio device here, so it plays nothing: it
 * keeps the windows of the prepared source, the current window, play-when-ready and the playback
 * state, and tells its listeners of every change.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private Timeline timeline = new Timeline(Collections.emptyList());
    private int currentWindowIndex;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        timeline = new Timeline(mediaSource.getWindowUris());
        currentWindowIndex = 0;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        // Goes straight to ready, or ended when empty, within this call; ExoPlayer's player
        // buffers first and reports state changes later through its looper.
        setPlaybackState(timeline.getWindowCount() > 0 ? STATE_READY : STATE_ENDED);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyPlayerStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || windowIndex >= timeline.getWindowCount()) {
            // ExoPlayer throws IllegalSeekPositionException here and accepts any index on an empty
            // timeline; this stub throws IndexOutOfBoundsException, even when empty.
            throw new IndexOutOfBoundsException("No window " + windowIndex);
        }
        currentWindowIndex = windowIndex;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
    }

    @Override
    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyPlayerStateChanged();
        }
    }

    private void notifyPlayerStateChanged() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
