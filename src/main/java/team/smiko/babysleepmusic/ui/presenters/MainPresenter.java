/*
 * Builds a fixed list of two home-screen sections and hands it to the view; nothing is loaded
 * asynchronously.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Section;
import team.smiko.babysleepmusic.ui.views.MainView;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(){}

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void loadData(){
        if(getView() != null){
            // Titles are read as string resources through the view's context, so the list is only
            // built while a view is attached; the numbers, drawables and color strings go to
            // Section as given.
            ArrayList<Section> sections = new ArrayList<Section>();
            sections.add(new Section(2, getView().getViewContext().getString(R.string.music_to_sleep), R.drawable.music, "#cee0c2"));
            sections.add(new Section(4, getView().getViewContext().getString(R.string.favorites), R.drawable.tips, "#e1d3ae"));
            getView().showSections(sections);
        }
    }
}
