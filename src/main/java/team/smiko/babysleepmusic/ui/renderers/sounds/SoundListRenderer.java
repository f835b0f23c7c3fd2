/*
 * Adds nothing to SoundRenderer; SoundRendererBuilder returns this class for TYPE_SELECTION lists.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.content.Context;

public class SoundListRenderer extends SoundRenderer {

    public SoundListRenderer(Context context) {
        super(context);
    }

}
