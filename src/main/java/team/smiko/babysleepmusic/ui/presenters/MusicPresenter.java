/*
 * Shows a list of songs in one of two modes, chosen by the constructor: a given category, or the
 * favorites category loaded through GetFavoritesInteractor. In favorites mode, loadData runs
 * asynchronously and replaces the category field with the result. In category mode, it shows the
 * stored songs at once. deleteSong and saveSong write straight to SongsDBHelper, and a delete in
 * favorites mode reloads so that the removed song leaves the list.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.ddbb.SongsDBHelper;
import team.smiko.babysleepmusic.interactors.interfaces.GetFavoritesInteractor;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.views.MusicView;

public class MusicPresenter extends BasePresenter<MusicView> {

    private GetFavoritesInteractor getFavoritesInteractor;
    /**
     * Set to true only by the interactor constructor; it decides which branch loadData takes and
     * whether deleteSong reloads.
     */
    private boolean favorites;
    private Category category;

    public MusicPresenter(Category category){
        this.category = category;
    }

    public MusicPresenter(GetFavoritesInteractor getFavoritesInteractor){
        this.favorites = true;
        this.getFavoritesInteractor = getFavoritesInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void loadData(){
        if(favorites){
            //Load favorites from DDBB
            if(getView() != null){
                getView().showLoading();
            }
            GetFavoritesInteractor.Callbacks callbacks = new GetFavoritesInteractor.Callbacks() {
                @Override
                public void onComplete(Category result) {
                    category = result;
                    if(getView() != null){
                        getView().hideLoading();
                        // A missing or empty favorites list shows a dialog and closes the screen
                        // instead of showing an empty list.
                        if(category.getSongs() != null && category.getSongs().size() > 0) {
                            getView().fillCategory(result);
                            getView().showSongs(category.getSongs());
                        } else {
                            //Show no favorites dialog and close screen
                            getView().showNoFavoritesDialogAndFinish();
                        }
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
            // The favorites category is requested by the localized favorites string, passed as the
            // first argument to the interactor.
            getFavoritesInteractor.execute(getView().getViewContext().getString(R.string.favorites), callbacks);

        } else {
            //Show category songs
            if(getView() != null){
                // In category mode, a null category, a null song list or an empty list all end in
                // the generic error.
                if(category != null && category.getSongs() != null && category.getSongs().size() > 0) {
                    getView().showSongs(category.getSongs());
                } else {
                    getView().showError(R.string.error);
                }
            }
        }
    }

    public void timerButtonClicked(){
        if(getView() != null){
            getView().showTimerDialog();
        }
    }

    public void deleteSong(Song song){
        SongsDBHelper.deleteSong(song);
        if(favorites){
            // Only favorites mode reloads; in category mode the list on screen is left as it was.
            loadData();
        }
    }

    public void saveSong(Song song){
        SongsDBHelper.saveSong(song);
    }
}
