/*
 * Stand-in for ExoPlayer's ConcatenatingMediaSource: the windows of its sources, in order.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }

    /**
     * Gathers each source's window URIs in order, a method ExoPlayer's real MediaSource does not
     * have.
     */
    @Override
    public List<Uri> getWindowUris() {
        List<Uri> uris = new ArrayList<>();
        for (MediaSource mediaSource : mediaSources) {
            uris.addAll(mediaSource.getWindowUris());
        }
        return uris;
    }
}
