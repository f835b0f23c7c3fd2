/*
 * Concrete timer row renderer; it inherits all of TimerRenderer's behaviour unchanged.
 */
package team.smiko.babysleepmusic.ui.renderers.timer;

import android.content.Context;

public class TimerListRenderer extends TimerRenderer {

    public TimerListRenderer(Context context) {
        super(context);
    }
}
