/*
 * Reads saved mixes from MixesDBHelper and keeps the view's list and its empty state in step with
 * what is stored.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

import team.smiko.babysleepmusic.ddbb.MixesDBHelper;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.ui.views.MixView;

public class MyMixesPresenter extends BasePresenter<MixView> {

    public MyMixesPresenter(){
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void loadData(){
        if(getView() != null){
            ArrayList<Mix> myMixes = MixesDBHelper.getMyMixes();
            // An empty result shows the empty view; otherwise the empty view is hidden first and
            // then the mixes are shown.
            if(myMixes.size() > 0) {
                getView().hideEmptyView();
                getView().showMixes(myMixes);
            } else {
                getView().showEmptyView();
            }
        }
    }

    public void deleteMix(Mix mix, int position){
        MixesDBHelper.deleteMix(mix);

        // The stored mixes are read again after the delete only to decide whether the empty view
        // should appear; the row itself is removed by position rather than by redrawing the whole
        // list.
        ArrayList<Mix> myMixes = MixesDBHelper.getMyMixes();

        if(getView() != null){
            if(myMixes.size() == 0) {
                getView().showEmptyView();
            }
            getView().removeMixRow(mix, position);
        }
    }
}
