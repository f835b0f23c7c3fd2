/*
 * Screen contract for a sound mixing screen: it plays and lists sounds, asks for a mix name, opens
 * an add-sound screen with the unused sounds, and shows timer and settings dialogs. It also
 * switches empty and loading states and confirms when a mix is saved.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.Song;

public interface SoundsView extends BaseView {

    void playSounds(ArrayList<Song> songs);

    void showSounds(ArrayList<Song> sounds);

    void showMixNameDialog();

    /**
     * The list holds only the sounds not yet in use, so the add screen can offer just those.
     */
    void showAddSoundScreen(ArrayList<Song> unusedSounds);

    void showTimerDialog();

    void showEmptyView();

    void hideEmptyView();

    void showLoading();

    void hideLoading();

    void showMixSaved();

    void showSettingsDialog(ArrayList<Song> modelList);

}
