/*
 * Contract for loading AdmobParams in the background; Callbacks adds onComplete to the
 * BaseCallbacks that also define onError.
 */
package team.smiko.babysleepmusic.interactors.interfaces;

import com.cyletec.framework.interactors.Interactor;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;

import team.smiko.babysleepmusic.models.AdmobParams;

public interface GetAdmobParamsInteractor extends Interactor {

    void execute(Callbacks callbacks);

    interface Callbacks extends BaseCallbacks {
        void onComplete(AdmobParams admobParams);

    }
}
