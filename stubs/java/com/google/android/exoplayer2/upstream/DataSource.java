/*
 * Stand-in for ExoPlayer's DataSource and its factory; the stand-in player downloads nothing.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
