/*
 * Shows a pull-to-refresh list of categories in one of two modes, chosen by the launching intent:
 * music, where a tap opens the player screen, and sounds, where a tap opens a sound selector.
 * onCreate picks the matching interactor for CategoryListPresenter and attaches the view, and the
 * presenter reports back through the CategoryListView callbacks. In music mode a counter decides
 * which taps show an interstitial first, and coming back from the player may show the rating
 * dialog. In sounds mode, both a back-press and a finished selector call
 * presenter.selectionFinished, and finishedActivityWithSounds returns the list as the activity
 * result.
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
import team.smiko.babysleepmusic.interactors.GetMusicInteractorImpl;
import team.smiko.babysleepmusic.interactors.GetSoundsInteractorImpl;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.CategoryCollection;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.base.InterstitialBannerActivity;
import team.smiko.babysleepmusic.ui.presenters.CategoryListPresenter;
import team.smiko.babysleepmusic.ui.renderers.categories.CategoryRenderer;
import team.smiko.babysleepmusic.ui.renderers.categories.CategoryRendererBuilder;
import team.smiko.babysleepmusic.ui.views.CategoryListView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class CategoryListActivity extends InterstitialBannerActivity implements CategoryListView,
        CategoryRenderer.OnCategoryClicked,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra holding MUSIC or SOUNDS; a missing extra is read as MUSIC.
     */
    private static final String TYPE_KEY = "type";
    private static final int MUSIC = 1;
    private static final int SOUNDS = 2;
    /**
     * Same key for the sounds passed in by the caller and for the list sent back in the result
     * intent.
     */
    public static final String SELECTED_SOUNDS_KEY = "selected_sounds_key";
    /**
     * Marks results coming back from SoundSelectorActivity in onActivityResult.
     */
    private static final int SOUNDS_ACTIVITY_REQUEST_CODE = 38389;

    @BindView(R.id.categories_rv)
    RecyclerView categoriesRV;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private int type;

    private CategoryListPresenter presenter;
    private RVRendererAdapter<Category> adapter;
    private Category selectedCategory;
    /**
     * Only set in sounds mode, and may be null when the caller passed no list.
     */
    private ArrayList<Song> selectedSounds;
    /**
     * Counts music-category taps; it starts at the interstitial constant, so the very first tap is
     * already a multiple of it.
     */
    private int adCounter;
    /**
     * Set when the player screen is opened, so the next onResume knows the user is returning from
     * it.
     */
    private boolean fromMusic;

    public static Intent getMusicCallingIntent(Context context) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(TYPE_KEY, MUSIC);
        return intent;
    }

    public static Intent getSoundsCallingIntent(Context context, ArrayList<Song> selectedSounds) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(TYPE_KEY, SOUNDS);
        intent.putParcelableArrayListExtra(SELECTED_SOUNDS_KEY, selectedSounds);

        return intent;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_category_list;
    }

    @Override
    protected String getBannerUnitId() {
        return AdmobHelper.getAdUnitId(this, "categoryListBannerId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(TYPE_KEY, MUSIC);
        fromMusic = false;
        adCounter = AdmobHelper.getMusicCategoryInterstitialConst(this);
        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();
        if (type == MUSIC) {
            setTitle(R.string.music_to_sleep);
            presenter = new CategoryListPresenter(new GetMusicInteractorImpl(jobExecutor, uiThread));
        } else {
            selectedSounds = getIntent().getParcelableArrayListExtra(SELECTED_SOUNDS_KEY);
            // The rating dialog is only considered when the caller passed at least one selected
            // sound.
            if (selectedSounds != null && selectedSounds.size() > 0) {
                showRateDialogIfNeeded();
            }
            setTitle(R.string.sounds_to_sleep);
            presenter = new CategoryListPresenter(new GetSoundsInteractorImpl(jobExecutor, uiThread), selectedSounds);
        }

        presenter.attachView(this);
    }

    @Override
    protected String getInterstitialUnitId() {
        return AdmobHelper.getAdUnitId(this, "categoriesListInterstitialId");
    }

    @Override
    protected void showNextScreen() {
        fromMusic = true;
        startActivity(MusicActivity.getCallingIntent(this, selectedCategory));
    }

    @Override
    protected boolean isInterstitialActivated() {
        return AdmobHelper.showInterstitialMusicCategory(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offers the rating dialog only after returning from the player; clearing the flag keeps
        // later resumes from repeating it.
        if (fromMusic) {
            showRateDialogIfNeeded();
        }
        fromMusic = false;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In sounds mode a back-press does not close the screen directly; the presenter is asked
        // to finish the selection so that the result can carry the sounds.
        if (type == SOUNDS) {
            presenter.selectionFinished();
        } else {
            super.onBackPressed();
        }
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
    public void showCategories(ArrayList<Category> categories) {
        // With exactly one music category the list is skipped: the player opens for that category
        // and this screen finishes, so going back returns to the caller. Sounds mode always shows
        // the list.
        if (categories.size() == 1 && type == MUSIC) {
            selectedCategory = categories.get(0);
            showNextScreen();
            finish();
        } else {
            CategoryRendererBuilder rendererBuilder = new CategoryRendererBuilder(this, this);
            // A new adapter is built on each load, so a refresh replaces the previous list.
            adapter = new RVRendererAdapter<>(rendererBuilder, new CategoryCollection(categories));

            categoriesRV.setAdapter(adapter);
        }
    }

    @Override
    public void finishedActivityWithSounds(ArrayList<Song> selectedSounds) {
        // Sends the list back under SELECTED_SOUNDS_KEY with RESULT_OK to the activity that opened
        // sounds mode.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(SELECTED_SOUNDS_KEY, selectedSounds);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    public void initUi() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // While refreshing, the spinner moves from 0 to 100 px below the top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 100);

        categoriesRV.setHasFixedSize(true);
        categoriesRV.setLayoutManager(new LinearLayoutManager(this));

        // First load; pull-to-refresh reuses the same path through onRefresh.
        loadData();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(int messageRes) {
        SnackbarHelper.showErrorMessage(this, messageRes);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected String getScreenName() {
        return "Category List";
    }

    private void loadData() {
        presenter.loadData();
    }

    @Override
    public void onCategoryClicked(Category category) {
        if (type == MUSIC) {
            selectedCategory = category;
            // Example with a constant of 3: the counter starts at 3, so taps at counts 3, 6 and 9
            // show the interstitial, while counts 4, 5, 7 and 8 go straight to the player. The
            // constant is a divisor here, so it must not be zero.
            if (adCounter % AdmobHelper.getMusicCategoryInterstitialConst(this) == 0) {
                showInterstitial();
            } else {
                showNextScreen();
            }

            adCounter++;
        } else {
            // Sounds mode opens the selector for the tapped category and waits for its result.
            startActivityForResult(SoundSelectorActivity.getCallingIntent(this, category), SOUNDS_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SOUNDS_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the category is read from category_key, so data must be non-null in
                // that case.
                Category updatedCategory = data.getParcelableExtra("category_key");
                presenter.updateCategory(updatedCategory);
                // After updating the category, this makes the same selectionFinished call that a
                // back-press makes in sounds mode.
                presenter.selectionFinished();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
