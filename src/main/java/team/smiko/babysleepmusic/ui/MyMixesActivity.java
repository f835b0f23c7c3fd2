/*
 * Shows the user's saved mixes in a swipe-to-refresh list and returns the tapped mix to the caller
 * as an activity result. The activity is the view for MyMixesPresenter. onCreate attaches it and
 * onDestroy detaches it. In between, the presenter drives the loading spinner, the list, the empty
 * view and row removal through the MixView callbacks. initUi sets up the refresh layout and list
 * before starting the first load, so showMixes always finds a configured RecyclerView. A long
 * press opens a contextual action bar whose delete item hands the mix and its row position to the
 * presenter.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyletec.framework.utils.SnackbarHelper;

import java.util.ArrayList;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.models.MixCollection;
import team.smiko.babysleepmusic.ui.adapters.PositionableRVRendererAdapter;
import team.smiko.babysleepmusic.ui.base.BannerActivity;
import team.smiko.babysleepmusic.ui.presenters.MyMixesPresenter;
import team.smiko.babysleepmusic.ui.renderers.mixes.MixRenderer;
import team.smiko.babysleepmusic.ui.renderers.mixes.MixRendererBuilder;
import team.smiko.babysleepmusic.ui.views.MixView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class MyMixesActivity extends BannerActivity implements MixView,
    SwipeRefreshLayout.OnRefreshListener, MixRenderer.OnMixClicked {

  /**
   * Extra key under which onMixClicked returns the chosen mix in the result intent; a caller
   * reading the result must use the same key.
   */
  public static final String MIX_KEY = "mix_key";
  /**
   * These three fields are filled by MyMixesActivity_ViewBinding and set back to null on unbind.
   */
  @BindView(R.id.mixes_rv) RecyclerView mixesRV;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.emptyView) ViewGroup emptyView;

  /**
   * Created anew on each showMixes call, so it is null until the first list has been shown.
   */
  private PositionableRVRendererAdapter<Mix> adapter;
  private MyMixesPresenter presenter;

  /**
   * Explicit intent with no extras; the chosen mix comes back in the activity result under
   * MIX_KEY.
   */
  public static Intent getCallingIntent(Context context) {
    return new Intent(context, MyMixesActivity.class);
  }

  @Override protected String getBannerUnitId() {
    return AdmobHelper.getAdUnitId(this, "myMixesBannerId");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.my_mixes);

    // One presenter per activity instance, attached before any view callback can arrive.
    presenter = new MyMixesPresenter();
    presenter.attachView(this);

    showRateDialogIfNeeded();
  }

  @Override protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Replaces any previous adapter with a fresh one wrapping the new list, rather than updating the
   * old adapter in place.
   */
  @Override public void showMixes(ArrayList<Mix> mixArrayList) {
    MixRendererBuilder builder = new MixRendererBuilder(this, this);
    adapter = new PositionableRVRendererAdapter<>(builder, new MixCollection(mixArrayList));
    mixesRV.setAdapter(adapter);
  }

  /**
   * Removes the mix from the adapter's collection and then reports the removal at the given
   * position, so the position must be the mix's current row.
   */
  @Override public void removeMixRow(Mix mix, int position) {
    adapter.remove(mix);
    adapter.notifyItemRemoved(position);
    adapter.notifyItemChanged(position);
  }

  /**
   * The empty view and the refresh layout are switched as a pair, so only one of them is visible
   * at a time.
   */
  @Override public void showEmptyView() {
    emptyView.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setVisibility(View.GONE);
  }

  @Override public void hideEmptyView() {
    emptyView.setVisibility(View.GONE);
    swipeRefreshLayout.setVisibility(View.VISIBLE);
  }

  @Override public void initUi() {
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
    // The spinner starts at offset 0 and comes to rest 100 pixels down, with no scaling.
    swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
    mixesRV.setHasFixedSize(true);
    mixesRV.setLayoutManager(new LinearLayoutManager(this));

    // The first load is started only after the list has its layout manager.
    getMixes();
  }

  @Override protected int getActivityLayoutResourceId() {
    return R.layout.activity_my_mixes;
  }

  @Override protected String getScreenName() {
    return "MyMixesScreen";
  }

  @Override public void showError(int messageId) {
    SnackbarHelper.showErrorMessage(this, messageId);
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override protected boolean hasBackToolbarButton() {
    return true;
  }

  /**
   * Swipe-to-refresh reloads the whole list through the presenter.
   */
  @Override public void onRefresh() {
    getMixes();
  }

  private void getMixes() {
    presenter.loadData();
  }

  /**
   * Returns RESULT_OK with the mix under MIX_KEY and closes the screen; putExtra compiles only
   * because Mix is Parcelable or Serializable.
   */
  @Override public void onMixClicked(Mix mix) {
    Intent intent = new Intent();
    intent.putExtra(MIX_KEY, mix);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override public void onMixLongClicked(Mix mix, int position) {
    startSupportActionMode(new MixToolbarCallBack(mix, position));
  }

  /**
   * Holds the mix and position captured at long-press time and passes that position unchanged to
   * the presenter on delete.
   */
  private class MixToolbarCallBack implements ActionMode.Callback {

    private Mix mix;
    private int position;

    private MixToolbarCallBack(Mix mix, int position) {
      this.mix = mix;
      this.position = position;
    }

    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      MenuInflater menuInflater = mode.getMenuInflater();
      menuInflater.inflate(R.menu.contextual_menu_mix, menu);
      return true;
    }

    /**
     * Sets the contextual bar title to the delete string each time the mode is prepared.
     */
    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      String contextTitle = getString(R.string.delete);
      mode.setTitle(contextTitle);
      return false;
    }

    /**
     * Only the delete item closes the mode, before the delete is requested; any other item leaves
     * the mode open.
     */
    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      if (item.getItemId() == R.id.action_delete) {
        mode.finish();
        presenter.deleteMix(mix, position);
      }
      return false;
    }

    @Override public void onDestroyActionMode(ActionMode mode) {

    }
  }
}
