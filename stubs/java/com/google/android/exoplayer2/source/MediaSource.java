/*
 * Stand-in for ExoPlayer's MediaSource: a source the stand-in player can prepare, made of windows
 * with one URI each.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public interface MediaSource {
    List<Uri> getWindowUris();
}
