/*
 * Contract for building a favourites Category under a caller-supplied title; onComplete receives
 * the Category and failures reach onError through BaseCallbacks.
 */
package team.smiko.babysleepmusic.interactors.interfaces;

import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import team.smiko.babysleepmusic.models.Category;

public interface GetFavoritesInteractor extends Interactor {

    void execute(String title, Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(Category category);

    }
}
