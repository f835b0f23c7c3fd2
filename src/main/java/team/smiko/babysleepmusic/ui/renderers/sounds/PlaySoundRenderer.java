/*
 * Sound row for playback lists. It inflates its own layout, shows only the song name, and passes
 * settings-button clicks to the inherited listener with the row position.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;

public class PlaySoundRenderer extends SoundRenderer {


    public PlaySoundRenderer(Context context) {
        super(context);
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.play_sound_renderer_row, parent, false);
        // bind works from this object's runtime class, so the PlaySoundRenderer binding wires
        // settingsBt on top of the shared SoundRenderer views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void render() {
        Song song = getContent();
        // Unlike the base render, this leaves the play icon and the checkbox untouched.
        songName.setText(song.getName());
    }

    @OnClick(R.id.settingsBt)
    public void onSettingsBtClicked() {
        listener.onSoundClicked(getContent(),getPosition());
    }
}
