/*
 * Stand-in for ExoPlayer's ExtractorsFactory; the stand-in player reads no media.
 */
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
