/*
 * Stand-in for ExoPlayer's DefaultTrackSelector; the stand-in player selects no tracks.
 */
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
