package team.smiko.babysleepmusic.ui.renderers.mixes;

import android.content.Context;

/**
 * This renderer is used to render mix rows in the mixes listing
 */
public class MixListRenderer extends MixRenderer {

    public MixListRenderer(Context context) {
        super(context);
    }

}
