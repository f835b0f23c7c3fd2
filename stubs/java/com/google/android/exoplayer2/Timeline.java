/*
 * Stand-in for ExoPlayer's Timeline: the windows of a prepared source, one URI each.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Timeline {
    private final List<Uri> windows;

    public Timeline(List<Uri> windows) {
        this.windows = new ArrayList<>(windows);
    }

    public int getWindowCount() {
        return windows.size();
    }
}
