/*
 * Supplies the mixes list with its renderers: the constructor registers a single MixListRenderer
 * prototype carrying the caller's click listener, and getPrototypeClass picks that prototype for
 * every mix.
 */
package team.smiko.babysleepmusic.ui.renderers.mixes;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.Mix;

public class MixRendererBuilder extends RendererBuilder<Mix> {
    public MixRendererBuilder(Context context, MixRenderer.OnMixClicked onMixClicked) {
        setPrototypes(getPrototypes(context, onMixClicked));
    }

    @Override
    protected Class getPrototypeClass(Mix content) {
        // Must name the class of a prototype registered in getPrototypes; every mix gets the same
        // row renderer whatever its content.
        return MixListRenderer.class;
    }

    /**
     * Gets a list of renderer prototypes
     */
    private List<Renderer<Mix>> getPrototypes(Context context, MixRenderer.OnMixClicked onMixClicked) {
        List<Renderer<Mix>> prototypes = new LinkedList<>();
        MixListRenderer mixListRenderer = new MixListRenderer(context);
        mixListRenderer.setListener(onMixClicked);
        prototypes.add(mixListRenderer);
        return prototypes;
    }
}
