/*
 * Loads tip articles through GetTipArticlesInteractor and shows them. A loading indicator appears
 * before the request and is hidden on either outcome.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.interactors.interfaces.GetTipArticlesInteractor;
import team.smiko.babysleepmusic.models.TipArticle;
import team.smiko.babysleepmusic.ui.views.TipListView;

public class TipListPresenter extends BasePresenter<TipListView> {

    private GetTipArticlesInteractor getTipArticlesInteractor;

    public TipListPresenter(GetTipArticlesInteractor getTipArticlesInteractor){
        this.getTipArticlesInteractor = getTipArticlesInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void loadData(){
        // The request starts even when no view is attached; only the view calls are skipped, both
        // here and in the two callbacks.
        if(getView() != null){
            getView().showLoading();
        }
        GetTipArticlesInteractor.Callbacks callbacks = new GetTipArticlesInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<TipArticle> result) {
                if(getView() != null){
                    getView().hideLoading();
                    // The result list goes to the view unchanged, with no check for an empty list.
                    getView().showTipArticles(result);
                }
            }

            @Override
            public void onError() {
                if(getView() != null){
                    getView().hideLoading();
                    // The error callback carries no detail, so the view always gets the single
                    // generic error string resource.
                    getView().showError(R.string.error);
                }
            }
        };
        getTipArticlesInteractor.execute(callbacks);
    }
}
