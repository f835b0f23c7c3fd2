/*
 * Supplies the renderers library with song row renderers. The constructor builds a one-item
 * prototype list holding a SongListRenderer that already carries the click listener, and
 * getPrototypeClass picks that class for every song.
 */
package team.smiko.babysleepmusic.ui.renderers.songs;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.Song;

/**
 * Song renderer builder.
 */
public class SongRendererBuilder extends RendererBuilder<Song> {

    /**
     * Constructor used to initialize the binder prototypes.
     */
    public SongRendererBuilder(Context context, SongRenderer.OnSongClicked listener) {
        List<Renderer<Song>> prototypes = getPrototypes(context, listener);
        setPrototypes(prototypes);
    }

    @Override protected Class getPrototypeClass(Song song) {
        // The song is not inspected, so every row uses the one prototype.
        return SongListRenderer.class;
    }

    private List<Renderer<Song>> getPrototypes(Context context, SongRenderer.OnSongClicked listener) {
        LinkedList<Renderer<Song>> prototypes = new LinkedList<Renderer<Song>>();
        SongListRenderer previewRenderer = new SongListRenderer(context);
        // The listener is attached to the prototype itself, before the prototype is handed to
        // setPrototypes.
        previewRenderer.setListener(listener);
        prototypes.add(previewRenderer);

        return prototypes;
    }
}
