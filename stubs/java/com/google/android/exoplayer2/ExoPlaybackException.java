/*
 * Stand-in for ExoPlayer's playback error; the stand-in player never raises one.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
