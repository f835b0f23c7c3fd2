/*
 * Connects a TimerRenderer to an inflated row view. The constructor fills the optional label field
 * and, when a row layout exists, attaches a debounced click listener that calls
 * onTimerRowLayoutClicked. unbind reverses both steps. Each binding can be unbound once; a second
 * call throws.
 */
package team.smiko.babysleepmusic.ui.renderers.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import team.smiko.babysleepmusic.R;

public class TimerRenderer_ViewBinding implements Unbinder {
  private TimerRenderer target;

  private View rowLayoutView;

  @UiThread
  public TimerRenderer_ViewBinding(final TimerRenderer target, View source) {
    this.target = target;

    View view;
    // With an optional lookup, a missing R.id.mixName leaves the field null instead of failing the
    // bind.
    target.timerString = Utils.findOptionalViewAsType(source, R.id.mixName, "field 'timerString'", TextView.class);
    view = source.findViewById(R.id.rowLayout);
    // The row view is stored only when found, so unbind knows whether there is a listener to
    // detach.
    if (view != null) {
      rowLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTimerRowLayoutClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerRenderer target = this.target;
    // target is nulled right after this check, so any later unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerString = null;

    // Skipped when the layout had no R.id.rowLayout, because no listener was attached then.
    if (rowLayoutView != null) {
      rowLayoutView.setOnClickListener(null);
      rowLayoutView = null;
    }
  }
}
