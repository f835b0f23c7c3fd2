/*
 * Screen contract for the main screen: it shows the given sections and toggles a loading state.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.Section;

public interface MainView extends BaseView {


    void showSections(ArrayList<Section> sections);

    void showLoading();

    void hideLoading();
}
