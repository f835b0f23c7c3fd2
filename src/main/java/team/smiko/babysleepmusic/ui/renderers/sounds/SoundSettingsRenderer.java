/*
 * Sound row for the settings list. It shows the name and volume, and reports through the inherited
 * listener both the volume when the user releases the seek bar and taps on delete. Volume is
 * multiplied by 100 for the seek bar and divided by 100 on the way back.
 */
package team.smiko.babysleepmusic.ui.renderers.sounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;

public class SoundSettingsRenderer extends SoundRenderer
{

    @BindView(R.id.volumeSeekBar)
    SeekBar volumeSeekBar;

    public SoundSettingsRenderer(Context context) {
        super(context);
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sound_setting_renderer_row, parent, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void render() {
        Song song = getContent();
        songName.setText(song.getName());
        // The scaled volume is truncated: 0.75 gives progress 75, and 0.759 also gives 75.
        volumeSeekBar.setProgress((int)(song.getVolume()*100));
    }

    @Override protected void hookListeners(View rootView) {
        super.hookListeners(rootView);
        // Relies on volumeSeekBar having already been bound by inflate.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position is reported, on release: progress 40 becomes volume 0.4.
                // While dragging, onProgressChanged runs but does nothing.
                float volume = seekBar.getProgress() / 100f;
                if(listener!=null) {
                    listener.onVolumeChanged(getContent(),volume);
                }
            }
        });
    }

    @OnClick(R.id.deleteBt)
    public void onDeleteBtClicked() {
        if(listener!=null) {
            listener.onDeleteSound(getContent(),getPosition());
        }
    }
}
