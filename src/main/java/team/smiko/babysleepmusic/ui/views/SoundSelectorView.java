/*
 * Screen contract for choosing sounds: it lists songs, toggles loading, and finishes by returning
 * a Category as its result.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;

public interface SoundSelectorView extends BaseView {
    void showSounds(ArrayList<Song> songs);

    void showLoading();
    void hideLoading();
    void finishActivityWithResult(Category category);
}
