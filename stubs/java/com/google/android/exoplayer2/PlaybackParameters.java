/*
 * Stand-in for ExoPlayer's playback parameters; the stand-in player never changes them.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
