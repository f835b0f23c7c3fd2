/*
 * Screen contract for a category list: a presenter asks it to show categories, toggle loading, and
 * finish with a chosen list of sounds.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;

public interface CategoryListView extends BaseView {

    void showCategories(ArrayList<Category> categories);

    /**
     * Takes the sounds to return when the screen closes.
     */
    void finishedActivityWithSounds(ArrayList<Song> sounds);

    void showLoading();

    void hideLoading();
}
