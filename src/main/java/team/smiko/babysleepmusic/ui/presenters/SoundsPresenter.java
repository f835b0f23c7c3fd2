/*
 * Holds the list of sounds the user picked for a mix and routes it to the view for showing,
 * adding, playing, adjusting and saving. saveSelectedSounds replaces the whole list. The other
 * actions hand the current list to the view or to a new Mix.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

import team.smiko.babysleepmusic.ddbb.MixesDBHelper;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.views.SoundsView;

public class SoundsPresenter extends BasePresenter<SoundsView> {

    /**
     * Starts as an empty list rather than null, so playing, adding or saving before any selection
     * passes an empty list.
     */
    private ArrayList<Song> selectedSounds = new ArrayList<Song>();

    public SoundsPresenter(){
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void saveSelectedSounds(ArrayList<Song> newSoundList){
        // The passed list becomes the held list itself; an empty list shows the empty view instead
        // of the sounds.
        selectedSounds = newSoundList;
        //Update view
        if(getView() != null){
            if(selectedSounds.size() > 0) {
                getView().hideEmptyView();
                getView().showSounds(selectedSounds);
            } else {
                getView().showEmptyView();
            }
        }
    }

    public void addSoundClicked(){
        if(getView() != null){
            getView().showAddSoundScreen(selectedSounds);
        }
    }

    public void playBtClicked(){
        if(getView() != null){
            getView().playSounds(selectedSounds);
        }
    }

    public void soundClicked(){
        if(getView() != null) {
            getView().showSettingsDialog(selectedSounds);
        }
    }

    public void deleteSoundClicked(Song song, int position){
        // Positions at or past the end are ignored, and the view is not told about the removal;
        // the song argument plays no part in it.
        if(position < selectedSounds.size()){
            selectedSounds.remove(position);
        }
    }

    public void saveMixButtonClicked(){
        if(getView() != null){
            getView().showMixNameDialog();
        }
    }

    public void saveMix(String name){
        Mix mix = new Mix();
        // The mix gets Mix.NO_ID and the current selected list. The save always runs, and the
        // confirmation appears only when a view is attached.
        mix.setId(Mix.NO_ID);
        mix.setName(name);
        mix.setSounds(selectedSounds);

        MixesDBHelper.saveMix(mix);

        if(getView() != null){
            getView().showMixSaved();
        }
    }

    public void timerButtonClicked(){
        if(getView() != null){
            getView().showTimerDialog();
        }
    }
}
