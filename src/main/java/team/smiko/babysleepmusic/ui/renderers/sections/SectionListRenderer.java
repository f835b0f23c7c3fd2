package team.smiko.babysleepmusic.ui.renderers.sections;

import android.content.Context;

/**
 * This renderer is used to render rows in the sections listing
 */
public class SectionListRenderer extends SectionRenderer {

    public SectionListRenderer(Context context) {
        super(context);
    }

}
