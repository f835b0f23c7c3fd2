/*
 * Screen contract for a list of mixes: it shows them, removes a single row by model and position,
 * and switches between an empty view and a loading indicator.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.Mix;

public interface MixView extends BaseView {
    void showMixes(ArrayList<Mix> mixes);
    /**
     * Takes both the model and its position, so the implementation can remove exactly that row.
     */
    void removeMixRow(Mix model, int position);
    void showEmptyView();
    void hideEmptyView();

    void showLoading();

    void hideLoading();
}
