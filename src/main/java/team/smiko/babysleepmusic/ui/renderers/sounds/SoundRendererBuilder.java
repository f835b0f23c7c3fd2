/*
 * Builds sound row renderers for one of three list kinds, chosen at construction. The constructor
 * stores the type and then registers one prototype of each sound renderer class, all sharing the
 * same listener. getPrototypeClass uses only the stored type to pick which prototype every row
 * uses.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.content.Context;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

import team.smiko.babysleepmusic.models.Song;

/**
 * Sound renderer builder.
 */
public class SoundRendererBuilder extends RendererBuilder<Song> {

    public static final int TYPE_SELECTION = 1;
    public static final int TYPE_PLAY = 2;
    public static final int TYPE_SETTINGS = 3;

    /**
     * Expected to be one of the TYPE_ constants; any other value falls through to the settings
     * row.
     */
    private int type;

    /**
     * Constructor used to initialize the binder prototypes.
     */
    public SoundRendererBuilder(Context context, SoundRenderer.OnSoundClicked listener, int type) {
        this.type = type;
        List<Renderer<Song>> prototypes = getPrototypes(context, listener);
        setPrototypes(prototypes);
    }

    @Override protected Class getPrototypeClass(Song song) {
        // Example: type 1 gives SoundListRenderer, type 2 gives PlaySoundRenderer, and type 3 or
        // any other value gives SoundSettingsRenderer. The song is not inspected.
        return type==TYPE_SELECTION?
                SoundListRenderer.class:type==TYPE_PLAY?
                PlaySoundRenderer.class:SoundSettingsRenderer.class;
    }

    private List<Renderer<Song>> getPrototypes(Context context, SoundRenderer.OnSoundClicked listener) {
        LinkedList<Renderer<Song>> prototypes = new LinkedList<Renderer<Song>>();
        SoundListRenderer previewRenderer = new SoundListRenderer(context);
        // All three prototypes get the listener, so whichever type is chosen can report its
        // events.
        previewRenderer.setListener(listener);
        prototypes.add(previewRenderer);
        PlaySoundRenderer playSoundRenderer = new PlaySoundRenderer(context);
        playSoundRenderer.setListener(listener);
        prototypes.add(playSoundRenderer);

        SoundSettingsRenderer soundSettingsRenderer = new SoundSettingsRenderer(context);
        soundSettingsRenderer.setListener(listener);
        prototypes.add(soundSettingsRenderer);
        return prototypes;
    }
}
