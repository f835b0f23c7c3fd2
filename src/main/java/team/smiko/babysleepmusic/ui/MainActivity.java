/*
 * Home screen that lists the app sections supplied by MainPresenter and opens the screen for the
 * tapped section. onCreate sets up the notification channels and logs the Firebase messaging
 * token, then attaches the presenter, which reports back through the MainView callbacks. Taps
 * alternate between showing an interstitial and opening the section directly, and whether a splash
 * interstitial is enabled decides which comes first. A cookies dialog is requested on every start.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.cyletec.framework.utils.CookiesDialogHelper;
import com.cyletec.framework.utils.SnackbarHelper;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Section;
import team.smiko.babysleepmusic.models.SectionCollection;
import team.smiko.babysleepmusic.ui.base.InterstitialFirstBannerActivity;
import team.smiko.babysleepmusic.ui.presenters.MainPresenter;
import team.smiko.babysleepmusic.ui.renderers.sections.SectionRenderer;
import team.smiko.babysleepmusic.ui.renderers.sections.SectionRendererBuilder;
import team.smiko.babysleepmusic.ui.views.MainView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class MainActivity extends InterstitialFirstBannerActivity implements MainView,
        SwipeRefreshLayout.OnRefreshListener,
        SectionRenderer.OnSectionClicked {

    @BindView(R.id.sections_rv)
    RecyclerView sectionsRV;

    private RVRendererAdapter<Section> sectionsAdapter;
    private MainPresenter presenter;
    private Section selectedSection;
    /**
     * True when the next section tap should show an interstitial first; it flips on every tap.
     */
    boolean showInterstitialNow;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getBannerUnitId() {
        return AdmobHelper.getAdUnitId(this, "mainBannerId");
    }

    @Override
    protected boolean isInterstitialActivated() {
        return AdmobHelper.showInterstitialMain(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerForFCM();
        // If the splash screen already shows an interstitial, the first tap goes straight through;
        // otherwise the first tap shows one. Example with the splash ad on: tap 1 is direct, tap 2
        // shows an interstitial, tap 3 is direct.
        showInterstitialNow = !AdmobHelper.showInterstitialSplash(this);
        presenter = new MainPresenter();
        presenter.attachView(this);
    }

    @Override
    protected String getInterstitialUnitId() {
        return AdmobHelper.getAdUnitId(this, "mainInterstitialId");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so also each time the user comes back to this screen.
        CookiesDialogHelper.showCookiesDialog(this, "https://media-host.example/cookies-page.html");
    }

    @Override
    protected void showNextScreen() {
        // Section ids map to screens: 1 to sounds, 2 to music categories, 3 to tips and 4 to the
        // player, while any other id opens nothing. A tap must set selectedSection before this
        // runs.
        if (selectedSection.getId() == 1) {
            startActivity(SoundsActivity.getCallingIntent(this));
        } else if (selectedSection.getId() == 2) {
            startActivity(CategoryListActivity.getMusicCallingIntent(this));
        } else if (selectedSection.getId() == 3) {
            startActivity(TipListActivity.getCallingIntent(this));
        } else if (selectedSection.getId() == 4) {
            startActivity(MusicActivity.getCallingIntent(this));
        }
    }

    @Override
    protected String getScreenName() {
        return "Main Screen";
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showSections(ArrayList<Section> sections) {
        SectionRendererBuilder sectionRendererBuilder = new SectionRendererBuilder(this, this);
        sectionsAdapter = new RVRendererAdapter<>(sectionRendererBuilder, new SectionCollection(sections));
        sectionsRV.setAdapter(sectionsAdapter);
    }

    @Override
    public void initUi() {
        sectionsRV.setHasFixedSize(true);
        sectionsRV.setLayoutManager(new LinearLayoutManager(this));

        getSections();
    }

    @Override
    public void showError(int messageRes) {
        SnackbarHelper.showErrorMessage(this, messageRes);
    }

    /**
     * Sections load without a progress indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        getSections();
    }

    private void getSections() {
        presenter.loadData();
    }

    @Override
    public void onSectionClicked(Section section) {
        selectedSection = section;
        if (showInterstitialNow) {
            showInterstitial();
            showInterstitialNow = false;
        } else {
            showNextScreen();
            showInterstitialNow = true;
        }
    }

    private void registerForFCM() {
        // Notification channels exist only from API 26 onward, so older versions skip this block;
        // creating a channel that already exists does not add a second one.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);

            // Create channel to show notifications.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT));

            // Create player notification channel.
            String playerChannelId = getString(R.string.player_notification_channel_id);
            String playerChannelName = getString(R.string.player_notification_channel_name);
            // The player channel uses low importance, so its notifications make no sound.
            notificationManager.createNotificationChannel(new NotificationChannel(playerChannelId,
                    playerChannelName, NotificationManager.IMPORTANCE_LOW));
        }

        // The token is only written to the debug log and is not sent anywhere here.
        String msg = getString(R.string.msg_token_fmt, FirebaseInstanceId.getInstance().getToken());
        Log.d(MainActivity.class.getSimpleName(), msg);
    }
}
