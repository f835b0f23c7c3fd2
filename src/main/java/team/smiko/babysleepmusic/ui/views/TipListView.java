/*
 * Screen contract for a list of tip articles: it shows the articles and toggles a loading state.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.TipArticle;

public interface TipListView extends BaseView {

    void showTipArticles(ArrayList<TipArticle> tipArticles);

    void showLoading();
    void hideLoading();
}
