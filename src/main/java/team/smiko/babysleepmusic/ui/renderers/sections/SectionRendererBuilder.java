/*
 * Supplies the sections list with its renderers: the constructor builds a single
 * SectionListRenderer prototype holding the context and the caller's click listener, and
 * getPrototypeClass picks that class for every section. As a result, all sections share one row
 * layout and one listener.
 */
package team.smiko.babysleepmusic.ui.renderers.sections;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.Section;

public class SectionRendererBuilder extends RendererBuilder<Section> {
    public SectionRendererBuilder(Context context, SectionRenderer.OnSectionClicked onSectionClicked) {
        setPrototypes(getPrototypes(context, onSectionClicked));
    }

    @Override
    protected Class getPrototypeClass(Section content) {
        // Must match the class of a prototype registered in getPrototypes.
        return SectionListRenderer.class;
    }

    /**
     * Gets a list of renderer prototypes
     */
    private List<Renderer<Section>> getPrototypes(Context context, SectionRenderer.OnSectionClicked onSectionClicked) {
        List<Renderer<Section>> prototypes = new LinkedList<>();
        SectionListRenderer sectionListRenderer = new SectionListRenderer(context);
        sectionListRenderer.setListener(onSectionClicked);
        prototypes.add(sectionListRenderer);
        return prototypes;
    }
}
