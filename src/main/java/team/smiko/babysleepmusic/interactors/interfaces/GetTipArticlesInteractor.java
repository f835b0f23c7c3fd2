/*
 * Contract for fetching TipArticle entries in the background; onComplete receives the list and
 * failures use the onError inherited from BaseCallbacks.
 */
package team.smiko.babysleepmusic.interactors.interfaces;

import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import java.util.ArrayList;

import team.smiko.babysleepmusic.models.TipArticle;

public interface GetTipArticlesInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(ArrayList<TipArticle> tipArticles);

    }
}
