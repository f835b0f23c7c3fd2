/*
 * Lists songs in a dialog where each row's volume can be changed or its song deleted, and reports
 * these changes to a listener. The caller must call showSounds before the view is created: it
 * builds the adapter with a settings-type SoundRendererBuilder, and onCreateView attaches only an
 * adapter that already exists. The row renderers call back into this class through
 * SoundRenderer.OnSoundClicked, and only the volume and delete events do anything here. A volume
 * change updates the Song itself before the listener sees it. A delete is passed on first and then
 * removed from the adapter.
 */
package team.smiko.babysleepmusic.ui.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.models.SongCollection;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;
import team.smiko.babysleepmusic.ui.renderers.sounds.SoundRenderer;
import team.smiko.babysleepmusic.ui.renderers.sounds.SoundRendererBuilder;

public class SoundsSettingsDialog extends DialogFragment implements SoundRenderer.OnSoundClicked {

    @BindView(R.id.sounds_rv)
    RecyclerView soundsRV;
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    /**
     * Stays null until showSounds runs. If it is still null when onCreateView runs, the list is
     * shown empty.
     */
    private PositionableRVRendererAdapter<Song> adapter;
    private SoundsSettingsDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.sounds_settings);

        View view = inflater.inflate(R.layout.dialog_sounds_settings, container);
        ButterKnife.bind(this, view);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dialogTitle.setVisibility(View.GONE);
        }

        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout when rows are added or removed.
        soundsRV.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                soundsRV.getContext(), layoutManager.getOrientation());

        soundsRV.addItemDecoration(dividerItemDecoration);
        soundsRV.setLayoutManager(layoutManager);

        // The adapter exists only if showSounds was called first. Calling showSounds after this
        // point creates an adapter that is never attached to the list.
        if (adapter != null) {
            soundsRV.setAdapter(adapter);
        }

        return view;
    }

    public void showSounds(ArrayList<Song> songs) {
        // This dialog is passed as the renderers' callback, and the TYPE_SETTINGS flag selects the
        // settings form of each row.
        SoundRendererBuilder soundRendererBuilder = new SoundRendererBuilder(getContext(), this, SoundRendererBuilder.TYPE_SETTINGS);

        adapter = new PositionableRVRendererAdapter<>(soundRendererBuilder, new SongCollection(songs));
    }

    public void setListener(SoundsSettingsDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSoundSelected(Song song) {
        //not used in this dialog
    }

    @Override
    public void onSoundClicked(Song song, int position) {
        //not used in this dialog
    }

    @Override
    public void onPlayClicked(Song song, int position) {
        //not used in this dialog
    }

    @Override
    public void onSoundUnselected(Song song) {
        //not used in this dialog
    }

    @Override
    public void onVolumeChanged(Song song, float volume) {
        // The new volume is written onto the shared Song object, so the listener receives a song
        // that is already updated.
        song.setVolume(volume);

        if (listener != null) {
            listener.onSoundSettingsVolumeChanged(song);
        }
    }

    /**
     * The position comes from the renderer and is forwarded unchanged to the listener before the
     * row is removed.
     */
    @Override
    public void onDeleteSound(Song song, int position) {
        if (listener != null) {
            listener.onSoundSettingsDelete(song, position);
        }

        // Removes the song by object, while the position is used only for the change notifications
        // that follow.
        adapter.remove(song);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemChanged(position);
    }

    @OnClick(R.id.cancelBt)
    public void onCancelBtClicked() {
        getDialog().dismiss();
    }

    public interface SoundsSettingsDialogListener {
        void onSoundSettingsVolumeChanged(Song song);

        void onSoundSettingsDelete(Song song, int position);
    }
}
