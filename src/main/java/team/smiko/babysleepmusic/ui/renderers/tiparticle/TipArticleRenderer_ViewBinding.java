/*
 * Connects a TipArticleRenderer to an inflated row view. The constructor fills three optional view
 * fields and attaches debounced click listeners to the row layout and the read-more button, each
 * only when it exists. Both listeners end in the renderer's handlers. unbind clears the fields,
 * detaches the listeners that were attached, and throws if it is called a second time.
 */
package team.smiko.babysleepmusic.ui.renderers.tiparticle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class TipArticleRenderer_ViewBinding implements Unbinder {
  private TipArticleRenderer target;

  private View articleRowLayoutView;

  private View readMoreBtView;

  @UiThread
  public TipArticleRenderer_ViewBinding(final TipArticleRenderer target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is missing instead of failing the whole
    // bind.
    target.tipArticleTitle = Utils.findOptionalViewAsType(source, R.id.articleTitle, "field 'tipArticleTitle'", TextView.class);
    target.tipArticleContentShort = Utils.findOptionalViewAsType(source, R.id.articleContentShort, "field 'tipArticleContentShort'", TextView.class);
    target.tipArticleImage = Utils.findOptionalViewAsType(source, R.id.articleImage, "field 'tipArticleImage'", ImageView.class);
    // view is reused for each click target; it is kept in a field only when found, so unbind
    // detaches only real listeners.
    view = source.findViewById(R.id.articleRowLayout);
    if (view != null) {
      articleRowLayoutView = view;
      // The debouncing listener ignores rapid repeated taps, which limits duplicate callbacks to
      // the renderer.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRowLayoutClicked();
        }
      });
    }
    // This lookup runs separately from the row layout's, so a layout may have either click target,
    // both or neither.
    view = source.findViewById(R.id.readMoreBt);
    if (view != null) {
      readMoreBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReadMoreBtClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TipArticleRenderer target = this.target;
    // target is nulled right after this check, so any later unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipArticleTitle = null;
    target.tipArticleContentShort = null;
    target.tipArticleImage = null;

    // Listeners are removed only from views that were found at bind time.
    if (articleRowLayoutView != null) {
      articleRowLayoutView.setOnClickListener(null);
      articleRowLayoutView = null;
    }
    if (readMoreBtView != null) {
      readMoreBtView.setOnClickListener(null);
      readMoreBtView = null;
    }
  }
}
