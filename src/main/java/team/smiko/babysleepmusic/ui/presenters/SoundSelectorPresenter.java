/*
 * Shows the songs of one category for editing and hands that same category object back to the
 * caller when the user saves.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.ui.views.SoundSelectorView;

public class SoundSelectorPresenter extends BasePresenter<SoundSelectorView> {

    private Category category;

    public SoundSelectorPresenter(Category category){
        this.category = category;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void loadData(){
        if(getView() != null){
            // loadData starts no load of its own; it clears any loading indicator and then shows
            // either the songs or the generic error.
            getView().hideLoading();
            if(category != null && category.getSongs() != null && category.getSongs().size() > 0) {
                getView().showSounds(category.getSongs());
            } else {
                getView().showError(R.string.error);
            }
        }
    }

    public void saveActionClicked(){
        if(getView() != null){
            //All changes are stored into the category variable.
            getView().finishActivityWithResult(category);
        }
    }
}
