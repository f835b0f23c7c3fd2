/*
 * Fetches ad parameters through GetAdmobParamsInteractor while the splash screen shows, stores
 * them with AdmobHelper, and then lets the view move on. Both success and error end in
 * admobParamsLoaded, so a failed fetch still lets the app continue. The difference is only whether
 * parameters were stored.
 */
package team.smiko.babysleepmusic.ui.presenters;

import com.cyletec.framework.ui.presenters.BasePresenter;

import team.smiko.babysleepmusic.interactors.interfaces.GetAdmobParamsInteractor;
import team.smiko.babysleepmusic.models.AdmobParams;
import team.smiko.babysleepmusic.ui.views.SplashView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

public class SplashPresenter extends BasePresenter<SplashView> {

    private GetAdmobParamsInteractor getAdmobParamsInteractor;

    public SplashPresenter(GetAdmobParamsInteractor getAdmobParamsInteractor){
        this.getAdmobParamsInteractor = getAdmobParamsInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null){
            getView().initUi();
        }
    }

    public void getAdmobParams(){
        GetAdmobParamsInteractor.Callbacks callbacks = new GetAdmobParamsInteractor.Callbacks() {
            @Override
            public void onComplete(AdmobParams result) {
                // Saving needs the view's context, so when no view is attached, the result is
                // neither stored nor reported.
                if(getView() != null){
                    //Save params
                    AdmobHelper.saveAdmobParams(getView().getViewContext(), result);
                    getView().admobParamsLoaded();
                }
            }

            @Override
            public void onError() {
                if(getView() != null){
                    //Try to go to the next screen
                    getView().admobParamsLoaded();
                }
            }
        };
        getAdmobParamsInteractor.execute(callbacks);
    }
}
