/*
 * Stand-in for ExoPlayer's selected tracks; the stand-in player reports none.
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
