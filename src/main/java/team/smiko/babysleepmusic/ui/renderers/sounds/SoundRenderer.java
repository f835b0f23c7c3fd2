/*
 * Renders one Song as a selectable sound row and reports user actions through OnSoundClicked.
 * inflate binds the views and their handlers. render shows the name, resets the play icon and
 * mirrors the song's selected flag into the checkbox. The handlers turn play, row and checkbox
 * events into listener calls. Subclasses reuse the fields and the protected listener while
 * supplying their own layouts.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.adapters.PositionableRenderer;

public class SoundRenderer extends PositionableRenderer<Song> {

    @Nullable
    @BindView(R.id.songName)
    TextView songName;
    @Nullable
    @BindView(R.id.playBt)
    ImageButton playBt;
    @Nullable
    @BindView(R.id.selectCheckbox)
    CheckBox selectCheckbox;

    /**
     * Callback set shared by the sound row types. The base row uses the play, click and selection
     * calls; the settings row uses the volume and delete calls.
     */
    public interface OnSoundClicked {
        void onSoundClicked(Song song,int Position);
        void onPlayClicked(Song song,int Position);
        void onDeleteSound(Song song,int Position);
        void onVolumeChanged(Song song,float volume);
        void onSoundSelected(Song song);
        void onSoundUnselected(Song song);
    }

    protected OnSoundClicked listener;

    protected Context context;

    public SoundRenderer(Context context) {
        this.context = context;
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sound_renderer_row, parent, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override protected void hookListeners(View rootView) {
    }

    @Override protected void setUpView(View rootView) {
    }

    @Override public void render() {
        Song song = getContent();
        songName.setText(song.getName());
        // Resetting to ic_play on every render undoes any ic_playing icon set by an earlier tap
        // once the row is redrawn.
        playBt.setImageResource(R.drawable.ic_play);
        // setChecked fires the checked-change handler only when the state actually differs. So
        // rendering into a box left checked by another song runs onSoundCheckboxChanged, which
        // writes the box state into this song and reports it.
        selectCheckbox.setChecked(song.isSelected());
    }

    @Optional
    @OnClick(R.id.playBt)
    public void onPlayBtClicked() {
        // The icon switches to ic_playing before the listener is told, and it switches even when
        // there is no listener.
        playBt.setImageResource(R.drawable.ic_playing);
        if(listener!=null) {
            listener.onPlayClicked(getContent(),getPosition());
        }
    }

    public void setListener(OnSoundClicked listener) {
        this.listener = listener;
    }

    @Optional
    @OnClick(R.id.songRowLayout)
    public void onRowLayoutClicked() {
        if(selectCheckbox!=null) {
            // Toggling the box triggers onSoundCheckboxChanged, so the selection callbacks fire
            // before onSoundClicked.
            selectCheckbox.setChecked(!selectCheckbox.isChecked());
        }

        if(listener!=null) {
            listener.onSoundClicked(getContent(),getPosition());
        }
    }


    @Optional
    @OnCheckedChanged(R.id.selectCheckbox)
    public void onSoundCheckboxChanged() {
        // The checkbox state is written back to the song so that the next render restores it.
        getContent().setSelected(selectCheckbox.isChecked());
        if(selectCheckbox.isChecked()) {
            if(listener!=null) {
                listener.onSoundSelected(getContent());
            }
        } else {
            if(listener!=null) {
                listener.onSoundUnselected(getContent());
            }
        }
    }
}
