/*
 * RecyclerView renderer adapter that also tells each renderer the adapter position it is being
 * bound to.
 */
package team.smiko.babysleepmusic.ui.adapters;

import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

/**
 * RecyclerView.Adapter to hook cell's renderers with RecyclerView cell's ViewHolders.
 */
public class PositionableRVRendererAdapter<T> extends RVRendererAdapter<T>
{

    public PositionableRVRendererAdapter(RendererBuilder<T> builder) {
        super(builder);
    }

    public PositionableRVRendererAdapter(RendererBuilder<T> builder, AdapteeCollection<T> collection) {
        super(builder, collection);
    }

    /**
     * The cast means every renderer the builder produces must be a PositionableRenderer, or
     * binding throws ClassCastException. The position is set after the base extra values.
     */
    @Override
    protected void updateRendererExtraValues(T content, Renderer<T> renderer, int position) {
        super.updateRendererExtraValues(content, renderer, position);

        ((PositionableRenderer) renderer).setPosition(position);
    }
}
