/*
 * Screen contract for the splash screen, with one callback named admobParamsLoaded.
 */
package team.smiko.babysleepmusic.ui.views;

import com.cyletec.framework.ui.views.BaseView;

public interface SplashView extends BaseView {
    void admobParamsLoaded();
}
