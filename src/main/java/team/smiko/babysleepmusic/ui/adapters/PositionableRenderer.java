package team.smiko.babysleepmusic.ui.adapters;

import com.pedrogomez.renderers.Renderer;

/**
 * Renderer that knows the adapter position of the row it renders; PositionableRVRendererAdapter
 * sets it on every bind.
 */
public abstract class PositionableRenderer<T> extends Renderer<T> {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
