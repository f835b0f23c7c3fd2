/*
 * Stand-in for ExoPlayer's BandwidthMeter; the stand-in player downloads nothing.
 */
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
