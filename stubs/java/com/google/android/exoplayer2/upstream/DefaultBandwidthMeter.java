/*
 * Stand-in for ExoPlayer's DefaultBandwidthMeter; the stand-in player downloads nothing.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
}
