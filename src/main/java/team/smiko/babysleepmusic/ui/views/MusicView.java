/*
 * Screen contract for playing a category's songs: it lists songs, fills category details, toggles
 * loading, shows a timer dialog, and handles an empty favourites case by showing a dialog and then
 * finishing.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;

public interface MusicView extends BaseView {
    void showSongs(ArrayList<Song> songs);

    void showLoading();

    void hideLoading();

    void showTimerDialog();

    void showNoFavoritesDialogAndFinish();

    void fillCategory(Category category);
}
