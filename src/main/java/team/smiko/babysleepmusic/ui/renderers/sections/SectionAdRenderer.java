package team.smiko.babysleepmusic.ui.renderers.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Renderer for ad rows in the listings; it inflates nothing and hands back the parent group.
 */
public class SectionAdRenderer extends SectionRenderer {

    FrameLayout frameLayout;

    private LayoutInflater inflater;

    public SectionAdRenderer(Context context) {
        super(context);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        this.inflater = inflater;
        return parent;
    }

    @Override
    public void render() {
        return;
    }

}
