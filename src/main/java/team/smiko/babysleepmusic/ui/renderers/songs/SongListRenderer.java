/*
 * Adds nothing to SongRenderer; SongRendererBuilder returns this class for every song.
 */
package team.smiko.babysleepmusic.ui.renderers.songs;

import android.content.Context;

public class SongListRenderer extends SongRenderer {
    public SongListRenderer(Context context) {
        super(context);
    }
}
