/*
 * Sets up a RendererBuilder for TipArticle rows with one prototype: a TipArticleListRenderer wired
 * to the given click listener. getPrototypeClass ignores the article and always returns
 * TipArticleListRenderer, so every tip row uses that single prototype.
 */
package team.smiko.babysleepmusic.ui.renderers.tiparticle;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.TipArticle;

public class TipArticleRendererBuilder extends RendererBuilder<TipArticle> {

    public TipArticleRendererBuilder(Context context,
                                TipArticleRenderer.OnTipArticleClicked onTipArticleClicked) {
        // Prototypes are registered in the constructor, so the builder can be used as soon as it
        // is created.
        setPrototypes(getPrototypes(context, onTipArticleClicked));
    }

    private List<Renderer<TipArticle>> getPrototypes(Context context,
                                                     TipArticleRenderer.OnTipArticleClicked onTipArticleClicked) {
        List<Renderer<TipArticle>> list = new LinkedList<>();
        TipArticleListRenderer listItemImageTimeline = new TipArticleListRenderer(context);
        // The caller's listener goes on the prototype, which is the only place this builder
        // attaches it.
        listItemImageTimeline.setListener(onTipArticleClicked);
        list.add(listItemImageTimeline);
        return list;
    }

    @Override
    protected Class getPrototypeClass(TipArticle content) {
        return TipArticleListRenderer.class;
    }
}
