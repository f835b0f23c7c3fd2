/*
 * Sets up a RendererBuilder for TimerModel rows with exactly one prototype: a TimerListRenderer
 * wired to the given click listener. getPrototypeClass ignores the model and always returns
 * TimerListRenderer, so every timer row uses that single prototype.
 */
package team.smiko.babysleepmusic.ui.renderers.timer;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.TimerModel;

public class TimerRendererBuilder extends RendererBuilder<TimerModel> {

    public TimerRendererBuilder(Context context,
                                TimerRenderer.OnTimerClicked onTimerClicked) {
        // Prototypes are registered in the constructor, so the builder can be used as soon as it
        // is created.
        setPrototypes(getPrototypes(context, onTimerClicked));
    }

    private List<Renderer<TimerModel>> getPrototypes(Context context,
                                                     TimerRenderer.OnTimerClicked onTimerClicked) {
        List<Renderer<TimerModel>> list = new LinkedList<>();
        TimerListRenderer listItemImageTimeline = new TimerListRenderer(context);
        // The caller's listener goes on the prototype, which is the only place this builder
        // attaches it.
        listItemImageTimeline.setListener(onTimerClicked);
        list.add(listItemImageTimeline);
        return list;
    }

    @Override
    protected Class getPrototypeClass(TimerModel content) {
        return TimerListRenderer.class;
    }
}
