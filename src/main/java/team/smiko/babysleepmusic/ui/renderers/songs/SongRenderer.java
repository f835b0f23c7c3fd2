/*
 * Renders one Song as a list row. inflate builds the row and lets ButterKnife fill the fields and
 * wire the row click. render copies the song's id, name, duration and playing state into those
 * fields. A row click is passed, with the row position, to an optional OnSongClicked listener.
 */
package team.smiko.babysleepmusic.ui.renderers.songs;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.adapters.PositionableRenderer;

public class SongRenderer extends PositionableRenderer<Song> {

    /**
     * The four view fields are optional bindings, so a layout lacking one of these ids leaves that
     * field null.
     */
    @Nullable
    @BindView(R.id.songNumber)
    TextView songNumber;
    @Nullable
    @BindView(R.id.songName)
    TextView songName;
    @Nullable
    @BindView(R.id.durationTextView)
    TextView durationTextView;
    @Nullable
    @BindView(R.id.playingImage)
    ImageView playingImage;

    public interface OnSongClicked {
        void onSongClicked(Song song,int Position);
    }

    private OnSongClicked listener;

    protected Context context;

    public SongRenderer(Context context) {
        this.context = context;
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.song_renderer_row, parent, false);
        // Binding fills the view fields and the row click handler, which render and
        // onRowLayoutClicked depend on.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override protected void hookListeners(View rootView) {
    }

    @Override protected void setUpView(View rootView) {
    }

    @Override public void render() {
        Song song = getContent();
        songNumber.setText(String.valueOf(song.getId()));
        songName.setText(song.getName());
        int seconds,minutes,days;
        // getTime is in seconds. Whole days are removed before minutes are counted, and hours are
        // not split out. Example: 125 gives days 0, minutes 2 and seconds 5, shown as "02:05".
        days = song.getTime()/86400;
        minutes = (song.getTime()-(days*86400))/60;
        seconds = song.getTime()%60;
        durationTextView.setText(String.format("%02d",minutes) + ":"+String.format("%02d",seconds));

        if(song.isPlaying()) {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            playingImage.setVisibility(View.VISIBLE);
        } else {
            playingImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(OnSongClicked listener) {
        this.listener = listener;
    }

    @Optional
    @OnClick(R.id.songRowLayout)
    public void onRowLayoutClicked() {
        // Without a listener the click is ignored.
        if(listener!=null) {
            listener.onSongClicked(getContent(),getPosition());
        }
    }
}
