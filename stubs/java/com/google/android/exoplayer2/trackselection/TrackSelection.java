/*
 * Stand-in for ExoPlayer's TrackSelection and its factory; the stand-in player selects no tracks.
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
