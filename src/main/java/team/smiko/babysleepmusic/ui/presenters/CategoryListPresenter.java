/*
 * Loads every music category through GetMusicInteractor, marks the songs a caller had already
 * chosen, lets the view show and edit the categories, and then hands back the chosen songs.
 * loadData fills the categories field from the interactor callback, and updateCategory and
 * selectionFinished both read that field, so they depend on a finished load. The selection state
 * is kept on the Song objects themselves. The constructor's selectedSounds seeds it,
 * updateCategory swaps in a category's edited song list, and selectionFinished collects every song
 * whose selected flag is set.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.interactors.interfaces.GetMusicInteractor;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.views.CategoryListView;

public class CategoryListPresenter extends BasePresenter<CategoryListView> {

    private GetMusicInteractor getMusicInteractor;
    private ArrayList<Category> categories;
    /**
     * Songs chosen before this screen opened; null when the one-argument constructor is used,
     * which skips the pre-selection pass in loadData.
     */
    private ArrayList<Song> selectedSounds;

    public CategoryListPresenter(GetMusicInteractor getMusicInteractor){
        this.getMusicInteractor = getMusicInteractor;
    }

    public CategoryListPresenter(GetMusicInteractor getMusicInteractor, ArrayList<Song> selectedSounds){
        this.getMusicInteractor = getMusicInteractor;
        this.selectedSounds = selectedSounds;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void loadData(){
        if(getView() != null){
            getView().showLoading();
        }
        GetMusicInteractor.Callbacks callbacks = new GetMusicInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<Category> result) {
                //Set selected songs
                if(selectedSounds != null) {
                    // Each loaded song is compared by id with each earlier selection, so the work
                    // grows with songs times selections. On a match, the freshly loaded song is
                    // marked selected and takes the earlier volume. For example, a previous song
                    // with id 7 marks the loaded song with id 7 as selected and copies its volume
                    // onto it.
                    for (Category category : result) {
                        for (Song song : category.getSongs()) {
                            for (Song selectedSong : selectedSounds) {
                                if (selectedSong.getId() == song.getId()) {
                                    song.setSelected(true);
                                    song.setVolume(selectedSong.getVolume());
                                }
                            }
                        }
                    }
                }
                // The list is stored even when no view is attached, so later updateCategory and
                // selectionFinished calls still work on the loaded data.
                categories = result;
                if(getView() != null){
                    getView().hideLoading();
                    getView().showCategories(categories);
                }
            }

            @Override
            public void onError() {
                if(getView() != null){
                    getView().hideLoading();
                    getView().showError(R.string.error);
                }
            }
        };
        getMusicInteractor.execute(callbacks);
    }

    public void updateCategory(Category updatedCategory){
        //Update the matching category
        for(Category category : categories){
            // Only the first category with a matching id gets the new song list; the loop stops
            // there, and with no match nothing changes but the view is still refreshed.
            if(category.getId() == updatedCategory.getId()){
                category.setSongs(updatedCategory.getSongs());
                break;
            }
        }

        if(getView() != null){
            //Return to the Adapter all the categories in case that some was modified.
            getView().showCategories(categories);
        }
    }

    public void selectionFinished(){
        //Get selected songs
        ArrayList<Song> selectedSongs = new ArrayList<Song>();
        // Before any load completes, categories is null and the view receives an empty list of
        // selected songs.
        if(categories != null) {
            for (Category category : categories) {
                for (Song song : category.getSongs()) {
                    if (song.isSelected()) {
                        selectedSongs.add(song);
                    }
                }
            }
        }

        if(getView() != null){
            //Return the selected songs and finish the current screen.
            getView().finishedActivityWithSounds(selectedSongs);
        }
    }
}
