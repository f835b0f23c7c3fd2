/*
 * Shows a pull-to-refresh list of tip articles loaded through TipListPresenter, and opens a detail
 * screen when an article is tapped. onCreate builds the presenter over a background job executor
 * and the UI thread, then attaches this activity as its view. The presenter reports back through
 * showLoading, hideLoading, showTipArticles and showError. initUi sets up the refresh control and
 * the list and asks for the first load, and every pull asks again the same way. A tap stores the
 * article, then either opens the detail screen at once or shows an interstitial first, which opens
 * it when the ad closes.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.utils.SnackbarHelper;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.interactors.GetTipArticlesInteractorImpl;
import team.smiko.babysleepmusic.models.TipArticle;
import team.smiko.babysleepmusic.models.TipArticleCollection;
import team.smiko.babysleepmusic.ui.base.InterstitialBannerActivity;
import team.smiko.babysleepmusic.ui.presenters.TipListPresenter;
import team.smiko.babysleepmusic.ui.renderers.tiparticle.TipArticleRenderer;
import team.smiko.babysleepmusic.ui.renderers.tiparticle.TipArticleRendererBuilder;
import team.smiko.babysleepmusic.ui.views.TipListView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class TipListActivity extends InterstitialBannerActivity implements TipListView, TipArticleRenderer.OnTipArticleClicked, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tips_rv)
    RecyclerView tipsRV;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RVRendererAdapter<TipArticle> adapter;

    private TipListPresenter presenter;

    /**
     * Kept as a field because the detail screen may be opened later, from the interstitial's close
     * or failure callback, not inside the click itself.
     */
    private TipArticle selectedTipArticle;

    /**
     * Counts article taps, starting at the configured interval so that the first tap already lands
     * on a multiple of it.
     */
    private int adCounter;

   /**
    * Explicit intent for this screen, carrying no extras.
    */
   public static Intent getCallingIntent(Context context) {
        return new Intent(context, TipListActivity.class);
    }


    @Override
    protected String getBannerUnitId() {
        return AdmobHelper.getAdUnitId(this, "tipListBannerId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting at the interval N makes N % N == 0 on the first tap. N must not be zero,
        // because onTipArticleClicked takes the remainder by it.
        adCounter = AdmobHelper.getTipDetailInterstitialConst(this);

        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();
        presenter = new TipListPresenter(new GetTipArticlesInteractorImpl(jobExecutor, uiThread));
        presenter.attachView(this);


    }

    @Override
    protected String getInterstitialUnitId() {
        return AdmobHelper.getAdUnitId(this, "tipListInterstitialId");
    }

    @Override
    protected void showNextScreen() {
        // Depends on selectedTipArticle having been set by onTipArticleClicked, both on the direct
        // path and after an interstitial.
        startActivity(TipDetailActivity.getCallingIntent(this, selectedTipArticle));
    }

    @Override
    protected boolean isInterstitialActivated() {
        return AdmobHelper.showInterstitialTipDetail(this);
    }


    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate and runs before super.onDestroy.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_tip_list;
    }

    @Override
    protected String getScreenName() {
        return "Tips List";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showTipArticles(ArrayList<TipArticle> tipArticles) {
        // Create the renderer builder
        TipArticleRendererBuilder rendererBuilder = new TipArticleRendererBuilder(this, this);

        // Instantiate the adapter with the renderer builder and the loaded articles
        adapter = new RVRendererAdapter<>(rendererBuilder, new TipArticleCollection(tipArticles));

        // Each load, refreshes included, builds a new adapter that replaces the previous one, so
        // the list is rebuilt rather than updated in place.
        tipsRV.setAdapter(adapter);

    }

    @Override
    public void initUi() {


        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);
        // The spinner keeps its normal scale and travels from offset 0 to 100 pixels below the
        // top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 100);

        tipsRV.setHasFixedSize(true);
        tipsRV.setLayoutManager(new LinearLayoutManager(this));

        // The first request happens here, so nothing loads until initUi is called.
        getTips();
    }

    @Override
    public void showError(int messageId) {
        SnackbarHelper.showErrorMessage(this, messageId);
    }

    @Override
    public void onRefresh() {
        getTips();
    }

    private void getTips() {
        presenter.loadData();
    }

    @Override
    public void onTipArticleClicked(TipArticle tipArticle) {
        selectedTipArticle = tipArticle;
        // With N = 3 the counter starts at 3. Tap 1 (3) shows the interstitial, taps 2 and 3 (4
        // and 5) open the detail directly, and tap 4 (6) shows it again. The interval is read
        // again on every tap.
        if (adCounter % AdmobHelper.getTipDetailInterstitialConst(this) == 0) {
            showInterstitial();
        } else showNextScreen();
        // Incremented after the branch, so each tap is judged by the count reached before it.
        adCounter++;
    }


}
